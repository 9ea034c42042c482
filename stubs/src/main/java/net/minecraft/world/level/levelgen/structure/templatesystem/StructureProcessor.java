// Stand-in for the host: Minecraft StructureProcessor
package net.minecraft.world.level.levelgen.structure.templatesystem;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;

public interface StructureProcessor {
	/** The block to place instead of {@code world}, or null to drop it. */
	StructureTemplate.StructureBlockInfo processBlock(LevelReader level, BlockPos offset, BlockPos pos, BlockPos localPos,
			StructureTemplate.StructureBlockInfo world, StructurePlaceSettings settings);

	MapCodec<? extends StructureProcessor> codec();
}
