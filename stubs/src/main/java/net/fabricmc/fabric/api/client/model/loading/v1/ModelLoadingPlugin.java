// Stand-in for Fabric API
package net.fabricmc.fabric.api.client.model.loading.v1;

import java.util.ArrayList;
import java.util.List;

/** Runs when the host loads models; the host calls each plugin's {@code initialize}. */
@FunctionalInterface
public interface ModelLoadingPlugin {
    List<ModelLoadingPlugin> PLUGINS = new ArrayList<>();

    void initialize(Context context);

    static void register(ModelLoadingPlugin plugin) {
        PLUGINS.add(plugin);
    }

    interface Context {
        <T> void addModel(ExtraModelKey<T> key, UnbakedExtraModel<T> model);
    }
}
