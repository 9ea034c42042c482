// Stand-in for the host: Minecraft PreparableReloadListener (told when resources reload)
package net.minecraft.server.packs.resources;

public interface PreparableReloadListener {
    void onReload(ResourceManager manager);
}
