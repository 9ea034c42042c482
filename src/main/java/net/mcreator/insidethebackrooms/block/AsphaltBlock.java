/*
 * Solid block with basalt sounds, hardness -1 so it cannot be mined, and a very high explosion
 * resistance.
 */
package net.mcreator.insidethebackrooms.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class AsphaltBlock extends Block {
	public AsphaltBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.BASALT).strength(-1F, 3600000F).jumpFactor(-10f));
	}
}
