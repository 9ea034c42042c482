// Stand-in for the host: Minecraft client (TextureAtlas)
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.Identifier;

public class TextureAtlas extends AbstractTexture {
    public static final Identifier LOCATION_BLOCKS = Identifier.withDefaultNamespace("textures/atlas/blocks.png");
    private final Identifier location;
    public final Map<Identifier, TextureAtlasSprite> sprites = new HashMap<>();

    public TextureAtlas(Identifier location) { this.location = location; }

    public Identifier location() { return location; }

    /**
     * Unknown ids get a new 16x16 sprite; Minecraft gives its missing sprite.
     */
    public TextureAtlasSprite getSprite(Identifier id) {
        return sprites.computeIfAbsent(id, k -> new TextureAtlasSprite(location, new SpriteContents(k, 16, 16, null), 16, 16, 0, 0));
    }

}
