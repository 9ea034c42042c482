// Stand-in for the host: Minecraft client (BlockModelRenderState)
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.world.level.block.state.BlockState;

public class BlockModelRenderState {
    public BlockState state;

    public void submit(PoseStack pose, SubmitNodeCollector collector, int light, int overlay, int outlineColor) {
        if (state != null) collector.submitBlock(pose, state, light, overlay, outlineColor);
    }
}
