// Stand-in for the host: Minecraft melee attack goal (walk straight at the target and hit it)
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

/**
 * Starts whenever the target is alive; Minecraft's goal also needs a path to the target in canUse,
 * checked at most every 20 ticks.
 */
public class MeleeAttackGoal extends Goal {
	protected final PathfinderMob mob;
	private final double speedModifier;
	private final boolean followingTargetEvenIfNotSeen;
	private int ticksUntilNextAttack;

	public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
		this.mob = mob;
		this.speedModifier = speedModifier;
		this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
		setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
	}

	@Override
	public boolean canUse() {
		LivingEntity t = mob.getTarget();
		return t != null && t.isAlive();
	}

	@Override
	public boolean canContinueToUse() {
		LivingEntity t = mob.getTarget();
		if (t == null || !t.isAlive())
			return false;
		// With followingTargetEvenIfNotSeen false, Minecraft keeps going until the path is done
		// rather than testing line of sight.
		return followingTargetEvenIfNotSeen || mob.hasLineOfSight(t);
	}

	@Override
	public void start() {
		mob.getNavigation().moveTo(mob.getTarget(), speedModifier);
		mob.setAggressive(true);
		ticksUntilNextAttack = 0;
	}

	@Override
	public void stop() {
		mob.setAggressive(false);
		mob.getNavigation().stop();
	}

	@Override
	public boolean requiresUpdateEveryTick() {
		return true;
	}

	@Override
	public void tick() {
		LivingEntity t = mob.getTarget();
		if (t == null)
			return;
		mob.getLookControl().setLookAt(t, 30.0f, 30.0f);
		mob.getNavigation().moveTo(t, speedModifier);
		ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
		checkAndPerformAttack(t);
	}

	protected void checkAndPerformAttack(LivingEntity target) {
		if (ticksUntilNextAttack <= 0 && mob.isWithinMeleeAttackRange(target) && mob.level() instanceof ServerLevel sl) {
			ticksUntilNextAttack = 20;
			mob.swing(InteractionHand.MAIN_HAND);
			mob.doHurtTarget(sl, target);
		}
	}

	protected int getTicksUntilNextAttack() {
		return ticksUntilNextAttack;
	}
}
