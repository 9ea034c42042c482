// Stand-in for the host: Minecraft ClientAsset (an asset id and its texture path)
package net.minecraft.core;

import net.minecraft.resources.Identifier;

public interface ClientAsset {
    Identifier id();

    interface Texture extends ClientAsset {
        Identifier texturePath();
    }

    record ResourceTexture(Identifier id, Identifier texturePath) implements Texture {
        public ResourceTexture(Identifier id) { this(id, id.withPath(p -> "textures/" + p + ".png")); }
    }
}
