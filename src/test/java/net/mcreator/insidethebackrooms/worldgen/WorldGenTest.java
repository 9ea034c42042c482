/*
 * Checks the mod's world generation on a started host: the blocks that five dimensions generate,
 * five features placed from data or inline configs, two placement filters, and the biome modifiers
 * read from data. The static helpers feed every test: level looks up a mod dimension, at reads a
 * block, config decodes JSON through a codec, template registers a one-block structure under an
 * id, and place runs a feature at a position with a seeded random. Tests write into the shared
 * levels at far coordinates such as 5000 or 6000, where their blocks stand apart.
 */
package net.mcreator.insidethebackrooms.worldgen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import net.mcreator.insidethebackrooms.Host;
import net.mcreator.insidethebackrooms.init.ItbBlocks;
import net.mcreator.insidethebackrooms.world.features.ChunkRowFilter;
import net.mcreator.insidethebackrooms.world.features.FixedStructureFeature;
import net.mcreator.insidethebackrooms.world.features.GridRoomsFeature;
import net.mcreator.insidethebackrooms.world.features.WallNoteFeature;
import net.mcreator.insidethebackrooms.world.terrain.CaveGenerator;
import net.mcreator.insidethebackrooms.world.terrain.CaveSitesFeature;
import net.mcreator.insidethebackrooms.world.terrain.CityGenerator;
import net.mcreator.insidethebackrooms.world.terrain.SmoothSitesFeature;
import net.mcreator.insidethebackrooms.world.terrain.SmoothTerrainGenerator;
import net.mcreator.insidethebackrooms.world.terrain.StaircaseGenerator;
import net.mcreator.insidethebackrooms.world.terrain.StaircaseShape;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.TagParser;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.BlockStateConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.placement.PlacementContext;

/** The four chunk generators, the features and the placement filters. */
class WorldGenTest {
	/**
	 * MinecraftServer.getLevel gives null for a dimension it does not have, which the biome test
	 * uses as its sign that the data was read.
	 */
	static ServerLevel level(String dim) {
		return Host.HOST.server.getLevel(ResourceKey.create(Registries.DIMENSION, Identifier.fromNamespaceAndPath("insidethebackrooms", dim)));
	}

	static Block at(ServerLevel l, int x, int y, int z) {
		return l.getBlockState(new BlockPos(x, y, z)).getBlock();
	}

	/** A configured feature's config from the mod's data, decoded by the feature's codec. */
	static <C> C config(String name, Codec<C> codec) {
		// A missing file makes getResourceAsStream return null, and the reader then throws, so a
		// renamed data file fails the test here.
		var in = WorldGenTest.class.getResourceAsStream("/data/insidethebackrooms/worldgen/configured_feature/" + name + ".json");
		// Only the config object goes to the codec; the feature type beside it in the file is not
		// read.
		JsonElement json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().get("config");
		// getOrThrow turns any decode error into an exception, so data the codec rejects fails the
		// test.
		return codec.parse(JsonOps.INSTANCE, json).getOrThrow();
	}

	/**
	 * Gson's parseString reads leniently, which is why the inline configs below may use single
	 * quotes and bare keys.
	 */
	static <C> C config(Codec<C> codec, String json) {
		return codec.parse(JsonOps.INSTANCE, JsonParser.parseString(json)).getOrThrow();
	}

	/** A one-block template of {@code block} under {@code id}, as a structure file would give. */
	static void template(String id, String block) throws Exception {
		// The SNBT holds a 1×1×1 template whose one block at 0,0,0 takes palette entry 0, the
		// named block in its default state; it replaces whatever template the id had.
		Host.HOST.server.getStructureManager().getOrCreate(Identifier.parse(id)).load(TagParser.parseCompoundFully(
				"{size:[1,1,1],palette:[{Name:\"" + block + "\"}],blocks:[{pos:[0,0,0],state:0}]}"));
	}

	static <C extends FeatureConfiguration> boolean place(net.minecraft.world.level.levelgen.feature.Feature<C> f, ServerLevel l, BlockPos at, C config) {
		// The fixed seed 7 makes each placement repeat the same choices on every run.
		return f.place(new FeaturePlaceContext<>(l, l.getChunkSource().getGenerator(), RandomSource.create(7), at, config));
	}

	@Test
	void chunkGeneratorsFillTheirLevelsAsTheirBaseColumnsSay() {
		for (String dim : new String[] {"the_neighborhood", "the_night_suburb"}) {
			ServerLevel l = level(dim);
			ChunkGenerator g = l.getChunkSource().getGenerator();
			assertTrue(g instanceof SmoothTerrainGenerator || g instanceof CityGenerator, dim);
			// Three columns spread over signs and distances, so more than one chunk of each level
			// is checked.
			for (int[] c : new int[][] {{5, 7}, {-37, 120}, {300, -45}}) {
				// For WORLD_SURFACE_WG the base height is the y just above the top solid block, so
				// minus one is that block.
				int top = g.getBaseHeight(c[0], c[1], Heightmap.Types.WORLD_SURFACE_WG, l, null) - 1;
				assertEquals(Blocks.BARRIER, at(l, c[0], 0, c[1]), dim);
				assertFalse(l.getBlockState(new BlockPos(c[0], top, c[1])).isAir(), dim + " top");
				// The placed blocks at the top and three below must match the generator's own base
				// column, so the chunk the generator makes agrees with what it predicts.
				assertEquals(g.getBaseColumn(c[0], c[1], l, null).getBlock(top).getBlock(), at(l, c[0], top, c[1]), dim + " surface");
				assertEquals(g.getBaseColumn(c[0], c[1], l, null).getBlock(top - 3).getBlock(), at(l, c[0], top - 3, c[1]), dim + " soil");
			}
		}
		ServerLevel cave = level("the_caverns");
		assertInstanceOf(CaveGenerator.class, cave.getChunkSource().getGenerator());
		int rock = 0, air = 0;
		// Sixteen columns at x 0, 7, …, 105 and z 11, each from y 1 to 176, give 2816 blocks, and
		// both cave stone and air must appear among them.
		for (int x = 0; x < 16; x++)
			for (int y = 1; y <= 176; y++) {
				Block b = at(cave, x * 7, y, 11);
				rock += b == ItbBlocks.CAVE_STONE.get() ? 1 : 0;
				air += b == Blocks.AIR ? 1 : 0;
			}
		assertTrue(rock > 0 && air > 0, "rock from the data with caves in it: " + rock + "/" + air);
		assertEquals(Blocks.AIR, at(cave, 0, 177, 0));
		ServerLevel stairs = level("infinite_staircase");
		assertInstanceOf(StaircaseGenerator.class, stairs.getChunkSource().getGenerator());
		// Walks x from 0 to the first column inside the tower at z 0.
		int x = 0;
		while (!StaircaseShape.inTower(x, 0))
			x++;
		assertFalse(stairs.getBlockState(new BlockPos(x, StaircaseShape.BASE - 2, 0)).isAir(), "tower floor");
		assertFalse(stairs.getBlockState(new BlockPos(x, StaircaseShape.TOP, 0)).isAir(), "tower roof");
		// Two hundred blocks further along x, the tower floor's height holds only air.
		assertTrue(stairs.getBlockState(new BlockPos(x + 200, StaircaseShape.BASE - 2, 0)).isAir(), "nothing outside the tower");
		// a chunk first made in a flat level is new: the subway's renewal of saved chunks leaves it alone
		ServerLevel subway = level("subway");
		subway.setBlock(new BlockPos(4000, 37, 4005), ItbBlocks.SUBWAY_CAR.get().defaultBlockState(), 3);
		// Runs the tasks queued by the chunk's load, so a renewal would already have happened
		// before the check.
		Host.HOST.server.runQueuedTasks();
		assertEquals(ItbBlocks.SUBWAY_CAR.get(), at(subway, 4000, 37, 4005));
		// a saved chunk whose floor holds only a later car variant still loses its standing train
		subway.setBlock(new BlockPos(5000, 38, 4997), ItbBlocks.SUBWAY_CAR_2.get().defaultBlockState(), 3);
		// Block 5000, 4997 lies in chunk 312, 312 (5000 >> 4 and 4997 >> 4), so the car just set
		// is in the chunk whose load is replayed here with the false flag, as the comment above
		// describes for a saved chunk.
		ServerChunkEvents.CHUNK_LOAD.invoker().onChunkLoad(subway, subway.getChunk(312, 312), false);
		Host.HOST.server.runQueuedTasks();
		assertEquals(Blocks.AIR, at(subway, 5000, 38, 4997));
	}

	@Test
	void featuresPlaceFromTheirConfigs() throws Exception {
		ServerLevel l = level("meg_outpost");
		// fixed_structure: only chunks under the template's footprint place it
		template("insidethebackrooms:t4_fixed", "minecraft:stone");
		var fixed = new FixedStructureFeature.Config(Identifier.parse("insidethebackrooms:t4_fixed"), 5003, 150, 5003);
		// The one-block template at 5003 lies in chunk 312; x 5040 is chunk 315, so placement
		// there returns false, while x 5000 is chunk 312 and places it.
		assertFalse(place(FixedStructureFeature.FIXED.get(), l, new BlockPos(5040, 150, 5000), fixed));
		assertTrue(place(FixedStructureFeature.FIXED.get(), l, new BlockPos(5000, 150, 5000), fixed));
		assertEquals(Blocks.STONE, at(l, 5003, 150, 5003));

		// grid_rooms from the poolrooms data: a normal chunk gets its room at the chunk corner
		GridRoomsFeature.Config grid = config("poolrooms_generation", GridRoomsFeature.Config.CODEC);
		// The first room's structure is swapped for one smooth stone block, so the room's corner
		// can be found by its block.
		template(grid.rooms().getFirst().structure().toString(), "minecraft:smooth_stone");
		int cx = 320;
		// Steps east from chunk 320 until the data's chances make the cell a normal one.
		while (GridRoomsFeature.cellKind(l.getSeed(), grid.salt(), cx, 320, grid.megaChance(), grid.exitChance()) != GridRoomsFeature.NORMAL)
			cx++;
		assertTrue(place(GridRoomsFeature.GRID_ROOMS.get(), l, new BlockPos(cx * 16 + 8, 120, 320 * 16 + 8), grid));
		// The room sits at the chunk's corner and sunk by the room's depth below y 120; a depth of
		// 4, for example, puts its block at y 116.
		assertEquals(Blocks.SMOOTH_STONE, at(l, cx * 16, 120 - grid.rooms().getFirst().depth(), 320 * 16));

		// wall_note: on a floor, against a wall, facing into the open
		for (int dx = -8; dx <= 8; dx++)
			for (int dz = -8; dz <= 8; dz++) {
				l.setBlock(new BlockPos(6000 + dx, 99, 6000 + dz), Blocks.STONE.defaultBlockState(), 3);
				// floorMod keeps negative offsets in step, so walls stand at dx of -6, -3, 0, 3
				// and 6, five north-south lines of 17 blocks with two-wide gaps between them.
				if (Math.floorMod(dx, 3) == 0)
					l.setBlock(new BlockPos(6000 + dx, 100, 6000 + dz), Blocks.STONE.defaultBlockState(), 3);
			}
		Block note = ItbBlocks.TASK_NOTE.get();
		assertTrue(place(WallNoteFeature.WALL_NOTE.get(), l, new BlockPos(6000, 100, 6000), new BlockStateConfiguration(note.defaultBlockState())));
		int notes = 0;
		for (int dx = -8; dx <= 8; dx++)
			for (int dz = -8; dz <= 8; dz++)
				notes += at(l, 6000 + dx, 100, 6000 + dz) == note ? 1 : 0;
		// Exactly one note is placed in the whole 17 by 17 area.
		assertEquals(1, notes);

		// cave_sites: the cave's data decodes; a palette decorates the caverns' floors and ceilings
		config("cave_sites", CaveSitesFeature.Config.CODEC);
		ServerLevel cave = level("the_caverns");
		var dressed = config(CaveSitesFeature.Config.CODEC, "{exits:[],stalagmites:[{Name:'minecraft:smooth_stone'}],stalactites:[{Name:'minecraft:smooth_stone'}],"
				+ "fungus:[],crystals:[],hanging_crystals:[],rubble:[{Name:'minecraft:smooth_stone'}],remains:[],mine:[],lamps:[]}");
		int dressing = 0;
		for (int c = 0; c < 4; c++) {
			// Four chunks along x at z 160 are each placed and then searched from y 1 to 176 for
			// the smooth stone that the inline palette uses.
			place(SmoothSitesFeature.CAVE_SITES.get(), cave, new BlockPos(c * 16, 0, 160), dressed);
			for (int x = 0; x < 16; x++)
				for (int z = 0; z < 16; z++)
					for (int y = 1; y <= 176; y++)
						dressing += at(cave, c * 16 + x, y, 160 + z) == Blocks.SMOOTH_STONE ? 1 : 0;
		}
		assertTrue(dressing > 0, "cave dressing placed");

		// smooth_sites: the neighborhood's data decodes and places on the hills
		var sites = config("neighborhood_sites", SmoothSitesFeature.Config.CODEC);
		// The result is not checked; this only requires that the data decode and that placing from
		// it not throw.
		place(SmoothSitesFeature.SITES.get(), level("the_neighborhood"), new BlockPos(0, 0, 0), sites);
	}

	@Test
	void placementFiltersKeepTheirRowsAndGridCells() {
		ServerLevel l = level("meg_outpost");
		PlacementContext ctx = new PlacementContext(l, l.getChunkSource().getGenerator());
		RandomSource r = RandomSource.create(1);
		// The chunks kept and dropped below fit rows where chunk c passes when floorMod(c - 2, 5)
		// < 3; for example, -3 gives 0 and passes, and -4 gives 4 and fails. Each block x is
		// c*16+5, inside chunk c.
		ChunkRowFilter rows = config(ChunkRowFilter.CODEC.codec(), "{axis:'x',period:5,offset:2,width:3}");
		int[] kept = {2, 3, 4, 7, -3, -1};
		for (int c : kept)
			assertEquals(1, rows.getPositions(ctx, r, new BlockPos(c * 16 + 5, 64, 0)).count(), "chunk " + c);
		for (int c : new int[] {0, 1, 5, 6, -4})
			assertEquals(0, rows.getPositions(ctx, r, new BlockPos(c * 16 + 5, 64, 0)).count(), "chunk " + c);
		// Only offset, width and invert are set, so the other fields take the codec's defaults;
		// the probes step along z, with chunk 3 dropped and chunk 9 kept.
		ChunkRowFilter inverted = config(ChunkRowFilter.CODEC.codec(), "{offset:2,width:3,invert:true}");
		assertEquals(0, inverted.getPositions(ctx, r, new BlockPos(0, 64, 3 * 16)).count());
		assertEquals(1, inverted.getPositions(ctx, r, new BlockPos(0, 64, 9 * 16)).count());

		GridRoomsFeature.GridFree free = config(GridRoomsFeature.GridFree.CODEC.codec(), "{mega_chance:0.3,exit_chance:0.2,origin:true}");
		assertEquals(0, free.getPositions(ctx, r, new BlockPos(8, 64, 8)).count(), "the origin cell is taken");
		int keptCells = 0;
		for (int c = 2; c < 40; c++) {
			long n = free.getPositions(ctx, r, new BlockPos(2 * c * 16, 64, 80)).count();
			// Chunks 2c and 2c+1, at z 80 and 95, both in chunk row 5, must get the same count;
			// for c = 2, block x 64 is chunk 4 and x 95 is chunk 5.
			assertEquals(n, free.getPositions(ctx, r, new BlockPos((2 * c + 1) * 16 + 15, 64, 95)).count(), "one verdict per 2x2-chunk cell");
			keptCells += (int) n;
		}
		// Of the 38 cells sampled, between 11 and 37 must pass.
		assertTrue(keptCells > 10 && keptCells < 38, "normal cells pass, mega and exit cells don't: " + keptCells);
	}

	@Test
	void biomeModifiersFromDataAddTheFeatures() {
		assertTrue(level("the_caverns") != null, "the host has started and read the mod's data");
		BiomeSelectionContext caverns = biome("insidethebackrooms:the_caverns");
		assertEquals(List.of(ResourceKey.create(Registries.PLACED_FEATURE, Identifier.parse("insidethebackrooms:cave_sites"))),
				BiomeModifications.featuresFor(caverns, GenerationStep.Decoration.SURFACE_STRUCTURES));
		assertTrue(BiomeModifications.featuresFor(biome("minecraft:plains"), GenerationStep.Decoration.SURFACE_STRUCTURES).isEmpty());
	}

	/**
	 * Gives only a biome key; hasTag is always false, so selectors that match by tag never pick
	 * this biome.
	 */
	static BiomeSelectionContext biome(String id) {
		return new BiomeSelectionContext() {
			public ResourceKey<Biome> getBiomeKey() {
				return ResourceKey.create(Registries.BIOME, Identifier.parse(id));
			}

			public boolean hasTag(TagKey<Biome> tag) {
				return false;
			}
		};
	}
}
