// Stand-in for the host: Minecraft client (AbstractTexture)
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.textures.GpuSampler;
import com.mojang.blaze3d.textures.GpuTexture;
import com.mojang.blaze3d.textures.GpuTextureView;

public abstract class AbstractTexture implements AutoCloseable {
    protected GpuTexture texture;
    protected GpuTextureView textureView;
    protected GpuSampler sampler;

    public GpuTexture getTexture() { return texture; }
    public GpuTextureView getTextureView() { return textureView; }
    public GpuSampler getSampler() { return sampler; }
    /**
     * close releases nothing here, unlike Minecraft.
     */
    @Override public void close() {}
}
