/*
 * Hunts any player within 24 blocks and, once a second on the server, irradiates nearby survival
 * players with a strength that falls off with distance. The constructor sets its sound key and XP
 * reward, and aiStep adds the irradiation after the inherited AI step. Step sounds are silent when
 * none is registered.
 */
package net.mcreator.insidethebackrooms.entity.itb;

import net.mcreator.insidethebackrooms.backrooms.Hazards;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The Irradiated. Slow and tough. It irradiates any player standing close to it, so distance
 * is the answer to it rather than speed.
 */
public class IrradiatedEntity extends ItbHostile {
	public IrradiatedEntity(EntityType<? extends Monster> type, Level level) {
		super(type, level, "irradiated");
		this.xpReward = 12;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.createMonsterAttributes()
				.add(Attributes.MAX_HEALTH, 45.0)
				.add(Attributes.MOVEMENT_SPEED, 0.22)
				.add(Attributes.ATTACK_DAMAGE, 7.0)
				.add(Attributes.FOLLOW_RANGE, 32.0)
				.add(Attributes.STEP_HEIGHT, 1.0);
	}

	@Override
	protected boolean canHunt(LivingEntity target, ServerLevel level) {
		// hunts anyone within 24 blocks
		return distanceTo(target) < 24.0F;
	}

	@Override
	public void aiStep() {
		super.aiStep();
		if (!(level() instanceof ServerLevel serverLevel))
			return;

		// Runs every 20 ticks, so each nearby player is irradiated about once per second.
		if (tickCount % 20 == 0) {
			for (ServerPlayer p : serverLevel.getEntitiesOfClass(ServerPlayer.class, getBoundingBox().inflate(4.0))) {
				if (p.isSpectator() || p.isCreative())
					continue;
				// At 1 block or closer the strength is 1, and it falls by a quarter per block
				// after that. At 3 blocks it is 0.5. At 5 or more it is skipped, which also drops
				// players caught only by the box corners.
				double strength = (5.0F - distanceTo(p)) / 4.0F;
				if (strength > 0.0)
					Hazards.irradiate(p, serverLevel, Math.min(1.0, strength));
			}
		}
	}

	@Override
	protected void playStepSound(BlockPos pos, BlockState state) {
		SoundEvent step = sound("step");
		if (step != null)
			playSound(step, 0.8F, 0.8F + this.random.nextFloat() * 0.2F);
	}
}
