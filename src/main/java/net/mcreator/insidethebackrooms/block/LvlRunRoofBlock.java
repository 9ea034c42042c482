/*
 * A plain full-cube block that cannot be broken in survival or by explosions, keeping the default
 * sound.
 */
package net.mcreator.insidethebackrooms.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class LvlRunRoofBlock extends Block {
	public LvlRunRoofBlock(BlockBehaviour.Properties properties) {
		super(properties.strength(-1, 3.6E6f));
	}
}
