/*
 * Routes two Camera methods through ClientRenderHooks. When alignWithEntity finishes placing the
 * camera, the angle hook gets the camera, the partial tick and the camera's own setRotation, so
 * new angles are written back through that method. The value calculateFov returns passes through
 * the FOV hook, and the hook's result replaces it.
 */
package net.mcreator.insidethebackrooms.neo.mixin.clientframe;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.mcreator.insidethebackrooms.neo.client.hooks.ClientRenderHooks;
import net.minecraft.client.Camera;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Fires ViewportEvent.ComputeCameraAngles once the camera is placed, and ComputeFov on the world FOV. */
@Mixin(Camera.class)
public abstract class NeoCameraMixin {
    /**
     * Shadowing exposes the camera's setRotation so it can be handed out as a method reference.
     */
    @Shadow
    protected abstract void setRotation(float yRot, float xRot);

    @Inject(method = "alignWithEntity", at = @At("TAIL"))
    private void neo$angles(float partial, CallbackInfo ci) {
        // The hook changes the view only by calling the passed setRotation.
        ClientRenderHooks.cameraAngles((Camera) (Object) this, partial, this::setRotation);
    }

    /**
     * Whatever the hook returns is what calculateFov's callers receive.
     */
    @ModifyReturnValue(method = "calculateFov", at = @At("RETURN"))
    private float neo$fov(float fov, float partial) {
        return ClientRenderHooks.fov((Camera) (Object) this, partial, fov, true);
    }
}
