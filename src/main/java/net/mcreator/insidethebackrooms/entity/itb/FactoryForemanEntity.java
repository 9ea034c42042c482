/*
 * Defines a slow, heavy, knockback-immune hunter that reuses the ItbHostile base and tunes it
 * through overrides: the chase speed, a distance limit on hunting, a lowered-pitch step sound and
 * a far despawn radius.
 */
package net.mcreator.insidethebackrooms.entity.itb;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Factory Foreman: a slow, heavy, knockback-immune hunter built on the shared
 * {@link ItbHostile} goal set.
 */
public class FactoryForemanEntity extends ItbHostile {

    public FactoryForemanEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level, "factory_foreman");
    }

    public static net.minecraft.world.entity.ai.attributes.AttributeSupplier.Builder createAttributes() {
        // Very high health is paired with an attack damage of only 1.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 300)
                .add(Attributes.MOVEMENT_SPEED, 0.22)
                .add(Attributes.ATTACK_DAMAGE, 1)
                .add(Attributes.FOLLOW_RANGE, 48)
                // steps up full blocks
                .add(Attributes.STEP_HEIGHT, 1.1)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1.0);
    }

    @Override
    protected double chaseSpeed() {
        return 1.15;
    }

    /**
     * Squared distance avoids a square root: 1600 is 40², so a target 39 blocks away passes and
     * one 41 away does not.
     */
    @Override
    protected boolean canHunt(LivingEntity target, ServerLevel level) {
        // hunts only targets within 40 blocks
        return distanceToSqr(target) < 1600;
    }

    @Override
    protected void playStepSound(BlockPos pos, BlockState state) {
        // own step sound at a lowered pitch
        SoundEvent step = sound("step");
        // sound("step") may yield null, in which case no step sound plays; otherwise the pitch
        // falls between 0.8 and 0.9.
        if (step != null) playSound(step, 1.0f, 0.8f + random.nextFloat() * 0.1f);
    }

    @Override
    public boolean removeWhenFarAway(double distanceSq) {
        // despawns only beyond 128 blocks
        return distanceSq > 128 * 128;
    }
}
