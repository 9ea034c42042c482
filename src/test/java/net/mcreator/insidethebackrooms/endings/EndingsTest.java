/*
 * Drives the endings system through text commands and tick steps on the shared test host, then
 * searches the captured output for cue lines such as ending_screen and ending_choice. One test
 * follows a death ending from its screen through the choice packet to a new run. Another follows
 * the escape ending home, then to a choice made alive that leads to the hub once every ending is
 * recorded. The rest cover the ending blocks, the statue and the void. Each test starts from
 * Host.settledPlayer, and three of them clear the recorded endings first.
 */
package net.mcreator.insidethebackrooms.endings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.insidethebackrooms.Host;
import net.mcreator.insidethebackrooms.backrooms.Endings;
import net.mcreator.insidethebackrooms.backrooms.ItbPlayerData;
import net.mcreator.insidethebackrooms.backrooms.MegHubBase;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.neo.hooks.ServerHooks;
import net.mcreator.insidethebackrooms.neo.neoforge.client.network.ClientPacketDistributor;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.portal.TeleportTransition;

/** An ending plays its screen, kills or sends home, and the choice goes on from there. */
class EndingsTest {
	/** The choice the ending screen sends. */
	private static void action(String choice) {
		// Sends the choice packet as the client would, with a zero block position, then makes an
		// empty Host.run. After that the caller checks the effect on the server.
		ClientPacketDistributor.sendToServer(new ItbNetwork.Action("ending_choice", BlockPos.ZERO, choice));
		Host.run("");
	}

	@Test
	void endingScreenDeathAndChoice() {
		Host.settledPlayer();
		Host.run("/backrooms endings clear", "/backrooms goto the_arcade");
		ServerPlayer p = Host.HOST.player();
		// An unknown ending name is answered in chat and starts no screen.
		assertTrue(Host.run("/backrooms ending nothing").contains("[chat] Unknown ending"));
		String out = Host.run("/backrooms ending jackpot");
		assertTrue(out.contains("Cue[cue=ending_screen:jackpot, value=200]"), out);
		assertTrue(Endings.isEnding(p));
		// A second ending request while jackpot runs must produce no new ending_screen cue.
		assertFalse(Host.run("/backrooms ending petrified").contains("ending_screen"), "one ending at a time");
		out = Host.run("/backrooms endings list");
		// The list may print jackpot last, before the closing bracket, or followed by a comma, so
		// both forms are accepted.
		assertTrue(out.contains("jackpot]") || out.contains("jackpot,"), out);
		// 190 ticks is short of the screen's 200, so the player is still alive. The next 20 ticks
		// bring the total to 210, past the end, so the death and the choice cue with value 0 must
		// appear.
		Host.run("tick 190");
		assertTrue(p.isAlive(), "the screen runs 200 ticks");
		out = Host.run("tick 20");
		assertTrue(out.contains("Cue[cue=ending_choice:jackpot, value=0]") && !p.isAlive(), out);
		assertTrue(Endings.awaitsChoice(p));
		// "stay" after the death starts a new run in Level 0
		ItbPlayerData.of(p).tasksDone.add("terror_hotel");
		action("stay");
		assertFalse(Endings.awaitsChoice(p));
		assertTrue(ItbPlayerData.of(p).tasksDone.isEmpty(), "a new run forgets the tasks");
		// where the respawn leads (what the PlayerList mixin asks)
		TeleportTransition to = ServerHooks.respawnPosition(p, p.findRespawnPositionAndUseSpawnBlock(true, TeleportTransition.DO_NOTHING), false);
		assertEquals(BackroomsLevel.BACKROOMS.dimension, to.newLevel().dimension());
		Host.HOST.client.player.respawn();
	}

	@Test
	void escapeSendsHomeAndEndingsWord() {
		Host.settledPlayer();
		Host.run("/backrooms endings clear", "/backrooms goto meg_reality_portal");
		ServerPlayer p = Host.HOST.player();
		assertTrue(Host.run("/backrooms ending escaped_the_backrooms Player").contains("ending_screen:escaped_the_backrooms"));
		// 201 ticks is one past the 200-tick screen. For this ending the player stays alive and is
		// sent to the overworld instead of being killed.
		String out = Host.run("tick 201");
		assertTrue(p.isAlive() && out.contains("[player] minecraft:overworld "), out);
		assertFalse(Endings.isEnding(p) || Endings.awaitsChoice(p));
		out = Host.run("/backrooms endings all");
		// Marking all nine endings reached unlocks the hub, which changes how the second escape
		// below ends.
		assertTrue(out.contains("endings reached: 9 / 9"), out);
		// with the hub unlocked the escaped choose alive: "hub" starts a new run in the hub
		Host.run("/backrooms goto meg_reality_portal", "/backrooms ending escaped_the_backrooms");
		out = Host.run("tick 201");
		// value=1 on the ending_choice_now cue, together with a living player, shows that this
		// time the choice comes without a death.
		assertTrue(p.isAlive() && out.contains("Cue[cue=ending_choice_now:escaped_the_backrooms, value=1]"), out);
		assertTrue(Endings.isEnding(p) && Endings.awaitsChoice(p));
		ItbPlayerData.of(p).tasksDone.add("sewers");
		action("hub");
		assertTrue(Host.run("tick 40").contains("[player] insidethebackrooms:the_hub "));
		assertFalse(Endings.isEnding(p) || ItbPlayerData.of(p).taskDone("sewers"));
		// Clearing the endings locks the hub again, so later tests don't begin with it unlocked.
		Host.run("/backrooms endings clear");
		assertFalse(MegHubBase.unlocked(p));
	}

	@Test
	void endingBlocksAndTheStatuesGaze() {
		Host.settledPlayer();
		Host.run("/backrooms goto grassrooms");
		ServerPlayer p = Host.HOST.player();
		BlockPos at = p.blockPosition();
		Host.run("setblock " + (at.getX() + 2) + " " + at.getY() + " " + at.getZ() + " insidethebackrooms:ending_lone_door");
		String out = Host.run("use " + (at.getX() + 2) + " " + at.getY() + " " + at.getZ());
		assertTrue(out.contains("ending_screen:question_marks"), out);
		// while one ending runs the statue does not take hold
		p.snapTo(at.getX() + 0.5, at.getY(), at.getZ() + 0.5, 0f, 10f);
		Host.run("setblock " + at.getX() + " " + at.getY() + " " + (at.getZ() + 3) + " insidethebackrooms:ending_statue");
		// The question_marks ending from the door is still running, so 20 ticks in front of the
		// statue must bring no petrify cue.
		assertFalse(Host.run("tick 20").contains("petrify"));
		p = Host.settledPlayer();
		Host.run("/backrooms goto grassrooms");
		at = p.blockPosition();
		p.snapTo(at.getX() + 0.5, at.getY(), at.getZ() + 0.5, 0f, 10f);
		Host.run("setblock " + at.getX() + " " + at.getY() + " " + (at.getZ() + 3) + " insidethebackrooms:ending_statue");
		out = Host.run("tick 20");
		// On a freshly settled player the same setup petrifies, with cue value 50, and starts the
		// petrified ending screen.
		assertTrue(out.contains("Cue[cue=petrify, value=50]") && out.contains("ending_screen:petrified"), out);
		Host.settledPlayer();
	}

	@Test
	void eternalDarknessInTheVoid() {
		Host.settledPlayer();
		Host.run("/backrooms endings clear", "/backrooms goto the_void");
		// The client reports the void as seen, and 300 ticks later the eternal_darkness screen
		// must have started.
		ClientPacketDistributor.sendToServer(new ItbNetwork.Action("void_seen", BlockPos.ZERO, ""));
		String out = Host.run("tick 300");
		assertTrue(out.contains("ending_screen:eternal_darkness"), out);
		Host.settledPlayer();
	}
}
