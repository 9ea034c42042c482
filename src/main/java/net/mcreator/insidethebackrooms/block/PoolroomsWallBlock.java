/*
 * A plain full block with tuff-brick sounds, unbreakable through hardness -1 and given very high
 * explosion resistance.
 */
package net.mcreator.insidethebackrooms.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class PoolroomsWallBlock extends Block {
	public PoolroomsWallBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.TUFF_BRICKS).strength(-1, 3600000F));
	}

}
