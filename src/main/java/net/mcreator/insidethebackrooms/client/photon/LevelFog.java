package net.mcreator.insidethebackrooms.client.photon;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.client.lite.FogSink;
import net.mcreator.insidethebackrooms.client.lite.FogVolume;
import net.mcreator.insidethebackrooms.client.lite.PhotonLights;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;

/**
 * Per-level atmosphere as volumetric fog. Each level registers the parameters of
 * its air: colour, density, absorption and how the density varies in space, with
 * an optional layer under the ceiling or a mist over the ground, and a dark veil
 * in the distance.
 */
public final class LevelFog {

	/**
	 * One level's air.
	 *
	 * @param density     fog per block of a beam
	 * @param rgb         the colour it pulls a beam toward
	 * @param absorption  absorption per block of a beam
	 * @param noise       how much the concentration varies in space (0 = uniform)
	 * @param noiseScale  broadness of that variation, in blocks
	 * @param wind        drift direction and speed, blocks/second
	 * @param height      minimum height of the fog column above the floor
	 * @param veilDensity density of the distant veil (0 = none)
	 * @param veilRgb     colour of the distant veil
	 */
	public record Air(float density, int rgb, float absorption, float noise, float noiseScale, Vec3 wind,
			float height, float veilDensity, int veilRgb) {
	}

	/** Level key to its air. */
	private static final Map<String, Air> AIR = new HashMap<>();

	/** Optional layer under the ceiling, per level key: density, layer height, packed RGB. */
	private static final Map<String, float[]> LAYER = new HashMap<>();

	/**
	 * A layer that hugs the ground rather than the ceiling, for levels whose
	 * character is a low drift over standing water (Sewers): density, layer height,
	 * packed RGB.
	 */
	private static final Map<String, float[]> GROUND = new HashMap<>();
	private static final org.joml.Vector3f drift = new org.joml.Vector3f();
	private static boolean registered;

	/** On by default. */
	public static boolean enabled = true;
	private static long lastTime = -1L;
	private static float lastPartial;

	/**
	 * Live overrides for the sewers: a non-NaN value replaces the declared air
	 * density or ground mist density. NaN keeps the declared values.
	 */
	public static float sewerDensity = Float.NaN;
	public static float sewerMist = Float.NaN;

	/** Overrides the density of every level; NaN keeps the declared value. */
	public static float testDensity = Float.NaN;

	/**
	 * Overrides the top layer's density on every level; 0 or less removes the
	 * layer, NaN keeps the declared one.
	 */
	public static float testLayer = Float.NaN;

	// === Per-level air ================================================
	static {
		register("backrooms",
				new Air(4.5f, 0xE8D9A8, 0.0f, 0.5f, 3.5f, new Vec3(0.12, 0.02, 0.05), 3.8f, 0.14f, 0x2A2410));
		register("dirty_backrooms",
				new Air(6.0f, 0xC8B080, 0.0f, 0.7f, 2.5f, new Vec3(0.08, 0.03, 0.06), 3.6f, 0.19f, 0x12100A));
		register("garages",
				new Air(1.1f, 0xB8C0B8, 0.0f, 0.6f, 4.0f, new Vec3(0.3, 0.0, 0.10), 4.5f, 0.07f, 0x1A1A18));
		register("the_hub",
				new Air(0.9f, 0xE0C090, 0.0f, 0.4f, 4.0f, new Vec3(0.05, 0.0, 0.20), 6.0f, 0.10f, 0x130C06));

		register("level_run", new Air(0.8f, 0x8C8480, 0.0f, 0.5f, 3.0f, new Vec3(0.20, 0.0, 0.0), 4.0f, 0.08f, 0x0A0404));
		register("run_for_your_life",
				new Air(1.2f, 0x8C8078, 0.0f, 0.5f, 3.0f, new Vec3(-0.30, 0.0, 0.0), 4.0f, 0.17f, 0x0A0404));
		LAYER.put("run_for_your_life", new float[] {0.90f, 1.00f, 0x6A5E58});
		register("infinite_staircase",
				new Air(1.2f, 0xE8ECF0, 0.0f, 0.4f, 3.0f, new Vec3(0.0, -0.05, 0.0), 6.0f, 0.0f, 0xFFFFFF));

		register("pipe_dreams", new Air(2.2f, 0xC89060, 0.0f, 0.6f, 2.0f, new Vec3(0.02, 0.15, 0.02), 4.0f, 0.17f, 0x14100C));
		register("terror_hotel",
				new Air(3.0f, 0xCBB79A, 0.0f, 0.6f, 2.5f, new Vec3(0.03, 0.015, 0.02), 6.0f, 0.15f, 0x120A06));
		LAYER.put("terror_hotel", new float[] {2.5f, 1.9f, 0xC8B090});
		register("poolrooms", new Air(0.25f, 0xE8F2F6, 0.0f, 0.35f, 5.0f, new Vec3(0.03, 0.02, 0.05), 22.0f, 0.0f, 0xFFFFFF));
		register("dark_poolrooms",
				new Air(1.2f, 0xA8B8C0, 0.0f, 0.55f, 2.5f, new Vec3(0.01, 0.0, 0.02), 6.0f, 0.20f, 0x020509));
		register("level_fun",
				new Air(1.2f, 0xF0E2D0, 0.0f, 0.45f, 3.5f, new Vec3(0.06, 0.01, 0.04), 4.0f, 0.12f, 0x1E120A));
		register("office_rooms",
				new Air(0.35f, 0xDAD8D0, 0.0f, 0.15f, 4.5f, new Vec3(0.06, 0.0, 0.04), 4.0f, 0.10f, 0x161719));

		register("horror_library",
				new Air(1.8f, 0xD6C2A0, 0.0f, 0.45f, 3.0f, new Vec3(0.02, 0.006, 0.015), 5.0f, 0.16f, 0x0E0906));
		LAYER.put("horror_library", new float[] {1.0f, 1.2f, 0xB49C80});
		register("the_cave", new Air(0.9f, 0xD0D6DA, 0.0f, 0.55f, 3.0f, new Vec3(0.02, 0.0, 0.03), 16.0f, 0.0f, 0x030405));

		register("central_city_hospital", new Air(0.6f, 0xD6E4DC, 0.0f, 0.35f, 4.0f, new Vec3(0.09, -0.01, 0.05), 4.0f, 0.12f, 0x0A100E));
		register("sewers", new Air(3.0f, 0xB8BCA8, 0.0f, 0.6f, 2.2f, new Vec3(0.04, 0.01, 0.03), 6.0f, 0.20f, 0x060705));
		GROUND.put("sewers", new float[] {2.0f, 1.2f, 0xC4C8B8});
		register("kitty", new Air(0.8f, 0xE6D6CC, 0.0f, 0.4f, 3.5f, new Vec3(0.02, 0.004, 0.015), 5.0f, 0.08f, 0x140C0A));
		register("subway", new Air(0.9f, 0xC4C8BE, 0.0f, 0.45f, 3.5f, new Vec3(0.12, 0.0, 0.02), 6.0f, 0.14f, 0x0C0C0A));
		register("prison_complex", new Air(0.6f, 0xD4D8D0, 0.0f, 0.4f, 3.5f, new Vec3(0.03, 0.0, 0.02), 4.0f, 0.12f, 0x0A0B0B));
		register("nuclear_power_plant", new Air(0.4f, 0xD0D6D2, 0.0f, 0.5f, 4.0f, new Vec3(0.05, 0.01, 0.03), 8.0f, 0.14f, 0x080A09));
		register("meg_base", new Air(0.3f, 0xDCD8CC, 0.0f, 0.35f, 4.0f, new Vec3(0.03, 0.0, 0.02), 4.0f, 0.10f, 0x0E0D0B));
		register("meg_hub_base", new Air(0.45f, 0xDCD6C8, 0.0f, 0.35f, 4.0f, new Vec3(0.02, 0.0, 0.02), 4.0f, 0.10f, 0x0E0C0A));
		register("meg_outpost", new Air(0.3f, 0xD8D8D2, 0.0f, 0.35f, 4.0f, new Vec3(0.03, 0.0, 0.02), 7.0f, 0.10f, 0x0E0D0B));
		register("meg_reality_portal", new Air(0.15f, 0xD8DCE4, 0.0f, 0.4f, 4.0f, new Vec3(0.03, 0.0, 0.02), 5.0f, 0.10f, 0x0A0B0E));
		register("the_arcade", new Air(1.2f, 0xC8BCCC, 0.0f, 0.5f, 3.0f, new Vec3(0.02, 0.01, 0.02), 4.0f, 0.16f, 0x08050A));
		register("ai_center", new Air(0.7f, 0xC8D4E0, 0.0f, 0.35f, 4.0f, new Vec3(0.15, 0.0, 0.0), 5.0f, 0.12f, 0x05070A));
		register("the_end", new Air(0.45f, 0xD0C8BC, 0.0f, 0.4f, 3.0f, new Vec3(0.01, 0.005, 0.01), 4.0f, 0.12f, 0x0E0A06));
		register("tightrooms", new Air(1.0f, 0xD8C0A8, 0.0f, 0.4f, 2.5f, new Vec3(0.0, 0.01, 0.0), 21.0f, 0.10f, 0x0C0806));
		register("research_laboratory", new Air(0.2f, 0xD8E4E0, 0.0f, 0.3f, 4.0f, new Vec3(0.05, -0.01, 0.03), 4.0f, 0.06f, 0x0A0E0C));
		register("devils_mall", new Air(1.1f, 0xD8C4B8, 0.0f, 0.45f, 4.0f, new Vec3(0.03, 0.0, 0.02), 6.0f, 0.16f, 0x0C0606));
		register("horror_factory", new Air(2.0f, 0xC8B8A0, 0.0f, 0.6f, 3.0f, new Vec3(0.08, 0.02, 0.04), 8.0f, 0.18f, 0x0A0806));
		register("city_that_never_sleeps", new Air(0.12f, 0xC8CCD8, 0.0f, 0.5f, 6.0f, new Vec3(0.20, 0.0, 0.10), 12.0f, 0.05f, 0x0A0C14));
	}

	public static void register(String levelKey, Air air) {
		AIR.put(levelKey, air);
	}

	/**
	 * Registers the fog provider once.
	 */
	public static void init() {
		if (registered)
			return;
		registered = true;
		PhotonLights.addFogProvider(LevelFog::submit);
	}

	private static void submit(FogSink sink, float partialTick) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.level == null || mc.player == null || !enabled)
			return;
		BackroomsLevel here = BackroomsLevel.byDimension(mc.level.dimension());
		Air air = here == null ? null : AIR.get(here.key);
		if (air == null)
			return;

		// Delta since last frame, paused frames freeze the drift rather than
		// letting it jump when the time comes back.
		long time = mc.level.getGameTime();
		// A staged scene on this level scales the density and adds its push to the wind.
		boolean held = here.key.equals(sceneLevel);
		// The Cave's wind sways on a slow sine.
		boolean cave = here == BackroomsLevel.THE_CAVE;
		// The first frame (lastTime still -1) only records the time, and paused frames skip the
		// advance; both still update lastTime below, so no backlog builds up.
		if (lastTime >= 0 && !mc.isPaused()) {
			// Ticks plus the partial-tick difference give elapsed game time; dividing by 20 turns
			// ticks into seconds so wind in blocks/second scales directly. A negative span, as
			// after a world reload or time set backwards, is clamped to zero so the drift never
			// runs back.
			float dt = Math.max(0f, (time - lastTime) + (partialTick - lastPartial)) / 20f;
			double wx = air.wind().x, wy = air.wind().y, wz = air.wind().z;
			if (cave) {
				// Phase in radians at 0.12 cycles per second, one sway about every 8.3 seconds;
				// the z term is offset by one radian so the gust traces a loop rather than a line.
				double s = (time + partialTick) / 20.0 * 2 * Math.PI * 0.12;
				wx += 0.10 * Math.sin(s);
				wz += 0.06 * Math.sin(s + 1.0);
			}
			if (held) {
				wx += scenePush.x();
				wy += scenePush.y();
				wz += scenePush.z();
			}
			// The drift accumulates without bound and is shared by every volume below, which scale
			// it by 1.5 or 2 so the low layers appear to move faster than the main mist.
			drift.add((float) (wx * dt), (float) (wy * dt), (float) (wz * dt));
		}
		lastTime = time;
		lastPartial = partialTick;

		Vec3 eye = mc.player.getEyePosition(partialTick);
		// The scene scale applies first, so a sewer or test override below replaces the scaled
		// value rather than multiplying it.
		float density = held ? air.density() * sceneDensity : air.density();
		// The sewer air is under live calibration: a non-NaN override replaces the
		// stored density wholesale.
		boolean sewers = here == BackroomsLevel.SEWERS;
		if (sewers && !Float.isNaN(sewerDensity))
			density = sewerDensity;
		// Dev override over every level.
		if (!Float.isNaN(testDensity))
			density = testDensity;

		// The air column around the player: in the Cave the room envelope, elsewhere
		// the nearest solid below and above.
		double cx = Math.floor(eye.x), cz = Math.floor(eye.z);
		double floorY, ceilY, bottom, top;
		// Uses the cave room envelope only when caveAir finds a room; otherwise the Cave falls
		// back to the block probes like every other level.
		if (cave && caveAir(eye)) {
			floorY = caveBottom + 0.5;
			ceilY = caveTop - 1.0;
			bottom = caveBottom;
			top = caveTop;
		} else {
			floorY = surface(mc, eye, -1, 8);
			// The upward probe reaches at least 12 blocks, or the declared fog height plus 2, so
			// tall levels still find their ceiling.
			ceilY = surface(mc, eye, 1, Math.max(12, (int) air.height() + 2));
			bottom = floorY - 0.5;
			// The column spans at least 9 blocks or the declared height above the floor, and
			// always 1.5 past the ceiling found.
			top = Math.max(ceilY + 1.5, floorY + Math.max(9f, air.height()));
		}
		FogVolume mist = sink.next().at(cx, (bottom + top) / 2, cz)
				.size(48f, (float) (top - bottom), 48f)
				.density(density).absorption(air.absorption())
				.edgeFalloff(0.08f).noise(air.noise(), air.noiseScale());
		mist.color(((air.rgb() >> 16) & 0xFF) / 255f, ((air.rgb() >> 8) & 0xFF) / 255f,
				(air.rgb() & 0xFF) / 255f);
		mist.noiseOffset.set(drift);

		// Cave hollows: shallow pools hugging the lowest floor of a few of the
		// Cave's own bowls near the player.
		if (cave) {
			for (double[] m : CAVE_MIST) {
				FogVolume pool = sink.next().at(m[0], m[1], m[2])
						.size((float) m[3], 1.2f, (float) m[3])
						.density(density * 2.5f / air.density()).absorption(0f).edgeFalloff(0.35f)
						.noise(0.9f, 1.8f);
				pool.color(200 / 255f, 208 / 255f, 214 / 255f);
				pool.noiseOffset.set(drift.x * 1.5f, drift.y * 1.5f, drift.z * 1.5f);
			}
		}

		// Ground mist.
		float[] ground = GROUND.get(here.key);
		if (ground != null) {
			// The live sewer mist override applies only on the sewers; a value of 0 or less
			// removes the ground mist.
			float gd = sewers && !Float.isNaN(sewerMist) ? sewerMist : ground[0];
			if (gd > 0f) {
				// The mist hovers just over the standing water (the surface found below),
				// not at eye height.
				double low = surfaceOrWater(mc, eye, 8);
				// The packed RGB is stored in a float array; the values used here stay below 2^24,
				// so the float holds the integer exactly and the cast recovers it.
				int rgb = (int) ground[2];
				FogVolume mistLow = sink.next()
						.at(cx, low - 0.15 + ground[1] / 2, cz)
						.size(48f, ground[1], 48f).density(gd).absorption(0f)
						.edgeFalloff(0.35f).noise(0.9f, 1.3f);
				mistLow.color(((rgb >> 16) & 0xFF) / 255f, ((rgb >> 8) & 0xFF) / 255f, (rgb & 0xFF) / 255f);
				mistLow.noiseOffset.set(drift.x * 2f, drift.y * 2f, drift.z * 2f);
			}
		}
		float[] layer = LAYER.get(here.key);
		// Kitty's haze replaces the top layer while it is visible.
		if (here == BackroomsLevel.KITTY && KittyFx.haze() > 0.01f)
			layer = new float[] {KittyFx.haze(), 0.9f, 0x6A6670};
		// Dev override: NaN = declared layer; 0 or less removes the layer.
		if (!Float.isNaN(testLayer))
			layer = testLayer <= 0f ? null
					: new float[] {testLayer, layer != null ? layer[1] : 1.0f,
							layer != null ? layer[2] : air.rgb()};
		// Ceilings closer than 2.5 blocks above the floor leave no room for a layer without
		// filling the player's head space.
		if (layer != null && ceilY - floorY > 2.5) {
			int rgb = (int) layer[2];
			// Anchored at the overhead surface rather than a fixed eye height.
			FogVolume smoke = sink.next()
					.at(cx, ceilY - layer[1] / 2, cz)
					.size(48f, layer[1], 48f).density(layer[0]).absorption(0f)
					.edgeFalloff(0.3f).noise(0.8f, 1.6f);
			smoke.color(((rgb >> 16) & 0xFF) / 255f, ((rgb >> 8) & 0xFF) / 255f, (rgb & 0xFF) / 255f);
			smoke.noiseOffset.set(drift.x * 1.5f, drift.y * 1.5f, drift.z * 1.5f);
		}
		// Distant veil: four dark, absorbing slabs from 40 to 220 blocks out that
		// together enclose the player on every side.
		if (air.veilDensity() > 0f) {
			// The veil density is multiplied by 5; for backrooms, 0.14 gives 0.7.
			float d = air.veilDensity() * 5f;
			float h = (float) (top - bottom) + 6f;
			double y = (bottom + top) / 2;
			// Slabs run from 40 to 220 blocks out, centred at 130 with 180 of depth. The east and
			// west slabs are 440 wide across z to cover the corners; the north and south ones are
			// only 80 wide, so they fill the gap between the side slabs without overlapping them.
			double in = 40, out = 220, mid = (in + out) / 2, len = out - in;
			veil(sink.next().at(cx + mid, y, cz).size((float) len, h, (float) (2 * out)), air, d);
			veil(sink.next().at(cx - mid, y, cz).size((float) len, h, (float) (2 * out)), air, d);
			veil(sink.next().at(cx, y, cz + mid).size((float) (2 * in), h, (float) len), air, d);
			veil(sink.next().at(cx, y, cz - mid).size((float) (2 * in), h, (float) len), air, d);
		}
	}

	private static void veil(FogVolume v, Air air, float density) {
		v.density(density).absorption(1.0f).edgeFalloff(0.35f);
		v.color(((air.veilRgb() >> 16) & 0xFF) / 255f, ((air.veilRgb() >> 8) & 0xFF) / 255f,
				(air.veilRgb() & 0xFF) / 255f);
	}

	/**
	 * The nearest solid boundary above or below within max blocks of the player:
	 * below lands on the block's top face, above on its underside. When none is
	 * found, falls back to 1.62 below the eye or 2.4 above it.
	 */
	private static double surface(Minecraft mc, Vec3 eye, int dir, int max) {
		BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos();
		int x = (int) Math.floor(eye.x), z = (int) Math.floor(eye.z);
		int y0 = (int) Math.floor(eye.y);
		for (int d = 1; d <= max; d++) {
			int y = y0 + dir * d;
			BlockState st = mc.level.getBlockState(p.set(x, y, z));
			if (st.isSolid() || st.isSolidRender())
				return dir < 0 ? y + 1 : y;
		}
		// The fallback distances of 1.62 down and 2.4 up keep the column roughly at player height
		// when nothing solid lies within reach.
		return eye.y + dir * (dir < 0 ? 1.62 : 2.4);
	}

	/**
	 * The top of the fluid below the player, else the nearest solid below. Like
	 * {@link #surface} but water-aware, so the sewer's low layer sits ON the
	 * channels. Never returns a point above the player.
	 */
	private static double surfaceOrWater(Minecraft mc, Vec3 eye, int max) {
		BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos();
		int x = (int) Math.floor(eye.x), z = (int) Math.floor(eye.z);
		int y0 = (int) Math.floor(eye.y);
		for (int d = 1; d <= max; d++) {
			int y = y0 - d;
			p.set(x, y, z);
			FluidState fluid = mc.level.getFluidState(p);
			// A fluid is checked before solidity, so a waterlogged solid still returns the water
			// surface.
			if (!fluid.isEmpty())
				return y + fluid.getHeight(mc.level, p);
			BlockState st = mc.level.getBlockState(p);
			if (st.isSolid() || st.isSolidRender())
				return y + 1;
		}
		return eye.y - 1.62;
	}

	/**
	 * Clamps a density scale to 0..4.
	 */
	public static float scale(float k) {
		return net.minecraft.util.Mth.clamp(k, 0f, 4f);
	}

	// Scene overrides for one level: density scale (1f = declared density) and an
	// extra wind push.
	private static String sceneLevel;
	private static float sceneDensity = 1f;
	private static final org.joml.Vector3f scenePush = new org.joml.Vector3f();

	/**
	 * Sets the scene level, its density scale (clamped to 0..4) and wind push.
	 */
	public static void scene(String levelKey, float density, float pushX, float pushY, float pushZ) {
		// Only one level can hold a scene at a time; a new call replaces the previous one.
		sceneLevel = levelKey;
		sceneDensity = net.minecraft.util.Mth.clamp(density, 0f, 4f);
		scenePush.set(pushX, pushY, pushZ);
	}

	// Cave room records, refreshed when the player enters another 4-block cell or
	// tier: the room floor/ceiling bound the mist, and the low floors near the
	// player become the mist pools.
	private static double caveBottom = Double.NaN, caveTop = Double.NaN;
	private static long caveCell = Long.MIN_VALUE, caveSeed;
	private static final java.util.List<double[]> CAVE_MIST = new java.util.ArrayList<>();
	private static final double CAVE_STEP = 10;

	/**
	 * Cave room records near the eye: returns true underground and sets the
	 * caveBottom/caveTop envelope.
	 */
	private static boolean caveAir(Vec3 eye) {
		long seed = net.mcreator.insidethebackrooms.world.terrain.CaveShape.SEED;
		var cb = net.mcreator.insidethebackrooms.world.terrain.CaveShape.column(seed,
				(int) Math.floor(eye.x), (int) Math.floor(eye.z));
		int tier = cb.tierAt(eye.y);
		// The key packs the 4-block cell x into the high 32 bits and cell z into the low 32 bits,
		// then adds tier times 2^52. A tier change therefore gives a new key, though large x
		// values can collide with it.
		long cell = ((long) Math.floorDiv((int) Math.floor(eye.x), 4) << 32 ^ Math.floorDiv((int) Math.floor(eye.z), 4) & 4294967295L)
				+ tier * (1L << 52);
		// With the same cell and seed the cached envelope is reused; a NaN bottom means an earlier
		// probe found no room here.
		if (cell == caveCell && seed == caveSeed)
			return !Double.isNaN(caveBottom);
		caveCell = cell;
		caveSeed = seed;
		// Envelope: the room at this tier plus the great room when overhead, probed
		// across the surrounding grid.
		double lo = Double.MAX_VALUE, hi = -Double.MAX_VALUE;
		boolean great = false;
		for (int i = -2; i <= 2; i++)
			for (int j = -2; j <= 2; j++) {
				var c = net.mcreator.insidethebackrooms.world.terrain.CaveShape.columnAt(seed,
						eye.x + i * CAVE_STEP, eye.z + j * CAVE_STEP);
				great |= c.great != null && c.greatIn > 4;
				int t = c.tierAt(eye.y);
				// Columns join the envelope if they are at this tier, or lie under a great room
				// more than 4 deep, and only if that tier holds a room.
				if (!(t == tier || c.great != null && c.greatIn > 4) || !c.room(t))
					continue;
				lo = Math.min(lo, c.floor(t));
				hi = Math.max(hi, c.ceiling(t));
			}
		CAVE_MIST.clear();
		// If no column qualified, lo is still MAX_VALUE; the envelope is cleared so the Cave uses
		// the block probes.
		if (lo > hi) {
			caveBottom = caveTop = Double.NaN;
			return false;
		}
		caveBottom = lo - 0.5;
		// The mist is capped at 56 blocks tall, or 92 when a great room is overhead.
		caveTop = Math.min(hi + 1.0, caveBottom + (great ? 92 : 56));
		// Hollows: the lowest floor of each bowl or pool node around the player,
		// nearest four kept. Floors are memoized per node.
		if (MIST_OF.size() > 512 || seed != mistSeed) {
			MIST_OF.clear();
			mistSeed = seed;
		}
		var here = net.mcreator.insidethebackrooms.world.terrain.CaveShape.nodeAt(seed, eye.x, eye.z);
		var found = new java.util.ArrayList<double[]>();
		for (int t = 0; t <= 1; t++)
			for (int i = -1; i <= 1; i++)
				for (int j = -1; j <= 1; j++) {
					var n = net.mcreator.insidethebackrooms.world.terrain.CaveShape.node(seed, t,
							here.cx() + i, here.cz() + j);
					boolean bowl = (n.type() == 3 || n.type() == 5) && n.sink() > 0;
					// Bowls and pools (types 3 and 5 with a positive sink) and type 2 nodes
					// qualify; type 5 counts on any tier, the others only on the player's tier.
					if (!(bowl || n.type() == 2) || !(t == tier || n.type() == 5))
						continue;
					// Distance is measured from the node's rim, not its centre.
					double away = Math.hypot(n.x() - eye.x, n.z() - eye.z) - 0.8 * n.r();
					double floor = MIST_OF
							.computeIfAbsent(((long) n.cx() << 32 ^ n.cz() & 4294967295L) + t * (1L << 52), k -> {
								return lowFloor(seed, n);
							});
					// Nodes whose rim is more than 48 blocks away, or whose floor could not be
					// found, add no pool.
					if (away > 48 || Double.isNaN(floor))
						continue;
					// Each entry holds x, floor + 0.5, z, a width of 1.6 times the radius, and the
					// distance used for sorting.
					found.add(new double[] {n.x(), floor + 0.5, n.z(), 1.6 * n.r(), away});
				}
		found.sort((a, b) -> Double.compare(a[4], b[4]));
		CAVE_MIST.addAll(found.subList(0, Math.min(4, found.size())));
		return true;
	}

	private static final Map<Long, Double> MIST_OF = new java.util.HashMap<>();
	private static long mistSeed;

	private static double lowFloor(long seed, net.mcreator.insidethebackrooms.world.terrain.CaveShape.Node n) {
		// Bowls search for their lowest floor; other nodes use the floor at their centre.
		if (n.type() != 3 && n.type() != 5)
			return net.mcreator.insidethebackrooms.world.terrain.CaveShape.floorAt(seed, n.x(), n.z(), n.tier());
		double low = Double.NaN;
		double span = 0.3 * n.r();
		// Samples on a 3-block grid across the central 60% of the radius; for r = 10 that is -3, 0
		// and 3 on each axis.
		for (double dx = -span; dx <= span; dx += 3)
			for (double dz = -span; dz <= span; dz += 3) {
				double f = net.mcreator.insidethebackrooms.world.terrain.CaveShape.floorAt(seed, n.x() + dx,
						n.z() + dz, n.tier());
				// low != low is true only while low is still NaN, so the first valid sample seeds
				// the minimum.
				if (!Double.isNaN(f) && (low != low || f < low))
					low = f;
			}
		return low;
	}
}
