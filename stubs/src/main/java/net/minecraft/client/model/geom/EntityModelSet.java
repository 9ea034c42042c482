// Stand-in for the host: Minecraft client (EntityModelSet)
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/** The layer definitions by location (the game's own, then the mods' Fabric registrations); baking builds a fresh part tree. */
public class EntityModelSet {
    private static final Map<ModelLayerLocation, Supplier<LayerDefinition>> LAYERS = new HashMap<>();

    public static void register(ModelLayerLocation location, Supplier<LayerDefinition> definition) { LAYERS.put(location, definition); }

    public ModelPart bakeLayer(ModelLayerLocation location) {
        Supplier<LayerDefinition> def = LAYERS.get(location);
        if (def != null) return def.get().bakeRoot();
        var mod = net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry.PROVIDERS.get(location);
        if (mod == null) throw new IllegalArgumentException("No model for layer " + location);
        return mod.createLayerDefinition().bakeRoot();
    }
}
