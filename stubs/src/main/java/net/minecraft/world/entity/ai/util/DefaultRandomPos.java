// Stand-in for the host: Minecraft random position picker
package net.minecraft.world.entity.ai.util;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class DefaultRandomPos {
	/** A random spot within {@code horizontal} blocks and {@code vertical} up or down of the mob. */
	public static Vec3 getPos(PathfinderMob mob, int horizontal, int vertical) {
		var r = mob.getRandom();
		double x = mob.getX() + r.nextInt(2 * horizontal + 1) - horizontal;
		double y = mob.getY() + r.nextInt(2 * vertical + 1) - vertical;
		double z = mob.getZ() + r.nextInt(2 * horizontal + 1) - horizontal;
		// Unlike Minecraft, this never returns null.
		return new Vec3(Math.floor(x) + 0.5, Math.floor(y), Math.floor(z) + 0.5);
	}
}
