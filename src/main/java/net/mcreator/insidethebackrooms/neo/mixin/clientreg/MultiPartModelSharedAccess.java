/*
 * Exposes the private selectModels method of MultiPartModel's nested SharedBakedState as
 * neo$selectModels, which MultiPartModelMixin calls to pick sub-models for a block state.
 */
package net.mcreator.insidethebackrooms.neo.mixin.clientreg;

import java.util.List;

import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(targets = "net.minecraft.client.renderer.block.dispatch.multipart.MultiPartModel$SharedBakedState")
public interface MultiPartModelSharedAccess {
    @Invoker("selectModels")
    List<BlockStateModel> neo$selectModels(BlockState state);
}
