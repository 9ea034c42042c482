package net.mcreator.insidethebackrooms.block;

import net.mcreator.insidethebackrooms.block.entity.GrassBlockCornerPart2BlockEntity;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Second piece of the neighbourhood lawn corner, drawn by its block entity renderer. */
public class GrassBlockCornerPart2Block extends ItbFacingEntityBlock {
	public GrassBlockCornerPart2Block(BlockBehaviour.Properties properties) {
		// noOcclusion stops this invisible block from hiding neighbouring faces; the block entity
		// renderer draws everything.
		super(properties.sound(SoundType.GRASS).strength(-1F, 3600000F).noOcclusion(), GrassBlockCornerPart2BlockEntity::new);
	}
}
