package net.mcreator.insidethebackrooms.entity.itb;

import net.mcreator.insidethebackrooms.backrooms.Sanity;
import net.mcreator.insidethebackrooms.backrooms.SpawnProtection;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * SCP-939. Blind, it notices prey by closeness and movement, and between hunts it lures the nearest
 * player with a voice. Its first bite in a while nauseates, darkens and slows the player.
 */
public class Scp939Entity extends ItbHostile {

    /**
     * Starts at 60 so the first lure comes about 3 seconds after it spawns.
     */
    private int lureCooldown = 60;
    private int biteCooldown;
    private int growlCooldown;

    private static final String BITTEN = "itb_scp939_bitten";

    public Scp939Entity(EntityType<? extends Monster> type, Level level) {
        super(type, level, "scp_939");
        this.xpReward = 40;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 70.0)
                .add(Attributes.MOVEMENT_SPEED, 0.30)
                .add(Attributes.ATTACK_DAMAGE, 9.0)
                .add(Attributes.FOLLOW_RANGE, 40.0)
                .add(Attributes.STEP_HEIGHT, 1.1);
    }

    @Override protected double chaseSpeed() { return 1.4D; }
    /** Blind - does not need line of sight. */
    @Override protected boolean mustSee() { return false; }
    /** Notices prey that is very close, moving nearby without crouching, or sprinting within range. */
    @Override protected boolean canHunt(LivingEntity target, ServerLevel level) {
        double d = this.distanceTo(target);
        double motion = target.getDeltaMovement().horizontalDistance();
        // Three tiers: any prey within 4 blocks; prey within 8 that is moving horizontally faster
        // than 0.02 per tick and not crouching; or a sprinter within 24.
        return d < 4.0D
                || (d < 8.0D && motion > 0.02D && !target.isCrouching())
                || (d < 24.0D && target.isSprinting());
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (this.growlCooldown > 0) this.growlCooldown--;
        if (this.biteCooldown > 0) this.biteCooldown--;
        if (!(this.level() instanceof ServerLevel level)) return;
        // give up once the target can no longer be noticed and is far enough away
        LivingEntity t = this.getTarget();
        // The extra 12-block margin keeps it from dropping a target that briefly goes unnoticed
        // while still close.
        if (t != null && !canHunt(t, level) && this.distanceTo(t) > 12.0F) this.setTarget(null);

        // between hunts: lure the nearest prey with a voice
        if (t == null && --this.lureCooldown <= 0) {
            Player p = level.getNearestPlayer(this, 36);
            // Re-armed even when no player is found, so the nearest-player search runs at most
            // every 140 to 339 ticks.
            this.lureCooldown = 140 + this.random.nextInt(200);
            // Keeps quiet when the player is within 8 blocks, where it would already notice them
            // by movement.
            if (p != null && this.distanceTo(p) > 8.0F) this.speak("voice", 2.0F, 1.0F);
        }
    }

    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        if (!(target instanceof ServerPlayer p) || p.isCreative() || p.isSpectator()
                || SpawnProtection.untouchable(p) || this.biteCooldown > 0) return false;

        // A player bitten recently only takes a normal hit.
        long now = level.getGameTime();
        // Long.MIN_VALUE is the "never bitten" sentinel; it also avoids the overflow that now -
        // MIN_VALUE would cause.
        long lastBite = p.getPersistentData().getLongOr(BITTEN, Long.MIN_VALUE);
        // 2,400 ticks at 20 ticks a second.
        boolean recent = lastBite != Long.MIN_VALUE && now - lastBite < 2_400L; // two minutes
        // A recent bite falls through to the normal attack and does not set biteCooldown.
        if (recent) return super.doHurtTarget(level, target);

        this.biteCooldown = 40;
        // Stored on the player, so the two-minute window applies against every SCP-939, not just
        // this one.
        p.getPersistentData().putLong(BITTEN, now);
        this.swing(InteractionHand.MAIN_HAND);
        SoundEvent attack = this.sound("attack");
        if (attack != null) this.playSound(attack, 1.0F, 0.9F + this.random.nextFloat() * 0.2F);
        p.addEffect(new MobEffectInstance(MobEffects.NAUSEA, 200, 0, false, false, true));
        p.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 120, 0, false, false, true));
        p.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 60, 1, false, false, true));
        Sanity.add(p, -8.0F);
        ItbNetwork.jumpscare(p, "scp_939", 14);
        return true;
    }

    @Override
    protected void playStepSound(BlockPos pos, BlockState state) {
        SoundEvent step = this.sound("step");
        if (step != null) this.playSound(step, 0.5F, 0.9F + this.random.nextFloat() * 0.2F);
    }

    @Override public int getAmbientSoundInterval() { return 200; }

    /** Acquiring a target is the moment it notices prey: it roars. */
    @Override
    public void setTarget(LivingEntity target) {
        // Roars only on a change from no target to a target, on the server, and at most once every
        // 120 ticks; switching straight from one target to another stays silent.
        if (target != null && this.getTarget() == null && !this.level().isClientSide() && this.growlCooldown <= 0) {
            this.growlCooldown = 120;
            SoundEvent growl = this.sound("roar");
            if (growl != null) this.playSound(growl, 1.5F, 0.9F + this.random.nextFloat() * 0.15F);
        }
        super.setTarget(target);
    }
}
