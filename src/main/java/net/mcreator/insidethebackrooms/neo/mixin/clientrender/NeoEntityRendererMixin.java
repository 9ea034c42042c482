/*
 * Attaches two hooks to every entity renderer. It stores the frame's partial tick on the render
 * state before extraction, and it routes vanilla's name-tag decision through
 * ClientRenderHooks.canRenderName, whose answer is final.
 */
package net.mcreator.insidethebackrooms.neo.mixin.clientrender;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.mcreator.insidethebackrooms.neo.client.hooks.ClientRenderHooks;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Records the partial tick on each extracted render state, and lets RenderNameTagEvent.CanRender
 * decide whether a name tag shows.
 */
@Mixin(EntityRenderer.class)
public abstract class NeoEntityRendererMixin {
    /**
     * Runs at HEAD, so the partial tick is already on the state while the rest of extraction runs.
     */
    @Inject(method = "extractRenderState", at = @At("HEAD"))
    private void neo$partialTick(Entity entity, EntityRenderState state, float partialTick, CallbackInfo ci) {
        state.neoSetPartialTick(partialTick);
    }

    @ModifyReturnValue(method = "shouldShowName", at = @At("RETURN"))
    private boolean neo$nameTag(boolean shown, Entity entity, double distanceSq) {
        // Vanilla's result arrives as shown, and the hook's return replaces it, so the hook can
        // turn the answer either way.
        return ClientRenderHooks.canRenderName(entity, shown);
    }
}
