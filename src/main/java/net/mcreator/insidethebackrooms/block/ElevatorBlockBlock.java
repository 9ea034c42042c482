/*
 * Plain wall block with metal sounds that players cannot break.
 */
package net.mcreator.insidethebackrooms.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Elevator wall block. */
public class ElevatorBlockBlock extends Block {
	public ElevatorBlockBlock(BlockBehaviour.Properties properties) {
		// Hardness -1 makes it unbreakable by mining; the 3600000 blast resistance keeps
		// explosions from removing it too.
		super(properties.sound(SoundType.METAL).strength(-1F, 3600000F));
	}
}
