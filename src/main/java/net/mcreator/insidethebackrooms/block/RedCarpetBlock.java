/*
 * A plain full block with wool sounds, unbreakable through hardness -1 and given very high
 * explosion resistance.
 */
package net.mcreator.insidethebackrooms.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class RedCarpetBlock extends Block {
	public RedCarpetBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.WOOL).strength(-1, 3600000F));
	}

}
