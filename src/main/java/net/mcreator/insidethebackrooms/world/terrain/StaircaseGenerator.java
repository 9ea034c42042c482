/*
 * Generates a world holding one spiral staircase tower centred on the origin, with no terrain,
 * surface rules, carvers or initial mobs. fillFromNoise fills each in-tower column with collider
 * blocks whose pattern and height come from StaircaseShape. pieces then places rotated model
 * blocks on the four columns around the origin, overwriting colliders there. lights adds light
 * blocks last. The eight model states are shared fields loaded on the first fill, so blocks() must
 * run before pieces.
 */
package net.mcreator.insidethebackrooms.world.terrain;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.mcreator.insidethebackrooms.block.StairColliderBlock;
import net.mcreator.insidethebackrooms.init.ItbStaircase;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.blending.Blender;
import net.minecraft.world.level.levelgen.structure.StructureSet;

public class StaircaseGenerator extends ChunkGenerator {
	/**
	 * Only the biome source is serialized; the rest of the layout is fixed by StaircaseShape
	 * constants.
	 */
	public static final MapCodec<StaircaseGenerator> CODEC = RecordCodecBuilder
			.mapCodec(i -> i.group(BiomeSource.CODEC.fieldOf("biome_source").forGetter(g -> g.biomeSource)).apply(i, StaircaseGenerator::new));
	/**
	 * Null until blocks() runs; a missing id leaves the air state rather than null.
	 */
	private BlockState wall, wallExit, landing, flight, base, top, topRails, roof;

	public StaircaseGenerator(BiomeSource biomes) {
		super(biomes);
	}

	@Override
	protected MapCodec<? extends ChunkGenerator> codec() {
		return CODEC;
	}

	@Override
	public ChunkGeneratorStructureState createState(HolderLookup<StructureSet> lookup, RandomState random, long seed) {
		return super.createState(lookup, random, seed);
	}

	/**
	 * A null or air lookup result gives the air default state, so a missing model block places
	 * nothing instead of failing.
	 */
	private static BlockState block(String id) {
		Block b = BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", id));
		return b == null || b == Blocks.AIR ? Blocks.AIR.defaultBlockState() : b.defaultBlockState();
	}

	private void blocks() {
		// wall is assigned last, so a non-null wall means all eight fields are set.
		if (this.wall != null)
			return;

		this.wallExit = block("stair_m_wall_exit");
		this.landing = block("stair_m_landing");
		this.flight = block("stair_m_flight");
		this.base = block("stair_m_base");
		this.top = block("stair_m_top");
		this.topRails = block("stair_m_top_rails");
		this.roof = block("stair_m_roof");
		this.wall = block("stair_m_wall");
	}

	/**
	 * States without horizontal facing, such as the air fallback, pass through unchanged.
	 */
	private static BlockState turned(BlockState s, Direction d) {
		return s.hasProperty(BlockStateProperties.HORIZONTAL_FACING) ? s.setValue(BlockStateProperties.HORIZONTAL_FACING, d) : s;
	}

	/**
	 * Pattern is an index into StaircaseShape's pattern list; height is in sixteenths of a block,
	 * 0 to 16, the value StaircaseShape.shape uses for BAND sub-cells.
	 */
	private static BlockState collider(int pattern, int height) {
		return ItbStaircase.COLLIDER.get()
				.defaultBlockState()
				.setValue(StairColliderBlock.PATTERN, pattern)
				.setValue(StairColliderBlock.HEIGHT, height);
	}

	@Override
	public CompletableFuture<ChunkAccess> fillFromNoise(Blender blender, RandomState random, StructureManager structures, ChunkAccess chunk) {
		blocks();

		BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos();

		int x0 = chunk.getPos().getMinBlockX();
		int z0 = chunk.getPos().getMinBlockZ();

		for (int lx = 0; lx < 16; lx++) {
			for (int lz = 0; lz < 16; lz++) {
				int x = x0 + lx;
				int z = z0 + lz;

				// Whole chunks outside radius 7 of the origin get no blocks at all.
				if (!StaircaseShape.inTower(x, z))
					continue;

				int pat = StaircaseShape.pattern(x, z);

				// Two rows under the first landing close the tower bottom. BASE-2 is solid; BASE-1
				// keeps a walled column's own pattern at full height, otherwise solid.
				chunk.setBlockState(p.set(lx, StaircaseShape.BASE - 2, lz), collider(StaircaseShape.SOLID, 16));
				chunk.setBlockState(p.set(lx, StaircaseShape.BASE - 1, lz),
						collider(StaircaseShape.hasWall(pat) ? pat : StaircaseShape.SOLID, 16));

				if (StaircaseShape.hasWall(pat)) {
					// Height 0 leaves only the WALL sub-cells solid, giving a continuous outer
					// wall; the stair colliders below overwrite single cells of it.
					for (int y = StaircaseShape.BASE; y < StaircaseShape.TOP; y++)
						chunk.setBlockState(p.set(lx, y, lz), collider(pat, 0));
				}

				for (int y = StaircaseShape.TOP; y <= StaircaseShape.TOP + 1; y++)
					chunk.setBlockState(p.set(lx, y, lz), collider(StaircaseShape.SOLID, 16));

				// The z >= 0 half of the top floor gets a solid slab just below the last landing
				// instead of steps.
				if (StaircaseShape.onTopFloor(x, z))
					chunk.setBlockState(p.set(lx, StaircaseShape.landingY(StaircaseShape.FLOORS) - 1, lz), collider(StaircaseShape.SOLID, 16));

				if (!StaircaseShape.hasStairs(pat))
					continue;

				double a = StaircaseShape.angle(x + 0.5, z + 0.5);

				for (int f = 1; f <= StaircaseShape.FLOORS; f++) {
					// The top floor gets no stair colliders.
					if (f == StaircaseShape.FLOORS)
						continue;

					// t is the stair top in blocks, n its cell and h the fraction in sixteenths.
					// Example: y0 = -396 and angle 100 give t = -395.75, n = -396, h = 4. A whole
					// t such as a landing gives h = 0, so a full collider goes one cell lower
					// instead of an empty one in cell n.
					double t = StaircaseShape.surface(a, f);
					int n = (int) Math.floor(t);
					int h = (int) Math.round((t - n) * 16.0);

					if (h == 0)
						chunk.setBlockState(p.set(lx, n - 1, lz), collider(pat, 16));
					else
						chunk.setBlockState(p.set(lx, n, lz), collider(pat, h));
				}
			}
		}

		// The order matters: pieces overwrites colliders at the anchor columns, and lights
		// overwrites both except in its stair pass, which only fills air.
		pieces(chunk, p);
		lights(chunk, p);

		Heightmap ocean = chunk.getOrCreateHeightmapUnprimed(Heightmap.Types.OCEAN_FLOOR_WG);
		Heightmap surface = chunk.getOrCreateHeightmapUnprimed(Heightmap.Types.WORLD_SURFACE_WG);

		for (int lx = 0; lx < 16; lx++) {
			for (int lz = 0; lz < 16; lz++) {
				// Each column is sampled once: the solid cap at TOP+1 inside the tower, and Y 0
				// outside it.
				int y = StaircaseShape.inTower(x0 + lx, z0 + lz) ? StaircaseShape.TOP + 1 : 0;
				BlockState s = chunk.getBlockState(p.set(lx, y, lz));

				ocean.update(lx, y, lz, s);
				surface.update(lx, y, lz, s);
			}
		}

		return CompletableFuture.completedFuture(chunk);
	}

	/**
	 * Each anchor column is handled only by the chunk containing it, so a piece is placed exactly
	 * once.
	 */
	private void pieces(ChunkAccess chunk, BlockPos.MutableBlockPos p) {
		int x0 = chunk.getPos().getMinBlockX();
		int z0 = chunk.getPos().getMinBlockZ();

		for (int q = 0; q < 4; q++) {
			int[] c = StaircaseShape.anchor(q);

			int lx = c[0] - x0;
			int lz = c[1] - z0;

			if (lx < 0 || lx > 15 || lz < 0 || lz > 15)
				continue;

			Direction d = StaircaseShape.facing(q);

			chunk.setBlockState(p.set(lx, StaircaseShape.BASE - 2, lz), turned(this.base, d));

			for (int f = 1; f <= StaircaseShape.FLOORS; f++) {
				int y = StaircaseShape.landingY(f);

				// Every landing gets the wall piece; quarter 0 on floor EXIT gets the exit
				// variant.
				chunk.setBlockState(p.set(lx, y, lz), turned(q == 0 && f == StaircaseShape.EXIT ? this.wallExit : this.wall, d));

				// The top floor swaps the landing and flights for the top pieces two below the
				// landing and the rails above it.
				if (f == StaircaseShape.FLOORS) {
					if (q <= 1)
						chunk.setBlockState(p.set(lx, y - 2, lz), turned(this.top, d));

					if (q == 2)
						chunk.setBlockState(p.set(lx, y + 1, lz), turned(this.topRails, d));

					if (q == 0)
						chunk.setBlockState(p.set(lx, y + 1, lz), ItbStaircase.NUMBER.get().defaultBlockState());
				} else if (q == 0) {
					chunk.setBlockState(p.set(lx, y - 1, lz), turned(this.landing, d));
					chunk.setBlockState(p.set(lx, y + 1, lz), ItbStaircase.NUMBER.get().defaultBlockState());
				} else {
					// Flights climb 2 blocks per quarter, matching surface's 2*(q-1) offset: y-1
					// for quarter 1, y+1 for 2, y+3 for 3.
					chunk.setBlockState(p.set(lx, y - 1 + 2 * (q - 1), lz), turned(this.flight, d));
				}
			}

			// The roof piece sits directly under the solid cap placed at TOP.
			chunk.setBlockState(p.set(lx, StaircaseShape.TOP - 1, lz), turned(this.roof, d));
		}
	}

	/**
	 * The first two passes overwrite whatever occupies the cell; only the third checks for air.
	 */
	private void lights(ChunkAccess chunk, BlockPos.MutableBlockPos p) {
		int x0 = chunk.getPos().getMinBlockX();
		int z0 = chunk.getPos().getMinBlockZ();

		BlockState light = ItbStaircase.LIGHT.get().defaultBlockState();

		int[][] eye = {{0, 2, 0}, {-1, 3, 0}, {-1, 4, -1}}; // lights in the central eye: x, height above the landing, z

		for (int[] e : eye) {
			int lx = e[0] - x0;
			int lz = e[2] - z0;

			// Each eye light belongs to one anchor column, so only the chunk holding it places it.
			if (lx < 0 || lx > 15 || lz < 0 || lz > 15)
				continue;

			for (int f = 1; f <= StaircaseShape.FLOORS; f++)
				chunk.setBlockState(p.set(lx, StaircaseShape.landingY(f) + e[1], lz), light);
		}

		for (int q = 0; q < 4; q++) { // one column on each diagonal, only where it lies outside the tower
			double a = Math.toRadians(45 + 90 * q);
			// At 45 degrees, 7.6·cos and 7.6·sin are about 5.37, floored to (5, 5). hypot(5.5,
			// 5.5) ≈ 7.78 exceeds R_COLLIDE, so it and its mirrors (-6, 5), (-6, -6) and (5, -6)
			// fall just outside the tower.
			int x = (int) Math.floor(Math.cos(a) * 7.6);
			int z = (int) Math.floor(Math.sin(a) * 7.6);
			int lx = x - x0;
			int lz = z - z0;

			if (lx < 0 || lx > 15 || lz < 0 || lz > 15 || StaircaseShape.inTower(x, z))
				continue;

			for (int f = 1; f <= StaircaseShape.FLOORS; f++) {
				int y = StaircaseShape.landingY(f);

				chunk.setBlockState(p.set(lx, y + 2, lz), light);
				chunk.setBlockState(p.set(lx, y + 4, lz), light);
			}
		}

		for (int lx = 0; lx < 16; lx++) { // a light two blocks above the stair surface on every third wall-free stair column
			for (int lz = 0; lz < 16; lz++) {
				int x = x0 + lx;
				int z = z0 + lz;

				if (!StaircaseShape.inTower(x, z) || Math.floorMod(x + 2 * z, 3) != 0)
					continue;

				int pat = StaircaseShape.pattern(x, z);

				if (StaircaseShape.hasWall(pat) || !StaircaseShape.hasStairs(pat))
					continue;

				double a = StaircaseShape.angle(x + 0.5, z + 0.5);

				for (int f = 1; f <= StaircaseShape.FLOORS; f++) {
					// On the top floor, columns at 180 degrees or more (the z < 0 half) are
					// skipped; the rest lie over the solid slab from fillFromNoise.
					if (f == StaircaseShape.FLOORS && a >= 180.0)
						continue;

					int y = (int) Math.floor(StaircaseShape.surface(a, f)) + 2;

					// Cells already holding a piece or collider keep it, and that light is
					// dropped.
					if (chunk.getBlockState(p.set(lx, y, lz)).isAir())
						chunk.setBlockState(p, light);
				}
			}
		}
	}

	@Override
	public int getBaseHeight(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState random) {
		// Every column reports the first landing, whatever the heightmap type.
		return StaircaseShape.BASE;
	}

	@Override
	public NoiseColumn getBaseColumn(int x, int z, LevelHeightAccessor level, RandomState random) {
		// An all-air column, so anything sampling it sees no terrain.
		BlockState[] col = new BlockState[level.getHeight()];
		Arrays.fill(col, Blocks.AIR.defaultBlockState());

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
		// MIN_Y = -400 plus 2432 blocks reaches Y 2031, above the cap at TOP+1 = 2005.
		return StaircaseShape.HEIGHT;
	}

	@Override
	public int getSeaLevel() {
		return StaircaseShape.MIN_Y;
	}

	@Override
	public int getMinY() {
		return StaircaseShape.MIN_Y;
	}

	@Override
	public void addDebugScreenInfo(List<String> info, RandomState random, BlockPos pos) {
		// floorAt clamps, so positions below the first or above the last floor read as 1 or 400.
		info.add("ITB staircase: floor " + StaircaseShape.floorAt(pos.getY()));
	}
}
