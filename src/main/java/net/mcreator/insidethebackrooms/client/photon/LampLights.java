package net.mcreator.insidethebackrooms.client.photon;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.client.UnknownPresence;
import net.mcreator.insidethebackrooms.client.lite.DynamicLight;
import net.mcreator.insidethebackrooms.client.lite.LightSink;
import net.mcreator.insidethebackrooms.client.lite.PhotonLights;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * The lamp system: keeps the lit lamp blocks (this mod's light-emitting blocks) near the player,
 * a stable "tired" subset that flickers, and short sags that dim lamps around a point. Each lamp's
 * light takes the level effects' own multipliers and tints (lightK, rgb, alarm, ...).
 */
@EventBusSubscriber(Dist.CLIENT)
public final class LampLights {
	public static boolean enabled = true;
	/** Lamp light scatters in the air (volumetric). */
	public static boolean airPath = true;
	/** Hospital tubes show glowing cathode ends. */
	public static boolean cathodes = true;
	/** Tired lamps in the Sewers flicker less deep. */
	public static boolean sewerFlashDamp = true;
	/** Run-for-your-life beacons: downward beam and a glow round the housing. */
	public static boolean rfBeams = true, rfGlow = true;
	/** Overall exposure compensation; NaN = off. */
	public static float compensateK = Float.NaN;
	/** Hospital troffer brightness. */
	public static float troffer = 1f;
	public static float rfBeamK = 1f, rfBeamVol = 1f;
	/** City streetlight tuning: range, intensity, source radius, volumetric, spot cone (degrees); null = defaults. */
	public static float[] cityLampTune;

	/**
	 * Lamps are rescanned every 20 ticks over 65 * 65 * 21 = 88,725 blocks; sags expire every
	 * tick.
	 */
	private static final int RADIUS = 32, DOWN = 8, UP = 12, RESCAN = 20;
	private static final int SAG_LEN = 16;
	private static final List<BlockPos> LIT = new ArrayList<>();
	/** x, y, z, radius, start tick. */
	private static final List<double[]> SAGS = new ArrayList<>();
	private static Level in;
	private static int tick;
	private static boolean registered;

	private LampLights() {
	}

	/**
	 * The registered guard stops repeated init calls from adding the provider twice.
	 */
	public static void init() {
		if (registered) return;
		registered = true;
		PhotonLights.addProvider(LampLights::submit);
	}

	/**
	 * Returns the live list, which is rewritten on each rescan, nearest lamp first.
	 */
	public static Iterable<BlockPos> litPositions() {
		return LIT;
	}

	/** About one lamp in seven, fixed per position. */
	public static boolean tired(BlockPos p) {
		// The hash depends only on position, so the same lamps are tired every session. The
		// unsigned shift and floorMod give 0..6, and 0 is one case in seven.
		return Math.floorMod(p.asLong() * -7046029254386353131L >>> 29, 7L) == 0;
	}

	/** Dims the lamps within radius of the point for a moment, deepest at the centre. */
	public static void sag(Vec3 at, float radius) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.level != null) SAGS.add(new double[]{at.x, at.y, at.z, radius, mc.level.getGameTime()});
	}

	/** Logs the n nearest lit lamps with their current brightness. */
	public static void dumpNear(int n) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.level == null) return;
		InsidethebackroomsMod.LOGGER.info("[lamps] {} lit lamps tracked, {} sags", LIT.size(), SAGS.size());
		for (int i = 0; i < Math.min(n, LIT.size()); i++) {
			BlockPos p = LIT.get(i);
			String id = FxGoto.id(mc.level.getBlockState(p));
			InsidethebackroomsMod.LOGGER.info("[lamps] {} {} tired={} k={}", p, id, tired(p), k(mc, id, p, 0f));
		}
	}

	private static boolean lamp(BlockState s) {
		// A lamp is any block in this mod's namespace with light emission above 0.
		return s.getLightEmission() > 0 && !FxGoto.id(s).isEmpty();
	}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		// Sags are cleared only on a level change, while the lamp list is also cleared whenever
		// lamps are off.
		if (mc.level != in) {
			LIT.clear();
			SAGS.clear();
			in = mc.level;
			tick = 0;
		}
		// Emptying LIT here means submit sends no lights while disabled or with no player.
		if (mc.level == null || mc.player == null || !enabled) {
			LIT.clear();
			return;
		}
		long now = mc.level.getGameTime();
		// Drops sags older than SAG_LEN (16) ticks.
		SAGS.removeIf(s -> now - s[4] > SAG_LEN);
		if (tick++ % RESCAN != 0) return;
		LIT.clear();
		LIT.addAll(FxGoto.scan(mc, LampLights::lamp, RADIUS, DOWN, UP));
	}

	/** A sag's depth over its life: a quick drop, then a stuttering climb back. */
	private static float sagK(BlockPos p, double t) {
		float k = 1f;
		for (double[] s : SAGS) {
			double age = t - s[4];
			double d = Math.sqrt(p.distToCenterSqr(s[0], s[1], s[2]));
			if (age < 0 || age > SAG_LEN || d > s[3]) continue;
			float depth = (float) (1.0 - d / s[3]);
			// dip rises from 0 to 1 over 3 ticks, then falls back to 0 at tick 16. At age 3 a lamp
			// at the centre (depth 1) has k = 1 - 0.85 = 0.15; at age 10, dip = 1 - 7/13 ≈ 0.46.
			float dip = age < 3 ? (float) (age / 3.0) : (float) (1.0 - (age - 3) / (SAG_LEN - 3));
			// On ages 2, 6, 10 and 14 the dip is cut to 60%, which gives the stutter.
			if (((long) age & 3) == 2) dip *= 0.6f; // stutter on the way back
			// Overlapping sags multiply, so two at once dim deeper than either alone.
			k *= 1f - 0.85f * depth * dip;
		}
		return k;
	}

	private static float tiredK(BlockPos p, long t, boolean sewers) {
		// t / 3 holds each flicker state for 3 ticks. The hash is keyed by position, so tired
		// lamps flicker out of step.
		long h = (p.asLong() * 0x9E3779B97F4A7C15L + (t / 3) * 0xBF58476D1CE4E5B9L) >>> 40;
		float n = (h & 0xFFFF) / 65535f;
		float low = sewers && sewerFlashDamp ? 0.65f : 0.25f;
		// About 12% of steps drop to low (0.25, or 0.65 in the Sewers with sewerFlashDamp), 8%
		// drop to 0.7, and the rest stay at full.
		return n < 0.12f ? low : n < 0.2f ? 0.7f : 1f;
	}

	/** The lamp's brightness: every level effect's multiplier, the sag and a tired lamp's flicker. */
	static float k(Minecraft mc, String id, BlockPos p, float pt) {
		// quietOff wins over everything. An active alarm value then replaces every other
		// multiplier, including compensateK.
		if (PrisonFx.quietOff(p)) return 0f;
		float alarm = HospitalFx.alarm(p, pt);
		if (alarm >= 0f) return alarm;
		double t = mc.level.getGameTime() + pt;
		float k = ArcadeFx.lightK(id, p, pt) * CityFx.lightK(id, p, pt) * DirtyFx.lightK(id, p, pt)
				* EndFx.lightK(id, p, pt) * KittyFx.lightK(id, p) * MegFx.lightK(id, pt) * NppFx.lightK(p, pt)
				* PortalFx.lightK(id, pt) * PrisonFx.lightK(id, p, pt) * SubwayFx.lightK(id, p) * TightFx.lightK(id, p, pt)
				* VoidFx.lightK(id, p, pt);
		if (id.equals("subway_departures")) k *= SubwayFx.boardK(p);
		if (id.equals("kitty_fairy_lights")) k *= KittyFx.fairyK(p);
		if (id.startsWith("hosp_light")) k *= troffer;
		if (tired(p)) k *= tiredK(p, (long) t, BackroomsLevel.byDimension(mc.level.dimension()) == BackroomsLevel.SEWERS);
		k *= sagK(p, t) * UnknownPresence.lampK(mc.level.getBlockState(p), p);
		// NaN means compensation is off, so k passes through unchanged.
		return Float.isNaN(compensateK) ? k : k * compensateK;
	}

	private static int rgb(String id, BlockPos p) {
		// Alarm red is the base colour, then the City and Prison tints apply; a MegFx beacon
		// overrides them all.
		int rgb = HospitalFx.alarm(p, 0f) >= 0f ? 0xFF2010 : 0xFFE6C8;
		rgb = CityFx.rgb(p, id, rgb);
		rgb = PrisonFx.rgb(p, id, rgb);
		return MegFx.beacon(p) ? 0xFF1A0C : MegFx.alarmRgb(rgb);
	}

	private static void submit(LightSink sink, float pt) {
		Minecraft mc = Minecraft.getInstance();
		if (!enabled || mc.level == null) return;
		for (BlockPos p : LIT) {
			BlockState st = mc.level.getBlockState(p);
			String id = FxGoto.id(st);
			float k = k(mc, id, p, pt);
			// Lamps at 1% or less are skipped, so they take no light from the sink.
			if (k <= 0.01f) continue;
			// Emission 0..15 maps to 0..1. Default range is 4 + 8e, e.g. 12 blocks at emission 15
			// and about 8.3 at emission 8.
			float e = st.getLightEmission() / 15f;
			// Only city_streetlight uses cityLampTune: [0] range, [1] intensity, [2] source
			// radius, [3] volumetric, [4] cone.
			float[] tune = id.equals("city_streetlight") ? cityLampTune : null;
			Vec3 sway = PipeEvents.shake(p, pt);
			DynamicLight l = sink.next().at(p.getX() + 0.5 + sway.x, p.getY() + 0.3, p.getZ() + 0.5 + sway.z).color(rgb(id, p))
					.range(tune != null ? tune[0] : 4f + 8f * e).intensity((tune != null ? tune[1] : 1f) * e * k)
					.sourceRadius(tune != null ? tune[2] : 0.3f).volumetric(airPath ? (tune != null ? tune[3] : 1.5f) : 0f);
			// Tuned streetlights point straight down, with half the cone and the full cone passed
			// to spot.
			if (tune != null) l.spot(tune[4] * 0.5f, tune[4]).direction(0, -1, 0);
			if (cathodes && id.startsWith("hosp_light"))
				for (int s = -1; s <= 1; s += 2)
					sink.next().at(p.getX() + 0.5 + 0.4 * s, p.getY() + 0.1, p.getZ() + 0.5).color(0xC8DCFF)
							.range(1.2f).intensity(0.3f * k).sourceRadius(0.04f);
			if (id.startsWith("run_beacon")) {
				if (rfBeams)
					sink.next().at(p.getX() + 0.5, p.getY(), p.getZ() + 0.5).spot(12, 30).direction(0, -1, 0)
							.color(0xFF2A18).range(12f).intensity(rfBeamK * k).volumetric(rfBeamVol * 4f);
				if (rfGlow)
					sink.next().at(p.getX() + 0.5, p.getY() + 0.5, p.getZ() + 0.5).color(0xFF2A18).range(2.5f).intensity(0.6f * k);
			}
		}
	}
}
