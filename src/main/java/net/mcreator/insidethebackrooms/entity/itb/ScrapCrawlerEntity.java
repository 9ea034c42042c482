package net.mcreator.insidethebackrooms.entity.itb;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * The Scrap Crawler of the Horror Factory: a crawling furnace of scrap. Its furnace flares (the {@code flare} sound, which the client turns into sparks and light) when it notices its prey.
 */
public class ScrapCrawlerEntity extends ItbHostile {
	public ScrapCrawlerEntity(EntityType<? extends Monster> type, Level level) {
		super(type, level, "scrap_crawler");
	}

	public static AttributeSupplier.Builder createAttributes() {
		// This has the least health and the fastest base speed of the four hunters.
		return Monster.createMonsterAttributes().add(Attributes.MAX_HEALTH, 24.0).add(Attributes.MOVEMENT_SPEED, 0.28)
				.add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.FOLLOW_RANGE, 32.0).add(Attributes.STEP_HEIGHT, 1.0);
	}

	@Override
	protected double chaseSpeed() {
		return 1.35;
	}

	/** A fresh sighting, not a retarget, gets the flare sound. */
	@Override
	public void setTarget(LivingEntity target) {
		// Checked before super.setTarget, while getTarget still holds the old target, so the flare
		// comes only from the server on a first sighting. Pitch falls between 0.9 and 1.1.
		if (target != null && getTarget() == null && !level().isClientSide())
			speak("flare", 1.5F, 0.9F + random.nextFloat() * 0.2F);
		super.setTarget(target);
	}
}
