package net.mcreator.insidethebackrooms.block;

import net.mcreator.insidethebackrooms.init.InsidethebackroomsModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Portal to insidethebackrooms:backrooms_level_0, lit by its item. */
public class BackroomsLevel0PortalBlock extends ItbPortalBlock {
	public BackroomsLevel0PortalBlock(BlockBehaviour.Properties properties) {
		super("backrooms_level_0", properties);
	}

	/** Opens the portal above the clicked frame block. */
	public static void portalSpawn(Level world, BlockPos pos) {
		// The portal block itself is what spawn places above the frame.
		spawn(world, pos, InsidethebackroomsModBlocks.BACKROOMS_LEVEL_0_PORTAL.get());
	}
}
