/*
 * Checks the lights-out switch, which swaps lit lamps for their dark forms around the player and
 * later restores only the lamps it switched itself. The tests place lamps of each kind next to the
 * player, turn lights out on with a command, wait for ticks, turn it off and read the block
 * states. They cover roof lamps, lamps already dark beforehand, a lamp whose chunk is unloaded
 * when lights out ends, garage lights with a TEMPORARY flag, blocks with a LIT property, and the
 * power event of the run level.
 */
package net.mcreator.insidethebackrooms.lights;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.insidethebackrooms.Host;
import net.mcreator.insidethebackrooms.backrooms.LightsOutManager;
import net.mcreator.insidethebackrooms.backrooms.RunEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.LevelChunk;
import net.mcreator.insidethebackrooms.block.GarageLightOffBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/** Lights out puts the lamps around the player out, and brings back only those it put out. */
class LightsOutTest {
	@Test
	void lampsGoDarkAndOnlyThoseComeBack() {
		Host.run("/backrooms goto backrooms");
		ServerPlayer p = Host.HOST.player();
		ServerLevel level = p.level();
		// "dead" is already the inactive lamp before lights out starts; it must still be inactive
		// afterwards, which shows the restore touches only lamps that lights out put out.
		BlockPos lamp = p.blockPosition().offset(3, 3, 0), dead = p.blockPosition().offset(-3, 3, 0);
		level.setBlock(lamp, Host.block("backrooms_roof_lamp").defaultBlockState(), 3);
		level.setBlock(dead, Host.block("backrooms_roof_lamp_inactive").defaultBlockState(), 3);
		assertTrue(Host.run("/backrooms lightsout on").contains("Lights out in insidethebackrooms:backrooms_level_0"));
		assertTrue(LightsOutManager.isActive(level));
		// 50 ticks give the manager time to reach the lamp three blocks up.
		Host.run("tick 50");
		assertEquals(Host.block("backrooms_roof_lamp_inactive"), level.getBlockState(lamp).getBlock());
		Host.run("/backrooms lightsout off", "tick 10");
		assertFalse(LightsOutManager.isActive(level));
		assertEquals(Host.block("backrooms_roof_lamp"), level.getBlockState(lamp).getBlock());
		assertEquals(Host.block("backrooms_roof_lamp_inactive"), level.getBlockState(dead).getBlock());
	}

	@Test
	void aLampOutInAnUnloadedChunkComesBackOnceItLoads() {
		Host.run("/backrooms goto backrooms");
		ServerPlayer p = Host.HOST.player();
		ServerLevel level = p.level();
		BlockPos lamp = p.blockPosition().offset(3, 3, 0);
		level.setBlock(lamp, Host.block("backrooms_roof_lamp").defaultBlockState(), 3);
		Host.run("/backrooms lightsout on", "tick 50");
		// Moving the player 300 blocks away means the lamp's chunk has no player near it.
		p.teleportTo(p.getX() + 300, p.getY(), p.getZ());
		// Chunk coordinates are block coordinates shifted right by 4 (16 blocks per chunk); the
		// packed key is the one level.chunks is indexed by.
		long key = ChunkPos.asLong(lamp.getX() >> 4, lamp.getZ() >> 4);
		// Removing the chunk from the map stands for an unload while lights out ends; putting it
		// back stands for the load, after which 10 ticks are enough for the lamp to return.
		LevelChunk chunk = level.chunks.remove(key); // the player is gone: its chunk unloads
		Host.run("/backrooms lightsout off", "tick 10");
		level.chunks.put(key, chunk);
		Host.run("tick 10");
		assertEquals(Host.block("backrooms_roof_lamp"), level.getBlockState(lamp).getBlock());
	}

	@Test
	void garageAndLitLampsSwitchAndTemporaryOnesReturnOnRandomTicksOnlyAfter() {
		Host.run("/backrooms goto backrooms");
		ServerPlayer p = Host.HOST.player();
		ServerLevel level = p.level();
		BlockPos garage = p.blockPosition().offset(2, 3, 2), lit = p.blockPosition().offset(-2, 3, 2);
		BlockPos temporary = p.blockPosition().offset(2, 3, -2), permanent = p.blockPosition().offset(-2, 3, -2);
		level.setBlock(garage, Host.block("garage_light").defaultBlockState(), 3);
		level.setBlock(lit, Host.block("kitty_lamp").defaultBlockState().setValue(BlockStateProperties.LIT, true), 3);
		Host.run("/backrooms lightsout on", "tick 50");
		BlockState off = level.getBlockState(garage);
		// A garage light put out by lights out becomes garage_light_off with TEMPORARY set.
		assertTrue(off.is(Host.block("garage_light_off")) && off.getValue(GarageLightOffBlock.TEMPORARY));
		assertFalse(level.getBlockState(lit).getValue(BlockStateProperties.LIT));
		// Copies of the dark state are placed: one temporary, one with TEMPORARY false, to compare
		// how random ticks treat each.
		level.setBlock(temporary, off, 3);
		level.setBlock(permanent, off.setValue(GarageLightOffBlock.TEMPORARY, false), 3);
		// While lights out is still on, a random tick leaves the temporary lamp dark.
		off.randomTick(level, temporary, level.getRandom());
		assertTrue(level.getBlockState(temporary).is(Host.block("garage_light_off")));
		Host.run("/backrooms lightsout off", "tick 10");
		assertTrue(level.getBlockState(garage).is(Host.block("garage_light")));
		assertTrue(level.getBlockState(lit).getValue(BlockStateProperties.LIT));
		// Once lights out is off, a random tick relights the temporary lamp, while the permanent
		// one stays dark below.
		off.randomTick(level, temporary, level.getRandom());
		assertTrue(level.getBlockState(temporary).is(Host.block("garage_light")));
		level.getBlockState(permanent).randomTick(level, permanent, level.getRandom());
		assertTrue(level.getBlockState(permanent).is(Host.block("garage_light_off")));
		// the tick a run power event hands a dark flicker lamp at its end lights it again
		level.setBlock(permanent, Host.block("lvl_run_light_flicker").defaultBlockState().setValue(BlockStateProperties.LIT, false), 3);
		// The tick is scheduled 2 ticks ahead, so running 3 ticks is enough for it to fire.
		level.scheduleTick(permanent, Host.block("lvl_run_light_flicker"), 2);
		Host.run("tick 3");
		assertTrue(level.getBlockState(permanent).getValue(BlockStateProperties.LIT));
	}

	@Test
	void aBigPowerEventKeepsOneLampDarkForTheDay() {
		Host.run("/backrooms goto level_run");
		ServerLevel level = Host.HOST.player().level();
		BlockPos at = Host.HOST.player().blockPosition().above(2);
		level.setBlock(at, Host.block("lr2_emergency_luminaire").defaultBlockState(), 3);
		// Five flicker lamps one block above the luminaire, 4 blocks apart along x at offsets 0,
		// 4, 8, 12 and 16, so offset 8 is the middle one.
		for (int i = 0; i < 5; i++)
			level.setBlock(at.offset(4 * i, 1, 0), Host.block("lvl_run_light_flicker").defaultBlockState(), 3);
		assertTrue(Host.run("/backrooms runev power 80").contains("Run event power fired"));
		// 340 ticks let the event run to its end before the lamps are read.
		Host.run("tick 340");
		// the middle lamp of the five stays dark; the others are back
		assertTrue(RunEvents.powerOff(level, at.offset(8, 1, 0)));
		assertFalse(level.getBlockState(at.offset(8, 1, 0)).getValue(BlockStateProperties.LIT));
		assertTrue(level.getBlockState(at.offset(4, 1, 0)).getValue(BlockStateProperties.LIT));
	}
}
