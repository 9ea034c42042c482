// Stand-in for the host: Minecraft path navigation (a straight line to the goal, no path search)
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class PathNavigation {
	protected final Mob mob;
	protected final Level level;
	private Vec3 goal;
	private Entity follow;
	private double speedModifier;
	private boolean canFloat, canOpenDoors;

	public PathNavigation(Mob mob, Level level) {
		this.mob = mob;
		this.level = level;
	}

	/**
	 * Always returns true; Minecraft's returns false when no path can be built.
	 */
	public boolean moveTo(double x, double y, double z, double speed) {
		goal = new Vec3(x, y, z);
		follow = null;
		speedModifier = speed;
		return true;
	}

	/**
	 * Here tick re-aims at the entity every tick; Minecraft's path leads to where the entity stood
	 * when this was called.
	 */
	public boolean moveTo(Entity entity, double speed) {
		follow = entity;
		goal = entity.position();
		speedModifier = speed;
		return true;
	}

	/** The goal being walked to, or null when done; stands in for the path. */
	public Vec3 getPath() {
		return goal;
	}

	public Vec3 getTargetPos() {
		return goal;
	}

	public boolean isDone() {
		return goal == null;
	}

	public boolean isInProgress() {
		return goal != null;
	}

	public void stop() {
		goal = null;
		follow = null;
	}

	public void setSpeedModifier(double speed) {
		speedModifier = speed;
	}

	public void setCanFloat(boolean canFloat) {
		this.canFloat = canFloat;
	}

	public boolean canFloat() {
		return canFloat;
	}

	public void setCanOpenDoors(boolean canOpenDoors) {
		this.canOpenDoors = canOpenDoors;
	}

	public void tick() {
		if (goal == null)
			return;
		if (follow != null) {
			if (!follow.isAlive() || follow.level() != mob.level()) {
				stop();
				return;
			}
			goal = follow.position();
		}
		double dx = goal.x - mob.getX(), dz = goal.z - mob.getZ();
		double reach = Math.max(0.5, mob.getBbWidth() * 0.75);
		if (dx * dx + dz * dz < reach * reach && (follow == null || Math.abs(goal.y - mob.getY()) < 1.5)) {
			if (follow == null)
				stop();
			return;
		}
		mob.getMoveControl().setWantedPosition(goal.x, goal.y, goal.z, speedModifier);
	}
}
