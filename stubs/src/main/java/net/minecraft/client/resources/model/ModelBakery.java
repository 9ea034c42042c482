// Stand-in for the host: Minecraft client (ModelBakery)
package net.minecraft.client.resources.model;

import java.util.Map;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.world.level.block.state.BlockState;

public class ModelBakery {
    public record BakingResult(Map<BlockState, BlockStateModel> blockStateModels, Map<Object, BlockStateModel> standaloneModels) {}
}
