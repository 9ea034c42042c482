package net.mcreator.insidethebackrooms.entity.itb;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The Hound. A fast hunter that does not need line of sight to pick up a target. Its gait is
 * tracked client-side by a {@link Stride}, which blends from walk to gallop with speed and
 * times the footstep sounds.
 */
public class HoundEntity extends ItbHostile {
	/** Pace at which the gait starts to gather into a run. */
	public static final float WALK_PACE = 1.6F;

	/** Pace at which the run is full. */
	public static final float GALLOP_PACE = 5.5F;

	/** Stride length at walking pace. */
	public static final float WALK_LENGTH = 1.0333333F;

	/** Stride length at full gallop. */
	public static final float GALLOP_LENGTH = 3.0F;

	/** Client-side gait tracker driving the footsteps and the stride animation. */
	private final Stride stride = new Stride();

	public HoundEntity(EntityType<? extends Monster> type, Level level) {
		super(type, level, "hound");
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.createMonsterAttributes().add(Attributes.MAX_HEALTH, 24.0).add(Attributes.MOVEMENT_SPEED, 0.33)
				.add(Attributes.ATTACK_DAMAGE, 5.0).add(Attributes.FOLLOW_RANGE, 40.0)
				.add(Attributes.STEP_HEIGHT, 1.0);
	}

	/** Smoothstep from walk (0) to run (1) across the pace range. */
	public static float running(float pace) {
		// Maps pace onto 0..1 and clamps, so paces below WALK_PACE give 0 and above GALLOP_PACE
		// give 1; a pace of 3.55 lands at t = 0.5.
		float t = Mth.clamp((pace - WALK_PACE) / (GALLOP_PACE - WALK_PACE), 0F, 1F);
		// Smoothstep keeps the slope zero at both ends, so the blend eases in and out; t = 0.5
		// returns 0.5 and t = 0.25 returns about 0.156.
		return t * t * (3F - 2F * t);
	}

	@Override
	public void tick() {
		super.tick();
		if (level().isClientSide()) {
			// Stride length is lerped by the eased running factor, so at pace 3.55 a stride is
			// about 2.02 blocks; a negative beat means no footfall this tick.
			int beat = stride.tick(this, pace -> Mth.lerp(running(pace), WALK_LENGTH, GALLOP_LENGTH), 2);
			// Below pace 0.5 no step sounds play, which keeps a creature turning in place or
			// barely drifting quiet.
			if (beat >= 0 && !isSilent() && stride.pace > 0.5F) {
				SoundEvent step = sound("step");
				float hard = running(stride.pace);
				// A null sound simply skips the step, and playStepSound is emptied so footsteps
				// never play twice.
				if (step != null)
					level().playLocalSound(getX(), getY(), getZ(), step, getSoundSource(), 0.45F + 0.75F * hard,
							(beat == 0 ? 0.9F : 1.05F) + random.nextFloat() * 0.12F, false);
			}
		}
	}

	/** Footsteps are played client-side in tick(), in time with the stride. */
	@Override
	protected void playStepSound(BlockPos pos, BlockState state) {
	}

	@Override
	public float[] itbStride(float partialTick) {
		return stride.at(partialTick);
	}

	@Override
	protected double chaseSpeed() {
		// Chase speed multiplies the base movement speed of 0.33 while attacking.
		return 1.35;
	}

	@Override
	protected boolean mustSee() {
		// With false, targeting does not require sight, so canHunt alone decides range and
		// visibility.
		return false;
	}

	/** Hunts sprinting players within 40 blocks, anyone within 10, or anyone in sight within 20. */
	@Override
	protected boolean canHunt(LivingEntity target, ServerLevel level) {
		double d = distanceToSqr(target);
		// Distances are squared to avoid a root; a sprinting target counts out to 40 blocks even
		// unseen, otherwise within 10 blocks, or within 20 blocks only with line of sight.
		return target.isSprinting() ? d < 40 * 40 : d < 10 * 10 || d < 20 * 20 && hasLineOfSight(target);
	}
}
