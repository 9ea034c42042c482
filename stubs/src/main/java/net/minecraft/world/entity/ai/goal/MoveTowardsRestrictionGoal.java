// Stand-in for the host: Minecraft move-towards-home goal
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;

public class MoveTowardsRestrictionGoal extends Goal {
	private final PathfinderMob mob;
	private final double speedModifier;

	public MoveTowardsRestrictionGoal(PathfinderMob mob, double speedModifier) {
		this.mob = mob;
		this.speedModifier = speedModifier;
		setFlags(EnumSet.of(Flag.MOVE));
	}

	@Override
	public boolean canUse() {
		return mob.hasHome() && !mob.isWithinRestriction();
	}

	@Override
	public boolean canContinueToUse() {
		return !mob.getNavigation().isDone();
	}

	@Override
	public void start() {
		// Heads straight for home; Minecraft's goal picks a random spot within 16 blocks toward
		// home instead.
		BlockPos h = mob.getHomePosition();
		mob.getNavigation().moveTo(h.getX() + 0.5, h.getY(), h.getZ() + 0.5, speedModifier);
	}
}
