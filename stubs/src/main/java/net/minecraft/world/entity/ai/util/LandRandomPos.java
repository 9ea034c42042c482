// Stand-in for the host: Minecraft random land position picker
package net.minecraft.world.entity.ai.util;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class LandRandomPos {
	/** A random spot within {@code horizontal} blocks at the mob's own height. */
	public static Vec3 getPos(PathfinderMob mob, int horizontal, int vertical) {
		Vec3 v = DefaultRandomPos.getPos(mob, horizontal, vertical);
		// Unlike Minecraft, the spot is not moved onto solid ground.
		return new Vec3(v.x, Math.floor(mob.getY()), v.z);
	}
}
