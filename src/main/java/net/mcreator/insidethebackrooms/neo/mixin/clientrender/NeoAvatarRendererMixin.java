/*
 * Hooks the player renderer at two points. Before each bare first-person arm is drawn, it hands
 * the pose, light, skin, sleeve flag, side and the model's matching arm part to
 * ClientRenderHooks.renderArm, and a true result skips vanilla's drawing. After render-state
 * extraction it passes the avatar and its filled state to ClientRenderHooks.modifyAvatar.
 */
package net.mcreator.insidethebackrooms.neo.mixin.clientrender;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.insidethebackrooms.neo.client.hooks.ClientRenderHooks;
import net.mcreator.insidethebackrooms.neo.neoforge.client.extensions.IAvatarRendererExtension;
import net.minecraft.client.entity.ClientAvatarEntity;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Avatar;
import net.minecraft.world.entity.HumanoidArm;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds the arm-drawing extension to the player renderer and fires RenderArmEvent before each bare
 * first-person arm; a cancelled event skips the arm. Applies the registered avatar render-state
 * modifiers after each extraction.
 */
@Mixin(AvatarRenderer.class)
public abstract class NeoAvatarRendererMixin implements IAvatarRendererExtension {
    @Inject(method = "renderRightHand", at = @At("HEAD"), cancellable = true)
    private void neo$rightArm(PoseStack poseStack, SubmitNodeCollector collector, int light, Identifier skin, boolean sleeve, CallbackInfo ci) {
        // The (Object) cast lets this mixin be treated as the AvatarRenderer it is merged into,
        // and the arm part is read from getModel() on each call. A true result cancels
        // renderRightHand at its head, so none of the vanilla arm is drawn.
        if (ClientRenderHooks.renderArm(poseStack, collector, light, skin, sleeve, HumanoidArm.RIGHT, ((AvatarRenderer<?>) (Object) this).getModel().rightArm)) ci.cancel();
    }

    @Inject(method = "renderLeftHand", at = @At("HEAD"), cancellable = true)
    private void neo$leftArm(PoseStack poseStack, SubmitNodeCollector collector, int light, Identifier skin, boolean sleeve, CallbackInfo ci) {
        // Mirrors the right arm with HumanoidArm.LEFT and the model's left arm part.
        if (ClientRenderHooks.renderArm(poseStack, collector, light, skin, sleeve, HumanoidArm.LEFT, ((AvatarRenderer<?>) (Object) this).getModel().leftArm)) ci.cancel();
    }

    /**
     * Injected at RETURN so the modifiers see a state that vanilla extraction has already filled;
     * at HEAD, vanilla would overwrite their changes.
     */
    @Inject(method = "extractRenderState", at = @At("RETURN"))
    private void neo$modifiers(Avatar avatar, AvatarRenderState state, float partialTick, CallbackInfo ci) {
        // The intersection cast hands the avatar to the hook typed as both Avatar and
        // ClientAvatarEntity.
        ClientRenderHooks.modifyAvatar((Avatar & ClientAvatarEntity) avatar, state);
    }
}
