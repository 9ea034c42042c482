/*
 * An unbreakable, explosion-proof full-cube wall block with the resin brick sound. Its overrides
 * let skylight through and stop it from dimming light, even though it still renders as an opaque
 * cube.
 */
package net.mcreator.insidethebackrooms.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class NiceBackroomsWallBlock extends Block {
	public NiceBackroomsWallBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.RESIN_BRICKS).strength(-1, 3.6E6f));
	}

	@Override
	public boolean propagatesSkylightDown(BlockState blockstate) {
		return true;
	}

	@Override
	public int getLightDampening(BlockState blockstate) {
		return 0;
	}
}
