// Stand-in for Fabric API
package net.fabricmc.fabric.api.resource.v1;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.PreparableReloadListener;

/** Reload listeners of one pack type, for the host to run on a resource reload. */
public final class ResourceLoader {
    private static final Map<PackType, ResourceLoader> LOADERS = new EnumMap<>(PackType.class);

    public final Map<Identifier, PreparableReloadListener> listeners = new LinkedHashMap<>();
    /** Pairs (first, second): the first listener runs before the second. */
    public final List<Identifier[]> orderings = new ArrayList<>();

    private ResourceLoader() {
    }

    public static ResourceLoader get(PackType type) {
        return LOADERS.computeIfAbsent(type, t -> new ResourceLoader());
    }

    public void registerReloadListener(Identifier id, PreparableReloadListener listener) {
        listeners.put(id, listener);
    }

    public void addListenerOrdering(Identifier first, Identifier second) {
        orderings.add(new Identifier[] { first, second });
    }
}
