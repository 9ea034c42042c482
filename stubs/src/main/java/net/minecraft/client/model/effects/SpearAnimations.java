// Stand-in for the host: Minecraft client (SpearAnimations)
package net.minecraft.client.model.effects;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;

public class SpearAnimations {
    public static void thirdPersonAttackItem(HumanoidRenderState state, PoseStack poseStack) {}
}
