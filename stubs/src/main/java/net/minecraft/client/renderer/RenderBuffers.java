// Stand-in for the host: Minecraft client (RenderBuffers)
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.renderer.rendertype.RenderType;

public class RenderBuffers {
    private final BufferSource bufferSource = new BufferSource();

    public BufferSource bufferSource() { return bufferSource; }

    /** Hands out a sink that drops every vertex. */
    public static class BufferSource {
        /**
         * The render type is ignored, whereas Minecraft gives a buffer for that type.
         */
        public VertexConsumer getBuffer(RenderType type) { return NullConsumer.INSTANCE; }
    }

    enum NullConsumer implements VertexConsumer {
        INSTANCE;
        public VertexConsumer addVertex(float x, float y, float z) { return this; }
        public VertexConsumer setColor(int r, int g, int b, int a) { return this; }
        public VertexConsumer setUv(float u, float v) { return this; }
        public VertexConsumer setUv1(int u, int v) { return this; }
        public VertexConsumer setUv2(int u, int v) { return this; }
        public VertexConsumer setNormal(float x, float y, float z) { return this; }
        public VertexConsumer setLineWidth(float width) { return this; }
    }
}
