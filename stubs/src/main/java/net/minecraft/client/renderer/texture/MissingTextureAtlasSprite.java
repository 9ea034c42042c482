// Stand-in for the host: Minecraft client (MissingTextureAtlasSprite)
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.Identifier;

public class MissingTextureAtlasSprite {
    private static final Identifier LOCATION = Identifier.withDefaultNamespace("missingno");
    public static Identifier getLocation() { return LOCATION; }
}
