// Stand-in for the host: Minecraft client (ModelFeatureRenderer)
package net.minecraft.client.renderer.feature;

public class ModelFeatureRenderer {
    public record CrumblingOverlay(int progress, com.mojang.blaze3d.vertex.PoseStack.Pose cameraPose) {}
}
