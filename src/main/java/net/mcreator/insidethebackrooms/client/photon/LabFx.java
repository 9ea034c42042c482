/*
 * Builds the client-side particle emitters and lights for the Research Laboratory level. init runs
 * once, adding a light provider (submit) and an entity effect recipe for "lab_specimen".
 * onClientTick updates the shared flag `here` and the RUNNING map. Every SCAN ticks it scans a box
 * around the player for tank, cryo and freezer blocks, keeps the nearest ones, stops emitters that
 * are no longer wanted and starts missing ones. submit reads `here` so that specimen lights appear
 * only while the tick handler has found the player in the laboratory with Photon present.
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
import net.mcreator.insidethebackrooms.entity.itb.LabSpecimenEntity;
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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/**
 * Research Laboratory effects: lab tanks (rising bubbles), cryo caskets and freezers (cold vapour) get
 * particle emitters near the player, found by a periodic nearest-first block scan, and lab specimens
 * get a faint green light at their face.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class LabFx {
    private LabFx() {}

    /**
     * Makes init idempotent, so a second call does not add the light provider or the specimen
     * recipe twice.
     */
    private static boolean registered;
    /**
     * Set by each tick to whether the laboratory conditions held; submit reads it to gate lights,
     * and its true-to-false transition triggers the one clear of running emitters.
     */
    private static boolean here;
    /**
     * Package-visible toggle, changed through test; turning it off makes the next tick drop out
     * and clear.
     */
    static boolean enabled = true;

    /**
     * Ticks between block scans; between scans the running set is left untouched.
     */
    private static final int SCAN = 40;
    /**
     * Horizontal half-extent of the scan, which spans 49 × 7 × 49 = 16807 positions because the
     * vertical reach is only ±3.
     */
    private static final int RANGE = 24;
    private static final int MAX_TANKS = 12;
    private static final int MAX_COLD = 6;
    /**
     * These three blocks are resolved from the registry on the first scan rather than at class
     * load.
     */
    private static Block tank;
    private static Block cryo;
    private static Block freezer;

    /** block position to its running emitter (the value may be null). */
    private static final Map<BlockPos, CameraExecutor> RUNNING = new HashMap<>();
    /**
     * Starting at -SCAN lets the very first tick scan: at game time 0, 0 - (-40) = 40 is not below
     * 40.
     */
    private static long lastScan = -SCAN;

    public static void init() {
        if (registered) {
            return;
        }
        registered = true;
        PhotonLights.addProvider(UnknownPresence.artificial(LabFx::submit));
        EntityFx.register("lab_specimen", new EntityFx.Recipe() {
            @Override
            public FX build() {
                return Fx.build("entity/lab_specimen",
                    Fx.emitter("drips")
                        .duration(20, true)
                        .rate(0.6)
                        .life(20, 40)
                        .size(0.025, 0.05)
                        .color(Fx.argb(255, 0x3A0E0A))
                        .box(2.0, 0.6, 2.0)
                        .gravity(0.06)
                        .collide(true)
                        .texture("drop")
                        .dim()
                        .litByLights(1.5f)
                        .pure()
                        .max(60),
                    Fx.emitter("breath")
                        .duration(20, true)
                        .rate(0.15)
                        .life(30, 60)
                        .size(0.15, 0.3)
                        .sizeOverLife(0.6f, 1.6f)
                        .box(1.2, 0.4, 0.3)
                        .color(Fx.argb(255, 0xC8D0C8))
                        .alphaOverLife(0f, 0.25f, 0f)
                        .drift(0.0, 0.02, 0.0)
                        .texture("puff")
                        .alphaBlend()
                        .soft(0.4)
                        .lit()
                        .pure()
                        .max(20));
            }

            @Override
            public Vector3f offset(Entity e) {
                // Shifts the effect down by 40% of eye height; an eye height of 1.6 gives an
                // offset of -0.64.
                return new Vector3f(0f, -e.getEyeHeight() * 0.4f, 0f);
            }
        });
    }

    /**
     * Only "on" and "off" change the state; any other string just returns the status line.
     */
    public static String test(String what) {
        if (what.equals("on") || what.equals("off")) {
            enabled = what.equals("on");
            if (!enabled) {
                clear();
            }
        }
        return "lab fx " + (enabled ? "on" : "off") + ", here " + here + ", running " + RUNNING.size();
    }

    private static void clear() {
        // Entries may hold null, so only non-null emitters are stopped before the map is emptied.
        RUNNING.values().forEach(e -> { if (e != null) e.stop(true); });
        RUNNING.clear();
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        boolean now = enabled && mc.level != null && mc.player != null && PhotonFx.present()
            && BackroomsLevel.byDimension(mc.level.dimension()) == BackroomsLevel.RESEARCH_LABORATORY;
        if (!now) {
            // Clearing happens only on leaving, so emitters are not stopped again on every tick
            // outside the laboratory.
            if (here) {
                clear();
            }
            here = false;
            return;
        }
        here = true;
        long t = mc.level.getGameTime();
        // Skips until SCAN ticks have passed. The t >= lastScan clause forces a scan when game
        // time goes backwards: with lastScan 1000 and t 500, the difference -500 is below 40, but
        // t < lastScan, so the scan runs and lastScan resets.
        if (t - lastScan < SCAN && t >= lastScan) {
            return;
        }
        lastScan = t;
        if (tank == null) {
            tank = block("lab_tank");
            cryo = block("lab_cryo");
            freezer = block("lab_freezer");
        }
        BlockPos c = mc.player.blockPosition();
        List<BlockPos> tanks = new ArrayList<>();
        List<BlockPos> cold = new ArrayList<>();
        // betweenClosed yields a reused mutable position, so each stored position is copied with
        // immutable().
        for (BlockPos p : BlockPos.betweenClosed(c.offset(-RANGE, -3, -RANGE), c.offset(RANGE, 3, RANGE))) {
            BlockState s = mc.level.getBlockState(p);
            Block b = s.getBlock();
            if (b == tank) {
                tanks.add(p.immutable());
            } else if (b == cryo || b == freezer) {
                // Counts only part 0 of a multi-part prop, so one big casket or freezer gets one
                // emitter; states without a PART property always count.
                if (!s.hasProperty(ItbBigPropBlock.PART) || (int) s.getValue(ItbBigPropBlock.PART) == 0) {
                    cold.add(p.immutable());
                }
            }
        }
        // Nearest-first order by squared distance from the player's block, so the caps below keep
        // the closest blocks.
        tanks.sort((first, second) -> Double.compare(first.distSqr(c), second.distSqr(c)));
        cold.sort((first, second) -> Double.compare(first.distSqr(c), second.distSqr(c)));
        // At most 12 tanks plus 6 cold blocks, so at most 18 positions.
        List<BlockPos> want = new ArrayList<>(tanks.subList(0, Math.min(MAX_TANKS, tanks.size())));
        want.addAll(cold.subList(0, Math.min(MAX_COLD, cold.size())));
        // Stops and removes emitters whose position fell out of the wanted set; wanted ones keep
        // running without a restart.
        RUNNING.entrySet().removeIf(e -> {
            if (want.contains(e.getKey())) {
                return false;
            }
            if (e.getValue() != null) {
                e.getValue().stop(false);
            }
            return true;
        });
        for (BlockPos p : want) {
            // containsKey also matches null entries, so a position whose emitter came back null is
            // not retried until it leaves the wanted set.
            if (RUNNING.containsKey(p)) {
                continue;
            }
            // Anything in want that is neither tank nor cryo is a freezer, which is why the last
            // branch needs no check.
            BlockState s = mc.level.getBlockState(p);
            Block b = s.getBlock();
            // Emitters sit at the block's horizontal centre; each kind adds its own height above
            // the block base.
            double x = p.getX() + 0.5;
            double y = p.getY();
            double z = p.getZ() + 0.5;
            if (b == tank) {
                RUNNING.put(p, PhotonFx.atPoint(PhotonFx.fx("lab/bubbles", LabFx::bubbles), x, y + 0.22, z));
            } else if (b == cryo) {
                RUNNING.put(p, PhotonFx.atPoint(PhotonFx.fx("lab/cryo_vapour", LabFx::cryoVapour), x, y + 0.08, z));
            } else {
                // freezers emit from their front face
                Direction f = s.hasProperty(BlockStateProperties.HORIZONTAL_FACING)
                    ? s.getValue(BlockStateProperties.HORIZONTAL_FACING)
                    : Direction.NORTH;
                RUNNING.put(p,
                    PhotonFx.atPoint(
                        PhotonFx.fx("lab/freezer_breath", LabFx::freezerBreath),
                        x + f.getStepX() * 0.42,
                        y + 0.12,
                        z + f.getStepZ() * 0.42));
            }
        }
    }

    private static Block block(String id) {
        // Looks the block up under the mod namespace; the result is compared by identity with each
        // scanned block.
        return BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", id));
    }

    /** One faint green light at the face of each nearby lab specimen, at most two. */
    private static void submit(LightSink sink, float partialTick) {
        Minecraft mc = Minecraft.getInstance();
        // Gating on `here` keeps the lights confined to the laboratory with Photon present, as
        // decided by the tick handler.
        if (!here || mc.level == null || mc.player == null) {
            return;
        }
        Vec3 eye = mc.player.getEyePosition(partialTick);
        // Game time in seconds, at 20 ticks per second, including the partial tick for smooth
        // pulsing.
        float time = (mc.level.getGameTime() + partialTick) / 20f;
        int n = 0;
        // Searches a box reaching 40 blocks each way from the eye; the two lights go to the first
        // two entities returned, not necessarily the nearest.
        for (LabSpecimenEntity s : mc.level.getEntitiesOfClass(LabSpecimenEntity.class, new AABB(eye, eye).inflate(40))) {
            // With n at 0 and 1 the entity is lit; at 2 the loop ends.
            if (n++ >= 2) {
                break;
            }
            // its face
            float yaw = Mth.lerp(partialTick, s.yBodyRotO, s.yBodyRot) * Mth.DEG_TO_RAD;
            // Moves forward from the body position along (-sin yaw, cos yaw) by 55% of the hitbox
            // width, at 60% of its height.
            Vec3 face = s.getPosition(partialTick).add(-Mth.sin(yaw) * s.getBbWidth() * 0.55,
                s.getBbHeight() * 0.6, Mth.cos(yaw) * s.getBbWidth() * 0.55);
            DynamicLight l = sink.next().at(face.x, face.y, face.z).range(4.5f).sourceRadius(0.3f).shadows(false).volumetric(1.4f);
            l.color(0.84705883f, 1.0f, 0.5019608f);
            // Intensity swings between 0.30 and 0.60; adding the entity id to the phase keeps
            // several specimens from pulsing in step.
            l.intensity(0.45f + 0.15f * Mth.sin(time * 1.7f + s.getId()));
        }
    }

    /**
     * Registered through PhotonFx.fx under the same "lab/bubbles" id that it builds, and placed
     * 0.22 above the tank's base.
     */
    private static FX bubbles() {
        // a steady stream of small bubbles rising in the tank
        return Fx.build("lab/bubbles",
            Fx.emitter("bubbles")
                .world()
                .prewarm(60)
                .rate(0.35)
                .life(40, 75)
                .size(0.008, 0.026)
                .box(0.36, 0.02, 0.36)
                .speed(0.3, 0.55)
                .cone(0.18, 6.0)
                .turn(-90, 0, 0)
                .noise(0.02, 1.2f)
                .color(Fx.argb(255, 0xFFFFFF))
                .glow(0x7AFFAA, 1.2f)
                .alphaOverLife(0f, 0.8f, 0.8f, 0f)
                .texture("mote")
                .additive()
                .lit()
                .pure()
                .max(80));
    }

    /**
     * Built under the "lab/cryo_vapour" id, emitted from a disc of radius 0.42 placed 0.08 above
     * the casket's base.
     */
    private static FX cryoVapour() {
        // a low fog rolling off the cryo casket
        return Fx.build("lab/cryo_vapour",
            Fx.emitter("vapour")
                .world()
                .prewarm(80)
                .rate(0.7)
                .life(50, 90)
                .size(0.2, 0.4)
                .sizeOverLife(0.6f, 1.8f, 2.6f)
                .disc(0.42)
                .speed(0.05, 0.15)
                .gravity(0.002)
                .noise(0.02, 0.4f)
                .color(Fx.argb(255, 0xD8E8EA))
                .alphaOverLife(0f, 0.28f, 0.18f, 0f)
                .rotation(0, 360)
                .spin(12)
                .texture("puff")
                .alphaBlend()
                .soft(0.5)
                .lit()
                .pure()
                .max(70));
    }

    // a thin cold wisp out of the freezer's front
    private static FX freezerBreath() {
        // Emission box is 0.60 wide and 0.05 deep, placed 0.12 up at the point offset towards the
        // facing side.
        return Fx.build("lab/freezer_breath",
            Fx.emitter("breath")
                .world()
                .prewarm(60)
                .rate(0.3)
                .life(40, 70)
                .size(0.12, 0.25)
                .sizeOverLife(0.6f, 1.6f, 2.2f)
                .box(0.60, 0.04, 0.05)
                .gravity(0.0015)
                .noise(0.015, 0.4f)
                .color(Fx.argb(255, 0xDCEAEC))
                .alphaOverLife(0f, 0.22f, 0.12f, 0f)
                .rotation(0, 360)
                .spin(10)
                .texture("puff")
                .alphaBlend()
                .soft(0.5)
                .lit()
                .pure()
                .max(40));
    }

}
