package net.mcreator.insidethebackrooms.client.backport;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.rendertype.RenderType;

/** Draws a {@link SubmitNodeCollector.CustomGeometryRenderer}'s geometry straight into a {@link RenderType}'s
 *  buffer from the main buffer source, without deferred batching. */
public final class LevelGeometry {
    private LevelGeometry() {}

    public static void submit(PoseStack pose, RenderType type, SubmitNodeCollector.CustomGeometryRenderer renderer) {
        // Vertices go straight to the main buffer source, so they are flushed with that source and
        // not queued with other submitted nodes.
        renderer.render(pose.last(), Minecraft.getInstance().renderBuffers().bufferSource().getBuffer(type));
    }
}
