// Stand-in for the host: Minecraft move control (steps straight toward the wanted position)
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MoveControl {
	protected final Mob mob;
	protected double wantedX, wantedY, wantedZ, speedModifier;
	protected boolean hasWanted;

	public MoveControl(Mob mob) {
		this.mob = mob;
	}

	public void setWantedPosition(double x, double y, double z, double speed) {
		wantedX = x;
		wantedY = y;
		wantedZ = z;
		speedModifier = speed;
		hasWanted = true;
	}

	public boolean hasWanted() {
		return hasWanted;
	}

	public double getSpeedModifier() {
		return speedModifier;
	}

	public double getWantedX() {
		return wantedX;
	}

	public double getWantedY() {
		return wantedY;
	}

	public double getWantedZ() {
		return wantedZ;
	}

	protected boolean flies() {
		return false;
	}

	/**
	 * Sets the motion straight at the target and turns the mob at once; Minecraft's move control
	 * sets a walk speed instead and turns at most 90 degrees a tick.
	 */
	public void tick() {
		if (!hasWanted)
			return;
		hasWanted = false;
		double dx = wantedX - mob.getX(), dy = flies() ? wantedY - mob.getY() : 0, dz = wantedZ - mob.getZ();
		double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
		if (dist < 1.0E-4)
			return;
		double step = Math.min(dist, mob.getAttributeValue(Attributes.MOVEMENT_SPEED) * speedModifier);
		mob.setYRot((float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0));
		mob.setYBodyRot(mob.getYRot());
		// The step is the mob's motion, which its movement (LivingEntity.aiStep) carries out; clients see it walk.
		mob.setDeltaMovement(dx / dist * step, flies() ? dy / dist * step : mob.getDeltaMovement().y, dz / dist * step);
		if (!flies() && mob.horizontalCollision && mob.onGround())
			mob.getJumpControl().jump();
	}
}
