package net.mcreator.insidethebackrooms.entity.itb;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * The Crawler of the caverns: a fast, low creature that picks up its prey without seeing it.
 */
public class CrawlerEntity extends ItbHostile {
	public CrawlerEntity(EntityType<? extends Monster> type, Level level) {
		// The id string is handed to ItbHostile.
		super(type, level, "crawler");
	}

	public static AttributeSupplier.Builder createAttributes() {
		// The fastest base speed of the three hunters shown, with the lowest health (20).
		return Monster.createMonsterAttributes().add(Attributes.MAX_HEALTH, 20.0).add(Attributes.MOVEMENT_SPEED, 0.3)
				.add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.FOLLOW_RANGE, 32.0).add(Attributes.STEP_HEIGHT, 1.0);
	}

	@Override
	protected double chaseSpeed() {
		return 1.4;
	}

	/** A fresh sighting, not a retarget, gets the notice sound. */
	@Override
	public void setTarget(LivingEntity target) {
		// This must run before super.setTarget, or every call would look like a retarget. It is
		// server-side only, so the sound plays once. Pitch runs from 0.9 to 1.1.
		if (target != null && getTarget() == null && !level().isClientSide())
			speak("notice", 1.5F, 0.9F + random.nextFloat() * 0.2F);
		super.setTarget(target);
	}

	/** Crawls low along the cave floor; hears as much as it sees. */
	@Override
	protected boolean mustSee() {
		return false;
	}

	@Override
	protected boolean canHunt(LivingEntity target, net.minecraft.server.level.ServerLevel level) {
		// hunts only within 24 blocks
		return distanceToSqr(target) < 24 * 24;
	}
}
