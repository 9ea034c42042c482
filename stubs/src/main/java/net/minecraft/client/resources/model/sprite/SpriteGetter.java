// Stand-in for the host: Minecraft client (SpriteGetter)
package net.minecraft.client.resources.model.sprite;

import net.minecraft.client.resources.model.ModelDebugName;

public interface SpriteGetter {
    Material.Baked get(Material material, ModelDebugName name);
    Material.Baked resolveSlot(TextureSlots slots, String slot, ModelDebugName name);
    default net.minecraft.client.renderer.texture.TextureAtlasSprite get(SpriteId id) { return null; }
}
