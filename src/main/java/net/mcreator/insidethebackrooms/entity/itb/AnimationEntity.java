package net.mcreator.insidethebackrooms.entity.itb;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * The Animation: a stiff wooden figure of the Neighborhood's nights. Neighborhood drops them onto the streets at nightfall and they crumble at dawn.
 */
public class AnimationEntity extends ItbHostile {
	public AnimationEntity(EntityType<? extends Monster> type, Level level) {
		// The id string is handed to ItbHostile.
		super(type, level, "animation");
	}

	public static AttributeSupplier.Builder createAttributes() {
		// A step height of 1 lets it walk up full blocks without jumping.
		return Monster.createMonsterAttributes().add(Attributes.MAX_HEALTH, 30.0).add(Attributes.MOVEMENT_SPEED, 0.26)
				.add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.FOLLOW_RANGE, 40.0).add(Attributes.STEP_HEIGHT, 1.0);
	}

	@Override
	protected double chaseSpeed() {
		// Returned to ItbHostile as its chase speed.
		return 1.3;
	}
}
