/*
 * Redirects the terrain-cache sampler lookup inside Iris's Sodium terrain shader setup to the
 * smoothed sampler from SmoothTexels. With @Pseudo and require = 0, the mixin is skipped without
 * error when Iris or the target call is absent.
 */
package net.mcreator.insidethebackrooms.irismix;

import com.mojang.blaze3d.textures.GpuSampler;

import net.irisshaders.iris.samplers.IrisSamplers;
import net.mcreator.insidethebackrooms.client.SmoothTexels;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

// Makes Iris's Sodium terrain shader sample the smooth colour sampler instead of its terrain cache.
@Pseudo
@Mixin(targets = "net.irisshaders.iris.pipeline.programs.SodiumShader", remap = false)
public abstract class IrisTerrainSamplerMixin {

	/**
	 * No ordinal is given, so every matching getTerrainCache call in setupState is redirected.
	 */
	@Redirect(method = "setupState",
			at = @At(value = "INVOKE",
					target = "Lnet/irisshaders/iris/samplers/IrisSamplers;getTerrainCache(I)Lcom/mojang/blaze3d/textures/GpuSampler;"),
			remap = false, require = 0)
	private com.mojang.blaze3d.textures.GpuSampler itb$smoothColour(int anisotropy) {
		// The original lookup runs first because SmoothTexels derives the smooth sampler from it.
		GpuSampler iris = IrisSamplers.getTerrainCache(anisotropy);
		GpuSampler smooth = SmoothTexels.smooth(iris);
		// A null from SmoothTexels falls back to Iris's own sampler, so the shader is never given
		// null.
		return smooth != null ? smooth : iris;
	}
}
