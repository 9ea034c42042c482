package net.mcreator.insidethebackrooms.client.backport;

import com.mojang.blaze3d.vertex.PoseStack;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.world.level.block.state.BlockState;

/** Holds the block state set by {@link BlockModelResolver} and renders it via
 *  {@link SubmitNodeCollector#submitBlock(PoseStack, BlockState, int, int, int)}, which resolves the model
 *  from the {@link BlockState} on every call. Nothing is drawn while no state is set. */
public class BlockModelRenderState {
    @Nullable
    BlockState state;

    public void submit(PoseStack pose, SubmitNodeCollector collector, int light, int overlay, int outlineColor) {
        // A state left null, or never set by the resolver, makes this a no-op rather than an
        // error.
        if (state != null) {
            collector.submitBlock(pose, state, light, overlay, outlineColor);
        }
    }
}
