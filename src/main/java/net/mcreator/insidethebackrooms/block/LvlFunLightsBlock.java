/*
 * Defines a ceiling light with glass sounds that emits full light 15 in every state and cannot be
 * mined.
 */
package net.mcreator.insidethebackrooms.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Ceiling lights of level fun. */
public class LvlFunLightsBlock extends Block {
	public LvlFunLightsBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.GLASS).strength(-1F, 3600000F).lightLevel(s -> 15));
	}
}
