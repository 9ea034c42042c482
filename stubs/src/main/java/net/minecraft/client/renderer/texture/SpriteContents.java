// Stand-in for the host: Minecraft client (SpriteContents)
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.platform.Transparency;
import net.minecraft.resources.Identifier;

public class SpriteContents {
    private final Identifier name;
    private final int width, height;
    public NativeImage[] byMipLevel;

    public SpriteContents(Identifier name, int width, int height, NativeImage image) {
        this.name = name;
        this.width = width;
        this.height = height;
        this.byMipLevel = new NativeImage[] {image};
    }

    public Identifier name() { return name; }
    public int width() { return width; }
    public int height() { return height; }
    /**
     * Always false here; Minecraft reports true for sprites with animation metadata.
     */
    public boolean isAnimated() { return false; }
    public Transparency computeTransparency(float u0, float v0, float u1, float v1) { return Transparency.NONE; }
}
