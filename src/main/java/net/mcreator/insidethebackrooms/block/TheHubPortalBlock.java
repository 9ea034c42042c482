package net.mcreator.insidethebackrooms.block;

import net.mcreator.insidethebackrooms.init.InsidethebackroomsModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Portal to insidethebackrooms:the_hub, lit by its item. */
public class TheHubPortalBlock extends ItbPortalBlock {
	public TheHubPortalBlock(BlockBehaviour.Properties properties) {
		// The destination name goes to ItbPortalBlock.
		super("the_hub", properties);
	}

	/** Opens the portal above the clicked frame block. */
	public static void portalSpawn(Level world, BlockPos pos) {
		// Static, so it can be called without a block instance. It uses the registered
		// THE_HUB_PORTAL block.
		spawn(world, pos, InsidethebackroomsModBlocks.THE_HUB_PORTAL.get());
	}
}
