/*
 * Feeds The Neighborhood's client-side atmosphere into the PhotonLights fog and light providers. A
 * tick handler decides whether the effect is active and eases an indoors factor. At most once
 * every SCAN ticks it also rescans loaded chunks for water-tower block entities. The render-time
 * callbacks fog and submit read that shared state (here, indoors, TOWERS) and return early when
 * here is false. init must run once to register them, and test lets a command toggle or tune the
 * effect and reports its state.
 */
package net.mcreator.insidethebackrooms.client.photon;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.block.entity.ItbBigModelBlockEntity;
import net.mcreator.insidethebackrooms.client.NeighborhoodClient;
import net.mcreator.insidethebackrooms.client.UnknownPresence;
import net.mcreator.insidethebackrooms.client.lite.DynamicLight;
import net.mcreator.insidethebackrooms.client.lite.FogSink;
import net.mcreator.insidethebackrooms.client.lite.FogVolume;
import net.mcreator.insidethebackrooms.client.lite.LightSink;
import net.mcreator.insidethebackrooms.client.lite.PhotonLights;
import net.mcreator.insidethebackrooms.entity.itb.TruckEntity;
import net.mcreator.insidethebackrooms.init.ItbBlocks;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.status.ChunkStatus;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/**
 * Atmosphere for The Neighborhood: a broad upper haze layer and a low valley
 * fog band tinted by the sun, thinned indoors. At night, nearby trucks get
 * headlights and taillights and water towers get a red light near the top.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class NeighborhoodFx {

    static boolean enabled = true;
    /**
     * Base densities before fog applies its night and indoors scaling; gain multiplies the
     * sun-tinted emission of both fog layers.
     */
    static float valleyDensity = 0.08f;
    static float airDensity = 0.035f;
    static float gain = 1f;

    /** Ground height of the valley; the valley fog is centred two blocks above it. */
    private static final double GROUND = 64.0;
    /**
     * SCAN is the tower rescan interval in game ticks; TOWER_RANGE is a radius in chunks, so each
     * scan covers a 25 by 25 chunk square (2*12+1).
     */
    private static final int SCAN = 40, TOWER_RANGE = 12;

    // Fog tint by sun height: {sun cosine, fogR, fogG, fogB}
    private static final float[][] AIR = {
            {-0.25f, 0.035f, 0.045f, 0.075f},
            {-0.05f, 0.460f, 0.400f, 0.460f},
            {0.10f, 0.950f, 0.760f, 0.560f},
            {0.35f, 0.740f, 0.820f, 0.900f},
    };

    /**
     * Guards init so a second call adds no duplicate providers.
     */
    private static boolean registered;
    /**
     * Set by the tick handler; fog and submit only emit while it is true.
     */
    private static boolean here;
    /**
     * Noise offset shared by both fog layers, advanced once per game tick rather than once per
     * frame.
     */
    private static final Vector3f drift = new Vector3f();
    private static final List<BlockPos> TOWERS = new ArrayList<>();
    /**
     * lastScan starts at -SCAN so a tick at game time 0 already passes the rescan check (0 - -40 =
     * 40, which is not below 40).
     */
    private static long lastTime = -1, lastScan = -SCAN;
    // Indoors eases in steps so going in or out fades the fog instead of cutting it.
    private static float indoors;

    private NeighborhoodFx() {
    }

    public static void init() {
        if (registered) return;
        registered = true;
        PhotonLights.addFogProvider(NeighborhoodFx::fog);
        PhotonLights.addProvider(UnknownPresence.artificial(NeighborhoodFx::submit));
    }

    /**
     * Takes space-separated words: "on" or "off", "haze valley air [gain]" (at least two numbers),
     * or "time ticks". Other words change nothing, and a badly formed number throws
     * NumberFormatException. It always ends by returning a status line.
     */
    public static String test(String what) {
        String[] s = what.trim().split(" +");
        if (s[0].equals("on") || s[0].equals("off")) enabled = s[0].equals("on");
        if (s[0].equals("haze") && s.length > 2) {
            valleyDensity = Float.parseFloat(s[1]);
            airDensity = Float.parseFloat(s[2]);
            if (s.length > 3) gain = Float.parseFloat(s[3]);
        }
        if (s[0].equals("time") && s.length > 1)
            NeighborhoodClient.forcedTime = Long.parseLong(s[1]);
        Minecraft mc = Minecraft.getInstance();
        return "hood fx " + (enabled ? "on" : "off") + ", here " + here
                + ", haze " + valleyDensity + "/" + airDensity + " x" + gain
                + ", sun " + (mc.level != null ? sun(mc, 1f) : Float.NaN)
                + ", indoors " + indoors + ", towers " + TOWERS.size();
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        boolean now = enabled && mc.level != null && mc.player != null
                && PhotonFx.present()
                && BackroomsLevel.byDimension(mc.level.dimension())
                        == BackroomsLevel.THE_NEIGHBORHOOD;
        if (!now) {
            // Towers are dropped only when leaving, and indoors resets so re-entry starts fully
            // outdoors.
            if (here) TOWERS.clear();
            here = false;
            indoors = 0f;
            return;
        }
        here = true;
        // Each step is 0.1 per tick, so going fully in or out takes ten ticks.
        indoors = Mth.clamp(indoors + (CityFx.indoors(mc) ? 0.1f : -0.1f), 0f, 1f);
        long t = mc.level.getGameTime();
        // Waits until SCAN ticks have passed; if game time went backwards (t < lastScan), the scan
        // runs at once.
        if (t - lastScan < SCAN && t >= lastScan) return;
        lastScan = t;
        TOWERS.clear();
        // Shifting by 4 turns a block coordinate into a chunk coordinate, flooring negatives too:
        // x = -1 gives chunk -1.
        int pcx = mc.player.blockPosition().getX() >> 4;
        int pcz = mc.player.blockPosition().getZ() >> 4;
        for (int cx = pcx - TOWER_RANGE; cx <= pcx + TOWER_RANGE; cx++)
            for (int cz = pcz - TOWER_RANGE; cz <= pcz + TOWER_RANGE; cz++) {
                // The false flag makes getChunk return only chunks that are already loaded, and
                // unloaded ones come back null and are skipped.
                LevelChunk c = mc.level.getChunkSource().getChunk(cx, cz, ChunkStatus.FULL, false);
                if (c == null) continue;
                for (BlockEntity be : c.getBlockEntities().values())
                    if (be instanceof ItbBigModelBlockEntity
                            && be.getBlockState().is(ItbBlocks.NB_WATER_TOWER.get()))
                        TOWERS.add(be.getBlockPos());
            }
    }

    /**
     * Cosine of the camera's SUN_ANGLE attribute (degrees) at partial tick pt, so the value lies
     * in [-1, 1]; every sun threshold in this class is in these cosine units.
     */
    static float sun(Minecraft mc, float pt) {
        return Mth.cos(mc.gameRenderer.mainCamera().attributeProbe()
                .getValue(EnvironmentAttributes.SUN_ANGLE, pt) * Mth.DEG_TO_RAD);
    }

    /**
     * Linear interpolation over AIR keyed on the sun cosine, clamped to the first and last rows.
     * Example: sun 0.0 sits between -0.05 and 0.10, so k = 0.05/0.15 = 1/3 and red = 0.46 + 0.49/3
     * ≈ 0.623.
     */
    private static float[] air(float sun) {
        if (sun <= AIR[0][0]) return new float[]{AIR[0][1], AIR[0][2], AIR[0][3]};
        for (int i = 1; i < AIR.length; i++)
            if (sun <= AIR[i][0]) {
                float k = (sun - AIR[i - 1][0]) / (AIR[i][0] - AIR[i - 1][0]);
                return new float[]{
                        Mth.lerp(k, AIR[i - 1][1], AIR[i][1]),
                        Mth.lerp(k, AIR[i - 1][2], AIR[i][2]),
                        Mth.lerp(k, AIR[i - 1][3], AIR[i][3])};
            }
        var d = AIR[AIR.length - 1];
        return new float[]{d[1], d[2], d[3]};
    }

    private static void fog(FogSink sink, float pt) {
        Minecraft mc = Minecraft.getInstance();
        if (!here || mc.level == null) return;
        Vec3 eye = mc.gameRenderer.mainCamera().position();
        long t = mc.level.getGameTime();
        // fog runs every frame, so the game-time check keeps drift moving at a steady 0.010 x and
        // 0.004 z per tick, whatever the frame rate.
        if (t != lastTime) {
            drift.add(0.010f, 0f, 0.004f);
            lastTime = t;
        }
        float s = sun(mc, pt);
        float[] c = air(s);
        // 0 when sun >= 0.10, 1 when sun <= -0.25; sun -0.075 gives 0.175/0.35 = 0.5.
        float night = Mth.clamp((0.10f - s) / 0.35f, 0f, 1f);
        float in = indoors;
        // Both volumes follow the camera, snapped to whole blocks.
        double cx = Math.floor(eye.x), cz = Math.floor(eye.z);
        // Upper air: a wide, thin haze layer centred high above the player.
        FogVolume upper = sink.next().at(cx, 134, cz).size(512, 160, 512)
                .density(airDensity * (1f + 0.5f * night) * (1f - 0.7f * in))
                .absorption(1f).edgeFalloff(0.04f).noise(0.25f, 40f);
        upper.color(0, 0, 0);
        upper.emission(Fx.fogFar(c[0] * gain), Fx.fogFar(c[1] * gain), Fx.fogFar(c[2] * gain));
        upper.noiseOffset.set(drift);
        // The valley density factor (1 - in) reaches zero fully indoors, so the band is skipped
        // then.
        if (in < 1f) {
            // The valley itself: a low, dense fog band just above the ground.
            FogVolume valley = sink.next().at(cx, GROUND + 2, cz).size(1024, 10, 1024)
                    .density(valleyDensity * (1f + 0.6f * night) * (1f - in))
                    .absorption(1f).edgeFalloff(0.45f).noise(0.5f, 18f);
            valley.color(0, 0, 0);
            valley.emission(Fx.fogFar(c[0] * gain * 1.04f), Fx.fogFar(c[1] * gain * 1.04f), Fx.fogFar(c[2] * gain * 1.03f));
            // The valley noise scrolls 1.6 times faster than the upper haze and keeps y at zero.
            valley.noiseOffset.set(drift.x * 1.6f, 0, drift.z * 1.6f);
        }
    }

    private static void submit(LightSink sink, float pt) {
        Minecraft mc = Minecraft.getInstance();
        if (!here || mc.level == null || mc.player == null) return;
        // Lights only fade in as the sun goes down. Skip outright in daylight.
        float s = sun(mc, pt);
        // 0 when sun >= 0.12, 1 when sun <= -0.03; sun 0.045 gives 0.075/0.15 = 0.5, halving every
        // light's intensity.
        float dark = Mth.clamp((0.12f - s) / 0.15f, 0f, 1f);
        if (dark <= 0f) return;
        Vec3 eye = mc.player.getEyePosition(pt);
        // Up to three trucks: twin cone beams forward, taillamps behind.
        int n = 0;
        // Searches a box reaching 96 blocks each way from the eye; the n++ check stops after the
        // first three trucks returned.
        for (TruckEntity tr : mc.level.getEntitiesOfClass(TruckEntity.class,
                new AABB(eye, eye).inflate(96))) {
            if (n++ >= 3) break;
            float yaw = Mth.rotLerp(pt, tr.yRotO, tr.getYRot()) * Mth.DEG_TO_RAD;
            // With yaw 0 the truck faces +Z, so fwd = (0, 0, 1) and right = (-1, 0, 0).
            Vec3 fwd = new Vec3(-Mth.sin(yaw), 0, Mth.cos(yaw));
            Vec3 right = new Vec3(-Mth.cos(yaw), 0, -Mth.sin(yaw));
            Vec3 at = tr.getPosition(pt);
            // side takes only -1 and 1, giving one lamp on each side: headlights 2.15 ahead and
            // 0.74 out, taillights 2.4 behind and 0.86 out.
            for (int side = -1; side <= 1; side += 2) {
                Vec3 h = at.add(fwd.scale(2.15)).add(right.scale(0.74 * side))
                        .add(0, 1.02, 0);
                DynamicLight head = sink.next().at(h.x, h.y, h.z)
                        .spot(10, 28)
                        .direction((float) fwd.x, -0.15f, (float) fwd.z)
                        .range(30).sourceRadius(0.12f)
                        .shadows(false).volumetric(1.6f);
                head.color(1f, 0.93f, 0.78f);
                head.intensity(24f * dark);
                Vec3 tl = at.add(fwd.scale(-2.4)).add(right.scale(0.86 * side))
                        .add(0, 0.82, 0);
                DynamicLight tail = sink.next().at(tl.x, tl.y, tl.z)
                        .range(2.6f).sourceRadius(0.05f)
                        .shadows(false).volumetric(0.8f);
                tail.color(1f, 0.12f, 0.06f);
                tail.intensity(0.7f * dark);
            }
        }
        // The water towers: a red light near the top of each one within 220 blocks.
        for (BlockPos p : TOWERS) {
            // The beacon sits 15 blocks above the tower's block position, centred on the block.
            double x = p.getX() + 0.5, y = p.getY() + 15, z = p.getZ() + 0.5;
            // Squared distance against 220 * 220 = 48400 avoids a square root.
            if (eye.distanceToSqr(x, y, z) > 220 * 220) continue;
            DynamicLight beacon = sink.next().at(x, y, z)
                    .range(7).sourceRadius(0.18f)
                    .shadows(false).volumetric(3f);
            beacon.color(1f, 0.16f, 0.08f);
            beacon.intensity(1.6f * dark);
        }
    }
}
