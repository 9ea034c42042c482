// Stand-in for the host: Minecraft look control (turns the head toward a point)
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class LookControl {
	protected final Mob mob;
	protected double wantedX, wantedY, wantedZ;
	protected int lookAtCooldown;

	public LookControl(Mob mob) {
		this.mob = mob;
	}

	public void setLookAt(Vec3 pos) {
		setLookAt(pos.x, pos.y, pos.z);
	}

	public void setLookAt(Entity entity) {
		setLookAt(entity.getX(), entity.getEyeY(), entity.getZ());
	}

	public void setLookAt(Entity entity, float yMax, float xMax) {
		setLookAt(entity.getX(), entity.getEyeY(), entity.getZ(), yMax, xMax);
	}

	public void setLookAt(double x, double y, double z) {
		setLookAt(x, y, z, mob.getHeadRotSpeed(), mob.getMaxHeadXRot());
	}

	/**
	 * Both limits are ignored here; Minecraft turns the head by at most these each tick.
	 */
	public void setLookAt(double x, double y, double z, float yMax, float xMax) {
		wantedX = x;
		wantedY = y;
		wantedZ = z;
		lookAtCooldown = 2;
	}

	public boolean isLookingAtTarget() {
		return lookAtCooldown > 0;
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

	public void tick() {
		if (lookAtCooldown > 0) {
			lookAtCooldown--;
			double dx = wantedX - mob.getX(), dy = wantedY - mob.getEyeY(), dz = wantedZ - mob.getZ();
			// The head snaps to the point within one tick, where Minecraft turns it gradually.
			mob.setYHeadRot((float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0));
			mob.setXRot((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
		}
	}
}
