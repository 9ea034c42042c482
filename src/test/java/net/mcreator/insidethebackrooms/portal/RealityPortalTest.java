/*
 * Drives the reality portal through /backrooms commands and Interactions.action, then checks the
 * per-player set of terminal keys in ItbPlayerData along with the powered and tripped flags from
 * RealityPortal. Both tests begin with arrive(), which empties that set so terminals recorded
 * earlier do not count. Terminal and portal blocks are placed relative to the player's block
 * position, so each test relies on the player staying where the goto left them.
 */
package net.mcreator.insidethebackrooms.portal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.insidethebackrooms.Host;
import net.mcreator.insidethebackrooms.backrooms.Interactions;
import net.mcreator.insidethebackrooms.backrooms.ItbPlayerData;
import net.mcreator.insidethebackrooms.backrooms.RealityPortal;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;

/** Terminals power the portal, the field opens, unrest trips it, terminals restore it. */
class RealityPortalTest {
	/**
	 * The set is cleared only after the goto and five ticks have run, so anything recorded during
	 * arrival is also discarded.
	 */
	private static ServerPlayer arrive() {
		Host.run("/backrooms goto meg_reality_portal", "tick 5");
		ServerPlayer p = Host.HOST.player();
		ItbPlayerData.of(p).portalTerms.clear();
		return p;
	}

	/**
	 * Places a power terminal dx blocks along +x and two along +z from the player, at the player's
	 * own height, and returns its position so callers can run programs on it.
	 */
	private static BlockPos terminal(ServerPlayer p, int dx) {
		BlockPos at = p.blockPosition().offset(dx, 0, 2);
		p.level().setBlock(at, Host.block("portal_term_power").defaultBlockState(), 3);
		return at;
	}

	@Test
	void terminalRunPowersAndThePortalOpens() {
		ServerPlayer p = arrive();
		BlockPos t = terminal(p, 0);
		String out = Host.run("use " + t.getX() + " " + t.getY() + " " + t.getZ());
		assertTrue(out.contains("portal_terminal") && out.contains("power|0|0"), out);
		Interactions.action(p, "portal_run", t, "reroute_power.exe");
		// Each key has the form "power|x|y|z". For example, a terminal at 10,64,12 is stored as
		// "power|10|64|12". A single terminal is still not enough to power the portal.
		assertTrue(ItbPlayerData.of(p).portalTerms.contains("power|" + t.getX() + "|" + t.getY() + "|" + t.getZ()));
		assertFalse(RealityPortal.powered(p));
		BlockPos portal = p.blockPosition().offset(0, 0, -4);
		p.level().setBlock(portal, Host.block("meg_portal").defaultBlockState(), 3);
		String use = "use " + portal.getX() + " " + portal.getY() + " " + portal.getZ();
		// While the portal is unpowered, using the block returns no "portal:" payload at all.
		assertFalse(Host.run(use).contains("portal:"));
		assertTrue(Host.run("/backrooms portalunrest power").contains("portal:16|1"));
		assertTrue(Host.run(use).contains("portal:16|2"));
	}

	@Test
	void unrestTripsAndOnlyTheRightProgramsRestore() {
		ServerPlayer p = arrive();
		Host.run("/backrooms portalunrest power", "/backrooms portalunrest warn");
		// The warning only shows up in the output of player ticks, so 50 ticks are run and their
		// captured output is searched.
		assertTrue(Host.playerTicks(50).contains("portal_unstable"));
		Host.run("/backrooms portalunrest trip");
		Host.playerTicks(50);
		assertTrue(RealityPortal.tripped(p));
		// Once tripped, the set holds 12 terminal keys, yet the portal still reports unpowered.
		assertEquals(12, ItbPlayerData.of(p).portalTerms.size());
		assertFalse(RealityPortal.powered(p));
		BlockPos t = terminal(p, 0);
		Interactions.action(p, "portal_run", t, "lock_anchor.exe"); // wrong program for this terminal
		BlockPos far = terminal(p, 12);
		Interactions.action(p, "portal_run", far, "reroute_power.exe"); // out of reach
		// Neither the wrong program nor the terminal 12 blocks away adds a key, so the count stays
		// at 12.
		assertEquals(12, ItbPlayerData.of(p).portalTerms.size());
		// Four adjacent terminals at dx -1 to 2 running the right program clear the trip and bring
		// power back.
		for (int i = -1; i <= 2; i++)
			Interactions.action(p, "portal_run", terminal(p, i), "reroute_power.exe");
		assertFalse(RealityPortal.tripped(p));
		assertTrue(RealityPortal.powered(p));
	}
}
