/*
 * Unbreakable lower wall block with stone sounds.
 */
package net.mcreator.insidethebackrooms.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Level 1 (garages) lower wall. */
public class GarageWallBottomBlock extends Block {
	public GarageWallBottomBlock(BlockBehaviour.Properties properties) {
		// Hardness -1 makes it unbreakable by mining; resistance 3600000 keeps explosions from
		// breaking it.
		super(properties.sound(SoundType.STONE).strength(-1F, 3600000F));
	}
}
