/*
 * Unbreakable wall block with resin brick sounds that lets skylight pass down through it and
 * dampens no light, so for lighting it behaves as if it were absent.
 */
package net.mcreator.insidethebackrooms.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class BackroomsWallBlock extends Block {
	public BackroomsWallBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.RESIN_BRICKS).strength(-1F, 3600000F));
	}

	@Override
	public boolean propagatesSkylightDown(BlockState state) {
		return true;
	}

	@Override
	public int getLightDampening(BlockState state) {
		return 0;
	}
}
