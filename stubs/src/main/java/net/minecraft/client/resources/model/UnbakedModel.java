// Stand-in for the host: Minecraft client (UnbakedModel)
package net.minecraft.client.resources.model;

import net.minecraft.client.resources.model.cuboid.ItemTransforms;
import net.minecraft.client.resources.model.geometry.UnbakedGeometry;
import net.minecraft.client.resources.model.sprite.TextureSlots;
import net.minecraft.resources.Identifier;

public interface UnbakedModel {
    default Boolean ambientOcclusion() { return null; }
    default GuiLight guiLight() { return null; }
    default ItemTransforms transforms() { return null; }
    default TextureSlots.Data textureSlots() { return TextureSlots.Data.EMPTY; }
    default UnbakedGeometry geometry() { return null; }
    default Identifier parent() { return null; }

    enum GuiLight {
        FRONT("front"), SIDE("side");
        private final String name;
        GuiLight(String name) { this.name = name; }
        public static GuiLight getByName(String name) {
            for (GuiLight l : values()) if (l.name.equals(name)) return l;
            throw new IllegalArgumentException("Invalid gui light: " + name);
        }
    }
}
