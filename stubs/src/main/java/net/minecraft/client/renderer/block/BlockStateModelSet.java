// Stand-in for the host: Minecraft client (BlockStateModelSet)
package net.minecraft.client.renderer.block;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.world.level.block.state.BlockState;

public class BlockStateModelSet {
    public final Map<BlockState, BlockStateModel> models = new HashMap<>();
    public BlockStateModel missing;

    public BlockStateModel missingModel() { return missing; }
    public BlockStateModel get(BlockState state) { return models.get(state); }
}
