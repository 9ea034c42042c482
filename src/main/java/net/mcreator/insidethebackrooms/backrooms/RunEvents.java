package net.mcreator.insidethebackrooms.backrooms;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.block.ItbBigPropBlock;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.level.ChunkEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.level.LevelEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.ServerTickEvent;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.util.datafix.DataFixTypes;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Corridor events for the two run dimensions. Every few ticks the corridor
 * ahead of each running player is scanned for event markers; a spot is
 * decided once and fires by chance, never too close to the last event.
 *
 * The events animate by swapping blocks for their next stage over a few
 * ticks. Every block that is changed is logged first, and the log is put
 * back when the chunk loads again or the dimension has been empty for a
 * while.
 */
@EventBusSubscriber
public final class RunEvents {
	/** Floor height of the corridors. */
	public static final int FLOOR = 36;

	private static final int SCAN = 5;      // ticks between scans
	private static final int SPACING = 120; // blocks between events
	private static final int RANGE = 128;
	/** Ticks a corridor dimension has to stay empty before its changes are put back. */
	private static final int EMPTY_RESET = 200;
	private static final float CHANCE = 0.7F; // chance that a decided spot fires
	/** Blocks per second a player has to move along +X to count as running. */
	private static final float RUNNER_SPEED = 3.5F;

	/** One kind of event. `markers` are the block paths that mark where it can
	 * happen, `length` is its duration in ticks. */
	public record Kind(String id, Set<String> markers, BackroomsLevel level, int lo, int hi, int length) {
		Kind(String id, String marker, BackroomsLevel level, int lo, int hi, int length) {
			this(id, Set.of(marker), level, lo, hi, length);
		}
	}

	private static final BackroomsLevel LR = BackroomsLevel.LEVEL_RUN;
	private static final BackroomsLevel RF = BackroomsLevel.RUN_FOR_YOUR_LIFE;

	/** Event spots are found within 6..30 blocks ahead, so a spot's lo/hi are
	 * offsets from the runner relative to that, not absolute x. */
	public static final List<Kind> KINDS = List.of(
			// Level Run
			new Kind("fitting", "lr2_troffer_dangling", LR, 10, 15, 60),
			new Kind("topple", "lr2_warming_cabinet", LR, 10, 16, 60),
			new Kind("sprinkler", "lr2_sprinkler", LR, 6, 12, 300),
			new Kind("power", "lr2_emergency_luminaire", LR, 20, 30, 330),
			new Kind("cart", "lr2_ev_store_door", LR, 9, 15, 60),
			new Kind("hoist", "lr2_track_hoist", LR, 8, 14, 80),
			// Run For Your Life
			new Kind("steam", Set.of("rf2_steam_pipe_crossing", "rf2_steam_header"), RF, 8, 14, 200),
			new Kind("arcflash", "rf2_switchgear", RF, 8, 14, 320),
			new Kind("spill", "rf_burning_barrel", RF, 6, 12, 240),
			new Kind("gantry", "rf2_gantry_crane", RF, 8, 14, 60),
			new Kind("shutter", "rf2_ev_shutter_open", RF, 10, 16, 70)
	);

	private record Active(Kind kind, ServerLevel level, BlockPos at, Direction facing, int variant, long start,
						  Map<String, Object> data) {
	}

	private static final List<Active> ACTIVE = new ArrayList<>();
	/**
	 * Keyed by player UUID; each entry is measured in the dimension recorded in RUNNER_LEVEL.
	 */
	private static final Map<java.util.UUID, double[]> RUNNERS = new HashMap<>(); // x, lastEvent, lastKind
	/** The dimension each runner entry was measured in. */
	private static final Map<java.util.UUID, ResourceKey<Level>> RUNNER_LEVEL = new HashMap<>();
	/** Spots already rolled - an object is decided once, visited or not. */
	private static final Map<ResourceKey<Level>, Set<BlockPos>> DECIDED = new HashMap<>();
	/** Lamps held dark by a power event, each with the game time it stays dark until. */
	private static final Map<BlockPos, Long> POWER_OFF = new HashMap<>();
	/** Consecutive ticks each corridor dimension has had no players. */
	private static final Map<ResourceKey<Level>, Integer> EMPTY = new HashMap<>();

	private static final Map<String, Kind> BY_MARKER = new HashMap<>();

	static {
		// Each marker maps to one kind. A marker listed twice would keep the later kind.
		for (Kind k : KINDS) {
			for (String m : k.markers()) BY_MARKER.put(m, k);
		}
	}

	// damage types
	private static ResourceKey<DamageType> type(String id) {
		return ResourceKey.create(Registries.DAMAGE_TYPE, Identifier.fromNamespaceAndPath("insidethebackrooms", id));
	}

	/** How far the gantry drops, in blocks. */
	public static final float GANTRY_DROP = (float) ((25.6 - 1.5 * Math.cos(Math.toRadians(11.25)) - 0.1) / 16.0);

	/** A model coordinate in pixels, relative to the master block, to world
	 * space, turned by the facing about the master block's centre. */
	public static Vec3 point(BlockPos master, Direction f, double x, double y, double z) {
		// Pixels to blocks, centred on the block. Model x = 32, z = 8 facing NORTH gives dx = 1.5,
		// dz = 0, so the world point is the master x + 2.0.
		double dx = x / 16.0 - 0.5;
		double dz = z / 16.0 - 0.5;
		double rx = dx, rz = dz;
		// NORTH keeps the model axes; the other facings turn it in quarter steps.
		switch (f) {
			case EAST -> {
				rx = -dz;
				rz = dx;
			}
			case SOUTH -> {
				rx = -dx;
				rz = -dz;
			}
			case WEST -> {
				rx = dz;
				rz = -dx;
			}
			default -> {
			}
		}
		return new Vec3(master.getX() + 0.5 + rx, master.getY() + y / 16.0, master.getZ() + 0.5 + rz);
	}

	private static final ResourceKey<DamageType> IMPACT = type("run_impact");
	private static final ResourceKey<DamageType> STEAM = type("run_steam");
	private static final ResourceKey<DamageType> BURN = type("run_burn");

	private RunEvents() {
	}

	// the blocks the events swap in - fetched once
	private static Block lamp, fallenCabinet, fittingDown, beacon, beaconFlicker, beaconDead,
			barrelTipped, gantryFrame, gantryDropped, shutterFrame, shutterJammed, doorFrame, doorOpen,
			cart, hoistFixed, hoistLowered, hoistParked;

	private static Block block(String id) {
		Block b = BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", id));
		// A missing block comes back as air; it stays null so every swap with
		// it just does nothing.
		return b == Blocks.AIR ? null : b;
	}

	private static void blocks() {
		// lamp doubles as the already-fetched flag. If that block is absent, every call fetches
		// all the blocks again.
		if (lamp != null) return;
		lamp = block("lvl_run_light_flicker");
		fallenCabinet = block("lr2_warming_cabinet_fallen");
		fittingDown = block("lr2_ev_fitting_down");
		beacon = block("run_beacon");
		beaconFlicker = block("run_beacon_flicker");
		beaconDead = block("run_beacon_dead");
		barrelTipped = block("rf2_ev_barrel_tipped");
		gantryFrame = block("rf2_ev_gantry_frame");
		gantryDropped = block("rf2_ev_gantry_dropped");
		shutterFrame = block("rf2_ev_shutter_frame");
		shutterJammed = block("rf2_roller_shutter");
		doorFrame = block("lr2_ev_store_door_frame");
		doorOpen = block("lr2_ev_store_door_open");
		cart = block("lr2_janitor_cart");
		hoistFixed = block("lr2_ev_hoist_fixed");
		hoistLowered = block("lr2_ev_hoist_lowered");
		hoistParked = block("lr2_track_hoist");
	}

	// -- the detector --------------------------------------------------------

	/** Whether the hoist's column and the next one along each have a cell in
	 * rows 6..10, other than the hoist's own row, where a player can stand:
	 * nothing solid at the floor and nothing low above it. */
	private static boolean otherRowFree(ServerLevel level, BlockPos at, Direction facing) {
		int z0 = at.getZ();
		// Facing SOUTH checks the column at -X, any other facing the one at +X.
		int step = facing == Direction.SOUTH ? -1 : 1;
		for (int x : new int[]{at.getX(), at.getX() + step}) {
			boolean any = false;
			for (int z = 6; z <= 10 && !any; z++) {
				BlockPos lo = new BlockPos(x, FLOOR, z);
				BlockPos hi = lo.above();
				VoxelShape up = level.getBlockState(hi).getCollisionShape(level, hi);
				// The hoist's own row never counts as a place to stand.
				if (z == z0) continue;
				if (!level.getBlockState(lo).getCollisionShape(level, lo).isEmpty()) continue;
				// Something above whose bottom is lower than 0.45 of a block leaves no head room.
				if (!up.isEmpty() && up.min(Direction.Axis.Y) < 0.45) continue;
				any = true;
			}
			if (!any) return false;
		}
		return true;
	}

	/** The cart's parking spot: 3 cells behind the door. */
	public static BlockPos cartHome(BlockPos door, Direction facing) {
		return door.relative(facing.getOpposite(), 3);
	}

	/** Where the rolling cart comes to rest: 2 cells out in front of the door. */
	public static BlockPos cartEnd(BlockPos door, Direction facing) {
		return door.relative(facing, 2);
	}

	/** Whether this lamp is currently held dark by a power event. */
	public static boolean powerOff(Level level, BlockPos pos) {
		if (POWER_OFF.isEmpty()) return false;
		Long until = POWER_OFF.get(pos);
		return until != null && level.getGameTime() < until;
	}

	/** Advances the running events, then looks after both corridor dimensions. */
	@SubscribeEvent
	public static void onServerTick(ServerTickEvent.Post event) {
		MinecraftServer server = event.getServer();
		blocks();

		Iterator<Active> it = ACTIVE.iterator();
		while (it.hasNext()) {
			Active a = it.next();
			// Ticks since the event fired. A tick-0 step has already run inside fire.
			int t = (int) (a.level().getGameTime() - a.start());
			try {
				step(a, t);
			} catch (Exception e) {
				// A failing event is dropped on its own and never takes down the tick loop. Blocks
				// it already swapped stay in the log.
				InsidethebackroomsMod.LOGGER.warn("[run events] {} at {} failed", a.kind().id(), a.at(), e);
				it.remove();
				continue;
			}
			// The step at t == length still runs before the event is dropped.
			if (t >= a.kind().length()) it.remove();
		}

		for (BackroomsLevel lvl : new BackroomsLevel[]{LR, RF}) {
			ServerLevel level = server.getLevel(lvl.dimension);
			if (level == null) continue;
			tickLevel(server, level, lvl);
		}
	}

	private static void tickLevel(MinecraftServer server, ServerLevel level, BackroomsLevel lvl) {
		// Expired lamp holds are dropped.
		if (lvl == LR && !POWER_OFF.isEmpty()) {
			long now = level.getGameTime();
			POWER_OFF.values().removeIf(until -> until < now);
		}
		// Nobody here for EMPTY_RESET ticks: the corridor is put back and its
		// runners and decided spots are forgotten.
		if (level.players().isEmpty()) {
			// The counter keeps rising while the dimension stays empty, so the reset runs only
			// once, at exactly EMPTY_RESET ticks. A player arriving sets it back to 0.
			int e = EMPTY.merge(level.dimension(), 1, Integer::sum);
			if (e == EMPTY_RESET) {
				// chunk == null: every entry whose chunk is not loaded goes back.
				restore(level, null);
				DECIDED.remove(level.dimension());
				// Runners measured in this dimension are forgotten in both maps together.
				RUNNER_LEVEL.entrySet().removeIf(en -> {
					boolean here = en.getValue().equals(level.dimension());
					if (here) RUNNERS.remove(en.getKey());
					return here;
				});
			}
			return;
		}
		EMPTY.put(level.dimension(), 0);

		// Runner speeds are sampled on the server tick count, every SCAN ticks, so the *20/SCAN
		// below stays right.
		if (server.getTickCount() % SCAN != 0) return;

		for (ServerPlayer p : level.players()) {
			if (!p.isAlive() || p.isSpectator()) continue;
			// Slots are x at the last scan, x of the last event, and the KINDS index of the last
			// event.
			double[] r = RUNNERS.get(p.getUUID());
			// A new runner, or one coming from another dimension, starts with
			// no last event.
			if (r == null || !level.dimension().equals(RUNNER_LEVEL.get(p.getUUID()))) {
				// -1e9 puts the last event so far back that the spacing check always passes. Kind
				// -1 matches no index in KINDS.
				r = new double[]{p.getX(), -1e9, -1};
				RUNNERS.put(p.getUUID(), r);
				RUNNER_LEVEL.put(p.getUUID(), level.dimension());
			}
			// Blocks per second along +X, from the distance covered since the last scan. Moving 1
			// block in SCAN = 5 ticks gives 1 * 20 / 5 = 4, which counts as running.
			double vx = (p.getX() - r[0]) * 20 / SCAN;
			r[0] = p.getX();
			// Moving fast the other way resets the last event.
			if (vx < -30) {
				r[1] = -1e9;
				r[2] = -1;
			}
			// Anything above 30 blocks per second is treated as a jump in position rather than
			// running, so it is never scanned.
			if (vx < RUNNER_SPEED || vx > 30) continue;

			scan(level, lvl, p, r);
		}
	}

	/** Looks ahead of a runner for event markers. Each spot is decided once
	 * and fires with CHANCE; at most one event fires per scan. */
	private static void scan(ServerLevel level, BackroomsLevel lvl, ServerPlayer p, double[] r) {
		// Run For Your Life uses a tighter spacing of 100 blocks, against SPACING = 120 elsewhere.
		int spacing = lvl == RF ? 100 : SPACING;
		Set<BlockPos> decided = DECIDED.computeIfAbsent(level.dimension(), k -> new HashSet<>());
		int px = p.getBlockX();
		BlockPos.MutableBlockPos q = new BlockPos.MutableBlockPos();
		for (int x = px + 6; x <= px + 30; x++) {
			for (int z = 5; z <= 11; z++) {
				for (int y = FLOOR; y <= FLOOR + 3; y++) {
					BlockState st = level.getBlockState(q.set(x, y, z));
					Kind k = BY_MARKER.get(BuiltInRegistries.BLOCK.getKey(st.getBlock()).getPath());
					if (k == null || k.level() != lvl || x < px + k.lo() || x > px + k.hi()) continue;
					// A multi-block prop is keyed by its origin block, so each of its parts maps
					// to the same single spot.
					BlockPos at = st.getBlock() instanceof ItbBigPropBlock bp ? bp.origin(st, q).immutable() : q.immutable();
					if (decided.contains(at)) continue;

					int ki = KINDS.indexOf(k);
					// Not within spacing of the last event, and not the same
					// kind twice in a row.
					if (Math.abs(at.getX() - r[1]) < spacing || ki == (int) r[2]) continue;
					// The spot is marked before the chance roll, so a failed roll is never retried
					// on a later scan. It stays decided until the dimension has been empty for
					// EMPTY_RESET ticks.
					decided.add(at); // judged once, whatever it says
					if (level.getRandom().nextFloat() >= CHANCE) continue;
					// fire can still refuse, for example a power event with fewer than four lamps.
					// The scan then goes on to the next marker.
					if (!fire(level, k, at, level.getRandom().nextInt(100))) continue;
					r[1] = at.getX();
					r[2] = ki;
					return;
				}
			}
		}
	}

	/** Sets off the nearest event of this kind around the player. `variant`
	 * < 0 rolls one. Returns whether it fired. */
	public static boolean fireNearest(ServerPlayer p, String kind, int variant) {
		if (!(p.level() instanceof ServerLevel level)) return false;
		blocks();
		BackroomsLevel here = BackroomsLevel.byDimension(level.dimension());
		Kind k = KINDS.stream().filter(x -> x.id().equals(kind) && x.level() == here).findFirst().orElse(null);
		if (k == null) return false;
		BlockPos best = null;
		double bestD = Double.MAX_VALUE;
		BlockPos c = p.blockPosition();
		for (BlockPos q : BlockPos.betweenClosed(c.offset(-40, -4, -8), c.offset(40, 6, 8))) {
			BlockState st = level.getBlockState(q);
			if (!k.markers().contains(BuiltInRegistries.BLOCK.getKey(st.getBlock()).getPath())) continue;
			BlockPos at = st.getBlock() instanceof ItbBigPropBlock bp ? bp.origin(st, q).immutable() : q.immutable();
			double d = at.distSqr(c);
			if (d < bestD) {
				bestD = d;
				best = at;
			}
		}
		if (best == null) return false;
		DECIDED.computeIfAbsent(level.dimension(), x -> new HashSet<>()).add(best);
		return fire(level, k, best, variant < 0 ? level.getRandom().nextInt(100) : variant);
	}

	/** Teleports the player in front of the nearest marker of this kind,
	 * looking at it. Returns whether one was found. */
	public static boolean goNearest(ServerPlayer p, String kind) {
		if (!(p.level() instanceof ServerLevel level)) return false;
		BackroomsLevel here = BackroomsLevel.byDimension(level.dimension());
		Kind k = KINDS.stream().filter(x -> x.id().equals(kind) && x.level() == here).findFirst().orElse(null);
		if (k == null) return false;
		BlockPos best = null;
		int px = p.getBlockX();
		// outwards from the player, both ways along the corridor
		BlockPos.MutableBlockPos q = new BlockPos.MutableBlockPos();
		// The search goes outwards until the first hit, up to 400 blocks each way, and loads
		// chunks as it goes.
		for (int d = 0; d <= 400 && best == null; d++) {
			for (int x : new int[]{px + d, px - d}) {
				for (int z = 5; z <= 11 && best == null; z++) {
					for (int y = FLOOR; y <= FLOOR + 3 && best == null; y++) {
						// The chunk is loaded so that far markers are found and not read as empty.
						level.getChunk(x >> 4, z >> 4);
						BlockState st = level.getBlockState(q.set(x, y, z));
						if (k.markers().contains(BuiltInRegistries.BLOCK.getKey(st.getBlock()).getPath()))
							best = st.getBlock() instanceof ItbBigPropBlock bp ? bp.origin(st, q).immutable() : q.immutable();
					}
				}
			}
		}
		if (best == null) return false;
		// the point to look at, per kind
		Vec3 look = switch (kind) {
			case "fitting" -> Vec3.atLowerCornerOf(best).add(0.5, 0.4, 0.5);
			case "topple" -> Vec3.atLowerCornerOf(best).add(0.5, 0.8, 0.5);
			case "sprinkler" -> Vec3.atLowerCornerOf(best).add(0.5, -1.2, 0.5);
			case "steam", "arcflash", "spill" -> Vec3.atLowerCornerOf(best).add(0.5, 1.2, 0.5);
			case "cart" -> Vec3.atLowerCornerOf(best).add(0.5, 1.2, 0.5);
			case "hoist" -> Vec3.atLowerCornerOf(best).add(0.5, 0.6, 0.5);
			case "shutter" -> {
				BlockState gs = level.getBlockState(best);
				yield point(best, gs.hasProperty(ItbBigPropBlock.FACING)
						? gs.getValue(ItbBigPropBlock.FACING) : Direction.NORTH, 32, 30, 8);
			}
			case "gantry" -> {
				BlockState gs = level.getBlockState(best);
				yield point(best, gs.hasProperty(ItbBigPropBlock.FACING)
						? gs.getValue(ItbBigPropBlock.FACING) : Direction.NORTH, 32, 22, 8);
			}
			default -> Vec3.atLowerCornerOf(best).add(6.0, -1, 0.5);
		};
		// where to stand: a few blocks short of the object, in the middle or
		// across the corridor from it
		double mid = here == BackroomsLevel.LEVEL_RUN ? 8.5 : 8.0;
		// Stand on the far side of the corridor from the object: high z when it is at z <= 8,
		// otherwise z = 6.5.
		double far = best.getZ() <= 8 ? (here == BackroomsLevel.LEVEL_RUN ? 10.5 : 9.5) : 6.5;
		Vec3 stand = switch (kind) {
			case "cart", "spill", "arcflash", "hoist", "topple", "steam" -> new Vec3(best.getX() - 3.5, FLOOR, far);
			case "gantry", "shutter" -> new Vec3(best.getX() - 5.5, FLOOR, mid);
			default -> new Vec3(best.getX() - 4, FLOOR, mid);
		};
		Vec3 eye = stand.add(0, 1.62, 0);
		Vec3 d = look.subtract(eye);
		// Minecraft yaw: 0 faces +Z and it grows toward -X. Pitch is positive looking down.
		float yaw = (float) Math.toDegrees(Math.atan2(-d.x, d.z));
		float pitch = (float) -Math.toDegrees(Math.atan2(d.y, Math.sqrt(d.x * d.x + d.z * d.z)));
		p.teleportTo(level, stand.x, stand.y, stand.z, java.util.Set.of(), yaw, pitch, true);
		return true;
	}

	// -- firing --------------------------------------------------------------

	private static boolean fire(ServerLevel level, Kind k, BlockPos at, int variant) {
		BlockState st = level.getBlockState(at);
		Direction facing = st.hasProperty(ItbBigPropBlock.FACING) ? st.getValue(ItbBigPropBlock.FACING) : Direction.NORTH;
		Map<String, Object> data = new HashMap<>();

		switch (k.id()) {
			case "topple" -> {
				boolean falls = variant >= 25 && fallenCabinet instanceof ItbBigPropBlock fb
						&& room(level, fb, at, fallenFacing(facing));
				// The variant is clamped to match what will really happen. Cues sent to clients
				// then agree with the server: a fall is at least 25 and a rock is at most 24.
				variant = falls ? Math.max(variant, 25) : Math.min(variant, 24);
			}
			case "power" -> {
				// the lamps around the event; with fewer than four it does not fire
				List<BlockPos> lamps = new ArrayList<>();
				for (BlockPos q : BlockPos.betweenClosed(at.offset(-8, -3, -6), at.offset(40, 3, 6))) {
					if (lamp != null && level.getBlockState(q).is(lamp)) lamps.add(q.immutable());
				}
				if (lamps.size() < 4) return false;
				data.put("lamps", lamps);
				// With variant 0..99 this gives 140..219 ticks of darkness.
				data.put("off", 140 + variant * 80 / 100);
			}
			case "steam" -> {
				boolean crossing = BuiltInRegistries.BLOCK.getKey(st.getBlock()).getPath().equals("rf2_steam_pipe_crossing");
				Vec3 j = crossing ? point(at, facing, 32, 12.35, 8) : point(at, facing, 25.1, 24, 6.6);
				// the area the steam jet covers
				AABB box;
				if (crossing) box = new AABB(j.x - 0.9, 37.55, 5.8, j.x + 0.9, 38.15, 10.2);
				else {
					double dz = facing.getStepZ() * 2.2;
					box = new AABB(j.x - 0.5, j.y - 0.35, Math.min(j.z, j.z + dz), j.x + 0.5, j.y + 0.35, Math.max(j.z, j.z + dz));
				}
				data.put("box", box);
				data.put("dur", variant < 30 ? 60 : 140);
				data.put("dmg", new HashMap<UUID, Float>());
			}
			case "arcflash" -> {
				data.put("dmg", new HashMap<UUID, Float>());
			}
			case "hoist" -> {
				// Without a free row the variant is held below 30, so the hoist ends parked rather
				// than lowered.
				if (!otherRowFree(level, at, facing)) variant = Math.min(variant, 29);
			}
			case "cart" -> {
				// The cart only rolls if it is parked at home.
				if (cart == null || level.getBlockState(cartHome(at, facing)).getBlock() != cart) variant = Math.min(variant, 29);
			}
			case "spill" -> {
				data.put("dmg", new HashMap<UUID, Float>());
			}
			default -> {
			}
		}

		long now = level.getGameTime();
		Active a = new Active(k, level, at, facing, variant, now, data);
		ACTIVE.add(a);

		String cue = "runev:" + k.id() + "|" + at.getX() + "|" + at.getY() + "|" + at.getZ()
				+ "|" + facing.get2DDataValue() + "|" + variant;
		for (ServerPlayer p : level.players()) {
			// Only players within 128 blocks of the spot receive the cue.
			if (p.distanceToSqr(Vec3.atCenterOf(at)) < RANGE * RANGE) {
				ItbNetwork.cue(p, cue, (int) now);
			}
		}
		// Tick 0 runs right away. The tick loop then picks the event up at t >= 1.
		step(a, 0); // tick 0 runs right away
		InsidethebackroomsMod.LOGGER.info("[run events] {} at {} (variant {})", k.id(), at, variant);
		return true;
	}

	// -- the actions ---------------------------------------------------------

	private static void step(Active a, int t) {
		ServerLevel level = a.level();
		switch (a.kind().id()) {
			case "fitting" -> {
				// Variants below 30 keep the fitting hanging; only the animation cue plays.
				if (a.variant() < 30) return; // the fitting stays up
				if (t == 0) take(level, a.at());
				// it lands on the floor below
				if (t == 23) {
					BlockPos floor = new BlockPos(a.at().getX(), FLOOR, a.at().getZ());
					if (fittingDown != null && level.getBlockState(floor).isAir()) set(level, floor, fittingDown.defaultBlockState());
					hit(level, new AABB(floor.getX() - 0.2, FLOOR, floor.getZ() - 0.2, floor.getX() + 1.2, FLOOR + 2.2, floor.getZ() + 1.2),
							Vec3.atBottomCenterOf(floor), 4);
				}
			}
			case "topple" -> {
				if (t == 0) take(level, a.at());
				// below 25 the cabinet only rocks and is put back
				if (a.variant() < 25) {
					// The rocking cabinet was taken at tick 0 and is put back from the log at tick
					// 20.
					if (t == 20) restoreAt(level, a.at());
					return;
				}
				Direction ff = fallenFacing(a.facing());
				Direction out = a.facing(); // corridor side
				// whoever stands where it falls is hit
				if (t >= 12 && t <= 18) {
					BlockPos c = a.at().relative(out, 1);
					hit(level, new AABB(c.getX(), FLOOR, c.getZ(), c.getX() + 1, FLOOR + 1.6, c.getZ() + 1), Vec3.atBottomCenterOf(a.at()), 4);
				}
				if (t == 18 && fallenCabinet instanceof ItbBigPropBlock fb) placeBig(level, fb, a.at(), ff);
			}
			case "power" -> {
				List<BlockPos> lamps = (List<BlockPos>) a.data().get("lamps");
				int off = (Integer) a.data().get("off");
				long start = a.start();
				int far = a.at().getX() + 40;
				for (BlockPos q : lamps) {
					// The blackout sweeps back from 40 blocks past the event at 16 blocks per
					// second. A lamp at the event's own x goes dark after 40 * 20 / 16 = 50 ticks.
					int dark = (far - q.getX()) * 20 / 16; // ticks until it reaches this lamp
					if (t == dark) {
						// The hold ends at the dark tick plus `off`, plus 0..24 ticks of jitter
						// taken from the position hash, so the lamps do not all come back
						// together.
						POWER_OFF.merge(q, start + dark + off + Math.floorMod(q.hashCode(), 9) * 3, Long::max);
						// switch it off now
						BlockState s = level.getBlockState(q);
						if (s.hasProperty(BlockStateProperties.LIT)) level.setBlock(q, s.setValue(BlockStateProperties.LIT, false), 2);
					}
				}
				// one lamp stays dark for a whole day
				if (t == 0 && a.variant() >= 70) POWER_OFF.put(lamps.get(lamps.size() / 2), start + 24000);
				// at the end the lamps get a tick to come back on
				if (t == a.kind().length() - 1) {
					for (BlockPos q : lamps) {
						BlockState s = level.getBlockState(q);
						if (s.getBlock() == lamp) level.scheduleTick(q, lamp, 2 + level.getRandom().nextInt(5));
					}
				}
			}
			case "steam" -> {
				int dur = (Integer) a.data().get("dur");
				// Steam hurts on ticks 5, 15, 25 and so on, only while t < dur.
				if (t < dur && t % 10 == 5) { // every 10 ticks while it vents
					Map<UUID, Float> dmg = (Map<UUID, Float>) a.data().get("dmg");
					hurt(level, (AABB) a.data().get("box"), Vec3.atCenterOf(a.at()), 1.0F, STEAM, dmg, 4, 0.30);
				}
			}
			case "arcflash" -> {
				Vec3 arc = point(a.at(), a.facing(), 6.4, 12.75, 1.7);
				if (t == 10) {
					Map<UUID, Float> dmg = (Map<UUID, Float>) a.data().get("dmg");
					hurt(level, new AABB(arc, arc).inflate(2.6), arc, 3.0F, BURN, dmg, 3, 0.55);

					// the beacons around go dead
					if (a.variant() >= 30) {
						List<BlockPos> dead = new ArrayList<>();
						for (BlockPos q : BlockPos.betweenClosed(a.at().offset(-16, -1, -6), a.at().offset(16, 6, 6))) {
							Block b = level.getBlockState(q).getBlock();
							if (beaconDead != null && (b == beacon || b == beaconFlicker)) {
								BlockState was = level.getBlockState(q);
								BlockPos qq = q.immutable();
								set(level, qq, beaconDead.defaultBlockState()
										.trySetValue(BlockStateProperties.HORIZONTAL_FACING,
												was.getOptionalValue(BlockStateProperties.HORIZONTAL_FACING).orElse(Direction.NORTH)));
								dead.add(qq);
							}
						}
						a.data().put("dead", dead);
					}
				}
				// ...and back, through the put-back log
				if (t == 170 && a.data().get("dead") instanceof List<?> dead) {
					Log log = log(level.getServer());
					String dim = level.dimension().identifier().toString();
					for (Object o1 : dead) {
						BlockPos q = (BlockPos) o1;
						// The log entry is taken, so a later chunk load will not put these beacons
						// back a second time.
						BlockState was = log.take(dim, q.asLong());
						if (was != null) level.setBlock(q, was, 18);
					}
				}
			}
			case "gantry" -> {
				if (t == 0 && gantryFrame instanceof ItbBigPropBlock fb) {
					take(level, a.at());
					placeBig(level, fb, a.at(), a.facing());
				}
				if (t == 16) {
					// the dropping gantry hits whoever is under it
					Vec3 p0 = point(a.at(), a.facing(), 15, 0, 5.5);
					Vec3 p1 = point(a.at(), a.facing(), 49, 26, 10.5);
					hit(level, new AABB(p0, p1), point(a.at(), a.facing(), 32, 0, 8), 4);
				}
				if (t == 17 && gantryDropped instanceof ItbBigPropBlock db) {
					take(level, a.at());
					placeBig(level, db, a.at(), a.facing());
				}
			}

			case "cart" -> {
				boolean rolls = a.variant() >= 30;
				if (t == 0) {
					take(level, a.at());
					if (doorFrame instanceof ItbBigPropBlock fb) placeBig(level, fb, a.at(), a.facing());
					// a rolling cart leaves its parking spot
					if (rolls) take(level, cartHome(a.at(), a.facing()));
				}
				// A rolling cart opens the door at tick 12. Without a roll the door opens at tick
				// 42.
				if (t == (rolls ? 12 : 42) && doorOpen instanceof ItbBigPropBlock ob) {
					take(level, a.at());
					placeBig(level, ob, a.at(), a.facing());
				}
				// a player in the cart's lane is hit
				if (rolls && t >= 6 && t <= 16 && t % 2 == 0) {
					Vec3 c = Vec3.atCenterOf(a.at().relative(a.facing(), 2));
					AABB lane = new AABB(c.x - 0.6, FLOOR, c.z - 1.6, c.x + 0.6, FLOOR + 1.4, c.z + 1.6);
					hit(level, lane, Vec3.atCenterOf(a.at()), 2.0F);
				}
				// the cart comes to rest in front of the door, if there is room
				if (rolls && t == 20 && cart instanceof ItbBigPropBlock cb) {
					BlockPos end = cartEnd(a.at(), a.facing());
					// The cart rests turned across the corridor: EAST for a SOUTH-facing door,
					// otherwise WEST.
					Direction cf = a.facing() == Direction.SOUTH ? Direction.EAST : Direction.WEST;
					if (room(level, cb, end, cf)) placeBig(level, cb, end, cf);
				}
			}
			case "hoist" -> {
				if (t == 0 && hoistFixed instanceof ItbBigPropBlock fb) {
					take(level, a.at());
					placeBig(level, fb, a.at(), a.facing());
				}
				// every 6 ticks the hoist hits whoever is under it, up to a cap per player
				if (t >= 4 && t <= 28 && t % 6 == 4) {
					// The cap map is made on first use, since fire gives the hoist none.
					Map<UUID, Float> dmg = (Map<UUID, Float>) a.data().computeIfAbsent("dmg", k -> new HashMap<>());
					Vec3 p0 = point(a.at(), a.facing(), 10, 16, 6);
					Vec3 p1 = point(a.at(), a.facing(), 22, 44, 10);
					hurt(level, new AABB(p0, p1), point(a.at(), a.facing(), 16, 30, 8), 1.0F, IMPACT, dmg, 2, 0.35);
				}
				// the hoist ends lowered or parked
				if (t == 70) {
					Block end = a.variant() >= 30 ? hoistLowered : hoistParked;
					take(level, a.at());
					if (end instanceof ItbBigPropBlock eb) placeBig(level, eb, a.at(), a.facing());
				}
			}
			case "shutter" -> {
				if (t == 0 && shutterFrame instanceof ItbBigPropBlock fb) {
					take(level, a.at());
					placeBig(level, fb, a.at(), a.facing());
				}
				// the shutter comes down on whoever is under it
				if (t == 36) {
					Vec3 p0 = point(a.at(), a.facing(), 0.5, 24, 6.4);
					Vec3 p1 = point(a.at(), a.facing(), 63.5, 34, 9.6);
					hit(level, new AABB(p0, p1), point(a.at(), a.facing(), 32, 25, 2.0), 2.0F);
				}
				if (t == 40 && shutterJammed instanceof ItbBigPropBlock jb) {
					take(level, a.at());
					placeBig(level, jb, a.at(), a.facing());
				}
			}
			case "spill" -> {
				// toward the middle of the corridor
				int dir = a.at().getZ() <= 7 ? 1 : -1;
				if (t == 0) take(level, a.at());
				if (t == 10 && barrelTipped != null && level.getBlockState(a.at()).isAir())
					set(level, a.at(), barrelTipped.defaultBlockState().trySetValue(BlockStateProperties.HORIZONTAL_FACING,
							dir > 0 ? Direction.NORTH : Direction.SOUTH));
				// a burning pool two cells out from the barrel
				if (a.variant() >= 30 && t >= 10 && t < 210 && t % 10 == 0) {
					Map<UUID, Float> dmg = (Map<UUID, Float>) a.data().get("dmg");
					int z1 = a.at().getZ() + dir, z2 = a.at().getZ() + 2 * dir;
					// The pool covers the two cells beyond the barrel, z1 through z2 inclusive.
					AABB pool = new AABB(a.at().getX() - 0.1, FLOOR, Math.min(z1, z2), a.at().getX() + 1.1, FLOOR + 0.6, Math.max(z1, z2) + 1);
					hurt(level, pool, Vec3.atBottomCenterOf(a.at()), 1.0F, BURN, dmg, 3, 0.2);
				}
			}
		}
	}

	/** Damage with a per-player cap over the whole event, kept in `got`,
	 * pushing players away from `from`. */
	private static void hurt(ServerLevel level, AABB box, Vec3 from, float dmg, ResourceKey<DamageType> type,
							 Map<UUID, Float> got, float cap, double push) {
		for (ServerPlayer p : level.players()) {
			if (!p.isAlive() || p.isSpectator() || p.isCreative() || !p.getBoundingBox().intersects(box)) continue;
			Vec3 away = p.position().subtract(from).multiply(1, 0, 1);
			// A player exactly at `from` is pushed toward -X.
			away = away.lengthSqr() < 1e-4 ? new Vec3(-1, 0, 0) : away.normalize();
			p.setDeltaMovement(p.getDeltaMovement().add(away.x * push, 0.1, away.z * push));
			p.hurtMarked = true;
			float left = cap - got.getOrDefault(p.getUUID(), 0.0F);
			// never the killing blow: one heart is always left
			float d = Math.min(Math.min(dmg, left), p.getHealth() - 1.0F);
			if (d > 0) {
				got.merge(p.getUUID(), d, Float::sum);
				p.hurtServer(level, new DamageSource(level.registryAccess().lookupOrThrow(Registries.DAMAGE_TYPE).getOrThrow(type)), d);
			}
		}
	}

	private static Direction fallenFacing(Direction standing) {
		return standing == Direction.SOUTH ? Direction.EAST : Direction.WEST;
	}

	private static boolean room(ServerLevel level, ItbBigPropBlock b, BlockPos at, Direction f) {
		for (int i = 0; i < b.parts(); i++) {
			BlockPos q = at.offset(b.offset(i, f));
			// Every other part cell must be air or the same block as the one at the master
			// position.
			if (!q.equals(at) && !level.getBlockState(q).isAir() && level.getBlockState(q).getBlock() != level.getBlockState(at).getBlock()) return false;
		}
		return true;
	}

	private static void take(ServerLevel level, BlockPos at) {
		BlockState st = level.getBlockState(at);
		if (st.getBlock() instanceof ItbBigPropBlock bp) {
			Direction f = st.getValue(ItbBigPropBlock.FACING);
			for (int i = 0; i < bp.parts(); i++) {
				BlockPos q = at.offset(bp.offset(i, f));
				// Only cells that still hold this prop are cleared, so a neighbouring block inside
				// its footprint is left alone.
				if (level.getBlockState(q).getBlock() == bp) set(level, q, Blocks.AIR.defaultBlockState());
			}
		} else set(level, at, Blocks.AIR.defaultBlockState());
	}

	private static void placeBig(ServerLevel level, ItbBigPropBlock b, BlockPos at, Direction f) {
		for (int i = 0; i < b.parts(); i++) {
			BlockPos q = at.offset(b.offset(i, f));
			// Cells that are not air are skipped, never overwritten. The prop may be placed
			// incomplete.
			if (level.getBlockState(q).isAir())
				set(level, q, b.defaultBlockState().setValue(ItbBigPropBlock.FACING, f).setValue((Property) ItbBigPropBlock.PART, i));
		}
	}

	private static void set(ServerLevel level, BlockPos q, BlockState to) {
		Log log = log(level.getServer());
		long key = q.asLong();
		String dim = level.dimension().identifier().toString();
		// Only the first state at a position is logged. After several swaps, putting back still
		// gives the block from before the event.
		if (!log.has(dim, key)) log.add(dim, key, level.getBlockState(q));
		// Flag 18 sends the change to clients and skips neighbour shape updates, so nearby blocks
		// do not react to the swap.
		level.setBlock(q, to, 18);
	}

	/** One impact: knocks players away from `from` and hurts them, never
	 * below one heart. */
	private static void hit(ServerLevel level, AABB box, Vec3 from, float dmg) {
		for (ServerPlayer p : level.players()) {
			if (!p.isAlive() || p.isSpectator() || p.isCreative() || !p.getBoundingBox().intersects(box)) continue;
			Vec3 away = p.position().subtract(from).multiply(1, 0, 1);
			// A player exactly at `from` is pushed toward +X.
			away = away.lengthSqr() < 1e-4 ? new Vec3(1, 0, 0) : away.normalize();
			// The motion is replaced, not added, unlike in hurt.
			p.setDeltaMovement(away.x * 0.4, 0.25, away.z * 0.4);
			// so the new motion reaches the client
			p.hurtMarked = true;
			float d = Math.min(dmg, p.getHealth() - 1.0F); // never finishes a runner off
			if (d > 0)
				p.hurtServer(level, new DamageSource(level.registryAccess().lookupOrThrow(Registries.DAMAGE_TYPE).getOrThrow(IMPACT)), d);
		}
	}

	private static void restoreAt(ServerLevel level, BlockPos master) {
		Log log = log(level.getServer());
		String dim = level.dimension().identifier().toString();
		for (BlockPos q : BlockPos.betweenClosed(master.offset(-1, 0, -1), master.offset(1, 2, 1))) {
			BlockState was = log.take(dim, q.asLong());
			if (was != null) level.setBlock(q.immutable(), was, 18);
		}
	}

	/** Puts logged blocks back to what they were: those in `chunk`, or, with
	 * no chunk given, those whose chunk is not loaded. */
	private static void restore(ServerLevel level, @Nullable ChunkPos chunk) {
		Log log = log(level.getServer());
		String dim = level.dimension().identifier().toString();
		Map<Long, BlockState> m = log.entries.get(dim);
		if (m == null || m.isEmpty()) return;
		int n = 0;
		for (Iterator<Map.Entry<Long, BlockState>> it = m.entrySet().iterator(); it.hasNext(); ) {
			Map.Entry<Long, BlockState> e = it.next();
			BlockPos q = BlockPos.of(e.getKey());
			ChunkPos cp = ChunkPos.containing(q);
			// With a chunk, only entries in that chunk go back. With none, only entries whose
			// chunk is not loaded go back, so nothing is changed in front of a player.
			if (chunk != null ? !cp.equals(chunk) : !level.hasChunk(cp.x(), cp.z())) continue;
			level.setBlock(q, e.getValue(), 18);
			it.remove();
			n++;
		}
		if (n > 0) {
			log.setDirty();
			InsidethebackroomsMod.LOGGER.info("[run events] {} blocks put back in {}", n, dim);
		}
	}

	@SubscribeEvent
	public static void onChunkLoad(ChunkEvent.Load event) {
		if (!(event.getLevel() instanceof ServerLevel level)) return;
		if (!(event.getChunk() instanceof LevelChunk chunk)) return;
		BackroomsLevel l = BackroomsLevel.byDimension(level.dimension());
		if (l != LR && l != RF) return;
		// put back once the load has finished
		ChunkPos cp = chunk.getPos();
		// Deferred to the server thread, so the blocks are set after the chunk is fully in place
		// rather than during the load event.
		level.getServer().execute(() -> restore(level, cp));
	}

	@SubscribeEvent
	public static void onLevelUnload(LevelEvent.Unload event) {
		// An event under way in a level that goes is dropped with it: its time stops there, so it
		// would never end.
		if (event.getLevel() instanceof ServerLevel level)
			ACTIVE.removeIf(a -> a.level() == level);
	}

	// -- the put-back log ----------------------------------------------------

	private record Entry(String dim, long pos, BlockState state) {
		static final Codec<Entry> CODEC = RecordCodecBuilder.create(i -> i.group(
				Codec.STRING.fieldOf("dim").forGetter(Entry::dim),
				Codec.LONG.fieldOf("pos").forGetter(Entry::pos),
				BlockState.CODEC.fieldOf("state").forGetter(Entry::state)).apply(i, Entry::new));
	}

	public static final class Log extends SavedData {
		final Map<String, Map<Long, BlockState>> entries = new HashMap<>();

		/**
		 * Saved as one flat list of (dim, pos, state) and rebuilt into maps keyed by dimension.
		 */
		static final Codec<Log> CODEC = Entry.CODEC.listOf().xmap(list -> {
			Log l = new Log();
			for (Entry e : list) l.entries.computeIfAbsent(e.dim(), d -> new HashMap<>()).put(e.pos(), e.state());
			return l;
		}, l -> {
			List<Entry> out = new ArrayList<>();
			l.entries.forEach((d, m) -> m.forEach((p, s) -> out.add(new Entry(d, p, s))));
			return out;
		});
		static final SavedDataType<Log> TYPE = new SavedDataType<>(
				Identifier.fromNamespaceAndPath("insidethebackrooms", "run_events"),
				Log::new,
				CODEC,
				DataFixTypes.SAVED_DATA_COMMAND_STORAGE);

		boolean has(String dim, long pos) {
			Map<Long, BlockState> m = entries.get(dim);
			return m != null && m.containsKey(pos);
		}

		void add(String dim, long pos, BlockState state) {
			entries.computeIfAbsent(dim, d -> new HashMap<>()).put(pos, state);
			setDirty();
		}

		@Nullable
		BlockState take(String dim, long pos) {
			Map<Long, BlockState> m = entries.get(dim);
			BlockState s = m == null ? null : m.remove(pos);
			if (s != null) setDirty();
			return s;
		}
	}

	private static Log log(MinecraftServer server) {
		// Kept in overworld storage, so one log holds the entries of both corridor dimensions,
		// keyed by dimension name.
		return server.overworld().getDataStorage().computeIfAbsent(Log.TYPE);
	}

	static RandomSource rng(long seed) {
		return RandomSource.create(seed);
	}
}
