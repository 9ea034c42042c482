/*
 * Runs four console commands against the shared host and checks each printed reply. The checks are
 * that the level list includes poolrooms, that goto reports the new dimension, that sanity echoes
 * 30%, and that the route status mentions IRS.
 */
package net.mcreator.insidethebackrooms;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The README's example: levels, travel, sanity and the route status. */
class StartTest {
	@Test
	void levelsGotoSanityAndRouteStatus() {
		assertTrue(Host.run("/backrooms levels").contains("poolrooms"));
		assertTrue(Host.run("/backrooms goto poolrooms").contains("[player] insidethebackrooms:poolrooms"));
		assertTrue(Host.run("/backrooms sanity 30").contains("Sanity of Player: 30%"));
		assertTrue(Host.run("/irs status").contains("IRS"));
	}
}
