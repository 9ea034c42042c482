// Stand-in for the host: Minecraft client (RenderTarget)
package com.mojang.blaze3d.pipeline;

import com.mojang.blaze3d.textures.GpuTexture;

public class RenderTarget {
    public int width, height;
    /**
     * Always null here, while a real target returns its colour texture.
     */
    public GpuTexture getColorTexture() { return null; }
}
