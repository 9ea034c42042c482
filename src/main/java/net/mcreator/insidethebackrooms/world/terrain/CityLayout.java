package net.mcreator.insidethebackrooms.world.terrain;

/**
 * The city lattice: one pure function from block position to the ground piece placed
 * there. Streets run along every BX-th x line and BZ-th z line; each block between them
 * gets kerbs, a pavement ring and a lawn, with corner pieces where kerbs meet.
 */
public final class CityLayout {

    /**
     * Street spacing along x and z; localX/localZ, onStreet, lineX/Z and built() all depend on
     * these periods.
     */
    public static final int BX = 64, BZ = 48;

    public static final int GROUND = 64;
    public static final int WALK = 65;
    /** Surface height of road columns. */
    public static final double ROAD_TOP = 64.8125;
    /** Distance from a street line within which onStreet counts a point as on the street. */
    public static final int STREET_HALF = 7;

    public enum Ground { ROAD, CROSSWALK, GUTTER, DRAIN, KERB, PAVEMENT, LAWN, CORNER }

    /** What to place: the ground block class, the facing for directional pieces, and the corner piece index. */
    public record Cell(Ground ground, int facing, int u, int v) {}
    private static final Cell ROAD = new Cell(Ground.ROAD, 0, 0, 0);
    private static final Cell PAVEMENT = new Cell(Ground.PAVEMENT, 0, 0, 0);
    private static final Cell LAWN = new Cell(Ground.LAWN, 0, 0, 0);

    private CityLayout() {}

    /** Lattice-local coordinate in [-BX/2, BX/2). */
    public static int localX(int x) {
        // floorMod keeps negative x correct: x = -1 gives localX -1, x = 32 gives -32, x = 31
        // gives 31.
        return Math.floorMod(x + BX / 2, BX) - BX / 2;
    }

    public static int localZ(int z) {
        return Math.floorMod(z + BZ / 2, BZ) - BZ / 2;
    }

    private static boolean road(int l) {
        // With STREET_HALF 7 the road band is local -4..3, eight blocks that sit centred across
        // the line.
        return l >= -(STREET_HALF - 3) && l <= STREET_HALF - 4;
    }

    /** Which 4-wide corner box a local coordinate falls in: +1 positive side, -1 negative side, 0 neither. */
    private static int box(int l) {
        // Boxes are local 3..6 and -7..-4, so each overlaps the road band by one block at 3 or -4.
        return (l >= STREET_HALF - 4 && l <= STREET_HALF - 1) ? 1
                : (l >= -STREET_HALF && l <= -STREET_HALF + 3) ? -1 : 0;
    }

    /** Ground piece at one world column. */
    public static Cell at(int x, int z) {
        int lx = localX(x), lz = localZ(z);
        int qx = box(lx), qz = box(lz);
        if (qx != 0 && qz != 0) {
            // k counts quarter turns (0 = +x+z, 1 = -x+z, 2 = -x-z, 3 = +x-z); the box offsets are
            // rotated back k times so every quadrant uses the same u,v piece table.
            int k = qx > 0 ? (qz > 0 ? 0 : 3) : (qz > 0 ? 1 : 2);
            int a = lx - (qx > 0 ? STREET_HALF - 4 : -STREET_HALF);
            int b = lz - (qz > 0 ? STREET_HALF - 4 : -STREET_HALF);
            for (int i = 0; i < k; i++) {
                int t = a;
                a = b;
                // Each pass maps (a, b) to (b, 3 - a), a 90-degree turn inside the 4x4 box, which
                // keeps u and v in 0..3.
                b = 3 - t;
            }
            int u = a, v = b;
            // The three cells nearest the road make a triangle of plain road, the three farthest
            // make pavement, and what lies between is a corner piece.
            if ((u == 0 && v == 0) || (u == 0 && v == 1) || (u == 1 && v == 0))
                return ROAD;
            if ((u == 2 && v == 3) || (u == 3 && v == 2) || (u == 3 && v == 3))
                return PAVEMENT;
            return new Cell(Ground.CORNER, k, u, v);
        }
        boolean rx = road(lx), rz = road(lz);
        if (rx && rz) return ROAD;
        if (rx) {
            if (lx == STREET_HALF - 4 || lx == -(STREET_HALF - 3))
                return new Cell(Math.abs(lz) == 14 ? Ground.DRAIN : Ground.GUTTER, lx == STREET_HALF - 4 ? 1 : 3, 0, 0);
            // The crosswalk bands are asymmetric (7, 8 and -8, -9) because the road band itself is
            // off-centre, from -4 to 3.
            if (lz == STREET_HALF || lz == STREET_HALF + 1
                    || lz == -(STREET_HALF + 1) || lz == -(STREET_HALF + 2))
                return new Cell(Ground.CROSSWALK, 0, 0, 0);
            return ROAD;
        }
        if (rz) {
            if (lz == STREET_HALF - 4 || lz == -(STREET_HALF - 3))
                return new Cell(Math.abs(lx) == 20 ? Ground.DRAIN : Ground.GUTTER, lz == STREET_HALF - 4 ? 2 : 0, 0, 0);
            if (lx == STREET_HALF || lx == STREET_HALF + 1
                    || lx == -(STREET_HALF + 1) || lx == -(STREET_HALF + 2))
                return new Cell(Ground.CROSSWALK, 1, 0, 0);
            return ROAD;
        }
        // Kerbs are at local 4 and -5, the first column past the road band on each side.
        if (lx == STREET_HALF - 3 || lx == -(STREET_HALF - 2))
            return new Cell(Ground.KERB, lx == STREET_HALF - 3 ? 3 : 1, 0, 0);
        if (lz == STREET_HALF - 3 || lz == -(STREET_HALF - 2))
            return new Cell(Ground.KERB, lz == STREET_HALF - 3 ? 0 : 2, 0, 0);
        // Sidewalk ring inside every kerb.
        if ((lx >= STREET_HALF - 2 && lx <= STREET_HALF - 1)
                || (lx >= -STREET_HALF && lx <= -(STREET_HALF - 1))
                || (lz >= STREET_HALF - 2 && lz <= STREET_HALF - 1)
                || (lz >= -STREET_HALF && lz <= -(STREET_HALF - 1)))
            return PAVEMENT;
        return LAWN;
    }

    /** Walking height at (x, z): road surfaces sit slightly below the rest of the ground. */
    public static double surface(double x, double z) {
        // Casting the floor to int takes in negative coordinates; plain truncation would shift
        // every negative column by one.
        Ground g = at((int) Math.floor(x), (int) Math.floor(z)).ground();
        boolean walk = g == Ground.ROAD || g == Ground.CROSSWALK || g == Ground.GUTTER || g == Ground.DRAIN;
        return walk ? ROAD_TOP : WALK;
    }

    /** Is (x, z) within STREET_HALF of a street line. */
    public static boolean onStreet(double x, double z) {
        // Math.round is a different rounding from localX's floorMod, so at exactly half a period
        // onStreet may measure from the other line.
        double lx = x - Math.round(x / BX) * BX;
        double lz = z - Math.round(z / BZ) * BZ;
        return Math.abs(lx) < STREET_HALF || Math.abs(lz) < STREET_HALF;
    }

    /** Whether (x, z) lies on a built lot; the whole origin block counts as built. */
    public static boolean built(int x, int z) {
        int bx = Math.floorDiv(x, BX), bz = Math.floorDiv(z, BZ);
        // ox and oz are always in [0, BX) and [0, BZ) here, including for negative x and z.
        int ox = x - bx * BX, oz = z - bz * BZ;
        boolean origin = bx == 0 && bz == 0;
        // The whole block at (0..63, 0..47), streets included, counts as built and has no tufts.
        if (origin) return true;
        // Two lots per block, oz 10..23 and 25..38, divided at oz 24; for example (10, 30) is
        // built and (10, 24) is not.
        if (ox >= STREET_HALF + 1 && ox <= 55) {
            if ((oz >= STREET_HALF + 3 && oz <= 23)
                    || (oz >= 25 && oz <= 38)) return true;
        }
        return false;
    }

    /** The nearest street line on each axis. */
    public static double lineX(double x) {
        return Math.round(x / BX) * BX;
    }

    public static double lineZ(double z) {
        return Math.round(z / BZ) * BZ;
    }

    /** Nearest point on a street line: snap whichever coordinate is closer to its line. */
    public static double[] streetPoint(double x, double z) {
        double sx = lineX(x), sz = lineZ(z);
        // A tie snaps x, so a point equally far from both lines is moved onto the x line.
        return Math.abs(x - sx) <= Math.abs(z - sz) ? new double[]{sx, z} : new double[]{x, sz};
    }
}
