package net.mcreator.insidethebackrooms.neo.neoforge.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

/** A {@link DeferredHolder} for an item, usable wherever an {@link ItemLike} is taken. */
public class DeferredItem<I extends Item> extends DeferredHolder<Item, I> implements ItemLike {
    protected DeferredItem(ResourceKey<Item> key) {
        super(key);
    }

    @Override
    public Item asItem() {
        // The item is its own ItemLike. Throws as get() does while the item is not registered.
        return get();
    }
}
