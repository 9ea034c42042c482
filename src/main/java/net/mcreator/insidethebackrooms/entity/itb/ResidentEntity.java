package net.mcreator.insidethebackrooms.entity.itb;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * The Resident. While a nearby player keeps it in sight without looking straight at it, it counts up
 * and starts breathing, faster and higher the longer that lasts. It hunts players within ~6 blocks,
 * or anyone once that count is high enough, and screams when it picks up a target.
 */
public class ResidentEntity extends ItbHostile {
	/** Ticks a nearby player has seen it without looking straight at it. */
	private int backTurned;
	/**
	 * True once the alert has played for the current target; cleared when the target is lost.
	 */
	private boolean screamed;
	/** backTurned count from which the breathing starts. */
	private static final int BREATH_FROM = 30;
	/** Ticks until its next breath while the breathing runs. */
	private int breathIn;

	@SuppressWarnings("this-escape")
	public ResidentEntity(EntityType<? extends Monster> type, Level level) {
		super(type, level, "resident");
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.createMonsterAttributes().add(Attributes.MAX_HEALTH, 30.0).add(Attributes.MOVEMENT_SPEED, 0.24)
				.add(Attributes.ATTACK_DAMAGE, 6.0).add(Attributes.FOLLOW_RANGE, 48.0).add(Attributes.STEP_HEIGHT, 1.0);
	}

	/** Runs fast once it's chasing. */
	@Override
	protected double chaseSpeed() {
		return 1.6;
	}

	@Override
	protected boolean canHunt(LivingEntity target, ServerLevel level) {
		// backTurned rises by one per tick, so just over 100 ticks (~5s) of being watched makes
		// any player huntable.
		return distanceToSqr(target) < 36.0 || backTurned > 100;   // within 6 blocks, or after being watched long enough
	}

	@Override
	public void aiStep() {
		super.aiStep();
		if (!(level() instanceof ServerLevel level)) return;
		// Back turned = a player sees it but isn't looking straight at it.
		var p = level.getNearestPlayer(this, 20);
		// 0.3 is the tolerance passed to isWatchedBy. Any miss drains three per tick, so it falls
		// faster than it builds and never goes below zero.
		if (p != null && !p.isSpectator() && hasLineOfSight(p) && !isWatchedBy(p, 0.3)) backTurned++;
		else backTurned = Math.max(0, backTurned - 3);
		// Breathing while it has no target and has been watched from behind long enough.
		if (getTarget() == null && backTurned >= BREATH_FROM) {
			if (--breathIn <= 0) {
				// k goes from 0 at backTurned 30 to 1 at 100, so breaths come every 34 ticks at
				// first and every 16 at the end.
				float k = Math.min(1f, (backTurned - BREATH_FROM) / 70f);   // faster and higher-pitched the longer it lasts
				breathIn = Math.round(34 - 18 * k);
				var breath = sound("breath");
				if (breath != null) playSound(breath, 1.25f, 0.98f + 0.12f * k + random.nextFloat() * 0.06f);
			}
		} else {
			// Reset to zero so the first breath plays at once the next time breathing starts.
			breathIn = 0;
		}
		if (getTarget() != null && !screamed) {
			screamed = true;   // one scream per fresh target
			var alert = sound("alert");
			if (alert != null) playSound(alert, 2f, 1f);
		} else if (getTarget() == null) screamed = false;
	}

	/** No ambient sound while it is being watched from behind and has no target. */
	@Override
	protected SoundEvent getAmbientSound() {
		return backTurned > 10 && getTarget() == null ? null : super.getAmbientSound();
	}
}
