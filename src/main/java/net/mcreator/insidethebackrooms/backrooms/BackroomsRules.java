package net.mcreator.insidethebackrooms.backrooms;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;

/**
 * Rules for everything that happens inside the Backrooms, independent of what the player does.
 *
 * A survival player inside a Backrooms level is set to adventure mode; outside the Backrooms the
 * player gets survival back. The tag makes the switch exact: we only undo what we did.
 */
@EventBusSubscriber
public final class BackroomsRules {

	/**
	 * Persistent tag marking that adventure mode was set here, so a mode set by anyone else is
	 * left alone.
	 */
	private static final String SWITCHED = "ItbAdventure";

	private BackroomsRules() {
	}

	public static boolean inBackrooms(ServerPlayer player) {
		return BackroomsLevel.byDimension(player.level().dimension()) != null;
	}

	/** Backrooms -> adventure mode (once, tagged); leaving them -> back to survival, never to creative. */
	public static void enforceGameMode(ServerPlayer player) {
		// Only survival to adventure and back is touched; creative and spectator never change.
		GameType mode = player.gameMode.getGameModeForPlayer();
		if (inBackrooms(player)) {
			// only survival is switched, and tagged so that only our own switch is undone
			if (mode == GameType.SURVIVAL) {
				player.setGameMode(GameType.ADVENTURE);
				player.getPersistentData().putBoolean(SWITCHED, true);
			}
		} else if (mode == GameType.ADVENTURE && player.getPersistentData().getBooleanOr(SWITCHED, false)) {
			player.setGameMode(GameType.SURVIVAL);
			player.getPersistentData().remove(SWITCHED);
		}
	}

	// checked twice a second
	@SubscribeEvent
	public static void onPlayerTick(net.mcreator.insidethebackrooms.neo.neoforge.event.tick.PlayerTickEvent.Post event) {
		// Every 10 ticks, which is twice a second at 20 ticks a second; dead players are skipped.
		if (event.getEntity() instanceof ServerPlayer player && player.tickCount % 10 == 0 && player.isAlive()) {
			enforceGameMode(player);
		}
	}

	@SubscribeEvent
	public static void onChangedDimension(net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerChangedDimensionEvent event) {
		if (event.getEntity() instanceof ServerPlayer player) {
			enforceGameMode(player);
			// Every way in - commands, mods - counts as an entry too, unless one is already recorded.
			if (inBackrooms(player) && LevelTransitions.entryOf(player) == null) {
				LevelTransitions.markEntry(player, player.blockPosition());
			}
		}
	}

	/** Levels in which players cannot jump. **/
	private static final java.util.Set<BackroomsLevel> NO_JUMP = java.util.EnumSet.of(
			BackroomsLevel.AI_CENTER, BackroomsLevel.MEG_REALITY_PORTAL);

	@SubscribeEvent
	public static void onJump(net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingEvent.LivingJumpEvent event) {
		// Only players in survival or adventure are held to the rule.
		if (!(event.getEntity() instanceof net.minecraft.world.entity.player.Player player) || player.isCreative() || player.isSpectator())
			return;
		BackroomsLevel level = BackroomsLevel.byDimension(player.level().dimension());
		if (level != null && NO_JUMP.contains(level)) {
			// The jump is already under way - arrest the rise, keep the horizontal
			// movement. Creative and spectator are left alone.
			net.minecraft.world.phys.Vec3 v = player.getDeltaMovement();
			// Clamping only upward speed keeps falling speed and horizontal motion intact.
			player.setDeltaMovement(v.x, Math.min(v.y, 0D), v.z);
		}
	}

	/**
	 * Logging in: the game mode rule is applied right away.
	 */
	@SubscribeEvent
	public static void onLogin(net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerLoggedInEvent event) {
		if (event.getEntity() instanceof ServerPlayer player)
			enforceGameMode(player);
	}
}
