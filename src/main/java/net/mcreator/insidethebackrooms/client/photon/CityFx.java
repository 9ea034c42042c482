package net.mcreator.insidethebackrooms.client.photon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.mcreator.insidethebackrooms.backrooms.CityLamps;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.client.StreetLightModel;
import net.mcreator.insidethebackrooms.client.UnknownPresence;
import net.mcreator.insidethebackrooms.client.lite.DynamicLight;
import net.mcreator.insidethebackrooms.client.lite.FX;
import net.mcreator.insidethebackrooms.client.lite.LightSink;
import net.mcreator.insidethebackrooms.client.lite.PhotonLights;
import net.mcreator.insidethebackrooms.entity.itb.WatchEntity;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec3;

/**
 * City street effects, driven from {@link CityLamps}: cycling streetlight brightness, colour and
 * lens, moths around lit lamps, an outdoor ground mist, puddles on the road and lit-window lights.
 *
 * <p>Leaving the city (or losing the world) tears it all down at once.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class CityFx {

    public static boolean enabled = true; // kill switch
    /** Offset of the lamp head from the post base: forward along the facing, and up. */
    static final double HEAD_FORWARD = 2.5;
    static final double HEAD_UP = 7.25;

    private static final int SCAN = 40, SCAN_R = 40;
    private static boolean here;
    private static long lastScan = -40;
    private static Block streetlight;
    private static final List<BlockPos> LIGHTS = new ArrayList<>();
    private static final Map<BlockPos, Long> NEXT_MOTHS = new HashMap<>();
    /** The lens each lamp's section was last marked dirty for. */
    private static final Map<BlockPos, Integer> ASKED = new HashMap<>();

    /** The whole street: a static ground mist blanket — outdoors only, gone indoors. */
    private static CameraExecutor mist;
    private static int indoors;

    /** Active puddle effects by block. */
    private static final Map<BlockPos, CameraExecutor> PUDDLES = new HashMap<>();
    private static final int PUDDLE_R = 30, PUDDLE_MAX = 40;
    private static boolean puddlesOn = true;
    private static final Set<Integer> HUNTING = new HashSet<>(); // watches currently hunting
    private static long stutterUntil; // lamps near a newly hunting watch flicker until then
    private static Vec3 stutterAt;
    private static Block gutter, road, crosswalk;
    private static final List<BlockPos> WINDOWS = new ArrayList<>();
    private static final List<Direction> WINDOW_OUT = new ArrayList<>();

    // Lit windows get one downward-tilted spot light each, nearest first. Brightness is the
    // constant windowK, tunable through test("window <k>").
    private static final int WINDOW_LIGHTS = 8;
    public static float windowK = 5f;
    /** Lit window blocks, resolved on the first scan. */
    private static Set<Block> windows;

    private static boolean registered;
    /** Clock for the puddle reflection sweep, advanced by one each tick. */
    private static float time;

    private CityFx() {
    }

    private static long hash(BlockPos p, long salt) {
        return CityLamps.hash(p, salt);
    }

    /** Whether this lamp runs the on/off cycle — see {@link CityLamps#cycling}. */
    public static boolean cycling(BlockPos p) {
        return CityLamps.cycling(p);
    }

    /**
     * The whole cycle at the given time, as {k, boost, phase} — phase 0=off 1=warm 2=on.
     */
    static float[] cycle(BlockPos p, double t) {
        return CityLamps.cycle(p, t);
    }

    /** Brightness multiplier for a streetlight's light; anything else gets 1. */
    public static float lightK(String id, BlockPos pos, float partial) {
        Minecraft mc = Minecraft.getInstance();
        if (!here || mc.level == null || !id.equals("city_streetlight")) return 1.0F;
        double t = mc.level.getGameTime() + partial;
        float k = cycling(pos) ? CityLamps.cycle(pos, t)[0] : 1.0F;
        // While a hunt stutter runs, lamps within 40 blocks of it flicker by a per-tick hash.
        if (stutterAt != null && t < stutterUntil
                && Vec3.atCenterOf(pos).distanceToSqr(stutterAt) < 40 * 40) {
            // Because the hash is salted by the whole tick, each lamp draws a new r from 0 to 999
            // every tick: 40% of ticks drop it to 0.1, 30% to 0.5, and the rest leave it whole.
            float r = Math.floorMod(hash(pos, (long) t), 1000) / 1000f;
            k *= r < 0.4f ? 0.1f : (r < 0.7f ? 0.5f : 1.0f);
        }
        return k;
    }

    /** Blends a cycling streetlight's colour toward pink by the cycle's boost. */
    public static int rgb(BlockPos pos, String id, int rgb) {
        Minecraft mc = Minecraft.getInstance();
        if (!here || mc.level == null || !id.equals("city_streetlight") || !cycling(pos)) return rgb;
        float pink = CityLamps.cycle(pos, mc.level.getGameTime())[1];
        if (pink <= 0f) return rgb;
        int r = (rgb >> 16) & 0xFF, g = (rgb >> 8) & 0xFF, b = rgb & 0xFF;
        // Each channel is lerped toward 255,90,106 by pink; with pink = 0.5 a red of 200 becomes
        // round(200 + 55 * 0.5) = 228.
        r = Math.round(r + (255 - r) * pink);
        g = Math.round(g + (90 - g) * pink);
        b = Math.round(b + (106 - b) * pink);
        return (r << 16) | (g << 8) | b;
    }

    /** The lens the lamp model should show: 0=off 1=warm 2=on. */
    public static int lens(BlockPos pos) {
        Minecraft mc = Minecraft.getInstance();
        if (!enabled || mc.level == null || !cycling(pos)) return 2;
        float[] c = CityLamps.cycle(pos, mc.level.getGameTime());
        // Warm phase shows the warm lens only while the pink boost is above 0.25 or brightness is
        // below half; past that it already shows the full "on" lens.
        return c[2] == 0 ? 0 : (c[2] == 1 && (c[1] > 0.25f || c[0] < 0.5f) ? 1 : 2);
    }

    /** Where the bulb's light actually comes from: the tip of the arm. */
    static Vec3 head(BlockPos base, BlockState st) {
        Direction f = st.hasProperty(BlockStateProperties.HORIZONTAL_FACING)
                ? st.getValue(BlockStateProperties.HORIZONTAL_FACING) : Direction.NORTH;
        return Vec3.atBottomCenterOf(base)
                .add(f.getStepX() * HEAD_FORWARD, HEAD_UP, f.getStepZ() * HEAD_FORWARD);
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        here = enabled && mc.level != null && mc.player != null
                && BackroomsLevel.byDimension(mc.level.dimension()) == BackroomsLevel.CITY_THAT_NEVER_SLEEPS
                && PhotonFx.present();
        // Leaving the city drops every list, effect and stutter at once, so nothing lingers or
        // gets reused on return.
        if (!here) {
            LIGHTS.clear();
            NEXT_MOTHS.clear();
            ASKED.clear();
            StreetLightModel.forget();
            if (mist != null) mist.stop(true);
            mist = null;
            WINDOWS.clear();
            WINDOW_OUT.clear();
            stopPuddles();
            HUNTING.clear();
            stutterAt = null;
            stutterUntil = 0;

            lastScan = -SCAN;
            return;
        }
        // While paused nothing advances: no scan, no moth timers, and the reflection clock stops
        // too.
        if (mc.isPaused()) return;
        long now = mc.level.getGameTime();

        // Rescans every SCAN (40) ticks; the now < lastScan test also forces one when game time
        // jumps backwards, and lastScan = -SCAN makes the first tick after arrival scan at once.
        if (now - lastScan >= SCAN || now < lastScan) {
            lastScan = now;
            scan(mc);
        }
        // When a lamp's lens differs from what is meshed, mark its section dirty once.
        for (BlockPos p : LIGHTS) {
            if (!cycling(p)) continue;
            int l = lens(p);
            Integer m = StreetLightModel.meshed(p);
            // ASKED keeps one dirty request per lamp and wanted lens, so a section isn't
            // re-dirtied every tick while the mesh catches up; a lamp never meshed (null) is left
            // alone.
            if (m != null && m == l) {
                ASKED.remove(p);
            } else if (m != null && !Integer.valueOf(l).equals(ASKED.get(p))) {
                ASKED.put(p, l);
                // Block coordinates shifted right by 4 give the 16-block section index; the
                // arithmetic shift also holds for negative coordinates, e.g. x = -1 gives section
                // -1.
                int lx = p.getX() >> 4, ly = p.getY() >> 4, lz = p.getZ() >> 4;
                mc.levelExtractor.setSectionDirty(lx, ly, lz);
            }
        }
        mist(mc);
        moths(mc, now);

        // A watch that starts hunting makes the lamps around it stutter for 40 ticks.
        Set<Integer> hunting = new HashSet<>();
        for (WatchEntity w : mc.level.getEntitiesOfClass(WatchEntity.class, mc.player.getBoundingBox().inflate(64))) {
            if (!w.isAlive() || w.itbSpecial(1f) < 1f) continue;
            hunting.add(w.getId());
            if (!HUNTING.contains(w.getId())) {
                stutterAt = w.position();
                stutterUntil = now + 40;
            }
        }
        // HUNTING is swapped for this tick's set, so a watch that stops and later resumes hunting
        // triggers a new stutter.
        HUNTING.clear();
        HUNTING.addAll(hunting);
        time += 1.0f;
        PuddleFx.road().setUniformValue("Reflect", 0.95f, 0.3f, 0.0f, time);
    }

    public static void init() {
        if (registered) return;
        registered = true;
        // The lit-window lights are submitted as artificial lights.
        PhotonLights.addProvider(UnknownPresence.artificial(CityFx::submit));
    }

    private static void stopPuddles() {
        PUDDLES.values().forEach(e -> e.stop(true));
        PUDDLES.clear();
    }

    /** Whether a street block is wet, and the puddle's size (1 small ... 3 big) — or 0. */
    private static int puddle(BlockPos p, Block b) {
        long h = hash(p, 101);
        int r = Math.floorMod(h, 1000);
        // Gutters are wet for r below 340 (34%), and one in three of those is size 2 rather than
        // 1; road and crosswalk are wet only for r below 40 (4%), at size 2 or 3.
        if (b == gutter) return r < 340 ? 1 + (r % 3 == 0 ? 1 : 0) : 0;
        if (b != road && b != crosswalk) return 0;
        return r < 40 ? 2 + (r % 2) : 0;
    }

    private static void puddles(Minecraft mc, List<Object[]> wet) {
        Set<BlockPos> keep = new HashSet<>();
        for (Object[] w : wet) {
            // The wet list is sorted nearest first before this call, so the PUDDLE_MAX (40) cap
            // keeps the closest puddles.
            if (keep.size() >= PUDDLE_MAX) break;
            keep.add((BlockPos) w[0]);
        }
        // Drop puddles that left the nearest set or whose effect has ended.
        PUDDLES.entrySet().removeIf(e -> {
            boolean gone = !keep.contains(e.getKey()) || !e.getValue().valid();
            if (gone) e.getValue().stop(true);
            return gone;
        });
        for (Object[] w : wet) {
            BlockPos p = (BlockPos) w[0];
            // Gutter puddles hug the curb; road puddles get a hashed jitter around the centre.
            if (!keep.contains(p) || PUDDLES.containsKey(p)) continue;
            int size = (int) w[1];
            Direction kerb = (Direction) w[2]; // non-null for gutters — a puddle hugs the curb
            long h = hash(p, 202);
            double off = kerb != null ? 0.22 : 0.0;
            // Road jitter takes the low and next hash bytes, each mapped to -0.2 .. +0.2 of a
            // block on its axis; gutters move instead 0.22 toward their facing.
            double jx = kerb != null ? kerb.getStepX() * off : (((h) & 0xFF) / 255.0 - 0.5) * 0.4;
            double jz = kerb != null ? kerb.getStepZ() * off : (((h >>> 8) & 0xFF) / 255.0 - 0.5) * 0.4;
            Vec3 at = Vec3.atBottomCenterOf(p).add(jx, 0.8185, jz); // just above the street surface
            CameraExecutor e = PhotonFx.atPoint(
                    PhotonFx.fx("city/puddle_" + size, () -> puddleFx(size)), at.x, at.y, at.z);
            // A null executor is not stored, so that position is tried again on the next scan.
            if (e != null) PUDDLES.put(p, e);
        }
    }

    private static FX puddleFx(int size) {
        // Card width per size: 1 gives 0.75, 2 gives 1.5, anything else 2.6 blocks.
        double w = size == 1 ? 0.75 : size == 2 ? 1.5 : 2.6;
        return Fx.build("city/puddle_" + size, Fx.emitter("puddle").still(1).card(w, w).flat()
                .material(PuddleFx.road()).alphaBlend().color(Fx.argb(255, 0xFFFFFF)).dim().cull(false)
                .depthTest(true).noGpu().max(2));
    }

    private static void submit(LightSink sink, float partialTick) {
        if (!here || !LampLights.enabled) {
            return;
        }
        
        // WINDOWS and WINDOW_OUT are filled together in scan, so index i pairs a window with its
        // outward direction; at most WINDOW_LIGHTS are lit.
        for (int i = 0; i < WINDOWS.size() && i < WINDOW_LIGHTS; i++) {
            BlockPos w = WINDOWS.get(i);
            Direction out = WINDOW_OUT.get(i);
            // The light sits 0.62 out from the block centre, just past the outer face, and 0.25
            // up, pointing outward and tilted down.
            Vec3 at = Vec3.atCenterOf(w).add(out.getStepX() * 0.62, 0.25, out.getStepZ() * 0.62);
            DynamicLight l = sink.next().at(at.x, at.y, at.z).spot(40f, 80f)
                    .direction(out.getStepX(), -0.45f, out.getStepZ()).range(6f).sourceRadius(0.45f)
                    .shadows(false).volumetric(0);
            // Warm window light, 255,200,132.
            l.color(255 / 255f, 200 / 255f, 132 / 255f);
            l.intensity(windowK);
        }
    }

    private static boolean outside(Minecraft mc, BlockPos q) {
        return mc.level.getBrightness(LightLayer.SKY, q)
                >= 14; // even an inset storefront "outside" keeps full sky
    }

    private static Block block(String id) {
        return BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", id));
    }

    private static void scan(Minecraft mc) {
        // Blocks are looked up from the registry once, on the first scan, and kept for later
        // scans.
        if (streetlight == null) {
            streetlight = block("city_streetlight");
            gutter = block("city_road_gutter");
            road = block("city_road");
            crosswalk = block("city_road_crosswalk");
            windows = new HashSet<>();
            for (String c : new String[]{"blue", "grey", "white", "yellow"}) {
                windows.add(block("suburb_window_" + c + "_lit"));
                for (String k : new String[]{"tall", "short"}) windows.add(block("city_window_" + k + "_" + c + "_lit"));
            }
        }
        LIGHTS.clear();
        WINDOWS.clear();
        WINDOW_OUT.clear();
        List<Object[]> wet = new ArrayList<>();
        List<BlockPos> lit = new ArrayList<>();
        BlockPos c = mc.player.blockPosition();

        // Scans a box 81 by 17 by 81 around the player; windows are taken only within 22 blocks
        // and puddles within 30, though lamps are taken across the whole box.
        for (BlockPos p : BlockPos.betweenClosed(c.offset(-SCAN_R, -6, -SCAN_R), c.offset(SCAN_R, 10, SCAN_R))) {
            BlockState st = mc.level.getBlockState(p);
            Block b = st.getBlock();
            if (b == streetlight) {
                LIGHTS.add(p.immutable());
            } else if (windows.contains(b) && p.distSqr(c) < 22 * 22) {
                lit.add(p.immutable());
            } else if ((b == gutter || b == road || b == crosswalk) && p.distSqr(c) < PUDDLE_R * PUDDLE_R) {
                int size = puddle(p, b);
                if (size > 0) wet.add(new Object[]{p.immutable(), size,
                        b == gutter && st.hasProperty(BlockStateProperties.HORIZONTAL_FACING)
                                ? st.getValue(BlockStateProperties.HORIZONTAL_FACING) : null});
            }
        }
        LIGHTS.sort((a, b) -> Double.compare(a.distSqr(c), b.distSqr(c)));
        // Pending lens requests for lamps no longer in range are dropped.
        ASKED.keySet().retainAll(LIGHTS);
        // Nearest puddles first, so the cap keeps the ones around the player.
        wet.sort((a, b) -> Double.compare(((BlockPos) a[0]).distSqr(c), ((BlockPos) b[0]).distSqr(c)));
        if (puddlesOn) puddles(mc, wet);
        lit.sort((a, b) -> Double.compare(a.distSqr(c), b.distSqr(c)));
        for (BlockPos w : lit) {
            if (WINDOWS.size() >= WINDOW_LIGHTS) break;
            for (Direction d : Direction.Plane.HORIZONTAL) {
                BlockPos o = w.relative(d);
                // A window counts as lit outward only toward an air block with sky light at 14 or
                // more within three steps on that side; its first such side is used.
                if (mc.level.getBlockState(o).isAir() && (outside(mc, o) || outside(mc, o.relative(d))
                        || outside(mc, o.relative(d, 2)))) {
                    WINDOWS.add(w);
                    WINDOW_OUT.add(d);
                    break;
                }
            }
        }
    }

    // ---------------------------------------------------------------- static street mist

    /** 10 ticks indoors in a row end it; any tick outdoors brings it back. */
    private static void mist(Minecraft mc) {
        // Counts indoor ticks in a row; one outdoor tick resets the count to 0.
        indoors = indoors(mc) ? indoors + 1 : 0;
        if (mist != null && (!mist.valid() || indoors >= 10)) {
            mist.stop(true);
            mist = null;
        }
        // The mist starts again only on a tick judged outdoors, so after it ends indoors it does
        // not come back until the camera is outside.
        if (mist == null && indoors == 0) {
            FX fx = PhotonFx.fx("city/mist", CityFx::mistFx);
            if (fx != null) {
                // The mist blanket is held at a fixed height of 65.35 rather than following the
                // camera up and down.
                mist = new CameraExecutor(fx, mc.level, true).height(() -> 65.35);
                mist.start();
            }
        }
    }

    /** Under a roof AND behind walls on at least three sides (within 6 blocks) the blanket
     *  has no business. */
    static boolean indoors(Minecraft mc) {
        BlockPos cam = BlockPos.containing(mc.gameRenderer.mainCamera().position());
        boolean roof = false;
        // The roof check stops at the first block within 10 above the camera that blocks motion;
        // leaves don't count as roof.
        for (int dy = 1; dy <= 10 && !roof; dy++) {
            BlockState st = mc.level.getBlockState(cam.above(dy));
            roof = st.blocksMotion() && !st.is(BlockTags.LEAVES);
        }
        if (!roof) return false;
        int walls = 0;
        for (Direction d : Direction.Plane.HORIZONTAL) {
            // Each side counts at most once: the first full-collision block within 6 steps is a
            // wall.
            for (int i = 1; i <= 6; i++) {
                BlockPos q = cam.relative(d, i);
                if (mc.level.getBlockState(q).isCollisionShapeFullBlock(mc.level, q)) {
                    walls++;
                    break;
                }
            }
        }
        return walls >= 3;
    }

    private static FX mistFx() {
        return Fx.build("city/mist", Fx.emitter("city_mist").world().prewarm(300).box(44, 1.4, 44).rate(0.45)
                .life(400, 700).size(2.5, 4.5).sizeOverLife(0.8f, 1.0f, 1.3f).color(Fx.argb(26, 0x8A90A0))
                .alphaOverLife(0f, 1f, 1f, 0f).noise(0.05, 0.15f).drift(0.12, 0, 0.05).texture("haze_card")
                .alphaBlend().soft(1.5).litByLights(1.6f).dim().pure().max(360));
    }

    private static void moths(Minecraft mc, long now) {
        int n = 0;
        for (BlockPos lamp : LIGHTS) {
            // Moths go to at most 8 lamps, the nearest that are bright enough, since LIGHTS is
            // sorted by distance.
            if (n >= 8) {
                break;
            }
            // A cycling lamp only gets moths while it is bright enough.
            if (cycling(lamp) && CityLamps.cycle(lamp, now)[0] < 0.6f) {
                continue;
            }
            n++;
            // The first due time is spread by up to 59 ticks per lamp, from its hash code, so
            // nearby lamps don't all swarm on the same tick.
            long due = NEXT_MOTHS.computeIfAbsent(lamp, k -> now + Math.floorMod(k.hashCode(), 60));
            if (now < due) {
                continue;
            }
            // The light comes from the arm's tip, so the swarm gathers just below it.
            Vec3 at = head(lamp, mc.level.getBlockState(lamp)).add(0, -0.35, 0);
            PhotonFx.atPoint(PhotonFx.fx("city/moths", CityFx::mothsFx), at.x, at.y, at.z);
            // A swarm runs 200 ticks and the next is due 200 ticks later, so each lamp has one
            // swarm at a time.
            NEXT_MOTHS.put(lamp, now + 200);
        }
    }

    private static FX mothsFx() {
        return Fx.build("city/moths", Fx.emitter("moths").world().duration(200, false).sphere(0.6)
                .rate(0.05)
                .life(160, 200).size(0.02, 0.035).noise(0.6, 3.0f).color(Fx.argb(255, 0xD8C8B0))
                .alphaOverLife(0f, 1f, 1f, 0f).texture("mote").alphaBlend().litByLights(2.5f)
                .pure().max(10));
    }

    // ---------------------------------------------------------------- tuning

    /** Tuning: on|off, cycling <share>, window <k>, lamp <5 values>|off, phase off|warm|on,
     *  puddles on|off, puddle <silt> <wet>. All but window and lamp force a rescan and rebuild. */
    public static void test(String what) {
        if (what.equals("on") || what.equals("off")) enabled = what.equals("on");
        else if (what.startsWith("cycling ")) CityLamps.cyclingShare = Float.parseFloat(what.substring(8).trim());
        else if (what.startsWith("window ")) {
            windowK = Float.parseFloat(what.substring(7).trim());
            return;
        } else if (what.startsWith("lamp ")) {
            String[] a = what.substring(5).trim().split(" +");
            LampLights.cityLampTune = a[0].equals("off") ? null
                    : new float[]{Float.parseFloat(a[0]), Float.parseFloat(a[1]), Float.parseFloat(a[2]),
                    Float.parseFloat(a[3]), Float.parseFloat(a[4])};
            return;
        } else if (what.startsWith("phase ")) { // off | warm | on — force the cycle's phase
            String p = what.substring(6).trim();
            // An unknown phase word sets -1.
            CityLamps.forcePhase = p.equals("off") ? 0 : p.equals("warm") ? 1 : p.equals("on") ? 2 : -1;
        } else if (what.startsWith("puddles ")) {
            // Any "puddles" argument other than one ending in "on" turns puddles off and stops
            // those showing.
            puddlesOn = what.endsWith("on");
            if (!puddlesOn) stopPuddles();
        } else if (what.startsWith("puddle ")) { // <silt> <wet>
            String[] a = what.substring(7).trim().split(" +");
            float silt = Float.parseFloat(a[0]), wet = Float.parseFloat(a[1]);
            PuddleFx.road().setUniformValue("Silt", silt, silt, silt * 1.06f, 0.9f);
            PuddleFx.road().setUniformValue("Wet", 0.020f, 0.021f, 0.024f, wet);
        }
        // Every branch that doesn't return forces a rescan on the next tick and marks all sections
        // changed.
        lastScan = -SCAN;
        var mc = Minecraft.getInstance();
        if (mc.level != null) mc.levelExtractor.allChanged();
    }

    /** For reading from tests: the live answer instead of a screenshot. */
    public static String state() {
        Minecraft mc = Minecraft.getInstance();
        int cyc = 0, dark = 0;
        for (BlockPos p : LIGHTS) if (cycling(p)) {
            cyc++;
            if (lens(p) == 0) dark++;
        }
        return "city " + (here ? "here" : "away") + ", lights " + LIGHTS.size() + ", cycling " + cyc
                + " (" + dark + " dark)" + (mc.level != null ? " t=" + mc.level.getGameTime() : "");
    }
}
