// Stand-in for the host: Minecraft client (ModelManager)
package net.minecraft.client.resources.model;

import net.minecraft.client.renderer.block.BlockStateModelSet;

public class ModelManager {
    private final BlockStateModelSet blockStateModels = new BlockStateModelSet();
    public BlockStateModelSet getBlockStateModelSet() { return blockStateModels; }
}
