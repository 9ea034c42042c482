/*
 * Hooks the start of SoundEngine.play. ClientRenderHooks.playSound gets the engine and a writable
 * reference to the sound argument, so a replaced SoundInstance is what play then uses. A true
 * result ends play at once and reports NOT_STARTED to the caller.
 */
package net.mcreator.insidethebackrooms.neo.mixin.clientframe;

import com.llamalad7.mixinextras.sugar.Local;
import com.llamalad7.mixinextras.sugar.ref.LocalRef;

import net.mcreator.insidethebackrooms.neo.client.hooks.ClientRenderHooks;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundEngine;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Fires PlaySoundEvent before a sound starts; listeners may replace the sound or drop it. */
@Mixin(SoundEngine.class)
public abstract class NeoSoundEngineMixin {
    @Inject(method = "play", at = @At("HEAD"), cancellable = true)
    private void neo$playSound(SoundInstance sound, CallbackInfoReturnable<SoundEngine.PlayResult> cir, @Local(argsOnly = true) LocalRef<SoundInstance> soundRef) {
        // Returning early through cir skips every step of play, so a dropped sound is never
        // played.
        if (ClientRenderHooks.playSound((SoundEngine) (Object) this, soundRef)) cir.setReturnValue(SoundEngine.PlayResult.NOT_STARTED);
    }
}
