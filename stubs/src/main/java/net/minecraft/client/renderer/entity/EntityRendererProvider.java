// Stand-in for the host: Minecraft client (EntityRendererProvider)
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.Font;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T, ?> create(Context context);

    class Context {
        private final EntityModelSet modelSet = new EntityModelSet();
        private final ItemModelResolver itemModelResolver = new ItemModelResolver();
        private final Font font = new Font();

        public ModelPart bakeLayer(ModelLayerLocation layer) { return modelSet.bakeLayer(layer); }
        public EntityModelSet getModelSet() { return modelSet; }
        public ItemModelResolver getItemModelResolver() { return itemModelResolver; }
        public Font getFont() { return font; }
        public net.minecraft.server.packs.resources.ResourceManager getResourceManager() { return net.minecraft.client.Minecraft.getInstance().getResourceManager(); }
    }
}
