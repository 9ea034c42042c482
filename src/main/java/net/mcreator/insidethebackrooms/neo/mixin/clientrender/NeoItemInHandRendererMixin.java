/*
 * Wraps each call that renderHandsWithItems makes to renderArmWithItem. Every first-person hand
 * goes through ClientRenderHooks.renderHand first, and vanilla draws that hand only when the hook
 * returns false.
 */
package net.mcreator.insidethebackrooms.neo.mixin.clientrender;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.insidethebackrooms.neo.client.hooks.ClientRenderHooks;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/** Fires RenderHandEvent before each first-person hand; a cancelled event skips that hand. */
@Mixin(ItemInHandRenderer.class)
public abstract class NeoItemInHandRendererMixin {
    /**
     * Wrapping the per-hand call, instead of cancelling renderHandsWithItems, lets one hand be
     * skipped while the other still draws. The target descriptor must match renderArmWithItem's
     * signature exactly, or the injection finds nothing to wrap.
     */
    @WrapOperation(method = "renderHandsWithItems", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/renderer/ItemInHandRenderer;renderArmWithItem(Lnet/minecraft/client/player/AbstractClientPlayer;FFLnet/minecraft/world/InteractionHand;FLnet/minecraft/world/item/ItemStack;FLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/SubmitNodeCollector;I)V"))
    private void neo$renderHand(ItemInHandRenderer self, AbstractClientPlayer player, float partialTick, float pitch, InteractionHand hand, float swingProgress, ItemStack stack, float equipProgress, PoseStack poseStack, SubmitNodeCollector collector, int light, Operation<Void> original) {
        // The hook gets the hand, pose stack, collector, light, timing values and stack, but not
        // the player. On false, original.call passes every argument on unchanged.
        if (!ClientRenderHooks.renderHand(hand, poseStack, collector, light, partialTick, pitch, swingProgress, equipProgress, stack)) original.call(self, player, partialTick, pitch, hand, swingProgress, stack, equipProgress, poseStack, collector, light);
    }
}
