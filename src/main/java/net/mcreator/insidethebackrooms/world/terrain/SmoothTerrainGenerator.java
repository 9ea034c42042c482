/*
 * Generates smooth terrain columns from TerrainShape for one configured terrain kind. It also
 * registers this generator's codec together with the cave, city and staircase generator codecs.
 * For each column, fillFromNoise reads a fractional height, places soil up to the top block, and
 * picks a surface block from the sampled surface type. Where that block has SmoothTerrainBlock's H
 * property, it is graded in sixteenths and given a road-blend value. createState must run first so
 * that every height query uses the world seed. getBaseHeight and getBaseColumn reuse the same topY
 * rounding so that they agree with the placed blocks.
 */
package net.mcreator.insidethebackrooms.world.terrain;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.mcreator.insidethebackrooms.block.SmoothTerrainBlock;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredHolder;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredRegister;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;

/**
 * Chunk generator over TerrainShape: a barrier floor, soil up to the terrain height and a
 * surface block graded in sixteenths. Also registers the terrain chunk generator codecs.
 * Every column is a pure function of (seed, x, z).
 */
public class SmoothTerrainGenerator extends ChunkGenerator {

    /**
     * One deferred registry holds all four chunk generator codecs under the insidethebackrooms
     * namespace, with ids smooth_terrain, smooth_cave, city_ground and infinite_staircase.
     */
    public static final DeferredRegister<MapCodec<? extends ChunkGenerator>> REGISTRY =
            DeferredRegister.create(Registries.CHUNK_GENERATOR, "insidethebackrooms");

    /**
     * kind is saved as its name string. Decoding passes through the constructor, which resolves
     * that name with TerrainShape.kind.
     */
    public static final MapCodec<SmoothTerrainGenerator> CODEC = RecordCodecBuilder.mapCodec(i -> i
            .group(BiomeSource.CODEC.fieldOf("biome_source").forGetter(g -> g.biomeSource),
                    Codec.STRING.fieldOf("kind").forGetter(g -> g.kindName),
                    BlockState.CODEC.fieldOf("grass").forGetter(g -> g.grass),
                    BlockState.CODEC.fieldOf("lawn").forGetter(g -> g.lawn),
                    BlockState.CODEC.fieldOf("asphalt").forGetter(g -> g.asphalt),
                    BlockState.CODEC.fieldOf("concrete").forGetter(g -> g.concrete),
                    BlockState.CODEC.fieldOf("dirt").forGetter(g -> g.dirt),
                    BlockState.CODEC.fieldOf("soil").forGetter(g -> g.soil))
            .apply(i, SmoothTerrainGenerator::new));

    public static final DeferredHolder<MapCodec<? extends ChunkGenerator>, MapCodec<SmoothTerrainGenerator>> SMOOTH =
            REGISTRY.register("smooth_terrain", () -> CODEC);
    public static final DeferredHolder<MapCodec<? extends ChunkGenerator>, MapCodec<CaveGenerator>> CAVE =
            REGISTRY.register("smooth_cave", () -> CaveGenerator.CODEC);
    /** Ground of The City: street lattice laid by CityGenerator. */
    public static final DeferredHolder<MapCodec<? extends ChunkGenerator>, MapCodec<CityGenerator>> CITY =
            REGISTRY.register("city_ground", () -> CityGenerator.CODEC);
    public static final DeferredHolder<MapCodec<? extends ChunkGenerator>, MapCodec<StaircaseGenerator>> STAIRCASE =
            REGISTRY.register("infinite_staircase", () -> StaircaseGenerator.CODEC);

    /**
     * Kept verbatim so that the codec round-trips the name and the debug line can show it.
     */
    private final String kindName;
    private final TerrainShape.Kind kind;
    private final BlockState grass, lawn, asphalt, concrete, dirt, soil;

    private volatile long seed;   // the terrain key; set by createState()

    public SmoothTerrainGenerator(BiomeSource biomes, String kind, BlockState grass, BlockState lawn,
                                  BlockState asphalt, BlockState concrete, BlockState dirt, BlockState soil) {
        super(biomes);
        this.kindName = kind;
        // Parsed once here so that per-column calls pass the resolved Kind rather than a string.
        this.kind = TerrainShape.kind(kind);
        this.grass = grass;
        this.lawn = lawn;
        this.asphalt = asphalt;
        this.concrete = concrete;
        this.dirt = dirt;
        this.soil = soil;
    }

    @Override
    protected MapCodec<? extends ChunkGenerator> codec() {
        return CODEC;
    }

    @Override
    public net.minecraft.world.level.chunk.ChunkGeneratorStructureState createState(
            net.minecraft.core.HolderLookup<net.minecraft.world.level.levelgen.structure.StructureSet> lookup,
            net.minecraft.world.level.levelgen.RandomState random, long seed) {
        this.seed = seed;
        return super.createState(lookup, random, seed);
    }

    public TerrainShape.Kind kind() {
        return kind;
    }

    private BlockState surfaceBlock(TerrainShape.Surface s) {
        // Any surface value not listed, through the default branch, is placed as the grass block.
        return switch (s) {
            case ASPHALT -> asphalt;
            case CONCRETE -> concrete;
            case DIRT -> dirt;
            case LAWN -> lawn;
            default -> grass;
        };
    }

    private static int topY(double s) {
        // The small epsilon keeps a whole-number height from starting a new block. For s = 70.0,
        // floor(69.9999) gives top 69, so the block at 69 is full. For s = 70.5, top is 70 and
        // that block is half-filled.
        return (int) Math.floor(s - 1.0e-4);
    }

    /** Height of the top block above its base in sixteenths, clamped to 1..16 (SmoothTerrainBlock.H). */
    private static int pixels(double s, int top) {
        // For example, s = 70.5 with top 70 gives round(0.5 × 16) = 8. s = 70.0 with top 69 gives
        // 16. The clamp keeps the value in 1..16 even when the epsilon in topY shifts s slightly.
        return Math.max(1, Math.min(16, (int) Math.round((s - top) * 16)));
    }

    @Override
    public CompletableFuture<net.minecraft.world.level.chunk.ChunkAccess> fillFromNoise(
            net.minecraft.world.level.levelgen.blending.Blender blender, RandomState random,
            StructureManager structures, net.minecraft.world.level.chunk.ChunkAccess chunk) {
        BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos();
        Heightmap ocean = chunk.getOrCreateHeightmapUnprimed(Heightmap.Types.OCEAN_FLOOR_WG);
        Heightmap surface = chunk.getOrCreateHeightmapUnprimed(Heightmap.Types.WORLD_SURFACE_WG);
        int x0 = chunk.getPos().getMinBlockX(), z0 = chunk.getPos().getMinBlockZ();
        // Barrier floor at y 0, soil up to the surface block.
        BlockState barrier = Blocks.BARRIER.defaultBlockState();
        for (int x = 0; x < 16; x++)
            for (int z = 0; z < 16; z++) {
                int wx = x0 + x, wz = z0 + z;
                // Height is sampled at the integer corner (wx, wz), matching getBaseHeight.
                // Surface type and road blend are sampled at the column centre, offset by 0.5.
                double s = TerrainShape.columnHeight(kind, seed, wx, wz);
                int top = topY(s);
                BlockState topState = surfaceBlock(TerrainShape.surface(kind, seed, wx + 0.5, wz + 0.5));
                // Only blocks that carry the H property get grading and the E road-blend value.
                // Other configured blocks are placed as given.
                if (topState.hasProperty(SmoothTerrainBlock.H))
                    topState = topState.setValue(SmoothTerrainBlock.H, pixels(s, top))
                            .setValue(SmoothTerrainBlock.E, TerrainShape.roadBlend(kind, seed, wx + 0.5, wz + 0.5));
                chunk.setBlockState(p.set(x, 0, z), barrier);
                // Soil fills y 1 to top − 1, so a column whose top is 1 gets no soil above the
                // barrier.
                for (int y = 1; y < top; y++)
                    chunk.setBlockState(p.set(x, y, z), soil);
                chunk.setBlockState(p.set(x, top, z), topState);
                // Heightmaps from the blocks written here.
                ocean.update(x, top, z, topState);
                surface.update(x, top, z, topState);
            }
        return CompletableFuture.completedFuture(chunk);
    }

    @Override
    public int getBaseHeight(int x, int z, Heightmap.Types type,
                             net.minecraft.world.level.LevelHeightAccessor level, RandomState random) {
        // The same topY rounding as fillFromNoise keeps placement and spawn height queries on the
        // block that was actually written.
        return topY(TerrainShape.columnHeight(kind, seed, x, z)) + 1;   // Y above the top surface block
    }

    @Override
    public NoiseColumn getBaseColumn(int x, int z, net.minecraft.world.level.LevelHeightAccessor level,
                                     RandomState random) {
        int top = topY(TerrainShape.columnHeight(kind, seed, x, z));
        BlockState[] col = new BlockState[level.getHeight()];
        int minY = level.getMinY();
        for (int y = 0; y < col.length; y++) {
            int wy = minY + y;
            // The column always reports grass at the top height, without H or E, whatever
            // surfaceBlock would choose for that column.
            col[y] = wy == 0 ? Blocks.BARRIER.defaultBlockState()
                    : wy < top ? soil
                    : wy == top ? grass
                    : Blocks.AIR.defaultBlockState();
        }
        return new NoiseColumn(minY, col);
    }

    @Override
    public void buildSurface(WorldGenRegion region, StructureManager structures, RandomState random,
                             net.minecraft.world.level.chunk.ChunkAccess chunk) {
        // No-op: all surface work is done in fillFromNoise.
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
        // Shows the terrain kind and the fractional column height under the player to two
        // decimals, read from the same TerrainShape call used for placement.
        info.add("ITB smooth terrain: " + kindName + " h "
                + String.format("%.2f", TerrainShape.columnHeight(kind, seed, pos.getX(), pos.getZ())));
    }
}
