// Stand-in for the host: Minecraft walk animation state (limb swing position and speed)
package net.minecraft.world.entity;

public class WalkAnimationState {
	private float speedOld, speed, position;

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	/** Eases the speed toward {@code target} and advances the position by it. */
	public void update(float target, float factor, float positionScale) {
		speedOld = speed;
		speed += (target - speed) * factor;
		position += speed * positionScale;
	}

	public void stop() {
		speedOld = speed = 0.0f;
		position = 0.0f;
	}

	public float speed() {
		return speed;
	}

	public float speed(float partialTick) {
		return speedOld + (speed - speedOld) * partialTick;
	}

	public float position() {
		return position;
	}

	public float position(float partialTick) {
		return position - speed * (1.0f - partialTick);
	}

	public boolean isMoving() {
		return speed > 1.0E-5f;
	}
}
