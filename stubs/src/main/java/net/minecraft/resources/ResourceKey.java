// Stand-in for the host: Minecraft ResourceKey (registry id + entry id)
package net.minecraft.resources;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Registry;

public final class ResourceKey<T> {
    private static final Map<String, ResourceKey<?>> INTERN = new ConcurrentHashMap<>();
    private final Identifier registryName, location;

    private ResourceKey(Identifier registryName, Identifier location) { this.registryName = registryName; this.location = location; }

    @SuppressWarnings("unchecked")
    private static <T> ResourceKey<T> of(Identifier reg, Identifier loc) {
        return (ResourceKey<T>) INTERN.computeIfAbsent(reg + " / " + loc, k -> new ResourceKey<>(reg, loc));
    }
    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier id) { return of(registry.location, id); }
    public static <T> ResourceKey<Registry<T>> createRegistryKey(Identifier id) { return of(Identifier.withDefaultNamespace("root"), id); }

    public Identifier identifier() { return location; }
    public Identifier location() { return location; }
    public Identifier registry() { return registryName; }
    @Override public String toString() { return "ResourceKey[" + registryName + " / " + location + "]"; }
}
