// Stand-in for the host: Minecraft client (RenderSystem)
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.textures.*;

public class RenderSystem {
    private static final GpuDevice DEVICE = new GpuDevice();
    private static final SamplerCache SAMPLERS = new SamplerCache();

    public static GpuDevice getDevice() { return DEVICE; }
    public static SamplerCache getSamplerCache() { return SAMPLERS; }

    public static class SamplerCache {
        /**
         * A new sampler on each call, with the filter modes ignored; Minecraft's cache reuses its
         * samplers.
         */
        public GpuSampler getSampler(AddressMode u, AddressMode v, FilterMode min, FilterMode mag, boolean mips) { return new GpuSampler(u, v, java.util.OptionalDouble.empty()); }
        public GpuSampler getRepeat(FilterMode mode) { return new GpuSampler(AddressMode.REPEAT, AddressMode.REPEAT, java.util.OptionalDouble.empty()); }
    }
}
