/*
 * Roof prop that stops skylight from passing down through it and lowers any light crossing it by
 * one level, unlike wall props, which block all light.
 */
package net.mcreator.insidethebackrooms.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Roof prop: blocks skylight and dampens light by one level.
 */
public class ItbRoofBlock extends ItbPropBlock {
	public ItbRoofBlock(double[][] boxes, boolean solid, BlockBehaviour.Properties properties) {
		super(boxes, solid, properties);
	}

	@Override
	protected boolean propagatesSkylightDown(BlockState state) {
		return false;
	}

	public int getLightDampening(BlockState state) {
		return 1;
	}
}
