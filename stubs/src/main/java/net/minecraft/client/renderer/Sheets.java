// Stand-in for the host: Minecraft client (Sheets)
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.texture.TextureAtlas;

public class Sheets {
    public static RenderType cutoutBlockItemSheet() { return RenderTypes.entityCutout(TextureAtlas.LOCATION_BLOCKS); }
}
