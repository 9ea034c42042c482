package net.mcreator.insidethebackrooms.client.photon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.mcreator.insidethebackrooms.Host;
import net.mcreator.insidethebackrooms.client.ClientState;
import net.mcreator.insidethebackrooms.entity.itb.MothLamps;
import net.mcreator.insidethebackrooms.entity.itb.WatchEntity;
import net.mcreator.insidethebackrooms.init.ItbBlocks;
import net.mcreator.insidethebackrooms.init.ItbEntities;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** The lamp lights (scan, tired flicker, sags, level alarms, creatures near them) and the positional cues beyond at:<fx>. */
class LightsTest {
	/**
	 * The light factor LampLights gives the block at p, at partial tick 0.
	 */
	static float k(BlockPos p) {
		Minecraft mc = Minecraft.getInstance();
		return LampLights.k(mc, FxGoto.id(mc.level.getBlockState(p)), p, 0f);
	}

	/** A lamp above the player, tired or not, placed by the server (the client's level shows it). */
	static BlockPos lamp(boolean tired) {
		ServerPlayer sp = Host.HOST.player();
		BlockPos p = sp.blockPosition().above(3);
		// Tiredness depends on position only, so the lamp moves east until it gets the wanted
		// kind.
		while (LampLights.tired(p) != tired)
			p = p.east();
		// Flag 3 sends the change to the client, whose level the lamp code reads.
		sp.level().setBlock(p, ItbBlocks.HOSP_LIGHT.get().defaultBlockState(), 3);
		return p;
	}

	/** The lowest a value gets, read after each of n ticks. */
	static float lowest(int n, Supplier<Float> value) {
		// With n = 0 this returns Float.MAX_VALUE.
		float min = Float.MAX_VALUE;
		for (int i = 0; i < n; i++) {
			Host.run("tick 1");
			min = Math.min(min, value.get());
		}
		return min;
	}

	@Test
	void lampScanTiredLampsSagsAndAlarm() {
		Host.run("/backrooms goto backrooms", "tick 1");
		Minecraft mc = Host.HOST.client;
		BlockPos steady = lamp(false), tired = lamp(true);
		// Waits longer than one scan pass (20 ticks) so both lamps are found.
		Host.run("tick 21");
		List<BlockPos> lit = new ArrayList<>();
		LampLights.litPositions().forEach(lit::add);
		assertTrue(lit.contains(steady) && lit.contains(tired), lit.toString());
		// A steady lamp burns at 1; a tired one dips now and then as the clock runs.
		assertEquals(1f, k(steady));
		float low = 1f;
		// Samples 40 x 3 = 120 ticks, which is enough for an occasional dip.
		for (int i = 0; i < 40; i++) {
			Host.run("tick 3");
			low = Math.min(low, k(tired));
		}
		assertTrue(low < 1f, "tired lamp never dipped");
		// Removed so it cannot affect the sag and alarm checks that follow.
		Host.HOST.player().level().setBlock(tired, Blocks.AIR.defaultBlockState(), 3);
		// A sag dims the lamps near its centre for a moment, then they come back.
		LampLights.sag(Vec3.atCenterOf(steady), 8);
		Host.run("tick 3");
		assertTrue(k(steady) < 0.3f, "sag " + k(steady));
		Host.run("tick 16");
		assertEquals(1f, k(steady));
		// A lamp the server takes away leaves the scan at its next pass.
		Host.HOST.player().level().setBlock(steady, Blocks.AIR.defaultBlockState(), 3);
		Host.run("tick 20");
		lit.clear();
		LampLights.litPositions().forEach(lit::add);
		assertFalse(lit.contains(steady));
		// The M.E.G. alarm pulses the base lamps and ends by itself.
		ServerPlayer p = Host.HOST.player();
		Host.run("/backrooms goto meg_base", "tick 2");
		BlockPos base = lamp(false);
		// A 60-tick alarm must pulse below 0.5 in its first ticks and be over 71 ticks after the
		// cue.
		ItbNetwork.cue(p, "meg_alarm", 60);
		Host.run("tick 1");
		float min = 1f;
		for (int i = 0; i < 20; i++) {
			Host.run("tick 1");
			min = Math.min(min, k(base));
		}
		assertTrue(min < 0.5f, "alarm pulse " + min);
		Host.run("tick 50");
		assertEquals(1f, k(base));
		p.level().setBlock(base, Blocks.AIR.defaultBlockState(), 3);
	}

	@Test
	void pipeDreamsDeadStringLampGoesOutOnTheClient() {
		Host.run("/backrooms goto pipe_dreams");
		// A right shift by 4 turns a block x into a chunk x (16 blocks per chunk).
		int cx = Host.HOST.client.player.blockPosition().getX() >> 4;
		while (!MothLamps.pipesDeadString(cx))
			cx++;
		// Block 4 into the first chunk east that has a dead string, at z 6.
		BlockPos p = new BlockPos(cx * 16 + 4, PipeDark.FLOOR + 3, 6);
		// 41 ticks give the client time to receive the chunk and find the lamp.
		Host.run("setblock " + p.getX() + " " + p.getY() + " 6 insidethebackrooms:pipes_worklight", "tick 41");
		// The client finds the lamp in the chunk the server sent and puts the dead look on it; the server's stays lit.
		assertTrue(PipeDark.isOut(p));
		assertFalse(Host.HOST.client.level.getBlockState(p).is(ItbBlocks.PIPES_WORKLIGHT.get()));
		assertTrue(Host.HOST.player().level().getBlockState(p).is(ItbBlocks.PIPES_WORKLIGHT.get()));
		Host.HOST.player().level().setBlock(p, Blocks.AIR.defaultBlockState(), 3);
	}

	@Test
	void voidEdgeLightsDieOut() {
		Host.run("/backrooms goto the_void", "tick 2");
		Minecraft mc = Host.HOST.client;
		BlockPos p = mc.player.blockPosition().above(3);
		// Placed only on the client's level, since edge lights are a client look here.
		mc.level.setBlock(p, ItbBlocks.VOID_EDGE_LIGHT.get().defaultBlockState(), 3);
		// After the void's death cue every edge light flickers out within 112 ticks.
		ItbNetwork.cue(Host.HOST.player(), "voidu:1", 0);
		Host.run("tick 120");
		assertEquals(0f, k(p));
	}

	@Test
	void patientScreamAndRunEventCues() {
		Host.run("/backrooms goto central_city_hospital", "tick 2");
		Minecraft mc = Host.HOST.client;
		ServerPlayer p = Host.HOST.player();
		BlockPos light = lamp(false);
		// Reset so a shake of 14 or more can only come from the scream.
		ClientState.shake = 0;
		// A scream darkens the hospital lights around it and shakes a close player; they come back.
		ItbNetwork.cue(p, "at:patient_scream:" + light.getX() + ":" + light.getY() + ":" + light.getZ(), 0);
		// The darkening is immediate on the cue, and the light returns within 12 ticks.
		assertFalse(mc.level.getBlockState(light).is(ItbBlocks.HOSP_LIGHT.get()));
		assertTrue(ClientState.shake >= 14);
		Host.run("tick 12");
		assertTrue(mc.level.getBlockState(light).is(ItbBlocks.HOSP_LIGHT.get()));
		// A run event starts at its tick and plays on as the clock runs: the cabinet creaks twice.
		ClientState.shake = 0;
		// Cleared so only sounds from the cues below are counted.
		mc.getSoundManager().history.clear();
		BlockPos cab = light.below();
		// The event starts at the current game time, so its creaks fall within the next 12 ticks.
		ItbNetwork.cue(p, "runev:topple|" + cab.getX() + "|" + cab.getY() + "|" + cab.getZ() + "|2|3", (int) p.level().getGameTime());
		// A topple cue with only two fields must add no creaks, which keeps the count at 2.
		ItbNetwork.cue(p, "runev:topple|1|2", 0);
		Host.run("tick 12");
		int creaks = 0;
		for (SoundInstance s : mc.getSoundManager().history)
			if (s.getIdentifier().getPath().equals("lrev.topple_creak"))
				creaks++;
		assertEquals(2, creaks);
		p.level().setBlock(light, Blocks.AIR.defaultBlockState(), 3);
	}

	@Test
	void serversCreaturesWorkTheLampsNearThem() {
		Minecraft mc = Host.HOST.client;
		// Tight Rooms: an unlit Smiler near the player darkens the bulbs around it.
		Host.survivor("tightrooms");
		Mob smiler = Host.spawn(Host.HOST.player(), ItbEntities.SMILER.get(), 3, 0);
		Host.run("tick 1");
		assertTrue(TightFx.state().endsWith("smilers dark 1"), TightFx.state());
		smiler.discard();
		// Dirty Backrooms: one standing in the dark dims the roof lamps by it.
		Host.survivor("dirty_backrooms");
		Mob dark = Host.spawn(Host.HOST.player(), ItbEntities.SMILER.get(), 3, 0);
		Host.run("tick 1");
		assertTrue(DirtyFx.lightK("dirty_roof_lamp", BlockPos.containing(dark.getEyePosition()), 0) < 1f);
		dark.discard();
		// Prison: the lamps over a guard on patrol flicker.
		Host.survivor("prison_complex");
		Mob guard = Host.spawn(Host.HOST.player(), ItbEntities.PRISON_GUARD.get(), 2, 0);
		assertTrue(lowest(20, () -> PrisonFx.lightK("prison_light", guard.blockPosition().above(3), 0)) < 1f);
		guard.discard();
		// Office: the ceiling light over a watcher flickers dark on the client.
		ServerPlayer p = Host.survivor("office_rooms");
		Mob watcher = Host.spawn(Host.HOST.player(), ItbEntities.OFFICE_WATCHER.get(), 3, 0);
		// Without AI the watcher stays under the ceiling light.
		watcher.setNoAi(true);
		BlockPos troffer = watcher.blockPosition().above(4);
		Block lit = Host.block("office_ceiling_light");
		p.level().setBlock(troffer, lit.defaultBlockState(), 3);
		// Reads 1 while the light block is there and 0 otherwise, so a lowest value of 0 means it
		// went dark at least once.
		assertEquals(0f, lowest(20, () -> mc.level.getBlockState(troffer).is(lit) ? 1f : 0f));
		watcher.discard();
		p.level().setBlock(troffer, Blocks.AIR.defaultBlockState(), 3);
		// City: a watch that starts hunting the player makes the streetlights around it stutter.
		Host.survivor("city_that_never_sleeps");
		// Places a watch 6 blocks along +z from the player.
		Host.run("/backrooms city watch " + p.getBlockX() + " " + (p.getBlockZ() + 6));
		WatchEntity watch = p.level().getEntitiesOfClass(WatchEntity.class, p.getBoundingBox().inflate(16)).getFirst();
		assertTrue(lowest(10, () -> CityFx.lightK("city_streetlight", watch.blockPosition(), 0)) < 1f);
		watch.discard();
		// Pipe Dreams: a Deathmoth near the player browns the lamps out.
		Host.survivor("pipe_dreams");
		Mob moth = Host.spawn(Host.HOST.player(), ItbEntities.DEATHMOTH.get(), 3, 0);
		// Without AI the moth stays near the player.
		moth.setNoAi(true);
		Host.run("tick 1");
		assertTrue(PipeEvents.test("state").contains("browning true"));
		moth.discard();
	}
}
