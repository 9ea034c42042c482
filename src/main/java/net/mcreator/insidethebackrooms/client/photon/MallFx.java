/*
 * Keeps Photon water effects and pool lights running for the fountains nearest the player while
 * the client is in the Devil's Mall. Every SCAN ticks the client tick handler scans a box around
 * the player for fountain master cells and keeps the MAX nearest. It then starts or stops emitters
 * so RUNNING matches that set, and rebuilds CENTRES. submit, the light provider added by init,
 * reads CENTRES each frame to place the pool lamps. Leaving the mall, switching off, or Photon not
 * being present stops every emitter and empties both collections.
 */
package net.mcreator.insidethebackrooms.client.photon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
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
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.Vec3;

/**
 * Client-side effects for the Devil's Mall: the nearest big fountains get a
 * Photon water effect (jet, rim sprays and mist), plus two cool lights in
 * each pool.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class MallFx {

    private MallFx() {}

    /**
     * Guards init so the light provider is added only once; later calls return at once.
     */
    private static boolean registered;

    /** Subscribe the mall-only dynamic light sources. */
    public static void init() {
        if (registered)
            return;
        registered = true;
        PhotonLights.addProvider(UnknownPresence.artificial(MallFx::submit));
    }

    /**
     * Turns the mall effects "on" or "off"; any other string only reports
     * the current state.
     */
    public static String test(String what) {
        // what must be non-null, because equals is called on it directly.
        if (what.equals("on") || what.equals("off")) {
            // disabling stops the running emitters, not just the scanner
            enabled = what.equals("on");
            // Clearing here ends the emitters at once; on the next tick the handler finds here
            // still true and clears again, which is harmless on the emptied collections.
            if (!enabled)
                clear();
        }
        return "mall fx " + (enabled ? "on" : "off") + ", here " + here
                + ", fountains " + RUNNING.size();
    }

    // ---- fountains ---------------------------------------------------------

    static boolean enabled = true;
    /**
     * True while the last tick met every mall condition; it makes the handler clear only on the
     * tick the player leaves, and lets submit skip all work elsewhere.
     */
    private static boolean here;

    /** Ticks between fountain scans. */
    private static final int SCAN = 40;
    /**
     * Horizontal half-width of the scan, so the box is 49 by 49 columns and 7 blocks high (player
     * y ±3), which is 16807 block reads per scan.
     */
    private static final int RANGE = 24;

    /** Cap how many fountains are alive at once. */
    private static final int MAX = 3;
    /** Offsets of the two pool lamps around each fountain centre. */
    private static final double[][] POOL_LAMPS = {
            {-0.65, 0.24, 0.27}, {0.65, 0.24, -0.27},
    };

    /**
     * Resolved from the registry on the first scan and cached after that.
     */
    private static Block fountain;
    private static final Map<BlockPos, CameraExecutor> RUNNING = new HashMap<>();
    /** Centres of live fountains, refreshed each scan, for the light pass. */
    private static final List<Vec3> CENTRES = new ArrayList<>();
    /**
     * Starting at -SCAN makes the first tick, even at game time 0, pass the interval check and
     * scan at once.
     */
    private static long lastScan = -SCAN;

    private static void clear() {
        // Entries store whatever atPoint returned, so each executor is null-checked before it is
        // stopped.
        RUNNING.values().forEach(e -> { if (e != null) e.stop(true); });
        RUNNING.clear();
        CENTRES.clear();
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        boolean now = enabled && mc.level != null && mc.player != null
                && PhotonFx.present()
                && BackroomsLevel.byDimension(mc.level.dimension()) == BackroomsLevel.DEVILS_MALL;
        if (!now) {
            if (here)
                clear();
            here = false;
            return;
        }
        here = true;

        // rescan every SCAN ticks, or at once if the game time went backwards
        long t = mc.level.getGameTime();
        // With lastScan 100, a tick at 130 returns early (30 < 40) and a tick at 140 scans; a time
        // of 50 after a world change is below lastScan, so it scans at once.
        if (t - lastScan < SCAN && t >= lastScan)
            return;
        lastScan = t;

        if (fountain == null)
            fountain = BuiltInRegistries.BLOCK
                    .getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", "mall_fountain_big"));

        BlockPos c = mc.player.blockPosition();
        List<BlockPos> found = new ArrayList<>();
        for (BlockPos p : BlockPos.betweenClosed(c.offset(-RANGE, -3, -RANGE), c.offset(RANGE, 3, RANGE))) {
            BlockState s = mc.level.getBlockState(p);
            // one effect per fountain, anchored at the master cell (part 0)
            if (s.getBlock() != fountain)
                continue;
            // A fountain state without the PART property counts as its own master cell.
            if (s.hasProperty(ItbBigPropBlock.PART) && s.getValue(ItbBigPropBlock.PART) != 0)
                continue;
            found.add(p.immutable());
        }
        // Nearest first by squared distance to the player's block; the sublist is a view of found
        // limited to MAX entries.
        found.sort((a, b) -> Double.compare(a.distSqr(c), b.distSqr(c)));
        List<BlockPos> want = found.subList(0, Math.min(MAX, found.size()));

        // reconcile: stop fountains that left range / scrolled past the cap
        RUNNING.entrySet().removeIf(e -> {
            // Fountains still wanted keep their running executor, so their effect continues
            // instead of restarting on every scan.
            if (want.contains(e.getKey()))
                return false;
            if (e.getValue() != null) e.getValue().stop(false);
            return true;
        });
        CENTRES.clear();
        for (BlockPos p : want) {
            // The effect centre lies one block along +x and +z from the master cell, at its base
            // height; a master at (10, 64, -5) gives (11.0, 64.0, -4.0).
            Vec3 mid = new Vec3(p.getX() + 1.0, p.getY(), p.getZ() + 1.0);
            CENTRES.add(mid);
            // An already running fountain only gets its centre recorded again, which CENTRES needs
            // because it was just cleared.
            if (RUNNING.containsKey(p))
                continue;
            RUNNING.put(p, PhotonFx.atPoint(PhotonFx.fx("mall/fountain", MallFx::fountain), mid.x, mid.y, mid.z));
        }
    }

    private static void submit(LightSink sink, float partialTick) {
        Minecraft mc = Minecraft.getInstance();
        if (!here || mc.level == null)
            return;
        // Game time plus partialTick, divided by 20, is a continuous time in seconds, so the
        // flicker moves smoothly between ticks.
        float time = (mc.level.getGameTime() + partialTick) / 20.0f;
        for (Vec3 mid : CENTRES) {
            for (int i = 0; i < POOL_LAMPS.length; i++) {
                double[] o = POOL_LAMPS[i];
                // Each fountain takes two lights from the sink, so at most MAX times two, six in
                // total, each frame.
                DynamicLight l = sink.next().at(mid.x + o[0], mid.y + o[1], mid.z + o[2])
                        .range(2.8f).sourceRadius(0.06f).shadows(false).volumetric(0.6f);
                // cool bulb in the pool
                l.color(0.8117647f, 0.93333334f, 1.0f);
                // Intensity swings between 0.64 and 0.76 with a period of about 2.03 seconds (2π /
                // 3.1), and the second lamp runs 1.7 radians out of phase with the first.
                l.intensity(0.7f + 0.06f * Mth.sin(time * 3.1f + i * 1.7f));
            }
        }
    }

    // ---- effect authors ----------------------------------------------------

    private static FX fountain() {
        // Four emitters, placed by their at offsets relative to the centre passed to atPoint: a
        // rising jet, a spray ring at the lip, a smaller upper ring and a slow mist low over the
        // bowl.
        return Fx.build("mall/fountain",
                // the middle jet
                Fx.emitter("jet").world().at(0, 1.36, 0).prewarm(40)
                        .rate(2).life(14, 22).size(0.012, 0.022)
                        .cone(0.008, 7.0).turn(-90, 0, 0)
                        .speed(1.6, 2.0).gravity(0.025)
                        .color(Fx.argb(255, 14479348)) // #DCEFF4
                        .alphaOverLife(0.9f, 0.9f, 0.4f).stretched(1.6f)
                        .texture("drop").alphaBlend().lit().pure().max(80),
                // the rim spray around the lip
                Fx.emitter("rim").world().at(0, 0.99, 0).prewarm(40)
                        .rate(4).life(8, 12).size(0.010, 0.018)
                        .ring(0.47).speed(0.04, 0.10).gravity(0.025)
                        .color(Fx.argb(255, 14216434)) // #D8ECF2
                        .alphaOverLife(0.8f, 0.8f, 0.3f).stretched(2.2f)
                        .texture("drop").alphaBlend().lit().pure().max(120),
                // the upper ring
                Fx.emitter("top_rim").world().at(0, 1.27, 0).prewarm(40)
                        .rate(1.5).life(7, 10).size(0.008, 0.014)
                        .ring(0.19).speed(0.03, 0.08).gravity(0.025)
                        .color(Fx.argb(255, 14216434))
                        .alphaOverLife(0.8f, 0.8f, 0.3f).stretched(2.0f)
                        .texture("drop").alphaBlend().lit().pure().max(50),
                // a soft mist over the bowl
                Fx.emitter("spray").world().at(0, 0.38, 0).prewarm(80)
                        .rate(0.3).life(40, 70).size(0.12, 0.25).sizeOverLife(0.6f, 1.4f)
                        .ring(0.5).drift(0, 0.03, 0).noise(0.02, 0.5f)
                        .color(Fx.argb(255, 15135476))
                        .alphaOverLife(0.0f, 0.12f, 0.0f)
                        .texture("puff").alphaBlend().soft(0.4).lit().pure().max(30));
    }

}
