// Stand-in for the host: Minecraft BlockIgnoreProcessor
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.List;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;

/**
 * Reads "blocks" as a list of block id strings, unlike Minecraft, which reads each entry as a
 * block state object and keeps its block.
 */
public class BlockIgnoreProcessor implements StructureProcessor {
	public static final MapCodec<BlockIgnoreProcessor> MAP_CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
			Codec.STRING.listOf().fieldOf("blocks").forGetter(p -> p.toIgnore.stream().map(b -> String.valueOf(BuiltInRegistries.BLOCK.getKey(b))).toList())
	).apply(i, ids -> new BlockIgnoreProcessor(ids.stream().map(id -> BuiltInRegistries.BLOCK.getValue(Identifier.parse(id))).toList())));

	private final List<Block> toIgnore;

	public BlockIgnoreProcessor(List<Block> toIgnore) { this.toIgnore = toIgnore; }

	@Override
	public StructureTemplate.StructureBlockInfo processBlock(LevelReader level, BlockPos offset, BlockPos pos, BlockPos localPos,
			StructureTemplate.StructureBlockInfo world, StructurePlaceSettings settings) {
		return world == null || toIgnore.contains(world.state().getBlock()) ? null : world;
	}

	@Override public MapCodec<BlockIgnoreProcessor> codec() { return MAP_CODEC; }
}
