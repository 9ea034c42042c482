package net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.portal.TeleportTransition;

/**
 * Fired while the game picks where a dead player respawns; listeners may replace the
 * {@link TeleportTransition}. {@link #getEntity()} is the old player.
 */
public class PlayerRespawnPositionEvent extends PlayerEvent {
	/**
	 * Not final. A listener may replace it, and a later listener sees the replacement.
	 */
	private TeleportTransition teleportTransition;
	private final boolean fromEndFight;
	/** Whether the new player keeps the old player's respawn point, as the game does by default. */
	private boolean copyOriginalSpawnPosition = true;

	/**
	 * Takes a ServerPlayer, so getEntity is always a server player here, though typed as Player.
	 */
	public PlayerRespawnPositionEvent(ServerPlayer player, TeleportTransition teleportTransition, boolean fromEndFight) {
		super(player);
		this.teleportTransition = teleportTransition;
		this.fromEndFight = fromEndFight;
	}

	public TeleportTransition getTeleportTransition() {
		return teleportTransition;
	}

	public void setTeleportTransition(TeleportTransition teleportTransition) {
		this.teleportTransition = teleportTransition;
	}

	/** True when the player leaves the End through the exit portal rather than after dying. */
	public boolean isFromEndFight() {
		return fromEndFight;
	}

	public boolean copyOriginalSpawnPosition() {
		return copyOriginalSpawnPosition;
	}

	/**
	 * Set false to leave the new player without the old player's respawn point.
	 */
	public void setCopyOriginalSpawnPosition(boolean copyOriginalSpawnPosition) {
		this.copyOriginalSpawnPosition = copyOriginalSpawnPosition;
	}
}
