/*
 * Defines a block with sand sounds and hardness 0.5, the value vanilla sand uses; it adds no
 * behaviour of its own.
 */
package net.mcreator.insidethebackrooms.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Sand of the no-clip spots. */
public class NoClipSandBlock extends Block {
	public NoClipSandBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.SAND).strength(0.5F));
	}
}
