/*
 * A full-cube floor block with the calcite sound; hardness -1 makes it unbreakable and the large
 * resistance makes it explosion-proof.
 */
package net.mcreator.insidethebackrooms.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class LvlRunFloorBlock extends Block {
	public LvlRunFloorBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.CALCITE).strength(-1, 3.6E6f));
	}
}
