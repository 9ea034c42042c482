package net.mcreator.insidethebackrooms.client;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.insidethebackrooms.Host;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.mcreator.insidethebackrooms.client.lite.BlockEffectExecutor;
import net.mcreator.insidethebackrooms.client.photon.NeighborhoodFx;
import net.mcreator.insidethebackrooms.client.photon.StairEvents;
import net.mcreator.insidethebackrooms.init.ItbBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

/** Job 30: positional bursts become particles; per-level sound events. */
class EffectsTest {
	@Test
	void positionalBurstSpawnsParticlesThatDie() {
		Host.run("/backrooms goto backrooms");
		Minecraft mc = Host.HOST.client;
		ServerPlayer p = Host.HOST.player();
		Host.run("tick 2");
		List<Particle> before = new ArrayList<>(mc.particleEngine.particles);
		ItbNetwork.fxAt(p.level(), "balloon_pop", p.getX(), p.getY() + 1, p.getZ(), 0xFF0000);
		Host.run("tick 2");
		List<Particle> pop = new ArrayList<>(mc.particleEngine.particles);
		pop.removeAll(before);
		// 16 confetti shreds (the talc's texture has no sprite and is skipped), capped at 20.
		assertTrue(pop.size() >= 1 && pop.size() <= 20, "pop particles: " + pop.size());
		Host.run("tick 120");
		for (Particle q : pop)
			assertFalse(mc.particleEngine.particles.contains(q));
	}

	@Test
	void runFireComesBackAfterItsBlockChanged() {
		Host.run("/backrooms goto run_for_your_life", "tick 1");
		Minecraft mc = Host.HOST.client;
		BlockPos barrel = mc.player.blockPosition().east(2);
		mc.level.setBlock(barrel, ItbBlocks.RF_BURNING_BARREL.get().defaultBlockState(), 3);
		Host.run("tick 40");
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
		assertTrue(BlockEffectExecutor.runningAt("rift/" + Integer.toHexString(rift.hashCode()), rift));
		p.level().setBlock(rift, Blocks.AIR.defaultBlockState(), 3);
		Host.run("/backrooms goto the_neighborhood", "tick 2");
		BlockPos tower = p.blockPosition().east(5);
		p.level().setBlock(tower, ItbBlocks.NB_WATER_TOWER.get().defaultBlockState(), 3);
		Host.run("tick 41");
		assertTrue(NeighborhoodFx.test("state").endsWith("towers 1"));
		p.level().setBlock(tower, Blocks.AIR.defaultBlockState(), 3);
	}

	@Test
	void levelSoundEventsPlayOnlyInTheirLevel() {
		Host.run("/backrooms goto poolrooms");
		Minecraft mc = Host.HOST.client;
		mc.getSoundManager().history.clear();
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
}
