/*
 * Tests the /irs command, the route data loaded on the server and the route lock. The behaviour
 * tests each run on a new player with a random name, so no stored progress carries over. cmd runs
 * a command as that player and returns only the chat lines it added, and the asserts search those.
 * The first test walks a run from the hub to the end of the meg route. The second checks that
 * every level and label named in the route data resolves. The third steps RouteLock through its
 * phases with direct arrive calls.
 */
package net.mcreator.insidethebackrooms.irs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import net.mcreator.insidethebackrooms.Host;
import net.mcreator.insidethebackrooms.backrooms.IntelligentRouteSystem;
import net.mcreator.insidethebackrooms.backrooms.ItbPlayerData;
import net.mcreator.insidethebackrooms.backrooms.LevelAdvancements;
import net.mcreator.insidethebackrooms.backrooms.LevelTransitions;
import net.mcreator.insidethebackrooms.backrooms.RouteLock;
import net.mcreator.insidethebackrooms.backrooms.irs.IrsData;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.backrooms.level.LevelRoute;
import net.minecraft.server.level.ServerPlayer;

/** `/irs` on the route data of routes.json, and the route lock on exits; each on a fresh player. */
class IrsCommandTest {
	static ServerPlayer fresh() {
		// Six characters of a random UUID after "t3" give each call its own player name.
		return Host.newPlayer("t3" + UUID.randomUUID().toString().substring(0, 6));
	}

	static String cmd(ServerPlayer p, String line) {
		// Records how many messages exist first, so the loop below gathers only the lines this
		// command added.
		int n = p.messages.size();
		// performPrefixedCommand drops a leading slash before parsing, so lines are written as
		// typed in chat.
		Host.HOST.server.getCommands().performPrefixedCommand(p.createCommandSourceStack(), line);
		StringBuilder b = new StringBuilder();
		for (int i = n; i < p.messages.size(); i++)
			b.append(p.messages.get(i).getString()).append('\n');
		return b.toString();
	}

	@Test
	void irsCommandsFollowTheRun() {
		ServerPlayer p = fresh();
		try {
			assertTrue(cmd(p, "/irs status").contains("no run written down yet"));
			// Finishing the Main Story and arriving in the hub is what turns the IRS from no run
			// to active.
			LevelAdvancements.award(p, "route/main_story");
			LevelTransitions.travel(p, BackroomsLevel.THE_HUB, null, null);
			assertTrue(cmd(p, "/irs status").startsWith("IRS ACTIVE"));
			assertTrue(cmd(p, "/irs check pipe_dreams").contains("OPEN (IRS STEP"));
			assertTrue(cmd(p, "/irs check nowhere").contains("no level nowhere"));
			assertTrue(cmd(p, "/irs go meg_outpost").contains("OPEN"));
			assertEquals(BackroomsLevel.MEG_OUTPOST.dimension, p.level().dimension());
			// off every route from here, and no transport
			assertTrue(cmd(p, "/irs check pipe_dreams").contains("SHUT (IRS CLOSED"));
			assertFalse(IntelligentRouteSystem.canUseExit(p, BackroomsLevel.MEG_OUTPOST, BackroomsLevel.PIPE_DREAMS, "main_story"));
			assertTrue(IntelligentRouteSystem.lockedMessage(p).getString().endsWith("irs_locked"));
			assertTrue(cmd(p, "/irs go pipe_dreams").contains("SHUT"));
			assertEquals(BackroomsLevel.MEG_OUTPOST.dimension, p.level().dimension());
			// the last step finishes the meg route and ends the run
			cmd(p, "/irs go meg_reality_portal");
			assertTrue(LevelAdvancements.has(p, "route/meg"));
			assertTrue(cmd(p, "/irs status").contains("the run ended in"));
			// Reset answers with the saved state string: version 2, then the visit list ending at
			// meg_reality_portal with way code t. The player data must hold the same string.
			assertTrue(cmd(p, "/irs reset").contains("IRS reset: 2|meg_reality_portal:t|"));
			assertTrue(ItbPlayerData.of(p).irs.startsWith("2|meg_reality_portal:t|"));
		} finally {
			Host.HOST.server.getPlayerList().remove(p);
		}
	}

	@Test
	void routeDataNamesOnlyRealLevels() {
		IrsData d = IntelligentRouteSystem.data(Host.HOST.server);
		assertEquals("the_hub", d.start);
		// Gathers every level name in the data. That means the terminal and transparent lists,
		// every route path, and both sides of each from|to pair in exits, shortcuts and transport,
		// split on the pipe.
		List<String> levels = new ArrayList<>(d.terminal);
		levels.addAll(d.transparent);
		d.routes.forEach(r -> levels.addAll(r.path()));
		for (Set<String> pairs : List.of(d.exits.keySet(), d.shortcuts, d.transport))
			for (String pair : pairs)
				levels.addAll(List.of(pair.split("\\|")));
		for (String level : levels)
			assertTrue(level.equals("*") || BackroomsLevel.byKey(level) != null, level);
		for (Set<String> labels : d.exits.values())
			for (String label : labels)
				assertTrue(label.equals("hub_return") || LevelRoute.byKey(label) != null, label);
	}

	@Test
	void routeLockPhasesAndBinding() {
		ServerPlayer p = fresh();
		try {
			// Main Story first: only its own, hub-return and failure exits open
			assertTrue(RouteLock.isOpen(p, "main_story", null, null));
			assertTrue(RouteLock.isOpen(p, "failed", null, null));
			assertFalse(RouteLock.isOpen(p, "arcade", null, null));
			assertFalse(IntelligentRouteSystem.canUseExit(p, BackroomsLevel.SEWERS, BackroomsLevel.CITY_THAT_NEVER_SLEEPS, "arcade"));
			assertTrue(RouteLock.lockedMessage(p).getString().endsWith("exit_route_locked"));
			LevelAdvancements.award(p, "route/main_story");
			assertEquals(RouteLock.Phase.ROUTES, RouteLock.phase(p));
			assertTrue(RouteLock.isOpen(p, "arcade", null, null));
			// a binding route binds; then only it and shortcuts along it open
			RouteLock.arrive(p, BackroomsLevel.SEWERS, LevelRoute.ARCADE);
			assertEquals(LevelRoute.ARCADE, RouteLock.active(p));
			assertFalse(RouteLock.isOpen(p, "escape", BackroomsLevel.SEWERS, BackroomsLevel.CITY_THAT_NEVER_SLEEPS));
			// A shortcut from the poolrooms to the sewers lies along the arcade route and opens.
			// One into pipe_dreams doesn't, and the lock message names the other route.
			assertTrue(RouteLock.isOpen(p, "shortcut", BackroomsLevel.POOLROOMS, BackroomsLevel.SEWERS));
			assertFalse(RouteLock.isOpen(p, "shortcut", BackroomsLevel.POOLROOMS, BackroomsLevel.PIPE_DREAMS));
			assertTrue(RouteLock.lockedMessage(p).getString().contains("exit_route_other"));
			// a failure warp off the route loses it; reaching the goal finishes it
			RouteLock.arrive(p, BackroomsLevel.TIGHTROOMS, LevelRoute.FAILED);
			assertNull(RouteLock.active(p));
			RouteLock.arrive(p, BackroomsLevel.THE_FIELD, LevelRoute.ARCADE);
			// Two more arcade arrivals ending in the arcade leave no route active, and the last
			// message reports the route done.
			RouteLock.arrive(p, BackroomsLevel.THE_ARCADE, LevelRoute.ARCADE);
			assertNull(RouteLock.active(p));
			assertTrue(p.messages.getLast().getString().contains("route_done"));
		} finally {
			Host.HOST.server.getPlayerList().remove(p);
		}
	}
}
