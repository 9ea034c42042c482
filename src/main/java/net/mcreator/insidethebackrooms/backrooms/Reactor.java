package net.mcreator.insidethebackrooms.backrooms;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.ServerTickEvent;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;

/**
 * NUCLEAR POWER PLANT: the reactor consoles. Using one starts a SCRAM: the alarm sounds and the
 * plant lights flicker ({@code npp_scram}) for {@link #SCRAM_TICKS}, then the reactor shuts down
 * with a blackout ({@code npp_shutdown}). Each console counts once per player; shutting down
 * {@link BackroomsLevel#taskCount} of them completes the plant's task.
 */
@EventBusSubscriber
public final class Reactor {
	/**
	 * 160 ticks, eight seconds.
	 */
	public static final int SCRAM_TICKS = 20 * 8;
	/**
	 * Prefix of the keys kept in used, e.g. "reactor|10|64|-3"; done counts entries with it.
	 */
	private static final String USED = "reactor|";

	/**
	 * due is the level's game time at which the shutdown happens.
	 */
	private record Scram(UUID player, ServerLevel level, BlockPos pos, long due) {}

	/**
	 * At most one SCRAM per player at a time.
	 */
	private static final Map<UUID, Scram> RUNNING = new HashMap<>();

	private Reactor() {
	}

	private static String key(BlockPos pos) {
		return USED + pos.getX() + "|" + pos.getY() + "|" + pos.getZ();
	}

	/** Consoles this player has shut down in the current run. */
	public static int done(ServerPlayer player) {
		return (int) ItbPlayerData.of(player).used.stream().filter(s -> s.startsWith(USED)).count();
	}

	public static void use(ServerPlayer player, BlockPos pos) {
		ServerLevel level = player.level();
		ItbPlayerData d = ItbPlayerData.of(player);
		// A console used while one SCRAM runs is ignored.
		if (RUNNING.containsKey(player.getUUID()))
			return;
		// This player already shut this console down; only the progress is shown.
		if (d.used.contains(key(pos))) {
			player.sendOverlayMessage(Component.translatable("message.insidethebackrooms.reactor_done", done(player),
					BackroomsLevel.NUCLEAR_POWER_PLANT.taskCount).withStyle(ChatFormatting.GRAY));
			return;
		}
		RUNNING.put(player.getUUID(), new Scram(player.getUUID(), level, pos.immutable(), level.getGameTime() + SCRAM_TICKS));
		play(level, pos, "reactor.scram", 1.2f);
		play(level, pos, "reactor.alarm", 1.0f);
		// Every plant light flickers for everyone in the plant.
		for (ServerPlayer p : level.players())
			ItbNetwork.cue(p, "npp_scram", SCRAM_TICKS);
		player.sendOverlayMessage(Component.translatable("message.insidethebackrooms.reactor_scram").withStyle(ChatFormatting.RED));
	}

	private static void play(ServerLevel level, BlockPos pos, String name, float volume) {
		if (ItbSounds.has(name))
			level.playSound(null, pos, ItbSounds.get(name), SoundSource.BLOCKS, volume, 1f);
	}

	@SubscribeEvent
	public static void onServerTick(ServerTickEvent.Post event) {
		if (RUNNING.isEmpty())
			return;
		MinecraftServer server = event.getServer();
		for (Iterator<Scram> it = RUNNING.values().iterator(); it.hasNext(); ) {
			Scram s = it.next();
			ServerPlayer player = server.getPlayerList().getPlayer(s.player());
			// A player who left or changed level loses the SCRAM; the console is not marked, so it
			// can be used again.
			if (player == null || player.level() != s.level()) {
				it.remove();
				continue;
			}
			// The alarm repeats every two seconds while the rods drop.
			long left = s.due() - s.level().getGameTime();
			// Whenever the ticks left are a multiple of 40, i.e. every two seconds.
			if (left > 0) {
				if (left % 40 == 0)
					play(s.level(), s.pos(), "reactor.alarm", 1.0f);
				continue;
			}
			// Removed through the iterator so the map is not changed mid-loop.
			it.remove();
			shutdown(player, s);
		}
	}

	private static void shutdown(ServerPlayer player, Scram s) {
		ItbPlayerData d = ItbPlayerData.of(player);
		// The console counts only once the SCRAM has run its full time.
		d.used.add(key(s.pos()));
		play(s.level(), s.pos(), "reactor.shutdown", 1.2f);
		for (ServerPlayer p : s.level().players())
			ItbNetwork.cue(p, "npp_shutdown", 0);
		int done = done(player);
		int need = BackroomsLevel.NUCLEAR_POWER_PLANT.taskCount;
		if (done >= need)
			Tasks.complete(player, BackroomsLevel.NUCLEAR_POWER_PLANT);
		else
			player.sendOverlayMessage(Component.translatable("message.insidethebackrooms.reactor_done", done, need)
					.withStyle(ChatFormatting.GOLD));
	}
}
