package net.mcreator.insidethebackrooms.entity.itb;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * The Bellhop of the Terror Hotel: walks its corridors with its hands behind its back and grabs whoever it notices.
 */
public class BellhopEntity extends ItbHostile {
	public BellhopEntity(EntityType<? extends Monster> type, Level level) {
		// The id string is handed to ItbHostile, and speak keys come under it.
		super(type, level, "bellhop");
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.createMonsterAttributes().add(Attributes.MAX_HEALTH, 40.0).add(Attributes.MOVEMENT_SPEED, 0.23)
				.add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.FOLLOW_RANGE, 32.0).add(Attributes.STEP_HEIGHT, 1.0);
	}

	@Override
	protected double chaseSpeed() {
		return 1.25;
	}

	/** A fresh sighting, not a retarget, gets the notice sound. */
	@Override
	public void setTarget(LivingEntity target) {
		// This must run before super.setTarget, since afterwards getTarget() is never null and
		// every call would look like a retarget. It is server-side only, so the sound plays once.
		if (target != null && getTarget() == null && !level().isClientSide())
			speak("notice", 1.5F, 0.9F + random.nextFloat() * 0.2F);
		super.setTarget(target);
	}
}
