package net.mcreator.insidethebackrooms.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.rendertype.RenderType;

/**
 * A source of vertex consumers, one per render type, for the {@code getBuffer(RenderType)}
 * call pattern.
 */
public interface MultiBufferSource {
    /**
     * Returns the consumer for the given type; callers here fetch one per texture.
     */
    VertexConsumer getBuffer(RenderType type);
}
