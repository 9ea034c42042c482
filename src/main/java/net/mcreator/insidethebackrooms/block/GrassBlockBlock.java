/*
 * Unbreakable lawn tile with grass sounds that faces its placer and is drawn by a
 * GrassBlockBlockEntity created for each placed block.
 */
package net.mcreator.insidethebackrooms.block;

import net.mcreator.insidethebackrooms.block.entity.GrassBlockBlockEntity;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Neighbourhood lawn tile drawn by its block entity renderer. */
public class GrassBlockBlock extends ItbFacingEntityBlock {
	public GrassBlockBlock(BlockBehaviour.Properties properties) {
		// noOcclusion keeps neighbouring faces drawn, since this block has no model of its own.
		super(properties.sound(SoundType.GRASS).strength(-1F, 3600000F).noOcclusion(), GrassBlockBlockEntity::new);
	}
}
