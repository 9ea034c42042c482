/*
 * Generates a flat city floor whose ground pieces come from CityLayout. blocks() lazily resolves
 * the mod's city block states by id. ground() turns a layout cell into one of those states,
 * rotated to the cell's facing. fillFromNoise writes each column as a barrier at y 0, soil from 1
 * to 63 and the ground piece at 64. It adds seeded grass tufts at 65 on unbuilt lawn.
 * getBaseColumn and getBaseHeight describe the same layering for height queries, and createState
 * supplies the seed that the tuft scatter reads.
 */
package net.mcreator.insidethebackrooms.world.terrain;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;

/**
 * City chunk generator: a flat street lattice (see CityLayout) laid at y 64 over soil,
 * on a barrier floor at y 0. Every column is a pure function of (seed, x, z).
 */
public class CityGenerator extends ChunkGenerator {

    /**
     * The codec stores only the biome source, because every block state is looked up by registry
     * id at runtime rather than saved with the generator.
     */
    public static final MapCodec<CityGenerator> CODEC = RecordCodecBuilder.mapCodec(i -> i
            .group(BiomeSource.CODEC.fieldOf("biome_source").forGetter(g -> g.biomeSource))
            .apply(i, CityGenerator::new));

    /**
     * Seed for the grass-tuft hash only, since the street layout ignores it. It is volatile so
     * chunk worker threads see the value that createState wrote.
     */
    private volatile long seed;

    private BlockState road, crosswalk, gutter, drain, kerb, pavement, lawn, soil;
    private BlockState[] grass;
    /**
     * Indexed [u][v] by CityLayout's corner piece coordinates, each 0..3. An entry is null when
     * its id resolves to null or to air, and ground() then places pavement.
     */
    private final BlockState[][] corners = new BlockState[4][4];

    public CityGenerator(BiomeSource biomes) {
        super(biomes);
    }

    @Override
    protected MapCodec<? extends ChunkGenerator> codec() {
        return CODEC;
    }

    @Override
    public net.minecraft.world.level.chunk.ChunkGeneratorStructureState createState(
            net.minecraft.core.HolderLookup<net.minecraft.world.level.levelgen.structure.StructureSet> lookup,
            net.minecraft.world.level.levelgen.RandomState random, long seed) {
        // Captured here so that hash() in fillFromNoise scatters tufts from the world seed.
        this.seed = seed;
        return super.createState(lookup, random, seed);
    }

    /**
     * Ids are resolved in the insidethebackrooms namespace. A null lookup falls back to stone so
     * that callers always get a usable state.
     */
    private static BlockState block(String id) {
        net.minecraft.world.level.block.Block b =
                BuiltInRegistries.BLOCK.getValue(
                        net.minecraft.resources.Identifier.fromNamespaceAndPath("insidethebackrooms", id));
        return b == null ? Blocks.STONE.defaultBlockState() : b.defaultBlockState();
    }

    private void blocks() {
        // road doubles as the loaded flag, so every public entry point can call blocks() cheaply.
        // Threads racing through before road is set each rebuild the same fields from the same
        // registry.
        if (road != null) return;
        crosswalk = block("city_road_crosswalk");
        gutter = block("city_road_gutter");
        drain = block("city_road_drain");
        kerb = block("city_kerbstone");
        pavement = block("city_pavement");
        lawn = block("city_lawn");
        soil = block("city_soil");
        grass = new BlockState[]{block("city_grass_a"), block("city_grass_b"), block("city_grass_c")};
        for (int u = 0; u < 4; u++)
            for (int v = 0; v < 4; v++) {
                net.minecraft.world.level.block.Block b =
                        BuiltInRegistries.BLOCK.getValue(net.minecraft.resources.Identifier
                                .fromNamespaceAndPath("insidethebackrooms", "city_corner_" + u + v));
                corners[u][v] = b == null || b == Blocks.AIR ? null : b.defaultBlockState();
            }
        // Last: road is the readiness latch checked above -- set it only once
        // every other field is built.
        road = block("city_road");
    }

    /** Rotate a piece to the cell's facing; pieces without a horizontal facing stay unrotated. */
    private static BlockState facing(BlockState s, int facing) {
        // Cell facing k maps to 2D data value (k + 2) & 3: facing 0 gives 2 (north), 1 gives 3
        // (east), 2 gives 0 (south) and 3 gives 1 (west).
        return !s.hasProperty(BlockStateProperties.HORIZONTAL_FACING) ? s
                : s.setValue(BlockStateProperties.HORIZONTAL_FACING,
                        net.minecraft.core.Direction.from2DDataValue((facing + 2) & 3));
    }

    /** The ground block for one world column, shared by the chunk fill and getBaseColumn. */
    public BlockState ground(int x, int z) {
        // Loaded here as well so that getBaseColumn and other callers work before any chunk has
        // been filled.
        blocks();
        CityLayout.Cell c = CityLayout.at(x, z);
        return switch (c.ground()) {
            case ROAD -> road;
            case CROSSWALK -> facing(crosswalk, c.facing());
            case GUTTER -> facing(gutter, c.facing());
            case DRAIN -> facing(drain, c.facing());
            case KERB -> facing(kerb, c.facing());
            case PAVEMENT -> pavement;
            case LAWN -> lawn;
            // Missing corner piece: fall back to pavement.
            case CORNER -> corners[c.u()][c.v()] == null ? pavement : facing(corners[c.u()][c.v()], c.facing());
        };
    }

    /** Stable scatter, no Random object: a few grass tufts on open lawn. */
    private static long hash(long seed, int x, int z) {
        // The two large multipliers spread neighbouring x and z far apart before the seed is mixed
        // in. The shift-xor-multiply steps then fold high bits into low ones so that floorMod(h,
        // 7) changes from column to column.
        long h = seed ^ (x * 341873128712L + z * 132897987541L);
        h = (h ^ (h >>> 31)) * -7046029254386353131L;
        return h ^ (h >>> 29);
    }

    @Override
    public CompletableFuture<net.minecraft.world.level.chunk.ChunkAccess> fillFromNoise(
            net.minecraft.world.level.levelgen.blending.Blender blender, RandomState random,
            StructureManager structures, net.minecraft.world.level.chunk.ChunkAccess chunk) {
        blocks();
        BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos();
        Heightmap ocean = chunk.getOrCreateHeightmapUnprimed(Heightmap.Types.OCEAN_FLOOR_WG);
        Heightmap surface = chunk.getOrCreateHeightmapUnprimed(Heightmap.Types.WORLD_SURFACE_WG);
        int x0 = chunk.getPos().getMinBlockX(), z0 = chunk.getPos().getMinBlockZ();
        BlockState barrier = Blocks.BARRIER.defaultBlockState();
        for (int x = 0; x < 16; x++)
            for (int z = 0; z < 16; z++) {
                int wx = x0 + x, wz = z0 + z;
                BlockState top = ground(wx, wz);
                // Barrier floor at y 0, soil up to the ground layer at y 64.
                chunk.setBlockState(p.set(x, 0, z), barrier);
                // The literal 64 here must match CityLayout.GROUND, which getBaseColumn uses;
                // otherwise height queries and placed blocks disagree.
                for (int y = 1; y < 64; y++)
                    chunk.setBlockState(p.set(x, y, z), soil);
                chunk.setBlockState(p.set(x, 64, z), top);
                // Keep the worldgen heightmaps in step with the blocks written here.
                ocean.update(x, 64, z, top);
                surface.update(x, 64, z, top);

                // Grass tufts: sparse scatter on lawn outside built lots.
                if (top == lawn && !CityLayout.built(wx, wz)) {
                    long h = hash(seed, wx, wz);
                    // Roughly one qualifying column in seven gets a tuft. The value shifted right
                    // by 8 then picks one of the three grass variants.
                    if (Math.floorMod(h, 7) == 0) {
                        BlockState tuft = grass[Math.floorMod(h >>> 8, 3)];
                        chunk.setBlockState(p.set(x, 65, z), tuft);
                    }
                }
            }
        // All blocks are written synchronously, so the future is returned already complete.
        return CompletableFuture.completedFuture(chunk);
    }

    @Override
    public int getBaseHeight(int x, int z, Heightmap.Types type, net.minecraft.world.level.LevelHeightAccessor level,
            RandomState random) {
        // Returns 65, the first Y above the ground layer, for every column and heightmap type.
        // Tufts are not counted.
        return CityLayout.GROUND + 1;
    }

    @Override
    public NoiseColumn getBaseColumn(int x, int z, net.minecraft.world.level.LevelHeightAccessor level,
            RandomState random) {
        blocks();
        BlockState[] col = new BlockState[level.getHeight()];
        int minY = level.getMinY();
        for (int y = 0; y < col.length; y++) {
            int wy = minY + y;
            // Same layering as fillFromNoise, indexed from minY. If the level's range does not
            // include y 0, the column has no barrier.
            col[y] = wy == 0 ? Blocks.BARRIER.defaultBlockState()
                    : wy < CityLayout.GROUND ? soil
                    : wy == CityLayout.GROUND ? ground(x, z)
                    : Blocks.AIR.defaultBlockState();
        }
        return new NoiseColumn(minY, col);
    }

    @Override
    public void buildSurface(WorldGenRegion region, StructureManager structures, RandomState random,
            net.minecraft.world.level.chunk.ChunkAccess chunk) {
        // All ground is written in fillFromNoise.
    }

    @Override
    public void applyCarvers(WorldGenRegion region, long seed, RandomState random, BiomeManager biomes,
            StructureManager structures, net.minecraft.world.level.chunk.ChunkAccess chunk) {
        // No carvers.
    }

    @Override
    public void spawnOriginalMobs(WorldGenRegion region) {
        // No worldgen mob spawns.
    }

    @Override
    public int getGenDepth() {
        // The generator spans 256 blocks up from getMinY of 0, and the sea level of -63 lies below
        // that floor.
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

    @Override
    public void addDebugScreenInfo(List<String> info, RandomState random, BlockPos pos) {
        // Shows the layout cell under the player, including the corner piece indices when the
        // ground is CORNER.
        CityLayout.Cell c = CityLayout.at(pos.getX(), pos.getZ());
        info.add("ITB city ground: " + c.ground() + " facing " + c.facing()
                + (c.ground() == CityLayout.Ground.CORNER ? " piece " + c.u() + c.v() : ""));
    }
}
