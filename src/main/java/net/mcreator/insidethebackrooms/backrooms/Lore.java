/*
 * Hides a player's still-missing lore notes near them in a backrooms level, spawns note entities
 * only while the player is close, and records found and pinned notes in the player's save data.
 * arrive clears old state and schedules a placement time. The every-tenth-tick player handler then
 * runs place once the player has settled, and turns the saved spot strings into live entities or
 * discards them by distance. collect checks the saved spot and distance before give marks a note
 * found. pin moves found notes to pinned inside the meg hub base, and pinning enough key notes
 * awards the thread and arms the secret ending.
 */
package net.mcreator.insidethebackrooms.backrooms;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.entity.itb.LoreNoteEntity;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.init.ItbVehicles;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.PlayerTickEvent;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.level.block.state.BlockState;

@EventBusSubscriber
public final class Lore {

	/**
	 * game time at which each player's notes get placed; removed once placed or when the player is
	 * outside any backrooms level
	 */
	private static final Map<UUID, Long> PENDING = new HashMap<>();
	/**
	 * game time of each player's last arrival, read by holdsTheVoid's 1200-tick window
	 */
	private static final Map<UUID, Long> ARRIVED = new HashMap<>();
	// the live notes this player is currently near: id -> entity.
	private static final Map<UUID, Map<String, LoreNoteEntity>> LIVE = new HashMap<>();
	/**
	 * half-width in blocks, on x and z only, of the square flood searches around the start; 30
	 * gives a 61 by 61 column
	 */
	private static final int REACH = 30;

	private Lore() {
	}

	// one note's hiding place, as kept in the player's save
	private record Spot(String id, String dim, int x, int y, int z, float yaw) {
		/**
		 * null for any string that doesn't split into exactly six pipe-separated fields or whose
		 * numbers don't parse, so callers just skip that entry
		 */
		@Nullable
		static Spot parse(String s) {
			String[] a = s.split("\\|");
			if (a.length != 6)
				return null;
			try {
				return new Spot(a[0], a[1], Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4]), Float.parseFloat(a[5]));
			} catch (NumberFormatException e) {
				return null;
			}
		}

		/**
		 * inverse of parse, e.g. id "a", dim "d", 1, 64, -3, yaw 12.5 gives "a|d|1|64|-3|12.5"
		 */
		String write() {
			return id + "|" + dim + "|" + x + "|" + y + "|" + z + "|" + yaw;
		}
	}

	// notes only appear once the meg hub base is unlocked
	public static boolean active(ServerPlayer player) {
		return MegHubBase.unlocked(player);
	}

	// the notes this player still needs from a level
	public static List<LoreNotes.Note> remaining(ServerPlayer player, BackroomsLevel level) {
		// keeps the order LoreNotes.ofLevel gives; empty once every note of the level is found
		ItbPlayerData d = ItbPlayerData.of(player);
		List<LoreNotes.Note> out = new ArrayList<>();
		for (LoreNotes.Note n : LoreNotes.ofLevel(level.key))
			if (!d.loreFound.contains(n.id()))
				out.add(n);
		return out;
	}

	public static int keysPinned(ServerPlayer player) {
		ItbPlayerData d = ItbPlayerData.of(player);
		int n = 0;
		// a found but unpinned key note doesn't count, and neither does a pinned note that isn't a
		// key
		for (LoreNotes.Note note : LoreNotes.ALL)
			if (note.key() && d.lorePinned.contains(note.id()))
				n++;
		return n;
	}

	public static boolean threadDone(ServerPlayer player) {
		return keysPinned(player) >= LoreNotes.KEYS;
	}

	// f:2,7,... found; p:1,3,... pinned. the client board reads these.
	public static String state(ServerPlayer player) {
		ItbPlayerData d = ItbPlayerData.of(player);
		// p starts with ";p:" so the join reads e.g. "f:2,7,;p:1," for found indexes 2 and 7 and
		// pinned 1, trailing commas left in
		StringBuilder f = new StringBuilder("f:"), p = new StringBuilder(";p:");
		for (LoreNotes.Note n : LoreNotes.ALL) {
			if (d.loreFound.contains(n.id()))
				f.append(n.index()).append(',');
			if (d.lorePinned.contains(n.id()))
				p.append(n.index()).append(',');
		}
		return f.toString() + p;
	}

	// called when a player walks into a level.
	public static void arrive(ServerPlayer player, BackroomsLevel target) {
		// runs first so the previous level's spots and entities go even when nothing new is placed
		clear(player);
		if (!active(player) || remaining(player, target).isEmpty())
			return;
		// the real placement waits longer, since onPlayerTick only checks every tenth tick and
		// also waits for the player to land
		long now = player.level().getGameTime();
		ARRIVED.put(player.getUUID(), now);
		// notes in the void are placed sooner than elsewhere
		PENDING.put(player.getUUID(), now + (target == BackroomsLevel.THE_VOID ? 10 : 50));
	}

	// true for a minute after arriving while notes are still pending or lying around
	public static boolean holdsTheVoid(ServerPlayer player) {
		Long at = ARRIVED.get(player.getUUID());
		// false with no recorded arrival or once 1200 ticks, a minute at 20 ticks per second, have
		// passed
		if (at == null || player.level().getGameTime() - at > 1200)
			return false;
		return PENDING.containsKey(player.getUUID()) || !ItbPlayerData.of(player).loreSpots.isEmpty();
	}

	// forget everything about this player's notes anywhere in the world
	private static void clear(ServerPlayer player) {
		// dropping the saved spots means uncollected notes are picked anew on the next arrival
		ItbPlayerData.of(player).loreSpots.clear();
		PENDING.remove(player.getUUID());
		ARRIVED.remove(player.getUUID());
		Map<String, LoreNoteEntity> live = LIVE.remove(player.getUUID());
		if (live != null)
			live.values().forEach(Entity::discard);
	}

	@SubscribeEvent
	public static void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
		// unlike clear, leaves loreSpots in the save, so after logging back in the tick handler
		// respawns the same notes when the player comes near
		PENDING.remove(event.getEntity().getUUID());
		ARRIVED.remove(event.getEntity().getUUID());
		Map<String, LoreNoteEntity> live = LIVE.remove(event.getEntity().getUUID());
		if (live != null)
			live.values().forEach(Entity::discard);
	}

	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		// work is done only on every tenth tick of each server player
		if (!(event.getEntity() instanceof ServerPlayer player) || player.tickCount % 10 != 0)
			return;
		ServerLevel level = player.level();
		UUID id = player.getUUID();

		BackroomsLevel here = BackroomsLevel.byDimension(level.dimension());
		// place pending notes once the player has settled
		Long due = PENDING.get(id);
		if (due != null) {
			long now = level.getGameTime();
			// leaving the backrooms drops the pending placement rather than keeping it for later
			if (here == null) {
				PENDING.remove(id);
			} else if (now >= due && player.isAlive() && !player.isSpectator() && !player.isPassenger() && !LevelTransitions.isTravelling(player) && (player.onGround() || now >= due + 200)) {
				PENDING.remove(id);
				place(player, level, here);
			}
		}

		ItbPlayerData d = ItbPlayerData.of(player);
		Map<String, LoreNoteEntity> live = LIVE.get(id);
		// no spots left (all collected, or none placed): any live entities are discarded
		if (d.loreSpots.isEmpty()) {
			if (live != null) {
				live.values().forEach(Entity::discard);
				LIVE.remove(id);
			}
			return;
		}
		if (live == null)
			LIVE.put(id, live = new HashMap<>());
		// compared against the dimension string place wrote into each spot
		String dim = level.dimension().identifier().toString();

		for (String s : d.loreSpots) {
			Spot spot = Spot.parse(s);
			if (spot == null)
				continue;
			LoreNoteEntity e = live.get(spot.id());
			// a discarded entity, or one in another level object, counts as absent and is spawned
			// again when in range
			boolean there = e != null && e.isAlive() && e.level() == level;
			// spots saved for another dimension lose any entity tracked for them here
			if (!spot.dim().equals(dim)) {
				if (e != null)
					e.discard();
				live.remove(spot.id());
				continue;
			}
			double dist = player.distanceToSqr(spot.x() + 0.5, spot.y(), spot.z() + 0.5);
			// spawn within 56 blocks, discard beyond 72; between the two nothing changes, so
			// walking along the edge doesn't spawn and discard the entity over and over
			if (dist < 56 * 56 && !there) {
				LoreNoteEntity note = ItbVehicles.LORE_NOTE.get().create(level, EntitySpawnReason.EVENT);
				if (note != null) {
					note.setup(spot.id(), id);
					note.snapTo(spot.x() + 0.5, spot.y(), spot.z() + 0.5, spot.yaw(), 0);
					level.addFreshEntity(note);
					live.put(spot.id(), note);
				}
			} else if (dist > 72 * 72 && there) {
				e.discard();
				live.remove(spot.id());
			}
		}
	}

	// hide the rest of this level's notes near the player. returns how many
	public static int place(ServerPlayer player, ServerLevel level, BackroomsLevel here) {
		// the saved spots are cleared before anything else, so any earlier set is replaced rather
		// than added to
		List<LoreNotes.Note> todo = remaining(player, here);
		ItbPlayerData d = ItbPlayerData.of(player);
		d.loreSpots.clear();
		if (todo.isEmpty())
			return 0;
		String dim = level.dimension().identifier().toString();

		List<BlockPos> chosen = new ArrayList<>();
		if (here == BackroomsLevel.MEG_HUB_BASE) {
			// fixed spots, snapped to a safe spot nearby if there is one
			for (LoreNotes.Note n : todo) {
				int[] a = LoreNotes.FIXED.get(n.id());
				// offsets from the base origin; a note with no FIXED entry falls back to the
				// player's own block
				BlockPos want = a != null ? MegHubBase.ORIGIN.offset(a[0], a[1], a[2]) : player.blockPosition();
				BlockPos p = SafeSpot.find(level, want.getX(), want.getY(), want.getZ(), 3, 0);
				chosen.add(p != null ? p : want);
			}
		} else {
			BlockPos start = player.blockPosition();
			// when the player's block isn't standable, a nearby one found by SafeSpot is used; if
			// none is found the flood still starts from the player's block
			if (!SafeSpot.canStand(level, start)) {
				BlockPos q = SafeSpot.find(level, start.getX(), start.getY(), start.getZ(), 4, 3);
				if (q != null)
					start = q;
			}
			Map<BlockPos, Integer> reach = flood(level, start);
			for (LoreNotes.Note n : todo) {
				// seeded by the note and the start position
				chosen.add(choose(level, reach, start, chosen, RandomSource.create(n.id().hashCode() * 31L + start.asLong())));
			}
		}

		for (int i = 0; i < todo.size(); i++) {
			BlockPos p = chosen.get(i);
			// nextFloat is in [0,1), so yaw lies in [0,360) and is fixed per note and spot
			float yaw = RandomSource.create(todo.get(i).id().hashCode() + p.asLong()).nextFloat() * 360f;
			d.loreSpots.add(new Spot(todo.get(i).id(), dim, p.getX(), p.getY(), p.getZ(), yaw).write());
		}
		// there is paper nearby now, one way or another
		player.sendSystemMessage(Component.translatable("message.insidethebackrooms.lore_near").withStyle(ChatFormatting.GRAY, ChatFormatting.ITALIC));
		BlockPos first = chosen.get(0);
		sound(player, "lore.near", first.getX() + 0.5, first.getY() + 0.2, first.getZ() + 0.5, 2.0f, 1.0f);
		return todo.size();
	}

	/**
	 * breadth-first walk over standable positions from start, mapping each to its step count;
	 * LinkedHashMap keeps discovery order, the order choose scores in and draws its random numbers
	 * in, which keeps placement repeatable
	 */
	private static Map<BlockPos, Integer> flood(ServerLevel level, BlockPos start) {
		Map<BlockPos, Integer> seen = new LinkedHashMap<>();
		ArrayDeque<BlockPos> queue = new ArrayDeque<>();
		seen.put(start, 0);
		queue.add(start);
		// the 6000 cap is checked per polled position, so the map can end a few entries over it
		while (!queue.isEmpty() && seen.size() < 6000) {
			BlockPos p = queue.poll();
			int steps = seen.get(p);
			for (Direction dir : Direction.Plane.HORIZONTAL) {
				// tries up one, level, then down one; after the first standable height is taken
				// the other heights in that direction are skipped
				for (int up = 1; up >= -1; up--) {
					// try a step up, then level, then down; the first standable one wins
					BlockPos q = p.relative(dir).above(up);
					// bounds apply to x and z only; height is limited just by the one-block steps
					if (Math.abs(q.getX() - start.getX()) > REACH || Math.abs(q.getZ() - start.getZ()) > REACH)
						continue;
					if (seen.containsKey(q) || !SafeSpot.canStand(level, q))
						continue;
					seen.put(q, steps + 1);
					queue.add(q);
					break;
				}
			}
		}
		return seen;
	}

	// air above a sturdy floor with no fluid in it
	private static boolean flat(ServerLevel level, BlockPos p) {
		BlockState floor = level.getBlockState(p.below());
		return level.getBlockState(p).isAir() && floor.isFaceSturdy(level, p.below(), Direction.UP) && floor.getFluidState().isEmpty();
	}

	// the best-scoring reachable spot; each pass relaxes the rules until one is found
	private static BlockPos choose(ServerLevel level, Map<BlockPos, Integer> reach, BlockPos start, List<BlockPos> taken, RandomSource random) {
		// falls back to start only if all three passes find nothing
		BlockPos best = null;
		double bestScore = -1e9;
		// stops after the first pass that scores any candidate, so a spot from a stricter pass
		// always wins
		for (int pass = 0; pass < 3 && best == null; pass++) {
			for (Map.Entry<BlockPos, Integer> e : reach.entrySet()) {
				BlockPos p = e.getKey();
				int steps = e.getValue();
				double dist = Math.sqrt(p.distSqr(start));
				// pass 0: within a distance band, reachable without a marathon
				// pass 1: drop the distance band; pass 2: drop the flat-ground rule too
				if (pass == 0 && (steps < 8 || dist < 6 || dist > 26))
					continue;
				if (pass == 1 && steps < 3)
					continue;
				// taken is a list, so this is a linear scan per candidate
				if (taken.contains(p) || (pass < 2 && !flat(level, p)))
					continue;
				int walls = 0;
				for (Direction dir : Direction.Plane.HORIZONTAL) {
					BlockPos side = p.relative(dir);
					// a side counts as a wall when its block has any collision shape
					if (!level.getBlockState(side).getCollisionShape(level, side).isEmpty())
						walls++;
				}
				// corners score best, then a single wall, then enclosed spots, open ground least
				double score = (walls == 1 ? 2.0 : walls == 2 ? 3.0 : walls > 2 ? 1.0 : 0.0) - Math.abs(steps - 15) * 0.12 + random.nextDouble() * 2.5;
				// spread: being close to a placed note loses, and so does lying in the same
				// direction from the start as one
				for (BlockPos t : taken) {
					double apart = Math.sqrt(p.distSqr(t));
					if (apart < 12)
						score -= (12 - apart) * 0.8;
					double ax = t.getX() - start.getX(), az = t.getZ() - start.getZ();
					double bx = p.getX() - start.getX(), bz = p.getZ() - start.getZ();
					double la = Math.sqrt(ax * ax + az * az), lb = Math.sqrt(bx * bx + bz * bz);
					// the cosine of the angle between the two directions from start costs up to
					// 1.5 when both lie the same way and gains 1.5 when opposite; the guard avoids
					// dividing by zero for spots in the start column
					if (la > 0.5 && lb > 0.5)
						score -= (ax * bx + az * bz) / (la * lb) * 1.5;
				}
				if (score > bestScore) {
					bestScore = score;
					best = p;
				}
			}
		}
		return best != null ? best : start;
	}

	// a quiet cue every 8 seconds while close
	public static void near(ServerPlayer player, LoreNoteEntity note) {
		// with 160 ticks per cycle it fires at note ages 20, 180, 340 and so on, only between 2
		// and 12 blocks away
		if (note.tickCount % 160 != 20)
			return;
		double d = player.distanceToSqr(note);
		if (d < 12 * 12 && d > 2 * 2)
			sound(player, "lore.near", note.getX(), note.getY() + 0.1, note.getZ(), 0.7f, 0.9f + player.getRandom().nextFloat() * 0.25f);
	}

	private static void sound(ServerPlayer player, String name, double x, double y, double z, float volume, float pitch) {
		// unregistered names are silently skipped; the packet goes only to this player's
		// connection
		SoundEvent s = ItbSounds.get(name);
		if (s != null)
			player.connection.send(new ClientboundSoundPacket(BuiltInRegistries.SOUND_EVENT.wrapAsHolder(s), SoundSource.AMBIENT, x, y, z, volume, pitch, player.getRandom().nextLong()));
	}

	public static void read(ServerPlayer player, LoreNoteEntity note) {
		// unknown ids are ignored; reading opens the screen but doesn't mark the note found,
		// collect does that
		if (LoreNotes.get(note.note()) == null)
			return;
		// picking it up
		sound(player, "item.paper", note.getX(), note.getY() + 0.2, note.getZ(), 0.8f, 0.9f + player.getRandom().nextFloat() * 0.2f);
		ItbNetwork.screen(player, "lore_note", note.blockPosition(), note.note());
	}

	public static void collect(ServerPlayer player, String id) {
		LoreNotes.Note note = LoreNotes.get(id);
		ItbPlayerData d = ItbPlayerData.of(player);
		// unknown ids and ids already found end here
		if (note == null || d.loreFound.contains(id))
			return;
		// only a spot actually handed out to this player, and only when close to it:
		// the save decides, not the client
		String dim = player.level().dimension().identifier().toString();
		boolean lies = false;
		for (Iterator<String> it = d.loreSpots.iterator(); it.hasNext(); ) {
			Spot spot = Spot.parse(it.next());
			// needs a matching id, this dimension and within 10 blocks; only the first matching
			// spot is removed
			if (spot != null && spot.id().equals(id) && spot.dim().equals(dim) && player.distanceToSqr(spot.x() + 0.5, spot.y(), spot.z() + 0.5) < 10 * 10) {
				it.remove();
				lies = true;
				break;
			}
		}
		if (!lies)
			return;
		Map<String, LoreNoteEntity> live = LIVE.get(player.getUUID());
		// the entity is discarded only if this player's live map tracks it
		LoreNoteEntity e = live == null ? null : live.remove(id);
		if (e != null)
			e.discard();
		give(player, note);
	}

	private static void give(ServerPlayer player, LoreNotes.Note note) {
		ItbPlayerData d = ItbPlayerData.of(player);
		// read before the add so the bring-it-back hint shows only for the very first note
		boolean first = d.loreFound.isEmpty();
		d.loreFound.add(note.id());
		InsidethebackroomsMod.LOGGER.debug("[lore] {} collected {} ({} of {})", player.getGameProfile().name(), note.id(), d.loreFound.size(), LoreNotes.ALL.size());
		player.sendOverlayMessage(Component.translatable("message.insidethebackrooms.lore_collected", Component.translatable("lore.insidethebackrooms.note." + note.id())).withStyle(ChatFormatting.GOLD));
		if (first)
			player.sendSystemMessage(Component.translatable("message.insidethebackrooms.lore_bring").withStyle(ChatFormatting.GRAY));
		LevelAdvancements.award(player, "lore/first");
		// the all-notes award comes once the found count reaches the full list size
		if (d.loreFound.size() >= LoreNotes.ALL.size())
			LevelAdvancements.award(player, "lore/all");
	}

	// opens the lore board with the found and pinned notes
	public static void board(ServerPlayer player, BlockPos pos) {
		// played in the world at the board position rather than sent only to the opener
		player.level().playSound(null, pos, ItbSounds.get("item.paper"), SoundSource.BLOCKS, 0.6f, 0.8f);
		ItbNetwork.screen(player, "lore_board", pos, state(player));
	}

	public static void pin(ServerPlayer player) {
		// pinning works only inside the meg hub base
		if (BackroomsLevel.byDimension(player.level().dimension()) != BackroomsLevel.MEG_HUB_BASE)
			return;
		ItbPlayerData d = ItbPlayerData.of(player);
		// captured first so the thread award and ending fire only on the change from not done to
		// done
		boolean before = threadDone(player);
		int n = 0;
		for (LoreNotes.Note note : LoreNotes.ALL)
			if (d.loreFound.contains(note.id()) && d.lorePinned.add(note.id()))
				n++;
		if (n == 0)
			return;
		ItbNetwork.cue(player, "lore_state:" + state(player), 0);
		player.sendOverlayMessage(Component.translatable("message.insidethebackrooms.lore_pinned", n).withStyle(ChatFormatting.GOLD));
		if (!before && threadDone(player)) {
			LevelAdvancements.award(player, "lore/thread");
			player.sendSystemMessage(Component.translatable("message.insidethebackrooms.lore_thread_done").withStyle(ChatFormatting.RED));
			SecretEnding.arm(player);
		}
	}

	// debug command: "all", "keys", "half", "pin", "clear", "place", "list", or a note id
	public static String debug(ServerPlayer player, String what) {
		ItbPlayerData d = ItbPlayerData.of(player);
		switch (what) {
			case "all" -> LoreNotes.ALL.forEach(n -> d.loreFound.add(n.id()));
			case "keys" -> LoreNotes.ALL.stream().filter(LoreNotes.Note::key).forEach(n -> d.loreFound.add(n.id()));
			case "half" -> LoreNotes.ALL.stream().filter(n -> n.index() % 2 == 0).forEach(n -> d.loreFound.add(n.id()));
			case "pin" -> d.lorePinned.addAll(d.loreFound);
			case "clear" -> {
				d.loreFound.clear();
				d.lorePinned.clear();
				// also drops spots, timers and live entities
				clear(player);
			}
			case "place" -> {
				BackroomsLevel here = BackroomsLevel.byDimension(player.level().dimension());
				if (here != null) {
					// resets timers and entities before placing afresh for the current level
					clear(player);
					place(player, player.level(), here);
				}
			}
			case "list" -> {
			}
			default -> {
				LoreNotes.Note n = LoreNotes.get(what);
				if (n == null)
					return "unknown: " + what + " (all, keys, half, pin, clear, place, list or a note id)";
				d.loreFound.add(n.id());
			}
		}
		// the summary includes the raw saved spot strings for the current placement
		return "lore: found " + d.loreFound.size() + " / " + LoreNotes.ALL.size() + ", pinned " + d.lorePinned.size() + ", thread " + keysPinned(player) + " / " + LoreNotes.KEYS + ", lying here: " + d.loreSpots;
	}
}
