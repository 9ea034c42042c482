// Stand-in for the host: Minecraft client (SubmitNodeCollector)
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.world.level.block.state.BlockState;

/** Takes the draw submissions of a frame; the stand-in draws nothing. */
public interface SubmitNodeCollector {
    SubmitNodeCollector NONE = new SubmitNodeCollector() {};

    default SubmitNodeCollector order(int order) { return this; }
    default void submitCustomGeometry(PoseStack pose, RenderType type, CustomGeometryRenderer renderer) {}
    default void submitBlock(PoseStack pose, BlockState state, int light, int overlay, int outlineColor) {}
    default <S> void submitModel(Model<? super S> model, S state, PoseStack pose, RenderType type, int light, int overlay, int color,
            TextureAtlasSprite sprite, int outlineColor, ModelFeatureRenderer.CrumblingOverlay crumbling) {}

    @FunctionalInterface
    interface CustomGeometryRenderer {
        void render(PoseStack.Pose pose, VertexConsumer consumer);
    }
}
