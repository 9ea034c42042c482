// Stand-in for the host: Minecraft ChunkGenerator
package net.minecraft.world.level.chunk;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.blending.Blender;
import net.minecraft.world.level.levelgen.structure.StructureSet;

public abstract class ChunkGenerator {
	protected final BiomeSource biomeSource;

	public ChunkGenerator(BiomeSource biomeSource) { this.biomeSource = biomeSource; }

	protected abstract MapCodec<? extends ChunkGenerator> codec();


	/**
	 * Ignores all three arguments and returns an empty state, whereas Minecraft builds it from the
	 * structure sets, random state and seed to place structures.
	 */
	public ChunkGeneratorStructureState createState(HolderLookup<StructureSet> structureSets, RandomState random, long seed) {
		return new ChunkGeneratorStructureState();
	}

	public abstract CompletableFuture<ChunkAccess> fillFromNoise(Blender blender, RandomState random, StructureManager structures, ChunkAccess chunk);
	public abstract int getBaseHeight(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState random);
	public abstract NoiseColumn getBaseColumn(int x, int z, LevelHeightAccessor level, RandomState random);
	public abstract void buildSurface(WorldGenRegion region, StructureManager structures, RandomState random, ChunkAccess chunk);
	public abstract void applyCarvers(WorldGenRegion region, long seed, RandomState random, BiomeManager biomes, StructureManager structures, ChunkAccess chunk);
	public abstract void spawnOriginalMobs(WorldGenRegion region);
	public abstract int getGenDepth();
	public abstract int getSeaLevel();
	public abstract int getMinY();
	public abstract void addDebugScreenInfo(List<String> info, RandomState random, BlockPos pos);
}
