/*
 * Defines an unbreakable block that drops no loot and is never drawn; its full default shape still
 * collides.
 */
package net.mcreator.insidethebackrooms.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/** Invisible solid filler. */
public class NoneBlockBlock extends Block {
	public NoneBlockBlock(BlockBehaviour.Properties properties) {
		// noOcclusion keeps the faces of neighbouring blocks rendered, so nothing behind this
		// block is culled away.
		super(properties.strength(-1F, 3600000F).noOcclusion().noLootTable());
	}

	@Override
	protected RenderShape getRenderShape(BlockState state) {
		return RenderShape.INVISIBLE;
	}
}
