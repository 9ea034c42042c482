package net.mcreator.insidethebackrooms.client.photon;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.block.ItbBigPropBlock;
import net.mcreator.insidethebackrooms.client.PortalClient;
import net.mcreator.insidethebackrooms.client.lite.DynamicLight;
import net.mcreator.insidethebackrooms.client.lite.FX;
import net.mcreator.insidethebackrooms.client.lite.PhotonLights;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec3;

/**
 * The portal's tesla coils and machine hum. The nearest coils discharge on their own
 * random timers; {@link #arcNow} makes every coil arc on the next tick.
 */
@EventBusSubscriber(value = Dist.CLIENT)
public final class PortalFx {
    private PortalFx() {
    }

    /**
     * On/off for the coil arcs, the machine loops and the portal light pulse.
     */
    public static boolean enabled = true;

    /** Scan box radius around the player. */
    private static final int RADIUS = 28;
    /** Arcing coils alive at once - the nearest ones. */
    private static final int MAX_COILS = 6;

    /**
     * The coil top arc head, in the coil's own pixel space.
     */
    private static final double[] TOP = {8.0, 41.9, 8.0};
    /** The toroid head, in the coil's own pixel space. */
    private static final double[] TOROID = {8.0, 37.8, 8.0};

    /**
     * The coils actually arcing, and when each one discharges next.
     */
    private static final List<BlockPos> COILS = new ArrayList<>();
    /**
     * Keyed by the same immutable positions as COILS; scan() prunes any entry whose coil dropped
     * out of the nearest set.
     */
    private static final Map<BlockPos, Long> NEXT = new HashMap<>();
    private static Block tesla;
    /**
     * True only while enabled, in the portal level and with PhotonFx present; lightK returns 1
     * whenever it is false.
     */
    private static boolean here;
    private static boolean arcAll;

    /**
     * Machine block ids and the loop each one plays.
     */
    private static final String[][] MACHINES = {
            {"portal_pump", "portal.pump_loop"},
            {"portal_transformer", "portal.transformer_loop"},
            {"portal_vacuum", "portal.vacuum_loop"},
            {"portal_capacitors", "portal.capacitor_loop"}};
    /**
     * Horizontal scan radius for machines around the player.
     */
    private static final int MACHINE_REACH = 16;
    /** Per machine: the nearest two, or the hall gets crowded with loops. */
    private static final int MACHINE_LOOPS = 2;

    /** Looping machine sources, one per machine position. */
    private static final Map<BlockPos, SoundInstance> LOOPS = new HashMap<>();
    /**
     * Resolved once on first use; a slot stays null when that block id is not registered, and its
     * machine is skipped.
     */
    private static Block[] machines;
    private static int tick;

    /**
     * The portal light's pulse multiplier for the given light id.
     */
    public static float lightK(String id, float partial) {
        if (!here || !id.equals("meg_portal"))
            return 1f;
        Minecraft mc = Minecraft.getInstance();
        // Seconds of game time; the partial tick keeps the pulse smooth between ticks.
        float t = (mc.level.getGameTime() + partial) / 20f;
        int s = PortalClient.state();
        // A slow heartbeat; in chaos it flickers like the coils behind it.
        float base = s == 2 ? 1.6f : s == 1 ? 0.9f : 0.45f;
        // One heartbeat every 2.5 seconds, swinging k between 0.64 and 1.0.
        float k = 0.82f + 0.18f * Mth.sin(t * 6.2831855f / 2.5f);
        if (s == 2)
            k *= 0.9f + 0.1f * Mth.sin(t * 17.3f) * Mth.sin(t * 5.1f);
        return base * k;
    }

    private static Block block(String path) {
        Block b = BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", path));
        // An unregistered id resolves to air; null lets callers tell "missing" apart from a real
        // block.
        return b == Blocks.AIR ? null : b;
    }

    /** Arc every coil on the next tick. */
    public static void arcNow() {
        arcAll = true;
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        BackroomsLevel lv = mc.level == null ? null : BackroomsLevel.byDimension(mc.level.dimension());
        here = enabled && mc.player != null && lv == BackroomsLevel.MEG_REALITY_PORTAL && PhotonFx.present();
        // Leaving the level or disabling the effect must stop every looping machine sound, or they
        // keep playing elsewhere.
        if (!here) {
            COILS.clear();
            NEXT.clear();
            if (!LOOPS.isEmpty()) {
                for (var si : LOOPS.values())
                    mc.getSoundManager().stop(si);
                LOOPS.clear();
            }
            return;
        }
        // Returning here leaves NEXT untouched, so pending discharges resume where they were.
        if (mc.isPaused())
            return; // coils hold while paused
        if (tesla == null)
            tesla = block("portal_tesla");
        // Scans a 57x13x57 box, so it runs once a second rather than every tick; the first tick
        // scans at once.
        if (tick++ % 20 == 0)
            scan(mc);

        long now = mc.level.getGameTime();
        RandomSource rnd = mc.level.getRandom();
        // One discharge per due coil; a powered portal fires them more often.
        boolean chaos = PortalClient.state() >= 1;
        for (BlockPos p : COILS) {
            Long due = NEXT.get(p);
            // A coil seen for the first time gets a timer 20 - 99 ticks out instead of firing, so
            // coils found together do not arc in unison.
            if (due == null && !arcAll) {
                NEXT.put(p, now + 20 + rnd.nextInt(80)); // desync fresh arrivals
                continue;
            }
            // During arcNow, due may be null; the short-circuit keeps it from being unboxed.
            if (!arcAll && now < due)
                continue;
            BlockState st = mc.level.getBlockState(p);
            if (st.getBlock() != tesla)
                continue; // coil gone since the last scan
            discharge(mc, p, st, rnd);
            // Calm: every 50 - 139 ticks; powered: every 25 - 84 ticks.
            NEXT.put(p, now + (chaos ? 25 + rnd.nextInt(60) : 50 + rnd.nextInt(90)));
        }
        // Cleared after the loop, so arcNow fires each current coil exactly once.
        arcAll = false;
    }

    /** Find the nearest coil tops around the player; keep the few worth simulating. */
    private static void scan(Minecraft mc) {
        COILS.clear();
        if (tesla == null)
            return;
        BlockPos c = mc.player.blockPosition();
        for (BlockPos p : BlockPos.betweenClosed(c.offset(-RADIUS, -6, -RADIUS), c.offset(RADIUS, 6, RADIUS))) {
            BlockState st = mc.level.getBlockState(p);
            // Only the part-0 block of a multi-block coil counts, so one coil is never listed
            // twice.
            if (st.getBlock() == tesla && (!st.hasProperty(ItbBigPropBlock.PART) || st.getValue(ItbBigPropBlock.PART) == 0))
                COILS.add(p.immutable());
        }
        // Nearest first, so the trim below keeps the MAX_COILS closest.
        COILS.sort(Comparator.comparingDouble(p -> p.distSqr(c)));
        if (COILS.size() > MAX_COILS)
            COILS.subList(MAX_COILS, COILS.size()).clear();
        // Drops timers of coils no longer kept; a coil that comes back gets a fresh desynced
        // timer.
        NEXT.keySet().retainAll(COILS);
        machines(mc, c);
    }

    /**
     * The nearest {@link #MACHINES} of each kind get their loop; loops no longer wanted
     * or no longer playing are stopped.
     */
    private static void machines(Minecraft mc, BlockPos c) {
        if (machines == null) {
            machines = new Block[MACHINES.length];
            for (int i = 0; i < MACHINES.length; i++)
                machines[i] = block(MACHINES[i][0]);
        }
        Map<BlockPos, String> want = new HashMap<>();
        for (int i = 0; i < MACHINES.length; i++) {
            Block b = machines[i];
            // A machine whose loop sound is not registered plays nothing.
            if (b == null || !ItbSounds.has(MACHINES[i][1]))
                continue;
            List<BlockPos> found = new ArrayList<>();
            for (BlockPos p : BlockPos.betweenClosed(c.offset(-MACHINE_REACH, -4, -MACHINE_REACH),
                    c.offset(MACHINE_REACH, 4, MACHINE_REACH))) {
                BlockState st = mc.level.getBlockState(p);
                if (st.getBlock() == b && (!st.hasProperty(ItbBigPropBlock.PART)
                        || st.getValue(ItbBigPropBlock.PART) == 0))
                    found.add(p.immutable());
            }
            found.sort(Comparator.comparingDouble(p -> p.distSqr(c)));
            for (BlockPos p : found.subList(0, Math.min(MACHINE_LOOPS, found.size())))
                want.put(p, MACHINES[i][1]);
        }
        // Stop loops we no longer want or that stopped playing.
        LOOPS.entrySet().removeIf(e -> {
            boolean gone = !want.containsKey(e.getKey())
                    || !mc.getSoundManager().isActive(e.getValue());
            if (gone)
                mc.getSoundManager().stop(e.getValue());
            return gone;
        });
        for (var e : want.entrySet()) {
            if (LOOPS.containsKey(e.getKey()))
                continue;
            BlockPos p = e.getKey();
            var si = new SimpleSoundInstance(
                    ItbSounds.get(e.getValue()).location(),
                    SoundSource.BLOCKS, 0.7f, 1f, SoundInstance.createUnseededRandom(),
                    true, 0, SoundInstance.Attenuation.LINEAR,
                    p.getX() + 0.5, p.getY() + 0.8, p.getZ() + 0.5, false);
            mc.getSoundManager().play(si);
            LOOPS.put(p, si);
        }
    }

    /**
     * A point in this coil's own pixel space, rotated by its facing.
     */
    private static Vec3 point(BlockPos p, BlockState st, double[] px) {
        Direction f = st.hasProperty(BlockStateProperties.HORIZONTAL_FACING)
                ? st.getValue(BlockStateProperties.HORIZONTAL_FACING)
                : Direction.NORTH;
        // Pixel 8 is the block centre, so TOP and TOROID map to offset 0 and stay upright whatever
        // the facing.
        double dx = px[0] / 16.0 - 0.5; // rotation domain: offsets around centre
        double dz = px[2] / 16.0 - 0.5;
        // Quarter turns by facing.
        double[] r = switch (f) {
            case EAST -> new double[]{-dz, dx};
            case SOUTH -> new double[]{-dx, -dz};
            case WEST -> new double[]{dz, -dx};
            default -> new double[]{dx, dz};
        };
        // Height needs no rotation; 41.9 px is about 2.6 blocks above the base.
        return new Vec3(p.getX() + 0.5 + r[0], p.getY() + px[1] / 16.0, p.getZ() + 0.5 + r[1]);
    }

    /** One discharge from a random head; sometimes it only kisses the toroid. */
    private static void discharge(Minecraft mc, BlockPos p, BlockState st, RandomSource rnd) {
        Vec3 at;
        if (rnd.nextBoolean()) {
            at = point(p, st, TOP);
        } else {
            double a = rnd.nextDouble() * Math.PI * 2;
            // A random point 0.4 blocks from the toroid centre, on its rim.
            at = point(p, st, TOROID).add(0.4 * Math.cos(a), 0.02, 0.4 * Math.sin(a));
        }
        PhotonFx.atPoint(PhotonFx.fx("portal/discharge", PortalFx::brush), at.x, at.y, at.z);
        // Not-so high - it is a brush, not a sun.
        var flash = new DynamicLight()
                .at(at.x, at.y, at.z).range(8).sourceRadius(0.05f).shadows(true);
        flash.color(0.80f, 0.72f, 1.0f);
        // Lasts 5 ticks, matching the discharge effect's 6-tick life.
        PhotonLights.flash(flash.intensity(1.3f), 5);
        // The arc's own crack, at the head.
        if (ItbSounds.has("run.arc"))
            mc.level.playLocalSound(at.x, at.y, at.z,
                    ItbSounds.get("run.arc"),
                    SoundSource.BLOCKS, 0.45f, 1.5f + rnd.nextFloat() * 0.4f, false);
    }

    /**
     * The discharge effect: stretched sparks and a small glowing core, in three bursts.
     */
    private static FX brush() {
        return Fx.build("portal/discharge",
                Fx.emitter("brush").duration(6, false).burst(0, 16).burst(2, 10).burst(4, 12)
                        .life(2, 4).size(0.008, 0.016).sphere(0.05)
                        .speed(2.5, 5.5).texture("spark").glow(0xC8B4FF, 8)
                        .color(Fx.argb(255, 0xFFFFFF)).stretched(5).additive().lit().max(48),
                Fx.emitter("core").duration(6, false).burst(0, 1).burst(2, 1).burst(4, 1)
                        .life(2, 3).size(0.10, 0.14).sphere(0.01).speed(0.0, 0.0).texture("spark").glow(0xE6DEFF, 5)
                        .color(Fx.argb(255, 0xFFFFFF)).additive().max(3));
    }

}
