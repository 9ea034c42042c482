// Stand-in for the host: Minecraft ResourceManagerReloadListener
package net.minecraft.server.packs.resources;

@FunctionalInterface
public interface ResourceManagerReloadListener extends PreparableReloadListener {
    void onResourceManagerReload(ResourceManager manager);
    /**
     * Runs at once here, with no separate preparation stage.
     */
    @Override default void onReload(ResourceManager manager) { onResourceManagerReload(manager); }
}
