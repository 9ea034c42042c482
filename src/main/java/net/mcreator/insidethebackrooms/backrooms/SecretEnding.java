package net.mcreator.insidethebackrooms.backrooms;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.PlayerTickEvent;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.phys.Vec3;

/**
 * The secret ending, played from the computer in the M.E.G. Hub Base.
 *
 * Server side, this class decides when the playback starts, keeps the player
 * parked in the room for its duration, and cancels damage while it runs. The
 * computer does nothing until the player's lore thread is done.
 */
@EventBusSubscriber
public final class SecretEnding {
	private SecretEnding() {
	}

	public static final String KEY = "one_and_the_same";

	/** The computer, and where the player stands during playback. */
	public static final BlockPos COMPUTER = MegHubBase.ORIGIN.offset(18, 1, 18);
	/**
	 * The player is placed 2 blocks east of the computer's block, on the block centre.
	 */
	public static final Vec3 STAND = new Vec3(COMPUTER.getX() + 2.5, COMPUTER.getY(), COMPUTER.getZ() + 0.5);

	/** UUID -> game tick the playback started. Presence = mid-film. */
	private static final Map<UUID, Long> RUNNING = new HashMap<>();

	/** The last state cue sent, so we only resend when it changes. */
	private static final Map<UUID, Integer> TOLD = new HashMap<>();

	/** Is this player mid-film. */
	public static boolean running(ServerPlayer player) {
		// The map holds entries only while playback runs. finish, the timeout, leaving the hub,
		// logout and the reset command all remove them.
		return RUNNING.containsKey(player.getUUID());
	}

	public static boolean reached(ServerPlayer player) {
		return ItbPlayerData.of(player).endingsDone.contains(KEY);
	}

	private static boolean inRoom(ServerPlayer player) {
		// The 14-block radius is measured from the computer's centre and compared as a squared
		// distance, 196.
		return BackroomsLevel.byDimension(player.level().dimension()) == BackroomsLevel.MEG_HUB_BASE
				&& player.isAlive() && !player.isSpectator()
				&& player.distanceToSqr(Vec3.atCenterOf(COMPUTER)) < 14 * 14;
	}

	/** 0 = no lead, 1 = armed (Lore done), 2 = reached. */
	private static int state(ServerPlayer player) {
		return reached(player) ? 2 : Lore.threadDone(player) ? 1 : 0;
	}

	/** Cue the client that the ending is armed; cheap to re-run. */
	public static void arm(ServerPlayer player) {
		if (reached(player) || running(player))
			return;
		ItbNetwork.cue(player, "secret:arm", 0);
	}

	/** Start the playback if the player is in the room and the lore thread is done. */
	public static void begin(ServerPlayer player) {
		// Re-entry while the film runs is ignored, so the start tick is not reset by a second use.
		if (running(player) || !inRoom(player) || !Lore.threadDone(player)
				|| LevelTransitions.isTravelling(player))
			return;
		RUNNING.put(player.getUUID(), player.level().getGameTime());
		player.stopUsingItem();
		player.setDeltaMovement(Vec3.ZERO);
		// The cue tells the client whether this is a replay of an ending already reached.
		ItbNetwork.cue(player, "secret:begin", reached(player) ? 1 : 0);
	}

	/** Park the player at the stand spot while the film plays. */
	public static void stage(ServerPlayer player) {
		if (!running(player) || BackroomsLevel.byDimension(player.level().dimension()) != BackroomsLevel.MEG_HUB_BASE)
			return;
		// Teleporting with an empty relative set places the player at absolute coordinates, facing
		// yaw 90 and pitch 6.
		player.teleportTo(player.level(), STAND.x, STAND.y, STAND.z, Set.of(), 90f, 6f, false);
		player.setDeltaMovement(Vec3.ZERO);
	}

	/** Ends the playback and records the ending. */
	public static void finish(ServerPlayer player) {
		// Only a run that was actually playing is recorded, so a stray finish cue does nothing.
		if (RUNNING.remove(player.getUUID()) == null)
			return;
		// Set.add returns false on a replay, so the chat message appears only the first time. The
		// advancement is awarded every time.
		boolean first = ItbPlayerData.of(player).endingsDone.add(KEY);
		LevelAdvancements.award(player, "ending/" + KEY);
		if (first)
			player.sendSystemMessage(Component.translatable("message.insidethebackrooms.secret_reached")
					.withStyle(ChatFormatting.RED));
		tell(player);
	}

	/** Using the computer: starts the film once the lore thread is done. */
	public static boolean use(ServerPlayer player) {
		if (!Lore.threadDone(player))
			return false;
		begin(player);
		return true;
	}

	private static void tell(ServerPlayer player) {
		int state = state(player);
		// The state is only resent when it changes. TOLD is dropped outside the hub, so the state
		// is always re-cued on the next entry.
		Integer told = TOLD.put(player.getUUID(), state);
		if (told == null || told != state)
			ItbNetwork.cue(player, "secret:state", state);
	}

	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		if (!(event.getEntity() instanceof ServerPlayer player) || player.tickCount % 20 != 0)
			return;
		if (BackroomsLevel.byDimension(player.level().dimension()) != BackroomsLevel.MEG_HUB_BASE)
			TOLD.remove(player.getUUID());
		else
			tell(player);

		// Housekeeping: drop a run that timed out or left the hub so it can't freeze anyone.
		Long since = RUNNING.get(player.getUUID());
		// Twelve minutes (20 × 60 × 12 ticks) is the longest a run may last before it is dropped
		// as stale.
		if (since != null && (player.level().getGameTime() - since > 20 * 60 * 12
				|| BackroomsLevel.byDimension(player.level().dimension()) != BackroomsLevel.MEG_HUB_BASE))
			RUNNING.remove(player.getUUID());
	}

	/** No damage reaches a player during the film unless it bypasses invulnerability. */
	@SubscribeEvent
	public static void onDamage(LivingIncomingDamageEvent event) {
		if (event.getEntity() instanceof ServerPlayer player && running(player)
				&& !event.getSource().is(DamageTypeTags.BYPASSES_INVULNERABILITY))
			event.setCanceled(true);
	}

	@SubscribeEvent
	public static void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
		RUNNING.remove(event.getEntity().getUUID());
		TOLD.remove(event.getEntity().getUUID());
	}

	/** Debug hook: play | film | finale | credits | reset. */
	public static String debug(ServerPlayer player, String what) {
		ItbPlayerData d = ItbPlayerData.of(player);
		switch (what) {
			case "play" -> {
				for (LoreNotes.Note note : LoreNotes.ALL) {
					if (note.key()) {
						d.loreFound.add(note.id());
						d.lorePinned.add(note.id());
					}
				}
				begin(player);
				return running(player) ? "playing" : "not in the planning room of the M.E.G. Hub Base";
			}
			case "film", "finale", "credits" -> {
				if (!inRoom(player))
					return "not in the planning room of the M.E.G. Hub Base";
				// This starts the run directly, without the lore check or the travel check that
				// begin applies.
				RUNNING.put(player.getUUID(), player.level().getGameTime());
				stage(player);
				ItbNetwork.cue(player, "secret:" + what, 0);
				return "playing from the " + what;
			}
			case "reset" -> {
				d.endingsDone.remove(KEY);
				RUNNING.remove(player.getUUID());
				tell(player);
				return "the secret ending is not reached any more";
			}
			default -> {
				return "state " + state(player) + (running(player) ? ", running" : "")
						+ "  (play | film | finale | credits | reset)";
			}
		}
	}
}
