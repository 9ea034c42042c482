package net.mcreator.insidethebackrooms.entity.itb;

import java.util.EnumSet;
import java.util.Iterator;

import net.mcreator.insidethebackrooms.ItbConfig;
import net.mcreator.insidethebackrooms.backrooms.SpawnProtection;
import net.mcreator.insidethebackrooms.client.photon.TightFx;
import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.util.LandRandomPos;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Longlegs: a tall hunter that wanders, then stops and bends down to look around.
 * If it sees a player during the bend it calls out and hunts them; it gives up after
 * losing sight for long enough or when the prey gets too far away, and bends again.
 * A player standing close in front of it also makes it bend.
 */
public class LonglegsEntity extends ItbHostile {
    private static final EntityDataAccessor<Integer> ACT = SynchedEntityData.defineId(LonglegsEntity.class, EntityDataSerializers.INT);

    /** No activity — wandering or hunting. */
    public static final int NONE = 0;
    /** Bending down to look around, holding, then rising again. */
    public static final int BEND = 1;
    /** The call after spotting prey. */
    public static final int CALL = 2;

    /** Ticks of the bend's descent, hold and rise. */
    public static final int BEND_DOWN = 44;
    /**
     * BEND_DOWN + BEND_HOLD + BEND_UP must equal BEND_TICKS (44 + 48 + 40 = 132); bend() and the
     * face position read progress against BEND_TICKS.
     */
    public static final int BEND_HOLD = 48;
    public static final int BEND_UP = 40;

    /** Total BEND ticks. */
    public static final int BEND_TICKS = 132;
    /** Total CALL ticks. */
    public static final int CALL_TICKS = 30;

    /** Navigation speed while wandering. */
    private static final double WALK = 0.9;
    /** Navigation speed while hunting. */
    private static final double HUNT = 1.32;

    /** Stride cycle length at walking pace. */
    public static final float WALK_CYCLE = 3.6F;
    /** Stride cycle length at hunting pace. */
    public static final float HUNT_CYCLE = 4.6F;

    /**
     * Server-side countdown of the current activity; when it reaches zero the activity returns to
     * NONE.
     */
    private int actTicks;
    /** Ticks the target has been out of sight while hunting. */
    private int lostTicks;
    /** Ticks until a nearby player may make it bend again. */
    private int curiousCooldown;
    /** Client: ticks into the current activity. */
    public int actAge;

    /** The body gait, blended between walk and hunt cadences. */
    private final Stride stride = new Stride();

    public LonglegsEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level, "longlegs");
        this.xpReward = 40;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
            .add(Attributes.MAX_HEALTH, 260.0)
            .add(Attributes.MOVEMENT_SPEED, 0.20)
            .add(Attributes.ATTACK_DAMAGE, 1.0)
            .add(Attributes.FOLLOW_RANGE, 40.0)
            .add(Attributes.KNOCKBACK_RESISTANCE, 1.0)
            .add(Attributes.STEP_HEIGHT, 1.6);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(ACT, NONE);
    }

    @Override
    public void onSyncedDataUpdated(EntityDataAccessor<?> key) {
        super.onSyncedDataUpdated(key);
        // A new activity restarts the client-side activity clock.
        if (ACT.equals(key)) actAge = 0;
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(2, new Hunt());
        this.goalSelector.addGoal(5, new Wander());
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
    }

    public int act() {
        return entityData.get(ACT);
    }

    private void setAct(int act, int ticks) {
        entityData.set(ACT, act);
        // The synced ACT and the server-only countdown are always set together so the activity
        // ends exactly after the given ticks.
        actTicks = ticks;
    }

    /** Bend amount (0..1) for {@code age} seconds into the bend: eases down, holds, eases back up. */
    public static float bend(float age) {
        // Converts seconds back to ticks, e.g. 3.0 s is 60 ticks: past the 44-tick descent and
        // inside the hold, so the result is 1.
        float down = age * 20.0F;
        if (down < BEND_DOWN) return smooth(down / BEND_DOWN);
        if (down < BEND_DOWN + BEND_HOLD) return 1.0F;
        return 1.0F - smooth((down - BEND_DOWN - BEND_HOLD) / BEND_UP);
    }

    /**
     * Smoothstep, clamped to 0..1 so inputs before or after a phase give the end values rather
     * than overshooting.
     */
    private static float smooth(float t) {
        t = Mth.clamp(t, 0.0F, 1.0F);
        return t * t * (3.0F - 2.0F * t);
    }

    public void startBend() {
        // Never restarts or interrupts a running bend or call.
        if (act() != NONE) return;
        getNavigation().stop();
        setAct(BEND, BEND_TICKS);
        SoundEvent s = sound("exhale");
        if (s != null) playSound(s, 1.6F, 0.85F + random.nextFloat() * 0.15F);
    }

    /** Target the spotted prey and announce it. */
    private void call(LivingEntity prey) {
        setTarget(prey);
        lostTicks = 0;
        setAct(CALL, CALL_TICKS);
        SoundEvent s = sound("call");
        if (s != null) playSound(s, 3.0F, 0.90F + random.nextFloat() * 0.15F);
    }

    /**
     * The face position: 5.15 up / 0.2 ahead while upright, moving to 2.15 up / 1.35 ahead
     * at the full bend.
     */
    public Vec3 face() {
        // Ticks elapsed are BEND_TICKS minus the remaining countdown, e.g. 88 remaining means 44
        // elapsed (2.2 s), the full bend.
        float b = act() == BEND ? bend((BEND_TICKS - actTicks) / 20.0F) : 0.0F;
        double up = Mth.lerp(b, 5.15, 2.15);
        double fwd = Mth.lerp(b, 0.20, 1.35);
        // Degrees to radians; the -sin/cos pair gives Minecraft's forward vector for this yaw.
        float yaw = yBodyRot * (float) (Math.PI / 180.0);
        return new Vec3(getX() - Mth.sin(yaw) * fwd, getY() + up, getZ() + Mth.cos(yaw) * fwd);
    }

    /**
     * Whether the face can see the player: within range, inside the look cone, not hidden
     * in darkness, and with a clear line of sight.
     */
    private boolean sees(ServerPlayer p) {
        Vec3 face = face();
        // Aims slightly below the eye so the check targets the head rather than its top.
        Vec3 eye = p.getEyePosition().add(0.0, -0.3, 0.0);
        Vec3 to = eye.subtract(face);
        double d = to.length();
        // Also rejects a near-zero distance, which would make the normalisation below divide by
        // zero.
        if (d > 18.0 || d < 0.001) return false;

        // Look direction tilted downward; the cone widens a lot at close range.
        float yaw = yBodyRot * (float) (Math.PI / 180.0);
        Vec3 look = new Vec3(-Mth.sin(yaw) * 0.9, -0.42, Mth.cos(yaw) * 0.9).normalize();
        // Within 3 blocks a cosine of -0.2 accepts even slightly behind it; farther out only about
        // 70 degrees off the look direction.
        double cos = d < 3.0 ? -0.2 : 0.35;
        if (look.dot(to.scale(1.0 / d)) < cos) return false;

        // Beyond 6 blocks, a player in the dark who isn't sprinting goes unseen.
        int light = level().getBrightness(LightLayer.BLOCK, p.blockPosition());
        // Only block light counts, so sky light does not reveal a player.
        if (d > 6.0 && light < 6 && !p.isSprinting()) return false;

        return level().clip(new ClipContext(face, eye, ClipContext.Block.VISUAL, ClipContext.Fluid.NONE, this)).getType() == HitResult.Type.MISS;
    }

    /** Can it hunt {@code p} — only when entity hunting is enabled, and never a spawn-protected player. */
    private boolean huntable(ServerPlayer p) {
        return ItbConfig.ENTITIES_HUNT.get() && p.isAlive() && !p.isCreative() && !p.isSpectator()
            && !SpawnProtection.untouchable(p);
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (!(level() instanceof ServerLevel level)) return;

        if (curiousCooldown > 0) curiousCooldown--;
        // Decrement and test together, so the activity resets on exactly the tick the countdown
        // hits zero.
        if (actTicks > 0 && --actTicks == 0) entityData.set(ACT, NONE);

        int act = act();
        // Rooted in place during any activity.
        if (act != NONE) {
            getNavigation().stop();
            setDeltaMovement(0.0, getDeltaMovement().y, 0.0);
        }

        LivingEntity target = getTarget();

        // Once bent far enough, a seen player within 22 blocks becomes the prey.
        if (act == BEND && target == null && bend((BEND_TICKS - actTicks) / 20.0F) > 0.55F) {
            for (ServerPlayer p : level.players()) {
                if (!huntable(p) || p.distanceToSqr(this) >= 22.0 * 22.0) continue;
                if (sees(p)) {
                    call(p);
                    // Returns immediately so the rest of this tick does not act on the just-set
                    // target.
                    return;
                }
            }
        }
        // Keep looking at the prey during the call.
        if (act == CALL && target != null) getLookControl().setLookAt(target, 30.0F, 40.0F);

        if (target == null) {
            lostTicks = 0;
            // Curiosity: a player close in front of it makes it bend down.
            if (act == NONE && curiousCooldown == 0 && tickCount % 5 == 0) {
                Vec3 fwd = Vec3.directionFromRotation(0.0F, yBodyRot);
                for (ServerPlayer p : level.players()) {
                    Vec3 to = p.position().subtract(position());
                    double d = to.horizontalDistance();
                    if (!huntable(p) || d >= 4.5 || Math.abs(to.y) >= 3.0) continue;
                    // Horizontal direction only; a dot above 0.2 means the player is roughly in
                    // front, within about 78 degrees.
                    if (fwd.dot(new Vec3(to.x, 0.0, to.z).normalize()) > 0.2) {
                        curiousCooldown = 200;
                        startBend();
                        break;
                    }
                }
            }
            return;
        }

        // Drop targets that are no longer huntable.
        if (target instanceof ServerPlayer p && !huntable(p)) {
            setTarget(null);
            return;
        }
        // Give up after 200 ticks without sight, or once the target is over 40 blocks away.
        if (getSensing().hasLineOfSight(target)) lostTicks = 0; else lostTicks++;
        // Giving up sends it into a bend, which can immediately re-acquire the same player if
        // still visible.
        if (lostTicks > 200 || distanceToSqr(target) > 40.0 * 40.0) {
            setTarget(null);
            setAggressive(false);
            startBend();
        }
    }

    @Override
    public void tick() {
        super.tick();

        if (level().isClientSide()) {
            actAge++;

            // Returns the foot index on a footfall and a negative number otherwise.
            int foot = stride.tick(this, this::travel, 2);
            if (foot >= 0 && !isSilent() && stride.pace > 0.35F) {
                SoundEvent step = sound("step");
                // Footstep loudness rises with pace from 1 up to 3.5 (hard 0 to 1).
                float hard = Mth.clamp((stride.pace - 1.0F) / 2.5F, 0.0F, 1.0F);
                if (step != null)
                    level().playLocalSound(getX(), getY(), getZ(), step, getSoundSource(), 1.5F + 0.8F * hard, 0.82F + 0.1F * hard + random.nextFloat() * 0.1F, false);
            }

            // Offsetting by the id spreads brush effects of several longlegs across the 40-tick
            // cycle.
            if (tickCount % 40 == (getId() & 31) && getDeltaMovement().horizontalDistanceSqr() > 0.001)
                TightFx.brush(position().add(0.0, 4.5, 0.0));
        }
    }

    /** Pace → stride cycle length, blended smoothly from the walk cycle to the hunt cycle. */
    private float travel(float pace) {
        // Pace 1.5 or below gives the walk cycle, 2.9 or above the hunt cycle, with a smooth blend
        // between.
        return Mth.lerp(smooth((pace - 1.5F) / 1.4F), WALK_CYCLE, HUNT_CYCLE);
    }

    @Override
    protected void playStepSound(BlockPos pos, BlockState state) {
        // Footsteps are played client-side from the stride in tick().
    }

    @Override
    public int getAmbientSoundInterval() {
        return 240;
    }

    @Override
    public void playAmbientSound() {
        // Stays silent during bend and call so ambient sounds do not overlap the exhale or call.
        if (act() == NONE) super.playAmbientSound();
    }

    // Reach widened by 1.1 blocks for its long body.
    @Override
    protected AABB getAttackBoundingBox(double horizontalExpansion) {
        return super.getAttackBoundingBox(horizontalExpansion + 1.1);
    }

    @Override
    public int getMaxHeadXRot() {
        return 70;
    }

    @Override
    public int itbVariant() {
        // The activity doubles as the render variant: 0 none, 1 bend, 2 call.
        return act();
    }

    @Override
    public float itbSpecial(float partialTick) {
        // Seconds into the current activity.
        return (actAge + partialTick) / 20.0F;
    }

    @Override
    public float[] itbStride(float partialTick) {
        return stride.at(partialTick);
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // All incoming damage is halved before the normal handling.
        return super.hurtServer(level, source, amount * 0.5F);
    }

    @Override
    public boolean causeFallDamage(double fallDistance, float damageModifier, DamageSource damageSource) {
        return false;
    }

    /** Melee chase of the target, only while no activity is running. */
    final class Hunt extends MeleeAttackGoal {
        Hunt() {
            super(LonglegsEntity.this, HUNT, true);
        }

        @Override
        public boolean canUse() {
            // Any activity blocks chasing, so a bend or call always roots it.
            return act() == NONE && super.canUse();
        }

        @Override
        public boolean canContinueToUse() {
            return act() == NONE && super.canContinueToUse();
        }
    }

    /** Wanders to random spots for a while with no target, then bends down to look around. */
    final class Wander extends Goal {
        private int walked, walkFor;

        Wander() {
            setFlags(EnumSet.of(Goal.Flag.MOVE));
        }

        @Override
        public boolean canUse() {
            return getTarget() == null && act() == NONE;
        }

        @Override
        public boolean canContinueToUse() {
            return getTarget() == null && act() == NONE && walked < walkFor;
        }

        @Override
        public void start() {
            walked = 0;
            // Wanders 70 to 199 ticks before it may bend.
            walkFor = 70 + random.nextInt(130);
            Vec3 to = LandRandomPos.getPos(LonglegsEntity.this, 20, 4);
            if (to != null) getNavigation().moveTo(to.x, to.y, to.z, WALK);
        }

        @Override
        public void tick() {
            walked++;
            if (getNavigation().isDone()) {
                Vec3 to = LandRandomPos.getPos(LonglegsEntity.this, 20, 4);
                if (to != null) getNavigation().moveTo(to.x, to.y, to.z, WALK);
            }
        }

        @Override
        public void stop() {
            // Finished a full wander undisturbed: stop and bend down.
            if (getTarget() == null && act() == NONE && walked >= walkFor) startBend();
        }
    }
}
