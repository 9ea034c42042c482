package net.mcreator.insidethebackrooms.backrooms;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.PlayerTickEvent;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;

/**
 * MEG REALITY PORTAL: while the portal is powered, the field grows
 * unstable. Random flickers, one sighting, a warning a minute before the
 * end, and then the portal trips.
 */
@EventBusSubscriber
public final class PortalUnrest {
	/** Ticks the field holds before the portal trips (six minutes). */
	private static final long HOLD = 20 * 360;
	/** Ticks between the warning and the trip (one minute). */
	private static final long WARN = 20 * 60;
	/** When the field came up, per player. */
	private static final java.util.Map<java.util.UUID, Long> SINCE = new java.util.HashMap<>();
	/**
	 * Players who have had the sighting; cleared only on arrival, so at most one per visit.
	 */
	private static final java.util.Set<java.util.UUID> SEEN = new java.util.HashSet<>();

	private PortalUnrest() {
	}

	/** A restore starts the clock over. */
	public static void restored(ServerPlayer player) {
		SINCE.put(player.getUUID(), player.level().getGameTime());
	}

	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		// checked once a second per player
		if (event.getEntity() instanceof ServerPlayer player && player.level() instanceof ServerLevel level
				&& player.tickCount % 20 == 11) {
			if (BackroomsLevel.byDimension(level.dimension()) == BackroomsLevel.MEG_REALITY_PORTAL && player.isAlive()
					&& !player.isSpectator() && RealityPortal.powered(player)) {
				long now = level.getGameTime();
				// The first powered check starts the clock if restored did not.
				long since = SINCE.computeIfAbsent(player.getUUID(), k -> now);
				long elapsed = now - since;
				// random flickers on the client, with a surge sound where one exists
				RandomSource random = player.getRandom();
				// About one chance in 28 per second, a flicker every half minute on average,
				// lasting 14 to 43 ticks.
				if (random.nextFloat() < 1f / 28f) {
					ItbNetwork.cue(player, "flicker", 14 + random.nextInt(30));
					if (net.mcreator.insidethebackrooms.init.ItbSounds.has("portal.surge"))
						level.playSound(null, player.blockPosition(),
								net.mcreator.insidethebackrooms.init.ItbSounds.get("portal.surge"),
								net.minecraft.sounds.SoundSource.AMBIENT, 0.8f, 0.9f + random.nextFloat() * 0.2f);
				}
				// No sighting before 1400 ticks, 200 past the first minute.
				if (elapsed > WARN + 200 && !SEEN.contains(player.getUUID())
						&& random.nextFloat() < 0.025f && UnknownDirector.start(player, UnknownDirector.Kind.SIGHTING))
					SEEN.add(player.getUUID());
				// A 20-tick window, since the check runs once a second and must hit it exactly
				// once, at 6000 ticks.
				if (elapsed >= HOLD - WARN && elapsed < HOLD - WARN + 20) {
					player.sendSystemMessage(Component
							.translatable("message.insidethebackrooms.portal_unstable", 60L)
							.withStyle(ChatFormatting.GOLD));
					ItbNetwork.cue(player, "voice:portal.voice_unstable", 0);
					if (net.mcreator.insidethebackrooms.init.ItbSounds.has("portal.alarm"))
						level.playSound(null, player.blockPosition(),
								net.mcreator.insidethebackrooms.init.ItbSounds.get("portal.alarm"),
								net.minecraft.sounds.SoundSource.AMBIENT, 1f, 1f);
				}
				if (elapsed >= HOLD) {
					SINCE.remove(player.getUUID());
					RealityPortal.trip(player);
				}
			} else if (!RealityPortal.tripped(player)) {
				SINCE.remove(player.getUUID());
			}
		}
	}

	// debug hooks: "power" brings the portal online, "warn" and "trip"
	// jump the clock, anything else reports the state
	public static String debug(ServerPlayer player, String what) {
		long now = player.level().getGameTime();
		switch (what) {
			case "power" -> {
				// fill the terms to sixteen, complete the task and start the field
				ItbPlayerData data = ItbPlayerData.of(player);
				// Adds "test|" entries until sixteen terms exist, however many were there.
				for (int i = 0; data.portalTerms.size() < 16; i++)
					data.portalTerms.add("test|" + i);
				Tasks.complete(player, BackroomsLevel.MEG_REALITY_PORTAL);
				RealityPortal.sync(player);
				SINCE.put(player.getUUID(), now);
				return "all sixteen online, the field up";
			}
			case "warn" -> {
				// Leaves the clock 25 ticks short of the warning, caught by the next second's
				// check.
				SINCE.put(player.getUUID(), now - HOLD + WARN + 25);
				return "the warning in a second";
			}
			case "trip" -> {
				SINCE.put(player.getUUID(), now - HOLD + 25);
				return "the collapse in a second";
			}
			default -> {
				Long since = SINCE.get(player.getUUID());
				return "powered " + RealityPortal.powered(player) + ", tripped " + RealityPortal.tripped(player)
						+ ", field up " + (since == null ? "-" : (now - since) / 20 + " s")
						+ ", seen him " + SEEN.contains(player.getUUID());
			}
		}
	}

	/** Arrival here resets the unrest. */
	public static void arrive(ServerPlayer player) {
		SEEN.remove(player.getUUID());
		SINCE.remove(player.getUUID());
	}
}
