/*
 * Defines a slow, heavily armoured melee mob that hunts any target within 44 blocks, seen or not.
 * aiStep shares two counters: while a target exists it revs on a random cooldown and keeps the
 * lost counter at zero, and otherwise the lost counter runs until the entity discards itself.
 * Incoming damage is cut to 40%, and landed hits on non-creative players start a scare through
 * Deaths.
 */
package net.mcreator.insidethebackrooms.entity.itb;

import net.mcreator.insidethebackrooms.backrooms.Deaths;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

// The Chainsaw Man: a slow, heavily armoured killer that revs its chainsaw
// while chasing and scares the players it hits.
public class ChainsawManEntity extends ItbHostile {
    /**
     * Starts at 0, so the first targeted aiStep revs at once. It is not reset when the target is
     * lost, so it keeps its value into the next chase.
     */
    private int revCooldown;
    /**
     * Reset on every targeted tick; over 20 * 80 = 1600 targetless ticks in a row discards the
     * entity.
     */
    private int lostTicks;

    public ChainsawManEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level, "chainsaw_man");
        xpReward = 60;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes().add(Attributes.MAX_HEALTH, 220.0D)
            .add(Attributes.MOVEMENT_SPEED, 0.24D)
            .add(Attributes.ATTACK_DAMAGE, 20.0D)
            .add(Attributes.FOLLOW_RANGE, 64.0D)
            .add(Attributes.KNOCKBACK_RESISTANCE, 1.0D)
            .add(Attributes.ARMOR, 6.0D)
            .add(Attributes.STEP_HEIGHT, 1.1D);
    }

    @Override
    protected double chaseSpeed() {
        return 1.00;
    }

    // hunts anything within 44 blocks, seen or not
    @Override
    protected boolean mustSee() {
        return false;
    }

    @Override
    protected boolean canHunt(LivingEntity target, ServerLevel level) {
        // Pure distance check: a target at 43 blocks is hunted even behind walls, one at 45 is
        // not.
        return distanceTo(target) < 44f;
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (!(level() instanceof ServerLevel)) return;
        if (getTarget() != null) {
            lostTicks = 0;
            if (--revCooldown <= 0) {
                // nextInt(40) gives 0 to 39, so revs are 40 to 79 ticks apart.
                revCooldown = 40 + random.nextInt(40);
                SoundEvent rev = sound("rev");
                if (rev != null) playSound(rev, 3.0F, 0.95F + random.nextFloat() * 0.1F);
            }
        } else if (++lostTicks > 20 * 80) {
            discard();
        }
    }

    // a landed hit on a non-creative player triggers the chainsaw scare
    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        boolean hit = super.doHurtTarget(level, target);
        // The creative check skips the scare for creative players even when the hit lands.
        if (hit && target instanceof ServerPlayer p && !p.isCreative()) {
            Deaths.scare(p, "chainsaw_man", "chainsaw", 12);
        }
        return hit;
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // Only 40% of each hit reaches the superclass, so 10 damage becomes 4.
        return super.hurtServer(level, source, amount * 0.40f);
    }

    @Override
    protected void playStepSound(BlockPos pos, BlockState state) {
        SoundEvent step = sound("step");
        // Step pitch varies from 0.8 to 1.0, at a fixed volume of 1.0.
        if (step != null) playSound(step, 1.0F, 0.80F + random.nextFloat() * 0.2F);
    }

    @Override
    public int getAmbientSoundInterval() {
        return 60;
    }

    @Override
    public boolean removeWhenFarAway(double distanceSq) {
        // Squared comparison: it despawns only past 128 blocks.
        return distanceSq > 128.0 * 128.0;
    }
}
