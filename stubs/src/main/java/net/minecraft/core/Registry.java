// Stand-in for the host: Minecraft Registry (id <-> value, holders, tags)
package net.minecraft.core;

import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public interface Registry<T> extends Iterable<T>, HolderLookup.RegistryLookup<T> {
    @Override ResourceKey<? extends Registry<T>> key();

    T getValue(Identifier id);
    T getValue(ResourceKey<T> key);
    Identifier getKey(T value);
    Optional<Holder.Reference<T>> get(Identifier id);
    Holder<T> wrapAsHolder(T value);
    Set<Identifier> keySet();
    Set<ResourceKey<T>> registryKeySet();
    Set<Map.Entry<ResourceKey<T>, T>> entrySet();
    /**
     * In the game, registration goes through a writable registry with registration info; here
     * every registry takes a key and value directly.
     */
    Holder.Reference<T> register(ResourceKey<T> key, T value);

    default boolean containsKey(Identifier id) { return keySet().contains(id); }
    default boolean containsKey(ResourceKey<T> key) { return registryKeySet().contains(key); }
    default Stream<T> stream() { return java.util.stream.StreamSupport.stream(spliterator(), false); }

    static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        return register(registry, ResourceKey.create(registry.key(), id), value);
    }
    static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        registry.register(key, value);
        return value;
    }
    static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceKey<T> key, T value) {
        return registry.register(key, value);
    }
    static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, Identifier id, T value) {
        return registry.register(ResourceKey.create(registry.key(), id), value);
    }
}
