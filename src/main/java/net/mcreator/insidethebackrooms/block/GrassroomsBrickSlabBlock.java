/*
 * Unbreakable slab with stone-brick sounds that keeps the vanilla slab states.
 */
package net.mcreator.insidethebackrooms.block;

import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Grassrooms brick slab. */
public class GrassroomsBrickSlabBlock extends SlabBlock {
	public GrassroomsBrickSlabBlock(BlockBehaviour.Properties properties) {
		// Hardness -1 makes it unbreakable by mining; resistance 3600000 keeps explosions from
		// breaking it.
		super(properties.sound(SoundType.STONE_BRICKS).strength(-1F, 3600000F));
	}
}
