/*
 * Provides a base for block state models whose parts depend on where the block is. The
 * context-free collectParts is redirected to the positional one with placeholder context, so
 * implementers supply only the positional version. emitQuads sends Fabric quad emission to
 * NeoQuads.emit with this model. The four-argument materialFlags drops the random and uses the
 * three-argument extension method.
 */
package net.mcreator.insidethebackrooms.neo.neoforge.client.model;

import java.util.List;
import java.util.function.Predicate;

import net.fabricmc.fabric.api.client.renderer.v1.mesh.QuadEmitter;
import net.mcreator.insidethebackrooms.neo.client.clientreg.NeoQuads;
import net.mcreator.insidethebackrooms.neo.neoforge.client.extensions.BlockStateModelExtension;
import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Partial base for regular {@linkplain BlockStateModel block state models}
 * that require knowledge of the location at runtime.
 */
public interface DynamicBlockStateModel extends BlockStateModel, BlockStateModelExtension {

    /**
     * Callers without a position get placeholder context here, not real neighbours.
     */
    @Deprecated
    @Override
    default void collectParts(RandomSource random, List<BlockStateModelPart> parts) {
        // The placeholders are an empty level, the origin position and the default air state.
        collectParts(BlockAndTintGetter.EMPTY, BlockPos.ZERO, Blocks.AIR.defaultBlockState(), random, parts);
    }

    /**
     * This is redeclared abstract because the extension's default calls back into
     * collectParts(random, parts), which here calls this method again. Without this override the
     * two would recurse endlessly.
     */
    @Override
    void collectParts(BlockAndTintGetter level, BlockPos pos, BlockState state, RandomSource random, List<BlockStateModelPart> parts);

    default void emitQuads(QuadEmitter emitter, BlockAndTintGetter level, BlockPos pos, BlockState state, RandomSource random, Predicate<Direction> cullTest) {
        NeoQuads.emit(this, emitter, level, pos, state, random, cullTest);
    }

    /**
     * The random argument is ignored, so the result equals the three-argument flags.
     */
    default int materialFlags(BlockAndTintGetter level, BlockPos pos, BlockState state, RandomSource random) {
        return materialFlags(level, pos, state);
    }
}
