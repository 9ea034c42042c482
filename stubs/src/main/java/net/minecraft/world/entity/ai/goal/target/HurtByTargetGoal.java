// Stand-in for the host: Minecraft hurt-by-target goal
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;

public class HurtByTargetGoal extends TargetGoal {
	private boolean alertSameType;

	/**
	 * toIgnoreDamage is ignored; Minecraft's goal won't retaliate against attackers of those
	 * classes.
	 */
	public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
		super(mob, true);
		setFlags(EnumSet.of(Flag.TARGET));
	}

	/**
	 * reinforcementTypes is ignored; Minecraft leaves mobs of those classes unalerted.
	 */
	public HurtByTargetGoal setAlertOthers(Class<?>... reinforcementTypes) {
		alertSameType = true;
		return this;
	}

	@Override
	public boolean canUse() {
		targetMob = mob.getLastHurtByMob();
		return targetMob != null && targetMob.isAlive() && mob.canAttack(targetMob);
	}

	@Override
	public void start() {
		super.start();
		if (alertSameType)
			for (Mob other : mob.level().getEntitiesOfClass(mob.getClass(), mob.getBoundingBox().inflate(getFollowDistance(), 10.0, getFollowDistance()),
					o -> o != mob && o.getTarget() == null))
				other.setTarget(targetMob);
	}
}
