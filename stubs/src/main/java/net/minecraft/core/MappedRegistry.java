// Stand-in for the host: Minecraft MappedRegistry (a plain map-backed registry)
package net.minecraft.core;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

/**
 * Unlike the game's registry, this one is never frozen, so entries can be added at any time, and
 * it keeps no numeric ids.
 */
public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final Identifier defaultId;
    /** For data-driven registries without data files: makes the value of a key asked for but never registered. */
    private final Function<ResourceKey<T>, T> missing;
    private final Map<TagKey<T>, Set<Identifier>> tagMembers = new LinkedHashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) { this(key, null, null); }
    public MappedRegistry(ResourceKey<? extends Registry<T>> key, Identifier defaultId, Function<ResourceKey<T>, T> missing) {
        this.key = key; this.defaultId = defaultId; this.missing = missing;
    }

    @Override public ResourceKey<? extends Registry<T>> key() { return key; }

    @Override public synchronized Holder.Reference<T> register(ResourceKey<T> k, T value) {
        Holder.Reference<T> ref = byId.get(k.identifier());
        if (ref != null && ref.isBound()) throw new IllegalStateException("Duplicate id " + k.identifier() + " in " + key.identifier());
        if (ref == null) { ref = new Holder.Reference<>(k, value); byId.put(k.identifier(), ref); }
        else ref.bindValue(value);
        for (Map.Entry<TagKey<T>, Set<Identifier>> t : tagMembers.entrySet()) if (t.getValue().contains(k.identifier())) ref.tags.add(t.getKey());
        byValue.put(value, ref);
        return ref;
    }

    @Override public T getValue(Identifier id) {
        Holder.Reference<T> ref = byId.get(id);
        if ((ref == null || !ref.isBound()) && defaultId != null && !defaultId.equals(id)) return getValue(defaultId);
        return ref == null || !ref.isBound() ? null : ref.value();
    }
    @Override public T getValue(ResourceKey<T> k) { return k == null ? null : getValue(k.identifier()); }
    @Override public Identifier getKey(T value) {
        Holder.Reference<T> ref = byValue.get(value);
        return ref != null ? ref.key().identifier() : defaultId;
    }
    @Override public Optional<Holder.Reference<T>> get(Identifier id) { return Optional.ofNullable(byId.get(id)).filter(Holder.Reference::isBound); }
    /**
     * Unlike the game, a lookup by key can add a new entry through missing, so keySet and
     * listElements grow as keys are asked for.
     */
    @Override public synchronized Optional<Holder.Reference<T>> get(ResourceKey<T> k) {
        Holder.Reference<T> ref = byId.get(k.identifier());
        if (ref == null && missing != null) {
            T v = missing.apply(k);
            if (v != null) ref = register(k, v);
        }
        return Optional.ofNullable(ref).filter(Holder.Reference::isBound);
    }
    @Override public Holder<T> wrapAsHolder(T value) {
        Holder.Reference<T> ref = byValue.get(value);
        return ref != null ? ref : Holder.direct(value);
    }
    @Override public Set<Identifier> keySet() { return byId.keySet(); }
    @Override public Set<ResourceKey<T>> registryKeySet() {
        return byId.values().stream().map(Holder.Reference::key).collect(Collectors.toCollection(java.util.LinkedHashSet::new));
    }
    @Override public Set<Map.Entry<ResourceKey<T>, T>> entrySet() {
        Map<ResourceKey<T>, T> m = new LinkedHashMap<>();
        for (Holder.Reference<T> r : byId.values()) if (r.isBound()) m.put(r.key(), r.value());
        return m.entrySet();
    }
    @Override public Stream<Holder.Reference<T>> listElements() { return new ArrayList<>(byId.values()).stream().filter(Holder.Reference::isBound); }
    /** Puts the listed entries, present and later registered, in the tag (tags are plain sets on the holders). */
    public void bindTag(TagKey<T> tag, Iterable<Identifier> ids) {
        // Tags only grow: binding a tag again adds ids and never drops earlier ones, while the
        // game replaces a holder's whole tag set when it binds tags.
        for (Identifier id : ids) {
            tagMembers.computeIfAbsent(tag, t -> new java.util.HashSet<>()).add(id);
            Holder.Reference<T> r = byId.get(id);
            if (r != null) r.tags.add(tag);
        }
    }
    @Override public Iterator<T> iterator() { return listElements().map(Holder.Reference::value).iterator(); }
    @Override public String toString() { return "Registry[" + key.identifier() + "]"; }
}
