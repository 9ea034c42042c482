/*
 * Unbreakable stone block of the cutscene set, with no light of its own, unlike the background
 * block.
 */
package net.mcreator.insidethebackrooms.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Block of the intro cutscene set. */
public class CutsceneBlock extends Block {
	public CutsceneBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.STONE).strength(-1F, 3600000F));
	}
}
