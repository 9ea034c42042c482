// Stand-in for the host: Minecraft client (GpuSampler)
package com.mojang.blaze3d.textures;

import java.util.OptionalDouble;

public class GpuSampler implements AutoCloseable {
    private final AddressMode u, v;
    private final OptionalDouble maxLod;
    public GpuSampler(AddressMode u, AddressMode v, OptionalDouble maxLod) { this.u = u; this.v = v; this.maxLod = maxLod; }
    public AddressMode getAddressModeU() { return u; }
    public AddressMode getAddressModeV() { return v; }
    /**
     * Fixed at 1 here; Minecraft's sampler returns its configured anisotropy.
     */
    public int getMaxAnisotropy() { return 1; }
    public OptionalDouble getMaxLod() { return maxLod; }
    @Override public void close() {}
}
