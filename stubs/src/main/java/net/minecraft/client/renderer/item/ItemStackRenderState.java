// Stand-in for the host: Minecraft client (ItemStackRenderState)
package net.minecraft.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.SubmitNodeCollector;

public class ItemStackRenderState {
    public Object model;
    public void clear() { model = null; }
    public boolean isEmpty() { return model == null; }
    /**
     * submit draws nothing here, unlike Minecraft.
     */
    public void submit(PoseStack pose, SubmitNodeCollector collector, int light, int overlay, int outlineColor) {}
}
