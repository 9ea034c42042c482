// Stand-in for the host: Minecraft pathfinder mob
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public abstract class PathfinderMob extends Mob {
	private BlockPos restrictCenter = BlockPos.ZERO;
	private float restrictRadius = -1.0f;

	protected PathfinderMob(EntityType<? extends PathfinderMob> type, Level level) {
		super(type, level);
	}

	public float getWalkTargetValue(BlockPos pos) {
		return 0.0f;
	}

	public boolean isWithinRestriction() {
		return isWithinRestriction(blockPosition());
	}

	public boolean isWithinRestriction(BlockPos pos) {
		return restrictRadius == -1.0f || restrictCenter.distSqr(pos) < restrictRadius * restrictRadius;
	}

	public void setHomeTo(BlockPos pos, int radius) {
		restrictCenter = pos;
		restrictRadius = radius;
	}

	public BlockPos getHomePosition() {
		return restrictCenter;
	}

	public boolean hasHome() {
		return restrictRadius != -1.0f;
	}
}
