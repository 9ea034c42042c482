package net.mcreator.insidethebackrooms.backrooms;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingDeathEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.network.PacketDistributor;
import net.mcreator.insidethebackrooms.network.PlayPlayerAnimationMessage;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

/**
 * Player emotes: the eight dance animations in {@link #IDS}.
 *
 * <p>The server remembers who is dancing (synced to late trackers) and stops the
 * emote on death; on the client the {@code OverrideCurrentAnimation} persistent
 * data tags are set to play the animation.
 */
@EventBusSubscriber
public final class Emotes {
	/** Animation ids of the emotes, in menu order. */
	public static final String[] IDS = {"insidethebackrooms:Loser dance", "insidethebackrooms:???",
			"insidethebackrooms:disco_fever", "insidethebackrooms:robot", "insidethebackrooms:floss",
			"insidethebackrooms:chicken_dance", "insidethebackrooms:raise_the_roof", "insidethebackrooms:backrooms_shuffle"};
	/** Short names of the emotes, in the same order as {@link #IDS}. */
	public static final String[] NAMES = {"loser_dance", "mystery", "disco", "robot", "floss", "chicken", "raise_roof", "shuffle"};
	/** Slot meaning "stop dancing". */
	public static final int STOP = -1;

	/** Who is currently dancing, and to what (server-side memory; synced to new trackers). */
	private static final Map<UUID, String> DANCING = new HashMap<>();

	private Emotes() {
	}

	/** Whether {@code animation} is the id of one of the emotes. */
	public static boolean isEmote(String animation) {
		for (String id : IDS) {
			if (id.equals(animation))
				return true;
		}
		return false;
	}

	/** Plays emote {@code slot}, or stops the current one for {@link #STOP}. */
	public static void play(Player player, int slot) {
		if (slot == STOP) {
			if (player instanceof ServerPlayer sp)
				stop(sp);
			return;
		}
		// Slots other than STOP outside 0 to 7 are ignored.
		if (slot < 0 || slot >= IDS.length)
			return;
		String id = IDS[slot];
		// The client only sets the local animation tags; the server records the dance and sends it
		// to everyone in the dimension.
		if (player.level().isClientSide()) {
			CompoundTag data = player.getPersistentData();
			data.putString("PlayerCurrentAnimation", id);
			data.putBoolean("OverrideCurrentAnimation", true);
			data.putBoolean("FirstPersonAnimation", true);
		} else {
			DANCING.put(player.getUUID(), id);
			PacketDistributor.sendToPlayersInDimension((ServerLevel) player.level(),
					new PlayPlayerAnimationMessage(player.getId(), id, true, true));
		}
		player.closeContainer();
	}

	/** Stops {@code player}'s emote, if they are dancing. */
	public static void stop(ServerPlayer player) {
		// A packet with an empty id is sent only if the player was recorded as dancing.
		if (DANCING.remove(player.getUUID()) != null) {
			PacketDistributor.sendToPlayersInDimension(player.level(),
					new PlayPlayerAnimationMessage(player.getId(), "", false, false));
		}
	}

	/** Late trackers see dancers already mid-performance. */
	@SubscribeEvent
	public static void onStartTracking(PlayerEvent.StartTracking event) {
		// A dancer already mid-emote is shown to each new watcher, sent only to that watcher.
		if (event.getTarget() instanceof ServerPlayer dancer && event.getEntity() instanceof ServerPlayer watcher) {
			String id = DANCING.get(dancer.getUUID());
			if (id != null)
				PacketDistributor.sendToPlayer(watcher,
						new PlayPlayerAnimationMessage(dancer.getId(), id, true, false));
		}
	}

	/** Forgets the emote when the player changes dimension. */
	@SubscribeEvent
	public static void onChangeDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
		// Only the record is dropped on a dimension change; no stop message is sent.
		DANCING.remove(event.getEntity().getUUID());
	}

	/** Stops the emote on death. */
	@SubscribeEvent
	public static void onDeath(LivingDeathEvent event) {
		if (event.getEntity() instanceof ServerPlayer player)
			stop(player);
	}

	@SubscribeEvent
	public static void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
		DANCING.remove(event.getEntity().getUUID());
	}
}
