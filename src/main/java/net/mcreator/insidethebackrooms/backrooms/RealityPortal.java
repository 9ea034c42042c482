package net.mcreator.insidethebackrooms.backrooms;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsEnding;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;

/**
 * MEG REALITY PORTAL: sixteen subsystem terminals, each brought online by running the right
 * program on it. With all sixteen online the portal is powered; using it opens the field, and
 * stepping through is the escape. Held open too long, the field trips ({@link PortalUnrest}) and
 * drops a few terminals, which have to be restored.
 *
 * <p>Online terminals are kept per player in {@link ItbPlayerData#portalTerms} as
 * {@code "sub|x|y|z"}.</p>
 */
public final class RealityPortal {
	/** Subsystem key -> the program that brings it online. */
	public static final Map<String, String> PROGRAMS = Map.of(
			"power", "reroute_power.exe",
			"anchor", "lock_anchor.exe",
			"beam", "align_beam.exe",
			"capacitor", "charge_capacitors.exe",
			"coolant", "prime_coolant.exe",
			"field", "tune_field.exe",
			"shield", "raise_shield.exe",
			"vacuum", "seal_vacuum.exe");
	public static final int TERMINALS = 16;
	/** Terminals a trip knocks offline. */
	private static final int TRIP_LOSS = 4;

	/** Players whose field tripped and is not yet restored. */
	private static final Set<UUID> TRIPPED = new HashSet<>();
	/** Players who opened the portal on this visit. */
	private static final Set<UUID> OPEN = new HashSet<>();

	private RealityPortal() {
	}

	/**
	 * e.g. "power|10|64|-3".
	 */
	private static String key(String sub, BlockPos pos) {
		return sub + "|" + pos.getX() + "|" + pos.getY() + "|" + pos.getZ();
	}

	private static boolean here(ServerPlayer player) {
		return BackroomsLevel.byDimension(player.level().dimension()) == BackroomsLevel.MEG_REALITY_PORTAL;
	}

	private static void sound(ServerPlayer player, BlockPos pos, String name, float volume) {
		if (ItbSounds.has(name))
			player.level().playSound(null, pos, ItbSounds.get(name), SoundSource.BLOCKS, volume, 1f);
	}

	/** A terminal: opens its console with "sub|done|count". */
	public static void terminal(ServerPlayer player, BlockPos pos, String sub) {
		ItbPlayerData d = ItbPlayerData.of(player);
		sound(player, pos, "portal.terminal", 0.7f);
		boolean done = d.portalTerms.contains(key(sub, pos));
		// The count is capped at TERMINALS for display.
		ItbNetwork.screen(player, "portal_terminal", pos, sub + "|" + (done ? "1" : "0") + "|" + Math.min(TERMINALS, d.portalTerms.size()));
	}

	/** The console finished running {@code program} on the terminal at {@code pos}. */
	public static void run(ServerPlayer player, BlockPos pos, String program) {
		// Ignored outside the plant or more than eight blocks (64 squared) from the terminal.
		if (!here(player) || player.blockPosition().distSqr(pos) > 64)
			return;
		String sub = null;
		// The programs are all different, so at most one subsystem matches.
		for (Map.Entry<String, String> e : PROGRAMS.entrySet())
			if (e.getValue().equals(program))
				sub = e.getKey();
		ItbPlayerData d = ItbPlayerData.of(player);
		// Only the terminal's own program counts: its block must be a terminal for that subsystem.
		if (sub == null || !isTerminal(player.level(), pos, sub)) {
			sound(player, pos, "portal.denied", 0.8f);
			return;
		}
		// Already online: no sound, no message, no sync.
		if (!d.portalTerms.add(key(sub, pos)))
			return;
		sound(player, pos, "portal.online", 0.8f);
		int count = d.portalTerms.size();
		// Restoring after a trip (12 back to 16) reaches here again; TRIPPED tells a restore from
		// the first ready.
		if (count >= TERMINALS) {
			sound(player, player.blockPosition(), "portal.ready", 1f);
			if (TRIPPED.remove(player.getUUID())) {
				ItbNetwork.cue(player, "voice:portal.voice_restored", 0);
				PortalUnrest.restored(player);
			} else {
				ItbNetwork.cue(player, "voice:portal.voice_ready", 0);
			}
			Tasks.complete(player, BackroomsLevel.MEG_REALITY_PORTAL);
		} else {
			player.sendOverlayMessage(Component.translatable("gui.insidethebackrooms.portal.systems", count, TERMINALS)
					.withStyle(ChatFormatting.GREEN));
		}
		sync(player);
	}

	private static boolean isTerminal(ServerLevel level, BlockPos pos, String sub) {
		return level.getBlockState(pos).getBlock() instanceof net.mcreator.insidethebackrooms.block.ItbInteractiveBlock b
				&& "terminal".equals(b.action()) && sub.equals(b.arg());
	}

	public static boolean powered(ServerPlayer player) {
		// Tripped counts as unpowered even if all sixteen are online.
		return ItbPlayerData.of(player).portalTerms.size() >= TERMINALS && !tripped(player);
	}

	public static boolean tripped(ServerPlayer player) {
		return TRIPPED.contains(player.getUUID());
	}

	/** The field collapses: the portal closes and a few terminals drop offline. */
	public static void trip(ServerPlayer player) {
		ItbPlayerData d = ItbPlayerData.of(player);
		TRIPPED.add(player.getUUID());
		OPEN.remove(player.getUUID());
		java.util.List<String> online = new java.util.ArrayList<>(d.portalTerms);
		// shuffle takes a java.util.Random, seeded here from the player's random.
		java.util.Collections.shuffle(online, new java.util.Random(player.getRandom().nextLong()));
		// Removes up to four, fewer if fewer are online; the copy keeps the set from being changed
		// while it is iterated.
		online.stream().limit(TRIP_LOSS).forEach(d.portalTerms::remove);
		ItbNetwork.cue(player, "voice:portal.voice_tripped", 0);
		ItbNetwork.cue(player, "shake", 30);
		ItbNetwork.cue(player, "flicker", 60);
		sound(player, player.blockPosition(), "portal.alarm", 1f);
		player.sendSystemMessage(Component.translatable("message.insidethebackrooms.portal_tripped").withStyle(ChatFormatting.RED));
		sync(player);
	}

	/** The portal itself: opens the field when powered, and stepping through escapes. */
	public static void use(ServerPlayer player, BlockPos pos) {
		if (!powered(player)) {
			sound(player, pos, "portal.denied", 1f);
			player.sendOverlayMessage(Component.translatable("gui.insidethebackrooms.portal.systems",
					Math.min(TERMINALS, ItbPlayerData.of(player).portalTerms.size()), TERMINALS).withStyle(ChatFormatting.RED));
			return;
		}
		// The first use opens the field; using it again while open is the escape.
		if (OPEN.add(player.getUUID())) {
			sound(player, pos, "portal.activate", 1.2f);
			ItbNetwork.cue(player, "voice:portal.voice_open", 0);
			ItbNetwork.fxAt(player.level(), "portal_open", pos.getX() + 0.5, pos.getY() + 1.0, pos.getZ() + 0.5, 0);
			sync(player);
			return;
		}
		OPEN.remove(player.getUUID());
		Endings.trigger(player, BackroomsEnding.ESCAPED_THE_BACKROOMS);
	}

	/** "portal:count|state", state 0 booting, 1 ready, 2 open. */
	public static void sync(ServerPlayer player) {
		int count = Math.min(TERMINALS, ItbPlayerData.of(player).portalTerms.size());
		// A tripped portal reports 0, booting.
		int state = !powered(player) ? 0 : OPEN.contains(player.getUUID()) ? 2 : 1;
		ItbNetwork.cue(player, "portal:" + count + "|" + state, 0);
	}

	public static void arrive(ServerPlayer player) {
		// Each visit starts with the field closed.
		OPEN.remove(player.getUUID());
		PortalUnrest.arrive(player);
		sync(player);
	}
}
