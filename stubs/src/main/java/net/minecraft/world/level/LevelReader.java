// Stand-in for the host: Minecraft LevelReader
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends BlockGetter {
	boolean isClientSide();
	/** The first y above the highest block that counts for the heightmap type. */
	int getHeight(Heightmap.Types type, int x, int z);

	default boolean isEmptyBlock(BlockPos pos) { return getBlockState(pos).isAir(); }
}
