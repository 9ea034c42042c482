package net.mcreator.insidethebackrooms.entity.itb;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * The lamp orbit.  A deathmoth that sees a lit lamp flies to it and circles
 * near the bulb; now and then it darts in and bumps into the glass before
 * bouncing back out into the orbit.
 *
 * <pre>
 *   APPROACH  flight toward the entry point of the ring around the lamp
 *   ORBIT     radius/height Lissajous around the light
 *   DART      short fast straight line at the bulb, then back to orbit
 * </pre>
 */
public class MothLampGoal extends Goal {
    private static final int REACH = 24;

    /** Distance to the bulb in blocks at which a bump happens. */
    private static final double CONTACT = 0.68;

    private static final int APPROACH = 0, ORBIT = 1, DART = 2;

    private final DeathmothEntity moth;
    private final RandomSource rnd;
    private BlockPos lamp;
    private Vec3 bulb, out, side;
    private int phase;

    private int scanIn, checkIn, darkChecks, dartIn, dartAge, navIn, stayTicks, jinkIn;
    private double theta, omega, radius, radiusGoal, lift, bestDist;
    private int progressTicks;
    private boolean wasDark;
    private Vec3 jink = Vec3.ZERO;
    private long lampSince;

    private final Map<BlockPos, Long> shunned = new HashMap<>();

    /** Bump count, shown in the debug line. */
    int bumps;
    /**
     * Starts far in the past so the first bump is never held back by the 40-tick cooldown.
     */
    private int bumpTick = -1000;

    public MothLampGoal(DeathmothEntity moth) {
        this.moth = moth;
        this.rnd = moth.getRandom();
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    /** The lamp being worked, or null.  Also read by other moths to count crowding. */
    public BlockPos lamp() {
        return lamp;
    }

    /** One-line description for the debug screen. */
    public String state() {
        if (lamp == null) return "no lamp";
        String ph = phase == APPROACH ? "approach" : phase == ORBIT ? "orbit" : "dart";
        return ph + " lamp " + lamp.toShortString()
                + String.format(" d=%.2f bumps=%d", centre().distanceTo(bulb), bumps);
    }

    /**
     * Forces a dart at the current lamp right away.  Returns false when there
     * is no lamp.
     */
    public boolean bumpNow() {
        if (lamp == null) return false;
        dartIn = 0;
        if (phase == ORBIT) startDart();
        return true;
    }

    private ServerLevel level() {
        return (ServerLevel) moth.level();
    }

    private Vec3 centre() {
        return moth.position().add(0, moth.getBbHeight() * 0.5, 0);
    }

    @Override
    public boolean requiresUpdateEveryTick() {
        return true;
    }

    @Override
    public boolean canUse() {
        if (!(moth.level() instanceof ServerLevel))
            return false;
        if (lamp != null && valid(lamp))
            return true;
        lamp = null;
        // A full scan runs only every 30 to 49 ticks while no lamp is held.
        if (--scanIn > 0)
            return false;
        scanIn = 30 + rnd.nextInt(20);
        return choose(null);
    }

    @Override
    public boolean canContinueToUse() {
        return lamp != null;
    }

    @Override
    public void start() {
        moth.getNavigation().stop();
        Vec3 c = centre();
        // close enough to a bulb goes straight to orbiting
        phase = c.distanceTo(bulb) < 2.2 ? ORBIT : APPROACH;
        Vec3 rel = c.subtract(bulb);
        // For up/down lamps the angle is measured in the horizontal plane; for wall lamps it is
        // taken in the side/out plane, with 1.0 subtracted from the out component because loop()
        // centres that ring one block in front of the bulb, so the entry point lies on the moth's
        // side of the ring.
        theta = Math.abs(out.y) > 0.5 ? Math.atan2(rel.z, rel.x)
                : Math.atan2(rel.dot(out) - 1.0, rel.dot(side));
        newLoop();
        dartIn = 40 + rnd.nextInt(80);
        checkIn = 0;
        navIn = 0;
        progressTicks = 0;
        bestDist = Double.MAX_VALUE;
    }

    @Override
    public void stop() {
        moth.getNavigation().stop();
    }

    private boolean valid(BlockPos p) {
        ServerLevel level = level();
        return level.isLoaded(p) && MothLamps.isLamp(level, level.getBlockState(p));
    }

    /**
     * Picks the nearest lit lamp in sight, scoring by squared distance raised
     * by half again for each other moth already on it; lamps with two moths are
     * skipped and at most eight candidates are considered.  Occupancy is read
     * from the other moths' goals so it needs no upkeep.
     */
    private boolean choose(BlockPos not) {
        ServerLevel level = level();
        long now = level.getGameTime();
        // Shunned entries hold their expiry game time; expired ones are dropped here so a lamp
        // becomes a candidate again after its timeout.
        shunned.values().removeIf(t -> t < now);

        Vec3 c = centre();
        List<BlockPos> lamps = MothLamps.near(level, moth.blockPosition(), REACH, 10);
        if (lamps.isEmpty())
            return false;
        List<DeathmothEntity> others = level.getEntitiesOfClass(DeathmothEntity.class,
                moth.getBoundingBox().inflate(32), m -> m != moth && m.isAlive());

        lamps.sort(Comparator.comparingDouble(p -> p.distToCenterSqr(c)));
        BlockPos best = null;
        Vec3 bestBulb = null;
        double bestScore = Double.MAX_VALUE;
        int looked = 0;
        for (BlockPos p : lamps) {
            if (p.equals(not) || shunned.containsKey(p) || !level.isLoaded(p))
                continue;
            BlockState st = level.getBlockState(p);
            if (!MothLamps.lit(level, p, st))
                continue;
            Vec3 b = MothLamps.bulb(level, p, st);
            double d = b.distanceToSqr(c);
            if (d > REACH * REACH)
                continue;
            int crowd = 0;
            for (DeathmothEntity o : others)
                if (p.equals(o.lamp()))
                    crowd++;
            if (crowd >= 2)
                continue;
            // Each other moth on the lamp raises the score by 1.5 times the squared distance; one
            // moth makes the lamp score as if it were about 1.58 times as far away.
            double score = d * (1.0 + 1.5 * crowd);
            if (score >= bestScore)
                continue;
            // Only candidates that would beat the current best count toward the limit of eight, so
            // the costly ray test in sees() runs at most eight times per scan.
            if (++looked > 8)
                break;
            if (!sees(c, b, p))
                continue;
            best = p;
            bestBulb = b;
            bestScore = score;
        }
        if (best == null)
            return false;
        take(best, bestBulb, level.getBlockState(best));
        return true;
    }

    private void take(BlockPos p, Vec3 b, BlockState st) {
        ServerLevel level = level();
        lamp = p;
        bulb = b;
        out = MothLamps.out(level, p, st);
        side = Math.abs(out.y) > 0.5 ? new Vec3(1, 0, 0) : new Vec3(-out.z, 0, out.x);
        lampSince = level.getGameTime();
        stayTicks = 900 + rnd.nextInt(1500);
        darkChecks = 0;
        wasDark = false;
    }

    /**
     * True when the ray between the two points is clear, stops at the lamp
     * block itself, or ends close to the target.
     */
    private boolean sees(Vec3 from, Vec3 to, BlockPos p) {
        BlockHitResult hit = moth.level().clip(new ClipContext(from, to,
                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, moth));
        return hit.getType() == HitResult.Type.MISS
                || hit.getBlockPos().equals(p)
                || hit.getLocation().distanceToSqr(to) < 0.36;
    }

    /* ------------------------------ orbit maths ------------------------------ */

    private void newLoop() {
        // Radius is only seeded when it has never been set; afterwards the orbit tick eases it
        // toward the goal.
        radiusGoal = 0.6 + rnd.nextDouble() * 0.6;
        if (radius <= 0)
            radius = radiusGoal;
        // Angular speed is 0.09 to 0.16 radians per tick in either direction, about 39 to 70 ticks
        // per full circle.
        omega = (0.09 + rnd.nextDouble() * 0.07) * (rnd.nextFloat() < 0.5f ? -1 : 1);
        lift = rnd.nextDouble() * Math.PI * 2;
    }

    /**
     * Lissajous ring about the bulb at angle <code>th</code>.  Lamps facing up
     * or down get a horizontal ring; sideways-facing lamps get a ring spread
     * along the wall and out in front of the bulb, slightly below it.
     */
    private Vec3 loop(double th) {
        double bob = 0.06 * Math.sin(moth.tickCount * 0.21);
        if (Math.abs(out.y) > 0.5)
            return bulb.add(radius * Math.cos(th), out.y * (0.75 + 0.15 * Math.sin(2 * th + lift)) + bob,
                    radius * Math.sin(th));
        double along = radius * Math.cos(th);
        // With the largest radius of 1.2 the ring swings between 0.67 and 1.33 blocks out from the
        // wall; smaller rings swing less.
        double away = 1.0 + 0.33 * (radius / 1.2) * Math.sin(th);
        double up = -0.42 + 0.15 * Math.sin(2 * th + lift) + bob;
        return bulb.add(side.scale(along)).add(out.scale(away)).add(0, up, 0);
    }

    /**
     * Moves a point that would clip into a block to a nearby free one, lower
     * or further out from the lamp; returns it unchanged when none is free.
     */
    private Vec3 fit(Vec3 p) {
        if (free(p)) return p;
        for (Vec3 q : new Vec3[]{p.add(0, -0.25, 0), p.add(0, -0.5, 0),
                p.add(out.scale(0.4)), p.add(out.scale(0.4)).add(0, -0.35, 0)})
            if (free(q)) return q;
        return p;
    }

    private boolean free(Vec3 centre) {
        EntityDimensions d = moth.getDimensions(moth.getPose());
        AABB box = d.makeBoundingBox(
                centre.x, centre.y - d.height() * 0.5, centre.z).deflate(0.04);
        return moth.level().noCollision(moth, box)
                && moth.level().getFluidState(BlockPos.containing(centre)).isEmpty();
    }

    /** Flap toward a world point at <code>vmax</code> blocks/tick, jinking. */
    private void steer(Vec3 to, double vmax, double flutter) {
        Vec3 c = centre();
        Vec3 d = to.subtract(c);
        double len = d.length();
        // Speed is capped at 0.35 of the remaining distance, so the moth slows as it nears the
        // point instead of overshooting; for example, at 0.4 blocks away the wanted speed is 0.14
        // even when vmax is 0.20.
        Vec3 want = len < 1e-4 ? Vec3.ZERO : d.scale(Math.min(vmax, len * 0.35) / len);
        if (--jinkIn <= 0) {
            jinkIn = 3 + rnd.nextInt(6);
            jink = new Vec3(rnd.nextGaussian(), rnd.nextGaussian() * 0.6, rnd.nextGaussian())
                    .scale(flutter);
        }
        // Blends 68% of the current velocity with 32% of the wanted velocity and the jink, so
        // direction changes smooth out over a few ticks.
        Vec3 v = moth.getDeltaMovement().scale(0.68).add(want.scale(0.32)).add(jink.scale(0.32));
        moth.setDeltaMovement(v);
        face(v);
    }

    private void face(Vec3 v) {
        // Below about 0.02 blocks per tick of horizontal speed the heading is too noisy to follow,
        // so the facing is left as it is.
        if (v.horizontalDistanceSqr() < 4.0e-4)
            return;
        float yaw = (float) (Mth.atan2(v.z, v.x) * (180.0 / Math.PI)) - 90.0f;
        // Turns at most 25 degrees per tick.
        float y = Mth.approachDegrees(moth.getYRot(), yaw, 25.0f);
        moth.setYRot(y);
        moth.yBodyRot = y;
    }

    private void startDart() {
        phase = DART;
        dartAge = 0;
    }

    /** Speed component straight at the bulb, blocks/tick. */
    private double closing(Vec3 c) {
        Vec3 to = bulb.subtract(c);
        double len = to.length();
        return len < 1e-6 ? 0 : moth.getDeltaMovement().dot(to) / len;
    }

    @Override
    public void tick() {
        if (lamp == null || bulb == null)
            return;
        ServerLevel level = level();
        Vec3 c = centre();

        if (--checkIn <= 0) {
            checkIn = 20;
            if (!valid(lamp)) {
                lamp = null;
                return;
            }
            boolean lit = MothLamps.lit(level, lamp, level.getBlockState(lamp));
            if (!lit) {
                // a moment of dark is flicker, a sustained dark is a dead lamp
                if (++darkChecks >= 3) {
                    BlockPos old = lamp;
                    lamp = null;
                    choose(old);
                    // start() resets the phase and the angle toward the new lamp; without it the
                    // moth would keep the old lamp's phase.
                    if (lamp != null) start();
                    return;
                }
            } else {
                if (wasDark && phase == ORBIT)
                    dartIn = Math.min(dartIn, 4 + rnd.nextInt(6));
                darkChecks = 0;
            }
            wasDark = !lit;
            // After the stay time, half the time the moth tries to move to another lamp; the timer
            // resets either way so the next try waits a full stay time.
            if (level.getGameTime() - lampSince > stayTicks && phase == ORBIT) {
                lampSince = level.getGameTime();
                if (rnd.nextBoolean()) {
                    BlockPos old = lamp;
                    if (choose(old) && !old.equals(lamp)) {
                        start();
                        return;
                    }
                    // choose() may have cleared or changed the lamp field, so the old lamp is
                    // restored when no different lamp was taken.
                    lamp = old;
                }
            }
        }

        double dist = c.distanceTo(bulb);
        switch (phase) {
            case APPROACH -> {
                Vec3 entry = fit(loop(theta));
                // Progress only counts when the distance drops by more than half a block below the
                // best so far; 80 ticks without that puts the lamp on the shun list for 1200
                // ticks.
                if (dist < bestDist - 0.5) {
                    bestDist = dist;
                    progressTicks = 0;
                } else if (++progressTicks > 80) {
                    shunned.put(lamp, level.getGameTime() + 1200L);
                    lamp = null;
                    return;
                }
                // Far from the bulb with the entry point out of sight, pathfinding is used,
                // re-issued every 20 ticks; otherwise the moth flies straight.
                if (dist > 3.0 && !sees(c, entry, lamp)) {
                    if (--navIn <= 0) {
                        navIn = 20;
                        // Navigation targets the feet, so half the body height is taken off the
                        // centre point.
                        moth.getNavigation().moveTo(entry.x, entry.y - moth.getBbHeight() * 0.5, entry.z, 1.0);
                    }
                } else {
                    moth.getNavigation().stop();
                    steer(entry, 0.20, 0.03);
                }
                moth.getLookControl().setLookAt(bulb.x, bulb.y, bulb.z, 20, 30);
                if (dist < 2.0) {
                    phase = ORBIT;
                    moth.getNavigation().stop();
                }
            }
            case ORBIT -> {
                theta += omega;
                // Radius eases 4% of the way toward its goal each tick, so a new loop size blends
                // in over several dozen ticks.
                radius += (radiusGoal - radius) * 0.04;
                if (rnd.nextInt(90) == 0)
                    newLoop();
                Vec3 at = fit(loop(theta));
                // flutters harder when the lamp was dark at the last check
                steer(at, 0.20, wasDark ? 0.09 : 0.055);
                Vec3 ahead = at.add(moth.getDeltaMovement().scale(6.0));
                moth.getLookControl().setLookAt(ahead.x, ahead.y, ahead.z, 30, 30);
                if (dist > 3.5) {
                    // drifted too far from the bulb: approach again
                    phase = APPROACH;
                    bestDist = Double.MAX_VALUE;
                    progressTicks = 0;
                } else if (dist < CONTACT && moth.tickCount - bumpTick > 40 && closing(c) > 0.06)
                    bump(c);
                else if (--dartIn <= 0)
                    startDart();
            }
            default -> { // DART
                dartAge++;
                // Wall lamps are aimed 0.2 below the bulb.
                Vec3 target = Math.abs(out.y) > 0.5 ? bulb : bulb.add(0, -0.2, 0);
                steer(target, 0.24, 0.02);
                moth.getLookControl().setLookAt(bulb.x, bulb.y, bulb.z, 40, 40);
                if (dist < CONTACT)
                    bump(c);
                else if (dartAge > 24) {
                    // no contact in time: back to orbiting
                    phase = ORBIT;
                    dartIn = 30 + rnd.nextInt(60);
                }
            }
        }
    }

    private void bump(Vec3 c) {
        bumps++;
        bumpTick = moth.tickCount;

        // knock away from the glass with a little sideways drift and a slight drop
        Vec3 away = c.subtract(bulb);
        // When the moth is right at the bulb the direction is undefined, so the lamp's outward
        // direction is used.
        away = away.lengthSqr() < 1e-6 ? out : away.normalize();
        Vec3 kick = away.scale(0.15 + rnd.nextDouble() * 0.05)
                .add(side.scale((rnd.nextDouble() - 0.5) * 0.12))
                .add(0, -0.04 - rnd.nextDouble() * 0.05, 0);
        moth.setDeltaMovement(kick);
        jink = Vec3.ZERO;
        // Clearing the jink keeps the knock-back from being bent by old flutter until the next
        // jink in 4 ticks.
        jinkIn = 4;

        moth.level().broadcastEntityEvent(moth, (byte) 101);
        SoundEvent s = moth.sound("bump");
        if (s != null)
            moth.playSound(s, 0.55f, 0.9f + rnd.nextFloat() * 0.25f);

        phase = ORBIT;
        // One bump in three is followed by a quick re-dart after 8 to 17 ticks; otherwise the next
        // dart waits 60 to 179 ticks.
        dartIn = rnd.nextInt(3) == 0 ? 8 + rnd.nextInt(10) : 60 + rnd.nextInt(120);
    }
}
