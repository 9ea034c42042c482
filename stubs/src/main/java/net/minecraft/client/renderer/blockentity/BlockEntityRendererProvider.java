// Stand-in for the host: Minecraft client (BlockEntityRendererProvider)
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.gui.Font;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.block.BlockModelResolver;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.ModelDebugName;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.client.resources.model.sprite.SpriteGetter;
import net.minecraft.client.resources.model.sprite.SpriteId;
import net.minecraft.client.resources.model.sprite.TextureSlots;
import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity, S extends net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState> {
    BlockEntityRenderer<T, S> create(Context context);

    record Context(EntityModelSet modelSet, BlockModelResolver blockModelResolver, ItemModelResolver itemModelResolver, SpriteGetter sprites, Font font) {
        /** A context whose sprites are blank ones of their atlas (the stand-in draws nothing). */
        public Context() { this(new EntityModelSet(), new BlockModelResolver(), new ItemModelResolver(), new SpriteGetter() {
            @Override public TextureAtlasSprite get(SpriteId id) { return new TextureAtlas(id.atlasLocation()).getSprite(id.texture()); }
            @Override public Material.Baked get(Material material, ModelDebugName name) { return new Material.Baked(get(new SpriteId(TextureAtlas.LOCATION_BLOCKS, material.sprite())), material.forceTranslucent()); }
            @Override public Material.Baked resolveSlot(TextureSlots slots, String slot, ModelDebugName name) { return get(slots.resolved.get(slot), name); }
        }, new Font()); }
        public ModelPart bakeLayer(ModelLayerLocation layer) { return modelSet.bakeLayer(layer); }
    }
}
