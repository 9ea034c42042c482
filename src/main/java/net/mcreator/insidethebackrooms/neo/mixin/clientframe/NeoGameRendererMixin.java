/*
 * Calls ClientRenderHooks.frame at the start and the end of GameRenderer.render with the frame's
 * DeltaTracker. The flag tells the two apart: true before any drawing, false after render returns.
 */
package net.mcreator.insidethebackrooms.neo.mixin.clientframe;

import net.mcreator.insidethebackrooms.neo.client.hooks.ClientRenderHooks;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.renderer.GameRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Fires RenderFrameEvent.Pre and Post around each rendered frame. */
@Mixin(GameRenderer.class)
public abstract class NeoGameRendererMixin {
    /**
     * HEAD runs before any of render's own code, so the start call precedes all drawing for the
     * frame.
     */
    @Inject(method = "render", at = @At("HEAD"))
    private void neo$framePre(DeltaTracker deltaTracker, boolean advanceGameTime, CallbackInfo ci) {
        ClientRenderHooks.frame(deltaTracker, true);
    }

    /**
     * RETURN injects before each return instruction, so the end call runs on every normal exit but
     * not when render throws.
     */
    @Inject(method = "render", at = @At("RETURN"))
    private void neo$framePost(DeltaTracker deltaTracker, boolean advanceGameTime, CallbackInfo ci) {
        ClientRenderHooks.frame(deltaTracker, false);
    }
}
