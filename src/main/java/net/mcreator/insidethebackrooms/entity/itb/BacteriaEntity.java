/*
 * Defines a heavy melee mob that finds targets by distance, by their sprinting or by sight, and
 * does not need to see them. aiStep handles all of its server state: it roars once each time it
 * gains a target after having none, and it removes itself after a long spell without a target.
 * Landed hits on players can trigger a jumpscare over the network. While it has no target, tick
 * turns its head toward the nearest player.
 */
package net.mcreator.insidethebackrooms.entity.itb;

import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

// Bacteria — a heavy melee brute. It shrieks once when it gets a target,
// may jumpscare the player it hits, and fades away after losing its target.
public class BacteriaEntity extends ItbHostile {
    /**
     * Counts consecutive server aiSteps without a target; it resets to 0 on any tick that has one.
     */
    private int lostTicks;
    /**
     * Set once the roar plays and cleared only while the target is null, so a direct switch from
     * one target to another does not roar again.
     */
    private boolean shrieked;

    public BacteriaEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level, "bacteria");
        xpReward = 30;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes().add(Attributes.MAX_HEALTH, 80.0D)
            .add(Attributes.MOVEMENT_SPEED, 0.30D)
            .add(Attributes.ATTACK_DAMAGE, 11.0D)
            .add(Attributes.FOLLOW_RANGE, 48.0D)
            .add(Attributes.KNOCKBACK_RESISTANCE, 0.8D)
            .add(Attributes.STEP_HEIGHT, 1.1D);
    }

    @Override
    protected double chaseSpeed() {
        return 1.50;
    }

    // it hunts without needing sight: close, sprinting nearby, or seen at a distance
    @Override
    protected boolean mustSee() {
        return false;
    }

    @Override
    protected boolean canHunt(LivingEntity target, ServerLevel level) {
        double d = distanceTo(target);
        // && binds tighter than ||, so this is three alternatives: anything under 10 blocks, a
        // sprinter under 32, or a visible target under 20. A walking, visible target at 25 blocks
        // is rejected; the same target sprinting is accepted.
        return d < 10.0 || d < 32.0 && target.isSprinting()
            || d < 20.0 && hasLineOfSight(target);
    }

    @Override
    public void aiStep() {
        super.aiStep();
        // On the client it stops here, so lostTicks and shrieked change only on the server.
        if (!(level() instanceof ServerLevel)) return;
        // 20 * 60 = 1200, so it discards itself on the 1201st targetless tick in a row.
        if (getTarget() == null) {
            shrieked = false;
            // fade it after ~60 s without a target
            if (++lostTicks > 20 * 60) discard();
        } else {
            lostTicks = 0;
            if (!shrieked) {
                shrieked = true;
                SoundEvent roar = sound("roar");
                // The roar is skipped when sound returns null; its pitch falls in 0.9 to 1.1.
                if (roar != null) playSound(roar, 3.0F, 0.9F + random.nextFloat() * 0.2F);
            }
        }
    }

    // a landed hit has a chance to jumpscare the player
    @Override
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        boolean hit = super.doHurtTarget(level, target);
        // Short-circuiting means the random roll is drawn only for a landed hit on a ServerPlayer,
        // and it succeeds 35% of the time.
        if (hit && target instanceof ServerPlayer p && random.nextFloat() < 0.35F) {
            ItbNetwork.jumpscare(p, "bacteria", 14);
        }
        return hit;
    }

    @Override
    protected void playStepSound(BlockPos pos, BlockState state) {
        SoundEvent step = sound("step");
        // Steps are 1.2 loud while it has a target and 0.4 when idle, with pitch between 0.9 and
        // 1.2.
        if (step != null) playSound(step, getTarget() != null ? 1.2F : 0.4F, 0.9F + random.nextFloat() * 0.3F);
    }

    @Override
    public int getAmbientSoundInterval() {
        return 160;
    }

    @Override
    public boolean removeWhenFarAway(double distanceSq) {
        // It compares squared distances, so it despawns only beyond 128 blocks: at 130 blocks,
        // 16900 > 16384.
        return distanceSq > 128.0 * 128.0;
    }

    // while idle it turns to watch the nearest player
    @Override
    public void tick() {
        super.tick();
        // Runs on the server every 10th tick and only when it has no target, looking toward a
        // player within 24 blocks.
        if (!level().isClientSide() && getTarget() == null && tickCount % 10 == 0) {
            Player p = level().getNearestPlayer(this, 24.0);
            if (p != null) getLookControl().setLookAt(p);
        }
    }
}
