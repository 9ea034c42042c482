package net.mcreator.insidethebackrooms.block;

import net.mcreator.insidethebackrooms.init.InsidethebackroomsModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Portal to insidethebackrooms:the_grassrooms_type_2, lit by its item. */
public class TheGrassroomsType2PortalBlock extends ItbPortalBlock {
	public TheGrassroomsType2PortalBlock(BlockBehaviour.Properties properties) {
		// The destination name goes to ItbPortalBlock.
		super("the_grassrooms_type_2", properties);
	}

	/** Opens the portal above the clicked frame block. */
	public static void portalSpawn(Level world, BlockPos pos) {
		// Static, so it can be called without a block instance. It uses the registered
		// THE_GRASSROOMS_TYPE_2_PORTAL block.
		spawn(world, pos, InsidethebackroomsModBlocks.THE_GRASSROOMS_TYPE_2_PORTAL.get());
	}
}
