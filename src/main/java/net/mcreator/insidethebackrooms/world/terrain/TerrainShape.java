package net.mcreator.insidethebackrooms.world.terrain;

/**
 * Pure, deterministic terrain math: hill placement, roads, street grid, terrain
 * height and surface class.
 *
 * <p>All seed-derived quantities (hill seeds, terrain height, surface class) are
 * deterministic integer noise, so anything that knows the world seed can
 * recreate every column independently. Keep this class free of any
 * Minecraft/server/client classes.
 */
public final class TerrainShape {
	public static final int BASE = 64; // flat base surface y
	public static final int CELL = 64; // hill-placement grid cell
	public static final int ROAD_GRID = 128; // main road axis spacing (2 cells)
	public static final int SITE_NONE = 0;
	public static final int SITE_HOUSE = 1;
	public static final int SITE_TOWER = 2;
	public static final double ROAD_HALF = 3.2; // compacted-earth road half-width
	public static final double FENCE_OFFSET = 5.5; // pale fence ring around house sites

	// ── terrain kinds ──
	public enum Kind {
		HILLS, SUBURB
	}

	public enum Surface {
		GRASS, ASPHALT, CONCRETE, DIRT, LAWN
	}

	private TerrainShape() {
	}

	// ── deterministic hashing → pseudo-random doubles in [0,1) ──
	private static long mix(long z) {
		z = (z ^ (z >>> 33)) * -49064778989728563L;
		z = (z ^ (z >>> 33)) * -4265267296055464877L;
		return z ^ (z >>> 33);
	}

	public static double rnd(long seed, int ix, int iz, int salt) {
		// Each term is multiplied in 64-bit long arithmetic before the XOR, so large ix, iz or
		// salt wrap rather than overflow; a given (seed, ix, iz, salt) always hashes the same.
		long h = seed ^ ix * -7046029254386353131L ^ iz * -4417276706812531889L ^ salt * 1609587929392839161L;
		// The top 53 bits scaled by 2^-53 give a double in [0,1) that never reaches 1.
		return (mix(h) >>> 11) * (1.0 / (1L << 53));
	}

	// ── value-noise fbm ──
	private static double fade(double t) {
		return t * t * t * (t * (t * 6 - 15) + 10);
	}

	public static double noise(long seed, double x, double z, int salt) {
		int xi = (int) Math.floor(x), zi = (int) Math.floor(z);
		double fx = fade(x - xi), fz = fade(z - zi);
		double v00 = rnd(seed, xi, zi, salt), v10 = rnd(seed, xi + 1, zi, salt);
		double v01 = rnd(seed, xi, zi + 1, salt), v11 = rnd(seed, xi + 1, zi + 1, salt);
		// Bilinear blend of the four corner hashes with faded weights, rescaled from [0,1) to
		// [-1,1); the unit lattice is at integer x,z, so callers divide world coordinates first.
		return (v00 + (v10 - v00) * fx + (v01 - v00) * fz + (v00 - v10 - v01 + v11) * fx * fz) * 2 - 1;
	}

	public static double fbm(long seed, double x, double z, int octaves, int salt) {
		double s = 0, amp = 1, norm = 0;
		for (int i = 0; i < octaves; i++) {
			// Octave salts step by 131, so each octave samples a different lattice.
			s += amp * noise(seed, x, z, salt + i * 131);
			norm += amp;
			amp *= 0.5;
			x *= 2.03;
			z *= 2.03;
		}
		// Dividing by the summed amplitudes keeps the result in [-1,1] for any octave count; zero
		// octaves would divide 0 by 0 and return NaN.
		return s / norm;
	}

	public static double smoothstep(double e0, double e1, double x) {
		// Callers pass e0 > e1 to get a falling edge (1 near, 0 far); e0 == e1 would divide by
		// zero.
		double t = Math.max(0, Math.min(1, (x - e0) / (e1 - e0)));
		return t * t * (3 - 2 * t);
	}

	// ── hill object ──
	public record Hill(int cx, int cz, double x, double z, double r, double h, int site, int facing, int top) {
		/** flat pad radius for a site */
		public double plateau() {
			return site == SITE_TOWER ? 4.5 : (site == SITE_HOUSE ? 8.0 : 0.0);
		}
	}

	/** baseline undulation under the mounds: gentle slopes between hills */
	private static double undulation(long seed, double x, double z) {
		return 2.2 * fbm(seed, x / 120.0, z / 120.0, 3, 7); // ±2.2 blocks
	}

	/** raised-cosine bell for one mound (t = dist / r) */
	private static double bell(double t) {
		if (t >= 1)
			return 0;
		return 0.5 + 0.5 * Math.cos(Math.PI * t);
	}

	/** the mound whose nominal center cell is (cx,cz) — fully deterministic */
	public static Hill hill(long seed, int cx, int cz) {
		double x = cx * CELL + CELL / 2 + (rnd(seed, cx, cz, 1) - 0.5) * 22.0;
		double z = cz * CELL + CELL / 2 + (rnd(seed, cx, cz, 2) - 0.5) * 22.0;
		double r = 24 + rnd(seed, cx, cz, 3) * 9; // 24–33
		double h = 7 + rnd(seed, cx, cz, 4) * 7; // 7–14
		// never shove a hill up against the compacted-earth roads: attenuate by
		// distance to the nearest main trail
		double dc = roadDistance(seed, x, z, null);
		h *= smoothstep(ROAD_HALF + 6.8, ROAD_HALF + 26.8, dc);
		double t = rnd(seed, cx, cz, 5);
		// Any site within 22 blocks of a trail, or with h below 4 after damping, stays empty;
		// otherwise about 7% towers, 81% houses, 12% empty.
		int site = (dc < ROAD_HALF + 18.8 || h < 4) ? SITE_NONE
				: t < 0.07 ? SITE_TOWER : (t < 0.88 ? SITE_HOUSE : SITE_NONE);
		// The & 3 keeps facing in 0..3 even though rnd is below 1.
		int facing = (int) (rnd(seed, cx, cz, 6) * 4) & 3;
		double natural = BASE + undulation(seed, x, z) + h;
		// top is the pad height used later by hillsHeight, taken from the undamped sum of base,
		// undulation and h without other mounds' bells.
		return new Hill(cx, cz, x, z, r, h, site, facing, (int) Math.floor(natural));
	}

	// ── roads: snaking axis lines on a fixed grid ──
	public static double roadX(long seed, int k, double z) {
		return k * ROAD_GRID + 8.0 * Math.sin(z / 41.0 + k * 1.7) + 4.0 * Math.sin(z / 17.3 + k * 0.6);
	}

	public static double roadZ(long seed, int k, double x) {
		return k * ROAD_GRID + 8.0 * Math.sin(x / 39.0 + k * 2.3) + 4.0 * Math.sin(x / 15.7 + k * 1.1);
	}

	/**
	 * distance to the nearest main road axis
	 * 
	 * @param axis filled {0 = road-following line vertical (vary along z), 1 = line horizontal}
	 */
	public static double roadDistance(long seed, double x, double z, int[] axis) {
		// Only the three nearest axes on each grid are checked; jitter is at most 12 blocks, so
		// farther lines cannot be nearer.
		int kx = (int) Math.round(x / ROAD_GRID), kz = (int) Math.round(z / ROAD_GRID);
		double best = 1e9;
		int ax = 0;
		// vertical roads (x = lineX): approximate gradient 1.08 of the sine jitter
		for (int k = kx - 1; k <= kx + 1; k++) {
			// Dividing by 1.08 turns horizontal offset into a rough perpendicular distance, since
			// the sine jitter tilts the line.
			double d = Math.abs(x - roadX(seed, k, z)) / 1.08;
			if (d < best) {
				best = d;
				ax = 0;
			}
		}
		for (int k = kz - 1; k <= kz + 1; k++) {
			double d = Math.abs(z - roadZ(seed, k, x)) / 1.08;
			if (d < best) {
				best = d;
				ax = 1;
			}
		}
		// Ties go to the vertical road (axis 0) because only a strictly smaller distance replaces
		// it.
		if (axis != null)
			axis[0] = ax;
		return best;
	}

	/** unit direction of a facing, integer (x,z) */
	public static int[] dir(int facing) {
		return switch (facing & 3) {
		case 1 -> new int[]{1, 0}; // east
		case 2 -> new int[]{0, 1}; // south (+z)
		case 3 -> new int[]{-1, 0}; // west
		default -> new int[]{0, -1}; // north (−z)
		};
	}

	// ── macro terrain height: rolling hills + blended mound walls + trail beds ──
	private static double hillsHeight(long seed, double x, double z) {
		double u = BASE + undulation(seed, x, z);
		// nearest mounds: the 3×3 block of cells around the point (bell r ≤ 33,
		// so only a mound in an adjacent cell can reach)
		int cx0 = Math.floorDiv((int) Math.floor(x), CELL), cz0 = Math.floorDiv((int) Math.floor(z), CELL);
		double hills = 0;
		Hill[] near = new Hill[9];
		int n = 0;
		for (int dx = -1; dx <= 1; dx++)
			for (int dz = -1; dz <= 1; dz++) {
				Hill hl = hill(seed, cx0 + dx, cz0 + dz);
				near[n++] = hl;
				double d = Math.hypot(x - hl.x, z - hl.z);
				hills += hl.h * bell(d / hl.r);
			}
		double hgt = u + hills;
		// the trails cut through: blend toward a bed just below the undulation
		double dr = roadDistance(seed, x, z, null);
		if (dr < ROAD_HALF + 10.8) {
			// Full bed weight within 3.8 of the axis, none past 14; the bed sits 0.3 below the
			// undulation and ignores mounds.
			double t = smoothstep(ROAD_HALF + 10.8, ROAD_HALF + 0.6, dr);
			hgt = hgt * (1 - t) + (u - 0.3) * t;
		}
		// builders clear the site: a flat pad the size of the build (house or
		// skyscraper base); sites without a build keep their knoll
		for (Hill hl : near) {
			if (hl.site == SITE_NONE)
				continue;
			double d = Math.hypot(x - hl.x, z - hl.z), p = hl.plateau();
			if (d < p + 4) {
				double t = smoothstep(p + 4, p, d);
				hgt = hgt * (1 - t) + hl.top * t;
			}
		}
		return hgt;
	}

	/** 0–15 dirt-trail blend strength */
	public static int roadBlend(Kind kind, long seed, double x, double z) {
		if (kind != Kind.HILLS)
			return 0;
		// Strength is 15 near the axis, 7–8 at the road edge (distance 3.2), and 0 past about 4.5.
		double v = 0.5 + (ROAD_HALF - roadDistance(seed, x, z, null)) / 2.6;
		return (int) Math.round(Math.max(0, Math.min(1, v)) * 15);
	}

	private static Surface hillsSurface(long seed, double x, double z) {
		// house sites get a concrete walkway leading out from the door side
		int cx0 = Math.floorDiv((int) Math.floor(x), CELL), cz0 = Math.floorDiv((int) Math.floor(z), CELL);
		for (int dx = -1; dx <= 1; dx++)
			for (int dz = -1; dz <= 1; dz++) {
				Hill hl = hill(seed, cx0 + dx, cz0 + dz);
				if (hl.site != SITE_HOUSE)
					continue;
				int[] dv = dir(hl.facing);
				double px = x - hl.x, pz = z - hl.z;
				double along = px * dv[0] + pz * dv[1];
				// mid picks the block line the walkway centers on; for facings 2 and 3 it is
				// shifted by one so the 2-block strip lines up with the door side.
				double mid = switch (hl.facing & 3) {
					case 0 -> Math.floor(hl.x);
					case 1 -> Math.floor(hl.z);
					case 2 -> Math.floor(hl.x) + 1;
					default -> Math.floor(hl.z) + 1;
				};
				double across = Math.abs(((hl.facing & 1) == 0 ? x : z) - mid);
				// The walkway starts 4.6 out from the house center and runs to just past the
				// mound's radius.
				if (along > 4.6 && along < hl.r + 2 && across < 1.0)
					return Surface.CONCRETE; // the ground walkway to the door
			}
		return Surface.GRASS; // hills stay overgrown
	}

	// ── suburb plot grid → lots, streets, sidewalks ──
	public static final int BLOCK_X = 64, BLOCK_Z = 48, STREET_HALF = 4, SIDEWALK = 3;

	/**
	 * distance to the nearest street centreline; axis[0] = 0 when the nearest
	 * street is a line x ≡ 0 mod 64, 1 when it is a line z ≡ 0 mod 48.
	 */
	public static double streetDistance(double x, double z, int[] axis) {
		// Splits x into floorMod plus its fraction so negative coordinates map into [0,64) too; z
		// works the same with 48.
		double mx = Math.floorMod((int) Math.floor(x), BLOCK_X) + (x - Math.floor(x));
		double mz = Math.floorMod((int) Math.floor(z), BLOCK_Z) + (z - Math.floor(z));
		double dx = Math.min(mx, BLOCK_X - mx);
		double dz = Math.min(mz, BLOCK_Z - mz);
		if (axis != null)
			axis[0] = (dx < dz) ? 0 : 1;
		return Math.min(dx, dz);
	}

	private static double suburbHeight(long seed, double x, double z) {
		double u = BASE + 1.4 * fbm(seed, x / 150.0, z / 150.0, 2, 11);
		double ds = streetDistance(x, z, null);
		if (ds < STREET_HALF)
			return u - 0.05; // asphalt floor
		if (ds < STREET_HALF + SIDEWALK)
			return u + 0.1875; // sidewalk curb
		// lots rise gently away from the sidewalk, with a little noise
		return u + 0.1875 + 0.60 * smoothstep(STREET_HALF + SIDEWALK, STREET_HALF + SIDEWALK + 9.0, ds)
				+ 0.35 * fbm(seed, x / 23.0, z / 23.0, 2, 13);
	}

	private static Surface suburbSurface(long seed, double x, double z) {
		double ds = streetDistance(x, z, null);
		if (ds < STREET_HALF)
			return Surface.ASPHALT;
		if (ds < STREET_HALF + SIDEWALK)
			return Surface.CONCRETE;
		return Surface.LAWN;
	}

	// ── suburb lot grid ──
	public static final int[][] TASK_LOTS = {{1, 0, 0, 1}, {-1, 0, 1, 1}, {0, 1, 0, 0}}; // {blockX, blockZ, row, i}

	/**
	 * house lot {centerX, centerZ, facing} for block (bx,bz): row 0 faces north
	 * (facing 0), any other row faces south (facing 2); lots are spaced 16 blocks
	 * apart along x.
	 */
	public static int[] lot(int bx, int bz, int row, int i) {
		int cx = bx * BLOCK_X + 8 + i * 16 + 6; // every 16 blocks
		// Row 0 sits 17 blocks into the block from its north street, other rows 16 blocks before
		// the next street.
		int cz = (row == 0) ? bz * BLOCK_Z + 17 : bz * BLOCK_Z + 48 - 16;
		return new int[]{cx, cz, row == 0 ? 0 : 2};
	}

	// ── compound plot ──
	public static final int COMPOUND_X = 7, COMPOUND_Z = 7, COMPOUND_W = 50, COMPOUND_D = 34;

	/** index of the lot [bx, bz, row, i] in TASK_LOTS, or -1 */
	public static int taskLot(int bx, int bz, int row, int i) {
		for (int k = 0; k < TASK_LOTS.length; k++)
			if (TASK_LOTS[k][0] == bx && TASK_LOTS[k][1] == bz && TASK_LOTS[k][2] == row && TASK_LOTS[k][3] == i)
				return k;
		return -1;
	}

	/** compound floor surface y */
	public static int compoundFloor(long seed) {
		return BASE;
	}

	// ── kind-dispatched API ──
	public static double height(Kind kind, long seed, double x, double z) {
		return kind == Kind.HILLS ? hillsHeight(seed, x, z) : suburbHeight(seed, x, z);
	}

	public static Surface surface(Kind kind, long seed, double x, double z) {
		return kind == Kind.HILLS ? hillsSurface(seed, x, z) : suburbSurface(seed, x, z);
	}

	/** terrain height at the centre of block column (x,z) */
	public static double columnHeight(Kind kind, long seed, int x, int z) {
		return height(kind, seed, x + 0.5, z + 0.5);
	}

	/** parse a terrain kind name; anything but "suburb" is HILLS */
	public static Kind kind(String name) {
		// Matching is case-sensitive, and null gives HILLS.
		return "suburb".equals(name) ? Kind.SUBURB : Kind.HILLS;
	}
}
