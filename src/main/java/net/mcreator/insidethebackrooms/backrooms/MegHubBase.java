package net.mcreator.insidethebackrooms.backrooms;

import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsEnding;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;

/**
 * THE HUB'S BASEMENT ({@link BackroomsLevel#MEG_HUB_BASE}), reached through a door in the hub.
 *
 * <p>The door opens once every ending has been reached; endings already granted as
 * {@code ending/...} advancements are taken over into the player's data. The computer
 * inside tries the {@linkplain SecretEnding secret ending} first.
 */
@EventBusSubscriber
public final class MegHubBase {

	private MegHubBase() {
	}

	/** The room grid's origin. */
	public static final BlockPos ORIGIN = new BlockPos(0, 40, 0);
	/**
	 * The arrival point, 14 east, 1 up and 4 south of the room grid's origin.
	 */
	private static final BlockPos ARRIVE = ORIGIN.offset(14, 1, 4);

	// --- the tally, from the advancements you already wear -----------------

	/** Copies endings granted as {@code ending/...} advancements into the player's ending record. */
	private static void takeOver(ServerPlayer player) {
		// This only adds entries, so endings already in the record are never removed by it.
		ItbPlayerData d = ItbPlayerData.of(player);
		for (BackroomsEnding e : BackroomsEnding.values())
			if (!d.endingsDone.contains(e.key) && LevelAdvancements.has(player, "ending/" + e.key))
				d.endingsDone.add(e.key);
	}

	public static int total() {
		return BackroomsEnding.values().length;
	}

	/** Your distinct endings so far. */
	public static int reached(ServerPlayer player) {
		// Advancements are read in on every count, so one granted outside record() still counts.
		takeOver(player);
		ItbPlayerData d = ItbPlayerData.of(player);
		int n = 0;
		// Only keys of current endings are counted, so stale keys in the record can't unlock the
		// door.
		for (BackroomsEnding e : BackroomsEnding.values())
			if (d.endingsDone.contains(e.key))
				n++;
		return n;
	}

	public static boolean unlocked(ServerPlayer player) {
		return reached(player) >= total();
	}

	/** Records an ending, and awards the all-endings advancement once every one is reached. */
	public static void record(ServerPlayer player, BackroomsEnding ending) {
		ItbPlayerData.of(player).endingsDone.add(ending.key);
		// The check runs on every ending recorded after all are reached, so the all-endings award
		// is repeated.
		if (unlocked(player))
			LevelAdvancements.award(player, "ending/all_endings");
	}

	/** One chat line the first time you are back in the hub with every ending reached. */
	private static void tell(ServerPlayer player) {
		ItbPlayerData d = ItbPlayerData.of(player);
		// The flag makes the message and sound play only the first time the hub is reached with
		// every ending done.
		if (!d.hubBaseTold && unlocked(player)) {
			d.hubBaseTold = true;
			player.sendSystemMessage(Component.translatable("message.insidethebackrooms.hub_base_unlocked")
					.withStyle(ChatFormatting.GOLD));
			player.level().playSound(null, player.blockPosition(), ItbSounds.get("door.steel_open"),
					SoundSource.BLOCKS, 0.6F, 0.8F);
		}
	}

	/** Takes over ending advancements on login. */
	@SubscribeEvent
	public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
		if (event.getEntity() instanceof ServerPlayer p)
			takeOver(p);
	}

	// --- mechanic commands -----------

	/** The door. {@code in} descends (locked until every ending is reached) and records the door; anything else returns. */
	public static void door(ServerPlayer player, BlockPos pos, String arg) {
		ServerLevel level = player.level();
		// A second door use during a scheduled transition is ignored, so the player is not
		// scheduled twice.
		if (LevelTransitions.isTravelling(player))
			return; // already on the way
		if ("in".equals(arg)) {
			int reached = reached(player);
			if (reached < total()) {
				player.sendOverlayMessage(Component.translatable("message.insidethebackrooms.hub_base_locked")
						.withStyle(ChatFormatting.GOLD));
				player.sendSystemMessage(Component.translatable("message.insidethebackrooms.hub_base_progress",
						reached, total()).withStyle(ChatFormatting.GRAY));
				level.playSound(null, pos, ItbSounds.get("door.locked"), SoundSource.BLOCKS, 0.9F, 0.85F);
				return;
			}
			// remembered for the way back
			ItbPlayerData.of(player).hubDoor = pos.getX() + "|" + pos.getY() + "|" + pos.getZ();
		}
		BackroomsLevel target = "in".equals(arg) ? BackroomsLevel.MEG_HUB_BASE : BackroomsLevel.THE_HUB;
		BackroomsLevel from = "in".equals(arg) ? BackroomsLevel.THE_HUB : BackroomsLevel.MEG_HUB_BASE;
		level.playSound(null, pos, ItbSounds.get("door.steel_open"), SoundSource.BLOCKS, 1.0F, 0.9F);
		// The transition is scheduled 20 ticks, one second, after the door sound.
		LevelTransitions.schedule(List.of(player), player, target, null, from, 20);
	}

	/** The arrival spot in the basement, or the nearest safe spot around it. */
	public static BlockPos landing(ServerLevel dest) {
		// The chunk is loaded so the stand check reads real blocks.
		dest.getChunk(ARRIVE.getX() >> 4, ARRIVE.getZ() >> 4);
		if (SafeSpot.canStand(dest, ARRIVE))
			return ARRIVE;
		// The fallback searches near ARRIVE; if nothing is found the player still lands on ARRIVE.
		BlockPos q = SafeSpot.find(dest, ARRIVE.getX(), ARRIVE.getY(), ARRIVE.getZ(), 4, 2);
		return q != null ? q : ARRIVE;
	}

	/** The return drop in front of the recorded hub door. Null if there is none. */
	@Nullable
	public static BlockPos returnSpot(ServerPlayer player, ServerLevel hub) {
		if (BackroomsLevel.byDimension(player.level().dimension()) != BackroomsLevel.MEG_HUB_BASE)
			return null; // not coming out of the basement
		// An empty or malformed record gives a count other than three, which means there is no
		// return spot.
		String[] s = ItbPlayerData.of(player).hubDoor.split("\\|");
		if (s.length != 3)
			return null;
		try {
			BlockPos door = new BlockPos(Integer.parseInt(s[0]), Integer.parseInt(s[1]), Integer.parseInt(s[2]));
			// two blocks south of the saved door
			BlockPos p = door.south(2);
			hub.getChunk(p.getX() >> 4, p.getZ() >> 4);
			// May still be null when no safe spot is found near the door.
			return SafeSpot.canStand(hub, p) ? p : SafeSpot.find(hub, p.getX(), p.getY(), p.getZ(), 4, 2);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	public static void arrive(ServerPlayer player, BackroomsLevel target) {
		if (target == BackroomsLevel.MEG_HUB_BASE) {
			// teleport in place to reset the rotation
			player.teleportTo(player.level(), player.getX(), player.getY(), player.getZ(), Set.of(), 0.0F, 0.0F, false);
			player.sendSystemMessage(Component.translatable("message.insidethebackrooms.hub_base_arrive")
					.withStyle(ChatFormatting.YELLOW));
		} else if (target == BackroomsLevel.THE_HUB) {
			tell(player);
		}
	}

	// --- the floor ----------------

	/** Reads a board through {@link Lore#board}. */
	public static void board(ServerPlayer player, BlockPos pos) {
		Lore.board(player, pos);
	}

	/**
	 * The computer. The secret ending is tried first; otherwise it reports how many keys
	 * are pinned: none, some, or all of them.
	 */
	public static void computer(ServerPlayer player, BlockPos pos) {
		// Keys are read before the secret ending is tried, so the count reflects the state before
		// any change it makes.
		int keys = Lore.keysPinned(player);
		if (SecretEnding.use(player))
			return;
		if (keys <= 0)
			player.sendOverlayMessage(Component.translatable("message.insidethebackrooms.hub_computer_dead")
					.withStyle(ChatFormatting.GRAY));
		else if (keys < LoreNotes.KEYS)
			player.sendOverlayMessage(Component.translatable("message.insidethebackrooms.hub_computer_wait",
					keys, LoreNotes.KEYS).withStyle(ChatFormatting.GRAY));
		else
			player.sendOverlayMessage(Component.translatable("message.insidethebackrooms.hub_computer_ready")
					.withStyle(ChatFormatting.GREEN));
		// The button sounds higher once every key is pinned.
		player.level().playSound(null, pos, ItbSounds.get("device.button"), SoundSource.BLOCKS, 0.7F,
				keys >= LoreNotes.KEYS ? 1.1F : 0.8F);
	}

}
