/*
 * Brackets LivingEntityRenderer.submit with two hooks. renderLivingPre runs first and can stop the
 * whole submit by returning true. renderLivingPost runs on each normal return with the same
 * renderer, state, pose stack and collector.
 */
package net.mcreator.insidethebackrooms.neo.mixin.clientrender;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.insidethebackrooms.neo.client.hooks.ClientRenderHooks;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Fires the living and player render events around each submitted living entity; a cancelled Pre skips it. */
@Mixin(LivingEntityRenderer.class)
public abstract class NeoLivingEntityRendererMixin {
    @Inject(method = "submit", at = @At("HEAD"), cancellable = true)
    private void neo$renderPre(LivingEntityRenderState state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera, CallbackInfo ci) {
        // A cancel here returns from submit through the callback, not through submit's own return,
        // so the RETURN inject below does not fire. Post therefore only follows a Pre that let the
        // entity through.
        if (ClientRenderHooks.renderLivingPre((LivingEntityRenderer) (Object) this, state, poseStack, collector)) ci.cancel();
    }

    @Inject(method = "submit", at = @At("RETURN"))
    private void neo$renderPost(LivingEntityRenderState state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera, CallbackInfo ci) {
        // The camera state is not passed on, only the four values Pre also received.
        ClientRenderHooks.renderLivingPost((LivingEntityRenderer) (Object) this, state, poseStack, collector);
    }
}
