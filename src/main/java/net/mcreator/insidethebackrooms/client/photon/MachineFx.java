/*
 * Drives client-side Photon particles and lights for the factory and lab props. On each client
 * tick the handler decides whether effects may run, and every 40 game ticks it scans a box around
 * the player for blocks with known effect points. It keeps effects running for the nearest twelve
 * and stops the rest. Machine-local points become world positions by rotating them with the
 * block's facing. The scanned list NEAR is shared by the tick handler, which fires weld spark
 * bursts while a welder's seeded arc is on, and by the light provider that init registers, which
 * submits arc and laser lights.
 */
package net.mcreator.insidethebackrooms.client.photon;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.mcreator.insidethebackrooms.block.ItbBigPropBlock;
import net.mcreator.insidethebackrooms.client.UnknownPresence;
import net.mcreator.insidethebackrooms.client.lite.DynamicLight;
import net.mcreator.insidethebackrooms.client.lite.FX;
import net.mcreator.insidethebackrooms.client.lite.LightSink;
import net.mcreator.insidethebackrooms.client.lite.PhotonLights;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec3;

/**
 * Client-side Photon particles and dynamic lights for the industrial props.
 * Periodically scans around the player for machine blocks, places their
 * effects at machine-local offsets rotated by the block's facing, keeps the
 * nearest ones running, fires weld spark bursts while a welder is arcing and
 * submits lights for the arc and laser points.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class MachineFx {

    /**
     * Master switch, flipped by test; when false the tick handler tears everything down and
     * reports photon fx as inactive to the big props.
     */
    static boolean enabled = true;

    private MachineFx() {
    }

    // ── registry, machine-local points keyed by BLOCK REGISTRY PATH, rotated
    //    by the facing property at runtime ────────
    private record Pt(String kind, double x, double y, double z) {
    }

    // keyed by block registry path
    static final Map<String, List<Pt>> POINTS = new HashMap<>();
    // forge-hearth props: machine-local flame point
    private static final Map<String, double[]> HEARTHS = Map.of(
            "factory_furnace", new double[]{0.000, 0.400, -0.120}
    );

    static {
        // Offsets are in blocks for a north-facing machine, measured from the block's horizontal
        // centre and its bottom face, because world adds 0.5 to x and z but not to y.
        POINTS.put("factory_m_press", List.of(new Pt("steam", 0.13, 1.31, 1.19)));
        POINTS.put("factory_m_kiln", List.of(new Pt("flue", 1.0, 2.0, 1.0)));
        // A machine may list several points; each becomes its own vent and its own running effect.
        POINTS.put("factory_m_boiler", List.of(
                new Pt("steam", 0.08, 2.160, 0.14), new Pt("flue", 0.875, 2.9, 1.0)));
        POINTS.put("factory_m_smelter", List.of(
                new Pt("fire", 0.50, 1.450, 0.550), new Pt("flue", 0.500, 2.9, 0.560)));
        POINTS.put("factory_m_injection", List.of(
                new Pt("steam", 1.660, 1.975, 0.070), new Pt("smoke", 0.810, 1.210, 0.000)));
        POINTS.put("factory_m_chocolate", List.of(new Pt("smoke", 2.270, 0.560, 0.000)));
        // A laser point gets both a continuous effect from scan and a red light from submit.
        POINTS.put("factory_m_laser", List.of(new Pt("laser", 0.500, 0.800, 0.46875)));
        POINTS.put("factory_m_paint", List.of(new Pt("mist", 0.282, 0.948, 0.438)));
        POINTS.put("factory_m_solder", List.of(new Pt("smoke", 0.125, 0.8125, 0.0625)));
        // The sparks point has no case in scan's effect switch; it is used only by the tick
        // handler's bursts and by submit's arc light, while the smoke beside it runs continuously.
        POINTS.put("factory_m_welder", List.of(
                new Pt("sparks", 0.500, 0.8125, -0.0625), new Pt("smoke", 0.500, 0.830, -0.0625)));
    }

    // ── scanned machines near the player ────────────────────────
    private record Vent(String kind, Vec3 at) {
    }

    /**
     * The position is the prop's part-0 block, made immutable so it can serve as a RUNNING key.
     */
    private record Machine(BlockPos pos, String id, List<Vent> vents) {
    }

    /**
     * Ticks between scans, compared against game time in onClientTick.
     */
    private static final int SCAN = 40;

    /**
     * Horizontal scan radius; the box is 49 by 9 by 49 blocks, with 4 blocks above and below the
     * player.
     */
    private static final int RANGE = 24;

    /**
     * At most this many nearest machines keep effects and lights.
     */
    private static final int MAX = 12;

    /**
     * Executors started for each kept machine, one per vent whose kind has an effect; the list can
     * be empty when no kind matched.
     */
    private static final Map<BlockPos, List<CameraExecutor>> RUNNING = new HashMap<>();

    /**
     * Nearest machines from the last scan, nearest first; read by the spark bursts, submit and
     * test.
     */
    private static final List<Machine> NEAR = new ArrayList<>();

    /**
     * Starts at -SCAN so the first tick at game time 0 scans: 0 - (-40) = 40 is not below SCAN.
     */
    private static long lastScan = -SCAN;

    /**
     * Held weakly so a finished level can be collected; a mismatch with the current level triggers
     * a reset.
     */
    private static WeakReference<ClientLevel> lastLevel = new WeakReference<>(null);

    /**
     * Remembers the game time of the last spark burst so the same tick is never fired twice.
     */
    private static long lastSpark = Long.MIN_VALUE;

    private static boolean registered;

    /**
     * True while effects were active on the previous tick, so clear runs once on the switch to
     * inactive rather than every tick.
     */
    private static boolean here;

    /**
     * Registers the machine light provider once.
     */
    public static void init() {
        // Guards against adding the light provider twice when init is called again.
        if (registered) return;
        registered = true;
        PhotonLights.addProvider(UnknownPresence.artificial(MachineFx::submit));
    }

    /**
     * Takes "on" or "off" to set the switch; any other string only reports, e.g. "machine fx on, 1
     * near: factory_m_boiler/[steam, flue]".
     */
    public static String test(String what) {
        if (what.equals("on") || what.equals("off")) {
            enabled = what.equals("on");
            // Turning off stops effects at once instead of waiting for the next tick.
            if (!enabled) clear();
        }
        StringBuilder b = new StringBuilder(
                "machine fx " + (enabled ? "on" : "off") + ", " + NEAR.size() + " near:");
        for (Machine m : NEAR)
            b.append(' ').append(m.id()).append('/')
                    .append(m.vents().stream().map(Vent::kind).toList());
        return b.toString();
    }

    // ── scheduling ───────────────────────────────────────────────
    private static void clear() {
        RUNNING.values().forEach(l -> l.forEach(e -> {
            // Running lists may hold nulls, so each entry is checked before stopping.
            if (e != null) e.stop(true);
        }));
        RUNNING.clear();
        NEAR.clear();
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // Effects run only when enabled, a level and player exist and PhotonFx reports itself
        // present.
        boolean now = enabled && mc.level != null && mc.player != null && PhotonFx.present();
        ItbBigPropBlock.photonFx = now;   // tells the big props whether photon fx are active
        if (!now) {
            if (here) clear();
            here = false;
            return;
        }
        // a new level drops every running effect and forces a rescan
        if (lastLevel.get() != mc.level) {
            clear();
            lastLevel = new WeakReference<>(mc.level);
            // A far-past scan time makes t - lastScan exceed SCAN, so the scan below runs on this
            // same tick.
            lastScan = -4611686018427387904L;
        }
        here = true;
        // Game time, not wall time, sets scan spacing, spark timing and the arc pattern.
        long t = mc.level.getGameTime();

        // weld sparks burst every other tick while a welder is arcing
        if (t % 2 == 0 && t != lastSpark && !mc.isPaused()) {
            // Every even tick that differs from the last burst fires one burst per sparks vent of
            // each near machine whose arc is on; pausing skips bursts.
            lastSpark = t;
            for (Machine m : NEAR)
                if (welding(m.pos(), t))
                    for (Vent v : m.vents())
                        if (v.kind().equals("sparks"))
                            PhotonFx.atPoint(PhotonFx.fx("machine/weld_sparks", MachineFx::weldSparks),
                                    v.at().x, v.at().y, v.at().z);
        }

        // Skips until 40 ticks have passed, e.g. lastScan 100 skips through t 139 and scans at
        // 140; if game time went backwards (t below lastScan) it scans at once.
        if (t - lastScan < SCAN && t >= lastScan) return;
        lastScan = t;
        scan(mc);
    }

    private static void scan(Minecraft mc) {
        // Distances for sorting are measured to this block, not to the player's exact position.
        BlockPos c = mc.player.blockPosition();
        List<Machine> found = new ArrayList<>();
        for (BlockPos p : BlockPos.betweenClosed(
                c.offset(-RANGE, -4, -RANGE), c.offset(RANGE, 4, RANGE))) {
            BlockState s = mc.level.getBlockState(p);
            if (s.isAir()) continue;
            if (s.getBlock() instanceof ItbBigPropBlock b) {
                // Only part 0 of a multi-block prop is taken, so each prop is found once.
                if (s.getValue(ItbBigPropBlock.PART) != 0) continue;
                String id = BuiltInRegistries.BLOCK.getKey(s.getBlock()).getPath();
                List<Pt> pts = POINTS.get(id);
                // Props with neither listed points nor an fx kind of their own are ignored.
                if (pts == null && b.fx().isEmpty()) continue;
                Direction f = s.getValue(ItbBigPropBlock.FACING);
                List<Vent> vents = new ArrayList<>();
                if (pts != null)
                    for (Pt q : pts)
                        vents.add(new Vent(q.kind(), world(p, f, new double[]{q.x(), q.y(), q.z()})));
                else // props without listed points use their own fx point
                    vents.add(new Vent(variant(id, b.fx()), world(p, f, b.fxPoint())));
                found.add(new Machine(p.immutable(), id, vents));
            } else {
                String id = BuiltInRegistries.BLOCK.getKey(s.getBlock()).getPath();
                // Blocks that are not big props count only when HEARTHS lists their id.
                double[] q = HEARTHS.get(id);
                if (q != null) {
                    // Blocks without a horizontal facing are treated as facing north, which leaves
                    // the offset unrotated.
                    Direction f = s.hasProperty(BlockStateProperties.HORIZONTAL_FACING)
                            ? s.getValue(BlockStateProperties.HORIZONTAL_FACING) : Direction.NORTH;
                    found.add(new Machine(p.immutable(), id, List.of(
                            new Vent("hearth_" + f.getSerializedName(), world(p, f, q)))));
                }
            }
        }
        // Nearest first by squared distance, so taking the first MAX keeps the closest machines.
        found.sort((a, b) -> Double.compare(a.pos().distSqr(c), b.pos().distSqr(c)));
        List<Machine> want = found.subList(0, Math.min(MAX, found.size()));
        // shut down the far and the dead, keep the near and alive
        RUNNING.entrySet().removeIf(e -> {
            // An entry survives only if its machine is still wanted and every executor exists and
            // is valid; otherwise all of its executors are stopped and the entry is dropped, so a
            // machine whose effect died is restarted below.
            if (want.stream().anyMatch(m -> m.pos().equals(e.getKey()))
                    && e.getValue().stream().allMatch(x -> x != null && x.valid()))
                return false;
            e.getValue().forEach(x -> {
                if (x != null) x.stop(false);
            });
            return true;
        });
        // NEAR is replaced after pruning so the tick handler and submit see only the kept
        // machines.
        NEAR.clear();
        NEAR.addAll(want);
        for (Machine m : want) {
            // Machines still running keep their executors instead of restarting their effects.
            if (RUNNING.containsKey(m.pos())) continue;
            List<CameraExecutor> run = new ArrayList<>();
            for (Vent v : m.vents()) {
                Vec3 at = v.at();
                FX fx = switch (v.kind()) {
                    case "steam" -> PhotonFx.fx("machine/steam", MachineFx::steam);
                    case "shower" -> PhotonFx.fx("machine/shower", MachineFx::shower);
                    case "mist" -> PhotonFx.fx("machine/paint_mist", MachineFx::paintMist);
                    case "flue" -> PhotonFx.fx("machine/flue", MachineFx::flue);
                    case "smoke" -> PhotonFx.fx("machine/fumes", MachineFx::fumes);
                    case "fire" -> PhotonFx.fx("machine/crucible", MachineFx::crucible);
                    case "laser" -> PhotonFx.fx("machine/laser", MachineFx::laser);
                    case "hearth_north" -> PhotonFx.fx("machine/hearth_north", () -> hearth(Direction.NORTH));
                    case "hearth_east" -> PhotonFx.fx("machine/hearth_east", () -> hearth(Direction.EAST));
                    case "hearth_south" -> PhotonFx.fx("machine/hearth_south", () -> hearth(Direction.SOUTH));
                    case "hearth_west" -> PhotonFx.fx("machine/hearth_west", () -> hearth(Direction.WEST));
                    // Unknown kinds, sparks included, start nothing here.
                    default -> null;
                };
                if (fx != null) run.add(PhotonFx.atPoint(fx, at.x, at.y, at.z));
            }
            RUNNING.put(m.pos(), run);
        }
    }

    // some props override their fx kind by block id
    private static String variant(String id, String kind) {
        // Overrides the prop's own fx kind by block id; ids not listed keep the kind the block
        // reports.
        return switch (id) {
            case "lab_decon" -> "shower";
            case "factory_m_paint" -> "mist";
            case "factory_m_kiln" -> "flue";
            default -> kind;
        };
    }

    /**
     * Rotates the machine-local x/z offset about the block centre by facing and keeps y unrotated;
     * north and any non-horizontal facing pass the offset through unchanged.
     */
    private static Vec3 world(BlockPos p, Direction f, double[] q) {
        double rx, rz;
        switch (f) {          // rotate the machine-local offset by facing
            case EAST -> {
                // Example: the press steam point (0.13, 1.31, 1.19) facing east gives rx = -1.19
                // and rz = 0.13.
                rx = -q[2];
                rz = q[0];
            }
            case SOUTH -> {
                rx = -q[0];
                rz = -q[2];
            }
            case WEST -> {
                rx = q[2];
                rz = -q[0];
            }
            default -> {
                rx = q[0];
                rz = q[2];
            }
        }
        // The 0.5 terms move the origin from the block corner to its horizontal centre.
        return new Vec3(p.getX() + 0.5 + rx, p.getY() + q[1], p.getZ() + 0.5 + rz);
    }

    // ── lights + welding sparks ─
    // one block's arc state for a tick (also drives the weld sparks)
    private static boolean welding(BlockPos p, long t) {
        // A fixed constant scrambles the packed position so neighbouring props get unrelated arc
        // patterns.
        long h = p.asLong() * 0x9E3779B97F4A7C15L;
        // a seeded arc pattern per block: active for 62% of its cycle,
        // with a seeded dropout flicker so no two props look alike
        long cycle = 90 + (h >>> 58);
        long k = Math.floorMod(t + (h >>> 40), cycle);
        // With a 100-tick cycle the arc is on for k 0 to 61; since 7 and 11 share no factor, one
        // tick in every 11 consecutive ticks is also dropped, giving the flicker.
        return k < cycle * 0.62 && Math.floorMod(t * 7 + (h >>> 20), 11) != 0;
    }

    /**
     * Light provider called with a partial tick; it submits only while the tick handler has marked
     * effects active.
     */
    private static void submit(LightSink sink, float partialTick) {
        Minecraft mc = Minecraft.getInstance();
        if (!here || mc.level == null) return;
        long t = mc.level.getGameTime();
        // Seconds with sub-tick smoothing, at 20 ticks per second, so the sines move smoothly
        // between ticks.
        float time = (t + partialTick) / 20f;
        for (Machine m : NEAR)
            for (Vent v : m.vents()) {
                Vec3 at = v.at();
                switch (v.kind()) {
                    case "sparks" -> {   // the arc: the spark point IS the light
                        // The break leaves the switch, so no light is taken from the sink while
                        // the arc is off.
                        if (!welding(m.pos(), t)) break;
                        // tight arc light, strobing on a fast |sin| scaled by a slower sine
                        DynamicLight l = sink.next().at(at.x, at.y, at.z)
                                .range(7f).sourceRadius(0.02f).shadows(false).volumetric(0.80f);
                        l.color(0.78f, 0.86f, 1f);
                        // The slow factor runs from 0.2 to 1.0, so intensity stays between 1.6 and
                        // 3.0; adding the block's x shifts the phase so neighbouring welders
                        // strobe apart.
                        l.intensity(1.6f + 1.4f * Mth.abs(Mth.sin(time * 37f + m.pos().getX()))
                                * (0.6f + 0.4f * Mth.sin(time * 13f)));
                    }
                    case "laser" -> {   // small red spot over the cut
                        DynamicLight l = sink.next().at(at.x, at.y + 0.05, at.z)
                                .range(2.2f).sourceRadius(0.01f).shadows(false).volumetric(0.40f);
                        l.color(1f, 0.12f, 0.06f);
                        // Intensity wavers between 0.55 and 0.85.
                        l.intensity(0.70f + 0.15f * Mth.sin(time * 31f));
                    }
                    default -> {
                    }
                }
            }
    }

    // ── plumes ───────────────────────────────────────────────────
    // boiler vent / press exhaust: a white rise plus a looping hiss burst
    private static FX steam() {
        // Built under the same name string that scan passes to PhotonFx.fx for the steam kind,
        // with a rising plume emitter and a hiss emitter.
        return Fx.build("machine/steam",
                Fx.emitter("plume").world().prewarm(60).rate(0.50)
                        .life(40, 70).size(0.10, 0.20).sizeOverLife(0.60f, 1.60f, 2.60f)
                        .cone(0.03, 10).turn(-90, 0, 0).speed(0.30, 0.55).drift(0.02, 0.015, 0.01)
                        .noise(0.04, 0.8f)
                        .color(Fx.argb(255, 0xEEF1F2))
                        .alphaOverLife(0f, 0.26f, 0.10f, 0f).texture("puff")
                        .alphaBlend().soft(0.4).lit().pure().max(60),
                Fx.emitter("hiss").world().duration(90, true).rate(0)
                        .burst(0, 12).life(18, 36).size(0.06, 0.14).sizeOverLife(0.5f, 2f)
                        .cone(0.02, 22).turn(-90, 0, 0).speed(1.2, 2.0).noise(0.06, 1f)
                        .color(Fx.argb(255, 0xF2F4F5)).alphaOverLife(0f, 0.38f, 0f).texture("puff")
                        .alphaBlend().soft(0.3).lit().pure().max(20));
    }

    // decontamination shower: falling spray plus a low mist
    private static FX shower() {
        // Used for the shower kind, which lab_decon gets through variant; its mist emitter sits
        // 1.2 blocks below the vent point, under the spray.
        return Fx.build("machine/shower",
                Fx.emitter("spray").world().prewarm(20).rate(3.0)
                        .life(14, 20).size(0.006, 0.012).cone(0.06, 18).turn(90, 0, 0)
                        .speed(1.4, 2.2).gravity(0.05).color(Fx.argb(255, 0xDCEAF0))
                        .alphaOverLife(0.7f, 0.7f, 0.2f).stretched(2.4f)
                        .texture("drop").alphaBlend().lit().pure().max(80),
                Fx.emitter("mist").world().at(0, -1.2, 0).prewarm(80).rate(0.30)
                        .life(50, 90).size(0.20, 0.40).sizeOverLife(0.60f, 1.50f)
                        .sphere(0.3).drift(0, 0.01, 0).noise(0.03, 0.5f).color(Fx.argb(255, 0xE6EEF2))
                        .alphaOverLife(0f, 0.14f, 0f).texture("puff")
                        .alphaBlend().soft(0.5).lit().pure().max(30));
    }

    // spray-booth haze at the nozzle: a slow drifting two-colour mist
    private static FX paintMist() {
        // Used for the mist kind; two colours are given to the one emitter.
        return Fx.build("machine/paint_mist",
                Fx.emitter("mist").world().prewarm(80).rate(0.35)
                        .life(50, 90).size(0.12, 0.26).sizeOverLife(0.5f, 1.8f)
                        .sphere(0.15).speed(0.05, 0.15)
                        .drift(0.02, -0.004, 0.01).noise(0.05, 0.7f)
                        .color(Fx.argb(255, 0xE8D8D0), Fx.argb(255, 0xD0DCE8))
                        .alphaOverLife(0f, 0.20f, 0f).texture("puff")
                        .alphaBlend().soft(0.4).lit().pure().max(50));
    }

    // kiln stack / boiler flue: dark heavy rise
    private static FX flue() {
        // Used for the flue kind on the kiln, boiler and smelter stacks, with a darker colour and
        // longer life than fumes.
        return Fx.build("machine/flue",
                Fx.emitter("smoke").world().prewarm(80).rate(0.30)
                        .life(60, 110).size(0.10, 0.18).sizeOverLife(0.5f, 1.6f, 2.8f)
                        .cone(0.03, 8).turn(-90, 0, 0).speed(0.25, 0.40)
                        .drift(0.02, 0.01, 0.01).noise(0.05, 0.6f)
                        .color(Fx.argb(255, 0x6E6A66))
                        .alphaOverLife(0f, 0.32f, 0.14f, 0f).texture("puff")
                        .alphaBlend().soft(0.5).lit().pure().max(60));
    }

    // chocolate kettle / solder flux / injection / welder fumes: thin grey wisps
    private static FX fumes() {
        // Used for every smoke kind, which several machines share.
        return Fx.build("machine/fumes",
                Fx.emitter("wisps").world().prewarm(60).rate(0.22)
                        .life(40, 80).size(0.04, 0.09).sizeOverLife(0.5f, 2.2f)
                        .cone(0.01, 6).turn(-90, 0, 0).speed(0.10, 0.20)
                        .drift(0.01, 0.01, 0.005).noise(0.05, 1.1f)
                        .color(Fx.argb(255, 0xBEBAB4))
                        .alphaOverLife(0f, 0.22f, 0.08f, 0f).texture("puff")
                        .alphaBlend().soft(0.3).lit().pure().max(40));
    }

    // ── crucible: animated flame tongues, hot cores, rising embers and a
    // smoke column above the mouth ────────────────────────────────────
    private static FX crucible() {
        // Used for the fire kind on the smelter; four emitters share one vent point, and the smoke
        // emitter is raised half a block above it.
        return Fx.build("machine/crucible",
                Fx.emitter("tongues").box(0.34, 0.02, 0.34).rate(0.6)
                        .life(9, 16).card(0.09, 0.24).upright().drift(0, 0.45, 0)
                        .sizeOverLife(0.7f, 1f, 0.3f)
                        .alphaOverLife(0f, 1f, 0.8f, 0f)
                        .texture("flame_sheet").sheet(4, 4, 1.0)
                        .glow(0xFF8436, 2.2f).additive().noise(0.02, 2.5f)
                        .soft(0.08).dim().max(26),
                Fx.emitter("cores").box(0.26, 0.02, 0.26).rate(0.25)
                        .life(6, 11).card(0.07, 0.14).upright().drift(0, 0.25, 0)
                        .alphaOverLife(0f, 1f, 0.6f, 0f)
                        .texture("candle_flame").sheet(4, 2, 1.0)
                        .glow(0xFFFFFF, 1.8f).additive().noise(0.01, 3.0f).dim().max(10),
                Fx.emitter("embers").world().box(0.3, 0.02, 0.3).rate(0.06)
                        .life(18, 40).size(0.008, 0.014).drift(0, 0.8, 0)
                        .noise(0.05, 1.5f)
                        .texture("spark").glow(0xFF7A2A, 3.0f)
                        .color(Fx.argb(255, 0xFFFFFF))
                        .alphaOverLife(1f, 1f, 0.6f, 0f).additive().lit().max(12),
                Fx.emitter("smoke").world().at(0, 0.5, 0).prewarm(60).rate(0.2)
                        .life(50, 90).size(0.12, 0.2).sizeOverLife(0.6f, 2.2f)
                        .cone(0.05, 10).turn(-90, 0, 0).speed(0.2, 0.35)
                        .noise(0.05, 0.6f).color(Fx.argb(255, 0x4A4642))
                        .alphaOverLife(0f, 0.3f, 0.1f, 0f).texture("puff")
                        .alphaBlend().soft(0.4).lit().pure().max(40));
    }

    // the forge mouth: flame tongues, a flickering hot core, and sparks
    // drifting out of the front along the facing
    private static FX hearth(Direction facing) {
        // The facing's unit vector tilts the spark drift; facing east (1, 0, 0) gives drift (0.25,
        // 0.70, 0), so sparks leave the front.
        Vec3i out = facing.getUnitVec3i();
        // The name carries the facing, so each direction is a separate effect matching the four
        // hearth cases in scan.
        return Fx.build("machine/hearth_" + facing.getSerializedName(),
                Fx.emitter("tongues").box(0.30, 0.02, 0.30).rate(0.45)
                        .life(8, 14).card(0.070, 0.170).upright().drift(0, 0.35, 0)
                        .sizeOverLife(0.70f, 1.00f, 0.30f)
                        .alphaOverLife(0f, 1f, 0.80f, 0f)
                        .texture("flame_sheet").sheet(4, 4, 1.0)
                        .glow(0xFF8436, 2.00f).additive().noise(0.02, 2.5f)
                        .soft(0.060).dim().max(20),
                Fx.emitter("cores").box(0.22, 0.02, 0.22).rate(0.20)
                        .life(6, 10).card(0.050, 0.110).upright().drift(0, 0.20, 0)
                        .alphaOverLife(0f, 1f, 0.60f, 0f)
                        .texture("candle_flame").sheet(4, 2, 1.0)
                        .glow(0xFFFFFF, 1.60f).additive().noise(0.01, 3.0f).dim().max(8),
                Fx.emitter("sparks").world().box(0.25, 0.02, 0.25).rate(0.03)
                        .life(16, 34).size(0.006, 0.012).drift(out.getX() * 0.25, 0.70, out.getZ() * 0.25)
                        .noise(0.05, 1.5f)
                        .texture("spark").glow(0xFF7A2A, 3.00f)
                        .color(Fx.argb(255, 0xFFFFFF))
                        .alphaOverLife(1f, 1f, 0.60f, 0f).additive().lit().max(8));
    }

    // ── laser bed: the spot (bright dot), the dross ──
    // ── spray (molten slag flung up from the cut), and a thin ─
    // ── fume where the spot bites ──────────────────────────
    private static FX laser() {
        // Used for the laser kind; the spot, dross and fume emitters all start at the vent point
        // that also carries submit's red light.
        return Fx.build("machine/laser",
                Fx.emitter("spot").world().prewarm(10).rate(0.6)
                        .life(3, 6).size(0.03, 0.05).texture("spark")
                        .glow(0xFF2A10, 6.00f)
                        .color(Fx.argb(255, 0xFFFFFF))
                        .alphaOverLife(1f, 1f, 0f).additive()
                        .lit().pure().max(8),
                Fx.emitter("dross").world().rate(0.35)
                        .life(6, 14).size(0.004, 0.009).cone(0.01, 60).turn(-90, 0, 0)
                        .speed(0.60, 1.40).gravity(0.50).collide(false)
                        .texture("spark").glow(0xFF7020, 4.00f)
                        .color(Fx.argb(255, 0xFFFFFF))
                        .stretched(2f).alphaOverLife(1f, 1f, 0.30f, 0f).additive().lit()
                        .pure().max(16),
                Fx.emitter("fume").world().rate(0.15)
                        .life(30, 60).size(0.03, 0.06).sizeOverLife(0.5f, 2f)
                        .cone(0.01, 10).turn(-90, 0, 0).speed(0.05, 0.10)
                        .noise(0.03, 1f).color(Fx.argb(255, 0xA8A49C))
                        .alphaOverLife(0f, 0.20f, 0f).texture("puff")
                        .alphaBlend().soft(0.2).lit().pure().max(20));
    }

    // ── the weld companion: a short burst of stretched sparks, ─
    // ── fired from the tick handler while the welder is arcing ───
    private static FX weldSparks() {
        // Started by the tick handler at each sparks vent on even ticks while welding returns
        // true, and never stored in RUNNING.
        return Fx.build("machine/weld_sparks",
                Fx.emitter("sparks").world().duration(2, false).rate(0)
                        .burst(0, 7).life(6, 18).size(0.006, 0.012)
                        .cone(0.01, 70).turn(-90, 0, 0).speed(1.0, 3.0)
                        .gravity(0.60).collide(false).texture("spark")
                        .glow(0xFFB050, 5.00f)
                        .color(Fx.argb(255, 0xFFFFFF))
                        .stretched(2.5f).alphaOverLife(1f, 1f, 0.40f, 0f).additive()
                        .lit().pure().max(12));
    }
}
