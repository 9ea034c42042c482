/*
 * Builds chunks with a barrier at Y=0 and rock up to Y=176, then carves open space where CaveShape
 * columns and density say so. Rock at the edge of open space becomes skin. createState must run
 * before chunk filling or the debug readout, because it stores the world seed in the static
 * CaveShape.SEED that both read. Heights reported to the game are fixed at the rock top, whatever
 * caves are carved. Surface building, carvers and mob spawning do nothing, so every block comes
 * from fillFromNoise.
 */
package net.mcreator.insidethebackrooms.world.terrain;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.blending.Blender;
import net.minecraft.world.level.levelgen.structure.StructureSet;

/**
 * Fills the world with rock up to Y=176 over a barrier floor at Y=0 and carves
 * two cave tiers shaped by {@link CaveShape}; rock bordering open space becomes the skin block.
 */
public class CaveGenerator extends ChunkGenerator {
	/**
	 * The codec reads and writes the biome source and both block states, so all three settings
	 * come from the generator's data definition.
	 */
	public static final MapCodec<CaveGenerator> CODEC = RecordCodecBuilder
			.mapCodec(i -> i
					.group(
							BiomeSource.CODEC.fieldOf("biome_source").forGetter(g -> g.biomeSource),
							BlockState.CODEC.fieldOf("rock").forGetter(g -> g.rock),
							BlockState.CODEC.fieldOf("skin").forGetter(g -> g.skin))
					.apply(i, CaveGenerator::new));

	private final BlockState rock;
	private final BlockState skin;

	public CaveGenerator(BiomeSource biomes, BlockState rock, BlockState skin) {
		super(biomes);
		this.rock = rock;
		this.skin = skin;
	}

	@Override
	protected MapCodec<? extends ChunkGenerator> codec() {
		return CODEC;
	}

	@Override
	public ChunkGeneratorStructureState createState(HolderLookup<StructureSet> lookup, RandomState random, long seed) {
		// SEED is static, so every CaveGenerator shares the value from the most recent call.
		CaveShape.SEED = BiomeManager.obfuscateSeed(seed);
		return super.createState(lookup, random, seed);
	}

	/**
	 * Samples cave solidity on a half-block lattice covering the chunk, then sets each block from the 27 samples
	 * around it: all solid gives rock, none solid leaves air, a mix gives skin.
	 */
	@Override
	public CompletableFuture<ChunkAccess> fillFromNoise(Blender blender, RandomState random, StructureManager structures, ChunkAccess chunk) {
		final long seed = CaveShape.SEED;
		int x0 = chunk.getPos().getMinBlockX(), z0 = chunk.getPos().getMinBlockZ();
		// The lattice: 0.5-block spacing in xz (33 samples per side); y rows span from just below the lowest open column to just above the highest.
		final int N = 33;
		CaveShape.Column[] cols = new CaveShape.Column[N * N];
		int lo = Integer.MAX_VALUE, hi = Integer.MIN_VALUE;
		for (int i = 0; i < N; i++) {
			for (int j = 0; j < N; j++) {
				// Coordinates are in half-blocks, so lattice index i sits at block x0 + i * 0.5,
				// and i = 32 reaches x0 + 16, the next chunk's edge.
				CaveShape.Column c = CaveShape.half(seed, x0 * 2 + i, z0 * 2 + j);
				cols[i * N + j] = c;
				// An inside value above -2 puts the column in a tier. Its rows run from 4 below
				// land to 5 above the higher of ceiling and land, e.g. land 40.3 and ceiling 52.7
				// give lo at most 36 and hi at least 58.
				if (c.inside > -2)
					lo = Math.min(lo, (int) Math.floor(c.land) - 4);
				if (c.inside > -2)
					hi = Math.max(hi, (int) Math.ceil(Math.max(c.ceiling, c.land)) + 5);
				if (c.loInside > -2)
					lo = Math.min(lo, (int) Math.floor(c.loLand) - 4);
				if (c.loInside > -2)
					hi = Math.max(hi, (int) Math.ceil(Math.max(c.loCeiling, c.loLand)) + 5);
			}
		}
		BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos();
		Heightmap ocean = chunk.getOrCreateHeightmapUnprimed(Heightmap.Types.OCEAN_FLOOR_WG);
		Heightmap surface = chunk.getOrCreateHeightmapUnprimed(Heightmap.Types.WORLD_SURFACE_WG);
		BlockState barrier = Blocks.BARRIER.defaultBlockState();
		// any is false when no column touches either tier, and then every block from 1 to 176
		// stays rock.
		boolean any = lo <= hi;
		// Clamping keeps Y=1 and Y=170..176 rock, since only y with lo <= y < hi is reclassified.
		lo = Math.max(2, lo);
		hi = Math.min(176 - 6, hi);
		// nh half-step rows cover the span; sample k sits at y = lo + k * 0.5, e.g. lo 36 and hi
		// 58 give ny 23 and nh 47.
		int ny = any ? hi - lo + 1 : 0, nh = ny * 2 + 1;
		// Columns outside both cave tiers are solid throughout; elsewhere the density decides.
		boolean[] solid = new boolean[N * N * nh];
		if (any) {
			for (int i = 0; i < N; i++)
				for (int j = 0; j < N; j++) {
					CaveShape.Column c = cols[i * N + j];
					int o = (i * N + j) * nh;
					double px = x0 + i * 0.5, pz = z0 + j * 0.5;
					for (int k = 0; k < nh; k++)
						solid[o + k] = (c.inside <= -2 && c.loInside <= -2) || CaveShape.density(seed, c, px, lo + k * 0.5, pz) >= 0;
				}
		}
		for (int x = 0; x < 16; x++) {
			for (int z = 0; z < 16; z++) {
				chunk.setBlockState(p.set(x, 0, z), barrier);
				for (int y = 1; y <= 176; y++) {
					BlockState s = rock;
					if (any && y >= lo && y < hi) {
						// Count solid samples in the 3x3x3 lattice cell around this block.
						int k = (y - lo) * 2, n = 0;
						for (int a = 0; a < 3; a++)
							for (int b = 0; b < 3; b++) {
								int o = (((x * 2 + a) * N + z * 2 + b) * nh + k);
								if (solid[o])
									n++;
								if (solid[o + 1])
									n++;
								if (solid[o + 2])
									n++;
							}
						// A null state skips setBlockState, so the block is left as the chunk
						// already holds it.
						s = n == 27 ? rock : (n == 0 ? null : skin);
					}
					if (s != null)
						chunk.setBlockState(p.set(x, y, z), s);
				}
				// Both heightmaps are set to the rock top at 176 even over carved columns,
				// matching getBaseHeight.
				ocean.update(x, 176, z, rock);
				surface.update(x, 176, z, rock);
			}
		}
		return CompletableFuture.completedFuture(chunk);
	}

	@Override
	public int getBaseHeight(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState random) {
		// 177 is one above the topmost rock, for every column and heightmap type.
		return 177;
	}

	@Override
	public NoiseColumn getBaseColumn(int x, int z, LevelHeightAccessor level, RandomState random) {
		BlockState[] col = new BlockState[level.getHeight()];
		for (int y = 0; y < col.length; y++) {
			int wy = level.getMinY() + y;
			// Same layering as fillFromNoise with no caves: barrier at 0, rock from 1 to 176, air
			// above.
			col[y] = wy == 0 ? Blocks.BARRIER.defaultBlockState() : (wy <= 176 ? rock : Blocks.AIR.defaultBlockState());
		}
		return new NoiseColumn(level.getMinY(), col);
	}

	@Override
	public void buildSurface(WorldGenRegion region, StructureManager structures, RandomState random, ChunkAccess chunk) {
	}

	@Override
	public void applyCarvers(WorldGenRegion region, long seed, RandomState random, BiomeManager biomes, StructureManager structures, ChunkAccess chunk) {
	}

	@Override
	public void spawnOriginalMobs(WorldGenRegion region) {
	}

	@Override
	public int getGenDepth() {
		return 256;
	}

	@Override
	public int getSeaLevel() {
		return -63;
	}

	@Override
	public int getMinY() {
		return 0;
	}

	/** F3 readout of the cave fields at the player's column. */
	@Override
	public void addDebugScreenInfo(List<String> info, RandomState random, BlockPos pos) {
		// The readout calls CaveShape.column at whole-block coordinates rather than the half-block
		// lattice, and depends on SEED having been set by createState.
		CaveShape.Column c = CaveShape.column(CaveShape.SEED, pos.getX(), pos.getZ());
		info.add("ITB cave: inside " + String.format("%.1f", c.inside) + " floor " + String.format("%.2f", c.floor) + " ceiling " + String.format("%.2f", c.ceiling) + " open "
				+ String.format("%.2f", c.open));
		info.add("ITB cave lower: inside " + String.format("%.1f", c.loInside) + " floor " + String.format("%.2f", c.loFloor) + " ceiling " + String.format("%.2f", c.loCeiling)
				+ (c.great != null ? " great hall" : "") + (c.spiral != null ? " spiral shaft" : "") + " tier " + c.tierAt(pos.getY()));
	}
}
