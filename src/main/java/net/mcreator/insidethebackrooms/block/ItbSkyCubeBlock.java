/*
 * Full block that lets skylight pass straight down and dampens no light, so stacked sky cubes do
 * not darken what lies beneath them.
 */
package net.mcreator.insidethebackrooms.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Sky cube: passes skylight straight down and dampens no light.
 */
public class ItbSkyCubeBlock extends Block {
	public ItbSkyCubeBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}

	@Override
	public boolean propagatesSkylightDown(BlockState state) {
		return true;
	}

	public int getLightDampening(BlockState state) {
		return 0;
	}
}
