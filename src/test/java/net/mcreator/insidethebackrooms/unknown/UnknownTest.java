/*
 * Drives the Unknown through the host's commands and ticks, then checks the text each command
 * returns, his position, the client-side presence state and the per-player counters. The tests
 * share one host player and world, so each clears what it started: the figure is removed, scenes
 * are left to run out, and the test ending is taken back.
 */
package net.mcreator.insidethebackrooms.unknown;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.mcreator.insidethebackrooms.Host;
import net.mcreator.insidethebackrooms.backrooms.ItbPlayerData;
import net.mcreator.insidethebackrooms.backrooms.TheUnknown;
import net.mcreator.insidethebackrooms.backrooms.UnknownDirector;
import net.mcreator.insidethebackrooms.client.UnknownPresence;
import net.mcreator.insidethebackrooms.entity.itb.UnknownEntity;
import net.mcreator.insidethebackrooms.entity.itb.CrawlerEntity;
import net.mcreator.insidethebackrooms.init.ItbEntities;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

/** The Unknown's scenes, their gates, and the director's clock. */
class UnknownTest {
	/** Poolrooms, with a stone floor of radius r around the player (the arrival spot is only a small one). */
	private static ServerPlayer onFloor(int r) {
		Host.run("/backrooms goto poolrooms", "/backrooms trailer clean 64");
		ServerPlayer p = Host.HOST.player();
		// Lays stone one block under the player's feet over a square of side 2r+1, so onFloor(10)
		// covers 21 by 21, 441 blocks; flag 3 updates neighbours and sends the change to clients.
		for (int x = -r; x <= r; x++)
			for (int z = -r; z <= r; z++)
				p.level().setBlock(p.blockPosition().offset(x, -1, z), Blocks.STONE.defaultBlockState(), 3);
		return p;
	}

	@Test
	void stalkingWalkThenTraceSceneRunsOutAndIsRefusedWhereHeNeverGoes() throws ReflectiveOperationException {
		ServerPlayer p = onFloor(10);
		Host.run("tick 100");
		assertTrue(Host.run("/backrooms unknown summon 6").contains("stands in front of you"));
		UnknownEntity u = TheUnknown.nearest(p, 16);
		Vec3 from = u.position();
		Host.run("/backrooms unknown stalk 2", "tick 20");
		// Twenty ticks into a 2-block stalk he has moved 0.55 blocks, give or take 0.05, about
		// 0.0275 blocks a tick, so he walks and does not jump.
		assertEquals(0.55, u.position().distanceTo(from), 0.05);
		Host.run("tick 80");
		assertTrue(u.arrived());
		// After 100 ticks in all he stands 2 blocks from his start, to within a thousandth,
		// matching the stalk argument.
		assertEquals(2, u.position().distanceTo(from), 1e-3);
		assertTrue(Host.run("/backrooms unknown remove").contains("1 gone"));
		String out = Host.run("/backrooms unknown trace");
		assertTrue(out.contains("unknown_presence:45") && out.contains("The Unknown: trace"), out);
		// one scene at a time
		assertTrue(Host.run("/backrooms unknown trace").contains("not here, not now"));
		Host.run("tick 100");
		// with his presence felt, the client has read its list of lamps
		Field lamps = UnknownPresence.class.getDeclaredField("lampBlocks");
		lamps.setAccessible(true);
		assertTrue(((Map<?, ?>) lamps.get(null)).containsKey(Host.block("hosp_light")), "" + lamps.get(null));
		assertFalse(UnknownDirector.busy(Host.HOST.player()));
		Host.run("/backrooms goto whiteout", "tick 20");
		assertTrue(Host.run("/backrooms unknown trace").contains("not here, not now"));
	}

	@Test
	void clientSeesHimReddenTheLampAndTurnsTheViewToHimUntilHeIsRemoved() {
		Host.run("/backrooms goto poolrooms", "tick 100", "/backrooms unknown summon 6");
		ServerPlayer p = Host.HOST.player();
		UnknownEntity u = TheUnknown.nearest(p, 16);
		BlockPos lamp = u.blockPosition().above(3);
		Host.run("setblock " + lamp.getX() + " " + lamp.getY() + " " + lamp.getZ() + " insidethebackrooms:hosp_light");
		// he was summoned where the player looks; the view turned away, the server asks it back to him
		float toHim = p.getYRot();
		p.setYRot(toHim + 90);
		// The cue names him by his entity id.
		ItbNetwork.cue(p, "unknown_look:" + u.getId(), 20);
		Host.run("tick 10");
		var client = Host.HOST.client;
		assertSame(u, client.level.getEntity(u.getId()));
		assertTrue(UnknownPresence.figures().contains(u.position()), "" + UnknownPresence.figures());
		assertTrue(UnknownPresence.presence(1) > 0 && UnknownPresence.lampRed(lamp) > 0);
		assertEquals(1, client.level.players().size());
		// wrapDegrees folds the angle into -180 to 180, so the 90-degree turn made above must
		// shrink below 45 for the test to pass.
		assertTrue(Math.abs(Mth.wrapDegrees(p.getYRot() - toHim)) < 45, "" + p.getYRot());
		Host.run("/backrooms unknown remove", "tick 20");
		assertNull(client.level.getEntity(u.getId()));
		assertTrue(UnknownPresence.figures().isEmpty(), "" + UnknownPresence.figures());
	}

	@Test
	void directorClockRunsOnlyAfterTheArrivalGrace() {
		ServerPlayer p = onFloor(30); // a floor to see him on
		ItbPlayerData d = ItbPlayerData.of(p);
		d.endingsDone.add("test"); // stage 2
		long clock = d.unknownClock;
		// The clock stays put after 300 ticks but rises by 620 ticks in all, so the grace, counted
		// from the onFloor arrival, ends between those two marks.
		Host.run("tick 300");
		assertEquals(clock, d.unknownClock);
		Host.run("tick 320");
		assertTrue(d.unknownClock > clock);
		long met = d.unknownMet;
		Host.run("/backrooms unknown now", "tick 20");
		// The forced meeting must raise unknownMet by exactly one; the director's debug text is
		// the failure message.
		assertEquals(met + 1, d.unknownMet, UnknownDirector.debug(Host.HOST.player()));
		d.endingsDone.remove("test");
		Host.run("/backrooms goto whiteout");
	}

	@Test
	void saveDissolvesTheAttackerAndEnds() {
		ServerPlayer p = onFloor(10);
		assertTrue(Host.run("/backrooms unknown save").contains("no creature near you"));
		CrawlerEntity c = ItbEntities.CRAWLER.get().create(p.level(), EntitySpawnReason.COMMAND);
		c.snapTo(p.getX() + 4, p.getY(), p.getZ(), 0, 0);
		p.level().addFreshEntity(c);
		assertTrue(Host.run("/backrooms unknown save").contains("he takes it away"));
		assertTrue(c.isNoAi() && UnknownDirector.busy(p));
		// Within 20 ticks the tick output carries a dissolve cue with the crawler's id and 70.
		assertTrue(Host.run("tick 20").contains("cue=dissolve:" + c.getId() + ":70"));
		// After 250 more ticks the crawler is gone and the director is free again.
		Host.run("tick 250");
		assertTrue(c.isRemoved());
		assertFalse(UnknownDirector.busy(p));
	}
}
