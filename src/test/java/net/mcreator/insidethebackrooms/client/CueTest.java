/*
 * Two tests feed cues to the client, either through ItbNetwork from the server player or straight
 * into ClientState.cue, and check what each cue leaves behind: the open screen, static ClientState
 * fields, the sound manager's play history or the count of running LiteEngine effects. Each test
 * first moves the host player to poolrooms, and sound history is cleared before a check that reads
 * it. The played helper, which EffectsTest and HudTest also call, searches that history.
 */
package net.mcreator.insidethebackrooms.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;

import net.mcreator.insidethebackrooms.Host;
import net.mcreator.insidethebackrooms.client.lite.LiteEngine;
import net.mcreator.insidethebackrooms.client.screens.BackroomsDeathScreen;
import net.mcreator.insidethebackrooms.client.screens.EndingChoiceScreen;
import net.mcreator.insidethebackrooms.client.screens.EndingScreen;
import net.mcreator.insidethebackrooms.client.screens.NoteScreen;
import net.mcreator.insidethebackrooms.neo.bus.api.EventBus;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ScreenEvent;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

/** Server cues reach ClientState.cue and FxEvents.cue and turn into screens, HUD state, sounds and effects. */
class CueTest {
	/**
	 * Matches on the identifier's path only, so any namespace passes, and an empty history gives
	 * false.
	 */
	static boolean played(String path) {
		for (SoundInstance s : Minecraft.getInstance().getSoundManager().history)
			if (s.getIdentifier().getPath().equals(path))
				return true;
		return false;
	}

	@Test
	void serverCuesBecomeScreensStateSoundsAndEffects() {
		Host.run("/backrooms goto poolrooms");
		ServerPlayer p = Host.HOST.player();
		Minecraft mc = Host.HOST.client;
		// No tick runs between the cue and the assertion, so the note screen is already open on
		// the client by the time ItbNetwork.cue returns.
		ItbNetwork.cue(p, "note:office", 0);
		assertInstanceOf(NoteScreen.class, mc.gui.screen());
		ItbNetwork.cue(p, "ending_screen:jackpot", 0);
		assertInstanceOf(EndingScreen.class, mc.gui.screen());
		// Closes the ending screen so the cues that follow are not judged against an open screen.
		mc.gui.setScreen(null);
		ItbNetwork.cue(p, "flicker", 30);
		// The check allows one less than the 30 that was sent.
		assertTrue(ClientState.flicker >= 29);
		mc.getSoundManager().history.clear();
		ItbNetwork.cue(p, "sound:sanity.warn2", 50);
		// The sound is matched by the path that follows "sound:" in the cue.
		assertTrue(played("sanity.warn2"));
		// at:<fx>:x:y:z starts the effect for players within 96 blocks, and only for them.
		int before = LiteEngine.running();
		// 2 blocks east is inside the 96-block range, so one effect starts.
		ItbNetwork.fxAt(p.level(), "sawdust", p.getX() + 2, p.getY(), p.getZ(), 0);
		assertEquals(before + 1, LiteEngine.running());
		// 200 blocks east is outside the range, so the count stays the same.
		ItbNetwork.fxAt(p.level(), "sawdust", p.getX() + 200, p.getY(), p.getZ(), 0);
		assertEquals(before + 1, LiteEngine.running());
		// An unknown effect name and a cue with one coordinate instead of three both start
		// nothing, as the next assertion shows.
		ItbNetwork.cue(p, "at:no_such_fx:1:2:3", 0);
		ItbNetwork.cue(p, "at:sawdust:1", 0);
		assertEquals(before + 1, LiteEngine.running());
	}

	@Test
	void cueRules() {
		Host.run("/backrooms goto poolrooms");
		// The sanity stage is clamped to 1..7 and sets the pulse length.
		ClientState.cue("sanity", 99);
		// An input of 99 is clamped to stage 7, and stage 7 sets a pulse of 162.
		assertEquals(7, ClientState.warnStage);
		assertEquals(162, ClientState.warnPulse);
		Minecraft.getInstance().getSoundManager().history.clear();
		// An input of -3 is clamped to stage 1, and setting the stage also plays that stage's
		// warning sound.
		ClientState.cue("sanity", -3);
		assertEquals(1, ClientState.warnStage);
		assertTrue(played("sanity.warn1"));
		// irs:active|open|flags|skips; an inactive IRS clears everything.
		ClientState.cue("irs:1|a,b|th|c", 0);
		// The flags field "th" turns on both irsTransport and irsHubReturn, and the open field is
		// split on commas.
		assertTrue(ClientState.irsActive && ClientState.irsTransport && ClientState.irsHubReturn);
		assertEquals(Set.of("a", "b"), ClientState.IRS_OPEN);
		assertEquals(Set.of("c"), ClientState.IRS_SKIPS);
		// With active set to 0, the open, flags and skips fields are ignored even though they are
		// given.
		ClientState.cue("irs:0|a|th|c", 0);
		assertFalse(ClientState.irsActive || ClientState.irsTransport || ClientState.irsHubReturn);
		assertTrue(ClientState.IRS_OPEN.isEmpty() && ClientState.IRS_SKIPS.isEmpty());
		// The suit warning sounds only on the off->on edge; zero keeps the factor.
		ClientState.cue("suit", 0);
		// History is cleared only after the first suit 0, so the next cue starts from the off
		// state.
		Minecraft.getInstance().getSoundManager().history.clear();
		ClientState.cue("suit", 40);
		ClientState.cue("suit", 50);
		// 40 is the off-to-on edge and plays one sound, while 50 arrives already on and adds none,
		// so the history holds exactly 1.
		assertEquals(1, Minecraft.getInstance().getSoundManager().history.size());
		ClientState.cue("suit", 0);
		assertEquals(0, ClientState.suitWarn);
		assertEquals(50, ClientState.suitFactor);
		// A short dissolve cue is ignored; a malformed number throws.
		ClientState.cue("dissolve:1:2", 0);
		// "x" is not an integer, and the exception comes straight out of ClientState.cue.
		assertThrows(NumberFormatException.class, () -> ClientState.cue("rooting_warn:x", 0));
		// ending_choice: the next death screen becomes the choice once, then the level's death screen.
		Minecraft mc = Minecraft.getInstance();
		ClientState.cue("ending_choice:jackpot", 1);
		// One DeathScreen is fired twice, so the only difference between the two events is that
		// the choice has been used.
		DeathScreen death = new DeathScreen(null, false, mc.player);
		assertInstanceOf(EndingChoiceScreen.class, EventBus.fire(new ScreenEvent.Opening(null, death)).getNewScreen());
		// The second opening no longer becomes the choice and falls back to the level's own death
		// screen.
		assertInstanceOf(BackroomsDeathScreen.class, EventBus.fire(new ScreenEvent.Opening(null, death)).getNewScreen());
	}
}
