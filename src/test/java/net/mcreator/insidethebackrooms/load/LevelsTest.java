/*
 * Checks that the levels command prints every BackroomsLevel key in enum order and that goto with
 * each key lands the player in that level's dimension, as read from the "[player]" line of the
 * host output.
 */
package net.mcreator.insidethebackrooms.load;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.insidethebackrooms.Host;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;

/** {@code /backrooms levels} lists every level and {@code goto} reaches each of them. */
class LevelsTest {
	@Test
	void levelsListedAndEachReachable() {
		String out = Host.run("/backrooms levels");
		// The list starts after "[chat] " (7 characters) and runs to the first newline; the
		// space-split keys must match the enum in the same order.
		String listed = out.substring(out.indexOf("[chat] ") + 7, out.indexOf('\n'));
		assertEquals(Arrays.stream(BackroomsLevel.values()).map(l -> l.key).toList(), List.of(listed.split(" ")));
		for (BackroomsLevel l : BackroomsLevel.values()) {
			out = Host.run("/backrooms goto " + l.key);
			assertTrue(out.contains("[player] " + l.dimension.identifier() + " "), l.key + ":\n" + out);
			// Going back to the backrooms after each trip makes every goto start from the same
			// level.
			Host.run("/backrooms goto backrooms");
		}
		// the named player travels; an unknown level is refused and nobody moves
		assertTrue(Host.run("/backrooms goto sewers Player").contains("[player] insidethebackrooms:sewers "));
		// An unknown key is refused and the player stays in the sewers; a player name that does
		// not exist moves nobody either.
		out = Host.run("/backrooms goto level_9999");
		assertTrue(out.contains("[chat] Unknown level") && out.contains("[player] insidethebackrooms:sewers "), out);
		assertTrue(Host.run("/backrooms goto sewers Nobody").contains("[player] insidethebackrooms:sewers "));
	}
}
