package net.mcreator.insidethebackrooms.neo.neoforge.client.extensions;

import java.util.List;

import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Additional methods for {@linkplain BlockStateModel block models}.
 */
public interface BlockStateModelExtension {
    /**
     * Only valid when the implementing object is a BlockStateModel; any other implementer fails
     * with a ClassCastException on first use.
     */
    private BlockStateModel self() {
        return (BlockStateModel) this;
    }

    /**
     * Adds the parts to render for the given block state and position to the given list.
     * By default the position context is ignored and the model's own parts are collected.
     */
    default void collectParts(BlockAndTintGetter level, BlockPos pos, BlockState state, RandomSource random, List<BlockStateModelPart> parts) {
        // Level, position and state are dropped, so a model that never overrides this renders the
        // same parts everywhere.
        self().collectParts(random, parts);
    }

    /**
     * Returns the {@code MATERIAL_*} flags for the given block state and position.
     * By default this forwards to {@link BlockStateModel#materialFlags()} and ignores the arguments.
     */
    default int materialFlags(BlockAndTintGetter level, BlockPos pos, BlockState state) {
        return self().materialFlags();
    }

    /**
     * Returns {@code true} if this model has the specified {@code MATERIAL_*} flag
     * for the given block state and position.
     */
    default boolean hasMaterialFlag(BlockAndTintGetter level, BlockPos pos, BlockState state, int flag) {
        // True if any bit of the given mask is set, so passing several flags ORed together tests
        // for any of them, not all. A mask of zero always gives false.
        return (materialFlags(level, pos, state) & flag) != 0;
    }
}
