package net.mcreator.insidethebackrooms.backrooms;

import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;

/**
 * A short grace after respawning in which nothing can hurt the player. Damage
 * is also ignored during an ending or a level transition.
 */
@EventBusSubscriber
public final class SpawnProtection {
	private SpawnProtection() {
	}

	public static final int TICKS = 20 * 15; // 15 seconds

	/** Arm the protection from the current game time. */
	public static void start(ServerPlayer player) {
		// The window is kept as an absolute game time, so it expires correctly even if the player
		// logs out and back in.
		ItbPlayerData.of(player).protectedUntil = player.level().getGameTime() + TICKS;
		ItbNetwork.cue(player, "protect", TICKS / 20);
	}

	public static boolean active(ServerPlayer player) {
		long until = ItbPlayerData.of(player).protectedUntil;
		// A value of 0 means protection was never started.
		return until > 0 && player.level().getGameTime() < until;
	}

	/** Spawn grace, an ending in progress, or a level transition. */
	public static boolean untouchable(ServerPlayer player) {
		return active(player) || Endings.isEnding(player) || LevelTransitions.isTravelling(player);
	}

	/** Eat all damage while untouchable. */
	@SubscribeEvent
	public static void onIncomingDamage(LivingIncomingDamageEvent event) {
		if (event.getEntity() instanceof ServerPlayer player && untouchable(player)
				&& !event.getSource().is(DamageTypeTags.BYPASSES_INVULNERABILITY))
			event.setCanceled(true);
	}

	/** Protects a respawned player, except after leaving the End or while a chase is watched. */
	@SubscribeEvent
	public static void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
		if (event.getEntity() instanceof ServerPlayer player
				&& !event.isEndConquered()
				&& ItbPlayerData.of(player).chaseWatch.isEmpty())
			start(player);
	}
}
