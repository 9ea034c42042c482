/*
 * Defines a plain block with hardness -1, so players cannot break it, and blast resistance
 * 3600000.
 */
package net.mcreator.insidethebackrooms.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class InvisibleBlockBlock extends Block {
	public InvisibleBlockBlock(BlockBehaviour.Properties properties) {
		super(properties.strength(-1, 3600000));
	}

}
