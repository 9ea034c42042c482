/*
 * Defines a slow, tough mob whose behaviour changes with its dimension, which inDarkPools checks
 * through BackroomsLevel. In the Dark Poolrooms it needs sight, hunts within 28 blocks instead of
 * 40, refuses or drops targets in water, and gains a patrol goal that walks it between nearby
 * DarkValveBlocks. While targeting it moans on a random cooldown, which it shares with roarNow.
 * Hits slow and nauseate players and send a shake cue. It takes 60% of incoming damage and plays a
 * burst sound once on death. The static debug method serves text commands that act on the nearest
 * living Clump.
 */
package net.mcreator.insidethebackrooms.entity.itb;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.block.DarkValveBlock;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

// CLUMP — a slow, tough brute that moans while hunting and bursts on death.
// In the Dark Poolrooms it only hunts what it sees, never hunts into water,
// and wanders between valves while idle.
public class ClumpEntity extends ItbHostile {

    /**
     * Starts at 0, so the first targeted server aiStep moans at once; roarNow also refills it so
     * the two moans don't overlap.
     */
    private int moanCooldown;

    public ClumpEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level, "clump");
        xpReward = 80;
    }

    private boolean inDarkPools() {
        return BackroomsLevel.byDimension(level().dimension()) == BackroomsLevel.DARK_POOLROOMS;
    }

    @Override
    protected void registerGoals() {
        // The dimension is checked only when goals are registered, so whether the patrol exists is
        // fixed at that point.
        super.registerGoals();
        // the valve patrol: while nothing is pursued, now and then walk to a
        // nearby valve
        if (inDarkPools()) goalSelector.addGoal(4, new PatrolValves());
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes().add(Attributes.MAX_HEALTH, 300.0D)
            .add(Attributes.MOVEMENT_SPEED, 0.18D)
            .add(Attributes.ATTACK_DAMAGE, 16.0D)
            .add(Attributes.FOLLOW_RANGE, 64.0D)
            .add(Attributes.KNOCKBACK_RESISTANCE, 1.0D)
            .add(Attributes.ARMOR, 4.0D)
            .add(Attributes.STEP_HEIGHT, 1.5D);
    }

    // in the Dark Poolrooms it needs sight of its target
    @Override
    protected boolean mustSee() {
        return inDarkPools();
    }

    @Override
    protected boolean canHunt(LivingEntity target, ServerLevel level) {
        // in the Dark Poolrooms it never hunts a target in water
        if (inDarkPools() && target.isInWater()) return false;
        // At 30 blocks, a target in the Dark Poolrooms is rejected (limit 28) but one elsewhere is
        // hunted (limit 40).
        return distanceTo(target) < (inDarkPools() ? 28 : 40);
    }

    @Override
    public void aiStep() {
        // canHunt only blocks new water targets; this drops a target that enters water mid-chase
        // and stops navigation so it doesn't keep following the old path.
        super.aiStep();
        // give up the pursuit the moment the chase crosses into water
        if (level() instanceof ServerLevel && inDarkPools() && getTarget() != null && getTarget().isInWater()) {
            setTarget(null);
            getNavigation().stop();
        }
        // moan now and then while it has a target
        if (level() instanceof ServerLevel && getTarget() != null && --moanCooldown <= 0) {
            // nextInt(120) makes the gap between moans 120 to 239 ticks.
            moanCooldown = 120 + random.nextInt(120);
            SoundEvent roar = sound("roar");
            if (roar != null) playSound(roar, 3.0F, 0.8F + random.nextFloat() * 0.2F);
        }
    }

    // a landed hit slows and nauseates the player and shakes the screen
    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        boolean hit = super.doHurtTarget(level, target);
        if (hit && target instanceof ServerPlayer p) {
            // Amplifier 3 is Slowness IV for 3 seconds, plus 6 seconds of Nausea; both hide
            // particles but show the icon.
            p.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 60, 3, false, false, true));
            p.addEffect(new MobEffectInstance(MobEffects.NAUSEA, 120, 0, false, false, true));
            ItbNetwork.cue(p, "shake", 20);
        }
        return hit;
    }

    // a thick hide: it takes 60% damage
    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // A 20-damage hit arrives as 12.
        return super.hurtServer(level, source, amount * 0.6F);
    }

    @Override
    protected void playStepSound(BlockPos pos, BlockState state) {
        SoundEvent step = sound("step");
        if (step != null) playSound(step, 1.2F, 0.7F + random.nextFloat() * 0.2F);
    }

    // Burst — plays the burst sound once as it dies
    @Override
    public void die(DamageSource source) {
        // This is read before super.die sets dead, so the burst plays only on the call that
        // actually kills it, not on repeats or on an already removed entity.
        boolean first = !dead && !isRemoved();
        super.die(source);
        if (level() instanceof ServerLevel && first && dead) {
            SoundEvent burst = sound("burst");
            if (burst != null) playSound(burst, 2.5F, 0.9F + random.nextFloat() * 0.15F);
        }
    }

    /// roars immediately and resets the moan cooldown
    public void roarNow() {
        moanCooldown = 120 + random.nextInt(120);
        SoundEvent roar = sound("roar");
        if (roar != null) playSound(roar, 3.0F, 0.8F + random.nextFloat() * 0.2F);
    }

    /// debug actions on the nearest Clump within 48 blocks.
    public static String debug(ServerPlayer p, String what) {
        // The box grows by 48 on each axis, so "within 48" means a cube, not a sphere.
        List<ClumpEntity> near = p.level().getEntitiesOfClass(ClumpEntity.class,
            p.getBoundingBox().inflate(48), Entity::isAlive);
        // Sorting by squared distance puts the nearest Clump first, and get(0) picks it.
        near.sort(Comparator.comparingDouble(c -> c.distanceToSqr(p)));
        if (near.isEmpty()) return "no Clump within 48 blocks";
        ClumpEntity c = near.get(0);
        return switch (what) {
            case "clump_roar" -> { c.roarNow(); yield "clump " + c.getId() + " roars"; }
            case "clump_walk" -> {
                // Aims 14 blocks toward +X at speed 1.0; ok reports whether a path was found.
                boolean ok = c.getNavigation().moveTo(c.getX() + 14, c.getY(), c.getZ(), 1.0);
                yield "clump " + c.getId() + (ok ? " drags itself east from " : " finds no way east from ")
                    + c.blockPosition().toShortString();
            }
            case "clump_burst" -> {
                // The position is captured before kill, so the message shows where it died.
                BlockPos at = c.blockPosition();
                c.kill((ServerLevel) c.level());
                yield "clump " + c.getId() + " bursts at " + at.toShortString();
            }
            // Unknown actions return the list of valid ones.
            default -> "clump_roar | clump_walk | clump_burst";
        };
    }

    @Override
    public boolean removeWhenFarAway(double distanceSq) {
        return distanceSq > 128.0 * 128.0;
    }

    // While idle, walks to a random valve found within range.
    private class PatrolValves extends Goal {
        /**
         * Cached valve positions, refreshed by scan.
         */
        private final List<BlockPos> valves = new ArrayList<>();
        /**
         * Counts down per canUse call that gets past the target check and random roll, not per
         * tick.
         */
        private int scanIn;
        private BlockPos goal;

        PatrolValves() {
            setFlags(EnumSet.of(Flag.MOVE));
        }

        private void scan() {
            valves.clear();
            BlockPos c = blockPosition();
            // Scans 49 × 8 × 49 = 19208 blocks; betweenClosed reuses one mutable position, so each
            // hit is copied with immutable().
            for (BlockPos p : BlockPos.betweenClosed(c.offset(-24, -3, -24), c.offset(24, 4, 24))) {
                if (level().getBlockState(p).getBlock() instanceof DarkValveBlock)
                    valves.add(p.immutable());
            }
            scanIn = 600;
        }

        @Override
        public boolean canUse() {
            if (getTarget() != null || random.nextInt(60) != 0) return false;
            // An empty list forces a rescan, so in a valve-free area every passing roll pays for a
            // full scan.
            if (--scanIn <= 0 || valves.isEmpty()) scan();
            if (valves.isEmpty()) return false;
            goal = valves.get(random.nextInt(valves.size()));
            // 16 is squared: valves within 4 blocks of its position are skipped for this try.
            return distanceToSqr(Vec3.atCenterOf(goal)) > 16;
        }

        @Override
        public void start() {
            // Walks to the valve block's horizontal centre at 0.8 speed.
            getNavigation().moveTo(goal.getX() + 0.5, goal.getY(), goal.getZ() + 0.5, 0.8);
        }

        @Override
        public boolean canContinueToUse() {
            // The walk ends as soon as a target appears or the path finishes.
            return getTarget() == null && !getNavigation().isDone();
        }
    }
}
