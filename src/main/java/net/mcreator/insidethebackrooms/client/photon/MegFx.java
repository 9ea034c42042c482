/*
 * Runs client-side effects for the MEG levels while the player is in one of them and PhotonFx is
 * present, with `here` as the shared gate that lightK, alarmed and the light provider all check.
 * Each unpaused tick advances the alarm beacon swap and the cough timer. Every 20th tick it
 * rescans a box around the player for generators and antennas and sorts them nearest-first. Smoke
 * plumes are then kept on the nearest generators, and the light provider that init registers reads
 * the sorted mast list each frame to place blinking red lights.
 */
package net.mcreator.insidethebackrooms.client.photon;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.mcreator.insidethebackrooms.backrooms.City;
import net.mcreator.insidethebackrooms.backrooms.MegBasePower;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.block.ItbBigPropBlock;
import net.mcreator.insidethebackrooms.client.ClientState;
import net.mcreator.insidethebackrooms.client.UnknownPresence;
import net.mcreator.insidethebackrooms.client.lite.BlockEffectExecutor;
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
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;
import org.joml.Vector3f;

@EventBusSubscriber(Dist.CLIENT)
public final class MegFx {

    /**
     * When false, the next client tick sets `here` to false and clears the scans, plumes and
     * beacon records.
     */
    public static boolean enabled = true;

    private static final Set<BackroomsLevel> LEVELS = Set.of(BackroomsLevel.MEG_OUTPOST, BackroomsLevel.MEG_HUB_BASE, BackroomsLevel.MEG_BASE);
    /**
     * RADIUS is the horizontal half-width of the scan box, which reaches only 8 blocks up and
     * down.
     */
    private static final int RADIUS = 32, MAX_PLUMES = 3, MAX_BEACONS = 4;

    //emitter points in model pixels (x, y, z)
    public static double[] EXHAUST = { 27, 30.2, 8 }, BEACON = { 8, 46.2, 8 };

    /**
     * Cough period in ticks; 6000 ticks is 300 s at 20 ticks per second, and coughAge keys on game
     * time modulo this period.
     */
    private static final int COUGH = 6000;

    /**
     * Rebuilt on every 20th tick and sorted nearest-first; submit reads MASTS in that order.
     */
    private static final List<BlockPos> GENS = new ArrayList<>(), MASTS = new ArrayList<>();
    /**
     * Keyed by the generator's origin position; keepPlumes adds and removes entries.
     */
    private static final Map<BlockPos, BlockEffectExecutor> PLUMES = new HashMap<>();
    /**
     * Resolved once from the registry on the first scan; if a lookup yields null, no scanned block
     * can match it.
     */
    private static Block generator, antenna;
    private static boolean registered, here;
    /**
     * Game time of the last forced cough, or Long.MIN_VALUE when none has been forced.
     */
    private static long testCough = Long.MIN_VALUE;

    private static int tick;
    private static long alarmUntil = Long.MIN_VALUE;

    //alarm: beacons swap in and every base light takes the pulse
    public static void alarm(int ticks) {
        Minecraft mc = Minecraft.getInstance();
        // The end time is absolute game time, so alarm(200) at time 1000 keeps alarmed() true
        // until 1200; the call is ignored while there is no level.
        if (mc.level != null) alarmUntil = mc.level.getGameTime() + ticks;
    }
    /**
     * True only inside MEG_BASE while `here` holds, even if alarm() was called elsewhere.
     */
    public static boolean alarmed() {
        Minecraft mc = Minecraft.getInstance();
        return here && mc.level != null
                && BackroomsLevel.byDimension(mc.level.dimension()) == BackroomsLevel.MEG_BASE
                && mc.level.getGameTime() < alarmUntil;
    }
    public static int alarmRgb(int rgb) {
        return alarmed() ? 0xFF1A0C : rgb; //every surface washed red while the alert runs
    }

    //red beacons during the alarm: lit lamps in the base area are swapped client-side for their unlit twin,
    //and put back once the alarm ends
    private static final Map<BlockPos, BlockState> BEACONS = new HashMap<>();
    public static boolean beacon(BlockPos p) { return !BEACONS.isEmpty() && BEACONS.containsKey(p); }
    /**
     * On the alarm's rising edge this scans a fixed box above City.BASE_ORIGIN (x 0..44, y 9..16,
     * z 0..40), records each lit lamp's state and places its unlit twin. On the falling edge it
     * puts the recorded states back.
     */
    private static void beacons(Minecraft mc) {
        boolean on = alarmed();
        if (on && BEACONS.isEmpty()) {
            BlockPos o = City.BASE_ORIGIN;
            for (BlockPos q : BlockPos.betweenClosed(o.offset(0, 9, 0), o.offset(44, 16, 40))) {
                BlockState st = mc.level.getBlockState(q);
                Block twin = MegBasePower.twinOf(st);
                //lamps that are already off are left alone
                if (twin == null || (st.hasProperty(BlockStateProperties.LIT) && !st.getValue(BlockStateProperties.LIT))) continue;
                // betweenClosed reuses one mutable position, so the key must be copied before it
                // is stored.
                BEACONS.put(q.immutable(), st);
                mc.level.setBlock(q, twin.defaultBlockState().setValue(BlockStateProperties.LIT, false), 18);
            }
        } else if (!on && !BEACONS.isEmpty()) {
            // A recorded spot is restored only if it still holds a block with a twin, so a block
            // replaced during the alarm is left as it is.
            for (Map.Entry<BlockPos, BlockState> e : BEACONS.entrySet())
                if (MegBasePower.twinOf(mc.level.getBlockState(e.getKey())) != null)
                    mc.level.setBlock(e.getKey(), e.getValue(), 18);
            // Clearing lets the next alarm rescan from scratch.
            BEACONS.clear();
        }
    }

    //the cough: one hit every 300 s (or on demand via coughNow), then reeling lights. A hit may black
    //the base out for a few seconds, at most once per visit. The blackout never reaches the outpost.
    private static long coughHeard = Long.MIN_VALUE, blackStart = Long.MIN_VALUE, blackEnd;
    /**
     * Reset whenever the level object changes; see cough.
     */
    private static boolean blackedThisVisit;
    private static Object visit;
    private static final Random RND = new Random();

    private MegFx() {
    }

    /**
     * Adds submit as a light provider exactly once; without this call, no mast lights appear.
     */
    public static void init() {
        if (registered) return;
        registered = true;
        PhotonLights.addProvider(UnknownPresence.artificial(MegFx::submit));
    }

    public static void coughNow() {
        Minecraft mc = Minecraft.getInstance();
        if (mc.level != null) testCough = mc.level.getGameTime();
    }

    /**
     * A forced cough takes precedence for its first 60 ticks; otherwise the age is game time
     * modulo COUGH. For example, t=12030 gives 30+partial (active), while t=12070 gives 70 and so
     * returns -1.
     */
    private static float coughAge(float partial) { //>=0 while a hit is active
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null) return -1;
        long t = mc.level.getGameTime();
        float a = (testCough != Long.MIN_VALUE && t - testCough < 60)
                ? (t - testCough) + partial : Math.floorMod(t, COUGH) + partial;
        return a < 60 ? a : -1;
    }

    //brightness multiplier for a MEG light: alarm pulse, blackout and the cough's dip and recovery
    public static float lightK(String id, float partial) {
        // Floodlights and any call outside a MEG level always get full brightness.
        if (!here || id.equals("meg_floodlight")) return 1f;
        if (alarmed()) { //sharp red pulse, phase-shifted per light
            Minecraft mc = Minecraft.getInstance();
            float t = (mc.level.getGameTime() + partial) / 20f;
            // The pulse repeats 1.4 times per second, and the low 8 bits of the id's hash shift
            // each light's phase by 0..1 cycle.
            float ph = t * 1.4f + (id.hashCode() & 255) / 255f;
            float c = Mth.cos(ph * (float) Math.PI * 2f);
            // Raising the positive half of the cosine to the sixth power makes a short spike, so
            // the value moves between 0.12 and 1.07.
            return 0.12f + 0.95f * (float) Math.pow(Math.max(0f, c), 6f);
        }
        if (blackStart != Long.MIN_VALUE) {
            Minecraft mc = Minecraft.getInstance();
            float now = mc.level == null ? 0 : mc.level.getGameTime() + partial;
            if (now >= blackStart && now < blackEnd) return 0.02f; //fully out: near-black
            float after = now - blackEnd;
            // h ranges over 0..7. With h=3, a light stays near-black until 3 ticks after the
            // outage, overshoots to 1.3 until 4.5, drops to 0.2 until 5.5, and is then back at 1.
            if (after >= 0 && after < 10f) { //recovery: per-light stagger and flicker so it feels electrical
                int h = id.hashCode() & 7;
                return after < h ? 0.02f
                     : after < h + 1.5f ? 1.3f
                     : after < h + 2.5f ? 0.2f : 1f; //flicker
            }
        }
        // Cough curve: it dips to 0.25 at tick 6, recovers to 0.95 at tick 14, sags to 0.45 at
        // tick 20, and ramps back to 1 by tick 60. At a=10, for instance, lerp(0.5, 0.25, 0.95)
        // gives 0.6.
        float a = coughAge(partial);
        if (a < 0) return 1f;
        if (a < 6) return Mth.lerp(a / 6f, 1f, 0.25f);
        if (a < 14) return Mth.lerp((a - 6f) / 8f, 0.25f, 0.95f);
        if (a < 20) return Mth.lerp((a - 14f) / 6f, 0.95f, 0.45f);
        return Mth.lerp(Mth.clamp((a - 20f) / 40f, 0f, 1f), 0.45f, 1f);
    }

    private static void cough(Minecraft mc, BackroomsLevel lv) {
        // A new level object counts as a new visit, so the blackout allowance and any pending
        // blackout are reset.
        if (visit != mc.level) {
            visit = mc.level;
            blackedThisVisit = false;
            blackStart = Long.MIN_VALUE;
        }
        long now = mc.level.getGameTime();
        float a = coughAge(0);
        // With partial 0, a falls in [0,1) only on a hit's first tick; coughHeard blocks a second
        // trigger within the same game tick.
        if (a >= 0 && a < 1 && coughHeard != now) {
            coughHeard = now; //play the cough only once per tick
            ClientState.play("meg.cough", 0.75f);
            if (!blackedThisVisit && lv != BackroomsLevel.MEG_OUTPOST && RND.nextFloat() < 0.60f) {
                blackedThisVisit = true; //at most one blackout per visit
                blackStart = now + 8; //cut lands shortly after the cough
                // The outage lasts 60 to 100 ticks, or 3 to 5 s.
                blackEnd = blackStart + 60 + RND.nextInt(41);
            }
        }
        // The exact-tick match fires the blackout sound and grade pulse once.
        if (now == blackStart) {
            ClientState.play("meg.blackout", 0.85f);
            BackroomsLevel here = BackroomsLevel.byDimension(mc.level.dimension());
            if (here != null) { //the screen stays darker than the baseline for the whole outage
                // The pulse lasts as long as the outage, with gain set to 35% of the level's base
                // gain.
                LevelGrade.pulse("meg_blackout", LevelGrade.base(here.key).gain(LevelGrade.base(here.key).gain() * 0.35f),
                        (int) (blackEnd - blackStart), 20);
            }
        }
    }

    /**
     * A registry miss returns air, which is mapped to null here.
     */
    private static Block block(String id) {
        Block b = BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", id));
        return b == Blocks.AIR ? null : b;
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        BackroomsLevel lv = mc.level == null ? null : BackroomsLevel.byDimension(mc.level.dimension());
        here = enabled && mc.player != null && lv != null && LEVELS.contains(lv) && PhotonFx.present();
        if (!here) {
            GENS.clear();
            MASTS.clear();
            // An empty keep list winds down every live plume.
            keepPlumes(List.of());
            BEACONS.clear();
            return;
        }
        // The return comes before beacons and cough, so both stay frozen while the game is paused.
        if (mc.isPaused()) return; //timers and beacons are frozen
        if (lv == BackroomsLevel.MEG_BASE) beacons(mc);
        cough(mc, lv);
        // The costly scan below runs only once every 20 counted ticks.
        if (++tick % 20 != 0) return;

        if (generator == null) {
            generator = block("meg_generator");
            antenna = block("meg_antenna");
        }
        GENS.clear();
        MASTS.clear();
        BlockPos c = mc.player.blockPosition();
        // The box is 65×17×65 blocks, about 72k state reads per scan.
        for (BlockPos p : BlockPos.betweenClosed(c.offset(-RADIUS, -8, -RADIUS), c.offset(RADIUS, 8, RADIUS))) {
            BlockState st = mc.level.getBlockState(p);
            Block b = st.getBlock();
            // && binds tighter than ||, so a block is skipped unless it is a generator or antenna
            // whose PART is absent or 0. A multi-block prop is therefore counted once, at its
            // origin.
            if ((b != generator && b != antenna) || st.hasProperty(ItbBigPropBlock.PART) && st.getValue(ItbBigPropBlock.PART) != 0) continue;
            (b == generator ? GENS : MASTS).add(p.immutable());
        }
        Comparator<BlockPos> near = java.util.Comparator.comparingDouble(p -> p.distSqr(c));
        GENS.sort(near);
        MASTS.sort(near);

        // Only the nearest MAX_PLUMES generators keep smoke.
        keepPlumes(GENS.subList(0, Math.min(MAX_PLUMES, GENS.size())));
    }

    //model pixel point rotated by the block's horizontal facing, in world coordinates
    private static Vec3 point(BlockPos p, BlockState st, double[] px) {
        // Unrotated pixel coordinates are treated as facing north; a block without a horizontal
        // facing uses that case.
        Direction f = st.hasProperty(BlockStateProperties.HORIZONTAL_FACING) ? st.getValue(BlockStateProperties.HORIZONTAL_FACING) : Direction.NORTH;
        double dx = px[0] / 16 - 0.5, dz = px[2] / 16 - 0.5;
        double[] r = switch (f) {
            case NORTH -> new double[] {  dx,  dz };
            case SOUTH -> new double[] { -dx, -dz };
            case EAST -> new double[] { -dz,  dx };
            case WEST -> new double[] {  dz, -dx };
            default   -> new double[] {  dx,  dz };
        };
        // For EXHAUST facing north, dx=27/16−0.5=1.1875 and dz=0, giving (x+1.6875, y+1.8875,
        // z+0.5). Facing south gives (x−0.6875, y+1.8875, z+0.5).
        return new Vec3(p.getX() + 0.5 + r[0], p.getY() + px[1] / 16, p.getZ() + 0.5 + r[1]);
    }

    private static void keepPlumes(List<BlockPos> keep) {
        PLUMES.entrySet().removeIf(e -> {
            // An entry is dropped if it falls outside keep or its effect runtime is missing or
            // dead, so a dead plume is started afresh on the next scan.
            boolean gone = !keep.contains(e.getKey()) || e.getValue().getRuntime() == null || !e.getValue().getRuntime().isAlive();
            if (gone && e.getValue().getRuntime() != null) Fx.windDown(e.getValue().getRuntime()); //exhaust dies out, doesn't blink off
            return gone;
        });
        Minecraft mc = Minecraft.getInstance();
        for (BlockPos p : keep) if (!PLUMES.containsKey(p) && mc.level != null) {
            BlockState st = mc.level.getBlockState(p);
            Vec3 at = point(p, st, EXHAUST);
            BlockEffectExecutor e = new BlockEffectExecutor(PhotonFx.fx("meg/exhaust", MegFx::exhaust), mc.level, p);
            // point returns world coordinates, but the executor expects an offset from the block
            // centre.
            e.setOffset(new Vector3f((float) (at.x - p.getX() - 0.5), (float) (at.y - p.getY() - 0.5), (float) (at.z - p.getZ() - 0.5)));
            e.setRotation(new Quaternionf());
            e.setCheckState(true); e.setForcedDeath(true);
            e.start();
            PLUMES.put(p, e);
        }
    }

    //generator exhaust: slow, dark, soft smoke puffs rising from the stack and growing as they fade
    private static FX exhaust() {
        return Fx.build("meg/exhaust",
                Fx.emitter("plume").world().cone(0.04, 8.0).turn(-90.0, 0.0, 0.0).rate(0.35).life(50.0, 90.0)
                        .size(0.10, 0.16).sizeOverLife(1.0f, 6.0f).speed(0.7, 1.0).drift(0.06, 0.10, 0.02).noise(0.06, 1.0f)
                        .rotation(0.0, 360.0).spin(6.0).color(Fx.argb(0xFF, 0x34302C)).alphaOverLife(0, 0.11f, 0.06f, 0)
                        .texture("smoke_4").alphaBlend().soft(0.4).lit().pure().max(80));
    }

    //the mast's red airway light: one blinking point light per antenna (dark, fast rise, long fade),
    //for the nearest few masts only
    private static void submit(LightSink sink, float partialTick) {
        Minecraft mc = Minecraft.getInstance();
        if (!here || mc.level == null) return;
        long t = mc.level.getGameTime();
        int n = 0;
        for (BlockPos p : MASTS) {
            // n counts every mast it looks at, including ones skipped below, so only the first
            // four entries of the sorted list are ever considered.
            if (n++ >= MAX_BEACONS) break;
            BlockState st = mc.level.getBlockState(p);
            if (st.getBlock() != antenna) continue;
            // The blink cycle is 30 ticks (1.5 s), and the hash's low 4 bits offset each mast by
            // 0..15 ticks.
            float a = (Math.floorMod(t + (p.hashCode() & 15), 30) + partialTick) / 30f;
            // k rises linearly over the first 6% of the cycle, then decays exponentially. At a=0.3
            // it is about 0.035, and past a≈0.34 it drops below 0.02, so each mast is lit for
            // about a third of the cycle.
            float k = a < 0.06f ? a / 0.06f : (float) Math.exp(-(a - 0.06f) * 14f);
            if (k < 0.02f) continue;
            Vec3 at = point(p, st, BEACON);
            DynamicLight l = sink.next().at(at.x, at.y, at.z).range(12)
                    .sourceRadius(0.08f).shadows(false).volumetric(1.5f); //tight source with a volumetric glow
            l.color(1.0f, 0.1f, 0.05f);
            l.intensity(0.9f * k);
        }
    }
}
