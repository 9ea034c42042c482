// Stand-in for the host: Minecraft client (SpriteLoader)
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.Identifier;

public class SpriteLoader {
    public record Preparations(TextureAtlas atlas) {
        public TextureAtlasSprite getSprite(Identifier id) { return atlas.getSprite(id); }
        public TextureAtlasSprite missing() { return atlas.getSprite(MissingTextureAtlasSprite.getLocation()); }
    }
}
