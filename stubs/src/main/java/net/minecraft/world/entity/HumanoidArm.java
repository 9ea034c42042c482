// Stand-in for the host: Minecraft humanoid arm
package net.minecraft.world.entity;

public enum HumanoidArm {
	LEFT, RIGHT;

	public HumanoidArm getOpposite() {
		return this == LEFT ? RIGHT : LEFT;
	}
}
