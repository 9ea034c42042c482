/*
 * Pure geometry for the staircase tower: floor and radius constants, the helical step height as a
 * function of angle and floor, and the placement and rotation of the four quarter pieces. A static
 * initializer splits every tower column into a 4x4 grid of sub-cells, classed as eye, stair band
 * or wall by distance from the origin. It registers each distinct grid once, so a column is stored
 * as a small pattern index. shape turns an index plus a step height into a cached VoxelShape.
 */
package net.mcreator.insidethebackrooms.world.terrain;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class StaircaseShape {
	public static final int FLOORS = 400;
	public static final int EXIT = 100; // floor whose wall piece is the exit variant
	public static final int BASE = -396; // landing height of the first floor
	public static final int FLOOR_H = 6; // blocks between landings
	/**
	 * Steps per 90-degree quarter, each RISE high: 8 × 0.25 = 2 blocks per quarter, so three
	 * rising quarters climb FLOOR_H.
	 */
	public static final int STEPS = 8;
	public static final int HEIGHT = 2432;
	public static final int MIN_Y = BASE - 4;
	/**
	 * Y of the solid cap, above the last landing at landingY(400) = 1998.
	 */
	public static final int TOP = 2004;
	/**
	 * A sub-cell centre nearer than R_EYE is open eye and nearer than R_IN is stair band,
	 * otherwise wall; a column centre nearer than R_COLLIDE is in the tower.
	 */
	public static final double R_EYE = 1.6;
	public static final double R_IN = 5.4;
	public static final double R_OUT = 6.0;
	public static final double R_COLLIDE = 7.0;
	public static final double RISE = 0.25;
	public static final double NUMBER_A = 20.0;
	public static final double DOOR_A = 70.0;
	public static final double SLIT_A = 45.0;
	/**
	 * Sub-cell classes, also the base-3 digits of key.
	 */
	private static final int EYE = 0, BAND = 1, WALL = 2;

	private StaircaseShape() {
	}

	public static int landingY(int floor) {
		return BASE + FLOOR_H * (floor - 1);
	}

	public static boolean onTopFloor(int x, int z) {
		return z >= 0 && inTower(x, z);
	}

	public static int floorAt(double y) {
		// The floor changes 1.5 blocks below each landing: y = BASE gives 1.5/6 → floor 1, and y =
		// BASE+4.5 gives 6/6 → floor 2.
		return Mth.clamp((int) Math.floor((y - BASE + 1.5) / FLOOR_H) + 1, 1, FLOORS);
	}

	public static double angle(double x, double z) {
		// Degrees in [0, 360), measured from +x toward +z; z > 0 gives less than 180.
		double a = Math.toDegrees(Math.atan2(z, x));
		return a < 0 ? a + 360.0 : a;
	}

	public static double surface(double angle, int floor) {
		double a = (angle % 360.0 + 360.0) % 360.0;
		int q = Math.min(3, (int) (a / 90.0));
		double y0 = landingY(floor);

		// Quarter 0 is the flat landing.
		if (q == 0)
			return y0;

		// Each 11.25-degree slice is one step. Angle 359 gives q = 3 and step 7, so the surface is
		// y0 + 4 + 2 = y0 + 6, the next landing.
		int step = Mth.clamp((int) Math.floor((a - 90.0 * q) / (90.0 / STEPS)), 0, STEPS - 1);

		return y0 + 2.0 * (q - 1) + RISE * (step + 1);
	}

	public static int[] anchor(int quarter) {
		// Each anchor is the origin-adjacent column whose centre lies in that quarter's sector;
		// anchor(1), centred at (-0.5, 0.5), is at 135 degrees.
		return switch (quarter & 3) {
			case 0 -> new int[]{0, 0};
			case 1 -> new int[]{-1, 0};
			case 2 -> new int[]{-1, -1};
			default -> new int[]{0, -1};
		};
	}

	public static Direction facing(int quarter) {
		return switch (quarter & 3) {
			case 0 -> Direction.NORTH;
			case 1 -> Direction.EAST;
			case 2 -> Direction.SOUTH;
			default -> Direction.WEST;
		};
	}

	private static final List<int[]> PATTERNS = new ArrayList<>(); // the set of per-column 4x4 class grids in the tower
	/**
	 * Maps key(grid) to its index in PATTERNS.
	 */
	private static final Map<Long, Integer> INDEX = new HashMap<>();
	public static final int MAX_PATTERNS = 64; // upper bound on distinct collision patterns
	public static final int SOLID;

	static {
		int[] solid = new int[16];
		Arrays.fill(solid, WALL);
		// Registered first, so SOLID is index 0.
		SOLID = register(solid);

		// The range -8 to 7 covers every tower column, which lies within x and z of -7 to 6.
		for (int x = -8; x < 8; x++)
			for (int z = -8; z < 8; z++)
				if (inTower(x, z))
					register(classes(x, z));

		// Keeps every index below MAX_PATTERNS, which sizes SHAPES.
		if (PATTERNS.size() > MAX_PATTERNS)
			throw new IllegalStateException("the staircase needs " + PATTERNS.size() + " collision patterns");
	}

	public static boolean inTower(int x, int z) {
		return Math.hypot(x + 0.5, z + 0.5) < R_COLLIDE;
	}

	private static int[] classes(int x, int z) {
		int[] c = new int[16];

		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 4; j++) {
				double r = Math.hypot(x + (i + 0.5) / 4.0, z + (j + 0.5) / 4.0);
				// i runs along x and j along z, each sub-cell a quarter block wide.
				c[i * 4 + j] = r < R_EYE ? EYE : r < R_IN ? BAND : WALL;
			}
		}

		return c;
	}

	private static long key(int[] c) {
		long k = 0L;

		// Base-3 digits make equal grids share a key and distinct ones differ; 3^16 ≈ 43 million
		// fits a long.
		for (int v : c)
			k = k * 3L + v;

		return k;
	}

	private static int register(int[] c) {
		// Duplicate grids return the existing index; new ones take the next index.
		return INDEX.computeIfAbsent(key(c), k -> {
			PATTERNS.add(c);
			return PATTERNS.size() - 1;
		});
	}

	public static int pattern(int x, int z) {
		Integer i = INDEX.get(key(classes(x, z)));
		// Grids never registered map to SOLID.
		return i == null ? SOLID : i;
	}

	public static boolean hasWall(int pattern) {
		for (int v : PATTERNS.get(pattern))
			if (v == WALL)
				return true;

		return false;
	}

	public static boolean hasStairs(int pattern) {
		for (int v : PATTERNS.get(pattern))
			if (v == BAND)
				return true;

		return false;
	}

	/**
	 * 17 slots per pattern, one per height 0 to 16.
	 */
	private static final VoxelShape[] SHAPES = new VoxelShape[MAX_PATTERNS * 17];

	public static VoxelShape shape(int pattern, int h) {
		if (pattern < 0 || pattern >= PATTERNS.size())
			return Shapes.empty();

		// Pattern 2 with h 4 gives slot 38.
		int k = pattern * 17 + Mth.clamp(h, 0, 16);
		VoxelShape s = SHAPES[k];

		if (s == null) {
			s = Shapes.empty();
			int[] c = PATTERNS.get(pattern);

			for (int i = 0; i < 4; i++) {
				for (int j = 0; j < 4; j++) {
					// WALL sub-cells are full height, BAND rise to h, EYE stay empty.
					int top = c[i * 4 + j] == WALL ? 16 : c[i * 4 + j] == BAND ? h : 0;

					if (top > 0)
						s = Shapes.or(s, Block.box(i * 4, 0, j * 4, i * 4 + 4, top, j * 4 + 4));
				}
			}

			s = s.optimize();
			SHAPES[k] = s;
		}

		return s;
	}
}
