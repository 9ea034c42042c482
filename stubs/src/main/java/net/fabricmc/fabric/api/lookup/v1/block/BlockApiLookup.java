// Stand-in for Fabric API
package net.fabricmc.fabric.api.lookup.v1.block;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

/** Finds an API (A) on a block entity, from a context (C) such as the side. */
public final class BlockApiLookup<A, C> {
    private final Map<BlockEntityType<?>, BiFunction<BlockEntity, C, ? extends A>> providers = new HashMap<>();

    @SuppressWarnings("unchecked")
    @SafeVarargs
    public final <T extends BlockEntity> void registerForBlockEntity(BiFunction<? super T, C, ? extends A> provider,
            BlockEntityType<T>... types) {
        for (BlockEntityType<T> t : types)
            providers.put(t, (be, c) -> provider.apply((T) be, c));
    }

    public A find(BlockEntity blockEntity, C context) {
        BiFunction<BlockEntity, C, ? extends A> p = providers.get(blockEntity.getType());
        return p == null ? null : p.apply(blockEntity, context);
    }
}
