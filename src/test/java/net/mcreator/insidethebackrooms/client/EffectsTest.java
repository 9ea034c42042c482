package net.mcreator.insidethebackrooms.client;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.insidethebackrooms.Host;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.mcreator.insidethebackrooms.client.lite.BlockEffectExecutor;
import net.mcreator.insidethebackrooms.client.photon.GrassroomsFx;
import net.mcreator.insidethebackrooms.client.photon.LibraryFx;
import net.mcreator.insidethebackrooms.client.photon.NeighborhoodFx;
import net.mcreator.insidethebackrooms.client.photon.PhotonFx;
import net.mcreator.insidethebackrooms.client.photon.StairEvents;
import net.mcreator.insidethebackrooms.client.photon.TellFx;
import net.mcreator.insidethebackrooms.entity.itb.DeathmothEntity;
import net.mcreator.insidethebackrooms.entity.itb.LibrarianEntity;
import net.mcreator.insidethebackrooms.entity.itb.Scp939Entity;
import net.mcreator.insidethebackrooms.entity.itb.SkinStealerEntity;
import net.mcreator.insidethebackrooms.init.ItbBlocks;
import net.mcreator.insidethebackrooms.init.ItbEntities;
import net.mcreator.insidethebackrooms.init.ItbVehicles;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

/** Positional bursts become particles; per-level sound events; effects on the server's creatures. */
class EffectsTest {
	/** The SCP-939 breaths the tells have shown so far. */
	static int exhales() {
		// If the tells hold no "exhales N", the pattern leaves the text unchanged and parseInt
		// throws NumberFormatException.
		return Integer.parseInt(TellFx.test("").replaceAll(".*exhales (\\d+).*", "$1"));
	}

	@Test
	void positionalBurstSpawnsParticlesThatDie() {
		Host.run("/backrooms goto backrooms");
		Minecraft mc = Host.HOST.client;
		ServerPlayer p = Host.HOST.player();
		Host.run("tick 2");
		// A snapshot taken before the pop, so that only particles the burst added are counted.
		List<Particle> before = new ArrayList<>(mc.particleEngine.particles);
		ItbNetwork.fxAt(p.level(), "balloon_pop", p.getX(), p.getY() + 1, p.getZ(), 0xFF0000);
		Host.run("tick 2");
		List<Particle> pop = new ArrayList<>(mc.particleEngine.particles);
		pop.removeAll(before);
		// 16 confetti shreds (the talc's texture has no sprite and is skipped), capped at 20.
		assertTrue(pop.size() >= 1 && pop.size() <= 20, "pop particles: " + pop.size());
		// 120 ticks outlast every shred's lifetime, so none of the pop may remain.
		Host.run("tick 120");
		for (Particle q : pop)
			assertFalse(mc.particleEngine.particles.contains(q));
	}

	@Test
	void runFireComesBackAfterItsBlockChanged() {
		Host.run("/backrooms goto run_for_your_life", "tick 1");
		Minecraft mc = Host.HOST.client;
		BlockPos barrel = mc.player.blockPosition().east(2);
		// Placed on the client level with flag 3 (neighbours and clients updated); the effect
		// comes from the client's own block scan.
		mc.level.setBlock(barrel, ItbBlocks.RF_BURNING_BARREL.get().defaultBlockState(), 3);
		Host.run("tick 40");
		// 40 ticks give the scan time to find the barrel and start its smoke.
		assertTrue(BlockEffectExecutor.runningAt("run/fire_smoke", barrel));
		// The barrel's state changes (its fire dies with it) and comes back: the next scans light it anew.
		mc.level.setBlock(barrel, Blocks.AIR.defaultBlockState(), 3);
		Host.run("tick 1");
		mc.level.setBlock(barrel, ItbBlocks.RF_BURNING_BARREL.get().defaultBlockState(), 3);
		Host.run("tick 80");
		assertTrue(BlockEffectExecutor.runningAt("run/fire_smoke", barrel));
	}

	@Test
	void riftAndWaterTowerEffectsFindTheServersBlocks() {
		// Both scan the chunks the server sent: a rift the server placed gets its effect, a water tower its light.
		Host.run("/backrooms goto backrooms", "tick 2");
		ServerPlayer p = Host.HOST.player();
		BlockPos rift = p.blockPosition().east(3);
		p.level().setBlock(rift, ItbBlocks.EXIT_RIFT.get().defaultBlockState(), 3);
		Host.run("tick 21");
		// The rift effect's id is "rift/" plus the hex of its position's hash, so the check builds
		// the id the same way.
		assertTrue(BlockEffectExecutor.runningAt("rift/" + Integer.toHexString(rift.hashCode()), rift));
		// Removing the rift leaves the level as the test found it.
		p.level().setBlock(rift, Blocks.AIR.defaultBlockState(), 3);
		Host.run("/backrooms goto the_neighborhood", "tick 2");
		BlockPos tower = p.blockPosition().east(5);
		p.level().setBlock(tower, ItbBlocks.NB_WATER_TOWER.get().defaultBlockState(), 3);
		Host.run("tick 41");
		// After 41 ticks the scan has counted exactly the one tower placed.
		assertTrue(NeighborhoodFx.test("state").endsWith("towers 1"));
		p.level().setBlock(tower, Blocks.AIR.defaultBlockState(), 3);
	}

	@Test
	void levelSoundEventsPlayOnlyInTheirLevel() {
		Host.run("/backrooms goto poolrooms");
		Minecraft mc = Host.HOST.client;
		mc.getSoundManager().history.clear();
		// Fired in the Poolrooms, the stair event must stay silent.
		StairEvents.now("steps");
		Host.run("tick 2");
		assertFalse(CueTest.played("stair.steps_above"));
		Host.run("/backrooms goto infinite_staircase", "tick 1");
		StairEvents.now("steps");
		Host.run("tick 1");
		assertTrue(CueTest.played("stair.steps_above"));
		// Footsteps come from above the player.
		for (SoundInstance s : mc.getSoundManager().history)
			if (s.getIdentifier().getPath().equals("stair.steps_above"))
				assertTrue(s.getY() > mc.player.getY() + 10);
	}

	@Test
	void effectsFollowTheServersCreatures() {
		// A skin stealer the server reveals (hurt, nobody in sight) tears its skin on the client: the view shakes.
		ServerPlayer p = Host.survivor("garages");
		p.setGameMode(GameType.SPECTATOR);
		SkinStealerEntity stealer = Host.spawn(Host.HOST.player(), ItbEntities.SKIN_STEALER.get(), 3, 0);
		// Ticks the client needs to track the new stealer before the server's events about it
		// arrive.
		Host.run("tick 11");
		// Zeroed so that any positive shake can only come from the tear.
		ClientState.shake = 0;
		stealer.hurtServer(p.level(), p.level().damageSources().generic(), 1);
		Host.run("tick 1");
		assertTrue(ClientState.shake > 0);
		stealer.discard();
		// A Deathmoth's bump on its lamp (the event the server sends about it) bursts scales on the client.
		DeathmothEntity moth = Host.spawn(Host.HOST.player(), ItbEntities.DEATHMOTH.get(), 3, 0);
		// Without AI the moth stays where the client has already seen it.
		moth.setNoAi(true);
		Host.run("tick 11");
		moth.level().broadcastEntityEvent(moth, DeathmothEntity.BUMP);
		Host.run("tick 1");
		assertNotNull(PhotonFx.fx("entity/deathmoth_bump", () -> null));
		moth.discard();
		// Roots the server grows in the Grassrooms raise their dust on the client.
		Host.survivor("grassrooms");
		Entity roots = Host.spawn(Host.HOST.player(), ItbVehicles.ROOTING_ROOTS.get(), 0, 0);
		Host.run("tick 1");
		assertTrue(GrassroomsFx.test("state").contains("growing 1"), GrassroomsFx.test("state"));
		roots.discard();
		// An SCP-939 in the Sewers breathes out now and then.
		Host.survivor("sewers");
		Scp939Entity dog = Host.spawn(Host.HOST.player(), ItbEntities.SCP_939.get(), 0, 0);
		dog.setNoAi(true);
		// Read first, so the check is relative to breaths already shown.
		int was = exhales();
		Host.run("tick 76");
		assertTrue(exhales() > was);
		dog.discard();
		// A Librarian walking by stirs the library's air.
		Host.survivor("horror_library");
		LibrarianEntity librarian = Host.spawn(Host.HOST.player(), ItbEntities.LIBRARIAN.get(), 2, 0);
		// Walks four blocks along z; the draught is measured one block above the Librarian's feet.
		librarian.getNavigation().moveTo(librarian.getX(), librarian.getY(), librarian.getZ() + 4, 1);
		Host.run("tick 2");
		assertTrue(LibraryFx.draught(librarian.position().add(0, 1, 0)) > 0.5f);
		librarian.discard();
	}
}
