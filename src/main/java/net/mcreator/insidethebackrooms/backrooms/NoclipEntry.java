/*
 * Tracks a player's streak of in-wall suffocation hits in the Overworld within their persistent
 * data, and once the streak reaches the configured count, cancels that hit and sends them to the
 * Backrooms.
 */
package net.mcreator.insidethebackrooms.backrooms;

import net.mcreator.insidethebackrooms.ItbConfig;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.level.Level;

/** Suffocating in an Overworld wall enough times, each hit within 30 ticks of the
 *  last, noclips the player into the Backrooms, when enabled in the config. */
@EventBusSubscriber
public class NoclipEntry {
	private static final String TAG = "ItbNoclip";

	@SubscribeEvent
	public static void onDamage(LivingIncomingDamageEvent event) {
		if (!(event.getEntity() instanceof ServerPlayer player) || !event.getSource().is(DamageTypes.IN_WALL)) return;
		if (player.level().dimension() != Level.OVERWORLD || !ItbConfig.OVERWORLD_NOCLIP.get() || LevelTransitions.isTravelling(player)) return;

		long now = player.level().getGameTime();
		CompoundTag tag = player.getPersistentData().getCompoundOrEmpty(TAG);
		// A gap under 30 ticks extends the streak, otherwise it restarts at 1; hits at ticks 100,
		// 120 and 160 count 1, 2, then 1.
		int hits = now - tag.getLongOr("Last", 0L) < 30 ? tag.getIntOr("Hits", 0) + 1 : 1;
		tag.putLong("Last", now);
		tag.putInt("Hits", hits);
		// Writing the tag back stores it even when it was newly created.
		player.getPersistentData().put(TAG, tag);
		if (hits >= ItbConfig.NOCLIP_HITS.get()) {
			// Clearing the streak makes any later noclip start counting from 1.
			player.getPersistentData().remove(TAG);
			// Cancelling spares the player the final hit's damage.
			event.setCanceled(true);
			LevelTransitions.travel(player, BackroomsLevel.BACKROOMS, null, null);
			/* The noclip ends in the fall into Level 0. */
			if (player.level().dimension() == BackroomsLevel.BACKROOMS.dimension)
				IntroFall.start(player);
		}
	}
}
