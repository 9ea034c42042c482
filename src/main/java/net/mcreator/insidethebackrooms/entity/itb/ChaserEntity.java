package net.mcreator.insidethebackrooms.entity.itb;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

// Chaser — a fast, heavily armoured pursuer. It roars and stands still once
// it gets a target, then gives chase; its footsteps follow the stride cycle.
public class ChaserEntity extends ItbHostile {
    // --- actions: one synced state drives the roar ----------------------------
    private static final EntityDataAccessor<Integer> ACT =
        SynchedEntityData.defineId(ChaserEntity.class, EntityDataSerializers.INT);
    /**
     * Values of the synced ACT field; the renderer reads it through itbVariant().
     */
    public static final int NONE = 0;
    public static final int ROAR = 1;
    // ticks a roar holds the Chaser still before it gives chase
    public static final int ROAR_TICKS = 42;

    // stride lengths of the three gaits, blended by pace
    private static final float PROWL = 1.9791667f;
    /**
     * The middle stride, weighted by mix[1] which gaits() calls walk.
     */
    private static final float CHARGE = 3.7f;
    private static final float SPRINT = 5.8f;

    private int lostTicks;
    private boolean roared;

    /// server: ticks the current roar has left
    private int roarTicks;

    // --- client-side eyes into the render ----------------------------------
    /// ticks since the current action began
    public int actAge;

    private final Stride stride = new Stride();
    /**
     * Reused buffer for gaits(); travel() overwrites it each call, so it is not safe to share
     * across threads.
     */
    private final float[] mix = new float[3];

    public ChaserEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level, "chaser");
        xpReward = 50;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes().add(Attributes.MAX_HEALTH, 300.0D)
            .add(Attributes.MOVEMENT_SPEED, 0.40D)
            .add(Attributes.ATTACK_DAMAGE, 40.0D)
            .add(Attributes.FOLLOW_RANGE, 160.0D)
            .add(Attributes.KNOCKBACK_RESISTANCE, 1.0D)
            .add(Attributes.ARMOR, 10.0D)
            .add(Attributes.STEP_HEIGHT, 1.1D);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(ACT, NONE);
    }

    @Override
    public void onSyncedDataUpdated(EntityDataAccessor<?> key) {
        super.onSyncedDataUpdated(key);
        // Any change of ACT restarts the client's action clock, so the roar animation plays from
        // its start.
        if (ACT.equals(key)) actAge = 0;
    }

    // --- the gaits ------------------------------------------------------------

    /// d0 = prowl, d1 = walk, d2 = sprint weights for this pace.
    /// The bands overlap, so the gait blends smoothly as pace changes.
    public static void gaits(float pace, float[] out) {
        // Smoothstep ramps: sprint goes 0 to 1 as pace goes 5.6 to 8.0; prowl fades 1 to 0 as pace
        // goes 2.3 to 4.4.
        float sprint = smooth((pace - 5.6f) / 2.4f);
        // Scaled by (1 - sprint) so prowl plus sprint never exceeds 1.
        float prowl = (1f - smooth((pace - 2.3f) / 2.1f)) * (1f - sprint);
        out[0] = prowl;
        // Walk takes the remainder, clamped at 0, so the three weights sum to 1; e.g. pace 3.35
        // gives prowl 0.5, walk 0.5, sprint 0.
        out[1] = Math.max(0f, 1f - sprint - prowl);
        out[2] = sprint;
    }

    private static float smooth(float t) {
        t = Mth.clamp(t, 0f, 1f);
        // Cubic 3t² - 2t³ clamped to [0,1], with zero slope at both ends so gaits blend without a
        // kink.
        return t * t * (3f - 2f * t);
    }

    // --- actions ------------------------------------------------------------

    private float travel(float pace) {
        gaits(pace, mix);
        // Weighted stride length for this pace; e.g. pace 3.35 gives 0.5·1.979 + 0.5·3.7 ≈ 2.84.
        return mix[0] * PROWL + mix[1] * CHARGE + mix[2] * SPRINT;
    }

    public void roar() {
        // Set first so aiStep() does not roar again while this target is held.
        roared = true;
        roarTicks = ROAR_TICKS;
        entityData.set(ACT, ROAR);
        SoundEvent roar = sound("roar");
        if (roar != null) playSound(roar, 3.0F, 0.9F + random.nextFloat() * 0.2F);
    }

    public boolean roaring() {
        return roarTicks > 0;
    }

    /// sets the action and how far into it the entity already is
    public void stage(int act, int age) {
        // The set resets actAge on clients through onSyncedDataUpdated, so actAge is assigned
        // after it.
        entityData.set(ACT, act);
        actAge = age;
    }

    @Override
    public void tick() {
        super.tick();
        if (level().isClientSide()) {
            actAge++;
            // client: footsteps timed to the stride cycle, louder at higher pace
            int foot = stride.tick(this, this::travel, 2);
            // Below pace 0.6 no footsteps play, so shuffling in place is silent.
            if (foot >= 0 && !isSilent() && stride.pace > 0.6f) {
                SoundEvent step = sound("step");
                // Loudness factor reaches its top at pace 9; volume runs 0.9 to 2.2.
                float hard = Mth.clamp(stride.pace / 9.0f, 0f, 1f);
                if (step != null) level().playLocalSound(getX(), getY(), getZ(), step, getSoundSource(),
                        0.9f + 1.3f * hard, 0.78f + 0.14f * hard + random.nextFloat() * 0.12f, false);
            }
        } else {
            // Clears ACT on the exact tick the countdown reaches zero, not on later ticks at zero.
            if (roarTicks > 0 && --roarTicks == 0) entityData.set(ACT, NONE);
        }
    }

    @Override
    protected boolean mustSee() {
        return false;
    }

    @Override
    protected boolean canHunt(LivingEntity target, ServerLevel level) {
        return true;
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (!(level() instanceof ServerLevel)) return;
        // pursuers skip the roar and despawn logic
        if (entityTags().contains("itb_pursuer")) return;

        if (getTarget() == null) {
            roared = false;
            // Despawns after 600 targetless ticks, about 30 s.
            if (++lostTicks > 20 * 30) discard();
        } else {
            lostTicks = 0;
            if (!roared) roar();
        }

        // while it roars it stands still
        if (roarTicks > 0) {
            // Navigation stop and zeroing horizontal speed both run each roar tick; gravity stays
            // because y is kept.
            getNavigation().stop();
            setDeltaMovement(0, getDeltaMovement().y, 0);
            if (getTarget() != null) getLookControl().setLookAt(getTarget(), 30.0F, 30.0F);
        }
    }

    @Override
    protected void playStepSound(BlockPos pos, BlockState state) {
        // footsteps are played from the stride in tick()
    }

    // --- eyes into the render ------------------------------------------------
    @Override public int itbVariant()  { return entityData.get(ACT); }
    /**
     * Action age in seconds, with partial ticks for smooth animation.
     */
    @Override public float itbSpecial(float partialTick) { return (actAge + partialTick) / 20f; }
    @Override public float[] itbStride(float partialTick) { return stride.at(partialTick); }

    @Override
    public boolean removeWhenFarAway(double distanceSq) {
        // 160-block limit, matching the 160 follow range.
        return distanceSq > 160.0 * 160.0;
    }

    // takes half damage
    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        return super.hurtServer(level, source, amount * 0.50f);
    }
}
