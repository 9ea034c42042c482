/*
 * Implements the extension methods for weighted block models from the shadowed weighted list. Part
 * collection draws one entry by weight, using the caller's random source, while material flags
 * take every entry into account, whatever its weight.
 */
package net.mcreator.insidethebackrooms.neo.mixin.clientreg;

import java.util.List;

import net.mcreator.insidethebackrooms.neo.neoforge.client.extensions.BlockStateModelExtension;
import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.client.renderer.block.dispatch.WeightedVariants;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.util.random.Weighted;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

/**
 * Forwards {@code collectParts} to a randomly picked variant and combines the {@code materialFlags} of all variants.
 */
@Mixin(WeightedVariants.class)
public abstract class WeightedVariantsMixin implements BlockStateModel {
    @Shadow @Final private WeightedList<BlockStateModel> list;

    /**
     * The variant picked depends on the state of the random passed in, and the same random is then
     * handed on to the picked variant; an empty list makes getRandomOrThrow throw instead of
     * adding nothing.
     */
    @Override
    public void collectParts(BlockAndTintGetter level, BlockPos pos, BlockState state, RandomSource random, List<BlockStateModelPart> output) {
        ((BlockStateModelExtension) this.list.getRandomOrThrow(random)).collectParts(level, pos, state, random, output);
    }

    @Override
    public int materialFlags(BlockAndTintGetter level, BlockPos pos, BlockState state) {
        int flags = 0;

        // Every entry is ORed in, not only the one collectParts would draw, so the result covers
        // whichever variant gets picked; entries with flags 2 and 8 give 10.
        for (Weighted<BlockStateModel> model : this.list.unwrap()) {
            flags |= ((BlockStateModelExtension) model.value()).materialFlags(level, pos, state);
        }

        return flags;
    }
}
