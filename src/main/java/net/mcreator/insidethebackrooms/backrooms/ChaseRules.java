package net.mcreator.insidethebackrooms.backrooms;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerRespawnPositionEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.PlayerTickEvent;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.game.ClientboundSetCameraPacket;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.portal.TeleportTransition;
import net.minecraft.world.phys.Vec3;

/**
 * Rules for leaving and dying in the chase levels (The Level Run and Run For
 * Your Life): players who die spectate the surviving runners and are released
 * when a runner escapes or nobody is left running. All bookkeeping lives in
 * {@link ItbPlayerData#chaseOrigin} (where the chase was entered from) and
 * {@link ItbPlayerData#chaseWatch} ("*" = the chase ended, a uuid = watching
 * one runner).
 */
@EventBusSubscriber
public final class ChaseRules {

	private ChaseRules() {
	}

	/** Whether the level is one of the chase levels. */
	public static boolean isChase(@Nullable BackroomsLevel level) {
		return level == BackroomsLevel.LEVEL_RUN || level == BackroomsLevel.RUN_FOR_YOUR_LIFE;
	}

	private static boolean inChase(ServerPlayer player) {
		return isChase(BackroomsLevel.byDimension(player.level().dimension()));
	}

	/** Whether the player is spectating a chase. */
	public static boolean isWatching(ServerPlayer player) {
		return !ItbPlayerData.of(player).chaseWatch.isEmpty();
	}

	@Nullable
	private static BackroomsLevel levelOf(String entry) {
		// An entry has the form "dimension|x|y|z". Any other field count is treated as no entry.
		String[] e = entry.split("\\|");
		if (e.length != 4)
			return null;
		Identifier id = Identifier.tryParse(e[0]);
		return id == null ? null : BackroomsLevel.byDimension(ResourceKey.create(Registries.DIMENSION, id));
	}

	@Nullable
	private static BlockPos posOf(String entry) {
		String[] e = entry.split("\\|");
		try {
			return e.length == 4 ? new BlockPos(Integer.parseInt(e[1]), Integer.parseInt(e[2]), Integer.parseInt(e[3])) : null;
		} catch (NumberFormatException ex) {
			return null;
		}
	}

	/** Records where a chase was entered from, and releases the watchers when a runner leaves it. */
	public static void arrive(ServerPlayer player, BackroomsLevel target, ServerLevel dest, BlockPos spot) {
		ItbPlayerData d = ItbPlayerData.of(player);
		if (isChase(target)) {
			if (d.chaseOrigin.isEmpty())
				d.chaseOrigin = d.lastEntry; // the first hop in, not a lap between the chase levels
			return;
		}
		if (!d.chaseOrigin.isEmpty()) {
			d.chaseOrigin = "";
			// the runner escaped: whoever was watching them comes along
			madeIt(player, dest, spot);
		}
	}

	private record Origin(BackroomsLevel level, @Nullable BlockPos pos) {
	}

	private static Origin originOf(ServerPlayer player, @Nullable BackroomsLevel diedIn) {
		String o = ItbPlayerData.of(player).chaseOrigin;
		BackroomsLevel level = levelOf(o);
		// An origin that names a chase level is never used as a destination, which avoids sending
		// players back into a chase.
		if (level != null && !isChase(level))
			return new Origin(level, posOf(o));
		// no usable origin: fall back by the level the player died in
		return new Origin(diedIn == BackroomsLevel.RUN_FOR_YOUR_LIFE ? BackroomsLevel.THE_CAVE : BackroomsLevel.THE_NEIGHBORHOOD, null);
	}

	/** Living runners in any chase level, excluding the dying, sorted by name. */
	private static List<ServerPlayer> runners(MinecraftServer server, @Nullable ServerPlayer except) {
		List<ServerPlayer> out = new ArrayList<>();
		for (ServerPlayer p : server.getPlayerList().getPlayers()) {
			if (p != except && p.isAlive() && !p.isSpectator() && !p.isCreative() && !Deaths.isDying(p) && inChase(p))
				out.add(p);
		}
		// Sorting by name gives every watcher the same order, so index-based switching and the HUD
		// "n of m" agree.
		out.sort(Comparator.comparing(p -> p.getGameProfile().name()));
		return out;
	}

	private static boolean isRunner(@Nullable ServerPlayer p) {
		return p != null && p.isAlive() && !p.isSpectator() && !p.isCreative() && !Deaths.isDying(p) && inChase(p);
	}

	@Nullable
	private static ServerPlayer watched(ServerPlayer watcher) {
		String w = ItbPlayerData.of(watcher).chaseWatch;
		if (w.isEmpty() || w.equals("*"))
			return null;
		try {
			return watcher.level().getServer().getPlayerList().getPlayer(UUID.fromString(w));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	private static List<ServerPlayer> watchers(MinecraftServer server) {
		List<ServerPlayer> out = new ArrayList<>();
		for (ServerPlayer p : server.getPlayerList().getPlayers()) {
			if (isWatching(p))
				out.add(p);
		}
		return out;
	}

	private static void watch(ServerPlayer spectator, ServerPlayer target) {
		ItbPlayerData.of(spectator).chaseWatch = target.getUUID().toString();
		if (spectator.isAlive() && spectator.isSpectator()) {
			spectator.setCamera(target);
			spectator.connection.send(new ClientboundSetCameraPacket(target));
		}
		sendHud(spectator, target);
	}

	private static void sendHud(ServerPlayer spectator, ServerPlayer target) {
		List<ServerPlayer> runners = runners(spectator.level().getServer(), null);
		int index = runners.indexOf(target);
		// The index is 1-based. A target missing from the list shows as 0.
		ItbNetwork.cue(spectator, "chase:" + target.getGameProfile().name() + "|" + (index + 1) + "|" + runners.size(), 1);
	}

	// ---- death --------------------------------------------------------------------

	/**
	 * A death in a chase level: the player watches the next runner, or, if
	 * nobody is left running, the chase ends for everyone.
	 */
	public static void onDeath(ServerPlayer player, BackroomsLevel here) {
		MinecraftServer server = player.level().getServer();
		ItbPlayerData d = ItbPlayerData.of(player);
		List<ServerPlayer> runners = runners(server, player);
		if (runners.isEmpty()) {
			// last one down: back to the origin. The spot is computed once so
			// every watcher shares it.
			Origin origin = originOf(player, here);
			ServerLevel level = server.getLevel(origin.level().dimension);
			// The spot is computed once for the last runner, so released spectators and later
			// respawners share one base.
			BlockPos base = origin.pos() == null && level != null ? LevelTransitions.arrivalFor(level, origin.level(), player) : origin.pos();
			LevelTransitions.respawnAt(player, origin.level(), base);
			// Watchers who are dead at this point get the shared origin and "*". Their respawn
			// then finds no runners and returns them to this same spot.
			String shared = level != null && base != null
					? level.dimension().identifier() + "|" + base.getX() + "|" + base.getY() + "|" + base.getZ() : "";
			d.chaseOrigin = "";
			d.chaseWatch = "";
			// living spectators are released beside the same spot; the rest
			// are marked to follow when they respawn
			int i = 1;
			for (ServerPlayer w : watchers(server)) {
				if (w == player)
					continue;
				if (w.isAlive() && w.isSpectator() && level != null && base != null)
					release(w, level, origin.level(), base, i++);
				else {
					ItbPlayerData.of(w).chaseOrigin = shared;
					ItbPlayerData.of(w).chaseWatch = "*";
				}
			}
			return;
		}
		// The dead player is excluded from this list, so the watched runner is always someone
		// else.
		ServerPlayer first = runners.get(0);
		d.chaseWatch = first.getUUID().toString();
		for (ServerPlayer w : watchers(server)) {
			if (w != player && player.getUUID().toString().equals(ItbPlayerData.of(w).chaseWatch))
				watch(w, runners.get(0)); // those watching the dead player move to the first runner
		}
	}

	/** Returns a spectator to survival play at a spot beside pos. */
	private static void release(ServerPlayer w, ServerLevel level, BackroomsLevel lvl, BlockPos pos, int i) {
		ItbPlayerData d = ItbPlayerData.of(w);
		d.chaseWatch = "";
		d.chaseOrigin = "";
		BlockPos spot = sideBySide(level, pos, i);
		// The camera is reset before the teleport and the game-mode change, so the client does not
		// keep following the runner.
		w.setCamera(w);
		w.teleportTo(level, spot.getX() + 0.5, spot.getY(), spot.getZ() + 0.5, Set.of(), w.getYRot(), 0, true);
		w.setGameMode(GameType.SURVIVAL);
		LevelTransitions.arrived(w, level, lvl, spot, null);
		LevelTitles.show(w, lvl);
		ItbNetwork.cue(w, "chase:", 0);
		SpawnProtection.start(w);
	}

	/** A standable spot i blocks beside pos, or pos itself when i is not positive or nothing is found. */
	private static BlockPos sideBySide(ServerLevel level, BlockPos pos, int i) {
		// i=0 is used when a lone watcher should land exactly on the origin.
		if (i <= 0)
			return pos;
		// try the four neighbours i blocks away
		for (BlockPos p : new BlockPos[] {pos.offset(i, 0, 0), pos.offset(-i, 0, 0), pos.offset(0, 0, i), pos.offset(0, 0, -i)}) {
			if (SafeSpot.canStand(level, p))
				return p;
		}
		// otherwise search around the first neighbour
		BlockPos p = SafeSpot.find(level, pos.getX() + i, pos.getY(), pos.getZ(), 3, 2);
		return p != null ? p : pos;
	}

	/**
	 * A runner escaped (see {@link #arrive}): the spectators watching them are
	 * released beside them.
	 */
	private static void madeIt(ServerPlayer runner, ServerLevel level, BlockPos spot) {
		BackroomsLevel lvl = BackroomsLevel.byDimension(level.dimension());
		if (lvl == null)
			return;
		int i = 1;
		for (ServerPlayer w : watchers(level.getServer())) {
			if (w.isAlive() && w.isSpectator() && runner.getUUID().toString().equals(ItbPlayerData.of(w).chaseWatch))
				release(w, level, lvl, spot, i++);
		}
	}

	// ---- respawn ------------------------------------------------------------------

	/**
	 * Picks the respawn position of a player who died in a chase. Returns true
	 * when they respawn at a runner to watch them.
	 */
	public static boolean respawnPosition(PlayerRespawnPositionEvent event, ServerPlayer player) {
		MinecraftServer server = player.level().getServer();
		ServerPlayer target = watched(player);
		if (!isRunner(target)) {
			List<ServerPlayer> runners = runners(server, player);
			// An escaped runner is alive, not spectating and outside the chase levels. That is
			// checked before falling back, because escaping also makes them fail isRunner.
			ServerPlayer madeIt = target != null && target.isAlive() && !target.isSpectator() && !inChase(target) ? target : null;
			if (runners.isEmpty() || madeIt != null) {
				// the watched runner escaped or nobody is left running: respawn normally
				if (madeIt != null) {
					ItbPlayerData.of(player).chaseWatch = "";
					ItbPlayerData.of(player).chaseOrigin = "";
					// beside the escaped runner, not on top of them
					BackroomsLevel lvl = BackroomsLevel.byDimension(madeIt.level().dimension());
					if (lvl != null)
						LevelTransitions.respawnAt(player, lvl, sideBySide(madeIt.level(), madeIt.blockPosition(), 1));
					return false;
				}
				Origin origin = originOf(player, BackroomsLevel.byDimension(player.level().dimension()));
				ItbPlayerData.of(player).chaseWatch = "";
				ItbPlayerData.of(player).chaseOrigin = "";
				ServerLevel level = server.getLevel(origin.level().dimension);
				// spread out around the origin
				BlockPos pos = origin.pos() != null && level != null
						? sideBySide(level, origin.pos(), 1 + player.getRandom().nextInt(3)) : origin.pos();
				LevelTransitions.respawnAt(player, origin.level(), pos);
				return false;
			}
			target = runners.get(0);
			// watch the first runner instead
			ItbPlayerData.of(player).chaseWatch = target.getUUID().toString();
		}
		// Respawning right at the runner puts the client in the right dimension and chunk before
		// onRespawn switches to spectator.
		event.setTeleportTransition(new TeleportTransition(target.level(), target.position(), Vec3.ZERO, target.getYRot(), target.getXRot(), TeleportTransition.DO_NOTHING));
		// The player's own spawn point is kept, so the respawn here does not replace it.
		event.setCopyOriginalSpawnPosition(true);
		return true;
	}

	/** Puts a watching player back into spectator mode on their runner after respawning. */
	@SubscribeEvent
	public static void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
		if (!(event.getEntity() instanceof ServerPlayer player) || event.isEndConquered() || !isWatching(player))
			return;
		ServerPlayer target = watched(player);
		if (!isRunner(target))
			return;
		player.setGameMode(GameType.SPECTATOR);
		watch(player, target);
	}

	/** Keeps a watcher's camera on their runner and handles the runner escaping or the chase ending. */
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		if (!(event.getEntity() instanceof ServerPlayer player) || !player.isAlive() || !isWatching(player))
			return;
		if (!player.isSpectator()) {
			// A watcher who leaves spectator mode by another route stops watching, and the HUD cue
			// is cleared.
			ItbPlayerData.of(player).chaseWatch = ""; // no longer a spectator: stop watching
			ItbNetwork.cue(player, "chase:", 0);
			return;
		}
		ServerPlayer target = watched(player);
		if (isRunner(target)) {
			// If the camera is lost or the dimensions differ, it is set away and back so the
			// server re-attaches. It is also resent every 10 ticks in case the client dropped it.
			if (player.getCamera() != target || player.level() != target.level()) {
				player.setCamera(player);
				player.setCamera(target);
				player.connection.send(new ClientboundSetCameraPacket(target));
			} else if (player.tickCount % 10 == 0) {
				player.connection.send(new ClientboundSetCameraPacket(target));
				if (player.tickCount % 40 == 0)
					sendHud(player, target); // the runner list changes when runners join or fall
			}
			return;
		}
		// An escaped runner found here releases the watcher, covering watchers that madeIt missed.
		if (target != null && target.isAlive() && !target.isSpectator() && !inChase(target)) {
			BackroomsLevel lvl = BackroomsLevel.byDimension(target.level().dimension());
			if (lvl != null) {
				// the runner escaped: follow them out
				release(player, target.level(), lvl, target.blockPosition(), 1);
				return;
			}
		}
		List<ServerPlayer> runners = runners(player.level().getServer(), player);
		if (!runners.isEmpty()) {
			watch(player, runners.get(0)); // the watched runner is gone — the next one
			return;
		}
		// nobody is left running: return to the chase origin
		Origin origin = originOf(player, BackroomsLevel.byDimension(player.level().dimension()));
		ServerLevel level = player.level().getServer().getLevel(origin.level().dimension);
		if (level == null)
			return;
		BlockPos pos = origin.pos() != null ? origin.pos() : LevelTransitions.arrivalFor(level, origin.level(), player);
		// Index 0 puts this watcher on the origin itself, since it is released alone here.
		release(player, level, origin.level(), pos, 0);
	}

	/** Switches to the previous or next runner (wraps). */
	public static void switchTarget(ServerPlayer player, int dir) {
		if (!player.isSpectator() || !isWatching(player))
			return;
		List<ServerPlayer> runners = runners(player.level().getServer(), player);
		if (runners.isEmpty())
			return;
		int i = runners.indexOf(watched(player));
		// If the current target is not in the list it restarts at index 0. Otherwise the index
		// steps by one with wrap, so from 0 with dir<0 it goes to the last runner.
		int next = Math.floorMod((i < 0 ? 0 : i + (dir < 0 ? -1 : 1)), runners.size());
		watch(player, runners.get(next));
	}
}
