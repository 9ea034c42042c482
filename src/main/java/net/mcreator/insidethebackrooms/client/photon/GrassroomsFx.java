/*
 * Drives client-side particle emitters and door spot lights while the player is in the Grassrooms
 * level. Each client tick, onClientTick checks a gate. While the gate holds, it steps a looping
 * soil emitter under the feet from RootingClient.warnShown(). It also tracks roots and statues by
 * entity id in static sets and maps, drops ids not seen that tick, and every SCAN ticks rescans
 * nearby doors into DOORS and DOOR_DUST. submit, registered once by init as a light provider,
 * reads DOORS to place one spot light per door, and clear tears everything down when the gate
 * fails.
 */
package net.mcreator.insidethebackrooms.client.photon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.client.RootingClient;
import net.mcreator.insidethebackrooms.client.UnknownPresence;
import net.mcreator.insidethebackrooms.client.lite.DynamicLight;
import net.mcreator.insidethebackrooms.client.lite.FX;
import net.mcreator.insidethebackrooms.client.lite.LightSink;
import net.mcreator.insidethebackrooms.client.lite.PhotonLights;
import net.mcreator.insidethebackrooms.entity.itb.RootedStatueEntity;
import net.mcreator.insidethebackrooms.entity.itb.RootsEntity;
import net.mcreator.insidethebackrooms.init.ItbBlocks;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec3;

/**
 * Grassrooms particle effects.
 *
 * <p><b>Stirring soil.</b> A looping soil emitter under the player's feet, stepped by
 * {@link RootingClient#warnShown()} into levels 0-3, moved when the player walks away from it.
 *
 * <p><b>Roots.</b> Each {@link RootsEntity} in view bursts soil and blades as it appears, shows a slow dust
 * emitter while it grows, and one burst when it pulls.
 *
 * <p><b>Statues.</b> A {@link RootedStatueEntity} idles a faint cloud of drifting spores.
 *
 * <p>Plus dust and a faint warm spot light at the foot of nearby {@code ending_lone_door} blocks.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class GrassroomsFx {

    private GrassroomsFx() {
    }

    /**
     * Guards init so the light provider is added only once; later calls return at once.
     */
    private static boolean registered;
    /**
     * Whether the previous tick passed the gate; onClientTick calls clear only on the tick it
     * stops passing, and submit emits nothing while it is false.
     */
    private static boolean here;

    /**
     * Package-visible switch flipped by test; when false the gate in onClientTick fails.
     */
    static boolean enabled = true;

    /** Door scan cadence, in ticks. */
    private static final int SCAN = 40;

    /**
     * Serves twice: as the horizontal half-width of the door scan box and as the light cutoff in
     * submit, which compares squared distance against 24 * 24 = 576.
     */
    private static final int DOOR_RANGE = 24;

    // stirring soil
    private static int stirLevel;
    /**
     * The live looping soil executor, or null at level 0.
     */
    private static CameraExecutor stir;
    /**
     * Feet position where stir was last placed; the tick compares against it to move the emitter.
     */
    private static Vec3 stirAt;

    // roots, keyed by entity id
    private static final Set<Integer> TAKEN = new HashSet<>();
    /**
     * TAKEN and PULLED hold ids whose one-shot burst already fired, so a false from Set.add stops
     * a repeat; both are trimmed to the ids seen each tick.
     */
    private static final Set<Integer> PULLED = new HashSet<>();
    private static final Map<Integer, CameraExecutor> GROWING = new HashMap<>();

    // statues
    private static final Map<Integer, CameraExecutor> SPORES = new HashMap<>();

    // doors
    private static final List<BlockPos> DOORS = new ArrayList<>();
    /**
     * Keyed by the immutable door position, so lookups rely on BlockPos equality rather than
     * identity.
     */
    private static final Map<BlockPos, CameraExecutor> DOOR_DUST = new HashMap<>();

    /**
     * Starting at -SCAN makes the first check pass at once, e.g. at game time 0: 0 - (-40) = 40 >=
     * 40.
     */
    private static long lastScan = -SCAN;

    public static void init() {
        if (registered) {
            return;
        }
        registered = true;
        // submit is handed to PhotonLights through UnknownPresence.artificial, so it runs on the
        // light system's schedule rather than on the tick.
        PhotonLights.addProvider(UnknownPresence.artificial(GrassroomsFx::submit));
    }

    /** Debug switch: "on"/"off" toggles the effects; always reports the current state. */
    public static String test(String what) {
        // Any other argument leaves enabled unchanged and only reports; a null argument throws
        // from equals.
        if (what.equals("on") || what.equals("off")) {
            enabled = what.equals("on");
            // Clears at once; on the next tick the gate fails while here is still true, so clear
            // runs a second time over empty collections.
            if (!enabled) {
                clear();
            }
        }
        return "grassrooms fx " + (enabled ? "on" : "off")
                + ", stir " + stirLevel
                + ", growing " + GROWING.size()
                + ", statues " + SPORES.size()
                + ", doors " + DOORS.size();
    }

    /**
     * Stops every executor and empties all tracking; resetting stirLevel to 0 makes the next tick
     * back inside rebuild stir whenever the level is non-zero.
     */
    private static void clear() {
        if (stir != null) {
            stir.stop(true);
        }
        stir = null;
        stirLevel = 0;
        GROWING.values().forEach(e -> stop(e, true));
        GROWING.clear();
        SPORES.values().forEach(e -> stop(e, true));
        SPORES.clear();
        DOOR_DUST.values().forEach(e -> stop(e, true));
        DOOR_DUST.clear();
        DOORS.clear();
        TAKEN.clear();
        PULLED.clear();
    }

    /**
     * Tolerates null because Map.remove returns null for ids with no emitter.
     */
    private static void stop(CameraExecutor e, boolean atOnce) {
        if (e != null) {
            e.stop(atOnce);
        }
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // The gate: effects run only with the switch on, a level and player loaded, PhotonFx
        // present and the current dimension mapped to GRASSROOMS.
        boolean now = enabled && mc.level != null && mc.player != null
                && PhotonFx.present()
                && BackroomsLevel.byDimension(mc.level.dimension()) == BackroomsLevel.GRASSROOMS;
        if (!now) {
            if (here) {
                clear();
            }
            here = false;
            return;
        }
        here = true;

        // The stir level comes from thresholds 0.15, 0.45 and 0.75, so w = 0.5 gives level 2 and w
        // = 0.8 gives level 3.
        float w = RootingClient.warnShown();

        // stirring soil - a level ladder, one looping source under the feet
        int lvl = w < 0.15F ? 0 : w < 0.45F ? 1 : w < 0.75F ? 2 : 3;
        Vec3 feet = mc.player.position();
        // Rebuilds when the level changes or the player is more than 0.5 blocks from stirAt (0.25
        // squared); at level 0 stir is null, so walking alone causes no rebuild.
        if (lvl != stirLevel || (stir != null && (stirAt == null || stirAt.distanceToSqr(feet) > 0.25))) {
            if (stir != null) {
                stir.stop(false);
            }
            // Each level gets its own effect id, and the source sits 0.02 above the feet.
            stir = lvl == 0 ? null : PhotonFx.atPoint(
                    PhotonFx.fx("grassrooms/stir_" + lvl, () -> stir(lvl)),
                    feet.x, feet.y + 0.02, feet.z);
            stirAt = feet;
            stirLevel = lvl;
        }

        // Ids of live roots and statues found this tick; everything tracked but absent is pruned
        // below.
        Set<Integer> seen = new HashSet<>();
        for (Entity e : mc.level.entitiesForRendering()) {
            if (e instanceof RootsEntity r && !r.isRemoved()) {
                int id = r.getId();
                seen.add(id);
                float age = r.age(0.0F);
                // Age windows: take fires once if the root is first seen before age 12, grow runs
                // below age 100, and pull fires once from age 100 to 112. A root first seen at age
                // 105 gets only the pull.
                Vec3 p = r.position();
                // just appeared: one burst of soil and blades
                if (age < 12.0F && TAKEN.add(id)) {
                    PhotonFx.atPoint(PhotonFx.fx("grassrooms/take", GrassroomsFx::take),
                            p.x, p.y + 0.02, p.z);
                }
                // growing: a slow dust emitter at its feet
                if (age < 100.0F && !GROWING.containsKey(id)) {
                    GROWING.put(id, PhotonFx.atPoint(
                            PhotonFx.fx("grassrooms/grow", GrassroomsFx::grow),
                            p.x, p.y + 0.02, p.z));
                }
                if (age >= 100.0F) {
                    // Runs on every tick from age 100 on; after the first removal, remove returns
                    // null and stop ignores it.
                    stop(GROWING.remove(id), false);
                    // the pull: one burst
                    if (age < 112.0F && PULLED.add(id)) {
                        PhotonFx.atPoint(PhotonFx.fx("grassrooms/pull", GrassroomsFx::pull),
                                p.x, p.y + 0.02, p.z);
                    }
                }
            } else if (e instanceof RootedStatueEntity s && !s.isRemoved()) {
                seen.add(s.getId());
                // The spore emitter is placed once at the statue's position when first seen and is
                // not moved afterwards.
                if (!SPORES.containsKey(s.getId())) {
                    Vec3 p = s.position();
                    SPORES.put(s.getId(), PhotonFx.atPoint(
                            PhotonFx.fx("grassrooms/spores", GrassroomsFx::spores),
                            p.x, p.y, p.z));
                }
            }
        }
        // stop effects of entities no longer present
        GROWING.entrySet().removeIf(en -> {
            // Vanished roots stop their grow emitter with atOnce false, while vanished statues
            // below pass true.
            if (seen.contains(en.getKey())) {
                return false;
            }
            stop(en.getValue(), false);
            return true;
        });
        SPORES.entrySet().removeIf(en -> {
            if (seen.contains(en.getKey())) {
                return false;
            }
            stop(en.getValue(), true);
            return true;
        });
        // A root that leaves view and returns while still younger than 12 fires its take burst
        // again.
        TAKEN.retainAll(seen);
        PULLED.retainAll(seen);

        long t = mc.level.getGameTime();
        // Also rescans when game time goes backwards, so a lower clock on a new level cannot stall
        // the scan.
        if (t - lastScan >= SCAN || t < lastScan) {
            lastScan = t;
            scanDoors(mc);
        }
    }

    private static void scanDoors(Minecraft mc) {
        // Scans a 49 by 9 by 49 box around the player's block, 21,609 positions per scan.
        BlockPos c = mc.player.blockPosition();
        DOORS.clear();
        for (BlockPos p : BlockPos.betweenClosed(c.offset(-DOOR_RANGE, -4, -DOOR_RANGE),
                c.offset(DOOR_RANGE, 4, DOOR_RANGE))) {
            if (mc.level.getBlockState(p).getBlock() == ItbBlocks.ENDING_LONE_DOOR.get()) {
                // betweenClosed yields one reused mutable position, so each hit is copied before
                // being stored.
                DOORS.add(p.immutable());
            }
        }
        // Adds dust only for newly found doors and keeps existing emitters.
        for (BlockPos p : DOORS) {
            if (!DOOR_DUST.containsKey(p)) {
                Vec3 at = doorFoot(mc.level.getBlockState(p), p);
                DOOR_DUST.put(p, PhotonFx.atPoint(
                        PhotonFx.fx("grassrooms/door_dust", GrassroomsFx::doorDust),
                        at.x, at.y, at.z));
            }
        }
        // Drops dust for doors missing from this scan; DOORS.contains is a linear list search.
        DOOR_DUST.entrySet().removeIf(en -> {
            if (DOORS.contains(en.getKey())) {
                return false;
            }
            stop(en.getValue(), true);
            return true;
        });
    }

    /**
     * The point 0.36 blocks from the bottom center toward the door's facing and 0.04 up; east
     * gives x + 0.36. Blocks without a facing fall back to NORTH.
     */
    private static Vec3 doorFoot(BlockState s, BlockPos p) {
        Direction f = s.hasProperty(BlockStateProperties.HORIZONTAL_FACING)
                ? s.getValue(BlockStateProperties.HORIZONTAL_FACING)
                : Direction.NORTH;
        return Vec3.atBottomCenterOf(p).add(f.getStepX() * 0.36, 0.04, f.getStepZ() * 0.36);
    }

    /**
     * Lights are built from the DOORS of the last scan and re-read each door's state.
     */
    private static void submit(LightSink sink, float partialTick) {
        Minecraft mc = Minecraft.getInstance();
        if (!here || mc.level == null || mc.player == null) {
            return;
        }
        // a faint warm cream down-cone at the foot of each nearby door
        for (BlockPos p : DOORS) {
            // The player may have moved since the last scan, so doors now beyond 24 blocks from
            // the player are skipped.
            if (p.distToCenterSqr(mc.player.position()) > DOOR_RANGE * DOOR_RANGE) {
                continue;
            }
            BlockState s = mc.level.getBlockState(p);
            Direction f = s.hasProperty(BlockStateProperties.HORIZONTAL_FACING)
                    ? s.getValue(BlockStateProperties.HORIZONTAL_FACING)
                    : Direction.NORTH;
            Vec3 at = doorFoot(s, p);
            // Aims the light along the door's facing, tilted down by -0.3 in y, with no shadows.
            DynamicLight l = sink.next().at(at.x, at.y, at.z)
                    .spot(60.0F, 88.0F)
                    .direction(f.getStepX(), -0.3F, f.getStepZ())
                    .range(3.4F).sourceRadius(0.45F).shadows(false).volumetric(0.40F);
            l.color(1.0F, 0.9411765F, 0.78431374F);
            l.intensity(2.2F);
        }
    }

    // --- effects --------------------------------------------------------

    private static FX stir(int lvl) {
        // Only called for levels 1 to 3, giving rates 0.6, 2.0 and 5.0; top speed rises with
        // level, e.g. level 3 gives 1.4 + 0.9 = 2.3.
        double rate = lvl == 1 ? 0.6 : lvl == 2 ? 2.0 : 5.0;
        return Fx.build("grassrooms/stir_" + lvl,
                Fx.emitter("soil").world()
                        .rate(rate).life(14.0, 26.0).size(0.012, 0.030)
                        .cone(0.45, 25.0).turn(-90.0, 0.0, 0.0)
                        .speed(0.6, 1.4 + lvl * 0.3).gravity(0.06).collide(false)
                        .color(Fx.argb(255, 0x4A3A22)).alphaOverLife(1, 1, 1, 0)
                        .spin(120.0).texture("mote").alphaBlend().lit()
                        .pure().max(240));
    }

    /**
     * Three emitters fire once within a 4-tick duration: 120 soil motes, 40 blades and 6 haze
     * cards, each capped by its max.
     */
    private static FX take() {
        return Fx.build("grassrooms/take",
                Fx.emitter("soil").world()
                        .duration(4, false).burst(0, 120)
                        .life(24.0, 46.0).size(0.018, 0.050)
                        .cone(0.50, 60.0).turn(-90.0, 0.0, 0.0)
                        .speed(2.5, 4.5).gravity(0.09).collide(false)
                        .color(Fx.argb(255, 0x3E3020)).alphaOverLife(1, 1, 1, 0)
                        .spin(180.0).texture("mote").alphaBlend().lit()
                        .pure().max(140),
                // a tuft of grass blades
                Fx.emitter("blades").world()
                        .duration(4, false).burst(0, 40)
                        .life(30.0, 60.0).size(0.030, 0.060)
                        .cone(0.50, 55.0).turn(-90.0, 0.0, 0.0)
                        .speed(2.0, 3.6).gravity(0.05).noise(0.04, 0.6F).collide(false)
                        .color(Fx.argb(255, 0x5A8A2A)).alphaOverLife(1, 1, 1, 0)
                        .rotation(0, 360).spin(260.0)
                        .texture("puff").alphaBlend().lit()
                        .pure().max(48),
                Fx.emitter("dust").world()
                        .duration(4, false).burst(0, 6)
                        .life(40.0, 70.0).size(0.5, 0.9)
                        .box(0.8, 0.3, 0.8).at(0.0, 0.2, 0.0)
                        .speed(0.05, 0.2)
                        .color(Fx.argb(90, 0x6A5A3A))
                        .alphaOverLife(0, 0.45F, 0)
                        .texture("haze_card").alphaBlend().soft(0.30)
                        .lit().pure().max(8));
    }

    /**
     * Runs for 100 ticks, the same span as the growth window in onClientTick, and is stopped early
     * if the root passes age 100 or vanishes.
     */
    private static FX grow() {
        return Fx.build("grassrooms/grow",
                Fx.emitter("dust").world()
                        .duration(100, false).rate(2.5)
                        .life(30.0, 60.0).size(0.008, 0.020)
                        .box(1.0, 0.1, 1.0).speed(0.10, 0.35)
                        .cone(0.50, 20.0).turn(-90.0, 0.0, 0.0)
                        .noise(0.03, 0.5F)
                        .color(Fx.argb(255, 0x6A5A3A)).alphaOverLife(0, 0.7F, 0.6F, 0)
                        .texture("mote").alphaBlend().lit()
                        .pure().max(220));
    }

    /**
     * A wider, lower burst than take: 70 soil motes in a 75-degree cone plus 5 haze cards.
     */
    private static FX pull() {
        return Fx.build("grassrooms/pull",
                Fx.emitter("ring").world()
                        .duration(4, false).burst(0, 70)
                        .life(20.0, 40.0).size(0.020, 0.050)
                        .cone(0.70, 75.0).turn(-90.0, 0.0, 0.0)
                        .speed(1.6, 3.0).gravity(0.09).collide(false)
                        .color(Fx.argb(255, 0x3E3020)).alphaOverLife(1, 1, 1, 0)
                        .spin(160.0).texture("mote").alphaBlend().lit()
                        .pure().max(80),
                Fx.emitter("dust").world()
                        .duration(4, false).burst(0, 5)
                        .life(50.0, 80.0).size(0.6, 1.1)
                        .box(1.2, 0.2, 1.2).at(0.0, 0.15, 0.0)
                        .speed(0.02, 0.1)
                        .color(Fx.argb(80, 0x6A5A3A))
                        .alphaOverLife(0, 0.4F, 0)
                        .texture("haze_card").alphaBlend().soft(0.30)
                        .lit().pure().max(6));
    }

    /** A faint cloud of drifting spores around a statue. */
    private static FX spores() {
        // Prewarmed by 100 so the cloud is already present when a statue first appears, then
        // refilled at a rate of 0.1.
        return Fx.build("grassrooms/spores",
                Fx.emitter("spores").world()
                        .prewarm(100).rate(0.1)
                        .life(160.0, 240.0).size(0.008, 0.014)
                        .box(0.7, 1.4, 0.7).at(0.0, 0.9, 0.0)
                        .noise(0.03, 0.4F).drift(0.06, 0.012, 0.03)
                        .color(Fx.argb(255, 0x8AB060)).alphaOverLife(0, 0.45F, 0.4F, 0)
                        .texture("mote").alphaBlend().lit()
                        .pure().max(60));
    }

    /**
     * Very dark motes with additive blending, so they show mainly where litByLights picks up light
     * such as the door spot light; prewarm 120 fills the volume on creation.
     */
    private static FX doorDust() {
        return Fx.build("grassrooms/door_dust",
                Fx.emitter("motes").world()
                        .prewarm(120).rate(0.5)
                        .life(120.0, 260.0).size(0.007, 0.014)
                        .box(1.4, 1.6, 1.2).at(0.0, 0.8, 0.0)
                        .noise(0.02, 0.3F).drift(0.0, -0.006, 0.0)
                        .color(Fx.argb(255, 0x0C0A06)).alphaOverLife(0, 1, 1, 0)
                        .texture("mote").additive().soft(0.30)
                        .dim().litByLights(2.4F)
                        .pure().max(160));
    }
}
