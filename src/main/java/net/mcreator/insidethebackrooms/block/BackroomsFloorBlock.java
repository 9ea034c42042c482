/*
 * Unbreakable floor block with resin sounds and a speed factor of 0.7, which slows entities
 * walking on it to 70%.
 */
package net.mcreator.insidethebackrooms.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BackroomsFloorBlock extends Block {
	public BackroomsFloorBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.RESIN).strength(-1F, 3600000F).speedFactor(0.7f).jumpFactor(-10f));
	}
}
