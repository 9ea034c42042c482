package net.mcreator.insidethebackrooms.client.backport;

import net.minecraft.world.level.block.state.BlockState;

/** Updates a {@link BlockModelRenderState}. No quads are precomputed here: the {@link BlockState} is stashed
 *  and {@link BlockModelRenderState#submit} lets {@code submitBlock} resolve the model at draw time. The
 *  {@link BlockDisplayContext} is accepted and ignored. */
public class BlockModelResolver {
    public void update(BlockModelRenderState renderState, BlockState state, BlockDisplayContext context) {
        // Passing null clears the state, so later submits draw nothing.
        renderState.state = state;
    }
}
