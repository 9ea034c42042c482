// Stand-in for the host: Minecraft client (ModelManager)
package net.minecraft.client.resources.model;

import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.fabric.api.client.model.loading.v1.ExtraModelKey;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.fabricmc.fabric.api.client.model.loading.v1.UnbakedExtraModel;
import net.minecraft.client.renderer.block.BlockStateModelSet;

public class ModelManager {
    private final BlockStateModelSet blockStateModels = new BlockStateModelSet();
    /** The extra models the plugins added on the last load; nothing is baked. */
    public final Map<ExtraModelKey<?>, UnbakedExtraModel<?>> extraModels = new LinkedHashMap<>();

    public BlockStateModelSet getBlockStateModelSet() { return blockStateModels; }

    /** Loads the models: runs each registered model loading plugin. */
    public void reload() {
        extraModels.clear();
        for (ModelLoadingPlugin plugin : ModelLoadingPlugin.PLUGINS)
            plugin.initialize(new ModelLoadingPlugin.Context() {
                @Override public <T> void addModel(ExtraModelKey<T> key, UnbakedExtraModel<T> model) { extraModels.put(key, model); }
            });
    }
}
