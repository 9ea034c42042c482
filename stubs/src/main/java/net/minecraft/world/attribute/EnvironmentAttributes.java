// Stand-in for the host: Minecraft environment attributes used by the mod
package net.minecraft.world.attribute;

public class EnvironmentAttributes {
	public static final EnvironmentAttribute<Float> SUN_ANGLE = new EnvironmentAttribute<>("visual/sun_angle", 0.0f);
}
