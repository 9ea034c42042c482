package net.mcreator.insidethebackrooms.neo.neoforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import net.mcreator.insidethebackrooms.neo.bus.api.IEventBus;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Collects entries for one registry and hands them to the host registry in
 * {@link #registerAll()}. Each entry's factory runs only then, so entries may refer to entries of
 * other registers through their holders.
 */
public class DeferredRegister<T> {
    /** Every register made so far, in creation order. */
    private static final List<DeferredRegister<?>> ALL = new ArrayList<>();
    /** Registries that are not host registries: their entries go to a callback instead. */
    private static final Map<ResourceKey<?>, BiConsumer<Identifier, Object>> CUSTOM = new HashMap<>();
    /**
     * Registries whose entries others build on are filled first, in the host's order: sounds,
     * blocks and entity types before the items that use them; every other register follows in
     * creation order.
     */
    private static final List<ResourceKey<?>> FIRST = List.of(Registries.SOUND_EVENT, Registries.BLOCK,
            Registries.ENTITY_TYPE, Registries.ITEM);

    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String namespace;
    /**
     * Insertion order is kept, so factories run and entries register in the order they were added.
     * A second add with an equal holder is rejected.
     */
    private final Map<DeferredHolder<T, ? extends T>, Function<Identifier, ? extends T>> entries = new LinkedHashMap<>();
    /**
     * Set before the first factory runs. From then on add() throws and registerEntries() does
     * nothing.
     */
    private boolean registered;

    protected DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        this.registryKey = registryKey;
        this.namespace = namespace;
        // Every register joins registerAll(), subclasses included. A register made after
        // registerAll() is filled only if registerAll() is called again; registers already filled
        // are skipped then.
        ALL.add(this);
    }

    /**
     * Entries are only collected here; nothing reaches a registry until registerAll() runs.
     */
    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        return new DeferredRegister<>(registryKey, namespace);
    }

    public static <T> DeferredRegister<T> create(Registry<T> registry, String namespace) {
        return new DeferredRegister<>(registry.key(), namespace);
    }

    public static Blocks createBlocks(String namespace) {
        return new Blocks(namespace);
    }

    public static Items createItems(String namespace) {
        return new Items(namespace);
    }

    /**
     * Declares a registry the host does not have: entries of registers for {@code registryKey} are
     * handed to {@code register} (id, value) instead.
     */
    public static <X> void custom(ResourceKey<? extends Registry<X>> registryKey, BiConsumer<Identifier, Object> register) {
        CUSTOM.put(registryKey, register);
    }

    /** Registers, once, the entries of every register made so far. */
    public static void registerAll() {
        List<DeferredRegister<?>> order = new ArrayList<>(ALL);
        // Rank is the index in FIRST, and every other key ranks FIRST.size() (4). List.sort is
        // stable, so registers of equal rank keep creation order. Example: ITEM, a custom key,
        // BLOCK made in that order are filled BLOCK (1), ITEM (3), custom (4).
        order.sort(Comparator.comparingInt(r -> {
            int i = FIRST.indexOf(r.registryKey);
            return i < 0 ? FIRST.size() : i;
        }));
        for (DeferredRegister<?> r : order) r.registerEntries();
    }

    /** NeoForge-shaped hook for a mod constructor; the entries are registered by {@link #registerAll()}. */
    public void register(IEventBus bus) {
    }

    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> factory) {
        // The factory is not given the id; it gets the same id(name) as the holder.
        return add(name, id -> factory.get(), DeferredHolder.create(registryKey, id(name)));
    }

    protected Identifier id(String name) {
        return Identifier.fromNamespaceAndPath(namespace, name);
    }

    protected <I extends T, H extends DeferredHolder<T, I>> H add(String name, Function<Identifier, ? extends I> factory, H holder) {
        // Adding once the register is filled is an error, not a silent drop.
        if (registered)
            throw new IllegalStateException("Cannot register " + name + " after the registry was filled");
        if (entries.putIfAbsent(holder, factory) != null)
            throw new IllegalArgumentException("Duplicate registration " + name);
        return holder;
    }

    public Collection<DeferredHolder<T, ? extends T>> getEntries() {
        // A read-only live view: it reflects later adds but cannot change the register.
        return Collections.unmodifiableSet(entries.keySet());
    }

    @SuppressWarnings("unchecked")
    private void registerEntries() {
        if (registered) return;
        // Set before any factory runs, so a factory adding to this same register throws
        // IllegalStateException. Otherwise it would change the map during the loop.
        registered = true;
        // A callback from custom() takes precedence over a host registry with the same key.
        BiConsumer<Identifier, Object> custom = CUSTOM.get(registryKey);
        Registry<T> registry = custom != null ? null
                : (Registry<T>) BuiltInRegistries.REGISTRY.getValue(registryKey.identifier());
        // Fails before any factory runs, but registered is already true, so a later registerAll()
        // will not try this register again.
        if (custom == null && registry == null)
            throw new IllegalStateException("No registry " + registryKey.identifier());
        for (Map.Entry<DeferredHolder<T, ? extends T>, Function<Identifier, ? extends T>> e : entries.entrySet()) {
            DeferredHolder<T, ? extends T> holder = e.getKey();
            // Factories run only here, in order. If one throws, the loop stops and later entries
            // stay unregistered and unbound.
            T value = e.getValue().apply(holder.getId());
            if (custom != null) custom.accept(holder.getId(), value);
            else Registry.register(registry, holder.getKey(), value);
            ((DeferredHolder<T, T>) holder).bind(value);
        }
    }

    /** A register of blocks, whose properties carry the block's id. */
    public static class Blocks extends DeferredRegister<Block> {
        protected Blocks(String namespace) {
            super(Registries.BLOCK, namespace);
        }

        public <B extends Block> DeferredBlock<B> registerBlock(String name, Function<BlockBehaviour.Properties, ? extends B> factory,
                UnaryOperator<BlockBehaviour.Properties> properties) {
            // The caller's operator runs first and setId last, so the block's id always matches
            // its holder's id.
            return add(name, i -> factory.apply(properties.apply(BlockBehaviour.Properties.of())
                    .setId(ResourceKey.create(Registries.BLOCK, i))), new DeferredBlock<B>(ResourceKey.create(Registries.BLOCK, id(name))));
        }

        public <B extends Block> DeferredBlock<B> registerBlock(String name, Function<BlockBehaviour.Properties, ? extends B> factory) {
            return registerBlock(name, factory, UnaryOperator.identity());
        }
    }

    /** A register of items, whose properties carry the item's id. */
    public static class Items extends DeferredRegister<Item> {
        protected Items(String namespace) {
            super(Registries.ITEM, namespace);
        }

        public <I extends Item> DeferredItem<I> registerItem(String name, Function<Item.Properties, ? extends I> factory,
                UnaryOperator<Item.Properties> properties) {
            // As for blocks: setId comes after the caller's operator, so the item id always
            // matches the holder.
            return add(name, i -> factory.apply(properties.apply(new Item.Properties())
                    .setId(ResourceKey.create(Registries.ITEM, i))), new DeferredItem<I>(ResourceKey.create(Registries.ITEM, id(name))));
        }

        public <I extends Item> DeferredItem<I> registerItem(String name, Function<Item.Properties, ? extends I> factory) {
            return registerItem(name, factory, UnaryOperator.identity());
        }

        public DeferredItem<Item> registerSimpleItem(String name, UnaryOperator<Item.Properties> properties) {
            return registerItem(name, Item::new, properties);
        }

        public DeferredItem<Item> registerSimpleItem(String name) {
            return registerSimpleItem(name, UnaryOperator.identity());
        }

        /** A plain block item named after the block. */
        public DeferredItem<BlockItem> registerSimpleBlockItem(DeferredHolder<Block, ? extends Block> block,
                UnaryOperator<Item.Properties> properties) {
            // The item's path is the block's path, but the namespace is this register's.
            // block.get() runs only in the factory, which works because BLOCK registers are filled
            // before ITEM ones.
            return registerItem(block.getId().getPath(), p -> new BlockItem(block.get(), p), properties);
        }
    }
}
