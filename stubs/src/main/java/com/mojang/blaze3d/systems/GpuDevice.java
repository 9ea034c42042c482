// Stand-in for the host: Minecraft client (GpuDevice)
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.GpuFormat;
import com.mojang.blaze3d.textures.*;

public class GpuDevice {
    public GpuTexture createTexture(String label, int usage, GpuFormat format, int w, int h, int depth, int mips) { return new GpuTexture(w, h); }
    public GpuTextureView createTextureView(GpuTexture texture) { return new GpuTextureView(texture); }
    public GpuSampler createSampler(AddressMode u, AddressMode v, FilterMode min, FilterMode mag, int anisotropy, java.util.OptionalDouble maxLod) { return new GpuSampler(u, v, maxLod); }
    public CommandEncoder createCommandEncoder() { return new CommandEncoder(); }

    public static class CommandEncoder {
        /**
         * Both encoder methods do nothing in this stub; Minecraft's encoder writes and copies
         * texture data on the GPU.
         */
        public void writeToTexture(GpuTexture t, com.mojang.blaze3d.platform.NativeImage img, int mip, int depth, int x, int y) {}
        public void copyTextureToTexture(GpuTexture src, GpuTexture dst, int mip, int dx, int dy, int sx, int sy, int w, int h) {}
    }
}
