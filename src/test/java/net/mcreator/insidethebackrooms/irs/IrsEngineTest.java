/*
 * Checks IrsEngine on a small inline route table instead of the server's data. Route a runs hub,
 * x, y, end and route b runs hub, x, z. There are shortcuts from x, a transport from the hub to
 * anywhere, end as terminal and lobby as transparent. Each test chains start and enter, each call
 * taking a state and returning the next, then asks decide, candidates, finished or steps about the
 * result. The last test covers the save string, replay and how the parser rejects malformed input.
 */
package net.mcreator.insidethebackrooms.irs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.google.gson.JsonParser;

import org.junit.jupiter.api.Test;

import net.mcreator.insidethebackrooms.backrooms.irs.IrsData;
import net.mcreator.insidethebackrooms.backrooms.irs.IrsEngine;
import net.mcreator.insidethebackrooms.backrooms.irs.IrsEngine.Verdict;
import net.mcreator.insidethebackrooms.backrooms.irs.IrsState;
import net.mcreator.insidethebackrooms.backrooms.irs.IrsState.Way;

/** The route engine's rules on a small route table: verdicts, moves, endings, fallback, saves. */
class IrsEngineTest {
	/**
	 * Route b's explicit null ending and the q shortcut target, which is on no route, feed the
	 * null and closed cases below.
	 */
	static final IrsData D = IrsData.parse(JsonParser.parseString("""
			{"start":"hub","hub_return":"hub",
			 "routes":[{"id":"a","group":"ga","path":["hub","x","y","end"]},
			           {"id":"b","group":"gb","path":["hub","x","z"],"ending":null}],
			 "shortcuts":[{"from":"x","to":"end"},{"from":"x","to":"q"}],
			 "transport":[{"from":"hub","to":"*"}],
			 "terminal":["end"],"transparent":["lobby"]}""").getAsJsonObject());

	@Test
	void verdicts() {
		IrsState hub = IrsEngine.start(D);
		// hub to x is a step on both routes. hub to y is no step, but the hub|* transport allows
		// it.
		assertEquals(Verdict.STEP, IrsEngine.decide(D, hub, "hub", "x", ""));
		assertEquals(Verdict.TRANSPORT, IrsEngine.decide(D, hub, "hub", "y", "")); // "hub|*"
		IrsState x = IrsEngine.enter(D, hub, "x", Way.STEP);
		// At x both routes still fit, listed in table order.
		assertEquals(List.of("a", "b"), IrsEngine.candidates(D, x));
		assertEquals(Verdict.STEP, IrsEngine.decide(D, x, "x", "y", "hub_return"));
		assertEquals(Verdict.SHORTCUT, IrsEngine.decide(D, x, "x", "end", "shortcut"));
		// x to end is allowed only under the shortcut label, so the same move without it is
		// closed. x to q has a shortcut entry, but q lies on no route, so it is closed too.
		assertEquals(Verdict.CLOSED, IrsEngine.decide(D, x, "x", "end", ""));
		assertEquals(Verdict.CLOSED, IrsEngine.decide(D, x, "x", "q", "shortcut")); // not on a route
		assertEquals(Verdict.CLOSED, IrsEngine.decide(D, x, "x", "hub", "hub_return")); // routes go on
		assertFalse(Verdict.CLOSED.open);
		// what the engine cannot judge is deferred
		assertEquals(Verdict.DEFER, IrsEngine.decide(D, x, "hub", "x", ""));
		assertEquals(Verdict.DEFER, IrsEngine.decide(D, null, "x", "y", ""));
		assertEquals(Verdict.DEFER, IrsEngine.decide(D, x, "lobby", "y", ""));
		// the end of route b opens the hub return and finishes group gb
		IrsState z = IrsEngine.enter(D, x, "z", Way.STEP);
		assertEquals(Verdict.HUB_RETURN, IrsEngine.decide(D, z, "z", "hub", "hub_return"));
		// Entering z by a step finishes group gb. Reaching it by transport finishes nothing.
		assertEquals(List.of("gb"), IrsEngine.finished(D, x, "z", Way.STEP));
		assertEquals(List.of(), IrsEngine.finished(D, x, "z", Way.TRANSPORT));
	}

	@Test
	void movesEndingsAndFallback() {
		IrsState hub = IrsEngine.start(D);
		IrsState x = IrsEngine.enter(D, hub, "x", Way.STEP);
		IrsState end = IrsEngine.enter(D, x, "end", Way.SHORTCUT);
		assertTrue(end.ended);
		assertEquals(Verdict.DEFER, IrsEngine.decide(D, end, "end", "hub", "hub_return"));
		// end is terminal, so the run is ended. Further enters return the very same state, and
		// decide defers.
		assertSame(end, IrsEngine.enter(D, end, "x", Way.STEP)); // an ended run stays put
		assertTrue(IrsEngine.enter(D, x, "nowhere", Way.STEP).fallback);
		// A forced move to y fits no step, so the state is re-anchored on route a at y, and its
		// only next step is end. The same move as a plain step falls back instead.
		IrsState forced = IrsEngine.enter(D, hub, "y", Way.FORCED); // fits no step: re-anchored
		assertFalse(forced.fallback);
		assertEquals(List.of("end"), List.copyOf(IrsEngine.steps(D, forced.places)));
		assertTrue(IrsEngine.enter(D, hub, "y", Way.STEP).fallback);
		assertSame(x, IrsEngine.enter(D, x, "lobby", Way.STEP)); // transparent levels are ignored
		IrsState lobby = IrsEngine.startAt(D, "lobby", Way.TRANSPORT);
		assertTrue(IrsEngine.unplaced(lobby));
		assertEquals(Verdict.DEFER, IrsEngine.decide(D, lobby, "lobby", "x", ""));
		IrsState seeded = IrsEngine.enter(D, lobby, "x", Way.STEP);
		// Starting in the transparent lobby leaves the state unplaced. The first real step seeds
		// the history with two visits, lobby and x, and places it as if it had walked hub to x.
		assertEquals(2, seeded.visited.size());
		assertEquals(x.places, seeded.places);
	}

	@Test
	void savesAndData() {
		IrsState y = IrsEngine.enter(D, IrsEngine.enter(D, IrsEngine.start(D), "x", Way.STEP), "y", Way.STEP);
		String s = y.serialize();
		// The save string is version 2, then the level:way visits, then two flag characters. The
		// "-f" case below shows that a second character f keeps the fallback flag.
		assertEquals("2|hub:s,x:s,y:s|--", s);
		IrsState back = IrsEngine.replay(D, IrsState.parse(s));
		assertEquals(y.places, back.places);
		assertEquals(y.visited, back.visited);
		assertTrue(IrsEngine.replay(D, IrsState.parse("2|hub:s,x:s|-f")).fallback); // saved flag kept
		// round trips through the hub: the history is cut once it passes 48 visits
		IrsState loop = IrsEngine.start(D);
		// 20 rounds of three visits each, 60 in total, pass the cut at 48. The history must shrink
		// to at most COMPACT_AT plus one, and replay must still land at the hub's places.
		for (int i = 0; i < 20; i++)
			loop = IrsEngine.enter(D, IrsEngine.enter(D, IrsEngine.enter(D, loop, "x", Way.STEP), "z", Way.STEP), "hub", Way.HUB_RETURN);
		assertTrue(loop.visited.size() <= IrsEngine.COMPACT_AT + 1, loop.toString());
		assertEquals(IrsEngine.start(D).places, IrsEngine.replay(D, IrsState.parse(loop.serialize())).places);
		assertEquals(IrsEngine.start(D).places, IrsEngine.replay(D, null).places);
		// Rejected inputs: null, empty, version 1, no flag part, empty level, no way, and empty
		// way.
		for (String bad : new String[] {null, "", "1|hub:s|--", "2|hub:s", "2|:s|--", "2|hub|--", "2|hub:|--"})
			assertNull(IrsState.parse(bad), bad);
		// An unknown way code reads as STEP. The level keeps its inner colon because only the last
		// colon splits off the way.
		assertEquals(Way.STEP, IrsState.parse("2|a:b:?|--").visited().get(0).way());
		assertEquals("a:b", IrsState.parse("2|a:b:t|--").visited().get(0).level());
		assertNull(D.routes.get(1).ending());
		assertEquals("q", D.name("q"));
		// Without start, parse throws. A table with start but no routes, shortcuts or exits
		// parses, but its run starts in fallback because no route begins there.
		assertThrows(RuntimeException.class, () -> IrsData.parse(JsonParser.parseString(
				"{\"hub_return\":\"hub\",\"routes\":[]}").getAsJsonObject()));
		IrsData none = IrsData.parse(JsonParser.parseString(
				"{\"start\":\"s\",\"hub_return\":\"s\",\"routes\":[]}").getAsJsonObject());
		assertTrue(none.shortcuts.isEmpty() && none.exits.isEmpty());
		assertTrue(IrsEngine.start(none).fallback); // no route begins at the start
	}
}
