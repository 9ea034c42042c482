/*
 * Unbreakable lawn corner with grass sounds that faces its placer and is drawn by a
 * GrassBlockCornerBlockEntity created for each placed block.
 */
package net.mcreator.insidethebackrooms.block;

import net.mcreator.insidethebackrooms.block.entity.GrassBlockCornerBlockEntity;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Neighbourhood lawn corner drawn by its block entity renderer. */
public class GrassBlockCornerBlock extends ItbFacingEntityBlock {
	public GrassBlockCornerBlock(BlockBehaviour.Properties properties) {
		// noOcclusion keeps neighbouring faces drawn, since this block has no model of its own.
		super(properties.sound(SoundType.GRASS).strength(-1F, 3600000F).noOcclusion(), GrassBlockCornerBlockEntity::new);
	}
}
