package net.mcreator.insidethebackrooms.entity.itb;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * The Office Watcher: a tall figure with a lamp for a head that sweeps the office rooms from side
 * to side ({@link #sweep}); once it has someone, the lamp holds straight ahead on them.
 */
public class OfficeWatcherEntity extends ItbHostile {
	/** Half the sweep, in degrees, and its period in ticks. */
	private static final float SWEEP = 40F, PERIOD = 120F;

	public OfficeWatcherEntity(EntityType<? extends Monster> type, Level level) {
		super(type, level, "office_watcher");
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.createMonsterAttributes().add(Attributes.MAX_HEALTH, 50.0).add(Attributes.MOVEMENT_SPEED, 0.22)
				.add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.FOLLOW_RANGE, 40.0).add(Attributes.STEP_HEIGHT, 1.0);
	}

	/** Yaw of the head lamp relative to the body: a slow sweep, held at 0 while hunting. */
	public static float sweep(OfficeWatcherEntity w, float partialTick) {
		// Checked first, so while hunting the lamp holds dead ahead at once instead of finishing
		// its swing.
		if (w.isAggressive())
			return 0F;
		// Each watcher sweeps out of step with the others.
		float t = w.tickCount + partialTick + (w.getId() % 37) * 7F;
		// A full swing takes PERIOD = 120 ticks and reaches ±40°. The phase offset (id % 37) × 7
		// adds 0 to 252 ticks. Example: at t = 30, 40 × sin(2π × 30 / 120) = 40°.
		return SWEEP * Mth.sin(t * Mth.TWO_PI / PERIOD);
	}

	@Override
	protected double chaseSpeed() {
		return 1.35;
	}

	/** A fresh sighting, not a retarget, gets the notice sound. */
	@Override
	public void setTarget(LivingEntity target) {
		// Checked before super.setTarget, while getTarget still holds the old target, so only a
		// fresh sighting sounds, and only on the server.
		if (target != null && getTarget() == null && !level().isClientSide())
			speak("notice", 1.5F, 0.9F + random.nextFloat() * 0.2F);
		super.setTarget(target);
	}

	@Override
	public float itbSpecial(float partialTick) {
		return isAggressive() ? 1.0F : 0.0F;
	}
}
