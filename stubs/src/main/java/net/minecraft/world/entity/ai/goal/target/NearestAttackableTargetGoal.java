// Stand-in for the host: Minecraft nearest-attackable-target goal
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
	protected final Class<T> targetType;
	protected final int randomInterval;
	private final TargetingConditions.Selector selector;

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
		this(mob, targetType, 10, mustSee, false, null);
	}

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, TargetingConditions.Selector selector) {
		this(mob, targetType, 10, mustSee, false, selector);
	}

	/**
	 * mustReach is ignored here; in Minecraft it requires a reachable path to the target.
	 */
	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach,
			TargetingConditions.Selector selector) {
		super(mob, mustSee);
		this.targetType = targetType;
		this.randomInterval = randomInterval;
		this.selector = selector;
		setFlags(EnumSet.of(Flag.TARGET));
	}

	@Override
	public boolean canUse() {
		// Minecraft stores half the given interval, rounded up, so 10 becomes 5 there but stays 10
		// here.
		if (randomInterval > 0 && mob.getRandom().nextInt(randomInterval) != 0)
			return false;
		findTarget();
		return targetMob != null;
	}

	protected void findTarget() {
		targetMob = null;
		if (!(mob.level() instanceof ServerLevel sl))
			return;
		double d = getFollowDistance();
		for (T e : sl.getEntitiesOfClass(targetType, mob.getBoundingBox().inflate(d, 4.0, d), e -> e != mob)) {
			if (!e.isAlive() || e.isSpectator() || mob.distanceToSqr(e) > d * d)
				continue;
			if (e instanceof Player p && (p.isCreative() || p.getAbilities().invulnerable))
				continue;
			if (mustSee && !mob.hasLineOfSight(e))
				continue;
			if (selector != null && !selector.test(e, sl))
				continue;
			if (targetMob == null || mob.distanceToSqr(e) < mob.distanceToSqr(targetMob))
				targetMob = e;
		}
	}
}
