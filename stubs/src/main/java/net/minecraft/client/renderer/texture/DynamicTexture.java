// Stand-in for the host: Minecraft client (DynamicTexture)
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;
import java.util.function.Supplier;

public class DynamicTexture extends AbstractTexture {
    private NativeImage pixels;

    public DynamicTexture(Supplier<String> label, NativeImage image) {
        this.pixels = image;
        this.texture = new com.mojang.blaze3d.textures.GpuTexture(image.getWidth(), image.getHeight());
    }

    public DynamicTexture(String label, int width, int height, boolean clear) {
        this(() -> label, new NativeImage(width, height, clear));
    }

    public NativeImage getPixels() { return pixels; }
    /**
     * upload sends nothing to the GPU here, unlike Minecraft.
     */
    public void upload() {}
}
