// Stand-in for the host: Minecraft client (TextureAtlasSprite)
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.Identifier;

public class TextureAtlasSprite {
    private final Identifier atlas;
    private final SpriteContents contents;
    private final int x, y;
    private final float u0, u1, v0, v1;

    public TextureAtlasSprite(Identifier atlas, SpriteContents contents, int atlasW, int atlasH, int x, int y) {
        this.atlas = atlas;
        this.contents = contents;
        this.x = x;
        this.y = y;
        this.u0 = (float) x / atlasW;
        this.u1 = (float) (x + contents.width()) / atlasW;
        this.v0 = (float) y / atlasH;
        this.v1 = (float) (y + contents.height()) / atlasH;
    }

    public Identifier atlasLocation() { return atlas; }
    public SpriteContents contents() { return contents; }
    public int getX() { return x; }
    public int getY() { return y; }
    public float getU0() { return u0; }
    public float getU1() { return u1; }
    public float getV0() { return v0; }
    public float getV1() { return v1; }
    public float getU(float f) { return u0 + (u1 - u0) * f; }
    public float getV(float f) { return v0 + (v1 - v0) * f; }
}
