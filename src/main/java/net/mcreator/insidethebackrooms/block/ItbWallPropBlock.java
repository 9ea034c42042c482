package net.mcreator.insidethebackrooms.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Wall decoration that blocks skylight and all light passing through it.
 */
public class ItbWallPropBlock extends ItbPropBlock {
	public ItbWallPropBlock(double[][] boxes, boolean solid, BlockBehaviour.Properties properties) {
		super(boxes, solid, properties);
	}

	/**
	 * Skylight is blocked from passing down through the prop.
	 */
	@Override
	protected boolean propagatesSkylightDown(BlockState state) {
		return false;
	}

	/**
	 * Fifteen dampens all light, so none gets past the prop.
	 */
	public int getLightDampening(BlockState state) {
		return 15;
	}
}
