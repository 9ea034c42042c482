package net.mcreator.insidethebackrooms.neo.neoforge.registries;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

/**
 * A registry entry by key, bound to its value when its {@link DeferredRegister} fills the
 * registry; a holder made by {@link #create} finds its value in the host registry on first use.
 */
public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final ResourceKey<R> key;
    /**
     * Null until bound, or until get() finds the entry in the host registry and caches it here.
     */
    private T value;

    protected DeferredHolder(ResourceKey<R> key) {
        this.key = key;
    }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registryKey, Identifier id) {
        return new DeferredHolder<>(ResourceKey.create(registryKey, id));
    }

    /**
     * Package-private, so only classes in this package can bind a value.
     */
    void bind(T value) {
        this.value = value;
    }

    /** The host registry this entry belongs to; null for a registry the host does not have. */
    @SuppressWarnings("unchecked")
    private Registry<R> registry() {
        // Looked up on every call, not cached.
        return (Registry<R>) BuiltInRegistries.REGISTRY.getValue(key.registry());
    }

    /** The value; throws while the entry is not registered yet. */
    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        // The registry is searched only while no value is held. Once found, the value is cached,
        // and later changes to the registry are not seen.
        if (value == null) {
            Registry<R> registry = registry();
            if (registry != null) value = (T) registry.getValue(key);
            // Throws when the registry is missing or has no entry for the key yet.
            if (value == null) throw new NullPointerException("Trying to access unbound value: " + key);
        }
        return value;
    }

    @Override
    public R value() {
        return get();
    }

    @Override
    public boolean isBound() {
        Registry<R> registry = registry();
        // Also true for an entry present in the host registry before get() was ever called. Does
        // not cache.
        return value != null || registry != null && registry.containsKey(key);
    }

    @Override
    public Optional<ResourceKey<R>> unwrapKey() {
        return Optional.of(key);
    }

    @Override
    public boolean is(TagKey<R> tag) {
        Registry<R> registry = registry();
        // Tags come from the host registry's own holder. A missing registry or unregistered key
        // gives false.
        return registry != null && registry.get(key.identifier()).map(h -> h.is(tag)).orElse(false);
    }

    public Identifier getId() {
        return key.identifier();
    }

    public ResourceKey<R> getKey() {
        return key;
    }

    @Override
    public boolean equals(Object o) {
        // Equality uses only the key. Holders for one entry are equal whatever their type
        // arguments or bound state, and hashCode matches this.
        return this == o || o instanceof DeferredHolder<?, ?> h && h.key.equals(key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "DeferredHolder{" + key + "}";
    }
}
