// Stand-in for the host: Minecraft RegistryAccess (built-in registries plus the data-driven ones)
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageType;

public interface RegistryAccess extends HolderLookup.Provider {
    @Override <E> Optional<Registry<E>> lookup(ResourceKey<? extends Registry<? extends E>> key);

    @Override default <E> Registry<E> lookupOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
        return this.<E>lookup(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key.identifier()));
    }

    RegistryAccess EMPTY = new RegistryAccess() {
        @Override public <E> Optional<Registry<E>> lookup(ResourceKey<? extends Registry<? extends E>> key) { return Optional.empty(); }
    };

    /** The one registry access of the stand-in host: built-in registries, and data-driven ones made on first use. */
    RegistryAccess BUILTIN = new RegistryAccess() {
        private final Map<ResourceKey<?>, Registry<?>> dynamic = new HashMap<>();

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override public synchronized <E> Optional<Registry<E>> lookup(ResourceKey<? extends Registry<? extends E>> key) {
            Registry<?> r = BuiltInRegistries.REGISTRY.getValue(key.identifier());
            if (r == null) r = dynamic.computeIfAbsent(key, k -> {
                // Damage types come from data in the real game; here a type asked for by key is made from its id.
                Function missing = k == Registries.DAMAGE_TYPE ? (Function<ResourceKey<DamageType>, DamageType>) dk -> new DamageType(dk.identifier().getPath(), 0.1f) : null;
                MappedRegistry reg = new MappedRegistry<>((ResourceKey) k, null, missing);
                if (k == Registries.DAMAGE_TYPE) {
                    reg.bindTag(DamageTypeTags.BYPASSES_INVULNERABILITY, java.util.List.of(Identifier.withDefaultNamespace("out_of_world"), Identifier.withDefaultNamespace("generic_kill")));
                    reg.bindTag(DamageTypeTags.IS_FALL, java.util.List.of(Identifier.withDefaultNamespace("fall"), Identifier.withDefaultNamespace("stalagmite")));
                }
                return reg;
            });
            return Optional.of((Registry<E>) r);
        }
    };
}
