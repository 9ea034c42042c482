// Stand-in for the host: Minecraft cube mob (slime base)
package net.minecraft.world.entity.monster.cubemob;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public abstract class AbstractCubeMob extends Mob {
	protected AbstractCubeMob(EntityType<? extends AbstractCubeMob> type, Level level) {
		super(type, level);
	}
}
