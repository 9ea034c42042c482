package net.mcreator.insidethebackrooms.neo.neoforge.registries;

import java.util.function.Consumer;

import net.mcreator.insidethebackrooms.neo.bus.api.Event;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;

/**
 * Event that lets code add entries to a registry looked up in {@link BuiltInRegistries#REGISTRY}.
 */
public class RegisterEvent extends Event {
    /** Callback used to register one key/value pair. */
    @FunctionalInterface public interface RegisterHelper<T> {
        void register(Identifier key, T value);
    }

    /**
     * Generically typed register method. {@code registryKey} is the {@link ResourceKey} of the target registry; the
     * consumer receives a helper that registers each key and value it is given.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> void register(ResourceKey<? extends Registry<T>> registryKey, Consumer<RegisterHelper<T>> consumer) {
        // The helper forwards straight to put, so each entry lands in the registry when the
        // consumer calls it, not after the consumer returns.
        consumer.accept((RegisterHelper<T>) (id, value) -> put(registryKey, id, value));
    }

    /**
     * Register {@code value} under {@code id} in the registry identified by {@code registryKey}, looked up in
     * {@link BuiltInRegistries#REGISTRY} on every call.
     */
    @SuppressWarnings("unchecked")
    private static <T> void put(ResourceKey<? extends Registry<T>> registryKey, Identifier id, T value) {
        // The registry is resolved by the key's identifier on every call; the unchecked cast
        // relies on the key's type parameter matching that registry.
        Registry<T> registry = (Registry<T>) BuiltInRegistries.REGISTRY.getValue(registryKey.identifier());
        // The returned holder is kept because point-of-interest registration below needs the bound
        // reference, not just the value.
        Holder.Reference<T> entry = Registry.registerForHolder(registry, ResourceKey.create(registryKey, id), value);
        // Point-of-interest types also need their block states bound.
        if (registryKey.equals(Registries.POINT_OF_INTEREST_TYPE))
            PoiTypes.registerBlockStates((Holder<PoiType>) (Holder<?>) entry, ((PoiType) value).matchingStates());
    }
}
