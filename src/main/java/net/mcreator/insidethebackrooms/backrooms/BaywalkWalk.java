package net.mcreator.insidethebackrooms.backrooms;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsEnding;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.ServerStatsCounter;
import net.minecraft.stats.Stats;

/**
 * "A long day": walk 2000 blocks on the Baywalk level, counted from the arrival there.
 *
 * Server-measured (Stats.WALK + SPRINT + CROUCH); the progress is synced to the client (cue 'bay').
 */
@EventBusSubscriber
public final class BaywalkWalk {

	/** blocks to walk **/
	public static final int GOAL = 2000;

	private BaywalkWalk() {
	}

	/** centimetres walked across all movement stats **/
	private static int walkedCm(ServerPlayer player) {
		// Counts walking, sprinting and crouching only; other movement such as swimming or riding
		// does not count.
		ServerStatsCounter stats = player.getStats();
		return stats.getValue(Stats.CUSTOM.get(Stats.WALK_ONE_CM))
				+ stats.getValue(Stats.CUSTOM.get(Stats.SPRINT_ONE_CM))
				+ stats.getValue(Stats.CUSTOM.get(Stats.CROUCH_ONE_CM));
	}

	/** blocks walked since the baseline, 0 without one **/
	public static int walked(ServerPlayer player) {
		int start = ItbPlayerData.of(player).bayStart;
		// A negative baseline means none is set; the difference is clamped at 0 and divided by 100
		// to turn cm into whole blocks, so 250 cm give 2.
		return start < 0 ? 0 : Math.max(0, (walkedCm(player) - start) / 100);
	}

	/** arriving on the Baywalk sets the baseline **/
	@SubscribeEvent
	public static void onChangedDimension(net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerChangedDimensionEvent event) {
		// Each arrival resets the baseline, so progress from an earlier visit is dropped.
		if (event.getEntity() instanceof ServerPlayer player && event.getTo() == BackroomsLevel.BAYWALK.dimension)
			ItbPlayerData.of(player).bayStart = walkedCm(player);
	}

	/** once a second on the Baywalk: sync the progress, trigger the ending at the goal **/
	@SubscribeEvent
	public static void onPlayerTick(net.mcreator.insidethebackrooms.neo.neoforge.event.tick.PlayerTickEvent.Post event) {
		// Runs every 20 ticks, about once a second; spectators and dead players are skipped.
		if (!(event.getEntity() instanceof ServerPlayer player) || player.tickCount % 20 != 0 || !player.isAlive() || player.isSpectator())
			return;
		if (BackroomsLevel.byDimension(player.level().dimension()) != BackroomsLevel.BAYWALK)
			return;
		ItbPlayerData d = ItbPlayerData.of(player);
		if (d.bayStart < 0)
			// no baseline yet - walking counts from now on
			d.bayStart = walkedCm(player);
		int walked = walked(player);
		// The synced progress is capped at the goal of 2000.
		ItbNetwork.cue(player, "bay", Math.min(walked, GOAL));
		// Not triggered while an ending runs or a choice is open, so the ending is not started
		// twice.
		if (walked >= GOAL && !Endings.isEnding(player) && !Endings.awaitsChoice(player)) {
			Endings.trigger(player, BackroomsEnding.A_LONG_DAY);
			// the ending started - the baseline is cleared
			if (Endings.isEnding(player))
				d.bayStart = -1;
		}
	}
}
