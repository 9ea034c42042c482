/*
 * Runs /backrooms level tools in the poolrooms and the neighbourhood, and checks their effects on
 * blocks, player variables, position and the street level's clock, along with their argument range
 * errors. Each test changes the world itself (lamps, a rock shell, the street's game time) and
 * either clears or restores it, because the server is shared. The lamp test reads the block at
 * fixed tick points to show that lamps change one after another rather than all at once.
 */
package net.mcreator.insidethebackrooms.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.insidethebackrooms.Host;
import net.mcreator.insidethebackrooms.backrooms.Neighborhood;
import net.mcreator.insidethebackrooms.network.InsidethebackroomsModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/** The level tools under /backrooms. */
class LevelToolsTest {
	@Test
	void trailerLampsStaggerByDistanceAndFlashlightSwitches() {
		Host.run("/backrooms goto poolrooms");
		ServerPlayer p = Host.HOST.player();
		ServerLevel level = p.level();
		Block on = Host.block("backrooms_roof_lamp"), off = Host.block("backrooms_roof_lamp_inactive");
		BlockPos near = p.blockPosition().east(2), far = p.blockPosition().east(6);
		level.setBlock(near, on.defaultBlockState(), 3);
		level.setBlock(far, on.defaultBlockState(), 3);
		// Both lamps fall within the 8-block range, so the command reports 2.
		assertTrue(Host.run("/backrooms trailer lamps 8 off 20").contains("lamps off: 2"));
		Host.run("tick 10");
		assertEquals(off, level.getBlockState(near).getBlock());
		// Lamps switch in order of distance: at tick 10 the lamp 2 blocks away is already off, and
		// the one 6 away goes off by tick 22.
		assertEquals(on, level.getBlockState(far).getBlock());
		Host.run("tick 12");
		assertEquals(off, level.getBlockState(far).getBlock());
		Host.run("/backrooms trailer lamp on");
		// The single-lamp command lights only the lamp 2 blocks away and leaves the farther one
		// off.
		assertEquals(on, level.getBlockState(near).getBlock());
		assertEquals(off, level.getBlockState(far).getBlock());

		assertTrue(Host.run("/backrooms flashlight on").contains("Flashlight on"));
		// The variables object is read once. The later off check on the same object shows the
		// command changes it in place.
		InsidethebackroomsModVariables.PlayerVariables v = p.getData(InsidethebackroomsModVariables.PLAYER_VARIABLES);
		assertTrue(v.Flashlight && v.FlashlightDiscovered);
		Host.run("/backrooms flashlight off");
		assertTrue(!v.Flashlight);
	}

	@Test
	void gridfindFindsAnExitCellAndBadArgumentsAreRefused() {
		Host.run("/backrooms goto poolrooms");
		String out = Host.run("/backrooms gridfind exit");
		assertTrue(out.contains("cell exit at"), out);
		// After gridfind the player stands at block Y 37.
		assertEquals(37, Host.HOST.player().getBlockY());
		// Each range check rejects the value one past its bound, 25 and 601.
		assertTrue(Host.run("/backrooms valves 25 0").contains("Integer must be between 0 and 24"));
		assertTrue(Host.run("/backrooms nb skip 601").contains("Integer must be between 0 and 600"));
		assertTrue(Host.run("/backrooms runev fitting").contains("No fitting marker within 40 blocks"));
		assertTrue(Host.run("/backrooms cave hub").contains("Nothing like that near here"));
	}

	@Test
	void caveCheckWalksATunnelUnderItsCeilingButNotThroughItsWall() {
		Host.run("/backrooms goto poolrooms");
		ServerPlayer p = Host.HOST.player();
		ServerLevel level = p.level();
		// Everything is built 100 blocks above the player, where the level's own blocks are less
		// likely to get in the way.
		BlockPos o = p.blockPosition().above(100);
		// rock round a tunnel two high and five long, with a hollow under its wall
		for (BlockPos q : BlockPos.betweenClosed(o.offset(-8, -5, -8), o.offset(8, 4, 8)))
			level.setBlock(q, Blocks.STONE.defaultBlockState(), 3);
		// A tunnel x -2 to 2, two high, at z 0, cut into a 17×10×17 stone block. The two air cells
		// below z+1 form a hollow beneath the tunnel's wall.
		for (BlockPos q : BlockPos.betweenClosed(o.offset(-2, 0, 0), o.offset(2, 1, 0)))
			level.setBlock(q, Blocks.AIR.defaultBlockState(), 3);
		level.setBlock(o.offset(0, -3, 1), Blocks.AIR.defaultBlockState(), 3);
		level.setBlock(o.offset(0, -2, 1), Blocks.AIR.defaultBlockState(), 3);
		p.teleportTo(o.getX() + 0.5, o.getY(), o.getZ() + 0.5);
		String out = Host.run("/backrooms cave check 8");
		for (BlockPos q : BlockPos.betweenClosed(o.offset(-8, -5, -8), o.offset(8, 4, 8)))
			level.setBlock(q, Blocks.AIR.defaultBlockState(), 3);
		// Only the tunnel's five cells are reached; the hollow behind the wall is not.
		assertTrue(out.contains("cave check: 5 places reached, 0 without a way back"), out);
	}

	@Test
	void nbSkipOnAYoungWorldKeepsTheClockRunning() {
		Host.run("/backrooms goto poolrooms", "tick 610"); // the empty street's clock stops
		ServerLevel street = Neighborhood.level(Host.HOST.server);
		long was = street.gameTime;
		// Time is restored by adding back the saved value, so the ticks run during the test are
		// kept on top of it.
		street.gameTime = 0; // a fresh world: the shift takes the clock's start below zero
		try {
			Host.run("/backrooms goto the_neighborhood", "tick 100", "/backrooms nb skip 30");
			// After the 30 skip on a clock started at 0, the time until the next change must read
			// 600.
			assertEquals(600, Neighborhood.untilChange(Neighborhood.elapsed(street)));
		} finally {
			Host.run("/backrooms goto poolrooms");
			street.gameTime += was;
		}
	}
}
