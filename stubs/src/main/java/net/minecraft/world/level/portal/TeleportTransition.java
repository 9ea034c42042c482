// Stand-in for the host: Minecraft TeleportTransition
package net.minecraft.world.level.portal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/**
 * Lacks the relative-movement set, passenger flag and other fields that Minecraft's transition
 * carries.
 */
public record TeleportTransition(ServerLevel newLevel, Vec3 position, Vec3 deltaMovement, float yRot, float xRot, PostTeleportTransition postTeleportTransition) {
	public static final PostTeleportTransition DO_NOTHING = entity -> {};

	@FunctionalInterface
	public interface PostTeleportTransition {
		void onTransition(Entity entity);
	}
}
