// Stand-in for the host: Minecraft client (GpuTexture)
package com.mojang.blaze3d.textures;

public class GpuTexture implements AutoCloseable {
    private final int width, height;
    public GpuTexture(int width, int height) { this.width = width; this.height = height; }
    public int getWidth(int mip) { return width >> mip; }
    public int getHeight(int mip) { return height >> mip; }
    @Override public void close() {}
}
