package net.mcreator.insidethebackrooms.world.terrain;

import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The cave system under the exterior: two tiers of rooms on a {@link #CELL}-block grid, joined by
 * bowed tunnels and described as a signed density field (positive is solid).
 *
 * <p>Every grid cell rolls its own room from a hash of its coordinates, so any caller asking about
 * the same cell gets the same room. The lower tier sits on its own land line; the upper tier sits
 * {@link #gap} blocks above it. Rooms over a lower great chamber or spiral become piers and rims
 * that share its centre.
 */
public final class CaveShape {
    private CaveShape() {
    }

    public static volatile long SEED;

    // ── Grid ──────────────────────────────────────────────────────────────────
    public static final int CELL = 56;

    public static final int BASE_LO = 38;
    public static final int GAP = 48;

    /** Upper limit of cave space. */
    public static final int TOP = 176;
    public static final int BASE = 86;

    /* Room types. */
    public static final int TUNNEL = 0;
    public static final int CHAMBER = 1;
    public static final int HALL = 2;
    public static final int MEGA = 3;
    public static final int SHAFT = 4;
    public static final int GREAT = 5;
    public static final int SPIRAL = 6;
    public static final int PIER = 7;
    public static final int RIM = 8;
    /* Cave levels. */
    public static final int UPPER = 0;
    public static final int LOWER = 1;

    /* Formation kinds — see formations() for the shape each builds. */
    public static final int PILLAR = 0;
    public static final int STALAGMITE = 1;
    public static final int STALACTITE = 2;
    public static final int BOULDER = 3;
    public static final double FLAT = 0.02;
    /** Radial width of the spiral ledge. */
    public static final double LEDGE = 4.2;
    public static final double LEDGE_SLOPE = 0.4;
    /** Exit chances per direction, rolled by halls and chambers. */
    public static volatile double[] exitChances = CaveExits.CHANCES;

    private static double rnd(long seed, int a, int b, int salt) {
        return TerrainShape.rnd(seed, a, b, salt);
    }

    private static long mix(long z) {
        z = (z ^ (z >>> 33)) * -49064778989728563L;
        z = (z ^ (z >>> 33)) * -4265267296055464877L;
        return z ^ (z >>> 33);
    }

    /** Hash of a 3-D lattice point to [0, 1). */
    private static double rnd3(long seed, int a, int b, int c, int salt) {
        return (mix(seed ^ a * -7046029254386353131L ^ b * -4417276706812531889L ^ c * -2960836687051489901L
                ^ salt * 1609587929392839161L) >>> 11) * 1.1102230246251565e-16;
    }

    private static double fade(double t) {
        return t * t * (3 - 2 * t);
    }

    /** Trilinear value noise in [-1, 1]. */
    public static double noise3(long seed, double x, double y, double z, int salt) {
        int xi = (int) Math.floor(x), yi = (int) Math.floor(y), zi = (int) Math.floor(z);
        double fx = fade(x - xi), fy = fade(y - yi), fz = fade(z - zi);
        double v = 0;
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 2; j++) {
                for (int k = 0; k < 2; k++) {
                    v += rnd3(seed, xi + i, yi + j, zi + k, salt) * (i == 0 ? 1 - fx : fx) * (j == 0 ? 1 - fy : fy)
                            * (k == 0 ? 1 - fz : fz);
                }
            }
        }
        return v * 2 - 1;
    }

    /** Smooth maximum with blend width k. */
    private static double smax(double a, double b, double k) {
        double h = Math.max(0, Math.min(1, 0.5 + 0.5 * (a - b) / k));
        return b + (a - b) * h + k * h * (1 - h);
    }

    private static double smin(double a, double b, double k) {
        return -smax(-a, -b, k);
    }

    /** Quarter-circle rise from 0 to 1 over t in [0, 1]. */
    private static double arch(double t) {
        if (t <= 0) {
            return 0;
        }
        if (t >= 1) {
            return 1;
        }
        return Math.sqrt(1 - (1 - t) * (1 - t));
    }

    /** Cosine bump: 1 at t = 0, 0 from t = 1. */
    private static double bell(double t) {
        return t >= 1 ? 0 : 0.5 + 0.5 * Math.cos(Math.PI * t);
    }

    /** Separates the lower tier's roll streams from the upper tier's. */
    private static int salt(int tier, int s) {
        return tier == LOWER ? s + 2000 : s;
    }

    /** A stalagmite, stalactite, pillar or boulder inside a room: centre, kind, radius and length. */
    public record Formation(double x, double z, int kind, double r, double len) {
    }

    /** One room of the cave grid. */
    public record Node(int cx, int cz, double x, double z, double r, double h, int type, double sink,
            double floor, int exit, Formation[] formations, int tier, double flat) {
    }

    /** Natural floor of the lower tier. */
    private static double landLo(long seed, double x, double z) {
        return BASE_LO + 14 * TerrainShape.fbm(seed, x / 200, z / 200, 2, 311)
                + 1 * TerrainShape.fbm(seed, x / 21, z / 21, 2, 313);
    }

    /** Height of the upper tier's floor above the lower tier's. */
    public static double gap(long seed, double x, double z) {
        return GAP + 5 * TerrainShape.fbm(seed, x / 260, z / 260, 2, 315);
    }

    /** Natural floor of the upper tier. */
    private static double landUp(long seed, double x, double z) {
        return landLo(seed, x, z) + gap(seed, x, z);
    }

    private static double land(long seed, int tier, double x, double z) {
        return tier == LOWER ? landLo(seed, x, z) : landUp(seed, x, z);
    }

    /** The upper tier's room for a grid cell. */
    public static Node node(long seed, int cx, int cz) {
        return node(seed, UPPER, cx, cz);
    }

    /** The lower tier's room for a grid cell. */
    public static Node nodeLo(long seed, int cx, int cz) {
        return node(seed, LOWER, cx, cz);
    }

    public static Node node(long seed, int tier, int cx, int cz) {
        /* A new seed or an oversized cache drops every memoised room. */
        if (nodesSeed != seed || NODES.size() > 20_000 || NODES_LO.size() > 20_000) {
            NODES.clear();
            NODES_LO.clear();
            nodesSeed = seed;
        }
        // Packs cx into the high 32 bits and cz into the low 32 bits, so every int pair gets a
        // distinct key. Masking cz keeps a negative cz from sign-extending over cx.
        long key = (((long)cx) << 32) ^ (cz & 0xFFFF_FFFFL);
        if (tier == UPPER) {
            Node n = NODES.get(key);
            if (n != null) {
                return n;
            }
            // Two threads may both build the same room. putIfAbsent keeps the first one stored, so
            // every caller ends up holding the same instance.
            n = makeNode(seed, UPPER, cx, cz);
            Node had = NODES.putIfAbsent(key, n);
            return had != null ? had : n;
        }
        // The lower tier builds its room inside computeIfAbsent. Building an upper room calls
        // nodeLo, so the upper tier cannot use computeIfAbsent on NODES in the same way.
        return NODES_LO.computeIfAbsent(key, k -> makeNode(seed, LOWER, cx, cz));
    }

    public static void reset() {
        NODES.clear();
        NODES_LO.clear();
    }

    private static final ConcurrentHashMap<Long, Node> NODES = new ConcurrentHashMap<>();
    /** The lower tier's rooms. */
    private static final ConcurrentHashMap<Long, Node> NODES_LO = new ConcurrentHashMap<>();
    private static volatile long nodesSeed;

    /** Raw room type roll for the lower tier. */
    private static int rawLo(long seed, int cx, int cz) {
        double t = rnd(seed, cx, cz, 2301);
        return t < 0.07 ? GREAT
                : t < 0.25 ? SPIRAL
                : t < 0.52 ? HALL
                : t < 0.88 ? CHAMBER : TUNNEL;
    }

    /**
     * Keeps one great chamber per neighbourhood: a great chamber that loses the roll against a
     * neighbouring one, and any spiral beside a great chamber, becomes a hall.
     */
    private static int typeLo(long seed, int cx, int cz) {
        int raw = rawLo(seed, cx, cz);
        if (raw != GREAT && raw != SPIRAL) {
            return raw;
        }
        double me = rnd(seed, cx, cz, 2302);
        for (int i = -1; i <= 1; i++) {
            for (int j = -1; j <= 1; j++) {
                // A spiral turns into a hall next to any raw great chamber. A great chamber turns
                // into a hall only when a neighbouring great chamber has the higher 2302 roll, so
                // ties keep both.
                if ((i != 0 || j != 0) && rawLo(seed, cx + i, cz + j) == GREAT
                        && (raw == SPIRAL || rnd(seed, cx + i, cz + j, 2302) > me)) {
                    return HALL;
                }
            }
        }
        return raw;
    }

    private static boolean greatNear(long seed, int cx, int cz) {
        for (int i = -1; i <= 1; i++) {
            for (int j = -1; j <= 1; j++) {
                // This uses the resolved lower type, so a great chamber that was demoted to a hall
                // does not block a mega chamber here.
                if (typeLo(seed, cx + i, cz + j) == GREAT) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Rolls the room of a grid cell on a tier. */
    private static Node makeNode(long seed, int tier, int cx, int cz) {
        /* An upper room over a lower great chamber is a pier, over a spiral a rim; both share the
           lower room's centre. */
        Node below = null;
        int type;
        if (tier == LOWER) {
            type = typeLo(seed, cx, cz);
        } else {
            // The lower room is resolved first, because the upper type, and for piers and rims the
            // centre too, depend on it.
            below = nodeLo(seed, cx, cz);
            double t = rnd(seed, cx, cz, 301);
            type = below.type == GREAT ? PIER
                    : below.type == SPIRAL ? RIM
                            : t < 0.15 ? MEGA
                                    : t < 0.23 ? SHAFT
                                            : t < 0.53 ? HALL
                                                    : t < 0.88 ? CHAMBER : TUNNEL;
            /* No mega chamber beside a great chamber. */
            if (type == MEGA && greatNear(seed, cx, cz)) {
                type = HALL;
            }
        }
        final double x, z;
        if (below != null && (type == PIER || type == RIM)) {
            x = below.x;
            z = below.z;
        } else {
            /* The large rooms are jittered less around the cell centre. */
            double jitter = (type == MEGA || type == GREAT || type == SPIRAL) ? (type == MEGA ? 10 : 6) : 24;
            x = cx * CELL + CELL / 2.0 + (rnd(seed, cx, cz, salt(tier, 302)) - 0.5) * jitter;
            z = cz * CELL + CELL / 2.0 + (rnd(seed, cx, cz, salt(tier, 303)) - 0.5) * jitter;
        }
        double u = rnd(seed, cx, cz, salt(tier, 304));
        double v = rnd(seed, cx, cz, salt(tier, 305));
        /* Radius by type. */
        final double r = switch (type) {
            case TUNNEL -> 4.6 + u;
            case CHAMBER -> 7.5 + 4.0 * u;
            case HALL -> (tier == LOWER ? 13 + 6 * u : 14 + 7 * u);
            case MEGA -> 30 + 13 * u;
            case PIER -> 7.5;
            // A rim is wider than the spiral below it by 5.5 to 8.5 blocks, so it always encloses
            // the spiral's shaft.
            case RIM -> below.r + 5.5 + 3 * u;
            // 1.15 is the wall inset that density() and ledgePitch() subtract again, so the
            // walkable wall radius is 9.5 to 11.
            case SPIRAL -> 9.5 + 1.5 * u + 1.15;
            case SHAFT -> 8.5 + 4 * u;
            case GREAT -> 26 + 8 * u;
            default -> 0;
        };
        final double gap = gap(seed, x, z);
        /* Great chambers and most mega chambers sink their floor below the land line. */
        final double sink = switch (type) {
            case GREAT -> r * (0.18 + 0.14 * rnd(seed, cx, cz, salt(tier, 307)));
            // Mega rolls use unsalted 306 and 307, and so do the mega and shaft formation counts.
            // Only the upper tier rolls those types, so they never clash with lower-tier salts.
            case MEGA -> rnd(seed, cx, cz, 306) < 0.7 ? r * (0.20 + 0.16 * rnd(seed, cx, cz, 307)) : 0;
            default -> 0;
        };
        double h = switch (type) {
            case TUNNEL -> 5.2;
            case CHAMBER -> 6.5 + 3.5 * v;
            case HALL -> (tier == LOWER ? 10 + 7 * v : 11 + 8 * v);
            case MEGA -> 30 + 20 * v;
            case SHAFT -> 38 + 22 * v;
            case PIER -> 7.0;
            case RIM -> 9.0 + 4 * v;
            case SPIRAL -> 5.2;
            // A great chamber's roof reaches past the gap to the upper tier, by 18 to 28 blocks
            // more than its sink plus gap.
            case GREAT -> sink + gap + 18 + 10 * v;
            default -> 0;
        };
        /* Halls and chambers may pick an exit direction; the lower tier at half the chance. */
        int exit = -1;
        if (type == HALL || type == CHAMBER) {
            double e = rnd(seed, cx, cz, salt(tier, 330));
            double[] chances = exitChances;
            double k = tier == LOWER ? 0.5 : 1;
            // The directions are rolled in turn against the remaining mass of e. The first
            // direction whose chance covers it wins, and if the chances sum below 1 there may be
            // no exit. For example, with chances {0.1, 0.2} on the lower tier, k = 0.5 gives
            // slices of 0.05 and 0.1.
            for (int i = 0; i < chances.length && exit < 0; i++) {
                if (e < chances[i] * k) {
                    exit = i;
                }
                e -= chances[i] * k;
            }
        }
        double floor = land(seed, tier, x, z) - sink;
        double flat = 0;
        if (exit >= 0) {
            // Rounding puts a room with an exit on a whole-block floor, just FLAT below the block
            // line, so the floor surface lands on a block boundary. flat = 2.6 makes span() level
            // the ground out to that radius.
            floor = Math.round(floor) - FLAT;
            flat = 2.6;
        }
        /* A spiral climbs from its own floor to the upper tier's land, on a flattened deck. */
        if (type == SPIRAL) {
            flat = r + 0.5;
            // The height is chosen so the spiral's ceiling sits 3.5 blocks above the upper land at
            // its centre.
            h = landUp(seed, x, z) - floor + 3.5;
        }
        /* A rim's deck is the upper land, flattened out past the spiral below. */
        if (type == RIM) {
            floor = landUp(seed, x, z);
            flat = below.r + 1.5;
        }
        /* A pier's deck is the upper land. */
        if (type == PIER) {
            floor = landUp(seed, x, z);
        }
        /* Formation count by type. */
        int n = switch (type) {
            case GREAT -> 10 + (int) (rnd(seed, cx, cz, salt(tier, 340)) * 7);
            case MEGA -> 9 + (int) (rnd(seed, cx, cz, 340) * 8);
            case HALL -> 3 + (int) (rnd(seed, cx, cz, salt(tier, 340)) * 4);
            case SHAFT -> 1 + (int) (rnd(seed, cx, cz, 340) * 2);
            case CHAMBER -> (int) (rnd(seed, cx, cz, salt(tier, 340)) * 2.4);
            default -> 0;
        };
        Formation[] f = new Formation[n];
        for (int i = 0; i < n; i++) {
            double a = rnd(seed, cx, cz, salt(tier, 350 + i * 7)) * Math.PI * 2;
            // The square root spreads the radial draw evenly over the disc's area instead of
            // bunching it at the centre.
            double rs = Math.sqrt(rnd(seed, cx, cz, salt(tier, 351 + i * 7)));
            /* Kind and size mix by room type. */
            double k = rnd(seed, cx, cz, salt(tier, 352 + i * 7));
            double s = rnd(seed, cx, cz, salt(tier, 353 + i * 7));
            double l = rnd(seed, cx, cz, salt(tier, 354 + i * 7));
            double d = r * (0.3 + 0.4 * rs);
            int kind;
            double fr, fl;
            if (type == GREAT) {
                kind = k < 0.45 ? STALAGMITE : k < 0.85 ? STALACTITE : BOULDER;
                d = kind == STALACTITE ? r * (0.36 + 0.19 * rs) : r * (0.36 + 0.44 * rs);
                fr = kind == BOULDER ? 2.2 + 2.6 * s : 1.8 + 2.4 * s;
                // A great chamber's stalagmites are capped at gap − 12 so they stay clear of the
                // slab and upper floor above.
                fl = kind == STALAGMITE ? Math.min(4 + 14 * l * l, gap - 12)
                        : kind == STALACTITE ? 3 + 4 * l : 0;
            } else {
                kind = type == CHAMBER ? (k < 0.5 ? STALAGMITE : STALACTITE)
                        : k < (type == MEGA ? 0.24 : 0.14) ? PILLAR
                                : k < 0.52 ? STALAGMITE
                                        : k < 0.86 ? STALACTITE : BOULDER;
                double big = type == MEGA ? 1.0 : (type == CHAMBER ? 0.45 : 0.7);
                fr = switch (kind) {
                    case PILLAR -> (1.7 + 2.2 * s) * big;
                    case BOULDER -> (1.5 + 1.9 * s) * big;
                    default -> (1.2 + 1.7 * s) * big + 0.25;
                };
                fl = switch (kind) {
                    case STALAGMITE -> (2.6 + 7.5 * l * l) * big + 1.2;
                    case STALACTITE -> (3.0 + 10 * l * l) * big + 1.2;
                    default -> 0;
                };
            }
            f[i] = new Formation(x + Math.cos(a) * d, z + Math.sin(a) * d, kind, fr, fl);
        }
        return new Node(cx, cz, x, z, r, h, type, sink, floor, exit, f, tier, flat);
    }

    // ── Tunnels ───────────────────────────────────────────────────────────────
    /**
     * One quadratic bezier between neighbouring rooms, with its control point bowed sideways.
     * which = 0 links to the +X neighbour, 1 to the +Z neighbour, 2 to the +X+Z diagonal.
     */
    private static final class Tunnel {
        final double ax, az, bx, bz, mx, mz, r, h;

        final boolean on;

        Tunnel(double ax, double az, double bx, double bz,
                double mx, double mz, double r, double h, boolean on) {
            this.ax = ax;
            this.az = az;
            this.bx = bx;
            this.bz = bz;
            this.mx = mx;
            this.mz = mz;
            this.r = r;
            this.h = h;
            this.on = on;
        }
    }

    private static Tunnel tunnel(long seed, Node a, Node b, int which) {
        int t = a.tier;
        /* Axis links always exist; the diagonal one only sometimes. */
        boolean on = (which < 2) || rnd(seed, a.cx, a.cz, salt(t, 360)) < 0.22;
        double dx = b.x - a.x, dz = b.z - a.z, len = Math.sqrt(dx * dx + dz * dz);
        /* Bow sideways. */
        double off = (rnd(seed, a.cx, a.cz, salt(t, 361 + which)) - 0.5) * 30;
        // len is never zero for these neighbours: jitter keeps room centres at least 25 blocks
        // apart along each axis. Rims and piers share the centre of the lower room but link only
        // to rooms on their own tier.
        double mx = (a.x + b.x) / 2 - dz / len * off * 2;
        double mz = (a.z + b.z) / 2 + dx / len * off * 2;
        return new Tunnel(a.x, a.z, b.x, b.z, mx, mz,
                3.9 + 1.5 * rnd(seed, a.cx, a.cz, salt(t, 364 + which)),
                4.7 + 1.8 * rnd(seed, a.cx, a.cz, salt(t, 367 + which)), on);
    }

    private static double tunnelDistance(Tunnel t, double x, double z) {
        /* Eight chords along the bezier. */
        double best = Double.MAX_VALUE;
        double px = t.ax, pz = t.az;
        for (int i = 1; i <= 8; i++) {
            double u = i / 8.0, w = 1 - u;
            double qx = w * w * t.ax + 2 * u * w * t.mx + u * u * t.bx;
            double qz = w * w * t.az + 2 * u * w * t.mz + u * u * t.bz;
            double ex = qx - px, ez = qz - pz;
            double l2 = ex * ex + ez * ez;
            // A degenerate chord of zero length falls back to its start point, which avoids
            // dividing by zero.
            double k = l2 < 1.0e-9 ? 0 : Math.max(0, Math.min(1, ((x - px) * ex + (z - pz) * ez) / l2));
            double cx = px + ex * k - x, cz = pz + ez * k - z;
            best = Math.min(best, cx * cx + cz * cz);
            px = qx;
            pz = qz;
        }
        return Math.sqrt(best);
    }

    /**
     * Start angle of a spiral room's ledge, and the height it rises per turn.
     */
    public static double ledgeStart(long seed, Node s) {
        return rnd(seed, s.cx, s.cz, 2390) * Math.PI * 2;
    }

    public static double ledgePitch(Node s) {
        // The ledge rises 0.8π·(wall radius − 2.1) per turn, so its slope is roughly 0.4 along the
        // ledge centreline, which matches LEDGE_SLOPE. For example, r = 11.65 gives a pitch of
        // about 21.1 blocks.
        return Math.PI * 0.8 * (s.r - 1.15 - 2.1);
    }

    // ── Column chunk ──────────────────────────────────────────────────────────
    /** Everything about one (x, z) column that doesn't depend on y. */
    public static final class Column {
        public double inside, land, floor, ceiling;

        public double[] forms;

        public int formCount;

        public double open;

        /** The lower tier's span, same vocabulary as inside/land/floor/ceiling/forms. */
        public double loInside, loLand, loFloor, loCeiling, loOpen;

        public double[] loForms;

        public int loFormCount;

        /** The column's great chamber, if it falls within reach (see density()). */
        public Node great;

        public double greatIn;
        /** The column's spiral room, if it falls within reach. */
        public Node spiral;

        /** Height the spiral ledge climbs to: the floor of the room above the spiral. */
        public double spiralTop;

        /** The column's span on a tier: 0 upper, 1 lower. */
        public double inside(int tier) {
            return tier == LOWER ? loInside : inside;
        }

        public double floor(int tier) {
            return tier == LOWER ? loFloor : floor;
        }

        public double ceiling(int tier) {
            return tier == LOWER ? loCeiling : ceiling;
        }

        public double open(int tier) {
            return tier == LOWER ? loOpen : open;
        }

        /**
         * Does this column on a tier hold a room you could stand in?
         */
        public boolean room(int tier) {
            // A column counts as a room only when it is more than 0.3 blocks inside and has more
            // than 1.5 blocks of headroom. The floorAt, ceilingAt and tierAt queries all rely on
            // this test.
            return inside(tier) > 0.3 && ceiling(tier) - floor(tier) > 1.5;
        }

        /**
         * Which tier a height belongs to: the only tier with a room here, otherwise the one whose
         * floor or ceiling is nearer.
         */
        public int tierAt(double y) {
            boolean up = room(UPPER), lo = room(LOWER);
            if (up != lo) {
                return up ? UPPER : LOWER;
            }
            // When both tiers have rooms, or neither does, heights within 2 blocks of either
            // tier's slot go to that tier, and anything between goes to the nearer boundary.
            if (y >= floor - 2) {
                return UPPER;
            }
            if (y <= loCeiling + 2) {
                return LOWER;
            }
            return Math.abs(y - floor) < Math.abs(y - loCeiling) ? UPPER : LOWER;
        }
    }

    /** Thread-local direct-mapped cache of columns at half-block resolution. */
    private static final ThreadLocal<ColumnCache> CACHE = ThreadLocal.withInitial(ColumnCache::new);

    private static final class ColumnCache {
        static final int SIZE = 1 << 15;
        final long[] key = new long[SIZE];

        final Column[] col = new Column[SIZE];

        long seed;

        Column get(long seed, int hx, int hz) {
            // Slots are cleared when the seed changes. The key array is left as it is, because a
            // null column always misses.
            if (this.seed != seed) {
                Arrays.fill(col, null);
                this.seed = seed;
            }
            long k = (((long)hx) << 32) ^ (hz & 0xFFFF_FFFFL);
            // The cache is direct-mapped. A colliding key simply evicts the old column, so a
            // lookup may rebuild a column but never returns a wrong one.
            int i = (int) (mix(k) & (SIZE - 1));
            Column c = col[i];
            if (c != null && key[i] == k) {
                return c;
            }
            c = make(seed, hx * 0.5, hz * 0.5);
            key[i] = k;
            col[i] = c;
            return c;
        }
    }

    /**
     * The cached column record at a block position.
     */
    public static Column column(long seed, int x, int z) {
        return CACHE.get().get(seed, x * 2, z * 2);
    }

    /**
     * The cached column record at HALF-BLOCK resolution (hx, hz in 0.5-block units).
     */
    public static Column half(long seed, int hx, int hz) {
        return CACHE.get().get(seed, hx, hz);
    }

    /**
     * Density at a HALF-BLOCK position, evaluated against a shared {@link #half} record.
     */
    public static double densityHalf(long seed, int hx, int hy, int hz) {
        return density(seed, half(seed, hx, hz), hx * 0.5, hy * 0.5, hz * 0.5);
    }

    /**
     * Density at an arbitrary position, using the nearest half-block column record.
     */
    public static double densityNear(long seed, double x, double y, double z) {
        // Coordinates are rounded to the nearest half-block column. Geometry that depends on y
        // still uses the exact x and z.
        return density(seed, half(seed, (int) Math.round(x * 2), (int) Math.round(z * 2)), x, y, z);
    }

    /** Uncached column at this exact position. */
    public static Column columnAt(long seed, double x, double z) {
        return make(seed, x, z);
    }

    /**
     * One tier's contribution to a column: the span accumulator {@link #make}'s two
     * sweeps each fill (the upper tier and the lower one).
     */
    private static final class Span {
        double inside, land, floor, ceiling, open;
        double[] forms;
        int formCount;
    }

    private static Column make(long seed, double x, double z) {
        Column c = new Column();
        /* Domain wobble, so rooms are not perfect circles. */
        double wx = x + 5.0 * TerrainShape.noise(seed, x / 29, z / 29, 320) + 1.6 * TerrainShape.noise(seed, x / 9, z / 9, 322);
        double wz = z + 5.0 * TerrainShape.noise(seed, x / 29, z / 29, 321) + 1.6 * TerrainShape.noise(seed, x / 9, z / 9, 323);
        /* Distance scale that bulges and pinches the room outlines. */
        double lobes = 1 + 0.20 * TerrainShape.noise(seed, x / 17, z / 17, 324);
        // The 4×4 block of nodes starts one cell back. span() reads the 3×3 rooms around the
        // column, and the fourth row and column supply the +X and +Z ends of their tunnels.
        int cx0 = Math.floorDiv((int) Math.floor(x), CELL), cz0 = Math.floorDiv((int) Math.floor(z), CELL);
        /* Both tiers' nodes around the column, gathered once. */
        Node[] up = new Node[16], lo = new Node[16];
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                lo[i * 4 + j] = nodeLo(seed, cx0 - 1 + i, cz0 - 1 + j);
                up[i * 4 + j] = node(seed, cx0 - 1 + i, cz0 - 1 + j);
            }
        }
        Span s = new Span();
        span(seed, x, z, wx, wz, lobes, up, s);
        c.inside = s.inside;
        c.land = s.land;
        c.floor = s.floor;
        c.ceiling = s.ceiling;
        c.open = s.open;
        c.forms = s.forms;
        c.formCount = s.formCount;
        s = new Span();
        span(seed, x, z, wx, wz, lobes, lo, s);
        c.loInside = s.inside;
        c.loLand = s.land;
        c.loFloor = s.floor;
        c.loCeiling = s.ceiling;
        c.loOpen = s.open;
        c.loForms = s.forms;
        c.loFormCount = s.formCount;
        /* The deepest great chamber and any spiral within reach, from the lower tier. */
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                Node n = lo[i * 4 + j];
                if (n.type == GREAT) {
                    double gi = n.r - Math.sqrt((wx - n.x) * (wx - n.x) + (wz - n.z) * (wz - n.z)) * lobes;
                    if (gi > -3 && (c.great == null || gi > c.greatIn)) {
                        c.great = n;
                        c.greatIn = gi;
                    }
                } else if (n.type == SPIRAL) {
                    double td = Math.sqrt((x - n.x) * (x - n.x) + (z - n.z) * (z - n.z));
                    if (td < n.r + 2) {
                        /* The ledge climbs up to the floor of the room above. */
                        c.spiral = n;
                        // up shares its indexing with lo, so this is the upper room in the same
                        // cell, a rim, whose floor is the upper land.
                        c.spiralTop = up[i * 4 + j].floor;
                    }
                }
            }
        }
        return c;
    }

    /**
     * One tier's span over a column: land line, room interior distance, floor, ceiling, openness
     * and nearby formations, reduced from that tier's nodes.
     */
    private static void span(long seed, double x, double z, double wx, double wz, double lobes,
            Node[] nodes, Span c) {
        int tier = nodes[0].tier;
        double floor = land(seed, tier, x, z);
        /* Sunken rooms dig a basin; rooms with a flat deck pull the floor to their own level,
           feathering back to the land line beyond it. */
        double flatW = 0, flatY = 0;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                Node n = nodes[i * 4 + j];
                double td = Math.sqrt((x - n.x) * (x - n.x) + (z - n.z) * (z - n.z));
                if (n.sink > 0) {
                    /* The basin under a sunken room, deepest at its centre. */
                    floor -= n.sink * bell(td / (0.9 * n.r));
                }
                if (n.flat > 0) {
                    // The strongest flat deck wins rather than a blend. Its weight is 1 out to the
                    // deck radius and fades to 0 over the next 6.4 blocks.
                    double w = 1 - TerrainShape.smoothstep(n.flat, n.flat + 6.4, td);
                    if (w > flatW) {
                        flatW = w;
                        flatY = n.floor;
                    }
                }
            }
        }
        floor += (flatY - floor) * flatW;
        c.land = floor;
        // s starts at -1e9 as an empty marker, so the first room or tunnel within reach is taken
        // as it is and later ones are smax-blended.
        double s = -1.0e9, wsum = 0, ceilSum = 0, spanSum = 0, openSum = 0, own = -1.0e9;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                Node n = nodes[i * 4 + j];
                /* A spiral room is a true cylinder: no domain wobble, no lobes. */
                double dist = n.type == SPIRAL ? Math.sqrt((x - n.x) * (x - n.x) + (z - n.z) * (z - n.z))
                        : Math.sqrt((wx - n.x) * (wx - n.x) + (wz - n.z) * (wz - n.z)) * lobes;
                double si = n.r - dist;
                if ((n.type == GREAT || n.type == SPIRAL) && si > 0) {
                    double sp = n.type == SPIRAL ? 1.6 : Math.min(0.85 * n.r, 0.95 * n.h);
                    // Great chambers and spirals arch their own roof up from the floor to at least
                    // 9 blocks above it. density() later keeps the ceiling from going below this.
                    own = Math.max(own, floor + (Math.max(n.floor + n.h, floor + 9) - floor) * arch(si / sp));
                }
                if (si > -8) {
                    s = s < -1.0e8 ? si : smax(s, si, 2.5);
                    /* Cubic weight lets the room the column is deepest in dominate the blend. */
                    double w = Math.pow(Math.max(0, si + 4), 3);
                    wsum += w;
                    /* The big rooms measure their roof from their own deck, the rest from the local floor. */
                    boolean level = n.type == MEGA || n.type == SHAFT || n.type == GREAT || n.type == SPIRAL;
                    ceilSum += w * (level ? Math.max(n.floor + n.h, floor + 9) : floor + n.h);
                    spanSum += w * (n.type == SPIRAL ? 1.6 : Math.min(0.85 * n.r, 0.95 * n.h));
                    openSum += w * switch (n.type) {
                        case MEGA, GREAT -> 1.0;
                        case HALL -> 0.7;
                        case RIM -> 0.6;
                        case PIER -> 0.8;
                        case SHAFT, SPIRAL -> 0.5;
                        case CHAMBER -> 0.35;
                        default -> 0;
                    };
                }
                for (Formation f : n.formations) {
                    double fd = Math.sqrt((x - f.x) * (x - f.x) + (z - f.z) * (z - f.z));
                    // At most four formations are recorded per tier, in scan order, in a buffer of
                    // 4 doubles each: kind, distance, radius and length.
                    if (fd < f.r + 2.5 && c.formCount < 4) {
                        if (c.forms == null) {
                            c.forms = new double[16];
                        }
                        int o = c.formCount++ * 4;
                        c.forms[o] = f.kind;
                        c.forms[o + 1] = fd;
                        c.forms[o + 2] = f.r;
                        c.forms[o + 3] = f.len;
                    }
                }
                /* Each node owns its +X, +Z and diagonal tunnels (see tunnel()). */
                for (int which = 0; which < 3; which++) {
                    // which 0 takes the neighbour at i+1, which 1 the one at j+1, and which 2 the
                    // one at both. The 4×4 gather guarantees that index exists.
                    Node b = nodes[(i + (which == 1 ? 0 : 1)) * 4 + j + (which == 0 ? 0 : 1)];
                    Tunnel t = tunnel(seed, n, b, which);
                    if (t.on) {
                        // Tunnels take only half of the lobe scaling, so their width wavers less
                        // than room outlines do.
                        double st = t.r - tunnelDistance(t, wx, wz) * (0.5 + 0.5 * lobes);
                        if (st > -8) {
                            s = s < -1.0e8 ? st : smax(s, st, 2.5);
                            double w = Math.pow(Math.max(0, st + 4), 3);
                            wsum += w;
                            ceilSum += w * (floor + t.h);
                            spanSum += w * Math.min(0.85 * t.r, 0.95 * t.h);
                        }
                    }
                }
            }
        }
        c.inside = s;
        // A ceiling set below the floor makes the slot empty, so density() treats the column as
        // solid for this tier.
        if (wsum <= 0 || s <= -6) {
            /* Outside every room: default to stone, with the ceiling below the floor. */
            c.floor = floor + 1.2;
            c.ceiling = floor;
            return;
        }
        // 168 keeps the ceiling below TOP − 3, where density() forces solid.
        double ceil = Math.min(168, ceilSum / wsum);
        double span = Math.max(1.6, spanSum / wsum);
        c.open = openSum / wsum;
        /* A small rise of the floor along the room's edge, gone a block and a half inside it. */
        // The floor rises quadratically from 1.2 blocks at the room's edge down to 0 at 1.5 blocks
        // inside. Flat decks cancel this in proportion to their weight.
        double foot = s >= 1.5 ? 0 : 1.2 * (1 - Math.max(0, s) / 1.5) * (1 - Math.max(0, s) / 1.5);
        c.floor = floor + foot * (1 - flatW);
        // The second term guarantees an arched opening of up to 4.4 blocks near the edge, even
        // where the blended ceiling is low.
        c.ceiling = floor + Math.max((ceil - floor) * arch(s / span)
                * (1 + 0.16 * TerrainShape.noise(seed, x / 27, z / 27, salt(tier, 325))),
                4.4 * arch(s / 2.6));
        /* Great chambers and spirals keep at least their own roof. */
        c.ceiling = Math.min(168, Math.max(c.ceiling, own));
    }

    /** Density at a block position; positive is solid. */
    public static double density(long seed, int x, int y, int z) {
        return density(seed, column(seed, x, z), x, y, z);
    }

    /** The rooms' pillars, stalagmites, stalactites and boulders — see {@link Formation}. */
    private static double formations(double d, double[] f, int n, double floor, double ceiling, double y) {
        double h = Math.max(1, ceiling - floor);
        for (int i = 0; i < n; i++) {
            int kind = (int) f[i * 4];
            double q = f[i * 4 + 1], r = f[i * 4 + 2], len = f[i * 4 + 3];
            double fd;
            switch (kind) {
                // ── Pillar: floor to ceiling, pinched in the middle.
                case PILLAR -> {
                    double t = 2 * (y - floor) / h - 1;
                    fd = r * (0.72 + 0.75 * t * t) - q;
                }
                // ── Stalagmite: tapers up from the floor over its length.
                case STALAGMITE -> {
                    double t = (y - floor) / Math.min(len, h * 0.7);
                    fd = t >= 1 ? -q - (t - 1) * len : r * Math.pow(1 - Math.max(t, 0), 0.85) - q;
                }
                // ── Stalactite: hangs from the ceiling. ─────────────────────
                case STALACTITE -> {
                    double t = (ceiling - y) / Math.min(len, h * 0.6);
                    fd = t >= 1 ? -q - (t - 1) * len : r * Math.pow(1 - Math.max(t, 0), 0.85) - q;
                }
                // ── Boulder: squashed sphere resting on the floor. ─
                default -> {
                    double dy = (y - floor - r * 0.25) / 0.78;
                    fd = r - Math.sqrt(q * q + dy * dy);
                }
            }
            if (fd > -1.5) {
                // formations may touch or fuse
                d = smax(d, fd, 0.7);
            }
        }
        return d;
    }

    /** Density from a precomputed column record. */
    public static double density(long seed, Column c, double x, double y, double z) {
        /* Solid near the top of the world. */
        if (y >= TOP - 3) {
            // At TOP − 3 this gives 2.5, and it rises by one per block, so the world top is always
            // solid and joins smoothly.
            return y - (TOP - 4.5) + 1.0;
        }
        /* Each tier is solid outside its floor-to-ceiling slot and outside its room, with a cove
           fillet where floor meets wall; the two tiers union. */
        double du = Math.max(Math.max(c.floor - y, y - c.ceiling), 1.15 + cove(y - c.floor) - c.inside);
        double dl = Math.max(Math.max(c.loFloor - y, y - c.loCeiling), 1.15 + cove(y - c.loFloor) - c.loInside);
        double d = Math.min(du, dl);
        /* Far from any open space, skip the detail. */
        if (d > 3.5) {
            return d;
        }
        /* Formations, per tier, only where that tier has a room nearby. */
        if (c.formCount > 0 && c.inside > 0 && du < 3.5) {
            du = formations(du, c.forms, c.formCount, c.floor, c.ceiling, y);
        }
        if (c.loFormCount > 0 && c.loInside > 0 && dl < 3.5) {
            dl = formations(dl, c.loForms, c.loFormCount, c.loFloor, c.loCeiling, y);
        }
        d = smin(du, dl, 1.2);
        /* Scaled distance to the nearest walkable floor, used to calm the relief noise there. */
        double walk = 9;
        if (c.inside > -0.5) {
            walk = walkFrom(y, c.floor);
        }
        if (c.loInside > -0.5) {
            walk = Math.min(walk, walkFrom(y, c.loFloor));
        }
        /* Great chamber: a slab under the upper floor, and a central column rising from the
           chamber's floor to it. */
        Node g = c.great;
        if (g != null) {
            double thick = 2.2 + 8 * (1 - TerrainShape.smoothstep(0, 10, c.greatIn));
            // The slab is thicker near the chamber's rim and thins to 2.2 blocks once the column
            // is 10 blocks inside the chamber.
            double slab = Math.min(Math.min(c.floor - y, y - (c.floor - thick)), c.inside + 1);
            if (slab > -1.5) {
                d = smax(d, slab, 0.6);
            }
            double pd = Math.sqrt((x - g.x) * (x - g.x) + (z - g.z) * (z - g.z));
            if (pd < 12) {
                double t = Math.max(0, Math.min(1, (y - g.floor) / Math.max(1, c.floor - g.floor)));
                // The column is 8.6 blocks wide at the chamber floor, narrows to 4.6 in the
                // middle, and flares to 6.8 under the slab.
                double rp = 4.6 + 4 * Math.pow(1 - t, 3) + 2.2 * Math.pow(t, 5);
                // The column stops 0.01 below the upper floor, so it props the slab without poking
                // through the deck.
                double f = Math.min(rp - pd, c.floor - 0.01 - y);
                if (f > -1.5) {
                    d = smax(d, f, 1.2);
                }
            }
        }
        /* Spiral ledge winding up the wall, with a groove of headroom cut above each turn. */
        Node sp = c.spiral;
        if (sp != null) {
            double rr = Math.sqrt((x - sp.x) * (x - sp.x) + (z - sp.z) * (z - sp.z));
            double wall = sp.r - 1.15;
            double in = wall - LEDGE;
            if (rr > in - 1) {
                double pitch = ledgePitch(sp);
                double turns = (c.spiralTop - sp.floor) / pitch;
                double th = Math.atan2(z - sp.z, x - sp.x) - ledgeStart(seed, sp);
                // Wraps the angle into [0, 2π) so that the turn index u lines up with the ledge's
                // start angle.
                th = ((th % (Math.PI * 2)) + Math.PI * 2) % (Math.PI * 2);
                double u = (y - sp.floor) / pitch - th / (Math.PI * 2);
                // k1 is the turn of ledge at or above y. k0 is the turn below, whose headroom
                // groove and lip cover this height.
                double k1 = Math.ceil(u), k0 = Math.floor(u);
                double a1 = th / (Math.PI * 2) + k1, a0 = th / (Math.PI * 2) + k0;
                double f = -9;
                // Turns past the spiral's top, or before its start, produce no ledge.
                if (a1 >= 0 && a1 <= turns) {
                    double ys = sp.floor + a1 * pitch;
                    double up = ys - sp.floor;
                    // Past 6 blocks of climb the ledge thickens from 1.2 to 2.6 blocks, reaching
                    // the full thickness at 10.
                    double thick = up < 6 ? 1.2 : 1.2 + 1.4 * TerrainShape.smoothstep(6, 10, up);
                    f = Math.min(Math.min(ys - y, y - (ys - thick)),
                            Math.min(rr - in, wall + 1.2 - rr));
                }
                if (a0 >= 0 && a0 <= turns) {
                    double ys = sp.floor + a0 * pitch;
                    // Cuts a 3.4-block-high groove into the wall above each turn, so the ledge can
                    // be walked.
                    double groove = Math.max(Math.max(rr - (wall + 1), ys - y), y - (ys + 3.4));
                    if (groove < 1.5) {
                        d = smin(d, groove, 0.8);
                    }
                    if (y >= ys - 1.2 && y <= ys + 1.8) {
                        double band = Math.min(Math.min(rr - (wall + 1 - cove(y - ys)),
                                wall + 1.6 - rr), ys + 1.8 - y);
                        f = Math.max(f, band);
                    }
                    walk = Math.min(walk, walkFrom(y, ys));
                }
                if (f > -1.5) {
                    d = smax(d, f, 0.5);
                }
            }
        }
        /* Rock relief on the surfaces, calmer near walkable floors. */
        if (d > -3.5) {
            double gr = 0.75 * noise3(seed, x / 6.5, y / 6.5, z / 6.5, 380)
                    + 0.32 * noise3(seed, x / 2.7, y / 2.7, z / 2.7, 381);
            // walk below 1 means within 2.8 blocks above a floor or 1.6 below it. There the relief
            // shrinks to as little as 20%.
            double onFloor = 1 - Math.min(1, walk);
            d += gr * (1 - 0.8 * onFloor);
        }
        return d;
    }

    /**
     * Fillet where a floor meets the wall: largest at the floor, gone 1.8 blocks above it.
     */
    private static double cove(double h) {
        if (h >= 1.8) {
            return 0;
        }
        double t = 1 - Math.max(0, h) / 1.8;
        return 1.1 * t * t;
    }

    /** Scaled, unsigned distance from a floor: 2.8 blocks per unit above it, 1.6 below. */
    private static double walkFrom(double y, double floor) {
        return y >= floor ? (y - floor) / 2.8 : (floor - y) / 1.6;
    }

    // ── Queries ─────────────────────────────────────────────────────────────────

    /**
     * Calcite weight at this position: near pillars, stalagmites and stalactites of either tier,
     * and around the great chamber's central column.
     */
    public static double calcite(long seed, double x, double y, double z) {
        Column c = column(seed, (int) Math.floor(x), (int) Math.floor(z));
        double v = Math.max(calcite(c.forms, c.formCount, c.floor, c.ceiling, y),
                calcite(c.loForms, c.loFormCount, c.loFloor, c.loCeiling, y));
        /* The great chamber's central column is not a formation, so it is added here. */
        Node g = c.great;
        if (g != null && y < c.floor + 0.5) {
            double pd = Math.sqrt((x - g.x) * (x - g.x) + (z - g.z) * (z - g.z));
            double up = TerrainShape.smoothstep(g.floor + 0.5, g.floor + 6, y + 1.5 * TerrainShape.noise(seed, x / 4, z / 4, 395));
            v = Math.max(v, (1 - TerrainShape.smoothstep(7, 13, pd)) * up);
        }
        return v;
    }

    /**
     * Calcite weight from one tier's formations; boulders carry none.
     */
    private static double calcite(double[] forms, int n, double floor, double ceiling, double y) {
        double v = 0;
        for (int i = 0; i < n; i++) {
            int kind = (int) forms[i * 4];
            if (kind == BOULDER) {
                continue;
            }
            double q = forms[i * 4 + 1], r = forms[i * 4 + 2], len = forms[i * 4 + 3];
            /* Full weight inside the formation, feathering out over a few blocks. */
            double near = 1 - TerrainShape.smoothstep(r - 0.6, r + 2.4, q);
            if (near <= 0) {
                continue;
            }
            /* Only along the formation's length, with a little slop at both ends; pillars
               count over their whole height. */
            double along = kind == STALAGMITE ? (y - floor) / Math.max(1, len)
                    : kind == STALACTITE ? (ceiling - y) / Math.max(1, len)
                            : 0.5;
            if (along < -0.4 || along > 1.4) {
                continue;
            }
            v = Math.max(v, near);
        }
        return v;
    }

    /** Floor of the room on a tier at this position, or NaN where there is none. */
    public static double floorAt(long seed, double x, double z) {
        return floorAt(seed, x, z, UPPER);
    }

    public static double floorAt(long seed, double x, double z, int tier) {
        Column c = columnAt(seed, x, z);
        return c.room(tier) ? c.floor(tier) : Double.NaN;
    }

    /** Ceiling of the room on a tier at this position, or NaN where there is none. */
    public static double ceilingAt(long seed, double x, double z) {
        return ceilingAt(seed, x, z, UPPER);
    }

    public static double ceilingAt(long seed, double x, double z, int tier) {
        Column c = columnAt(seed, x, z);
        return c.room(tier) ? c.ceiling(tier) : Double.NaN;
    }

    /** Which tier a height at this position belongs to (see {@link Column#tierAt}). */
    public static int tierAt(long seed, double x, double y, double z) {
        return columnAt(seed, x, z).tierAt(y);
    }

    /** The density zero crossing nearest {@code near}, scanned in eighth-block steps from three
     *  blocks below it; {@code floor} picks solid-to-air crossings, otherwise air-to-solid. */
    public static double surface(long seed, double x, double z, double near, boolean floor) {
        Column c = columnAt(seed, x, z);
        double best = Double.NaN;
        double y0 = near - 3, prev = density(seed, c, x, y0, z);
        // Scans 48 steps, 6 blocks, from near − 3 to near + 3. The result is NaN if no crossing of
        // the requested direction is found.
        for (int k = 1; k <= 48; k++) {
            double y = y0 + k * 0.125, d = density(seed, c, x, y, z);
            if (floor ? prev >= 0 && d < 0 : prev < 0 && d >= 0) {
                // Linear interpolation of the crossing inside the last eighth-block step.
                double at = y - 0.125 + 0.125 * prev / (prev - d);
                if (Double.isNaN(best) || Math.abs(at - near) < Math.abs(best - near)) {
                    best = at;
                }
            }
            prev = d;
        }
        return best;
    }

    public static Node nodeAt(long seed, double x, double z) {
        return nodeAt(seed, UPPER, x, z);
    }

    public static Node nodeAt(long seed, int tier, double x, double z) {
        // Flooring before floorDiv keeps negative coordinates in the correct cell. For example, x
        // = -0.5 lies in cell -1.
        return node(seed, tier, Math.floorDiv((int) Math.floor(x), CELL), Math.floorDiv((int) Math.floor(z), CELL));
    }

}
