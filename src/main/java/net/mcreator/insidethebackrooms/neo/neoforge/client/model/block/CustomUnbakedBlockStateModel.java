package net.mcreator.insidethebackrooms.neo.neoforge.client.model.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.client.renderer.block.dispatch.BlockStateModel;

/**
 * Extends Fabric's custom unbaked block state model with a codec for the model.
 */
public interface CustomUnbakedBlockStateModel extends BlockStateModel.Unbaked, net.fabricmc.fabric.api.client.model.loading.v1.CustomUnbakedBlockStateModel {
    /**
     * Returns the codec for this model.
     */
    MapCodec<? extends CustomUnbakedBlockStateModel> codec();
}
