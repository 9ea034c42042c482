// Stand-in for the host: Minecraft water-avoiding flying stroll goal
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class WaterAvoidingRandomFlyingGoal extends WaterAvoidingRandomStrollGoal {
	/**
	 * Unlike Minecraft, this picks ground spots, not airborne ones.
	 */
	public WaterAvoidingRandomFlyingGoal(PathfinderMob mob, double speedModifier) {
		super(mob, speedModifier);
	}
}
