package net.mcreator.insidethebackrooms.client.photon;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.block.ItbParticlePropBlock;
import net.mcreator.insidethebackrooms.client.UnknownPresence;
import net.mcreator.insidethebackrooms.client.lite.BlockEffectExecutor;
import net.mcreator.insidethebackrooms.client.lite.DynamicLight;
import net.mcreator.insidethebackrooms.client.lite.FX;
import net.mcreator.insidethebackrooms.client.lite.LightSink;
import net.mcreator.insidethebackrooms.client.lite.PhotonLights;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Photon FX for the nuclear power plant: cooling pools and pool racks
 * glow blue, fuel rods glow green and emit gamma specks, steam jets rise
 * from leaking pipes, and the SCRAM sequence flickers the plant lights and
 * spins red beacons.
 *
 * <p>Pools, racks, fuel, leaks and beacons are scanned around the player
 * once a second; roughly one pipe block in eleven is picked
 * deterministically as a leak. {@link #scram} flickers every plant light
 * for a number of ticks and {@link #shutdown} plays a blackout followed by
 * a short burst of cuts per light.</p>
 */
@EventBusSubscriber(value = Dist.CLIENT)
public final class NppFx {
	/**
	 * Master switch in code.
	 */
	public static boolean enabled = true;

	private static boolean registered;
	private static boolean active;
	private static Level in;
	private static int tick;

	private static Block pool, rods, fallen, hazard, ceiling, pipes, rack, rackB;
	// pool lights: x, y, z, size (sqrt of block count); a fifth entry marks a rack
	private static final List<double[]> POOLS = new ArrayList<>();
	// fuel lights: x, y, z, strength (standing rods 1.0, fallen rods 0.7)
	private static final List<double[]> FUEL = new ArrayList<>();
	private static final List<BlockPos> BEACONS = new ArrayList<>();
	private static final Map<BlockPos, BlockEffectExecutor> STEAM = new HashMap<>();
	// gamma emitters, one per nearby fuel block, killed with it like the steam
	private static final Map<BlockPos, BlockEffectExecutor> GAMMA = new HashMap<>();
	private static final int RADIUS = 28;
	private static final int STEAM_MAX = 6;
	private static final int GAMMA_MAX = 8;

	// SCRAM: level game time the flicker runs until; per-block variation
	// comes from a hash of the block pos so it is stable across frames
	private static long scramUntil = Long.MIN_VALUE;
	private static long shutdownAt = Long.MIN_VALUE;

	/**
	 * Registers the light provider with the photon light pass.
	 */
	public static void init() {
		// Guards against adding the provider twice when init is called again.
		if (registered)
			return;
		registered = true;
		PhotonLights.addProvider(UnknownPresence.artificial(NppFx::submit));
		ItbParticlePropBlock.photonGlow = true;
	}

	private static Block block(String id) {
		Block b = BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", id));
		return b == Blocks.AIR ? null : b;
	}

	/**
	 * Runs the client-local SCRAM flicker for {@code ticks}: every plant
	 * light flickers and the pool, fuel and beacon lights flare.
	 */
	public static void scram(int ticks) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.level == null)
			return;
		// A later scram or shutdown call replaces the other, so only one sequence runs at a time.
		scramUntil = mc.level.getGameTime() + ticks;
		shutdownAt = Long.MIN_VALUE;
	}

	/**
	 * Shutdown: plant lights drop low, then each one snaps through a short
	 * burst of bright and dark steps before returning to normal.
	 */
	public static void shutdown() {
		Minecraft mc = Minecraft.getInstance();
		if (mc.level == null)
			return;
		scramUntil = Long.MIN_VALUE;
		shutdownAt = mc.level.getGameTime();
	}

	private static boolean scramming(Minecraft mc) {
		return mc.level != null && mc.level.getGameTime() < scramUntil;
	}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		// A dimension change or disconnect leaves emitters bound to the old level, so they are
		// destroyed and cached positions and timers reset before anything else runs.
		if (mc.level != in) {
			in = mc.level;
			stopSteam();
			POOLS.clear();
			FUEL.clear();
			BEACONS.clear();
			shutdownAt = Long.MIN_VALUE;
			scramUntil = Long.MIN_VALUE;
		}
		active = enabled && mc.level != null && mc.player != null
				&& BackroomsLevel.byDimension(mc.level.dimension()) == BackroomsLevel.NUCLEAR_POWER_PLANT
				&& PhotonFx.present();
		// Emitters are stopped whenever the plant is not the current level, but the caches stay
		// until the level itself changes.
		if (!active) {
			stopSteam();
			return;
		}
		if (mc.isPaused())
			return;
		tick++;
		// Blocks are looked up lazily on the first active tick, once the registry is populated; an
		// unknown id maps to null and then simply never matches.
		if (pool == null) {
			pool = block("npp_pool_light");
			rods = block("npp_fuel_rods");
			fallen = block("npp_fuel_rod_fallen");
			hazard = block("npp_hazard");
			ceiling = block("npp_ceiling");
			pipes = block("pipes_bundle");
			rack = block("npp_pool_rack");
			rackB = block("npp_pool_rack_b");
		}
		if (tick % 20 == 0)
			scan(mc);
	}

	private static void scan(Minecraft mc) {
		BlockPos c = mc.player.blockPosition();
		List<BlockPos> pools = new ArrayList<>(), leaks = new ArrayList<>(), beacons = new ArrayList<>(), fuel = new ArrayList<>(), racks = new ArrayList<>();
		FUEL.clear();
		// Scan box is 57 by 20 by 57 blocks, reaching further down than up from the player.
		for (BlockPos p : BlockPos.betweenClosed(c.offset(-RADIUS, -12, -RADIUS), c.offset(RADIUS, 7, RADIUS))) {
			BlockState st = mc.level.getBlockState(p);
			Block b = st.getBlock();
			if (b == Blocks.AIR)
				continue;
			if (b == pool)
				pools.add(p.immutable());
			else if (b == rack || b == rackB)
				racks.add(p.immutable());
			else if (b == rods) {
				FUEL.add(new double[] {p.getX() + 0.5, p.getY() + 1.0, p.getZ() + 0.5, 1.0});
				fuel.add(p.immutable());
			} else if (b == fallen) {
				FUEL.add(new double[] {p.getX() + 0.5, p.getY() + 0.25, p.getZ() + 0.5, 0.7});
				fuel.add(p.immutable());
			} else if (b == pipes) {
				// Deterministic spatial hash over x and z only, so a leak chosen at one height is
				// chosen for the whole column and stays the same across scans; floorMod keeps
				// negative hashes in 0..10.
				int h = Math.floorMod((p.getX() * 73856093) ^ (p.getZ() * 19349663), 11);
				if (h == 0)
					leaks.add(p.immutable());
			} else if (b == hazard && mc.level.getBlockState(p.above()).is(ceiling)
					&& mc.level.getBlockState(p.below()).is(hazard))
				// a hazard column directly under the ceiling carries a beacon
				beacons.add(p.immutable());
		}
		// merge horizontally connected pool blocks into one light per pool
		POOLS.clear();
		HashSet<BlockPos> left = new HashSet<>(pools);
		while (!left.isEmpty()) {
			BlockPos s = left.iterator().next();
			ArrayDeque<BlockPos> todo = new ArrayDeque<>();
			todo.add(s);
			left.remove(s);
			double sx = 0, sy = 0, sz = 0;
			int n = 0;
			while (!todo.isEmpty()) {
				BlockPos q = todo.poll();
				sx += q.getX() + 0.5;
				sy += q.getY();
				sz += q.getZ() + 0.5;
				n++;
				for (BlockPos r : new BlockPos[] {q.east(), q.west(), q.north(), q.south()})
					if (left.remove(r))
						todo.add(r);
			}
			// Centroid of the connected pool blocks, raised 2.05 above their mean floor y; range
			// grows with the square root of the block count, so a 16-block pool gives size 4 and
			// range 12.
			POOLS.add(new double[] {sx / n, sy / n + 2.05, sz / n, Math.sqrt(n)});
		}
		// pool racks: grouped into 4x4 buckets per height, one light each,
		// 1.5 above the rack and flagged as racks
		Map<Long, double[]> racks2 = new HashMap<>();
		for (BlockPos q : racks) {
			// Bucket key packs floorDiv(x,4) into the high word, floorDiv(z,4) into the low word
			// and y shifted by 48, so racks at the same height in one 4x4 cell share a light;
			// floorDiv keeps x = -1 and x = 0 in different cells.
			long k = ((long) Math.floorDiv(q.getX(), 4) << 32)
					^ (Math.floorDiv(q.getZ(), 4) & 0xffffffffL) ^ ((long) q.getY() << 48);
			double[] a = racks2.computeIfAbsent(k, x -> new double[4]);
			a[0] += q.getX() + 0.5;
			a[1] += q.getY();
			a[2] += q.getZ() + 0.5;
			a[3] += 1;
		}
		for (double[] a : racks2.values())
			POOLS.add(new double[] {a[0] / a[3], a[1] / a[3] + 1.5, a[2] / a[3], Math.sqrt(a[3]), 1});
		// Keeps the ten pools and racks nearest the player to bound the lights submitted per
		// frame.
		POOLS.sort(Comparator.comparingDouble(o -> sq(o, c)));
		if (POOLS.size() > 10)
			POOLS.subList(10, POOLS.size()).clear();
		// Fuel lights are capped with the steam limit, six, not the gamma limit.
		FUEL.sort(Comparator.comparingDouble(o -> sq(o, c)));
		if (FUEL.size() > STEAM_MAX)
			FUEL.subList(STEAM_MAX, FUEL.size()).clear();
		// beacons: the nearest few, so the scram pass stays a fixed handful of lights
		beacons.sort(Comparator.comparingDouble(p -> p.distSqr(c)));
		BEACONS.clear();
		BEACONS.addAll(beacons.subList(0, Math.min(6, beacons.size())));
		// steam: the closest leaks, so jets already running stay running
		leaks.sort(Comparator.comparingDouble(p -> p.distSqr(c)));
		List<BlockPos> keep = leaks.subList(0, Math.min(STEAM_MAX, leaks.size()));
		// Logs only when the number of jets changes, which keeps the once-a-second scan from
		// flooding the log.
		if (keep.size() != STEAM.size())
			InsidethebackroomsMod.LOGGER.info("[autotest] npp steam leaks {} (of {} pipes in reach), pools {}, fuel {}, beacons {}",
					keep.size(), leaks.size(), POOLS.size(), FUEL.size(), BEACONS.size());
		// Drops jets that are no longer among the nearest leaks or whose runtime has died,
		// destroying a live runtime before removal so no orphaned emitter keeps playing.
		STEAM.entrySet().removeIf(e -> {
			boolean gone = !keep.contains(e.getKey()) || e.getValue().getRuntime() == null
					|| !e.getValue().getRuntime().isAlive();
			if (gone && e.getValue().getRuntime() != null)
				e.getValue().getRuntime().destroy(true);
			return gone;
		});
		// gamma on the nearest fuel blocks; the block itself tells standing from fallen
		fuel.sort(Comparator.comparingDouble(p -> p.distSqr(c)));
		List<BlockPos> near = fuel.subList(0, Math.min(GAMMA_MAX, fuel.size()));
		// Same pruning for gamma; an entry without a runtime is removed so the loop below starts
		// it again.
		GAMMA.entrySet().removeIf(e -> {
			boolean gone = !near.contains(e.getKey()) || e.getValue().getRuntime() == null
					|| !e.getValue().getRuntime().isAlive();
			if (gone && e.getValue().getRuntime() != null)
				e.getValue().getRuntime().destroy(true);
			return gone;
		});
		for (BlockPos p : near) {
			if (GAMMA.containsKey(p))
				continue;
			boolean standing = mc.level.getBlockState(p).is(rods);
			BlockEffectExecutor e = new BlockEffectExecutor(
					PhotonFx.fx(standing ? "npp/gamma" : "npp/gamma_low", standing ? NppFx::gamma : NppFx::gammaLow),
					mc.level, p);
			e.setOffset(new Vector3f(0, standing ? 0.5f : -0.25f, 0));
			e.setCheckState(true);
			e.setForcedDeath(true);
			e.start();
			GAMMA.put(p, e);
		}
		// steam: one jet per leaking pipe, killed when the block changes
		keep.forEach(p -> {
			if (STEAM.containsKey(p))
				return;
			BlockEffectExecutor e = new BlockEffectExecutor(PhotonFx.fx("npp/steam", NppFx::steamJet), mc.level, p);
			e.setOffset(new Vector3f(0, -0.1f, 0));
			e.setRotation(new Quaternionf());
			e.setCheckState(true);
			e.setForcedDeath(true);
			e.start();
			STEAM.put(p, e);
		});
	}

	private static double sq(double[] a, BlockPos c) {
		double dx = a[0] - c.getX(), dy = a[1] - c.getY(), dz = a[2] - c.getZ();
		return dx * dx + dy * dy + dz * dz;
	}

	private static void stopSteam() {
		STEAM.values().forEach(e -> {
			if (e.getRuntime() != null)
				e.getRuntime().destroy(true);
		});
		STEAM.clear();
		GAMMA.values().forEach(e -> {
			if (e.getRuntime() != null)
				e.getRuntime().destroy(true);
		});
		GAMMA.clear();
	}

	private static FX gamma() {
		return Fx.build("npp/gamma", Fx
				.emitter("specks").duration(40, true).rate(0.5).life(8, 14).size(0.012, 0.02)
				.box(1.6, 2.2, 1.6).noise(0.04, 3).color(Fx.argb(255, 0xB5FF8A))
				.glow(0xB5FF8A, 3).alphaOverLife(0, 1, 0.4f, 0).texture("mote").additive().lit().max(16));
	}

	// fallen rods: a flat box (0.6 tall) hugging the floor
	private static FX gammaLow() {
		return Fx.build("npp/gamma_low", Fx
				.emitter("specks").duration(40, true).rate(0.35).life(8, 14).size(0.012, 0.02)
				.box(1.6, 0.6, 1.6).noise(0.04, 3).color(Fx.argb(255, 0xB5FF8A))
				.glow(0xB5FF8A, 3).alphaOverLife(0, 1, 0.4f, 0).texture("mote").additive().lit().max(12));
	}

	private static FX steamJet() {
		return Fx.build("npp/steam", Fx
				.emitter("jet").duration(40, true).rate(7).life(16, 32).size(0.08, 0.12).sizeOverLife(1f, 10f)
				.speed(2.4, 3.4).cone(0.03, 9).turn(-150, 0, 0).gravity(-0.03).noise(0.06, 1.4f)
				.color(Fx.argb(255, 0xE8E6E2)).alphaOverLife(0, 0.2f, 0.1f, 0).rotation(0, 360)
				.spin(25).texture("glow_soft").soft(0.6).dim().litByLights(1.6f).max(160));
	}

	/**
	 * Brightness multiplier for the plant light at {@code p} during a scram
	 * or shutdown; 1 otherwise. Deterministic per block pos.
	 */
	public static float lightK(BlockPos p, float partialTick) {
		// Outside the plant every light keeps full brightness; the check also keeps mc.level from
		// being read when inactive.
		if (!active)
			return 1;
		Minecraft mc = Minecraft.getInstance();
		long now = mc.level.getGameTime();
		// Multiplying the packed position by a large odd constant spreads neighbouring blocks
		// apart so their flicker and delays differ.
		int h = (int) ((p.asLong() * 2654435761L));
		if (now < scramUntil) {
			// a new random level every two ticks, between 0.35 and 1
			float n = noise(h, (int) ((now + partialTick) / 2f));
			return 0.35f + 0.65f * n;
		}
		if (shutdownAt != Long.MIN_VALUE) {
			float a = (now - shutdownAt) + partialTick;
			// each light waits 100-139 ticks before its cuts start
			int delay = 100 + Math.floorMod(h >>> 5, 40);
			if (a < delay)
				return 0.2f;
			float s = a - delay; // 7-tick burst, then back to normal
			if (s < 7)
				return s < 2 ? 1.6f : s < 4 ? 0.15f : s < 5.5f ? 1.3f : 1f;
			// Once past 200 ticks every light has finished its burst, since the latest starts at
			// 139 and lasts 7, so the shutdown state is cleared.
			if (a > 200)
				shutdownAt = Long.MIN_VALUE;
			return 1f;
		}
		return 1;
	}

	private static float noise(int h, int step) {
		// Integer mixing with wraparound multiplies; the result keeps the low 16 bits, giving 0 to
		// 1 inclusive.
		int x = h ^ (step * -2048144789);
		x ^= x >>> 13;
		x *= -1028477387;
		x ^= x >>> 16;
		return (x & 0xffff) / 65535f;
	}

	private static void submit(LightSink sink, float partialTick) {
		Minecraft mc = Minecraft.getInstance();
		if (!active || mc.level == null)
			return;
		float t = (mc.level.getGameTime() + partialTick) / 20f;
		boolean scram = scramming(mc);
		float flare = scram ? 2.2f : 1f;
		// Each pool emits three lights: one main and two wandering surface lights, so ten pools
		// add thirty.
		for (int i = 0; i < POOLS.size(); i++) {
			double[] q = POOLS.get(i);
			float breath = 1f + 0.12f * Mth.sin(t * 0.63f + i * 1.7f);
			boolean basin = q.length > 4;
			DynamicLight l = sink.next()
					.at(q[0], q[1], q[2]).range(8 + (float) q[3]).sourceRadius((float) q[3] * 0.45f)
					.shadows(false).volumetric(basin ? 1.5f : 7f);
			l.color(0.22f, 0.55f, 1.0f).intensity(2.6f * breath * flare);
			// two small lights wandering over the surface
			for (int k = 0; k < 2; k++) {
				double wx = q[0] + 0.45 * Mth.sin(t * (0.9f + k * 0.37f) + i + k * 2.1f);
				double wz = q[2] + 0.45 * Mth.cos(t * (0.7f + k * 0.29f) + i * 1.3f + k);
				DynamicLight r = sink.next().at(wx, q[1] + 0.05, wz).range(5f).sourceRadius(0.12f).shadows(false)
						.volumetric(0f);
				r.color(0.3f, 0.65f, 1.0f).intensity((0.7f + 0.2f * Mth.sin(t * 3.1f + k * 5 + i)) * flare);
			}
		}
		for (int i = 0; i < FUEL.size(); i++) {
			double[] f = FUEL.get(i);
			float wob = 0.85f + 0.15f * Mth.sin(t * 4.7f + i * 2.3f) * Mth.sin(t * 1.3f + i);
			DynamicLight l = sink.next().at(f[0], f[1], f[2]).range(4.5f).sourceRadius(0.4f).shadows(false)
					.volumetric(2.0f);
			l.color(0.35f, 1.0f, 0.25f).intensity(0.45f * (float) f[3] * wob * (scram ? 1.8f : 1f));
		}
		if (scram) {
			for (int i = 0; i < BEACONS.size(); i++) {
				BlockPos b = BEACONS.get(i);
				// One full turn every 1.5 seconds, with beacons offset by 0.9 radians so they do
				// not sweep in step.
				double a = t * 2 * Math.PI / 1.5 + i * 0.9;
				for (int m = 0; m < 2; m++) { // two opposed beams
					double aa = a + m * Math.PI;
					DynamicLight l = sink.next().at(b.getX() + 0.5, b.getY() + 0.3, b.getZ() + 0.5).spot(10f, 24f)
							.direction((float) Math.cos(aa), -0.18f, (float) Math.sin(aa)).range(14)
							.sourceRadius(0.1f).shadows(false).volumetric(9f);
					l.color(1.0f, 0.12f, 0.04f).intensity(2.6f);
				}
			}
		}
	}
}
