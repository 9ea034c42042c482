// Stand-in for the host: Minecraft client (ModelBlockRenderer)
package net.minecraft.client.renderer.block;

import net.minecraft.world.level.block.state.BlockState;

public class ModelBlockRenderer {
    public static boolean forceOpaque(boolean cutoutLeaves, BlockState state) { return !cutoutLeaves && state.getBlock().getClass().getSimpleName().endsWith("LeavesBlock"); }
}
