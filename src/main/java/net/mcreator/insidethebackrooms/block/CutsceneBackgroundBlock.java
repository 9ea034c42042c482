package net.mcreator.insidethebackrooms.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Backdrop of the intro cutscene set; glows so the scene is lit. */
public class CutsceneBackgroundBlock extends Block {
	public CutsceneBackgroundBlock(BlockBehaviour.Properties properties) {
		// Unbreakable, and light 15 in every state lights the scene.
		super(properties.sound(SoundType.STONE).strength(-1F, 3600000F).lightLevel(s -> 15));
	}
}
