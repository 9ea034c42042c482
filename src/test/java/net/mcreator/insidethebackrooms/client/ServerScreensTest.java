/*
 * Drives screens the server opens on the client, plus the vote screen behind the GUI-type key,
 * then checks what the server keeps once the client answers. Each test runs inside
 * Host.noShaderCheck and starts from a blank screen via mc(). It presses buttons, keys or clicks
 * on the screen directly, then runs server ticks with Host.run so the reply is handled before the
 * assertions. Results are read straight off the ServerPlayer's persistent data or ItbPlayerData,
 * and each test clears the screen when it ends.
 */
package net.mcreator.insidethebackrooms.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.insidethebackrooms.Host;
import net.mcreator.insidethebackrooms.backrooms.ItbPlayerData;
import net.mcreator.insidethebackrooms.backrooms.Lore;
import net.mcreator.insidethebackrooms.backrooms.LoreNotes;
import net.mcreator.insidethebackrooms.backrooms.RealityPortal;
import net.mcreator.insidethebackrooms.client.gui.VotingStyleGUIScreen;
import net.mcreator.insidethebackrooms.client.screens.LoreBoardScreen;
import net.mcreator.insidethebackrooms.client.screens.LoreNoteScreen;
import net.mcreator.insidethebackrooms.client.screens.PortalTerminalScreen;
import net.mcreator.insidethebackrooms.client.screens.TrainMapScreen;
import net.mcreator.insidethebackrooms.init.InsidethebackroomsModKeyMappings;
import net.mcreator.insidethebackrooms.init.ItbBlocks;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.input.MouseButtonInfo;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

/** The screens the server opens (and the GUI-style vote) act back on the server. */
class ServerScreensTest {
	/**
	 * Clears any screen left open so each assertInstanceOf below sees only the screen the step
	 * under test opened.
	 */
	static Minecraft mc() {
		Minecraft mc = Host.HOST.client;
		mc.gui.setScreen(null);
		return mc;
	}

	@Test
	void guiStyleVoteAndTrainMap() {
		Host.noShaderCheck(() -> {
			Host.run("/backrooms goto subway");
			Minecraft mc = mc();
			ServerPlayer p = Host.HOST.player();
			// The GUI-type key opens the vote; a style button tells the server, which keeps it and closes the menu and its screen.
			KeysTest.press(InsidethebackroomsModKeyMappings.CHANGE_GUI_TYPE_KEY);
			VotingStyleGUIScreen vote = assertInstanceOf(VotingStyleGUIScreen.class, mc.gui.screen());
			// Starts from 0 so the 1 read later can only come from the button; the -1 default in
			// the read shows a missing key.
			p.getPersistentData().putInt("ItbGuiStyle", 0);
			for (GuiEventListener c : vote.children())
				if (c instanceof AbstractButton b && b.getMessage().getString().endsWith("button_vanilla"))
					b.onPress(new MouseButtonInfo(0, 0));
			// One tick lets the server handle the vote and close the menu before the checks.
			Host.run("tick 1");
			assertEquals(1, p.getPersistentData().getIntOr("ItbGuiStyle", -1));
			assertFalse(p.hasContainerOpen());
			assertNull(mc.gui.screen());
			// The train map departs only to a visited, lined, other station while unlocked (eater: any).
			BlockPos pos = p.blockPosition();
			// Each row is the payload sent with the train screen, the station picked, and whether
			// the map should still show after Depart. The row picking subway, which its payload
			// also names second, stays open, matching the other-station rule.
			String[][] cases = {{"1;subway;;the_hub,prison_complex;", "nuclear_power_plant", "open"},
					{"1;subway;;the_hub,subway;", "subway", "open"}, {"0;subway;;the_hub;", "the_hub", "open"},
					{"1;subway;;;eater", "the_void", "open"}, {"1;subway;;;eater", "prison_complex", "gone"},
					{"1;subway;;the_hub,prison_complex;", "the_hub", "gone"}};
			for (String[] c : cases) {
				// Reopens the map for every row, so each case starts on a fresh screen even after
				// a departure closed the last one.
				ItbNetwork.screen(p, "train", pos, c[0]);
				TrainMapScreen map = assertInstanceOf(TrainMapScreen.class, mc.gui.screen());
				map.testSelect(c[1]);
				map.testDepart();
				assertEquals(c[2], mc.gui.screen() == map ? "open" : "gone", String.join(" ", c));
			}
			mc.gui.setScreen(null);
		});
	}

	/** The options the terminal lists, top to bottom. */
	static List<String> options(PortalTerminalScreen s) {
		List<String> out = new ArrayList<>();
		// Captures only drawn lines that start with the terminal's path prefix, minus its 16
		// characters (two spaces plus the path), in draw order. The mouse sits far off screen so
		// it rests on no option.
		s.extractRenderState(new GuiGraphicsExtractor(s.width, s.height) {
			@Override
			public void text(Font font, String text, int x, int y, int color, boolean shadow) {
				if (text.startsWith("  C:\\MEG\\PORTAL\\"))
					out.add(text.substring(16));
			}
		}, -999, -999, 0);
		return out;
	}

	static void click(PortalTerminalScreen s, int option) {
		// Finds the option rows of a 360×220 panel scaled by k (never below 1) and centred, with
		// rows 22 units apart starting at 80. At 800×500, k = 2, x0 = 40 and y0 = 30, so option 1
		// is clicked at (100, 234).
		float k = Math.max(1F, Math.min(s.width / 400F, s.height / 250F));
		int x0 = (s.width - Math.round(360 * k)) / 2, y0 = (s.height - Math.round(220 * k)) / 2;
		s.mouseClicked(new MouseButtonEvent(x0 + 30 * k, y0 + (80 + option * 22) * k, new MouseButtonInfo(0, 0)), false);
	}

	@Test
	void portalTerminalRunsOnlyTheRightProgram() {
		Host.noShaderCheck(() -> {
			ServerPlayer p = Host.survivor("meg_reality_portal");
			Minecraft mc = mc();
			BlockPos pos = p.blockPosition().east(2);
			p.level().setBlock(pos, ItbBlocks.PORTAL_TERM_BEAM.get().defaultBlockState(), 3);
			ItbPlayerData d = ItbPlayerData.of(p);
			// Empties the solved terminals so the single entry expected later can only come from
			// this run.
			d.portalTerms.clear();
			Host.use(p, pos);
			PortalTerminalScreen term = assertInstanceOf(PortalTerminalScreen.class, mc.gui.screen());
			List<String> opts = options(term);
			assertEquals(4, opts.size());
			int right = opts.indexOf(RealityPortal.PROGRAMS.get("beam"));
			// A wrong pick locks the console: a right pick meanwhile is swallowed.
			click(term, (right + 1) % 4);
			click(term, right);
			// Ninety ticks pass with nothing solved, so the right click made while locked was
			// dropped, not queued.
			Host.run("tick 90");
			assertTrue(d.portalTerms.isEmpty());
			click(term, right);
			Host.run("tick 79");
			assertTrue(d.portalTerms.isEmpty());
			// The run finishes more than 79 and at most 81 ticks after the right click.
			Host.run("tick 2");
			assertEquals(1, d.portalTerms.size());
			// Done: any click closes it, and the terminal reopens as done.
			click(term, 0);
			assertNotEquals(term, mc.gui.screen());
			Host.use(p, pos);
			// Reopened after success, the terminal lists no options.
			assertTrue(options(assertInstanceOf(PortalTerminalScreen.class, mc.gui.screen())).isEmpty());
			mc.gui.setScreen(null);
		});
	}

	@Test
	void loreNoteCollectsAndBoardPins() {
		Host.noShaderCheck(() -> {
			ServerPlayer p = Host.survivor("meg_hub_base");
			Minecraft mc = mc();
			ItbPlayerData d = ItbPlayerData.of(p);
			Host.run("/backrooms lore clear");
			String id = LoreNotes.ALL.get(0).id(), id2 = LoreNotes.ALL.get(1).id();
			BlockPos pos = p.blockPosition();
			// Registers a note spot at the player's block as id|dimension|x|y|z|0, the same
			// position the screen is opened with.
			d.loreSpots.add(id + "|" + p.level().dimension().identifier() + "|" + pos.getX() + "|" + pos.getY() + "|" + pos.getZ() + "|0");
			ItbNetwork.screen(p, "lore_note", pos, "no_such_note");
			assertSame(null, mc.gui.screen());
			ItbNetwork.screen(p, "lore_note", pos, id);
			LoreNoteScreen note = assertInstanceOf(LoreNoteScreen.class, mc.gui.screen());
			// Enter carries it away, but not while the paper is still unfolding.
			note.keyPressed(new KeyEvent(257, 0, 0));
			Host.run("tick 1");
			assertFalse(d.loreFound.contains(id));
			// After 7 more ticks Enter is taken, and one tick later the server has the note as
			// found.
			Host.run("tick 7");
			note.keyPressed(new KeyEvent(257, 0, 0));
			Host.run("tick 1");
			assertTrue(d.loreFound.contains(id));
			Host.run("tick 40");
			assertFalse(mc.gui.screen() instanceof LoreNoteScreen);
			// The board shows the found notes; pinning goes to the server and comes back as state.
			d.loreFound.add(id2);
			Lore.board(p, pos);
			LoreBoardScreen board = assertInstanceOf(LoreBoardScreen.class, mc.gui.screen());
			assertEquals(2, LoreClient.FOUND.size());
			assertTrue(LoreClient.PINNED.isEmpty());
			board.test("pin");
			Host.run("tick 1");
			// Pinning puts every found note into the pinned set on the server, and LoreClient's
			// copies match.
			assertEquals(d.loreFound, d.lorePinned);
			assertEquals(LoreClient.FOUND, LoreClient.PINNED);
			Host.run("/backrooms lore clear");
			mc.gui.setScreen(null);
		});
	}
}
