package net.mcreator.insidethebackrooms.block;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Lit garage ceiling light; lights out swaps it for GarageLightOffBlock. */
public class GarageLightBlock extends ItbFacingBlock {
	public GarageLightBlock(BlockBehaviour.Properties properties) {
		// Always light level 15; noOcclusion keeps neighbouring faces drawn around the model.
		super(properties.sound(SoundType.METAL).strength(-1F, 3600000F).noOcclusion().lightLevel(s -> 15));
	}
}
