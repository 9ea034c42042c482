// Stand-in for the host: Minecraft client (BlockOutlineRenderState)
package net.minecraft.client.renderer.state.level;

import net.minecraft.core.BlockPos;

public record BlockOutlineRenderState(BlockPos pos, boolean isTranslucent, boolean highContrast) {}
