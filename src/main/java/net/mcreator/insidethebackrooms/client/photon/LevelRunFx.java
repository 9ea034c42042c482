/*
 * Client-side effects for the Level Run: stored emergency wall lights and puddle positions, plus
 * one-off particle bursts spawned at a point. init hands submit to PhotonLights as a light
 * provider, so it must run before any emergency light can appear. Callers record lights and
 * puddles through emergency and puddle; each client tick wipes both stores when the client level
 * object changes and drops lights whose end time has passed. Lights and puddles are only reported
 * while the current dimension maps to LEVEL_RUN, but they stay stored elsewhere until the level
 * changes. Each burst passes a name and a builder to PhotonFx.fx and spawns the result with
 * PhotonFx.atPoint.
 */
package net.mcreator.insidethebackrooms.client.photon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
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
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Level Run client effects: the emergency wall lights, the puddle positions, and
 * one-off particle bursts (wire sparks, ceiling dust, impacts, sprinklers).
 *
 * <p>The emergency lights and puddles are only reported while the player is in the
 * level itself, and both are cleared whenever the client level changes.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class LevelRunFx {

    /**
     * Only static state and methods live here, so the class is never instantiated.
     */
    private LevelRunFx() {
    }

    /**
     * Guards init so that repeated calls register the light provider only once.
     */
    private static boolean registered;

    public static void init() {
        if (registered) {
            return;
        }
        registered = true;
        // From here on, PhotonLights calls submit with a light sink and the partial tick.
        PhotonLights.addProvider(LevelRunFx::submit);
    }

    /**
     * Gates what submit and puddles report, not what is stored; false when there is no level or
     * its dimension does not map to LEVEL_RUN.
     */
    private static boolean here(Minecraft mc) {
        return mc.level != null && BackroomsLevel.byDimension(mc.level.dimension()) == BackroomsLevel.LEVEL_RUN;
    }

    /**
     * The last client level seen by the tick handler, compared by reference.
     */
    private static Level in;

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // Any change of level object clears stored lights and puddles so that positions from the
        // previous world are never reported, including a switch to null on leaving a world.
        if (mc.level != in) {
            in = mc.level;
            EMERGENCY.clear();
            PUDDLES.clear();
        }
        // Expired lights are pruned here rather than in submit, which draws every stored entry. A
        // light with until = 100 is still kept at game time 100 and is removed at 101.
        if (mc.level != null && !EMERGENCY.isEmpty()) {
            long now = mc.level.getGameTime();
            EMERGENCY.values().removeIf(e -> e.until < now);
        }
    }

    // -------------------------------------------------------- emergency lights

    private record Emergency(Vec3 at, Direction out, long until) {
    }

    /**
     * Keyed by an immutable block position, so a second emergency call for the same block replaces
     * its position, direction and end time.
     */
    private static final Map<BlockPos, Emergency> EMERGENCY = new HashMap<>();

    /**
     * Each emergency wall light as a shadowed, volumetric spot light, angled down and
     * out from the wall it hangs on. Lights expire once their end time has passed.
     */
    private static void submit(LightSink sink, float partialTick) {
        Minecraft mc = Minecraft.getInstance();
        // Returning early leaves the stored lights untouched, so they reappear when the lamp
        // setting or the dimension allows again.
        if (EMERGENCY.isEmpty() || !here(mc) || !LampLights.enabled) {
            return;
        }
        // Game time plus the partial tick gives a smooth per-frame clock, scaled so that t
        // advances by 1 every 20 ticks.
        float t = (mc.level.getGameTime() + partialTick) * 0.05f;
        for (Emergency e : EMERGENCY.values()) {
            // A slight waver, never dropping far below full brightness.
            float waver = 0.97f + 0.03f * Mth.sin(t * 47f + e.at.hashCode());
            // The direction leans out from the wall and down: for out = NORTH it is (0, -0.83,
            // -0.55), whose length is about 0.996.
            DynamicLight l = sink.next().at(e.at.x, e.at.y, e.at.z)
                    .spot(60f, 85f)
                    .direction(e.out.getStepX() * 0.55f, -0.83f, e.out.getStepZ() * 0.55f)
                    .range(6f).sourceRadius(0.12f).shadows(true).volumetric(1.5f);
            l.color(0.91764706f, 0.95686275f, 1.0f);
            l.intensity(0.35f * waver);
        }
    }

    /**
     * until is a game time compared against the level's getGameTime in the tick handler.
     */
    public static void emergency(BlockPos block, Direction out, long until) {
        // Places the light 0.38 toward the open side and 0.32 below the block centre; block (10,
        // 64, 5) facing EAST gives (10.88, 64.18, 5.5).
        Vec3 at = Vec3.atCenterOf(block).add(out.getStepX() * 0.38, -0.32, out.getStepZ() * 0.38);
        // Stored as an immutable copy so that a mutable position reused by the caller cannot shift
        // the key.
        EMERGENCY.put(block.immutable(), new Emergency(at, out, until));
    }

    // ---------------------------------------------------------------- puddle

    private static final List<BlockPos> PUDDLES = new ArrayList<>();

    public static List<BlockPos> puddles() {
        Minecraft mc = Minecraft.getInstance();
        // When in the level this returns the live internal list, so callers see later additions;
        // elsewhere it returns an empty immutable list.
        return here(mc) ? PUDDLES : List.of();
    }

    /** Records a puddle position, once per position. */
    public static void puddle(BlockPos floorAir) {
        // contains scans the whole list and compares by coordinates, so a mutable position equal
        // to a stored one also counts as a duplicate.
        if (!PUDDLES.contains(floorAir)) {
            PUDDLES.add(floorAir.immutable());
        }
    }

    // ----------------------------------------------------------------- spark

    public static void wireSpark(Vec3 at) {
        // A brief cold blue-white flash.
        DynamicLight flash = new DynamicLight().at(at.x, at.y, at.z)
                .range(5f).sourceRadius(0.03f)
                .shadows(true);
        flash.color(0.6039216f, 0.8156863f, 1.0f);
        PhotonLights.flash(flash.intensity(1.2f), 2);
        // The builder is a method reference, so wireSparkFx runs only when PhotonFx invokes it.
        PhotonFx.atPoint(PhotonFx.fx("levelrun/wire_spark", LevelRunFx::wireSparkFx), at.x, at.y, at.z);
    }

    private static FX wireSparkFx() {
        // A single burst of 8 small stretched, additive, glowing grains thrown from a tiny sphere
        // under gravity without collision, with at most 10 alive.
        return Fx.build("levelrun/wire_spark",
                Fx.emitter("grains").world().duration(2, false)
                        .burst(0, 8).life(6, 16).size(0.006, 0.012)
                        .sphere(0.02).speed(0.8, 2.2).gravity(0.6).collide(false)
                        .texture("spark")
                        .glow(0xFFE2B0, 4f)
                        .color(Fx.argb(0xFF, 0xFFFFFF))
                        .alphaOverLife(1f, 1f, 0.4f, 0f)
                        .stretched(2.5f).additive().lit().pure().max(10));
    }

    // ----------------------------------------------------------- dust sift

    public static void ceilingDust(Vec3 at) {
        PhotonFx.atPoint(PhotonFx.fx("levelrun/ceiling_dust", LevelRunFx::ceilingDustFx), at.x, at.y, at.z);
    }

    /**
     * Combines fine grit that falls slowly and collides with blocks with a few large, faint smoke
     * cards that grow, drift down and spin; both are lit by nearby dynamic lights.
     */
    private static FX ceilingDustFx() {
        return Fx.build("levelrun/ceiling_dust",
                Fx.emitter("grit").world().duration(30, false)
                        .box(0.6, 0.02, 0.6).rate(1.2).life(20, 35)
                        .size(0.006, 0.014).gravity(0.25).collide(true)
                        .texture("grain")
                        .color(Fx.argb(0xFF, 0xB8B0A6))
                        .alphaOverLife(1f, 1f, 0.8f, 0f)
                        .alphaBlend().litByLights(1.6f).dim().pure().max(40),
                // A few large, slow smoke cards turning gently as they sink.
                Fx.emitter("veil").world().duration(24, false)
                        .box(0.6, 0.05, 0.6).rate(0.25).life(40, 70)
                        .size(0.25, 0.4).sizeOverLife(0.6f, 1.6f)
                        .drift(0, -0.25, 0).noise(0.03, 1f)
                        .rotation(0, 360).spin(6.0)
                        .color(Fx.argb(0xFF, 0x5A564F))
                        .alphaOverLife(0f, 0.06f, 0.03f, 0f)
                        .texture("smoke_3")
                        .alphaBlend().soft(0.3)
                        .dim().litByLights(1.4f).pure().max(10));
    }

    // ---------------------------------------------------------------- impact

    /**
     * Dust, haze, chips and glass shards spread along a wall span; the more glass,
     * the more shards.
     */
    public static void impact(Vec3 at, Direction.Axis along, double len, double glass, String key) {
        // The emitter box spans len along the wall's axis and 0.5 across it. For along = X and len
        // = 3 the box is 3 by 0.5; for the Y axis both sides stay 0.5.
        double w = along == Direction.Axis.X ? len : 0.5;
        double d = along == Direction.Axis.Z ? len : 0.5;
        // The name carries the key and the axis, for example "levelrun/impact_a_z" for key "a"
        // along Z.
        String name = "levelrun/impact_" + key + "_" + along.getName();
        // The lambda captures w, d and glass, so the builder sees the values from this call.
        PhotonFx.atPoint(PhotonFx.fx(name, () -> impactFx(name, w, d, glass)), at.x, at.y, at.z);
    }

    private static FX impactFx(String name, double w, double d, double glass) {
        // Shard count scales with the amount of glass.
        int shards = (int) Math.round(10 + 40 * glass);
        // Four emitters share the span: dust and haze fill the full box, while chips and shards
        // come from boxes shrunk to 0.8 and 0.6 of it.
        return Fx.build(name,
                Fx.emitter("dust").world().duration(2, false)
                        .burst(0, 18).box(w, 0.1, d).life(40, 80)
                        .size(0.3, 0.55).sizeOverLife(0.6f, 2.2f)
                        .speed(0.4, 1.2).drift(0, 0.05, 0).noise(0.04, 1f)
                        .rotation(0, 360).spin(10.0)
                        .color(Fx.argb(0xFF, 0x5E5A54))
                        .alphaOverLife(0f, 0.12f, 0.05f, 0f)
                        .texture("puff")
                        .alphaBlend().soft(0.4)
                        .dim().litByLights(1.5f).pure().max(24),
                Fx.emitter("haze").world().duration(2, false)
                        .burst(0, 4).box(w, 0.2, d).at(0, 0.3, 0)
                        .life(60, 110).size(0.7, 1.0)
                        .sizeOverLife(0.8f, 2.0f).drift(0, 0.04, 0)
                        .noise(0.02, 0.6f).rotation(0, 360).spin(4.0)
                        .color(Fx.argb(0xFF, 0x4A4640))
                        .alphaOverLife(0f, 0.035f, 0.02f, 0f)
                        .texture("smoke_3")
                        .alphaBlend().soft(0.6)
                        .dim().litByLights(1.0f).pure().max(4),
                // Chips kicked up off the wreckage.
                Fx.emitter("chips").world().duration(2, false)
                        .burst(0, 30).box(w * 0.8, 0.05, d * 0.8)
                        .life(25, 50).size(0.012, 0.03)
                        .speed(1.0, 3.0).gravity(0.8).collide(false)
                        .rotation(0, 360).spin(540.0)
                        .texture("grain")
                        .color(Fx.argb(0xFF, 0xC8C2B8))
                        .alphaOverLife(1f, 1f, 0.8f, 0f)
                        .alphaBlend().litByLights(1.8f).dim().pure().max(32),
                Fx.emitter("shards").world().duration(2, false)
                        .burst(0, shards).box(w * 0.6, 0.05, d * 0.6).at(0, 0.1, 0)
                        .life(20, 40).size(0.015, 0.04)
                        .speed(1.5, 3.5).gravity(0.7).collide(false)
                        .rotation(0, 360).spin(720.0)
                        .texture("spark")
                        .color(Fx.argb(0xDC, 0xDCE8EC))
                        .alphaOverLife(1f, 1f, 0.6f, 0f)
                        .alphaBlend().litByLights(2.2f).dim().pure().max(50));
    }

    // --------------------------------------------------------------- spray

    public static void sprinklerPop(Vec3 at) {
        PhotonFx.atPoint(PhotonFx.fx("levelrun/sprinkler_pop", LevelRunFx::sprinklerPopFx), at.x, at.y, at.z);
    }

    private static FX sprinklerPopFx() {
        // Eight spinning splinters burst from a tiny sphere and fall under gravity without
        // collision.
        return Fx.build("levelrun/sprinkler_pop",
                Fx.emitter("splinters").world().duration(2, false)
                        .burst(0, 8).life(14, 26).size(0.008, 0.016)
                        .sphere(0.03).speed(0.6, 1.6).gravity(0.8).collide(false)
                        .rotation(0, 360).spin(720.0)
                        .texture("spark")
                        .color(Fx.argb(0xE6, 0xE8F2F4))
                        .alphaOverLife(1f, 1f, 0.6f, 0f)
                        .alphaBlend().litByLights(2.4f).dim().pure().max(10));
    }

    /**
     * Sprinkler spray from a ceiling nozzle: a downward fan of stretched drops, a head
     * of mist, splash rings on the floor below, and drips that outlast the spray.
     */
    public static CameraExecutor spray(Vec3 nozzle, int ticks) {
        // Each tick count gets its own name, because the duration is built into the definition;
        // the result of PhotonFx.atPoint goes back to the caller.
        String name = "levelrun/spray_" + ticks;
        return PhotonFx.atPoint(PhotonFx.fx(name, () -> sprayFx(name, ticks)), nozzle.x, nozzle.y, nozzle.z);
    }

    private static FX sprayFx(String name, int ticks) {
        // Drops, mist and splash run for ticks, and drips run for ticks + 60, so a 40-tick spray
        // keeps dripping until 100. The splash rings sit 3.8 blocks below the nozzle in a 2 by 2
        // area.
        return Fx.build(name,
                // Out of the head, turned down toward the floor.
                Fx.emitter("drops").world().duration(ticks, false)
                        .cone(0.04, 70).turn(90, 0, 0).at(0, -0.12, 0)
                        .rate(16).life(10, 22).size(0.014, 0.024)
                        .speed(2.5, 4.5).gravity(1.0).collide(true)
                        .texture("drop")
                        .color(Fx.argb(0xDC, 0xE0E8EC)).alphaOverLife(1f, 1f, 0.8f, 0f)
                        .stretched(5f).alphaBlend().litByLights(3.0f).dim().pure()
                        .max(420),
                // A fine head of mist hanging around the fan.
                Fx.emitter("mist").world().duration(ticks, false)
                        .cone(0.1, 75).turn(90, 0, 0).at(0, -0.2, 0)
                        .rate(1.2).life(40, 80).size(0.3, 0.55).sizeOverLife(0.6f, 2.6f)
                        .speed(0.3, 0.8).drift(0, -0.05, 0).noise(0.05, 1f)
                        .rotation(0, 360).spin(8.0)
                        .color(Fx.argb(0xFF, 0x8A9094)).alphaOverLife(0f, 0.05f, 0.03f, 0f)
                        .texture("haze_card").alphaBlend().soft(0.5)
                        .dim().litByLights(1.6f).pure().max(60),
                // Flat splash rings on the floor below the head.
                Fx.emitter("splash").world().duration(ticks, false)
                        .box(2, 0.02, 2).at(0, -3.8, 0)
                        .rate(2).life(4, 9).size(0.04, 0.09).sizeOverLife(0.4f, 1.4f)
                        .texture("ring")
                        .color(Fx.argb(0xA0, 0xD0DCE0))
                        .alphaOverLife(1f, 0.8f, 0f)
                        .flat().alphaBlend().litByLights(2.0f).dim().pure().max(40),
                // Water still dripping for a while after the spray stops.
                Fx.emitter("drips").world().duration(ticks + 60, false)
                        .sphere(0.03).rate(0.3).life(14, 20).size(0.01, 0.014)
                        .gravity(1.0).collide(true)
                        .texture("drop")
                        .color(Fx.argb(0xC8, 0xD8E4EA))
                        .stretched(2f).alphaBlend().litByLights(2.2f).dim().pure()
                        .max(12));
    }
}
