package net.mcreator.insidethebackrooms.block;

import net.mcreator.insidethebackrooms.init.InsidethebackroomsModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Portal to insidethebackrooms:poolrooms, lit by its item. */
public class PoolroomsPortalBlock extends ItbPortalBlock {
	public PoolroomsPortalBlock(BlockBehaviour.Properties properties) {
		// The destination name goes to ItbPortalBlock.
		super("poolrooms", properties);
	}

	/** Opens the portal above the clicked frame block. */
	public static void portalSpawn(Level world, BlockPos pos) {
		// Static, so it can be called without a block instance. It uses the registered
		// POOLROOMS_PORTAL block.
		spawn(world, pos, InsidethebackroomsModBlocks.POOLROOMS_PORTAL.get());
	}
}
