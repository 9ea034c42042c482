// Stand-in for the host: Minecraft client (TextureSetup)
package net.minecraft.client.gui.render;

import com.mojang.blaze3d.textures.GpuSampler;
import com.mojang.blaze3d.textures.GpuTextureView;

public record TextureSetup(GpuTextureView texure0, GpuSampler sampler0, GpuTextureView texure1, GpuSampler sampler1) {
    public static TextureSetup doubleTexture(GpuTextureView t0, GpuSampler s0, GpuTextureView t1, GpuSampler s1) { return new TextureSetup(t0, s0, t1, s1); }
}
