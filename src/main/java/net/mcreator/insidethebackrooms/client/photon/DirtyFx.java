package net.mcreator.insidethebackrooms.client.photon;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.client.lite.FX;
import net.mcreator.insidethebackrooms.client.lite.FogSink;
import net.mcreator.insidethebackrooms.client.lite.FogVolume;
import net.mcreator.insidethebackrooms.client.lite.PhotonLights;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundSource;

/** Photon effects of the Dirty Backrooms.
 *  Pure motion, without lights: smoking dead lamps, water trickling over walls.
 *  CLIENT ONLY (net.minecraft.client.*). */
@EventBusSubscriber(value = Dist.CLIENT)
public final class DirtyFx {

    /** Master switch - flip to false to remove all the dirt at once. */
    public static boolean enabled = true;
    /**
     * Guards init so the fog provider is added only once.
     */
    private static boolean registered;
    /**
     * Set every tick; read by lightK and fog, which are called from outside the tick handler.
     */
    private static boolean here;
    private static net.minecraft.world.level.block.Block dead;
    private static net.minecraft.world.level.block.Block lamp;
    private static net.minecraft.world.level.block.Block twin;
    private static final List<net.minecraft.world.phys.Vec3> DARK = new ArrayList<>();

    /** Dead lamps currently venting smoke. */
    private static final java.util.Map<BlockPos, CameraExecutor> WISPS = new java.util.HashMap<>();
    /** Smouldering lamps in smoky rooms, used for the grey fog. */
    private static final List<BlockPos> SMOKE = new ArrayList<>();
    /** Running wall trickles, by the air block in front of the wall. */
    private static final java.util.Map<BlockPos, CameraExecutor> TRICKLES = new java.util.HashMap<>();

    private static net.minecraft.world.level.block.Block wall;
    private static int tick;

    private DirtyFx() {
    }

    /** Registers the smoke fog provider once. */
    public static void init() {
        if (registered) {
            return;
        }
        registered = true;
        PhotonLights.addFogProvider(DirtyFx::fog);
    }

    /**
     * Registry lookups are cached. Only dead is checked against AIR, an unknown id, so a missing
     * lamp block turns off the whole effect set; wall is checked separately in trickles.
     */
    private static boolean blocks() {
        if (wall == null) {
            wall =
                    net.minecraft.core.registries.BuiltInRegistries.BLOCK.getValue(
                            net.minecraft.resources.Identifier.fromNamespaceAndPath(
                                    "insidethebackrooms", "dirty_wall"));
        }
        if (dead == null) {
            dead =
                    net.minecraft.core.registries.BuiltInRegistries.BLOCK.getValue(
                            net.minecraft.resources.Identifier.fromNamespaceAndPath(
                                    "insidethebackrooms", "dirty_roof_lamp_dead"));
            lamp =
                    net.minecraft.core.registries.BuiltInRegistries.BLOCK.getValue(
                            net.minecraft.resources.Identifier.fromNamespaceAndPath(
                                    "insidethebackrooms", "dirty_roof_lamp"));
            twin =
                    net.minecraft.core.registries.BuiltInRegistries.BLOCK.getValue(
                            net.minecraft.resources.Identifier.fromNamespaceAndPath(
                                    "insidethebackrooms", "dirty_roof_lamp_flicker"));
        }
        return dead != net.minecraft.world.level.block.Blocks.AIR;
    }

    /** Stable position hash: picks which lamps, rooms and walls get effects,
     *  so not every one of them does. */
    private static long hash(BlockPos p) {
        // Multiply by large primes and XOR, then a golden ratio mix; the unsigned shift by 33
        // keeps the result non-negative, so the % tests below always give 0 or more.
        long h = p.getX() * 73856093L ^ p.getY() * 19349663L ^ p.getZ() * 83492791L;
        return (h * 0x9E3779B97F4A7C15L) >>> 33;
    }

    /** Does this lamp smoulder at all (every fourth one) */
    static boolean smoulders(BlockPos p) {
        return hash(p) % 4 == 0;
    }

    /** Is this room smoking - for the grey mist. Decided per 16x16 tile (every third). */
    static boolean smokeRoom(BlockPos p) {
        // Shifting x and z right by 4 maps every block in a 16x16 tile to one key, so a whole tile
        // smokes or not; y is ignored.
        return hash(new BlockPos(p.getX() >> 4, 0, p.getZ() >> 4)) % 3 == 0;
    }

    /** Dimming factor for dirty roof lamps near Smilers standing in the dark.
     *  Uses the distance to the line of sight from the Smiler to the eye (plus one),
     *  but never more than the distance to the Smiler itself. 1.0 if there is none. */
    public static float lightK(String id, BlockPos pos, float partial) {
        Minecraft mc = Minecraft.getInstance();
        if (!here || DARK.isEmpty() || mc.player == null || !id.startsWith("dirty_roof_lamp")) {
            return 1.0F;
        }
        net.minecraft.world.phys.Vec3 b = net.minecraft.world.phys.Vec3.atCenterOf(pos);
        net.minecraft.world.phys.Vec3 eye = mc.player.getEyePosition(partial);
        float k = 1.0F;
        for (net.minecraft.world.phys.Vec3 s : DARK) {
            // Example: a lamp 4 blocks from a Smiler but 1 block off the Smiler-to-eye line gives
            // d = min(4, 2) = 2, below 2.5, so the factor is 0.6.
            double d = Math.min(b.distanceTo(s), segment(b, s, eye) + 1.0);
            if (d < 6.0) {
                // Factors for several Smilers multiply: two at full strength give 0.36.
                k *= 0.6F + 0.4F * (float) Math.max(0.0, (d - 2.5) / 3.5);
            }
        }
        return k;
    }

    /** Distance from a point to a segment. */
    private static double segment(net.minecraft.world.phys.Vec3 p,
            net.minecraft.world.phys.Vec3 a, net.minecraft.world.phys.Vec3 b) {
        net.minecraft.world.phys.Vec3 ab = b.subtract(a);
        double l = ab.lengthSqr();
        // A near-zero segment length would divide by almost zero, so the start point is used
        // instead.
        double u = l < 1.0E-6 ? 0.0
                : Math.max(0.0, Math.min(1.0, p.subtract(a).dot(ab) / l));
        return p.distanceTo(a.add(ab.scale(u)));
    }

    @SubscribeEvent
    public static void onClientTick(final ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // PhotonFx.present() gates everything; without it, all effects are stopped and the lists
        // cleared as if the dimension were left.
        here = enabled && mc.level != null && mc.player != null && PhotonFx.present() && blocks()
                && BackroomsLevel.byDimension(mc.level.dimension()) == BackroomsLevel.DIRTY_BACKROOMS;
        if (!here) {
            DARK.clear();
            stopWisps(null);
            stopTrickles(null);
            SMOKE.clear();
            return;
        }
        if (mc.isPaused()) {
            return;
        }
        // Calling init each tick is cheap after the first call and ensures the fog provider exists
        // in this dimension.
        init();
        // Smilers standing in the dark dim the lamps near them.
        DARK.clear();
        for (net.mcreator.insidethebackrooms.entity.itb.SmilerEntity s : mc.level.getEntitiesOfClass(
                net.mcreator.insidethebackrooms.entity.itb.SmilerEntity.class,
                mc.player.getBoundingBox().inflate(12.0))) {
            // Light levels below 7 count as dark; the list is rebuilt every tick from Smilers
            // within 12 blocks.
            if (mc.level.getMaxLocalRawBrightness(s.blockPosition()) < 7) {
                DARK.add(s.getEyePosition());
            }
        }
        // A full block scan runs every 40 ticks, about every 2 seconds.
        if (++tick % 40 == 0) {
            scan(mc);
        }
        // now and then a dim bulb tick at a smouldering lamp nearby.
        if (tick % 20 == 0 && ItbSounds.has("scare.ballast_die")) {
            for (BlockPos p : WISPS.keySet()) {
                if (mc.level.getRandom().nextInt(40) == 0
                        && p.distToCenterSqr(mc.player.position()) < 100.0) {
                    if (ItbSounds.has("tight.bulb_tick")) {
                        mc.level.playLocalSound(p.getX() + 0.5, p.getY() + 0.5, p.getZ() + 0.5,
                                ItbSounds.get("tight.bulb_tick"), SoundSource.BLOCKS,
                                0.5F, 0.6F, false);
                    }
                }
            }
        }
    }

    private static void scan(Minecraft mc) {
        BlockPos c = mc.player.blockPosition();
        List<BlockPos> want = new ArrayList<>();
        SMOKE.clear();
        // The box spans 37x10x37 blocks; betweenClosed reuses one mutable position, so each kept
        // entry is copied.
        for (BlockPos q : BlockPos.betweenClosed(c.offset(-18, -2, -18), c.offset(18, 7, 18))) {
            if (mc.level.getBlockState(q).getBlock() == dead && smoulders(q)) {
                want.add(q.immutable());
                if (smokeRoom(q)) {
                    SMOKE.add(q.immutable());
                }
            }
        }
        trickles(mc, c);
        want.sort((a, b) -> Double.compare(a.distToCenterSqr(mc.player.position()),
                b.distToCenterSqr(mc.player.position())));
        // Only the six nearest smouldering lamps get a smoke emitter.
        if (want.size() > 6) {
            want = new ArrayList<>(want.subList(0, 6));
        }
        // lamps no longer needed - out, and add the nearest ones
        stopWisps(want);
        for (BlockPos p : want) {
            if (!WISPS.containsKey(p)) {
                // near the top of the lamp, offset to one side.
                CameraExecutor e = PhotonFx.atPoint(
                        PhotonFx.fx("dirty/smoulder", DirtyFx::smoulder),
                        p.getX() + 0.5 + 0.35, p.getY() + 0.96, p.getZ() + 0.5);
                // A null from atPoint is not stored, so the lamp is tried again on the next scan.
                if (e != null) {
                    WISPS.put(p, e);
                }
            }
        }
    }

    /** Water trickles down the wall: dirty wall blocks with a non-air, non-wall block
     *  above and air in front, thinned out by hash; the nearest eight run. */
    private static void trickles(Minecraft mc, BlockPos c) {
        List<Object[]> want = new ArrayList<>();
        if (wall != net.minecraft.world.level.block.Blocks.AIR) {
            for (BlockPos q : BlockPos.betweenClosed(c.offset(-16, -1, -16), c.offset(16, 6, 16))) {
                if (mc.level.getBlockState(q).getBlock() != wall
                        || mc.level.getBlockState(q.above()).isAir()
                        || mc.level.getBlockState(q.above()).getBlock() == wall) {
                    continue;
                }
                for (Direction d : Direction.Plane.HORIZONTAL) {
                    BlockPos front = q.relative(d);
                    // The hash input is pushed 7 blocks outward, which varies which wall faces are
                    // chosen; about one in twenty air fronts is picked.
                    if (mc.level.getBlockState(front).isAir() && hash(front.offset(
                        d.getStepX() * 7, 0, d.getStepZ() * 7)) % 20 == 0) {
                        // A front block reached from several walls is added once per direction;
                        // distance sorting puts the copies next to each other.
                        want.add(new Object[]{front.immutable(), d});
                    }
                }
            }
        }
        want.sort((a, b) -> Double.compare(((BlockPos) a[0]).distToCenterSqr(mc.player.position()),
                ((BlockPos) b[0]).distToCenterSqr(mc.player.position())));
        // keep exactly the trickles that will run, so the kept ones aren't restarted every scan.
        List<BlockPos> keep = new ArrayList<>();
        for (int i = 0; i < Math.min(8, want.size()); i++) {
            keep.add((BlockPos) want.get(i)[0]);
        }
        stopTrickles(keep);
        for (int i = 0; i < Math.min(8, want.size()); i++) {
            BlockPos front = (BlockPos) want.get(i)[0];
            if (!TRICKLES.containsKey(front)) {
                Direction d = (Direction) want.get(i)[1];
                // right against the wall face: the streak does not clip into the block.
                double x = front.getX() + 0.5 - d.getStepX() * 0.49;
                double z = front.getZ() + 0.5 - d.getStepZ() * 0.49;
                // the wall face points along Z -> the streak is broad along X, and vice versa.
                boolean alongX = d.getStepZ() != 0;
                CameraExecutor e = PhotonFx.atPoint(
                        PhotonFx.fx(alongX ? "dirty/trickle_x" : "dirty/trickle_z", () -> trickle(alongX)),
                        x, front.getY() + 0.92, z);
                if (e != null) {
                    TRICKLES.put(front, e);
                }
            }
        }
    }

    private static void stopTrickles(List<BlockPos> keep) {
        // A null keep stops every emitter; stop(false) is called on each entry before it is
        // removed from the map.
        TRICKLES.entrySet().removeIf(e -> {
            if (keep != null && keep.contains(e.getKey())) {
                return false;
            }
            if (e.getValue() != null) {
                e.getValue().stop(false);
            }
            return true;
        });
    }

    private static FX trickle(boolean alongX) {
        // one effect per orientation: the emitter box is flat along the wall.
        String key = alongX ? "dirty/trickle_x" : "dirty/trickle_z";
        // A separate effect per orientation keeps the emitter box only 0.001 thick across the
        // wall.
        return Fx.build(key,
                Fx.emitter("beads").world().prewarm(160).rate(0.18)
                        .life(150, 190).size(0.012, 0.02)
                        .card(0.012, 0.03)
                        .upright()
                        .box(alongX ? 0.4 : 0.001, 0.001, alongX ? 0.001 : 0.4)
                        .drift(0.0, -0.018, 0.0)
                        .noise(0.006, 0.8f)
                        // dark drops: they only show where lights reach them.
                        .color(Fx.argb(255, 0x1A1E20))
                        .alphaOverLife(0.0f, 1.0f, 1.0f, 0.4f, 0.0f)
                        .texture("drop").additive().dim().litByLights(2.6f).max(40));
    }

    private static void stopWisps(List<BlockPos> keep) {
        WISPS.entrySet().removeIf(e -> {
            if (keep != null && keep.contains(e.getKey())) {
                return false;
            }
            if (e.getValue() != null) {
                e.getValue().stop(false);
            }
            return true;
        });
    }

    private static FX smoulder() {
        return Fx.build("dirty/smoulder",
                Fx.emitter("wisp").world().prewarm(60).rate(0.18)
                        .life(60, 110).size(0.05, 0.1)
                        .sizeOverLife(0.5f, 2.6f, 3.6f)
                        .cone(0.02, 20.0)
                        .turn(-90.0, 0.0, 0.0)
                        .speed(0.04, 0.08)
                        .drift(0.012, 0.004, 0.006)
                        .noise(0.04, 0.9f)
                        .color(Fx.argb(255, 0x6A6660))
                        .alphaOverLife(0.0f, 0.28f, 0.12f, 0.0f)
                        .texture("puff").alphaBlend().soft(0.35)
                        .lit()
                        .pure()
                        .max(40));
    }

    /** Low grey smoke fog in smoky rooms, at most three volumes. */
    private static void fog(final FogSink sink, final float partialTick) {
        if (!here || SMOKE.isEmpty()) {
            return;
        }
        int n = 0;
        for (BlockPos p : SMOKE) {
            // Only the first three smoky lamps in scan order are used, not the nearest, since
            // SMOKE is not sorted.
            if (n++ >= 3) {
                break;
            }
            // Each volume is 14x1.6x14, sitting low just above the lamp's block base.
            FogVolume v = sink.next().at(p.getX() + 0.5, p.getY() + 0.3, p.getZ() + 0.5)
                    .size(14.0f, 1.6f, 14.0f)
                    .density(0.5f).absorption(1.0f).edgeFalloff(0.35f)
                    .noise(0.5f, 3.0f);
            // dark grey, no emission.
            v.color(0.08f, 0.075f, 0.07f);
            v.emission(0.0f, 0.0f, 0.0f);
        }
    }
}
