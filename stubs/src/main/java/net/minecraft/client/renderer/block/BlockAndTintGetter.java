// Stand-in for the host: Minecraft client (BlockAndTintGetter)
package net.minecraft.client.renderer.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockAndTintGetter extends BlockGetter {
    BlockAndTintGetter EMPTY = new BlockAndTintGetter() {
        public BlockState getBlockState(BlockPos pos) { return Blocks.AIR.defaultBlockState(); }
        public BlockEntity getBlockEntity(BlockPos pos) { return null; }
        public int getHeight() { return 0; }
        public int getMinY() { return 0; }
    };
}
