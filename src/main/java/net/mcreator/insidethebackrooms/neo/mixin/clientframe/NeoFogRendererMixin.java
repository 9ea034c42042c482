/*
 * Posts fog events from FogRenderer. After computeFogColor finishes, a fog-color event gets the
 * camera, the partial tick and the dest vector. During setupFog, the environment passed to
 * FogEnvironment.setupFog is stored in a shared local slot. At each return of setupFog, a
 * render-fog event carries that environment, the fog type, the camera, the partial tick and the
 * FogData being returned. The two setupFog injections communicate only through the @Share slot, so
 * the wrap has to record its value before the return hook reads it.
 */
package net.mcreator.insidethebackrooms.neo.mixin.clientframe;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.llamalad7.mixinextras.sugar.Share;
import com.llamalad7.mixinextras.sugar.ref.LocalRef;

import net.mcreator.insidethebackrooms.neo.bus.api.EventBus;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ViewportEvent;
import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.fog.FogData;
import net.minecraft.client.renderer.fog.FogRenderer;
import net.minecraft.client.renderer.fog.environment.FogEnvironment;
import net.minecraft.world.level.material.FogType;

import org.joml.Vector4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(FogRenderer.class)
public abstract class NeoFogRendererMixin {

    /**
     * Injecting at TAIL means dest already holds the colour the game computed when the event
     * fires.
     */
    @Inject(method = "computeFogColor", at = @At("TAIL"))
    private void neo$fogColor(Camera camera, float partialTicks, ClientLevel level, int renderDistance, float darkenWorldAmount, Vector4f dest, CallbackInfo ci) {
        EventBus.fire(new ViewportEvent.ComputeFogColor(camera, partialTicks, dest));
    }

    // Records the environment setupFog applies so the RenderFog event can carry it.

    @WrapOperation(method = "setupFog", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/renderer/fog/environment/FogEnvironment;setupFog(Lnet/minecraft/client/renderer/fog/FogData;Lnet/minecraft/client/Camera;Lnet/minecraft/client/multiplayer/ClientLevel;FLnet/minecraft/client/DeltaTracker;)V"))
    private void neo$fogEnvironment(FogEnvironment environment, FogData fog, Camera camera, ClientLevel level, float renderDistance, DeltaTracker deltaTracker, Operation<Void> original, @Share("neoFogEnvironment") LocalRef<FogEnvironment> chosen) {
        // The environment is stored before calling through, so the value is in the slot however
        // the original call ends.
        chosen.set(environment);
        original.call(environment, fog, camera, level, renderDistance, deltaTracker);
    }

    @Inject(method = "setupFog", at = @At("RETURN"))
    private void neo$renderFog(Camera camera, int renderDistanceInChunks, DeltaTracker deltaTracker, float darkenWorldAmount, ClientLevel level, CallbackInfoReturnable<FogData> cir, @Local FogType fogType, @Share("neoFogEnvironment") LocalRef<FogEnvironment> chosen) {
        // cir.getReturnValue() is the FogData that setupFog is about to return, so the event sees
        // its final values.
        EventBus.fire(new ViewportEvent.RenderFog(chosen.get(), fogType, camera, deltaTracker.getGameTimeDeltaPartialTick(false), cir.getReturnValue()));
    }
}
