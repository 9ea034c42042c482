/*
 * Drives Subway-only client effects from a per-tick handler: lamp and departures-board brightness
 * multipliers, flap and tube-strike sounds, fog slipstream from passing trains, FX movers that
 * follow trains, and dynamic train lights. onClientTick clears all cached state whenever the
 * client level object changes. It sets active only while PhotonFx is present, the player is in the
 * Subway dimension and enabled is on, and lightK, boardK, trainNear and struck return neutral
 * results while active is false. Each unpaused active tick advances the shared tick counter,
 * rescans boards every 40 ticks and replaces the trains list that the queries and submit read.
 * Train lights reach the renderer through the provider registered once by init, which recomputes
 * each train at the fractional render time.
 */
package net.mcreator.insidethebackrooms.client.photon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.backrooms.SubwayTrains;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.block.ItbBigPropBlock;
import net.mcreator.insidethebackrooms.client.UnknownPresence;
import net.mcreator.insidethebackrooms.client.lite.DynamicLight;
import net.mcreator.insidethebackrooms.client.lite.FX;
import net.mcreator.insidethebackrooms.client.lite.FXEffectExecutor;
import net.mcreator.insidethebackrooms.client.lite.IFXObject;
import net.mcreator.insidethebackrooms.client.lite.LightSink;
import net.mcreator.insidethebackrooms.client.lite.PhotonLights;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Client-side Subway effects: flickering lamps, departures-board flaps, tube strikes,
 * passing trains and their lights.
 */
@EventBusSubscriber(value = Dist.CLIENT)
public final class SubwayFx {
	// Feature switches.
	public static boolean enabled = true;
	/**
	 * Gates train bodies and train lights; trainsTick still refreshes trains and fog while it is
	 * off.
	 */
	public static boolean train = true;
	/**
	 * Gates the flap sound and the boardK flicker; boards are still rescanned.
	 */
	public static boolean boards = true;
	/**
	 * Gates only the per-lamp flicker and dropout in lightK; dimming by passing trains applies
	 * either way.
	 */
	public static boolean sick = true;
	/**
	 * Read by the public queries and the light provider, so they all go neutral on the same tick.
	 */
	private static boolean active;
	/**
	 * Compared by identity, so a new level instance also triggers a full reset.
	 */
	private static Level in;
	/**
	 * Counts unpaused active ticks from 0 after a level change and times lamp and board flicker.
	 */
	private static int tick;

	/**
	 * Resolved lazily on the first active tick rather than at class load.
	 */
	private static Block track, trackB, departures, signal;
	/**
	 * Replaced with a new list each tick rather than mutated in place.
	 */
	private static List<SubwayTrains.Train> trains = new ArrayList<>();
	/**
	 * Movers keyed by train id; each list must be ended before removal so its runtimes are
	 * destroyed.
	 */
	private static final Map<Long, List<Mover>> BODIES = new HashMap<>();
	/**
	 * One position per board, the PART 0 cell, from the last scan around the player.
	 */
	private static final List<BlockPos> BOARDS = new ArrayList<>();
	private static boolean registered;

	private static boolean inSubway(Minecraft mc) {
		return mc.level != null && mc.player != null
			&& BackroomsLevel.byDimension(mc.level.dimension()) == BackroomsLevel.SUBWAY;
	}

	private static Block block(String id) {
		Block b = BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", id));
		// Air counts as not found and becomes null, so callers can test for a missing block.
		return b == Blocks.AIR ? null : b;
	}

	/** Registers the train light provider once. */
	public static void init() {
		// Prevents adding the provider a second time.
		if (registered) return;
		registered = true;
		PhotonLights.addProvider(UnknownPresence.artificial(SubwayFx::submit));
	}

	/**
	 * Deterministic per-block noise seeded by position and step. Values 0..1.
	 */
	private static float noise(BlockPos p, int step) {
		// Multiply and xor-shift rounds mix position and step; the low 16 bits divided by 65535
		// give 0..1 inclusive, and the same position and step always give the same value.
		long h = p.asLong() * 0x9E3779B97F4A7C15L + (long) step * 0xC2B2AE3D27D4EB4FL;
		h ^= h >>> 31;
		h *= 0xBF58476D1CE4E5B9L;
		h ^= h >>> 29;
		return (h & 0xFFFF) / 65535f;
	}

	/**
	 * True when a cached train is within the given distance of the point.
	 */
	public static boolean trainNear(Vec3 p, double r) {
		if (!active) return false;
		for (SubwayTrains.Train tr : trains) {
			// The X window widens by half the train length, treating x() as the centre; Z uses r
			// alone. Example: r 4 and length 64 allow 36 blocks in X and 4 in Z.
			if (Math.abs(tr.x() - p.x) < r + tr.length() * 0.5 && Math.abs(tr.z() - p.z) < r) return true;
		}
		return false;
	}

	/** Multiplier for a lamp's light value. */
	public static float lightK(String id, BlockPos p) {
		// Only the subway_light id is affected; every other id gets 1.
		if (!active || !id.equals("subway_light")) return 1f;
		float k = 1f;
		// Every 12th lamp flickers and briefly drops out.
		if (sick && Math.floorMod(p.hashCode() * 31 + 7, 12) == 0) {
			// The product of two sines lies in -1..1, so k swings between 0.70 and 0.94; the low
			// hash bits shift each lamp's phase.
			k *= 0.82f + 0.12f * Mth.sin(tick * 0.9f + (p.hashCode() & 31)) * Mth.sin(tick * 0.23f);
			// On about 7% of ticks k drops to 45% of itself, for example 0.82 becomes about 0.37.
			if (noise(p, tick) < 0.07f) k *= 0.45f;
		}
		// A fast train passing dims nearby lamps.
		for (SubwayTrains.Train tr : trains) {
			// Only trains faster than 6 count, within half the length plus 8 in X and 6 in Z of
			// the block centre; each match multiplies in 0.75..1, so several trains stack.
			if (tr.speed() > 6 && Math.abs(p.getX() + 0.5 - tr.x()) < tr.length() * 0.5 + 8
				&& Math.abs(p.getZ() + 0.5 - tr.z()) < 6)
				k *= 0.75f + 0.25f * noise(p, tick);
		}
		return k;
	}

	/**
	 * Brightness multiplier for a departures board; it flickers while the board flaps.
	 */
	public static float boardK(BlockPos p) {
		if (!active || !boards) return 1f;
		int phase = boardPhase(p);
		// During the first 40 ticks of the cycle k spans 0.55..1.45, and noise is stepped by
		// tick/2 so the value changes every second tick.
		return phase < 40 ? 0.55f + 0.9f * noise(p, tick / 2) : 1f;
	}

	/** Per-board flap schedule, derived from the position.
	 * Drives both the light dip in {@link #boardK} and the audio click in {@link #onClientTick} so
	 * the two stay in lock-step. */
	private static int boardPhase(BlockPos p) {
		long h = p.asLong() * 0x9E3779B97F4A7C15L;
		h ^= h >>> 29;
		// Period falls in 1200..2400 ticks; the high bits of h offset the phase so boards sharing
		// a period still flap apart.
		int period = 1200 + (int) Math.floorMod(h, 1201L);
		// Needs a loaded client level; game time keeps phase 0 on exactly one tick per cycle.
		long time = net.minecraft.client.Minecraft.getInstance().level.getGameTime();
		return Math.floorMod(time + (h >>> 20), period);
	}

	/** Plays the tube strike sound when the player is within 24 blocks. */
	public static void struck(BlockPos p) {
		Minecraft mc = Minecraft.getInstance();
		// Squared distance is compared against 24 squared, avoiding a square root.
		if (!active || mc.player == null || p.distToCenterSqr(mc.player.position()) > 24 * 24) return;
		// Plays nothing when no tube_strike sound is registered; pitch varies in 0.95..1.05.
		if (ItbSounds.has("subway.tube_strike"))
			mc.level.playLocalSound(p.getX() + 0.5, p.getY() - 0.6, p.getZ() + 0.5,
				ItbSounds.get("subway.tube_strike"), SoundSource.BLOCKS, 0.6f,
				0.95f + mc.level.getRandom().nextFloat() * 0.1f, false);
	}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		// Fog is reset only if this class had been active, then every cache is cleared for the new
		// level.
		if (mc.level != in) {
			if (active) LevelFog.scene(null, 1f, 0f, 0f, 0f);
			in = mc.level;
			tick = 0;
			BOARDS.clear();
			clearBodies();
			trains = new ArrayList<>();
			active = false;
		}
		// Ends movers but keeps boards and trains; those are rebuilt on the next active tick.
		if (!(PhotonFx.present() && inSubway(mc) && enabled)) {
			if (active) LevelFog.scene(null, 1f, 0f, 0f, 0f);
			active = false;
			clearBodies();
			return;
		}
		// While paused the state stays active, but tick, trains and sounds freeze.
		if (mc.isPaused()) return;
		active = true;
		tick++;
		// If subway_departures is missing it stays null and the lookup is retried each tick.
		if (departures == null) {
			departures = block("subway_departures");
			signal = block("subway_signal");
		}

		// Departures boards: a flap sound when each board's flap cycle starts.
		if (tick % 40 == 1) scanBoards(mc);
		if (boards) for (BlockPos p : BOARDS) {
			// Phase 0 is the first tick of boardK's 40-tick flicker window, so sound and light
			// start together.
			if (boardPhase(p) == 0 && ItbSounds.has("subway.flap"))
				mc.level.playLocalSound(p.getX() + 0.5, p.getY() + 0.5, p.getZ() + 0.5,
					ItbSounds.get("subway.flap"), SoundSource.BLOCKS, 0.8f, 1f, false);
		}

		trainsTick(mc);
	}

	private static void scanBoards(Minecraft mc) {
		BOARDS.clear();
		BlockPos c = mc.player.blockPosition();
		BlockPos.MutableBlockPos m = new BlockPos.MutableBlockPos();
		// Scans a 49 by 11 by 49 box, 26,411 cells, around the player.
		for (int x = c.getX() - 24; x <= c.getX() + 24; x++)
			for (int y = c.getY() - 2; y <= c.getY() + 8; y++)
				for (int z = c.getZ() - 24; z <= c.getZ() + 24; z++) {
					BlockState st = mc.level.getBlockState(m.set(x, y, z));
					// Keeping only PART 0 gives one entry per multi-block board; immutable copies
					// are needed because m is reused.
					if (st.getBlock() == departures && departures != null
						&& st.getValue(ItbBigPropBlock.PART) == 0)
						BOARDS.add(m.immutable());
				}
	}

	private static void trainsTick(Minecraft mc) {
		trains = SubwayTrains.near(mc.player.getEyePosition(), mc.level.getGameTime(), 200);
		Set<Long> want = new HashSet<>();
		for (SubwayTrains.Train tr : trains) {
			// With the switch off the loop stops at once, want stays empty and the removal below
			// ends every body.
			if (!SubwayFx.train) break;
			want.add(tr.id());
			List<Mover> ms = BODIES.get(tr.id());
			// New ids get a body; known ids hand their movers the fresh snapshot that place()
			// passes to now().
			if (ms == null) BODIES.put(tr.id(), body(mc, tr));
			else for (Mover mv : ms) mv.train = tr;
		}
		// Trains that are gone (or the feature was turned off): end their bodies.
		BODIES.entrySet().removeIf(e -> {
			if (want.contains(e.getKey())) return false;
			e.getValue().forEach(Mover::end);
			return true;
		});

		// Slipstream: the fastest nearby moving train pushes the fog.
		SubwayTrains.Train push = null;
		// Candidates move faster than 2 and lie within half their length plus 40 of the player in
		// X; the fastest wins.
		for (SubwayTrains.Train tr : trains) if (tr.speed() > 2 && Math.abs(tr.x() - mc.player.getX()) < tr.length() / 2.0 + 40)
			if (push == null || tr.speed() > push.speed()) push = tr;
		// Fog is pushed by dir times speed times 0.15, for example dir -1 and speed 20 give -3;
		// with no candidate the scene is cleared.
		if (push != null) LevelFog.scene(
			"subway", 1f, (float) (push.dir() * push.speed() * 0.15), 0f, 0f);
		else LevelFog.scene(null, 1f, 0f, 0f, 0f);
	}

	/** Visual movers for a train; only eaters get one. */
	private static List<Mover> body(Minecraft mc, SubwayTrains.Train tr) {
		List<Mover> parts = new ArrayList<>();
		// Any train that is not an eater gets an empty list, which still marks its id as known so
		// body() is not called again.
		if (tr.eater()) {
			FX fx = eaterFx();
			if (fx != null) parts.add(new Mover(fx, mc.level, tr, -1).go());
			return parts;
		}
		return parts;
	}

	/** Ends and forgets all movers. */
	private static void clearBodies() {
		// Destroys every runtime before the map is emptied.
		BODIES.values().forEach(l -> l.forEach(Mover::end));
		BODIES.clear();
	}

	private static FX eaterFx() {
		// No eater FX is available, so no movers are created.
		return null;
	}

	/**
	 * Where a train is at time t, found by id. Null when it is no longer there.
	 */
	private static SubwayTrains.Train now(SubwayTrains.Train tr, double t) {
		List<SubwayTrains.Train> l = new ArrayList<>();
		// Eaters and ordinary trains come from separate lookups on the same row and track,
		// searched around the cached x; the match is by id.
		if (tr.eater()) SubwayTrains.eaters(tr.row(), tr.track(), t, tr.x(), 120, l);
		else SubwayTrains.trains(tr.row(), tr.track(), t, tr.x(), 120, l);
		for (SubwayTrains.Train o : l) if (o.id() == tr.id()) return o;
		return null;
	}

	/**
	 * An FX that follows a train (or one of its cars) frame by frame.
	 */
	private static final class Mover extends FXEffectExecutor {
		/**
		 * Replaced each tick by trainsTick and only used as the lookup key for now().
		 */
		private SubwayTrains.Train train;
		private final int car;
		/**
		 * Reused for every placement rather than allocated per frame.
		 */
		private final Vector3f where = new Vector3f();

		Mover(FX fx, Level level, SubwayTrains.Train train, int car) {
			super(fx, level);
			this.train = train;
			this.car = car; // -1: the whole train, 0..3: that car
		}

		/**
		 * Placing before start() makes the runtime root appear at the train's current spot.
		 */
		Mover go() { place(0); start(); return this; }

		private void place(float tickDelta) {
			Minecraft mc = Minecraft.getInstance();
			if (mc.level == null) return;
			SubwayTrains.Train tr = now(train, mc.level.getGameTime() + tickDelta);
			// A failed lookup leaves where and rotation at their last values.
			if (tr == null) return;
			if (car < 0) {
				where.set((float) tr.x(), 36.29f, (float) tr.z());
				// Turn around for trains running towards -X.
				rotation = tr.dir() > 0 ? new Quaternionf() : new Quaternionf().rotateY((float) Math.PI);
			} else {
				where.set((float) (tr.x() - 32 + 16 * car), 36f, (float) (tr.z() - 1.5));
			}
		}

		/**
		 * Runs each tick, so a runtime outliving its level is destroyed even if end() is never
		 * called.
		 */
		@Override
		public void updateFXObjectTick(IFXObject fxObject) {
			// Torn down once the client has left the level.
			if (runtime != null && fxObject == runtime.root
				&& net.minecraft.client.Minecraft.getInstance().level != level)
				runtime.destroy(true);
		}

		@Override
		public void updateFXObjectFrame(IFXObject fxObject, float partialTicks) {
			// Interpolated placement each frame.
			if (runtime != null && fxObject == runtime.root) {
				// Partial ticks give a fractional time, so the root moves smoothly between ticks.
				place(partialTicks);
				runtime.root.updatePos(where);
				runtime.root.updateRotation(rotation);
			}
		}

		@Override
		public void start() {
			resetFinishedNotification();
			// Keeps the runtime in a field so frame updates and end() can reach it.
			runtime = fx.createRuntime();
			IFXObject root = runtime.getRoot();
			root.updatePos(where);
			root.updateRotation(rotation);
			root.updateScale(scale);
			runtime.emit(this, delay);
		}

		/**
		 * Does nothing when no runtime was created.
		 */
		void end() { if (runtime != null) runtime.destroy(true); }
	}

	/**
	 * Public and mutable; eaterWalked reads it on every call.
	 */
	public static float EATER_GROUND_SPEED = 7f;

	/** Distance walked along the track in the current cycle (0..4 * EATER_GROUND_SPEED). */
	private static double eaterWalked(SubwayTrains.Train tr) {
		double w = tr.x() * tr.dir();
		double cycle = EATER_GROUND_SPEED * 4.0;
		// Wraps the signed distance along travel into one cycle even when negative; speed 7 gives
		// a 28-block cycle, and x -30 with dir 1 gives 26.
		return w - Math.floor(w / cycle) * cycle;
	}

	/**
	 * Submits the train lights: eater glow, headlights, cabin strips and tail lights.
	 */
	private static void submit(LightSink sink, float partialTick) {
		Minecraft mc = Minecraft.getInstance();
		// Lights also stay off when lamp lights are disabled.
		if (!active || !train || mc.player == null || !LampLights.enabled) return;
		Vec3 eye = mc.player.getEyePosition(partialTick);
		// The fractional time matches the movers' interpolation, so lights and bodies line up.
		double t = mc.level.getGameTime() + partialTick;
		for (SubwayTrains.Train old : trains) {
			SubwayTrains.Train tr = now(old, t);
			// Trains gone at this instant or over 120 blocks away in X are skipped.
			if (tr == null || Math.abs(tr.x() - eye.x) > 120) continue;
			// Same base height the whole-train movers use.
			double ty = 36.29;
			if (tr.eater()) {
				// An eater gets one red glow two blocks behind its head and none of the normal
				// lights.
				DynamicLight m = sink.next().at(tr.head() - tr.dir() * 2.0, ty + 2.2, tr.z()).range(6f)
					.sourceRadius(0.6f).shadows(false).volumetric(2f);
				m.color(1f, 0.25f, 0.2f);
				m.intensity(1.1f);
				continue;
			}
			// Headlights: only the left one casts shadows.
			for (int side = -1; side <= 1; side += 2) {
				// Side -1 and 1 place lamps 0.75 either side in Z, aimed along dir and tipped
				// slightly down; only side -1 casts shadows.
				DynamicLight h = sink.next().at(tr.head() + tr.dir() * 0.2, ty + 0.95, tr.z() + side * 0.75)
					.spot(12f, 30f).direction(tr.dir(), -0.04f, 0f).range(24f).sourceRadius(0.08f).shadows(side < 0).volumetric(6f);
				h.color(1f, 240f / 255f, 208f / 255f);
				h.intensity(2.4f);
			}
			// Cabin light per car, skipped when far from the eye.
			for (int k = 0; k < 4; k++) {
				// Car centres sit at -24, -8, 8 and 24 from x.
				double x = tr.x() - 32.0 + 16.0 * (k + 0.5);
				if (Math.abs(x - eye.x) > 40) continue;
				DynamicLight w = sink.next().at(x, ty + 1.75, tr.z()).range(5f).sourceRadius(1.6f).shadows(false).volumetric(1.5f);
				w.color(1f, 236f / 255f, 200f / 255f);
				// Standing trains get brighter cabins.
				w.intensity(tr.standing() ? 0.6f : 0.45f);
			}
			// Tail lights.
			for (int side = -1; side <= 1; side += 2) {
				// Tail lights sit 0.2 behind the tail, dim red and short-ranged.
				DynamicLight r = sink.next().at(tr.tail() - tr.dir() * 0.2, ty + 0.95, tr.z() + side * 0.75)
					.range(2.5f).sourceRadius(0.05f).shadows(false).volumetric(2f);
				r.color(1f, 32f / 255f, 16f / 255f);
				r.intensity(0.35f);
			}
		}
	}

	public static void testModel(String what) {
		Minecraft mc = Minecraft.getInstance();
		// Point six blocks along the player's view.
		Vec3 at = mc.player.getEyePosition().add(mc.player.getLookAngle().scale(6));
		FX fx = null;
		InsidethebackroomsMod.LOGGER.info("[subway fx] test model {} at {}: {}", what, at, fx);
		if (fx != null) PhotonFx.atPoint(fx, at.x, at.y - 1.0, at.z);
	}

	/**
	 * Passes -20 through to SubwayTrains.testBring.
	 */
	public static void testBring(boolean eater) { testBring(eater, -20); }

	public static void testBring(boolean eater, int inTicks) {
		Minecraft mc = Minecraft.getInstance();
		// Only acts inside the Subway.
		if (!inSubway(mc)) return;
		SubwayTrains.testBring(mc.player.getX(), mc.player.getZ(), mc.level.getGameTime(), eater, inTicks);
	}

	/**
	 * Moves the view to the nth Subway block of the given kind.
	 */
	public static void goTo(String what, int nth) {
		Minecraft mc = Minecraft.getInstance();
		if (!inSubway(mc)) { InsidethebackroomsMod.LOGGER.warn("[subway fx] goto {}: not in the Subway", what); return; }
		// Each name maps to block ids and a view offset for FxGoto; unknown names only log a
		// warning.
		switch (what) {
			case "light" -> FxGoto.goTo(what, FxGoto.of(FxGoto.blocks("subway_light", "subway_light_flicker")), new Vec3(0, -0.60, 0), nth);
			case "dead" -> FxGoto.goTo(what, FxGoto.of(FxGoto.blocks("subway_light_dead")), new Vec3(0, -0.60, 0), nth);
			case "bulkhead" -> FxGoto.goTo(what, FxGoto.of(FxGoto.blocks("subway_bulkhead", "subway_bulkhead_flicker")), Vec3.ZERO, nth);
			case "signal" -> FxGoto.goTo(what, FxGoto.of(FxGoto.blocks("subway_signal")), new Vec3(0, 1.1, 0), nth);
			case "board" -> FxGoto.goTo(what, FxGoto.of(FxGoto.blocks("subway_departures")), new Vec3(0.5, 0, 0), nth);
			case "map" -> FxGoto.goTo(what, FxGoto.of(FxGoto.blocks("subway_netmap_board")), new Vec3(0, 0.5, 0), nth);
			case "ticket" -> FxGoto.goTo(what, FxGoto.of(FxGoto.blocks("subway_ticket")), new Vec3(0, 0.6, 0), nth);
			case "gate" -> FxGoto.goTo(what, FxGoto.of(FxGoto.blocks("subway_gate")), new Vec3(0, 0.3, 0), nth);
			case "car" -> FxGoto.goTo(what, FxGoto.of(FxGoto.blocks("subway_car", "subway_car_1", "subway_car_2", "subway_car_3")), new Vec3(0, 1.0, 0), nth);
			case "track" -> FxGoto.goTo(what, FxGoto.of(FxGoto.blocks("subway_track", "subway_track_b")), Vec3.ZERO, nth);
			default -> InsidethebackroomsMod.LOGGER.warn("[subway fx] goto {}: unknown", what);
		}
	}
}
