package net.mcreator.insidethebackrooms.irismix;

import com.mojang.blaze3d.textures.GpuSampler;

import net.irisshaders.iris.gl.sampler.GlSampler;
import net.irisshaders.iris.samplers.IrisSamplers;
import net.mcreator.insidethebackrooms.client.SmoothTexels;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

// Swaps two of Iris's terrain sampler lookups in onSetAlbedoTex for the smooth sampler.
@Pseudo
@Mixin(targets = "net.irisshaders.iris.pipeline.IrisRenderingPipeline", remap = false)
public abstract class IrisPbrSamplerMixin {

	// Wrapped smooth samplers, indexed by max anisotropy.
	@Unique
	private static final GlSampler[] ITB_SMOOTH = new GlSampler[17];

	// First getTerrainCacheIris call -> smooth sampler.
	@Redirect(method = "onSetAlbedoTex",
			at = @At(value = "INVOKE",
					target = "Lnet/irisshaders/iris/samplers/IrisSamplers;getTerrainCacheIris(I)Lnet/irisshaders/iris/gl/sampler/GlSampler;",
					ordinal = 0),
			remap = false, require = 0)
	private GlSampler itb$smoothNormalA(int anisotropy) {
		// require = 0 lets the game start when Iris or this call site is absent; the redirect is
		// then simply skipped.
		return itb$normal(anisotropy);
	}

	// Third getTerrainCacheIris call -> smooth sampler.
	@Redirect(method = "onSetAlbedoTex",
			at = @At(value = "INVOKE",
					target = "Lnet/irisshaders/iris/samplers/IrisSamplers;getTerrainCacheIris(I)Lnet/irisshaders/iris/gl/sampler/GlSampler;",
					ordinal = 2),
			remap = false, require = 0)
	private GlSampler itb$smoothNormalB(int anisotropy) {
		return itb$normal(anisotropy);
	}

	// Wraps the smooth GL sampler as an Iris GlSampler; falls back to Iris's own on any failure.
	@Unique
	private static GlSampler itb$normal(int anisotropy) {
		// Fetched first so every failure path can return Iris's own sampler unchanged.
		GlSampler iris = IrisSamplers.getTerrainCacheIris(anisotropy);
		try {
			GpuSampler smooth = SmoothTexels.smooth(IrisSamplers.getTerrainCache(anisotropy));
			// Only an OpenGL sampler has an id to wrap; any other backend keeps Iris's sampler.
			if (!(smooth instanceof com.mojang.blaze3d.opengl.GlSampler gl)) return iris;
			int maxAnisotropy = smooth.getMaxAnisotropy();
			// Wrappers are cached per anisotropy so each GL id is wrapped once; a value above 16
			// throws and falls back through the catch.
			if (ITB_SMOOTH[maxAnisotropy] == null) {
				ITB_SMOOTH[maxAnisotropy] = new GlSampler(gl.getId());
			}
			return ITB_SMOOTH[maxAnisotropy];
		} catch (Throwable t) {
			return iris;
		}
	}
}
