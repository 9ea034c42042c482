package net.mcreator.insidethebackrooms.mixin;

import net.mcreator.insidethebackrooms.client.BackroomsSounds;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundEngine;
import net.minecraft.sounds.SoundSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// Lets BackroomsSounds decide the volume of the mod's own sounds, both when they
// start playing and while they keep running.
@Mixin(SoundEngine.class)
public abstract class SoundEngineMixin {
	// The sound currently passing through play(), so calculateVolume(float, SoundSource) can
	// tell which instance it belongs to.
	private static final ThreadLocal<SoundInstance> ITB_STARTING = new ThreadLocal<>();

	/**
	 * ThreadLocal keeps the starting sound tied to the thread calling play, so a concurrent call
	 * on another thread cannot see it.
	 */
	@Inject(method = "play", at = @At("HEAD"))
	private void itb$beginPlay(SoundInstance sound, CallbackInfoReturnable<SoundEngine.PlayResult> cir) {
		ITB_STARTING.set(sound);
	}

	/**
	 * Cleared on return so later calculateVolume calls outside play() see no starting sound;
	 * isOurs must accept null then.
	 */
	@Inject(method = "play", at = @At("RETURN"))
	private void itb$endPlay(SoundInstance sound, CallbackInfoReturnable<SoundEngine.PlayResult> cir) {
		ITB_STARTING.remove();
	}

	@Inject(method = "calculateVolume(FLnet/minecraft/sounds/SoundSource;)F", at = @At("HEAD"), cancellable = true)
	private void itb$startVolume(float volume, SoundSource source, CallbackInfoReturnable<Float> cir) {
		SoundInstance starting = ITB_STARTING.get();
		if (BackroomsSounds.isOurs(starting))
			cir.setReturnValue(BackroomsSounds.volume(starting, volume));
	}

	@Inject(method = "calculateVolume(Lnet/minecraft/client/resources/sounds/SoundInstance;)F", at = @At("HEAD"), cancellable = true)
	private void itb$runningVolume(SoundInstance sound, CallbackInfoReturnable<Float> cir) {
		// Recomputed every update, so BackroomsSounds can change volume while the sound runs, not
		// just at start.
		if (BackroomsSounds.isOurs(sound))
			cir.setReturnValue(BackroomsSounds.volume(sound, sound.getVolume()));
	}
}
