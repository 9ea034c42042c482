package net.mcreator.insidethebackrooms.entity.itb;

import net.mcreator.insidethebackrooms.backrooms.LevelTransitions;
import net.mcreator.insidethebackrooms.backrooms.Sanity;
import net.mcreator.insidethebackrooms.backrooms.SpawnProtection;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * SCP-106. Phases through walls and floors while it has a target: no collision and no gravity.
 * On contact it withers and slows the player; the third touch sends them to the Void.
 */
public class Scp106Entity extends ItbHostile {

    /**
     * Per-tick glide distance; at 20 ticks a second that is 1.4 blocks a second, independent of
     * the MOVEMENT_SPEED attribute.
     */
    private static final double SPEED = 0.07D; // distance moved per tick while phasing toward the target

    /**
     * Persistent-data key on the player, so the touch count survives between encounters and across
     * different SCP-106 instances.
     */
    private static final String TOUCHES = "itb_scp106_touches";

    private int hissCooldown;
    /** Brief pause after a touch so a melee tick doesn't fire every time the ghost re-overlaps. */
    private int touchCooldown;

    public Scp106Entity(EntityType<? extends Monster> type, Level level) {
        super(type, level, "scp_106");
        this.xpReward = 100;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 400.0)
                .add(Attributes.MOVEMENT_SPEED, 0.20)
                .add(Attributes.ATTACK_DAMAGE, 6.0)
                .add(Attributes.FOLLOW_RANGE, 64.0)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1.0)
                .add(Attributes.ARMOR, 20.0);
    }

    @Override protected boolean mustSee() { return false; }
    /** Tracks its target inside walls; only requires the prey be near. */
    @Override protected boolean canHunt(LivingEntity target, ServerLevel level) {
        return distanceTo(target) < 48.0F;
    }

    @Override
    public void tick() {
        if (this.touchCooldown > 0) this.touchCooldown--;
        // disable collision + gravity while it has a target, so it can descend into and through blocks
        LivingEntity t = this.getTarget();
        // Phasing is only ever true on the server; the client always keeps normal physics.
        final boolean phasing = !this.level().isClientSide() && t != null && t.isAlive();
        // Both flags are set before super.tick() so this tick's movement already ignores collision
        // and gravity, and they are cleared again the first tick the target is lost or dies.
        this.noPhysics = phasing;
        this.setNoGravity(phasing);
        super.tick();
        if (!(this.level() instanceof ServerLevel level)) return;

        if (phasing) {
            Vec3 toT = t.position().subtract(this.position());
            double dist = toT.length();
            // Stops gliding inside 1.2 blocks so the scaled step cannot overshoot the target and
            // jitter around it.
            if (dist > 1.2D) {
                // Scaling by SPEED / dist yields a vector of length SPEED; dist is above 1.2 here,
                // so there is no division by zero.
                Vec3 step = toT.scale(SPEED / dist);     // glide straight through obstacles, never fall
                this.setDeltaMovement(step);
                this.move(MoverType.SELF, step);          // noPhysics -> passes through walls & the floor
                this.getLookControl().setLookAt(t);
                // atan2 gives the angle from +X; subtracting 90 converts it to Minecraft yaw,
                // where 0 faces +Z. For example, a target straight along +Z gives 90 - 90 = 0.
                float yaw = (float) (Math.atan2(toT.z, toT.x) * 180.0 / Math.PI) - 90.0F;
                this.setYRot(yaw);
                this.yBodyRot = yaw;
            }

            // sporadic corrosion hiss
            if (--this.hissCooldown <= 0) {
                // The next hiss comes 60 to 119 ticks later.
                this.hissCooldown = 60 + this.random.nextInt(60);
                SoundEvent hiss = this.sound("corrode");
                if (hiss != null) this.playSound(hiss, 1.4F, 0.9F + this.random.nextFloat() * 0.2F);
            }

            // touch the target -> 106 contact
            if (dist < 1.6D && this.tickCount % 20 == 0) this.doHurtTarget(level, t);
        }
    }

    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        // Only survival and adventure players outside spawn protection can be touched; every other
        // target is ignored without effect.
        if (!(target instanceof ServerPlayer p) || p.isCreative() || p.isSpectator()
                || SpawnProtection.untouchable(p) || this.touchCooldown > 0) return false;
        // Set before anything else so overlapping ticks within the next 40 cannot count a second
        // touch.
        this.touchCooldown = 40;
        this.swing(InteractionHand.MAIN_HAND);
        SoundEvent attack = this.sound("attack");
        if (attack != null) this.playSound(attack, 1.0F, 0.9F + this.random.nextFloat() * 0.2F);
        // Amplifier 1 is Wither II and amplifier 2 is Slowness III, both lasting 100 ticks (5
        // seconds).
        p.addEffect(new MobEffectInstance(MobEffects.WITHER, 100, 1, false, false, true));
        p.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 100, 2, false, false, true));
        Sanity.add(p, -15.0F);
        // shove the prey away from 106 so it doesn't keep overlapping and re-touching them
        Vec3 away = p.position().subtract(this.position()).multiply(1, 0, 1);
        // Skips the shove when the two are almost exactly stacked, because normalize on a
        // near-zero vector has no usable direction.
        if (away.lengthSqr() > 1.0E-4D) {
            away = away.normalize().scale(0.9D);
            p.push(away.x, 0.35D, away.z);
            p.hurtMarked = true; // make the knockback reach the client
        }
        // A missing key counts as 0, so the first touch stores 1.
        int touches = p.getPersistentData().getIntOr(TOUCHES, 0) + 1;
        // The third touch clears the counter, so a player sent to the Void starts again from zero
        // next time.
        if (touches >= 3) {
            p.getPersistentData().remove(TOUCHES);
            ItbNetwork.jumpscare(p, "scp_106", 20);
            LevelTransitions.travel(p, BackroomsLevel.THE_VOID, null, BackroomsLevel.byDimension(level.dimension()));
            // Dropping the target ends phasing on the next tick.
            this.setTarget(null);
        } else {
            p.getPersistentData().putInt(TOUCHES, touches);
        }
        return true;
    }

    /** Incorporeal: takes only a quarter of incoming damage. */
    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // Reduces every hit to a quarter before the normal handling; for example, 20 damage
        // becomes 5.
        return super.hurtServer(level, source, amount * 0.25F);
    }

    /**
     * Left empty because with gravity toggled on and off it would otherwise collect fall distance
     * while moving through floors.
     */
    @Override protected void checkFallDamage(double dy, boolean onGround, BlockState state, BlockPos pos) {}

    @Override public boolean isPushable() { return false; }
    /**
     * Only despawns beyond 96 blocks; the value is compared squared, so 9216.
     */
    @Override public boolean removeWhenFarAway(double distanceSq) { return distanceSq > 96.0 * 96.0; }
}
