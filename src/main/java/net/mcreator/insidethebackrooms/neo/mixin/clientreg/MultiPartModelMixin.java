/*
 * Overrides the two extension methods on multipart block models so each delegates to the
 * sub-models that apply to the model's block state. The constructor injection stores the shared
 * baked state, and neo$models asks it, through MultiPartModelSharedAccess, for the selected list
 * the first time it is needed. That list is cached in the shadowed models field, and both
 * overrides go through it whether or not it was filled earlier.
 */
package net.mcreator.insidethebackrooms.neo.mixin.clientreg;

import java.util.List;

import net.mcreator.insidethebackrooms.neo.neoforge.client.extensions.BlockStateModelExtension;
import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.client.renderer.block.dispatch.multipart.MultiPartModel;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Forwards {@code collectParts} and {@code materialFlags} of multipart models to every selected sub-model.
 */
@Mixin(MultiPartModel.class)
public abstract class MultiPartModelMixin implements BlockStateModel {
    @Shadow @Final private BlockState blockState;
    @Shadow private List<BlockStateModel> models;

    @Unique private Object neo$shared;

    @Inject(method = "<init>", at = @At("RETURN"))
    private void neo$keepShared(@Coerce Object shared, BlockState blockState, CallbackInfo ci) {
        this.neo$shared = shared;
    }

    @Unique
    private List<BlockStateModel> neo$models() {
        List<BlockStateModel> selected = this.models;
        // Null means no list has been selected yet; writing the result back into models lets later
        // calls reuse it.
        if (selected == null) {
            this.models = selected = ((MultiPartModelSharedAccess) this.neo$shared).neo$selectModels(this.blockState);
        }
        return selected;
    }

    @Override
    public void collectParts(BlockAndTintGetter level, BlockPos pos, BlockState state, RandomSource random, List<BlockStateModelPart> output) {
        // One seed is drawn up front and restored before each sub-model, so with two sub-models
        // both start from the same seed instead of the second continuing where the first stopped.
        long seed = random.nextLong();

        for (BlockStateModel model : this.neo$models()) {
            random.setSeed(seed);
            ((BlockStateModelExtension) model).collectParts(level, pos, state, random, output);
        }
    }

    @Override
    public int materialFlags(BlockAndTintGetter level, BlockPos pos, BlockState state) {
        int flags = 0;

        // Flags of each sub-model are ORed together; sub-models returning 1 and 4 give 5, and an
        // empty list gives 0.
        for (BlockStateModel model : this.neo$models()) {
            flags |= ((BlockStateModelExtension) model).materialFlags(level, pos, state);
        }

        return flags;
    }
}
