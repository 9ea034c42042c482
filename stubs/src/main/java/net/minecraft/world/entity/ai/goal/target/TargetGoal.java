// Stand-in for the host: Minecraft target goal
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public abstract class TargetGoal extends Goal {
	protected final Mob mob;
	protected final boolean mustSee;
	protected LivingEntity targetMob;

	public TargetGoal(Mob mob, boolean mustSee) {
		this.mob = mob;
		this.mustSee = mustSee;
	}

	protected double getFollowDistance() {
		return mob.getAttributeValue(Attributes.FOLLOW_RANGE);
	}

	@Override
	public boolean canContinueToUse() {
		// Unlike Minecraft's, this skips the canAttack and team checks, and with mustSee it never
		// drops a target that stays unseen.
		LivingEntity t = mob.getTarget() != null ? mob.getTarget() : targetMob;
		if (t == null || !t.isAlive() || t.isSpectator())
			return false;
		double d = getFollowDistance();
		if (mob.distanceToSqr(t) > d * d)
			return false;
		if (t instanceof net.minecraft.world.entity.player.Player p && p.getAbilities().invulnerable)
			return false;
		mob.setTarget(t);
		return true;
	}

	@Override
	public void start() {
		mob.setTarget(targetMob);
	}

	@Override
	public void stop() {
		mob.setTarget(null);
		targetMob = null;
	}
}
