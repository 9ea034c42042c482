// Stand-in for the host: Minecraft TransparentBlock
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

public class TransparentBlock extends Block {
	/**
	 * Minecraft also gives these an empty visual shape, which this stub does not.
	 */
	public TransparentBlock(Properties properties) { super(properties); }

	@Override protected boolean skipRendering(BlockState state, BlockState adjacent, Direction side) { return adjacent.is(this); }
	@Override protected boolean propagatesSkylightDown(BlockState state) { return true; }
}
