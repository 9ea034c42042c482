/*
 * Checks death spectating on the shared test server: a second player is placed, sent to the host's
 * level, killed through the game's death event and respawn path, and must then spectate the living
 * player. The config flag is forced on for the test. The finally block restores the flag and
 * removes the extra player so later tests see the server as before. The second half repeats the
 * death in a chase level and expects the watcher to be released once the runner leaves.
 */
package net.mcreator.insidethebackrooms.creatures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.mojang.authlib.GameProfile;

import net.mcreator.insidethebackrooms.Host;
import net.mcreator.insidethebackrooms.ItbConfig;
import net.mcreator.insidethebackrooms.backrooms.ItbPlayerData;
import net.mcreator.insidethebackrooms.neo.bus.api.EventBus;
import net.mcreator.insidethebackrooms.neo.hooks.ServerHooks;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingDeathEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.portal.TeleportTransition;

/** A dead player watches a living one, in a normal level and in a chase. */
class DeathSpectateTest {
	/** Kills {@code ghost} as the game does (the death event the mixin fires), then respawns it. */
	static ServerPlayer dieAndRespawn(ServerPlayer ghost, ServerPlayer host) {
		ghost.setHealth(0);
		EventBus.fire(new LivingDeathEvent(ghost, ghost.damageSources().generic()));
		// Feeds the vanilla respawn search into the respawn hook. The target level must equal the
		// watched player's level, which shows that spectating redirected the respawn.
		TeleportTransition to = ServerHooks.respawnPosition(ghost, ghost.findRespawnPositionAndUseSpawnBlock(true, TeleportTransition.DO_NOTHING), false);
		assertEquals(host.level(), to.newLevel(), "respawns at the watched player");
		// PlayerList.respawn hands back a new ServerPlayer, so callers must keep the returned
		// object and drop the one they passed in.
		return Host.HOST.server.getPlayerList().respawn(ghost, false);
	}

	@Test
	void deadPlayersWatchTheLivingAndWakeWhenReleased() {
		PlayerList list = Host.HOST.server.getPlayerList();
		// A name-based UUID gives the ghost the same identity on every run, and it is looked up
		// again by name after commands move it.
		ServerPlayer ghost = list.placeNewPlayer(new GameProfile(UUID.nameUUIDFromBytes("Ghost".getBytes()), "Ghost"));
		boolean was = ItbConfig.DEATH_SPECTATE.get();
		try {
			ItbConfig.DEATH_SPECTATE.set(true);
			ServerPlayer host = Host.survivor("backrooms");
			Host.run("/backrooms goto backrooms Ghost");
			// The player is re-read by name after each command so the test always holds the object
			// the player list currently has.
			ghost = list.getPlayerByName("Ghost");
			ghost.setGameMode(GameType.SURVIVAL);
			ghost = dieAndRespawn(ghost, host);
			assertTrue(ghost.isSpectator(), "death watcher spectates");
			assertEquals(host.getUUID().toString(), ItbPlayerData.of(ghost).watchTarget);

			// a chase: the dead runner watches the living one until that runner escapes
			ghost.setGameMode(GameType.SURVIVAL);
			// Clearing the watch mode left by the first death keeps it from deciding how the chase
			// death is handled.
			ItbPlayerData.of(ghost).watchMode = "";
			host = Host.survivor("level_run");
			Host.run("/backrooms goto level_run Ghost");
			ghost = list.getPlayerByName("Ghost");
			ghost = dieAndRespawn(ghost, host);
			assertTrue(ghost.isSpectator());
			assertEquals(host.getUUID().toString(), ItbPlayerData.of(ghost).chaseWatch);
			// A goto with no player name moves the command's own player. The ghost must then stop
			// spectating and land in that player's level.
			Host.run("/backrooms goto the_cave");
			ghost = list.getPlayerByName("Ghost");
			assertFalse(ghost.isSpectator(), "released when the runner made it out");
			assertEquals(Host.HOST.player().level(), ghost.level());
		} finally {
			ItbConfig.DEATH_SPECTATE.set(was);
			// Removing the ghost matters because its fixed name and UUID would otherwise still be
			// listed when the next test runs.
			list.remove(list.getPlayerByName("Ghost"));
		}
	}
}
