// Stand-in for the host: Minecraft client (BlockStateModel)
package net.minecraft.client.renderer.block.dispatch;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.fabricmc.fabric.api.client.renderer.v1.mesh.QuadEmitter;
import net.mcreator.insidethebackrooms.neo.neoforge.client.extensions.BlockStateModelExtension;
import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.client.resources.model.ModelBaker;
import net.minecraft.client.resources.model.ResolvableModel;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockStateModel extends BlockStateModelExtension {
    void collectParts(RandomSource random, List<BlockStateModelPart> parts);
    Material.Baked particleMaterial();
    int materialFlags();

    default Material.Baked particleMaterial(BlockAndTintGetter level, BlockPos pos, BlockState state) { return particleMaterial(); }

    default void emitQuads(QuadEmitter emitter, BlockAndTintGetter level, BlockPos pos, BlockState state, RandomSource random, Predicate<Direction> cullTest) {
        List<BlockStateModelPart> parts = new ArrayList<>();
        collectParts(level, pos, state, random, parts);
        for (BlockStateModelPart p : parts) p.emitQuads(emitter, cullTest);
    }

    interface Unbaked extends ResolvableModel {
        BlockStateModel bake(ModelBaker baker);
    }
}
