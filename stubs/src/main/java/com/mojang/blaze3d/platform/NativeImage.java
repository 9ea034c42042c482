// Stand-in for the host: Minecraft client (NativeImage)
package com.mojang.blaze3d.platform;

import java.io.IOException;
import java.io.InputStream;

public class NativeImage implements AutoCloseable {
    private final int width, height;
    private final int[] pixels;

    public NativeImage(int width, int height, boolean clear) {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }

    public static NativeImage read(InputStream in) throws IOException {
        java.awt.image.BufferedImage b = javax.imageio.ImageIO.read(in);
        if (b == null) throw new IOException("not an image");
        NativeImage img = new NativeImage(b.getWidth(), b.getHeight(), false);
        for (int y = 0; y < b.getHeight(); y++)
            for (int x = 0; x < b.getWidth(); x++) {
                int argb = b.getRGB(x, y);
                img.setPixel(x, y, (argb & 0xFF00FF00) | ((argb >> 16) & 0xFF) | ((argb & 0xFF) << 16));
            }
        return img;
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public int getPixel(int x, int y) { return pixels[y * width + x]; }
    public void setPixel(int x, int y, int abgr) { pixels[y * width + x] = abgr; }
    /**
     * Always 0 in this stub, which holds pixels in a Java array; Minecraft's image returns the
     * address of its native pixel memory.
     */
    public long getPointer() { return 0L; }
    @Override public void close() {}
}
