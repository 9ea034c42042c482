/*
 * Drives a client-side dripping-water effect in the sewer level. Each client tick it runs only
 * while enabled, while PhotonFx reports present, and while the player is in the sewers. Every
 * RESCAN ticks, scan rebuilds DRIPPERS and PUDDLES from nearby drip sources: ceiling columns
 * (cached per level in COLUMNS), manholes and big pipes. On every tick, drips fires each source on
 * its own schedule and queues a landing in LATER, and later turns due landings into a ripple or
 * splash with a sound. All state is static and is cleared by stop when the level changes or the
 * effect turns off.
 */
package net.mcreator.insidethebackrooms.client.photon;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.block.ItbBigPropBlock;
import net.mcreator.insidethebackrooms.client.lite.FX;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;

@EventBusSubscriber(Dist.CLIENT)
public final class SewerDrips {

	public static boolean enabled = true;

	private static final int RADIUS = 16;
	/**
	 * Scan interval in ticks; tick starts at 0 after a level change, so the first active tick
	 * scans at once.
	 */
	private static final int RESCAN = 60;
	/**
	 * Only the nearest sources are kept, because found is sorted by horizontal distance before
	 * this cap applies.
	 */
	private static final int MAX_DRIPS = 24;
	private static final double DROP_G = 0.61;
	/**
	 * Drag shared by the drop particle's friction and the fallTicks simulation, so the computed
	 * fall time matches the particle's descent.
	 */
	private static final double DROP_DRAG = 0.955;
	/**
	 * Ticks a bead hangs at the tip before the drop falls; it is also part of the landing delay
	 * queued in LATER.
	 */
	private static final int HANG = 30;
	/**
	 * fall is the drop's flight time in ticks, period and phase set when it fires, and kind is 0
	 * for ceiling, 1 for manhole, 2 for big pipe.
	 */
	private record Dripper(double x, double tip, double z, double floor, int fall, boolean water, int period, int phase,
			int kind) {
	}
	private static final List<Dripper> DRIPPERS = new ArrayList<>();
	/**
	 * Keyed by the block holding each dry landing spot, with the x, y, z to draw at; water
	 * landings never get an entry.
	 */
	private static final Map<BlockPos, double[]> PUDDLES = new HashMap<>();
	/**
	 * Pending landings as {land time, water flag, x, floor y, z, kind}.
	 */
	private static final List<double[]> LATER = new ArrayList<>();
	/**
	 * Column results keyed by packed (x, eye y, z); a NaN tip (NONE) marks a column with no drip,
	 * so misses are cached too.
	 */
	private static final Map<Long, double[]> COLUMNS = new HashMap<>();
	private static final double[] NONE = {0, Double.NaN, 0, 0, 0};
	private static Block manhole;
	private static Block bigPipe;
	/**
	 * Last level seen, so a world or dimension change can be detected by identity.
	 */
	private static Level in;
	private static int tick;
	/**
	 * Game time of the last drip sound, used to keep sounds at least 2 ticks apart.
	 */
	private static long lastPlink;
	private static boolean active;

	private static boolean inSewers(Minecraft mc) {
		return mc.level != null && mc.player != null
				&& BackroomsLevel.byDimension(mc.level.dimension()) == BackroomsLevel.SEWERS;
	}

	/**
	 * Mixes a packed position and salt into a deterministic int; the final unsigned shift by 33
	 * leaves 31 bits, so the result is never negative and the % uses in scan stay non-negative.
	 */
	private static int hash(long a, int salt) {
		long h = a * -7046029254386353131L + salt * -4417276706812531889L;
		h ^= h >>> 31;
		h *= -4658895280553007687L;
		h ^= h >>> 29;
		h *= -7723592293110705685L;
		h ^= h >>> 32;
		return (int) (h >>> 33);
	}

	// Number of ticks a drop needs to fall the given height, capped at 600.
	private static int fallTicks(double h) {
		// Steps the same velocity rule as the drop each tick, e.g. after the first tick v = 0.0244
		// * 0.955 ≈ 0.0233, until the covered distance reaches h; Math.max keeps the result at
		// least 1 when h is zero or negative.
		double v = 0;
		int t = 0;
		for (double y = 0; y < h && t < 600; t++) {
			v = (v + 0.0244) * DROP_DRAG;
			y += v;
		}
		return Math.max(1, t);
	}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		// A new level, or null, invalidates the column cache, which holds block lookups from the
		// old level.
		if (mc.level != in) {
			stop();
			COLUMNS.clear();
			in = mc.level;
			tick = 0;
		}
		// stop runs only once on the switch to inactive, not on every idle tick.
		if (!enabled || !PhotonFx.present() || !inSewers(mc)) {
			if (active)
				stop();
			return;
		}
		// While paused, tick is not advanced and queued landings wait.
		if (mc.isPaused())
			return;
		active = true;
		if (manhole == null) {
			manhole = BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", "exit_manhole"));
			bigPipe = BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", "sewer_big_pipe"));
		}
		long time = mc.level.getGameTime();
		// Post-increment, so a scan happens when tick is 0, 60, 120, ...
		if (tick++ % RESCAN == 0)
			scan(mc);
		drips(time);
		later(mc, time);
	}

	static void stop() {
		DRIPPERS.clear();
		PUDDLES.clear();
		LATER.clear();
		active = false;
	}

	/**
	 * Returns a new map so callers cannot change PUDDLES; the double[] values are the same arrays.
	 */
	public static Map<BlockPos, double[]> puddles() {
		return new HashMap<>(PUDDLES);
	}

	private static void scan(Minecraft mc) {
		// Bounds the cache; once it exceeds 8192 entries it is emptied and columns are recomputed
		// as needed.
		if (COLUMNS.size() > 8192)
			COLUMNS.clear();
		BlockPos c = mc.player.blockPosition();
		// Entries: x, tip, z, floor, water flag, kind (0 ceiling, 1 manhole, 2 big pipe).
		List<double[]> found = new ArrayList<>();
		// Column rays start at eye height, and that height is part of the cache key, so moving up
		// or down makes new entries.
		int eyeY = Mth.floor(mc.player.getEyeY());
		for (int dx = -RADIUS; dx <= RADIUS; dx++)
			for (int dz = -RADIUS; dz <= RADIUS; dz++) {
				// Keeps only columns inside a horizontal circle of radius 16.
				if (dx * dx + dz * dz > RADIUS * RADIUS)
					continue;
				int x = c.getX() + dx;
				int z = c.getZ() + dz;
				// Picks about one column in 23 by hashing x and z with y fixed at 0, so the same
				// columns stay chosen as the player moves.
				if (Math.floorMod(hash(BlockPos.asLong(x, 0, z), 23), 23) != 0)
					continue;
				double[] d = COLUMNS.computeIfAbsent(BlockPos.asLong(x, eyeY, z), k -> column(mc.level, x, eyeY, z));
				if (!Double.isNaN(d[1]))
					found.add(new double[]{d[0], d[1], d[2], d[3], d[4], 0});
			}
		BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos();
		// Searches a 33 by 11 by 33 box, from 4 below the player to 6 above.
		for (BlockPos q : BlockPos.betweenClosed(c.offset(-RADIUS, -4, -RADIUS), c.offset(RADIUS, 6, RADIUS))) {
			BlockState st = mc.level.getBlockState(q);
			Block b = st.getBlock();
			if (b == Blocks.AIR)
				continue;
			// A manhole drips only if the block under it is air; the tip sits just below its base,
			// offset +0.12 x and -0.08 z from centre.
			if (b == manhole && mc.level.getBlockState(p.set(q.getX(), q.getY() - 1, q.getZ())).isAir()) {
				double[] d = fall(mc.level, q.getX() + 0.5 + 0.12, q.getY() - 0.005, q.getZ() + 0.5 - 0.08);
				if (d != null)
					found.add(new double[]{d[0], d[1], d[2], d[3], d[4], 1});
			} else if (b == bigPipe && b instanceof ItbBigPropBlock && st.getValue(ItbBigPropBlock.PART) == 0) {
				Direction f = st.getValue(ItbBigPropBlock.FACING);
				double[] r = turned(f, 1.625, 0);
				double[] d = fall(mc.level, q.getX() + 0.5 + r[0], q.getY() + 0.0625 - 0.005, q.getZ() + 0.5 + r[1]);
				if (d != null)
					found.add(new double[]{d[0], d[1], d[2], d[3], d[4], 2});
			}
		}
		found.sort(Comparator.comparingDouble(
				d -> (d[0] - mc.player.getX()) * (d[0] - mc.player.getX()) + (d[2] - mc.player.getZ()) * (d[2] - mc.player.getZ())));
		DRIPPERS.clear();
		PUDDLES.clear();
		for (double[] d : found) {
			if (DRIPPERS.size() >= MAX_DRIPS)
				break;
			int kind = (int) d[5];
			boolean water = d[4] > 0;
			// Seeding from the source's x and z makes period and phase stable across rescans.
			int h = hash(Double.doubleToLongBits(d[0] * 31.0 + d[2]), 41);
			// Manholes repeat every 40–120 ticks and pipes every 25–45; ceilings are usually
			// 60–200, but when h % 8 == 0, h is a multiple of 8, so h % 10 is even and the period
			// is 20, 22, 24, 26 or 28.
			int period = switch (kind) {
			case 1 -> 40 + h % 81;
			case 2 -> 25 + h % 21;
			default -> (h % 8 == 0) ? 20 + h % 10 : 60 + h % 141;
			};
			DRIPPERS.add(new Dripper(d[0], d[1], d[2], d[3], fallTicks(d[1] - d[3]), water, period, (h >> 9) & 0xFFFF, kind));
			if (!water)
				PUDDLES.put(BlockPos.containing(d[0], d[3] + 0.02, d[2]), new double[]{d[0], d[3] + 0.012, d[2]});
		}
	}

	/**
	 * Accepts a column only if its start is air, an outline ray within 8 blocks up hits a sewer_
	 * block of this mod that is not a bulkhead, pendant or vent, and the drop height is between
	 * 2.5 and 6.5.
	 */
	private static double[] column(Level level, int x, int y, int z) {
		BlockPos start = new BlockPos(x, y, z);
		if (!level.getBlockState(start).isAir())
			return NONE;
		Vec3 from = new Vec3(x + 0.5, y + 0.5, z + 0.5);
		BlockHitResult up = level.clip(new ClipContext(from, from.add(0, 8, 0), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE,
				CollisionContext.empty()));
		if (up.getType() != HitResult.Type.BLOCK)
			return NONE;
		Identifier id = BuiltInRegistries.BLOCK.getKey(level.getBlockState(up.getBlockPos()).getBlock());
		String path = id.getPath();
		if (!id.getNamespace().equals("insidethebackrooms") || !path.startsWith("sewer_") || path.contains("bulkhead")
				|| path.contains("pendant") || path.contains("vent"))
			return NONE;
		double[] d = fall(level, from.x, up.getLocation().y - 0.005, from.z);
		if (d == null || d[1] - d[3] < 2.5 || d[1] - d[3] > 6.5)
			return NONE;
		return d;
	}

	/**
	 * Casts a collider ray up to 9 blocks down that also stops at water; it returns null if
	 * nothing is hit or the hit is within 0.3 of the tip. The water flag tests the fluid just
	 * under the hit point.
	 */
	private static double[] fall(Level level, double x, double tip, double z) {
		Vec3 from = new Vec3(x, tip, z);
		BlockHitResult down = level.clip(new ClipContext(from, from.add(0, -9, 0), ClipContext.Block.COLLIDER, ClipContext.Fluid.WATER,
				CollisionContext.empty()));
		if (down.getType() != HitResult.Type.BLOCK || down.getLocation().y > tip - 0.3)
			return null;
		double floor = down.getLocation().y;
		boolean water = !level.getFluidState(BlockPos.containing(x, floor - 0.01, z)).isEmpty();
		return new double[]{x, tip, z, floor, water ? 1 : 0};
	}

	/**
	 * Rotates a local (dx, dz) offset by facing; NORTH and any other value keep it as given.
	 */
	private static double[] turned(Direction facing, double dx, double dz) {
		return switch (facing) {
		case EAST -> new double[]{-dz, dx};
		case SOUTH -> new double[]{-dx, -dz};
		case WEST -> new double[]{dz, -dx};
		default -> new double[]{dx, dz};
		};
	}

	/**
	 * A bead hangs for HANG ticks, then a single drop bursts at tick HANG and lives exactly fall
	 * ticks. The key includes fall because the drop's life depends on it.
	 */
	private static FX drip(String key, int fall) {
		Fx.Emitter bead = Fx.pure("bead").duration(32, false).rate(0).burst(0, 1).life(HANG, HANG).size(0.022, 0.022)
				.sizeOverLife(0.35f, 1).color(Fx.argb(0xFF, 0x101210)).texture("mote").additive().dim().litByLights(2.5f).max(2);
		Fx.Emitter drop = Fx.pure("drop").duration(32, false).rate(0).burst(HANG, 1).life(fall, fall).card(0.016, 0.05).upright()
				.color(Fx.argb(0xFF, 0x181A18)).texture("drop").additive().gravity(DROP_G).dim().litByLights(2.5f).max(2);
		drop.cfg.physics.setFriction(Fx.c(DROP_DRAG));
		return Fx.build(key, bead, drop);
	}

	private static FX ripple() {
		return Fx.build("sewer/ripple",
				Fx.pure("ring").duration(2, false).rate(0).burst(0, 1).life(18, 18).card(0.32, 0.32).flat()
						.sizeOverLife(0.15f, 1).color(Fx.argb(0xFF, 0x1C1E1A)).alphaOverLife(0.8f, 0.4f, 0f).texture("ripple")
						.additive().dim().litByLights(2f).max(2),
				Fx.pure("spray").duration(2, false).rate(0).burst(0, 2).life(6, 10).size(0.008, 0.012).speed(0.5, 1).cone(0.01, 25)
						.turn(-90, 0, 0).color(Fx.argb(0xFF, 0x161814)).gravity(DROP_G).texture("mote").additive().dim()
						.litByLights(2f).max(4));
	}

	private static FX splash() {
		return Fx.build("sewer/splash",
				Fx.pure("ring").duration(2, false).rate(0).burst(0, 1).life(10, 10).card(0.12, 0.12).flat().sizeOverLife(0.25f, 1)
						.color(Fx.argb(0xFF, 0x1A1C18)).alphaOverLife(0.7f, 0.35f, 0f).texture("ripple").additive().dim()
						.litByLights(2f).max(2),
				Fx.pure("spray").duration(2, false).rate(0).burst(0, 3).life(5, 10).size(0.006, 0.011).speed(0.6, 1.3).cone(0.01, 50)
						.turn(-90, 0, 0).color(Fx.argb(0xFF, 0x161814)).gravity(DROP_G).texture("mote").additive().dim()
						.litByLights(2f).max(6));
	}

	private static void drips(long time) {
		for (Dripper d : DRIPPERS) {
			// A source fires when (time + phase) is a multiple of its period.
			if ((time + d.phase) % d.period != 0)
				continue;
			String key = "sewer/drip_" + d.fall;
			PhotonFx.atPoint(PhotonFx.fx(key, () -> drip(key, d.fall)), d.x, d.tip, d.z);
			// Landing is due after the hang and the fall, when the drop particle ends at the
			// floor.
			LATER.add(new double[]{time + HANG + d.fall, d.water ? 1 : 0, d.x, d.floor, d.z, d.kind});
		}
	}

	private static void later(Minecraft mc, long time) {
		if (LATER.isEmpty())
			return;
		List<double[]> now = new ArrayList<>();
		// Removes due entries from the queue first, then lands them in the loop below.
		LATER.removeIf(e -> {
			if (e[0] > time)
				return false;
			now.add(e);
			return true;
		});
		for (double[] e : now)
			land(mc, e[2], e[3], e[4], e[1] > 0);
	}

	/**
	 * Particles always spawn. The sound plays only if 2 or more ticks have passed since the last
	 * one and the point is within 16 blocks (256 is 16 squared). Water is quieter and lower: pitch
	 * 0.75–1.15 against 0.9–1.3.
	 */
	public static void land(Minecraft mc, double x, double y, double z, boolean water) {
		if (mc.level == null || mc.player == null)
			return;
		PhotonFx.atPoint(water ? PhotonFx.fx("sewer/ripple", SewerDrips::ripple) : PhotonFx.fx("sewer/splash", SewerDrips::splash), x,
				y + 0.01, z);
		long time = mc.level.getGameTime();
		if (time - lastPlink < 2 || mc.player.distanceToSqr(x, y, z) > 256)
			return;
		SoundEvent s = ItbSounds.get("dirty.drip");
		mc.level.playLocalSound(x, y, z, s, SoundSource.AMBIENT, water ? 0.22f : 0.28f,
				(water ? 0.75f : 0.9f) + mc.level.getRandom().nextFloat() * 0.4f, false);
		lastPlink = time;
	}
}
