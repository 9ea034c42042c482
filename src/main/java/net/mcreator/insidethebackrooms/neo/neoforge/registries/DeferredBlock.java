package net.mcreator.insidethebackrooms.neo.neoforge.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

/** A {@link DeferredHolder} for a block, usable wherever an {@link ItemLike} is taken. */
public class DeferredBlock<B extends Block> extends DeferredHolder<Block, B> implements ItemLike {
    protected DeferredBlock(ResourceKey<Block> key) {
        super(key);
    }

    @Override
    public Item asItem() {
        // Resolves the block first, so it throws just as get() does while the block is not
        // registered.
        return get().asItem();
    }
}
