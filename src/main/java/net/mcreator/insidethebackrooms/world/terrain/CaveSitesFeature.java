/*
 * Decorates one chunk of already carved cave terrain, running the same pass for tier 0 and then
 * tier 1. For each tier, place first visits the cave nodes around the chunk, writing exit
 * templates through SmoothSitesFeature and scattering remains near some nodes. It then visits each
 * of the chunk's 256 columns: placeDripstone gets the first chance, and a column that receives a
 * formation gets nothing else; otherwise floor and then ceiling dressing are rolled from the
 * Config palettes. Rolls come from TerrainShape keyed by CaveShape.SEED, position and a salt, so
 * the same coordinates always roll alike. Targets are found by floorCell and ceilingCell, and
 * every write goes through set.
 */
package net.mcreator.insidethebackrooms.world.terrain;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.mcreator.insidethebackrooms.block.CaveRockBlock;
import net.mcreator.insidethebackrooms.block.LevelExitBlock;
import net.mcreator.insidethebackrooms.block.SmoothCaveBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockIgnoreProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

/**
 * Dresses the carved caves with procedural content driven by the {@link CaveShape} noise, for
 * both cave tiers.
 *
 * <ul>
 *   <li><b>Exit sites</b> reuse the shared {@link SmoothSitesFeature} writer.</li>
 *   <li><b>Remains</b> are dropped near calm cave nodes.</li>
 *   <li><b>Dripstone</b> formations claim a column first when their conditions hold.</li>
 *   <li><b>Floor dressing</b> (fungus, crystals, stalagmites, rubble, mine props, lamps) and
 *       <b>ceiling dressing</b> (stalactites, hanging crystals) fill the rest.</li>
 * </ul>
 *
 * Every block goes through {@link #set}, which only fills air.
 */
public class CaveSitesFeature extends Feature<CaveSitesFeature.Config> {

    /**
     * Cave dripstone palette, per formation shape. Straws hang from flat, level ceilings; columns
     * span chambers where the floor↔ceiling gap fits the column's listed height; flowstone sits
     * by the walls; curtains hang from level ceilings with room for their length; gours sit on
     * level, open floors. Empty lists are skipped.
     */
    public record Dripstone(List<BlockState> straws, List<BlockState> columns, List<Float> columnHeights,
                            List<BlockState> flowstone, List<BlockState> curtains, List<Float> curtainLengths,
                            List<BlockState> gours) {

        /**
         * One list-of-states codec shared by every block palette field of this record.
         */
        private static final Codec<List<BlockState>> STATES = BlockState.CODEC.listOf();

        /**
         * Default used when a config has no dripstone entry; every formation branch checks its
         * list for emptiness first, so this palette places nothing.
         */
        public static final Dripstone NONE = new Dripstone(List.of(), List.of(), List.of(),
                List.of(), List.of(), List.of(), List.of());

        /**
         * Heights and lengths are parallel to columns and curtains by index. The column search
         * stops at the shorter of the two lists, and a curtain with no matching length falls back
         * to 1.5.
         */
        public static final Codec<Dripstone> CODEC = RecordCodecBuilder.create(i -> i.group(
                STATES.fieldOf("straws").forGetter(Dripstone::straws),
                STATES.fieldOf("columns").forGetter(Dripstone::columns),
                Codec.FLOAT.listOf().fieldOf("column_heights").forGetter(Dripstone::columnHeights),
                STATES.fieldOf("flowstone").forGetter(Dripstone::flowstone),
                STATES.fieldOf("curtains").forGetter(Dripstone::curtains),
                Codec.FLOAT.listOf().fieldOf("curtain_lengths").forGetter(Dripstone::curtainLengths),
                STATES.fieldOf("gours").forGetter(Dripstone::gours)
        ).apply(i, Dripstone::new));
    }

    /** Decoration palette. */
    public record Config(List<Identifier> exits, List<BlockState> stalagmites, List<BlockState> stalactites,
                         List<BlockState> fungus, List<BlockState> crystals, List<BlockState> hangingCrystals,
                         List<BlockState> rubble, List<BlockState> remains, List<BlockState> mine,
                         List<BlockState> lamps, Dripstone dripstone)
            implements FeatureConfiguration {

        /**
         * List-of-states codec shared by the block palette fields of Config.
         */
        private static final Codec<List<BlockState>> STATES = BlockState.CODEC.listOf();

        /**
         * Every palette key is required except dripstone, which defaults to Dripstone.NONE. A
         * node's exit index selects from exits, so an index at or past the list size places no
         * exit.
         */
        public static final Codec<Config> CODEC = RecordCodecBuilder.create(i -> i.group(
                Identifier.CODEC.listOf().fieldOf("exits").forGetter(Config::exits),
                STATES.fieldOf("stalagmites").forGetter(Config::stalagmites),
                STATES.fieldOf("stalactites").forGetter(Config::stalactites),
                STATES.fieldOf("fungus").forGetter(Config::fungus),
                STATES.fieldOf("crystals").forGetter(Config::crystals),
                STATES.fieldOf("hanging_crystals").forGetter(Config::hangingCrystals),
                STATES.fieldOf("rubble").forGetter(Config::rubble),
                STATES.fieldOf("remains").forGetter(Config::remains),
                STATES.fieldOf("mine").forGetter(Config::mine),
                STATES.fieldOf("lamps").forGetter(Config::lamps),
                Dripstone.CODEC.optionalFieldOf("dripstone", Dripstone.NONE).forGetter(Config::dripstone)
        ).apply(i, Config::new));
    }

    public CaveSitesFeature(Codec<Config> codec) {
        super(codec);
    }

    /** Inert on-the-rock processor: only refines which template block lands where. */
    private static final class OnTheRock implements StructureProcessor {

        /**
         * Adjusts only the two lowest template layers (local y 0 and 1); null input and higher
         * layers pass through unchanged. When the world cell at the template's base height under
         * the block is air, the block is kept as is. Otherwise exit blocks and cave_lamp blocks
         * move up one block, other layer-0 blocks are dropped, and layer-1 blocks stay.
         */
        @Override
        public StructureTemplate.StructureBlockInfo processBlock(LevelReader level, BlockPos offset, BlockPos pos,
                                                                 BlockPos localPos,
                                                                 StructureTemplate.StructureBlockInfo world,
                                                                 StructurePlaceSettings settings) {
            if (world == null || localPos.getY() > 1) return world;
            BlockPos p = world.pos();

            // Reads the world at the template origin's y, not the block's own y: for a layer-1
            // block at y 41 with origin y 40, the cell checked is y 40.
            boolean onRock = level.getBlockState(new BlockPos(p.getX(), offset.getY(), p.getZ())).isAir();
            if (onRock) return world;

            // The lamp test compares only the registry path, so a cave_lamp block from any
            // namespace matches.
            boolean lifts = world.state().getBlock() instanceof LevelExitBlock
                    || BuiltInRegistries.BLOCK.getKey(world.state().getBlock()).getPath().equals("cave_lamp");
            if (lifts) {
                // The lifted copy keeps the template's state and NBT; only its position rises by
                // one.
                return new StructureTemplate.StructureBlockInfo(p.above(), world.state(), world.nbt());
            }
            if (localPos.getY() == 0) return null; // bottom layer over solid ground is dropped
            return world;
        }

        @Override
        public MapCodec<? extends StructureProcessor> codec() {
            return BlockIgnoreProcessor.MAP_CODEC;
        }
    }

    /**
     * One shared instance serves every exit placement; the class has no fields, so reusing it
     * carries nothing between calls.
     */
    private static final StructureProcessor ON_THE_ROCK = new OnTheRock();

    /** Cave-stone surface we care about. */
    private static boolean rock(BlockState s) {
        // floorCell and ceilingCell accept only these two block types as the solid side, so
        // dressing is only seated on or hung from cave stone.
        return s.getBlock() instanceof SmoothCaveBlock || s.getBlock() instanceof CaveRockBlock;
    }

    /**
     * Scans upward through three cells from the floored surface height and returns the first air
     * cell that has cave rock right below it, or -1. A floor of 63.7 checks y 63, 64 and 65. The
     * shared mutable position is left at the last cell read, and callers treat any y above 0 as
     * found.
     */
    private static int floorCell(WorldGenLevel level, BlockPos.MutableBlockPos m, int x, int z, double floor) {
        int y0 = (int) Math.floor(floor);
        for (int y = y0; y <= y0 + 2; y++) {
            if (level.getBlockState(m.set(x, y, z)).isAir() && rock(level.getBlockState(m.set(x, y - 1, z)))) {
                return y;
            }
        }
        return -1;
    }

    /**
     * Mirror of floorCell for ceilings: scans four cells down from one above the floored height,
     * looking for air with cave rock directly above. A ceiling of 80.2 checks y 81, 80, 79 and 78.
     */
    private static int ceilingCell(WorldGenLevel level, BlockPos.MutableBlockPos m, int x, int z, double ceiling) {
        int y0 = (int) Math.floor(ceiling);
        for (int y = y0 + 1; y >= y0 - 2; y--) {
            if (level.getBlockState(m.set(x, y, z)).isAir() && rock(level.getBlockState(m.set(x, y + 1, z)))) {
                return y;
            }
        }
        return -1;
    }

    /**
     * Maps r to an index as r times the size, clamped to the last entry so r of 1.0 stays in
     * range. With three entries, r of 0.7 gives index 2. States with a horizontal facing get one
     * of four directions from turn times 4, masked to 0..3. An empty list would make get fail, so
     * every caller checks emptiness first.
     */
    private static BlockState pick(List<BlockState> list, double r, double turn) {
        BlockState s = list.get(Math.min(list.size() - 1, (int) (r * list.size())));
        if (s.hasProperty(BlockStateProperties.HORIZONTAL_FACING)) {
            s = s.setValue(BlockStateProperties.HORIZONTAL_FACING,
                    Direction.from2DDataValue(((int) (turn * 4)) & 3));
        }
        return s;
    }

    /**
     * Clearance-limited pick: only a leading share of the palette is eligible, growing from a
     * quarter to the whole list as {@code clear} goes from {@code lo} to {@code hi}.
     */
    private static BlockState pickSized(List<BlockState> list, double r, double turn, double clear,
                                        double lo, double hi) {
        // The share is clamped to 0.25..1 and the entry count is rounded up with a floor of one.
        // With clear 5.5, lo 3 and hi 8, room is 0.5, so a six-entry palette offers its first
        // three. Palette order therefore decides which entries fit a tight gap.
        double room = Math.max(0.25, Math.min(1.0, (clear - lo) / (hi - lo)));
        return pick(list.subList(0, Math.max(1, (int) Math.ceil(list.size() * room))), r, turn);
    }

    /**
     * Writes only into air and only above y 0, with flag 2 (update clients, no neighbour updates).
     * A second write to an already filled cell is ignored, so placement order decides which
     * decoration wins.
     */
    private static void set(WorldGenLevel level, BlockPos.MutableBlockPos m, int x, int y, int z, BlockState s) {
        if (y > 0 && level.getBlockState(m.set(x, y, z)).isAir()) {
            level.setBlock(m, s, 2);
        }
    }

    /** Local gradient magnitude (slope) of a tier surface, in blocks per column. */
    private static double slope(long seed, int x, int z, double near, boolean floor) {
        // Samples the surface one block to each side of the column centre on both axes. The larger
        // of the two central differences is halved because the samples are two blocks apart: a of
        // 64 and b of 63 give 0.5.
        double a = CaveShape.surface(seed, x + 1.5, z + 0.5, near, floor);
        double b = CaveShape.surface(seed, x - 0.5, z + 0.5, near, floor);
        double c = CaveShape.surface(seed, x + 0.5, z + 1.5, near, floor);
        double d = CaveShape.surface(seed, x + 0.5, z - 0.5, near, floor);
        // A NaN sample yields 9.0, which is above every slope limit used here, so such columns are
        // treated as steep and skipped.
        if (Double.isNaN(a + b + c + d)) return 9.0;
        return Math.max(Math.abs(a - b), Math.abs(c - d)) / 2.0;
    }

    /**
     * Matches by block alone and ignores state properties; used to find out whether a chosen
     * ceiling piece came from the stalactite palette.
     */
    private static boolean stalactite(BlockState s, Config c) {
        for (BlockState t : c.stalactites()) if (t.getBlock() == s.getBlock()) return true;
        return false;
    }

    /**
     * Block-only match against the stalagmite palette, used for the floor steepness check.
     */
    private static boolean stalagmite(BlockState s, Config c) {
        for (BlockState t : c.stalagmites()) if (t.getBlock() == s.getBlock()) return true;
        return false;
    }

    /**
     * At most one dripstone formation per column, shaped by where it grows: <b>columns</b> where
     * the floor↔ceiling gap fits a column's height; <b>flowstone</b> by the walls; <b>gours</b> on
     * level, open floors; <b>curtains</b> and <b>straws</b> from level ceilings. Each formation
     * takes its share of one random roll in that order. Returns whether it placed one.
     */
    private static boolean placeDripstone(WorldGenLevel level, BlockPos.MutableBlockPos m, Dripstone ds, long seed,
                                          CaveShape.Column col, int tier, int x, int z, double drip,
                                          boolean wall, boolean tunnel, double open, double clear) {
        // drip is the 0..1 wetness from place. At or below 0.05, which corresponds to raw noise of
        // about -0.1175 or less, no formation grows.
        if (drip <= 0.05) return false;
        // The salt keeps the tiers' rolls apart: tier 1 reads keys 2450 and 2451 where tier 0
        // reads 450 and 451.
        final int salt = tier * 2000;
        // A single roll is shared by the formations in order. Each eligible formation subtracts
        // its chance, and the first one to push r below zero owns the column and returns, even if
        // it then fails to place. Short-circuiting means that formations with empty lists or unmet
        // site conditions consume no share. Example: by a wall with drip 0.5, the column share is
        // 0.015, so r of 0.01 becomes -0.005 and the column branch is taken.
        double r = TerrainShape.rnd(seed, x, z, 450 + salt);
        final double pick = TerrainShape.rnd(seed, x, z, 451 + salt);
        final double floorY = col.floor(tier);
        final double ceilY = col.ceiling(tier);
        // The band where inside is between 2.0 and 3.6 counts as beside the wall for columns.
        final boolean byWall = col.inside(tier) > 2.0 && col.inside(tier) < 3.6;

        // Columns — by walls or in open chambers; the chamber height picks the column.
        if (!ds.columns().isEmpty() && (byWall || (!tunnel && !wall)) && (r -= (byWall ? 0.03 : 0.006) * drip) < 0.0) {
            // Re-evaluates both surfaces at the column centre, near the tier's floor and ceiling,
            // to get the exact gap the column has to span.
            double f = CaveShape.surface(seed, x + 0.5, z + 0.5, floorY, true);
            double cl = CaveShape.surface(seed, x + 0.5, z + 0.5, ceilY, false);
            if (!Double.isNaN(f) && !Double.isNaN(cl)) {
                double h = cl - f;
                // Best height fit with a random tiebreak; "massive" columns only in open spots
                // well inside the cave.
                int best = -1;
                // A candidate fits when the gap exceeds its listed height by -0.25 to 0.45. The
                // score favours an excess near 0.1 plus a per-index random term. Example: a gap of
                // 4.3 against heights 4.0 and 4.5 gives fits of 0.3 and -0.2, so both qualify,
                // with distance terms 0.06 and 0.09.
                double bestFit = 9.0;
                for (int i = 0; i < ds.columns().size() && i < ds.columnHeights().size(); i++) {
                    // Any column whose registry path contains massive is skipped unless the spot
                    // is open at least 0.3 and at least 4.0 inside.
                    if ((open < 0.3 || col.inside(tier) < 4.0)
                            && BuiltInRegistries.BLOCK.getKey(ds.columns().get(i).getBlock()).getPath().contains("massive")) {
                        continue;
                    }
                    double fit = h - ds.columnHeights().get(i);
                    double score = 0.3 * Math.abs(fit - 0.1) + TerrainShape.rnd(seed, x, z, 452 + i);
                    if (fit >= -0.25 && fit <= 0.45 && score < bestFit) {
                        bestFit = score;
                        best = i;
                    }
                }
                // Needs a gentle floor (slope under 0.4) and ceiling (under 0.6). The column block
                // is set only at the floor cell.
                if (best >= 0 && slope(seed, x, z, f, true) < 0.4 && slope(seed, x, z, cl, false) < 0.6) {
                    int y = floorCell(level, m, x, z, floorY);
                    if (y > 0) {
                        set(level, m, x, y, z, ds.columns().get(best));
                        return true;
                    }
                }
            }
            // The roll was claimed by the column branch, so the later formations are not tried for
            // this column.
            return false;
        }
        // Flowstone — close to the walls.
        if (!ds.flowstone().isEmpty() && wall && col.inside(tier) < 2.9 && (r -= 0.05 * drip * drip) < 0.0) {
            int y = floorCell(level, m, x, z, floorY);
            if (y > 0) {
                set(level, m, x, y, z, pick(ds.flowstone(), pick, 0.0));
                return true;
            }
            return false;
        }
        // Gour — level, open floors with cave all around.
        if (!ds.gours().isEmpty() && !wall && !tunnel && open > 0.3 && (r -= 0.012 * drip) < 0.0) {
            // Samples the floor two blocks away on each axis. A slope under 0.08 over the
            // four-block span means the two floors differ by less than 0.32 blocks, and all four
            // neighbours must be more than 2.0 inside the cave.
            CaveShape.Column a = CaveShape.column(seed, x + 2, z), b = CaveShape.column(seed, x - 2, z);
            CaveShape.Column c = CaveShape.column(seed, x, z + 2), d = CaveShape.column(seed, x, z - 2);
            double sx = Math.abs(a.floor(tier) - b.floor(tier)) / 4.0;
            double sz = Math.abs(c.floor(tier) - d.floor(tier)) / 4.0;
            if (sx < 0.08 && sz < 0.08 && a.inside(tier) > 2.0 && b.inside(tier) > 2.0
                    && c.inside(tier) > 2.0 && d.inside(tier) > 2.0) {
                int y = floorCell(level, m, x, z, floorY);
                if (y > 0) {
                    set(level, m, x, y, z, pick(ds.gours(), pick, 0.0));
                    return true;
                }
            }
            return false;
        }
        // Curtain — level ceilings with room below for its length.
        if (!ds.curtains().isEmpty() && col.inside(tier) > 2.2 && col.inside(tier) < 6.0
                && (r -= 0.03 * drip * drip) < 0.0) {
            // Same index formula as pick, but the curtain state is placed without a facing change.
            int i = Math.min(ds.curtains().size() - 1, (int) (pick * ds.curtains().size()));
            double len = i < ds.curtainLengths().size() ? ds.curtainLengths().get(i) : 1.5;
            // Needs room for the curtain plus 2.3 blocks: a length of 2 needs a gap above 4.3,
            // along with a nearly level ceiling.
            if (clear > len + 2.3 && slope(seed, x, z, ceilY, false) < 0.22) {
                int y = ceilingCell(level, m, x, z, ceilY);
                if (y > 0) {
                    set(level, m, x, y, z, ds.curtains().get(i));
                    return true;
                }
            }
            return false;
        }
        // Straw — single thin stalactite, flat level ceilings only.
        if (!ds.straws().isEmpty() && clear > 3.0 && (r -= 0.04 * drip * drip) < 0.0) {
            // A steep ceiling ends the attempt here with false, even though the straw already
            // claimed the roll.
            if (slope(seed, x, z, ceilY, false) > 0.2) return false;
            int y = ceilingCell(level, m, x, z, ceilY);
            if (y > 0) {
                set(level, m, x, y, z, pick(ds.straws(), pick, 0.0));
                return true;
            }
        }
        // Reached when no formation claimed the roll, which lets place fall through to ordinary
        // dressing.
        return false;
    }

    /**
     * Always reports success, whether or not any block was written.
     */
    @Override
    public boolean place(FeaturePlaceContext<Config> ctx) {
        WorldGenLevel level = ctx.level();
        Config c = ctx.config();
        // Uses the shape's own seed rather than the world seed, so decoration rolls line up with
        // the noise that carved the caves.
        long seed = CaveShape.SEED;

        ChunkPos cp = ChunkPos.containing(ctx.origin());
        int x0 = cp.getMinBlockX();
        int z0 = cp.getMinBlockZ();
        BlockPos.MutableBlockPos m = new BlockPos.MutableBlockPos();
        // Spans the chunk plus 16 blocks on each side at full height; it bounds exit templates, so
        // one template may reach up to 16 blocks into neighbouring chunks.
        BoundingBox box = new BoundingBox(x0 - 16, level.getMinY(), z0 - 16, x0 + 31, level.getMaxY(), z0 + 31);

        // Tier 0 is the upper tier and tier 1 the lower, as the slab and low-ceiling rules below
        // show.
        for (int tier = 0; tier <= 1; tier++) {

        // Per-node: exit sites and remains.
        for (int cx = Math.floorDiv(x0, 56) - 1; cx <= Math.floorDiv(x0 + 15, 56) + 1; cx++) {
            // Node indices come from floorDiv by 56 and reach one index past the chunk on each
            // side. For x0 of 112 both edges give 2, so cx runs from 1 to 3.
            for (int cz = Math.floorDiv(z0, 56) - 1; cz <= Math.floorDiv(z0 + 15, 56) + 1; cz++) {
                CaveShape.Node n = CaveShape.node(seed, tier, cx, cz);
                int nx = (int) Math.floor(n.x());
                int nz = (int) Math.floor(n.z());

                // An exit is written only by the chunk that contains the node's floored position,
                // so neighbouring chunks do not place it again.
                if (n.exit() >= 0 && n.exit() < c.exits().size()
                        && nx >= x0 && nx <= x0 + 15 && nz >= z0 && nz <= z0 + 15) {
                    // The small bias rounds a floor just under the half upward: 63.48 becomes 63.5
                    // and rounds to 64.
                    int y = (int) Math.round(n.floor() + 0.02);
                    SmoothSitesFeature.place(level, c.exits().get(n.exit()), nx, y, nz,
                            (int) (TerrainShape.rnd(seed, cx, cz, 410 + tier * 2000) * 4), box, ctx.random(), ON_THE_ROCK);
                }

                // Node types 0, 6, 7 and 8 never get remains.
                boolean calm = n.type() != 0 && n.type() != 7 && n.type() != 6 && n.type() != 8;
                if (n.exit() < 0 && calm && !c.remains().isEmpty() && TerrainShape.rnd(seed, cx, cz, 411 + tier * 2000) < 0.4) {
                    double a = TerrainShape.rnd(seed, cx, cz, 412 + tier * 2000) * Math.PI * 2;
                    // Remains sit 55% of the node radius out in a rolled direction, and only when
                    // that spot falls in this chunk.
                    double d = n.r() * 0.55;
                    int rx = (int) Math.floor(n.x() + Math.cos(a) * d);
                    int rz = (int) Math.floor(n.z() + Math.sin(a) * d);
                    if (rx >= x0 && rx <= x0 + 15 && rz >= z0 && rz <= z0 + 15) {
                        CaveShape.Column col = CaveShape.column(seed, rx, rz);
                        // Columns within 2.0 of the cave edge get no remains.
                        int y = col.inside(tier) > 2.0 ? floorCell(level, m, rx, rz, col.floor(tier)) : -1;
                        if (y > 0) {
                            set(level, m, rx, y, rz, pick(c.remains(),
                                    TerrainShape.rnd(seed, cx, cz, 413 + tier * 2000),
                                    TerrainShape.rnd(seed, cx, cz, 414 + tier * 2000)));
                        }
                    }
                }
            }
        }

        // Floor then ceiling per column.
        final int salt = tier * 2000;
        // Fills floor and ceiling dressing column by column within this chunk only.
        for (int x = x0; x <= x0 + 15; x++) {
            for (int z = z0; z <= z0 + 15; z++) {
                CaveShape.Column col = CaveShape.column(seed, x, z);
                // Columns closer than 1.8 to the edge, or with a gap under three blocks, stay
                // bare.
                double clear = col.ceiling(tier) - col.floor(tier);
                double inside = col.inside(tier);
                double open = col.open(tier);
                if (inside < 1.8 || clear < 3.0) continue;
                CaveShape.Node n = CaveShape.nodeAt(seed, tier, x, z);
                double nd = Math.sqrt((x + 0.5 - n.x()) * (x + 0.5 - n.x())
                        + (z + 0.5 - n.z()) * (z + 0.5 - n.z()));
                // Keeps dressing 7 blocks from exit nodes and 2.5 from other nodes; distance is
                // measured from the column centre.
                if (nd < (n.exit() >= 0 ? 7.0 : 2.5)) continue;
                // Columns inside a spiral's radius, plus a margin of 3 on tier 0 or 0.5 on tier 1,
                // are skipped.
                CaveShape.Node sp = col.spiral;
                if (sp != null && Math.hypot(x + 0.5 - sp.x(), z + 0.5 - sp.z())
                        < sp.r() + (tier == 0 ? 3.0 : 0.5)) {
                    continue;
                }
                // Upper-tier columns in a great chamber count as slab: tunnel-like, no dripstone
                // and no ceiling dressing.
                boolean slab = tier == 0 && col.great != null;
                // Wall means within 3.6 of the edge; tunnels are narrow spots with open under
                // 0.12, or slab columns.
                boolean wall = inside < 3.6, tunnel = open < 0.12 || slab;
                if (slab && !wall) continue; // slab floors are only dressed by the walls

                // Three independent rolls: r picks the floor kind, r2 the entry within it, and
                // turn its facing.
                double r = TerrainShape.rnd(seed, x, z, 420 + salt);
                double r2 = TerrainShape.rnd(seed, x, z, 421 + salt);
                double turn = TerrainShape.rnd(seed, x, z, 422 + salt);
                // Biome noise for fungus groves, crystal veins and mine areas.
                double grove = TerrainShape.noise(seed, x / 31.0, z / 31.0, 430 + salt);
                double vein = TerrainShape.noise(seed, x / 41.0, z / 41.0, 431 + salt);
                // Mine areas use a much wider noise scale than groves or veins, so they form broad
                // regions.
                double mine = TerrainShape.noise(seed, x / 150.0, z / 150.0, 432 + salt);
                // Dripstone wetness, 0..1 with a dry bias.
                double drip = Math.max(0.0, Math.min(1.0,
                        (TerrainShape.noise(seed, x / 37.0, z / 37.0, 440 + salt) + 0.15) / 0.65));

                // Cave dripstone first and exclusive: one formation per column whenever its
                // conditions hold.
                if (!slab && placeDripstone(level, m, c.dripstone(), seed, col, tier, x, z,
                        drip, wall, tunnel, open, clear)) {
                    // claimed — nothing else on this column
                } else {
                    // Floor dressing: each kind takes its share of r in turn; empty palettes
                    // are skipped.
                    double pFungus = grove > 0.22 ? 0.05 + (grove - 0.22) * 0.2 : 0.008;
                    double pCrystal = vein > 0.3 ? (wall ? 0.09 : 0.03) : 0.003;
                    // Tunnels get stalagmites only beside the walls and never on slabs; open
                    // floors gain up to 0.03 extra as open grows.
                    double pStalagmite = tunnel ? (wall && !slab ? 0.020 : 0.0) : 0.012 + open * 0.03;
                    double pRubble = wall ? 0.035 : 0.004;
                    double pMine = mine > 0.25 && wall ? 0.012 : 0.0;
                    double pLamp = mine > 0.25 && wall ? 0.016 : 0.0012;
                    // Kinds take their shares of r in order: fungus, crystals, stalagmites,
                    // rubble, mine props, lamps. With r of 0.06, fungus 0.05 leaves 0.01 and
                    // crystals 0.03 take it to -0.02, so a crystal is chosen.
                    BlockState floor = null;
                    if (!c.fungus().isEmpty() && (r -= pFungus) < 0) floor = pick(c.fungus(), r2, turn);
                    else if (!c.crystals().isEmpty() && (r -= pCrystal) < 0) floor = pick(c.crystals(), r2, turn);
                    else if (!c.stalagmites().isEmpty() && (r -= pStalagmite) < 0) {
                        // The gap limits the size: at a gap of 3 only the leading quarter of the
                        // palette is offered, and from 8 up the whole list.
                        floor = pickSized(c.stalagmites(), r2, turn, clear, 3.0, 8.0);
                    } else if (!c.rubble().isEmpty() && (r -= pRubble) < 0) floor = pick(c.rubble(), r2, turn);
                    else if (!c.mine().isEmpty() && (r -= pMine) < 0) floor = pick(c.mine(), r2, turn);
                    else if (!c.lamps().isEmpty() && (r -= pLamp) < 0) floor = pick(c.lamps(), r2, turn);
                    // Only stalagmite-palette blocks are dropped on floors sloping more than 0.35;
                    // other floor pieces ignore slope.
                    if (floor != null && stalagmite(floor, c) && slope(seed, x, z, col.floor(tier), true) > 0.35) {
                        floor = null; // only flat floors seat the visible spikes
                    }
                    if (floor != null) {
                        // If no rock-backed air cell lies near the floor surface, the chosen piece
                        // is simply not placed.
                        int y = floorCell(level, m, x, z, col.floor(tier));
                        if (y > 0) set(level, m, x, y, z, floor);
                    }
                    // No ceiling dressing on slabs, nor on lower-tier columns under a low ceiling.
                    if (slab || (tier == 1 && col.inside > 0.0 && col.loCeiling - col.floor < 9.0)) continue;

                    // Ceiling rolls use their own keys, so they do not depend on which floor kind
                    // was chosen.
                    double rc = TerrainShape.rnd(seed, x, z, 423 + salt), rc2 = TerrainShape.rnd(seed, x, z, 424 + salt);
                    // Stalactites scale with openness and wetness; hanging crystals follow the veins.
                    double pStalactite = (tunnel ? 0.012 : 0.020 + 0.05 * open) * (0.35 + 1.6 * drip);
                    // Outside crystal veins, hanging crystals scale gently with openness, from
                    // 0.002 up to 0.01.
                    double pHanging = vein > 0.3 ? 0.035 : 0.002 + 0.008 * open;
                    BlockState top = null;
                    if (!c.stalactites().isEmpty() && (rc -= pStalactite) < 0) {
                        // A tight gap only gets the smaller stalactites.
                        top = pickSized(c.stalactites(), rc2, turn, clear, 3.0, 9.0);
                    } else if (!c.hangingCrystals().isEmpty() && (rc -= pHanging) < 0) top = pick(c.hangingCrystals(), rc2, turn);
                    // Hanging pieces are dropped on ceilings sloping more than 0.3.
                    if (top != null && slope(seed, x, z, col.ceiling(tier), false) > 0.3) {
                        top = null; // steep ceiling: the decoration skips instead of floating
                    }
                    if (top != null) {
                        // The ceiling cell is searched near the tier's ceiling surface; any y
                        // above 0 counts as found.
                        int y = ceilingCell(level, m, x, z, col.ceiling(tier));
                        if (y > 0) {
                            set(level, m, x, y, z, top);
                            // Sometimes a stalagmite grows beneath a stalactite.
                            if (stalactite(top, c) && !c.stalagmites().isEmpty() && clear > 3.2 && !tunnel
                                    && TerrainShape.rnd(seed, x, z, 425 + salt) < 0.45) {
                                // A paired stalagmite needs its floor cell at least three blocks
                                // below the stalactite: with the stalactite at 70, fy must be 67
                                // or lower.
                                int fy = floorCell(level, m, x, z, col.floor(tier));
                                if (fy > 0 && fy < y - 2) {
                                    set(level, m, x, fy, z, pickSized(c.stalagmites(),
                                            TerrainShape.rnd(seed, x, z, 426 + salt), turn, clear, 3.0, 8.0));
                                }
                            }
                        }
                    }
                }
            }
        }
        }

        // The result ignores whether anything was placed in either tier.
        return true;
    }
}
