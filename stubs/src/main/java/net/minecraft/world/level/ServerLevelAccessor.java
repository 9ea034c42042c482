// Stand-in for the host: Minecraft ServerLevelAccessor
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

public interface ServerLevelAccessor extends LevelAccessor {
	ServerLevel getLevel();
	void addFreshEntityWithPassengers(net.minecraft.world.entity.Entity entity);
}
