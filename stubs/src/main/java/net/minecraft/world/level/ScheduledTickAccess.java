// Stand-in for the host: Minecraft ScheduledTickAccess
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;

public interface ScheduledTickAccess {
	void scheduleTick(BlockPos pos, Block block, int delay);
	/** Fluids do not flow in the stand-in, so fluid ticks are dropped. */
	default void scheduleTick(BlockPos pos, Fluid fluid, int delay) {}
}
