/*
 * A plain full block with tuff-brick sounds that cannot be broken, with friction set to 1.2 and
 * jump factor set to -10.
 */
package net.mcreator.insidethebackrooms.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class SlipperyPoolroomsWallBlock extends Block {
	public SlipperyPoolroomsWallBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.TUFF_BRICKS).strength(-1, 3600000F).friction(1.2f).jumpFactor(-10f));
	}
}
