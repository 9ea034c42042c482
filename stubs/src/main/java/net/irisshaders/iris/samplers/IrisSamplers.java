// Stand-in for Iris (IrisSamplers)
package net.irisshaders.iris.samplers;

import com.mojang.blaze3d.textures.GpuSampler;
import net.irisshaders.iris.gl.sampler.GlSampler;

public class IrisSamplers {
    public static GpuSampler getTerrainCache(int anisotropy) { return null; }
    public static GlSampler getTerrainCacheIris(int anisotropy) { return null; }
}
