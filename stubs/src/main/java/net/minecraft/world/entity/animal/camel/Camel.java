// Stand-in for the host: Minecraft camel
package net.minecraft.world.entity.animal.camel;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class Camel extends PathfinderMob {
	public Camel(EntityType<? extends Camel> type, Level level) {
		super(type, level);
	}

	/**
	 * Does nothing here; Minecraft's camel dashes forward when this runs.
	 */
	protected void executeRidersJump(float playerJumpPendingScale, net.minecraft.world.phys.Vec3 relativeDir) {
	}
}
