/*
 * Plain block with no behaviour of its own; its constructor forces strength -1 and blast
 * resistance 3600000 onto the properties it is given.
 */
package net.mcreator.insidethebackrooms.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class UpperWallLvLRunBlock extends Block {
	/** Unbreakable, with maximal blast resistance. */
	public UpperWallLvLRunBlock(BlockBehaviour.Properties properties) {
		super(properties.strength(-1f, 3600000));
	}
}
