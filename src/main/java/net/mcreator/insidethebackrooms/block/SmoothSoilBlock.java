/*
 * A full block that stops drawing its side and top faces wherever they touch a SmoothTerrainBlock,
 * leaving its bottom face and all faces against other blocks to the default culling rule.
 */
package net.mcreator.insidethebackrooms.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class SmoothSoilBlock extends Block {
    public SmoothSoilBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected boolean skipRendering(BlockState state, BlockState adjacent, Direction direction) {
        // hide every side except the bottom that faces smooth terrain
        if (direction != Direction.DOWN && adjacent.getBlock() instanceof SmoothTerrainBlock)
            return true;
        return super.skipRendering(state, adjacent, direction);
    }
}
