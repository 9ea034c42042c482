package net.mcreator.insidethebackrooms.block;

import net.mcreator.insidethebackrooms.block.entity.CaveRock1BlockEntity;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Cave rock drawn by its block entity renderer. */
public class CaveRock1Block extends ItbFacingEntityBlock {
	/**
	 * Unbreakable stone block; noOcclusion stops it hiding neighbouring faces, and the parent gets
	 * a factory for its block entity.
	 */
	public CaveRock1Block(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.STONE).strength(-1F, 3600000F).noOcclusion(), CaveRock1BlockEntity::new);
	}
}
