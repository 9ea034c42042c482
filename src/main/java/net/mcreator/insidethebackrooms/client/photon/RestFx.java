package net.mcreator.insidethebackrooms.client.photon;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.client.lite.PhotonLights;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;

/**
 * Small effects for the remaining levels:
 *
 * {@code NPP}     blue lights over the pool basins and a green glow at the nearest fuel rods.
 * {@code FACTORY} welder arcs and embers rising from furnace glow blocks.
 * {@code CITY}    moths around the street lamps.
 * {@code AI / MEG} pulsing lights at the nearest portal emitters.
 *
 * Block positions come from a bounded block scan around the player ({@link #scan}),
 * repeated every {@code SCAN} ticks and on level change.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class RestFx {

    /** SCAN: ticks between block scans; RADIUS: horizontal scan half-width. */
    private static final int SCAN = 40, RADIUS = 28;

    /**
     * Makes init idempotent, so repeated calls add only one light provider.
     */
    private static boolean registered;

    /**
     * Resolved once in blocks(); pool being non-null marks them all resolved.
     */
    private static Block pool, rods, rodsFallen, welder, streetLamp, mainframe, emitter;
    private static final java.util.List<net.minecraft.world.phys.Vec3> PULSE = new java.util.ArrayList<>();
    private static final java.util.Set<Block> FURNACES = new java.util.HashSet<>();

    /** The pool basins: flood fill groups 4-connected pool blocks, one light per basin:
     *  {cx, y, cz, extent}. */
    private static final java.util.List<double[]> POOLS = new java.util.ArrayList<>();
    /** Fuel rod light positions, nearest first. */
    private static final java.util.List<net.minecraft.world.phys.Vec3> RODS = new java.util.ArrayList<>();
    private static final java.util.List<BlockPos> WELDERS = new java.util.ArrayList<>();
    private static final java.util.List<BlockPos> FURNACE_AT = new java.util.ArrayList<>();
    private static final java.util.List<BlockPos> LAMPS = new java.util.ArrayList<>();

    /** The next effect tick per site. */
    private static final java.util.Map<BlockPos, Long> NEXT = new java.util.HashMap<>();
    private static long lastScan = -1;
    private static BackroomsLevel in;

    private RestFx() {
    }

    public static void init() {
        if (registered) return;
        registered = true;
        PhotonLights.addProvider(net.mcreator.insidethebackrooms.client.UnknownPresence.artificial(
                RestFx::submit));
    }

    private static Block block(final String id) {
        return net.minecraft.core.registries.BuiltInRegistries.BLOCK.getValue(
                net.minecraft.resources.Identifier.fromNamespaceAndPath("insidethebackrooms", id));
    }

    private static void blocks() {
        // Resolved on the first tick inside a matching level, once the block registry is filled.
        if (pool != null) return;
        pool = block("npp_pool_light");
        rods = block("npp_fuel_rods");
        rodsFallen = block("npp_fuel_rod_fallen");
        welder = block("factory_m_welder");
        streetLamp = block("city_street_lamp");
        mainframe = block("ai_mainframe");
        emitter = block("portal_emitter");
        for (final String f : new String[]{"factory_glow"}) FURNACES.add(block(f));
    }

    @SubscribeEvent
    public static void onClientTick(final ClientTickEvent.Post event) {
        final Minecraft mc = Minecraft.getInstance();
        // Leaving in as it was lets submit keep using the last scan if Photon goes away mid-level.
        if (mc.level == null || mc.player == null || !PhotonFx.present()) return;
        final BackroomsLevel here = BackroomsLevel.byDimension(mc.level.dimension());
        if (here != BackroomsLevel.NUCLEAR_POWER_PLANT && here != BackroomsLevel.HORROR_FACTORY
                && here != BackroomsLevel.CITY_THAT_NEVER_SLEEPS
                && here != BackroomsLevel.AI_CENTER
                && here != BackroomsLevel.MEG_REALITY_PORTAL) {
            in = null;
            return;
        }
        blocks();
        final long now = mc.level.getGameTime();
        // A backwards jump, e.g. from a time command, would otherwise block rescans until the old
        // time came back.
        if (here != in || now - lastScan >= SCAN || now < lastScan) { // the last clause: game time went back
            in = here;
            lastScan = now;
            scan(mc.level, mc.player.blockPosition(), here);
        }
        if (here == BackroomsLevel.HORROR_FACTORY) factory(mc, now);
        if (here == BackroomsLevel.CITY_THAT_NEVER_SLEEPS) moths(mc, now);
    }

    private static void scan(final Level level, final BlockPos c, final BackroomsLevel here) {
        POOLS.clear(); RODS.clear();
        WELDERS.clear(); FURNACE_AT.clear(); LAMPS.clear();
        PULSE.clear();
        final java.util.List<BlockPos> poolCells = new java.util.ArrayList<>();
        // the city scans a taller vertical band than the other levels
        final int ry = here == BackroomsLevel.CITY_THAT_NEVER_SLEEPS ? 14 : 8;
        final net.minecraft.core.BlockPos.MutableBlockPos q
            = new net.minecraft.core.BlockPos.MutableBlockPos();
        // 57 x 57 columns by 17 (or 29 in the city) rows: about 55,000 to 94,000 lookups per scan.
        for (int x = -RADIUS; x <= RADIUS; x++)
            for (int z = -RADIUS; z <= RADIUS; z++) {
                for (int y = -ry; y <= ry; y++) {
                    final Block b = level.getBlockState(q.set(c.getX() + x, c.getY() + y, c.getZ() + z)).getBlock();
                    // q is mutable and reused, so stored positions are copied or turned into Vec3
                    // first.
                    if (b == pool) poolCells.add(q.immutable());
                    else if (b == rods || b == rodsFallen) RODS.add(net.minecraft.world.phys.Vec3.atCenterOf(q)
                        .add(0, b == rods ? 0.3 : -0.3, 0));
                    else if (b == welder && level.getBlockState(q).getValue(net.mcreator.insidethebackrooms.block.ItbBigPropBlock.PART) == 0)
                        WELDERS.add(q.immutable()); // one arc source per welder, not one per cell
                    else if (FURNACES.contains(b)) FURNACE_AT.add(q.immutable());
                    else if (b == streetLamp) LAMPS.add(q.immutable());
                    else if (b == emitter) PULSE.add(net.minecraft.world.phys.Vec3.atCenterOf(q));
                }
            }
        // Flood-fill the pool cells into basins: one light each, at the basin's mean
        // position lifted 1.2 blocks, with the larger horizontal span as its extent.
        final java.util.Set<BlockPos> left = new java.util.HashSet<>(poolCells);
        while (!left.isEmpty()) {
            BlockPos s = left.iterator().next();
            // Breadth-first over the remaining cells; removing on discovery keeps each cell in
            // exactly one basin.
            final java.util.ArrayDeque<BlockPos> todo = new java.util.ArrayDeque<>(java.util.List.of(s));
            left.remove(s);
            double sx = 0, sy = 0, sz = 0;
            int n = 0, minX = s.getX(), maxX = s.getX(), minZ = s.getZ(), maxZ = s.getZ();
            while (!todo.isEmpty()) {
                final BlockPos p = todo.poll();
                sx += p.getX() + 0.5; sy += p.getY(); sz += p.getZ() + 0.5; n++;
                minX = Math.min(minX, p.getX()); maxX = Math.max(maxX, p.getX());
                minZ = Math.min(minZ, p.getZ()); maxZ = Math.max(maxZ, p.getZ());
                // Only horizontal neighbours join, so pool blocks stacked vertically form separate
                // basins.
                for (final BlockPos nb : new BlockPos[]{p.east(), p.west(), p.north(), p.south()})
                    if (left.remove(nb)) todo.add(nb);
            }
            // Extent is the wider span in blocks: a basin from x 10 to 13 gives 3 + 1 = 4.
            POOLS.add(new double[]{sx / n, sy / n + 1.2, sz / n,
                Math.max(maxX - minX, maxZ - minZ) + 1});
        }
        // Sorted by distance to the scan center, so the nearest-first limits in submit and moths
        // hold until the next scan.
        RODS.sort((a, b) -> Double.compare(a.distanceToSqr(net.minecraft.world.phys.Vec3.atCenterOf(c)),
            b.distanceToSqr(net.minecraft.world.phys.Vec3.atCenterOf(c))));
        LAMPS.sort((a, b) -> Double.compare(a.distSqr(c), b.distSqr(c)));
        PULSE.sort((a, b) -> Double.compare(a.distanceToSqr(net.minecraft.world.phys.Vec3.atCenterOf(c)),
            b.distanceToSqr(net.minecraft.world.phys.Vec3.atCenterOf(c))));
    }

    /** Submits this level's dynamic lights. */
    private static void submit(final net.mcreator.insidethebackrooms.client.lite.LightSink sink, final float pt) {
        final Minecraft mc = Minecraft.getInstance();
        // in is null outside the five levels, so no lights are sent there.
        if (mc.level == null || in == null || !net.mcreator.insidethebackrooms.client.photon.LampLights.enabled) {
            return;
        }
        final float t = (mc.level.getGameTime() + pt) / 20f;
        // the two nearest emitters pulse: red and slow in the AI center, blue and
        // faster in the MEG portal
        if (in == BackroomsLevel.AI_CENTER || in == BackroomsLevel.MEG_REALITY_PORTAL) {
            final boolean ai = in == BackroomsLevel.AI_CENTER;
            int k = 0;
            for (final net.minecraft.world.phys.Vec3 p : PULSE) {
                // Only the nearest two emitters get lights.
                if (k++ >= 2) break;
                final float w = ai
                    ? 0.35f + 0.65f * (0.5f + 0.5f * Mth.sin(t * 1.26f))
                    : 0.5f + 0.5f * (0.5f + 0.5f * Mth.sin(t * 3.4f + (float) p.x * 0.7f));
                final var l = sink.next()
                                  .at(p.x, p.y, p.z)
                                  .range(ai ? 4.5f : 4.0f)
                                  .sourceRadius(0.3f)
                                  .shadows(true)
                                  .volumetric(0.8f);
                if (ai) l.color(1.0f, 0.16470589f, 0.101960786f); else l.color(0.2901961f, 0.72156864f, 1.0f);
                l.intensity((ai ? 0.55f : 0.5f) * w);
            }
            return;
        }
        if (in != BackroomsLevel.NUCLEAR_POWER_PLANT) return;
        // the pools: blue, each basin breathing slowly with a small faster ripple
        for (final double[] p : POOLS) {
            // Breathes about once per 10 seconds by ±15%, plus a ±6% ripple.
            final float k = 1f + 0.15f * Mth.sin(t * 0.63f)
                + 0.06f * Mth.sin(t * 7.1f + (float) p[0]) * Mth.sin(t * 4.3f);
            final var l = sink.next()
                              .at(p[0], p[1], p[2])
                              .range((float) (p[3] + 9.0))
                              .sourceRadius((float) (p[3] * 0.35))
                              .shadows(true)
                              .volumetric(6f);
            l.color(0.18039216f, 0.5254902f, 1f);
            l.intensity(1.7f * k);
        }
        // the six nearest fuel rods glow green
        int n = 0;
        for (final net.minecraft.world.phys.Vec3 r : RODS) {
            // Only the six nearest rods light; the rest stay dark.
            if (n++ >= 6) break;
            final float k = 0.85f + 0.15f * Mth.sin(t * 2.2f + (float) r.x);
            final var l = sink.next()
                              .at(r.x, r.y, r.z)
                              .range(3.5f)
                              .sourceRadius(0.4f)
                              .shadows(true)
                              .volumetric(2f);
            l.color(0.29803923f, 1f, 0.22745098f);
            l.intensity(0.55f
                * k);
        }
    }

    /* FACTORY: welder arcs and furnace embers near the player. */
    private static void factory(final Minecraft mc, final long now) {
        final Vec3 eye = mc.player.getEyePosition();
        int welds = 0;
        // WELDERS is cleared and refilled by each scan.
        for (final BlockPos w : WELDERS) {
            if (welds >= 3 || w.distToCenterSqr(eye) > 24.0 * 24.0) continue;
            // First arc comes 20 to 79 ticks in, offset by position hash so welders do not fire
            // together.
            final long due = NEXT.computeIfAbsent(w, k -> now + 20 + Math.floorMod(k.hashCode(), 60));
            if (now < due) continue;
            final Vec3 at = Vec3.atCenterOf(w).add(0, 0.25, 0);
            RunFx.arc(mc, at);
            NEXT.put(w, now + 50 + mc.level.getRandom().nextInt(90));
            welds++;
        }
        int fires = 0;
        for (final BlockPos f : FURNACE_AT) {
            if (fires >= 6 || f.distToCenterSqr(eye) > 20.0 * 20.0) continue;
            // Counted before the due check, so the six nearest-in-list furnaces in range hold the
            // slots even while waiting.
            ++fires;
            // Spreads first embers over 0 to 79 ticks by position hash.
            final long due = NEXT.computeIfAbsent(f, k -> now + Math.floorMod(k.hashCode(), 80));
            if (now < due) continue;
            final Vec3 at = Vec3.atCenterOf(f).add(0, 0.7, 0);
            net.mcreator.insidethebackrooms.client.photon.PhotonFx.atPoint(
                net.mcreator.insidethebackrooms.client.photon.PhotonFx.fx("rest/embers", RestFx::embersFx), at.x, at.y, at.z);
            // Matches the emitter's 100-tick duration, so bursts do not overlap.
            NEXT.put(f, now + 100); // 5s between builds
        }
    }

    private static net.mcreator.insidethebackrooms.client.lite.FX embersFx() {
        // glowing sparks rising with some turbulence, additive and lit
        return net.mcreator.insidethebackrooms.client.photon.Fx.build("rest/embers", Fx.emitter("embers")
            .world().duration(100, false).box(0.5, 0.2, 0.5).rate(0.35)
            .life(40, 80).size(0.012, 0.022).drift(0, 0.7, 0)
            .noise(0.08, 1.6f)
            .texture("spark").glow(0xFF6A1A, 3f).color(Fx.argb(255, 0xFFFFFF))
                   .alphaOverLife(1f, 1f, 0.6f, 0f)
            .additive().lit().pure()
            .max(40));
    }

    /* CITY: moths around the nearest street lamps. */
    private static void moths(final Minecraft mc, final long now) {
        int n = 0;
        for (final BlockPos lamp : LAMPS) {
            // Only the first eight lamps in the scan's nearest-first order get moths.
            if (n++ >= 8) break;
            final long due = NEXT.computeIfAbsent(lamp, k -> now + Math.floorMod(k.hashCode(), 60));
            if (now < due) continue;
            final Vec3 at = Vec3.atCenterOf(lamp).add(0, -0.3, 0);
            net.mcreator.insidethebackrooms.client.photon.PhotonFx.atPoint(
                net.mcreator.insidethebackrooms.client.photon.PhotonFx.fx("rest/moths", RestFx::mothsFx), at.x, at.y, at.z);
            // Matches the 200-tick emitter duration.
            NEXT.put(lamp, now + 200); // 10s cadence
        }
    }

    private static net.mcreator.insidethebackrooms.client.lite.FX mothsFx() {
        // a few slow, wandering motes fading in and out, lit by nearby lights
        return net.mcreator.insidethebackrooms.client.photon.Fx.build("rest/moths", Fx.emitter("moths")
            .world().duration(200, false)
            .sphere(0.7).rate(0.04)
            .life(160, 200).size(0.02, 0.035)
            .noise(0.6, 3.0f).color(Fx.argb(255, 0xC8B8A0))
            .alphaOverLife(0f, 1f, 1f, 0f)
            .texture("mote").alphaBlend().litByLights(2.5f).pure()
                   .max(8));
    }

}
