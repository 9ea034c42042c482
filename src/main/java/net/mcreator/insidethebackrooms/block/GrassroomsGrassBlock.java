/*
 * Unbreakable grass block that faces away from whoever places it.
 */
package net.mcreator.insidethebackrooms.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Grassrooms lawn; FACING turns its stripes. */
public class GrassroomsGrassBlock extends ItbFacingBlock {
	public GrassroomsGrassBlock(BlockBehaviour.Properties properties) {
		// Hardness -1 makes it unbreakable by mining; resistance 3600000 keeps explosions from
		// breaking it.
		super(properties.sound(SoundType.GRASS).strength(-1F, 3600000F));
	}
}
