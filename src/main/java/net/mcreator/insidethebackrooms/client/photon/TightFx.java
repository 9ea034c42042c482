package net.mcreator.insidethebackrooms.client.photon;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.client.lite.FX;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;

/**
 * Client-side ambience for the Tight Rooms.
 *
 *   DYING BULBS  a position-hashed subset of bulbs (dyingShare, 15% by
 *                default) stutter: off -> flicker -> dull -> relit, with
 *                an occasional longer blackout, offset per bulb. Nearby
 *                bulbs dim while a dying neighbour is down, a jolt briefly
 *                makes bulbs around a point misfire, and close smilers
 *                darken the bulbs near them.
 *
 *   FLEX CREAK   now and then a creak from a flex block a few blocks above
 *                a bulb near the player.
 *
 *   SCRATCH      now and then a scratch sound and a puff of plaster dust
 *                on the open face of a tight wall near the player.
 */
@EventBusSubscriber(value = Dist.CLIENT)
public final class TightFx {
    public static boolean enabled = true;
    /** Fraction of bulbs that are "dying"; adjustable through test(). */
    public static float dyingShare = 0.15f;

    private static final int SCAN = 20, SCAN_R = 20;
    private static boolean here;
    private static long lastScan = -SCAN;
    private static long nextScratch, nextCreak;
    private static Block bulb, bulbDead, wall, wallUpper, flex;

    private static final List<BlockPos> BULBS = new ArrayList<>(); // lit and dead bulbs in scan range
    /** The lit bulbs in scan range that are dying. */
    private static final List<BlockPos> DYING = new ArrayList<>();

    private TightFx() {}

    private static long hash(BlockPos p, long salt) {
        // Mixes the packed position with a salt, so each salt gives an independent stable value
        // per block. Different salts (0x11 for dying, 0x29 for the stutter) keep the dying choice
        // and the flicker timing uncorrelated.
        long h = p.asLong() * 0x9E3779B97F4A7C15L + salt;
        h ^= h >>> 29;
        h *= 0xBF58476D1CE4E5B9L;
        return h ^ (h >>> 31);
    }

    /** Whether a bulb is dying: a dyingShare fraction, stable per position. */
    static boolean dying(BlockPos p) {
        // floorMod keeps negative hashes in 0..999. With the default 0.15, residues 0..149 count
        // as dying, which is 150 of every 1000 positions. A share of 0 makes no bulb dying, and 1
        // or more makes every bulb dying.
        return (Math.floorMod(hash(p, 0x11), 1000)) < dyingShare * 1000;
    }

    /**
     * The dying bulb's flicker, as one 0..1 multiplier: off (0.25) ->
     * flicker (0.8) -> dull (0.35) -> relit, on a per-bulb period, with
     * occasional longer blackouts. gt is fractional so it lands between ticks.
     */
    static float stutter(BlockPos p, double gt) {
        long h = hash(p, 0x29);
        // The period is 100..399 ticks. For example, with a period of 200 and a phase of 50, gt
        // 1000 gives t = 1050 % 200 = 50, which is the lit part of the cycle.
        int period = 100 + Math.floorMod(h, 300);                  // 5..20s
        // The per-bulb phase offset keeps bulbs with the same period from dropping out together.
        double t = (gt + Math.floorMod(h >>> 20, period)) % period;
        // about a third of the cycles get a long blackout, chosen per cycle
        // so it doesn't always hit the same bulbs
        boolean long_ = Math.floorMod((long) Math.floor((gt + Math.floorMod(h >>> 20, period)) / period) + (h >>> 40), 3) == 0;
        // The 0.25 value is also what onClientTick compares against to detect the drop to off.
        // Changing it here means changing it there too.
        if (t < 2.0) return 0.25f;                                  // off (2 ticks)
        if (t < 3.0) return 0.8f;                                   // flicker (1 tick)
        if (t < 4.5) return 0.35f;                                  // dull (1.5 ticks)
        // The blackout starts a tick after the dull step ends, so a long cycle reads as off,
        // flicker, dull, a brief relight, then dark again.
        if (long_ && t >= 5.5 && t < 7.5) return 0.15f;             // blackout (2 ticks)
        return 1f;
    }

    /** Point and end tick of the current jolt; a jolt lasts 40 ticks. */
    private static Vec3 joltAt;
    private static long joltUntil;
    // points near close smilers; bulbs around them are dimmed
    private static final List<Vec3> DARK = new ArrayList<>();

    /** Briefly makes the bulbs around the given point misfire. */
    public static void jolt(Vec3 at) {
        Minecraft mc = Minecraft.getInstance();
        // A jolt is ignored outside the Tight Rooms. The 40-tick window is based on game time.
        if (!here || mc.level == null) return;
        joltAt = at;
        joltUntil = mc.level.getGameTime() + 40;
    }

    /** Light multiplier for a bulb at pos. Jolt rolls are keyed to the game
     * tick so they stay steady within a tick. */
    public static float lightK(String id, BlockPos pos, float partial) {
        Minecraft mc = Minecraft.getInstance();
        if (!here || mc.level == null || !id.equals("tight_bulb")) return 1f;
        double t = mc.level.getGameTime() + partial;
        float k = dying(pos) ? stutter(pos, t) : 1f;   // only dying bulbs stutter
        // dying neighbours within 6 blocks pull this bulb down while they
        // are dimmed themselves
        for (BlockPos q : DYING) {
            // distSqr above 36 means more than 6 blocks away.
            if (q.equals(pos) || q.distSqr(pos) > 36) continue;
            // Neighbours are sampled 2 ticks behind, so the dimming seems to spread outward after
            // the dying bulb drops. A neighbour at its off value of 0.25 caps this bulb at 0.55 +
            // 0.45 * 0.25 = 0.6625.
            float s = stutter(q, t - 2);
            if (s < 1f) k = Math.min(k, 0.55f + 0.45f * s);
        }
        // bulbs near the jolt point randomly dim, harder closer in
        if (joltAt != null && t < joltUntil) {
            double d = Vec3.atCenterOf(pos).distanceTo(joltAt);
            if (d < 9) {
                // The roll is keyed to the whole tick, not to the fractional t, so the result
                // stays steady across frames within one tick.
                long n = (long) t;
                int h = Math.floorMod(hash(pos, n), 1000);
                float r = h / 1000f;
                // 45% of rolls dim by 0.75 and 25% dim by 0.35, both scaled by closeness. The
                // other 30% are untouched. For example, at d = 3 a strong roll gives k * (1 - 2/3
                // * 0.75) = k * 0.5.
                k *= 1f - (float) (1 - d / 9) * (r < 0.45f ? 0.75f : r < 0.7f ? 0.35f : 0f);
            }
        }
        if (!DARK.isEmpty() && mc.player != null) {
            Vec3 b = Vec3.atCenterOf(pos);
            Vec3 eye = mc.player.getEyePosition(partial);
            for (Vec3 s : DARK) {
                // distance to the smiler, or to the line from it to the eye
                double d = Math.min(b.distanceTo(s), segment(b, s, eye) + 1);
                // The factor is 0.6 within 2.5 blocks and rises linearly to 1 at 6 blocks. At d =
                // 4.25 it gives 0.6 + 0.4 * 0.5 = 0.8. Several smilers multiply together.
                if (d < 6) k *= 0.6f + 0.4f * (float) Math.max(0, (d - 2.5) / 3.5);
            }
        }
        return k;
    }

    /** Distance from p to the segment a–b. */
    private static double segment(Vec3 p, Vec3 a, Vec3 b) {
        Vec3 ab = b.subtract(a);
        double l = ab.lengthSqr();
        // The guard avoids dividing by zero when the two ends coincide; in that case the distance
        // is measured to a. u is clamped to 0..1 so the nearest point stays on the segment.
        double u = l < 1e-6 ? 0 : Math.max(0, Math.min(1, p.subtract(a).dot(ab) / l));
        return p.distanceTo(a.add(ab.scale(u)));
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        here = enabled && mc.level != null && mc.player != null
                && BackroomsLevel.byDimension(mc.level.dimension()) == BackroomsLevel.TIGHTROOMS
                && PhotonFx.present();
        // Leaving the Tight Rooms clears all cached state. The next entry therefore rescans at
        // once and reschedules the sounds instead of replaying stale positions.
        if (!here) {
            DYING.clear();
            DARK.clear();
            // -SCAN makes the age check true on the very next tick.
            lastScan = -SCAN;
            // A zero due time only schedules the sound. This stops a scratch or creak from firing
            // on the first tick after entering.
            nextScratch = nextCreak = 0;
            BULBS.clear();
            joltAt = null;
            joltUntil = 0;
            return;
        }
        // The reset above still runs while paused. Only the scan and the effects wait.
        if (mc.isPaused()) return;

        long now = mc.level.getGameTime();
        // now < lastScan catches game time going backwards, which would otherwise stall rescans
        // until time caught up again.
        if (now - lastScan >= SCAN || now < lastScan) {
            lastScan = now;
            scan(mc);
        }

        // smilers within 12 blocks with a low itbSpecial darken bulbs near them
        DARK.clear();
        for (net.mcreator.insidethebackrooms.entity.itb.SmilerEntity s :
                mc.level.getEntitiesOfClass(net.mcreator.insidethebackrooms.entity.itb.SmilerEntity.class,
                        mc.player.getBoundingBox().inflate(12))) {
            if (s.isAlive() && s.itbSpecial(1f) < 0.3f)
                DARK.add(s.position().add(0, s.getBbHeight() * 0.8, 0));
        }

        // a tick when a dying bulb within 24 blocks drops to off
        if (net.mcreator.insidethebackrooms.init.ItbSounds.has("tight.bulb_tick")) {
            for (BlockPos q : DYING)
                if (stutter(q, now) == 0.25f && stutter(q, now - 1) >= 0.5f
                        && q.distSqr(mc.player.blockPosition()) < 24 * 24)
                    mc.level.playLocalSound(q.getX() + .5, q.getY() + .75, q.getZ() + .5,
                            net.mcreator.insidethebackrooms.init.ItbSounds.get("tight.bulb_tick"),
                            SoundSource.BLOCKS, .35f, .9f + mc.level.getRandom().nextFloat() * .2f, false);
        }

        if (now >= nextScratch) {
            if (nextScratch != 0) scratch(mc, false);
            // The next scratch comes 500..1399 ticks later.
            nextScratch = now + 500 + mc.level.getRandom().nextInt(900);
        }
        if (now >= nextCreak) {
            if (nextCreak != 0) creak(mc, null);
            // The next creak comes 600..1499 ticks later.
            nextCreak = now + 600 + mc.level.getRandom().nextInt(900);
        }
    }

    /** A creak from a flex block a few blocks above a random bulb near the
     * given point (or the player). Returns whether one played. */
    public static boolean creak(Minecraft mc, net.minecraft.world.phys.Vec3 near) {
        if (mc.level == null || mc.player == null || BULBS.isEmpty()
                || !net.mcreator.insidethebackrooms.init.ItbSounds.has("tight.flex_creak")) return false;
        RandomSource r = mc.level.getRandom();
        net.minecraft.world.phys.Vec3 c = near != null ? near : mc.player.position();
        // within 4 blocks of a given point, otherwise within 14 of the player
        for (int tries = 0; tries < 12; tries++) {
            // The bulb is picked at random with a bounded number of tries, so creak can return
            // false even when a matching flex exists.
            BlockPos b = BULBS.get(r.nextInt(BULBS.size()));
            if (Vec3.atCenterOf(b).distanceTo(c) > (near != null ? 4 : 14)) continue;
            // The flex block is checked 5..12 blocks above the chosen bulb.
            BlockPos up = b.above(5 + r.nextInt(8));
            if (mc.level.getBlockState(up).getBlock() != flex) continue;
            mc.level.playLocalSound(up.getX() + .5, up.getY() + .5, up.getZ() + .5,
                    net.mcreator.insidethebackrooms.init.ItbSounds.get("tight.flex_creak"),
                    SoundSource.AMBIENT, .7f, .85f + r.nextFloat() * .3f, false);
            return true;
        }
        return false;
    }

    // ---- targeted triggers -----------------------------------------------

    /** Creaks a flex near the given point while in the Tight Rooms. */
    public static void brush(net.minecraft.world.phys.Vec3 at) {
        Minecraft mc = Minecraft.getInstance();
        if (!here) return;
        creak(mc, at);
    }

    private static void scan(Minecraft mc) {
        // Blocks are looked up lazily on the first scan. The scratch and creak tests call scan
        // only to fill these fields.
        if (bulb == null) {
            bulb = BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", "tight_bulb"));
            bulbDead = BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", "tight_bulb_dead"));
            flex = BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", "tight_flex"));
            wall = BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", "tight_wall"));
            wallUpper = BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", "tight_wall_upper"));
        }
        // rebuild both lists from the blocks around the player
        DYING.clear();
        BULBS.clear();
        BlockPos c = mc.player.blockPosition();
        for (BlockPos p : BlockPos.betweenClosed(c.offset(-SCAN_R, -3, -SCAN_R), c.offset(SCAN_R, 4, SCAN_R))) {
            Block b = mc.level.getBlockState(p).getBlock();
            // BULBS also keeps dead bulbs as anchors for creaks, while DYING holds only lit bulbs.
            // The scan covers 3 below to 4 above the player's feet.
            if (b == bulb || b == bulbDead) BULBS.add(p.immutable());
            // dying is stable per bulb through the position hash
            if (b == bulb && dying(p)) DYING.add(p.immutable());
        }
    }

    /** One scratch: sound and plaster dust on the open face of a tight wall
     * near the player. */
    public static boolean scratch(Minecraft mc, boolean test) {
        if (mc.level == null || mc.player == null) return false;
        RandomSource r = mc.level.getRandom();
        BlockPos c = mc.player.blockPosition();
        for (int tries = 0; tries < 40; tries++) {
            // Offsets are -4..4 horizontally and 0..1 up.
            BlockPos w = c.offset(r.nextInt(9) - 4, r.nextInt(2), r.nextInt(9) - 4);
            double dist = Math.sqrt(w.distSqr(c));
            // The distance window of 2..4.5 keeps the effect from landing right at the player. The
            // test mode allows distances from 1.
            if (dist < (test ? 1 : 2) || dist > 4.5) continue;
            Block b = mc.level.getBlockState(w).getBlock();
            if (b != wall && b != wallUpper) continue;
            for (Direction d : Direction.Plane.HORIZONTAL) {
                BlockPos a = w.relative(d);
                if (!mc.level.getBlockState(a).isAir()) continue;
                Vec3 face = Vec3.atCenterOf(w).add(d.getStepX() * 0.5,
                        r.nextFloat() * 0.6 - 0.2, d.getStepZ() * 0.5);
                if (net.mcreator.insidethebackrooms.init.ItbSounds.has("tight.wall_scratch"))
                    mc.level.playLocalSound(face.x, face.y, face.z,
                            net.mcreator.insidethebackrooms.init.ItbSounds.get("tight.wall_scratch"),
                            SoundSource.AMBIENT, .8f, .85f + r.nextFloat() * .3f, false);
                // The dust is pushed 0.03 outward so it spawns in the air and not inside the wall.
                Vec3 out = face.add(d.getStepX() * 0.03, 0, d.getStepZ() * 0.03);
                PhotonFx.atPoint(PhotonFx.fx("tight/plaster_" + d.getAxis().getName(),
                        () -> plaster(d.getAxis() == Direction.Axis.X)), out.x, out.y, out.z);
                // Only the first open face found is used, so one call makes at most one scratch.
                return true;
            }
        }
        return false;
    }

    private static FX plaster(boolean wallAcrossX) {
        // The emitter box is thin along the wall normal: an X-facing face gets a depth of 0.04 in
        // x and a width of 0.25 in z.
        double bx = wallAcrossX ? .04 : .25, bz = wallAcrossX ? .25 : .04;
        return Fx.build("tight/plaster_" + (wallAcrossX ? "x" : "z"),
                // dust, a few flakes and a faint haze tuft
                Fx.emitter("dust").world().duration(30, false)
                        .burst(0, 14).burst(8, 10).burst(18, 6)
                        .life(30, 60).size(.006, .014).box(bx, .2, bz)
                        .speed(0, .05).gravity(.012).noise(.01, .6f)
                        .color(Fx.argb(255, 0xB8A890))
                        .alphaOverLife(1, 1, .7f, 0).texture("mote").alphaBlend()
                        .litByLights(1.2f).dim().pure().max(60),
                Fx.emitter("flakes").world().duration(20, false)
                        .burst(2, 3).life(30, 50).size(.012, .022)
                        .box(bx, .15, bz).gravity(.02).spin(160)
                        .color(Fx.argb(255, 0x5A3028))
                        .alphaOverLife(1, 1, 1, 0).texture("mote").alphaBlend()
                        .litByLights(1f).dim().pure().max(6),
                // low-alpha haze card drifting slowly down, soft so it fades
                // into nearby geometry
                Fx.emitter("haze").world().duration(20, false).burst(0, 2)
                        .life(40, 70).size(.25, .4).box(bx, .15, bz)
                        .drift(0, -.02, 0)
                        .color(Fx.argb(40, 0xC8B8A0))
                        .alphaOverLife(0, .6f, 0).texture("haze_card").alphaBlend()
                        .soft(.2).litByLights(.8f).dim().pure().max(4));
    }

    public static void test(String what) {
        Minecraft mc = Minecraft.getInstance();
        if (what.equals("on") || what.equals("off")) {
            enabled = what.equals("on");
        } else if (what.startsWith("dying ")) {
            // Text that is not a number makes parseFloat throw, and dyingShare is then left
            // unchanged.
            dyingShare = Float.parseFloat(what.substring(6).trim());
        } else if (what.equals("creak")) {
            if (bulb == null || BULBS.isEmpty()) scan(mc);
            InsidethebackroomsMod.LOGGER.info("[autotest] tight creak -> {}", creak(mc, null));
        } else if (what.equals("scratch")) {
            if (bulb == null) scan(mc);
            InsidethebackroomsMod.LOGGER.info("[autotest] tight scratch -> {}", scratch(mc, true));
        } else if (what.equals("scratch here")) {
            if (bulb == null) scan(mc);
            if (mc.hitResult instanceof net.minecraft.world.phys.BlockHitResult bh
                    && bh.getType() == net.minecraft.world.phys.HitResult.Type.BLOCK) {
                Direction d = bh.getDirection();
                Vec3 out = bh.getLocation().add(d.getStepX() * 0.03, 0.15, d.getStepZ() * 0.03);
                if (net.mcreator.insidethebackrooms.init.ItbSounds.has("tight.wall_scratch"))
                    mc.level.playLocalSound(out.x, out.y, out.z,
                            net.mcreator.insidethebackrooms.init.ItbSounds.get("tight.wall_scratch"),
                            SoundSource.AMBIENT, .8f, 1f, false);
                PhotonFx.atPoint(PhotonFx.fx("tight/plaster_" + d.getAxis().getName(),
                        () -> plaster(d.getAxis() == Direction.Axis.X)), out.x, out.y, out.z);
                InsidethebackroomsMod.LOGGER.info("[autotest] tight scratch here at {}", bh.getBlockPos());
            }
        }
        // This forces a rescan on the next tick, so a changed share or toggle takes effect at
        // once.
        lastScan = -SCAN;
    }

    public static String state() {
        return "tight " + (here ? "here" : "away") + ", bulbs near " + BULBS.size()
                + ", dying near " + DYING.size() + ", smilers dark " + DARK.size();
    }
}
