/*
 * Unbreakable full block with stone-brick sounds.
 */
package net.mcreator.insidethebackrooms.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Grassrooms brick. */
public class GrassroomsBricksBlock extends Block {
	public GrassroomsBricksBlock(BlockBehaviour.Properties properties) {
		// Hardness -1 makes it unbreakable by mining; resistance 3600000 keeps explosions from
		// breaking it.
		super(properties.sound(SoundType.STONE_BRICKS).strength(-1F, 3600000F));
	}
}
