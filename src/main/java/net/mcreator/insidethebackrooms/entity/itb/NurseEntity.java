package net.mcreator.insidethebackrooms.entity.itb;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * The Nurse of the Central City Hospital: drifts slowly through the wards, then runs at whoever she notices.
 */
public class NurseEntity extends ItbHostile {
	public NurseEntity(EntityType<? extends Monster> type, Level level) {
		super(type, level, "nurse");
	}

	public static AttributeSupplier.Builder createAttributes() {
		// STEP_HEIGHT 1.0 lets her walk up whole blocks without jumping.
		return Monster.createMonsterAttributes().add(Attributes.MAX_HEALTH, 40.0).add(Attributes.MOVEMENT_SPEED, 0.24)
				.add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.FOLLOW_RANGE, 32.0).add(Attributes.STEP_HEIGHT, 1.0);
	}

	@Override
	protected double chaseSpeed() {
		return 1.5;
	}

	/** A fresh sighting, not a retarget, gets the notice sound. */
	@Override
	public void setTarget(LivingEntity target) {
		// This runs before super.setTarget, while getTarget still holds the old target, so only a
		// change from no one to someone plays the sound, and only on the server. Pitch lands
		// between 0.9 and 1.1.
		if (target != null && getTarget() == null && !level().isClientSide())
			speak("notice", 1.5F, 0.9F + random.nextFloat() * 0.2F);
		super.setTarget(target);
	}

	@Override
	public float itbSpecial(float partialTick) {
		// 1 while hunting, 0 otherwise.
		return isAggressive() ? 1.0F : 0.0F;
	}
}
