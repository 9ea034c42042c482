// Stand-in for the host: Minecraft client (TextureManager)
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.Identifier;

public class TextureManager {
    private final Map<Identifier, AbstractTexture> textures = new HashMap<>();

    public void register(Identifier id, AbstractTexture texture) { textures.put(id, texture); }
    /**
     * Unregistered ids give null; Minecraft loads and registers the texture.
     */
    public AbstractTexture getTexture(Identifier id) { return textures.get(id); }
    public void release(Identifier id) {
        AbstractTexture t = textures.remove(id);
        if (t != null) t.close();
    }
}
