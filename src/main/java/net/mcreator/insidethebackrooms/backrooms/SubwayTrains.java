package net.mcreator.insidethebackrooms.backrooms;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.ServerTickEvent;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * The Subway's trains, derived from positions and game time alone: standing trains at fixed
 * stops along each line, the optional Train Eater, boarding, and the lethal contact check for
 * moving train bodies.
 */
@EventBusSubscriber
public final class SubwayTrains {

    // ---- Schedule geometry, in blocks ----------------------------------------------------
    /** Distance between neighbouring stops along a line. */
    public static final int PERIOD = 160;
    /** Offset of a stop (the centre of a standing train) within each period. */
    public static final int STOP_X = 56;
    /** Length of one car, cars per train, and the whole train's length. */
    public static final int CAR = 16;
    public static final int CARS = 4;
    public static final int LENGTH = CAR * CARS;
    /** Y of the track blocks. */
    public static final int TRACK_Y = 36;
    /** Vertical extent of a train's body box. */
    public static final double BODY_Y0 = TRACK_Y + 0.3, BODY_Y1 = TRACK_Y + 4;
    /** Half-width of the body box. */
    public static final double HALF_WIDTH = 1.375;
    /** Cruise speed (blocks/s), acceleration (blocks/s²) and dwell at a stop (ticks). */
    public static final double VMAX = 15, ACC = 1.8;
    public static final int DWELL = 200;
    /**
     * With VMAX 15 and ACC 1.8: T_ACC is about 8.33 s and D_ACC is 62.5 blocks.
     */
    private static final double T_ACC = VMAX / ACC, D_ACC = 0.5 * ACC * T_ACC * T_ACC;
    /**
     * D_CRUISE = 160 − 125 = 35 blocks and T_CRUISE is about 2.33 s. PERIOD must stay at least 2 ×
     * D_ACC, otherwise the cruise distance goes negative.
     */
    private static final double D_CRUISE = PERIOD - 2 * D_ACC, T_CRUISE = D_CRUISE / VMAX;
    /** Stop spacing used by the schedule. */
    public static final int SPACING = 3;
    /** Ticks per cycle: dwell, then accelerating, cruising and braking over one period. */
    public static final int CYCLE = DWELL + (int) Math.round((2 * T_ACC + T_CRUISE) * 20);
    // ---- The Train Eater ------------------------------------------------------------------
    /** Eater body length in blocks. */
    public static final int EATER_LENGTH = 48;
    /** Eater hop length, dwell (ticks) and stop spacing. */
    public static final int EATER_HOP = PERIOD * SPACING, EATER_DWELL = 300, EATER_SPACING = 48;
    public static final double EATER_VMAX = 7, EATER_ACC = 0.7;
    /** Eater motion profile: acceleration, cruise and braking over one hop. */
    private static final double E_T_ACC = EATER_VMAX / EATER_ACC, E_D_ACC = 0.5 * EATER_ACC * E_T_ACC * E_T_ACC;
    /**
     * EATER_HOP = 480 and E_D_ACC = 0.5 × 0.7 × 10² = 35, so E_D_CRUISE = 410 and E_T_CRUISE is
     * about 58.57 s. The Eater cycle is then 300 + round(78.57 × 20) = 1871 ticks.
     */
    private static final double E_D_CRUISE = EATER_HOP - 2 * E_D_ACC, E_T_CRUISE = E_D_CRUISE / EATER_VMAX;
    /** Ticks per Eater cycle. */
    public static final int EATER_CYCLE = EATER_DWELL + (int) Math.round((2 * E_T_ACC + E_T_CRUISE) * 20);
    /** The Eater exists only when its model is packaged. */
    public static final boolean EATER = SubwayTrains.class.getResource("/assets/insidethebackrooms/models/fx/train_eater.glb") != null;
    public static final boolean RUNNING = false;

    private static final double EATEN = 400.0;
    /** Middle of a train's travel within {@link #CYCLE}. */
    private static final double EATEN_MID = DWELL + (CYCLE - DWELL) / 2.0;

    /** Schedule offsets set by {@link #testBring}. */
    public static long testShift, testEaterShift;

    private static final ResourceKey<DamageType> HIT = ResourceKey.create(Registries.DAMAGE_TYPE,
            Identifier.fromNamespaceAndPath("insidethebackrooms", "subway_train"));

    private SubwayTrains() {
    }

    /**
     * One train on its line. {@code x} is the centre of the consist, {@code z} the lane it runs
     * on (see {@link #trackZ}).
     */
    public record Train(int row, int track, long id, double x, double z, int dir, double speed, boolean standing, double hopTicks, boolean eater) {
        public int length() {
            return eater ? EATER_LENGTH : LENGTH;
        }

        public double head() {
            return x + dir * length() / 2.0;
        }

        public double tail() {
            return x - dir * length() / 2.0;
        }

        /** Ticks left until departure; 0 while moving. */
        public double standsFor() {
            // Standing trains from standing() carry hopTicks 100, so they always report 200 − 100
            // = 100 ticks.
            return standing ? (eater ? EATER_DWELL : DWELL) - hopTicks : 0;
        }

        /** The body box; the Eater's reaches lower and higher than a train's. */
        public AABB box() {
            return new AABB(x - length() / 2.0 + 0.2, BODY_Y0 - (eater ? 0.6 : 0), z - HALF_WIDTH, x + length() / 2.0 - 0.2, BODY_Y1 + (eater ? 1.0 : 0), z + HALF_WIDTH);
        }
    }

    /** Distance travelled {@code t} ticks into a cycle (0 while dwelling). */
    public static double along(double t) {
        if (t < DWELL)
            return 0; // dwell
        double s = (t - DWELL) / 20;
        if (s < T_ACC)
            return 0.5 * ACC * s * s; // accelerate up
        if (s < T_ACC + T_CRUISE)
            return D_ACC + VMAX * (s - T_ACC); // cruise
        // Braking time is capped at T_ACC, so the distance stops at D_ACC + D_CRUISE + D_ACC =
        // 160, one PERIOD, even if t runs past the cycle.
        double d = Math.min(s - T_ACC - T_CRUISE, T_ACC); // brake
        return D_ACC + D_CRUISE + VMAX * d - 0.5 * ACC * d * d;
    }

    /** The speed along the line, blocks/s, mirroring {@link #along}. */
    public static double speed(double t) {
        if (t < DWELL)
            return 0;
        double s = (t - DWELL) / 20;
        if (s < T_ACC)
            return ACC * s;
        if (s < T_ACC + T_CRUISE)
            return VMAX;
        return Math.max(0, VMAX - ACC * (s - T_ACC - T_CRUISE));
    }

    /** The same profile for the eater, built from its own (slower) acceleration. */
    public static double eaterAlong(double t) {
        if (t < EATER_DWELL)
            return 0;
        double s = (t - EATER_DWELL) / 20;
        if (s < E_T_ACC)
            return 0.5 * EATER_ACC * s * s;
        if (s < E_T_ACC + E_T_CRUISE)
            return E_D_ACC + EATER_VMAX * (s - E_T_ACC);
        double d = Math.min(s - E_T_ACC - E_T_CRUISE, E_T_ACC);
        return E_D_ACC + E_D_CRUISE + EATER_VMAX * d - 0.5 * EATER_ACC * d * d;
    }

    public static double eaterSpeed(double t) {
        if (t < EATER_DWELL)
            return 0;
        double s = (t - EATER_DWELL) / 20;
        if (s < E_T_ACC)
            return EATER_ACC * s;
        if (s < E_T_ACC + E_T_CRUISE)
            return EATER_VMAX;
        return Math.max(0, EATER_VMAX - EATER_ACC * (s - E_T_ACC - E_T_CRUISE));
    }

    // ---- Rows/tracks and the deterministic schedule ---------------------------------------

    /** Even chunk rows carry the lines. */
    public static boolean isLineRow(int chunkZ) {
        return Math.floorMod(chunkZ, 2) == 0;
    }

    /** The line row nearest to z. */
    public static int rowAt(double z) {
        int cz = Mth.floor(z) >> 4;
        if (isLineRow(cz))
            return cz;
        // Between line rows: towards whichever neighbour is closer.
        return (z - (cz << 4)) < 8 ? cz - 1 : cz + 1;
    }

    /** The lane a train rides: track 0 at z 6.5, track 1 at z 9.5 within the row. */
    public static double trackZ(int row, int track) {
        return (row << 4) + (track == 0 ? 6.5 : 9.5);
    }

    /** Travel direction for a track: track 0 runs towards -x, track 1 towards +x. */
    public static int dir(int track) {
        return track == 0 ? -1 : 1;
    }

    /** Per-lane hashed schedule offset. */
    private static long phase(int row, int track) {
        long h = row * 0x9E3779B97F4A7C15L + track * 0xC2B2AE3D27D4EB4FL;
        h ^= h >>> 31;
        h *= -4658895280553007687L;
        h ^= h >>> 29;
        // The result lies in [0, 3 × CYCLE), that is [0, 1740) ticks, and depends only on row and
        // track, so every caller derives the same schedule.
        return Math.floorMod(h, (long) CYCLE * 3);
    }

    // ---- The Eater's own schedule ----------------------------------------------------------

    /** Eater consists on one lane within {@code range} of {@code nearX}. */
    public static void eaters(int row, int track, double t, double nearX, double range, List<Train> out) {
        if (!EATER)
            return;
        int dir = dir(track);
        double tt = t + eaterPhase(row, track) + testEaterShift;
        // floor keeps hop and hopTicks correct for negative tt. hopTicks always lies in [0,
        // EATER_CYCLE).
        long hop = (long) Math.floor(tt / EATER_CYCLE);
        double hopTicks = tt - hop * (double) EATER_CYCLE;
        double spotlight = eaterAlong(hopTicks);
        double v = eaterSpeed(hopTicks);
        // The search is widened by one body length and one extra hop on each side, so an Eater
        // whose centre lies just outside the range but whose body reaches in is still tested.
        int lo = Mth.floor((nearX - range - STOP_X - EATER_LENGTH) / (double) EATER_HOP) - 1;
        int hi = Mth.floor((nearX + range - STOP_X + EATER_LENGTH) / (double) EATER_HOP) + 1;
        for (int m = lo; m <= hi; m++) {
            // After each cycle the served stop index moves by one in the travel direction. With
            // spacing 48, one Eater runs on a lane per 48 × 480 = 23040 blocks.
            if (Math.floorMod(m - dir * hop, EATER_SPACING) != 0)
                continue;
            double x = m * (double) EATER_HOP + STOP_X + dir * spotlight;
            if (Math.abs(x - nearX) > range + EATER_LENGTH / 2.0)
                continue;
            // The bitwise complement keeps Eater ids apart from the standing-train ids built from
            // the same fields.
            out.add(new Train(row, track, ~((long) row << 40 ^ (long) track << 36 ^ (m - dir * hop)), x, trackZ(row, track), dir, v, hopTicks < EATER_DWELL, hopTicks, true));
        }
    }

    /** Eater positions on one lane, moving linearly over the whole cycle. */
    private static void eaterMeans(int row, int track, double t, double nearX, double range, List<Double> out) {
        if (!EATER)
            return;
        int dir = dir(track);
        double tt = t + eaterPhase(row, track) + testEaterShift;
        long hop = (long) Math.floor(tt / EATER_CYCLE);
        // g grows linearly from 0 to 480 over the whole cycle, dwell included, unlike eaterAlong.
        double g = EATER_HOP * (tt - hop * (double) EATER_CYCLE) / EATER_CYCLE; // distance travelled
        int lo = Mth.floor((nearX - range - STOP_X) / (double) EATER_HOP) - 2, hi = Mth.floor((nearX + range - STOP_X) / (double) EATER_HOP) + 2;
        for (int m = lo; m <= hi; m++) {
            if (Math.floorMod(m - dir * hop, EATER_SPACING) != 0)
                continue;
            out.add(m * (double) EATER_HOP + STOP_X + dir * g);
        }
    }

    /** Per-lane Eater schedule offset, derived from the train phase. */
    private static long eaterPhase(int row, int track) {
        // The result lies in [0, 48 × EATER_CYCLE), covering every offset of the 48-stop rotation.
        return Math.floorMod(phase(row, track) * 2685821657736338717L + 19088743L, EATER_CYCLE * 48L);
    }

    /** Trains on one lane near {@code nearX}; only standing trains are produced. */
    public static void trains(int row, int track, double t, double nearX, double range, List<Train> out) {
        // The result never holds a moving train or an Eater, so every entry has speed 0 and
        // standing true.
        standing(row, track, nearX, range, out);
    }

    /** Standing trains at this lane's stops near {@code nearX}; the two tracks alternate stops by row. */
    private static void standing(int row, int track, double nearX, double range, List<Train> out) {
        int dir = dir(track);
        int lo = Mth.floor((nearX - range - STOP_X - LENGTH) / (double) PERIOD) - 1;
        int hi = Mth.floor((nearX + range - STOP_X + LENGTH) / (double) PERIOD) + 1;
        for (int n = lo; n <= hi; n++) {
            // Each lane gets every other stop, one every 320 blocks, and the odd/even choice flips
            // between rows.
            if (Math.floorMod(n + row, 2) != track)
                continue;
            double x = n * (double) PERIOD + STOP_X;
            if (Math.abs(x - nearX) > range + LENGTH / 2.0)
                continue;
            // The id keeps the row in bits 40 and up and the track in bits 36 and up; n is XORed
            // in low.
            out.add(new Train(row, track, ((long) row << 40) ^ ((long) track << 36) ^ n, x, trackZ(row, track), dir, 0, true, 100, false));
        }
    }

    /** All trains on both tracks of the line rows around {@code pos}. */
    public static List<Train> near(Vec3 pos, double t, double range) {
        List<Train> out = new ArrayList<>();
        int cz = Mth.floor(pos.z) >> 4;
        // A position in an odd row looks at both neighbouring line rows.
        int[] rows = isLineRow(cz) ? new int[]{cz} : new int[]{cz - 1, cz + 1}; // between rows -> both neighbours
        for (int row : rows)
            for (int track = 0; track < 2; track++) {
                trains(row, track, t, pos.x, range, out);
            }
        return out;
    }

    /**
     * Test helper: shifts the schedule so that a train (or the Eater) at the stop nearest to
     * {@code x} reaches its cycle start {@code inTicks} ticks from {@code now}.
     */
    public static void testBring(double x, double z, long now, boolean eater) {
        testBring(x, z, now, eater, -20);
    }

    public static void testBring(double x, double z, long now, boolean eater, int inTicks) {
        // Track follows the same rule as trackZ: z within the row below 8 is track 0 (6.5),
        // otherwise track 1 (9.5).
        int row = rowAt(z), track = (z - (row << 4)) < 8 ? 0 : 1, dir = dir(track);
        int cycle = eater ? EATER_CYCLE : CYCLE, spacing = eater ? EATER_SPACING : SPACING, hopLen = eater ? EATER_HOP : PERIOD;
        long phase = eater ? eaterPhase(row, track) : phase(row, track);
        int n = (int) Math.round((x - STOP_X) / (double) hopLen);
        long h = Math.floorDiv(now + phase, cycle);
        // Step forward cycle by cycle until stop n is the one served, using the same floorMod rule
        // as eaters.
        while (Math.floorMod(n - dir * h, spacing) != 0)
            h++;
        // The shift is chosen so that now + phase + shift = h × cycle − inTicks. The default −20
        // places the train 20 ticks into its dwell.
        long shift = h * cycle - inTicks - now - phase;
        if (eater)
            testEaterShift = shift;
        else
            testShift = shift;
        InsidethebackroomsMod.LOGGER.info("[subway trains] test: {} stands at x {} (row {}, track {}), shift {}",
                eater ? "the Train Eater" : "a train", n * hopLen + STOP_X, row, track, shift);
    }

    /** Whether the level is the Subway. */
    public static boolean inSubway(Level level) {
        return BackroomsLevel.byDimension(level.dimension()) == BackroomsLevel.SUBWAY;
    }

    /** The standing train whose box, grown by {@code reach}, contains the eye position. */
    public static Train standingNear(Level level, Vec3 eye, double reach) {
        if (!inSubway(level))
            return null;
        for (Train tr : near(eye, level.getGameTime(), 120))
            if (tr.standing() && tr.box().inflate(reach).contains(eye))
                return tr;
        return null;
    }

    /** Opens the travel screen for the standing train the player is at, if any. */
    public static void board(ServerPlayer player) {
        Train tr = standingNear(player.level(), player.getEyePosition(), 3.5);
        if (tr == null)
            return;
        // The boarding position is clamped to the train's length so the travel screen gets a block
        // beside the train, one above the track.
        BlockPos at = BlockPos.containing(Mth.clamp(player.getX(), tr.x() - tr.length() / 2.0, tr.x() + tr.length() / 2.0), TRACK_Y + 1, tr.z());
        if (tr.eater()) {
            TrainTravel.openEater(player, at);
        } else {
            TrainTravel.open(player, at);
        }
    }

    /**
     * Every other tick: a moving train touching a player in the Subway knocks the player away
     * and deals lethal damage.
     */
    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        // The check runs only on even ticks, halving the work. At 15 blocks/s a train covers 1.5
        // blocks between checks.
        if (event.getServer().getTickCount() % 2 != 0)
            return;
        for (ServerPlayer player : event.getServer().getPlayerList().getPlayers()) {
            if (!player.isAlive() || player.isSpectator() || player.isCreative())
                continue;
            // TRACK_Y + 2.5 = 38.5. Players above this height are not checked.
            if (!inSubway(player.level()) || player.getY() > TRACK_Y + 2.5)
                continue; // above the train bodies
            ServerLevel level = player.level();
            AABB me = player.getBoundingBox();
            for (Train tr : near(player.position(), level.getGameTime(), 40))
                // standing and slow trains are harmless
                if (tr.speed() >= 1.5 && tr.box().intersects(me)) {
                    level.playSound(null, player.blockPosition(), ItbSounds.get("scare.thud"),
                            SoundSource.PLAYERS, 1.2f, 0.7f);
                    // The push is along the direction of travel (15 blocks/s gives 1.8) and
                    // sideways away from the lane centre. hurtMarked makes the server send the new
                    // velocity to the client.
                    player.setDeltaMovement(tr.dir() * tr.speed() * 0.12, 0.6, (player.getZ() < tr.z() ? -1 : 1) * 0.4);
                    player.hurtMarked = true;
                    DamageSource src = new DamageSource(level.registryAccess().lookupOrThrow(Registries.DAMAGE_TYPE).getOrThrow(HIT));
                    // Float.MAX_VALUE makes the damage lethal whatever the armour. The break
                    // limits each player to one hit per check.
                    player.hurtServer(level, src, Float.MAX_VALUE);
                    break;
                }
        }
    }
}
