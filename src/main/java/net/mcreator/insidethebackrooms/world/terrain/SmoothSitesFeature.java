/*
 * Decorates each chunk with templates and blocks whose positions and choices come from
 * TerrainShape.rnd keyed by the world seed and grid coordinates, so neighbouring chunks recompute
 * the same layout independently. place(ctx) picks a branch by terrain kind: the hills branch scans
 * hill cells for summit houses and towers, then adds fences and the rope; any other kind with a
 * suburb config walks the 64 x 48 suburb blocks for houses, greenery, lamps, poles and street
 * props, then the compound and the manhole. Each item is written only by the chunk holding its
 * anchor, while templates may spill into the surrounding box. The context's random is used only
 * inside template placement.
 */
package net.mcreator.insidethebackrooms.world.terrain;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Optional;

import net.mcreator.insidethebackrooms.backrooms.City;
import net.mcreator.insidethebackrooms.backrooms.CityLamps;
import net.mcreator.insidethebackrooms.backrooms.Neighborhood;
import net.mcreator.insidethebackrooms.block.ItbBigPropBlock;
import net.mcreator.insidethebackrooms.block.SmoothFenceBlock;
import net.mcreator.insidethebackrooms.block.SmoothTerrainBlock;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredHolder;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredRegister;
import net.mcreator.insidethebackrooms.world.features.StructureFeature;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LightBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockIgnoreProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

/**
 * Places the terrain's sites chunk by chunk. On HILLS terrain: houses and
 * towers on hill summits, fences beside the roads and the rope. Otherwise,
 * when a suburb is configured: the suburb's houses, trees, bushes, street
 * lights, poles and street fixtures, plus the compound and the manhole.
 */
public class SmoothSitesFeature extends Feature<SmoothSitesFeature.Config> {
	public static final DeferredRegister<Feature<?>> REGISTRY = DeferredRegister.create(Registries.FEATURE, "insidethebackrooms");
	public static final DeferredHolder<Feature<?>, SmoothSitesFeature> SITES = REGISTRY.register("smooth_sites", () -> new SmoothSitesFeature(Config.CODEC));
	public static final DeferredHolder<Feature<?>, CaveSitesFeature> CAVE_SITES = REGISTRY.register("cave_sites", () -> new CaveSitesFeature(CaveSitesFeature.Config.CODEC));

	/**
	 * Decoded from the feature's JSON; only kind and houses are required, the other lists default
	 * to empty and both chances default to 0.
	 */
	public record Config(
			String kind,
			List<Identifier> houses,
			List<Identifier> exitHouses,
			float exitChance,
			List<Identifier> towers,
			Optional<BlockState> fence,
			float fenceChance,
			Optional<BlockState> rope,
			Optional<Suburb> suburb) implements FeatureConfiguration {
		public static final Codec<Config> CODEC = RecordCodecBuilder.create(i -> i.group(
				Codec.STRING.fieldOf("kind").forGetter(Config::kind),
				Identifier.CODEC.listOf().fieldOf("houses").forGetter(Config::houses),
				Identifier.CODEC.listOf().optionalFieldOf("exit_houses", List.of()).forGetter(Config::exitHouses),
				Codec.FLOAT.optionalFieldOf("exit_chance", 0F).forGetter(Config::exitChance),
				Identifier.CODEC.listOf().optionalFieldOf("towers", List.of()).forGetter(Config::towers),
				BlockState.CODEC.optionalFieldOf("fence").forGetter(Config::fence),
				Codec.FLOAT.optionalFieldOf("fence_chance", 0F).forGetter(Config::fenceChance),
				BlockState.CODEC.optionalFieldOf("rope").forGetter(Config::rope),
				Suburb.CODEC.optionalFieldOf("suburb").forGetter(Config::suburb)
		).apply(i, Config::new));
	}

	/** Suburb-only settings: the extra house lists, the compound and manhole templates and the fixtures. */
	public record Suburb(
			List<Identifier> taskHouses,
			List<Identifier> wretchHouses,
			float wretchChance,
			Identifier compound,
			Identifier manhole,
			BlockState tree,
			BlockState bush,
			BlockState streetlight,
			BlockState pole,
			Optional<Street> street) {
		public static final Codec<Suburb> CODEC = RecordCodecBuilder.create(i -> i.group(
				Identifier.CODEC.listOf().fieldOf("task_houses").forGetter(Suburb::taskHouses),
				Identifier.CODEC.listOf().fieldOf("wretch_houses").forGetter(Suburb::wretchHouses),
				Codec.FLOAT.optionalFieldOf("wretch_chance", 0.1F).forGetter(Suburb::wretchChance),
				Identifier.CODEC.fieldOf("compound").forGetter(Suburb::compound),
				Identifier.CODEC.fieldOf("manhole").forGetter(Suburb::manhole),
				BlockState.CODEC.fieldOf("tree").forGetter(Suburb::tree),
				BlockState.CODEC.fieldOf("bush").forGetter(Suburb::bush),
				BlockState.CODEC.fieldOf("streetlight").forGetter(Suburb::streetlight),
				BlockState.CODEC.fieldOf("pole").forGetter(Suburb::pole),
				Street.CODEC.optionalFieldOf("street").forGetter(Suburb::street)
		).apply(i, Suburb::new));
	}

	/** The streets' fixtures and parked cars. */
	public record Street(List<BlockState> cars, float carChance, BlockState hydrant, BlockState busStop, BlockState newsBox, BlockState bin, BlockState trash, BlockState cover) {
		public static final Codec<Street> CODEC = RecordCodecBuilder.create(i -> i.group(
				BlockState.CODEC.listOf().fieldOf("cars").forGetter(Street::cars),
				Codec.FLOAT.optionalFieldOf("car_chance", 0.3F).forGetter(Street::carChance),
				BlockState.CODEC.fieldOf("hydrant").forGetter(Street::hydrant),
				BlockState.CODEC.fieldOf("bus_stop").forGetter(Street::busStop),
				BlockState.CODEC.fieldOf("news_box").forGetter(Street::newsBox),
				BlockState.CODEC.fieldOf("bin").forGetter(Street::bin),
				BlockState.CODEC.fieldOf("trash").forGetter(Street::trash),
				BlockState.CODEC.fieldOf("cover").forGetter(Street::cover)
		).apply(i, Street::new));
	}

	public SmoothSitesFeature(Codec<Config> codec) {
		super(codec);
	}

	/**
	 * Only the low two bits of facing count, so any int wraps to a quarter turn: 5 gives 1
	 * (clockwise 90) and -1 gives 3 (counterclockwise 90).
	 */
	private static Rotation rotation(int facing) {
		return switch (facing & 3) {
			case 1 -> Rotation.CLOCKWISE_90;
			case 2 -> Rotation.CLOCKWISE_180;
			case 3 -> Rotation.COUNTERCLOCKWISE_90;
			default -> Rotation.NONE;
		};
	}

	/**
	 * Place a structure centred on (x, z), rotated about its footprint centre
	 * and clipped to the given box. Structure void is skipped.
	 */
	static void place(WorldGenLevel level, Identifier id, int x, int y, int z, int facing, BoundingBox box, RandomSource random) {
		// Same as the full overload with no extra processor.
		place(level, id, x, y, z, facing, box, random, null);
	}

	static void place(WorldGenLevel level, Identifier id, int x, int y, int z, int facing, BoundingBox box, RandomSource random, StructureProcessor extra) {
		// An id with no template returns quietly and places nothing.
		StructureTemplateManager mgr = level.getLevel().getServer().getStructureManager();
		Optional<StructureTemplate> t = mgr.get(id);
		if (t.isEmpty())
			return;
		Vec3i size = t.get().getSize();
		// Half the size is subtracted so the footprint centre lands on (x, z) and the pivot is
		// that same centre, keeping it there after rotation; for size X 9 and x 100 the corner is
		// 96 and the pivot adds 4, back to 100. Even sizes round down, so a width of 10 centres
		// half a block off.
		BlockPos pivot = new BlockPos(size.getX() / 2, 0, size.getZ() / 2);
		BlockPos pos = new BlockPos(x - size.getX() / 2, y, z - size.getZ() / 2);
		StructurePlaceSettings s = new StructurePlaceSettings().setRotation(rotation(facing)).setRotationPivot(pivot).setBoundingBox(box).setRandom(random).setIgnoreEntities(false)
				.addProcessor(new BlockIgnoreProcessor(List.of(Blocks.STRUCTURE_VOID)));
		if (extra != null)
			s.addProcessor(extra);
		// Flag 2 sends the change to clients without neighbour updates; the box clips anything
		// outside it.
		t.get().placeInWorld(level, pos, pos, s, random, 2);
		StructureFeature.afterPlace(level, t.get(), pos, s, random);
	}

	private static Identifier pick(List<Identifier> list, double r) {
		// Scales r by the list length and clamps to the last index, so r of 1.0 or more still
		// picks the final item; with 3 items r = 0.5 gives index 1 and r = 0.99 gives index 2. The
		// list must be non-empty.
		return list.get(Math.min(list.size() - 1, (int) (r * list.size())));
	}

	@Override
	public boolean place(FeaturePlaceContext<Config> ctx) {
		WorldGenLevel level = ctx.level();
		Config c = ctx.config();
		long seed = level.getSeed();
		ChunkPos cp = ChunkPos.containing(ctx.origin());
		int x0 = cp.getMinBlockX();
		// Block coordinates of the chunk's north-west corner; every in-chunk test below compares
		// against x0..x0+15 and z0..z0+15.
		int z0 = cp.getMinBlockZ();
		// Templates anchored in this chunk may spill up to one chunk beyond it
		BoundingBox box = new BoundingBox(x0 - 16, level.getMinY(), z0 - 16, x0 + 31, level.getMaxY(), z0 + 31);
		RandomSource random = ctx.random();

		if (TerrainShape.kind(c.kind()) == TerrainShape.Kind.HILLS) {
			// Scans the 64-block hill cells covering the chunk plus one ring around them; x0 = -16
			// gives floorDiv -1 for both edges, so cells -2 to 0.
			for (int cx = Math.floorDiv(x0, 64) - 1; cx <= Math.floorDiv(x0 + 15, 64) + 1; cx++) {
				for (int cz = Math.floorDiv(z0, 64) - 1; cz <= Math.floorDiv(z0 + 15, 64) + 1; cz++) {
					TerrainShape.Hill h = TerrainShape.hill(seed, cx, cz);
					int hx = (int) Math.floor(h.x());
					int hz = (int) Math.floor(h.z());
					// Only the chunk that holds the summit places the building, so each template
					// is placed once even though several chunks see the same hill.
					if (hx < x0 || hx > x0 + 15 || hz < z0 || hz > z0 + 15)
						continue;
					// Site 1 is a house sunk one block below the summit top and site 2 a tower
					// standing at it; the salts 21 to 24 make the exit roll and each pick separate
					// draws for the same cell.
					if (h.site() == 1 && !c.houses().isEmpty()) {
						boolean exit = !c.exitHouses().isEmpty() && TerrainShape.rnd(seed, cx, cz, 21) < c.exitChance();
						Identifier id = exit ? pick(c.exitHouses(), TerrainShape.rnd(seed, cx, cz, 22)) : pick(c.houses(), TerrainShape.rnd(seed, cx, cz, 23));
						place(level, id, hx, h.top() - 1, hz, h.facing(), box, random);
					} else if (h.site() == 2 && !c.towers().isEmpty()) {
						place(level, pick(c.towers(), TerrainShape.rnd(seed, cx, cz, 24)), hx, h.top(), hz, h.facing(), box, random);
					}
				}
			}
			// Fences and the rope are only ever placed on hills terrain.
			if (c.fence().isPresent())
				fences(level, c, seed, x0, z0);
			if (c.rope().isPresent())
				rope(level, c, seed, x0, z0);
		} else if (c.suburb().isPresent()) {
			suburb(level, c, c.suburb().get(), seed, x0, z0, box, random);
		}
		// Reports success even when nothing was placed.
		return true;
	}

	private static boolean inChunk(int x, int z, int x0, int z0) {
		return x >= x0 && x <= x0 + 15 && z >= z0 && z <= z0 + 15;
	}

	/** A ground-level prop at pavement height, only if it lies in this chunk. */
	private static void onGround(WorldGenLevel level, int x, int z, BlockState state, int x0, int z0) {
		if (!inChunk(x, z, x0, z0))
			return;
		// Always writes at y 65, the pavement height, replacing whatever block is there.
		level.setBlock(new BlockPos(x, 65, z), state, 2);
	}

	/** A streetlight facing d, with a light block at its head if that spot is air. */
	private static void streetLight(WorldGenLevel level, int x, int z, BlockState state, Direction d, int x0, int z0) {
		if (!inChunk(x, z, x0, z0))
			return;
		BlockPos base = new BlockPos(x, 65, z);
		level.setBlock(base, facing(state, d), 2);
		// CityLamps works out where the lamp head sits from the base and facing; the light block
		// only goes into air so existing blocks are kept.
		BlockPos head = CityLamps.head(base, d);
		if (level.getBlockState(head).isAir())
			level.setBlock(head, Blocks.LIGHT.defaultBlockState()
					.setValue(LightBlock.LEVEL, 15), 2);
	}

	/**
	 * States without a horizontal facing are returned as they are.
	 */
	private static BlockState facing(BlockState s, Direction d) {
		return s.hasProperty(BlockStateProperties.HORIZONTAL_FACING)
				? s.setValue(BlockStateProperties.HORIZONTAL_FACING, d) : s;
	}

	private static void suburb(WorldGenLevel level, Config c, Suburb sb, long seed, int x0, int z0, BoundingBox box, RandomSource random) {
		// Suburb blocks are 64 wide in x and 48 deep in z; the scan adds one block of margin each
		// way, so z0 = 48 gives rows 0 to 2.
		int bx0 = Math.floorDiv(x0, 64) - 1;
		int bx1 = Math.floorDiv(x0 + 15, 64) + 1;
		int bz0 = Math.floorDiv(z0, 48) - 1;
		int bz1 = Math.floorDiv(z0 + 15, 48) + 1;
		for (int bx = bx0; bx <= bx1; bx++) {
			for (int bz = bz0; bz <= bz1; bz++) {
				// Block (0, 0) holds the compound, so it gets no houses, trees or bushes, but
				// still gets lamps, poles and street props.
				boolean compound = bx == 0 && bz == 0;
				int ox = bx * 64;
				int oz = bz * 48;
				if (!compound) {
					// Houses on the block's two rows of three lots: task lots
					// get task houses, some lots away from the centre get a
					// wretch house
					for (int row = 0; row < 2; row++) {
						for (int i = 0; i < 3; i++) {
							// Each lot gives the x and z of its centre and a facing, which are
							// passed straight to place.
							int[] l = TerrainShape.lot(bx, bz, row, i);
							if (!inChunk(l[0], l[1], x0, z0))
								continue;
							// Houses sit at y 64, one below the pavement used for props.
							int y = 64;
							int task = TerrainShape.taskLot(bx, bz, row, i);
							double r = TerrainShape.rnd(seed, bx * 7 + row, bz * 5 + i, 41);
							boolean wretch = false;
							Identifier id;
							if (task >= 0) {
								// Task houses are chosen by index modulo the list, so task 5 with
								// 3 task houses gives index 2.
								id = sb.taskHouses().get(task % sb.taskHouses().size());
							} else if (!sb.wretchHouses().isEmpty() && r < sb.wretchChance() && Math.abs(bx) + Math.abs(bz) > 1) {
								// The distance test keeps wretch houses off the compound and its
								// four edge neighbours: (1, 1) sums to 2 and qualifies, (1, 0)
								// does not.
								id = pick(sb.wretchHouses(), TerrainShape.rnd(seed, bx, bz * 3 + row * 11 + i, 42));
								wretch = true;
							} else {
								id = pick(c.houses(), TerrainShape.rnd(seed, bx * 13 + i, bz * 17 + row, 43));
							}
							place(level, id, l[0], y, l[1], l[2], box, random);
							// The wretch spawns 6 blocks above the house's base at the lot centre,
							// after the house is placed.
							if (wretch)
								City.spawnWretch(level, new BlockPos(l[0], y + 6, l[1]));
						}
					}
					// Two columns of trees, one near each long edge, and four
					// bushes along the block's middle
					for (int k = 0; k < 2; k++) {
						// Trees stand at ox+22 and ox+38, each at z oz+8 and oz+40, each with its
						// own 0.8 roll; a draw scaled by 4 picks the facing.
						int tx = ox + 22 + k * 16;
						if (TerrainShape.rnd(seed, bx * 31 + k, bz, 44) < 0.8)
							onGround(level, tx, oz + 8, facing(sb.tree(), Direction.from2DDataValue((int) (TerrainShape.rnd(seed, tx, oz, 45) * 4))), x0, z0);
						if (TerrainShape.rnd(seed, bx * 37 + k, bz, 46) < 0.8)
							onGround(level, tx, oz + 40, facing(sb.tree(), Direction.from2DDataValue((int) (TerrainShape.rnd(seed, tx, oz + 1, 45) * 4))), x0, z0);
					}
					for (int k = 0; k < 4; k++) {
						// Bush x is ox+9 plus the draw scaled by 46, all four on the block's
						// middle row oz+24.
						int bxp = ox + 9 + (int) (TerrainShape.rnd(seed, bx, bz * 9 + k, 47) * 46);
						onGround(level, bxp, oz + 24, sb.bush(), x0, z0);
					}
				}
				// Runs for every block, the compound included.
				CityLamps.forEachLamp(ox, oz, (p, d) -> streetLight(level, p.getX(), p.getZ(), sb.streetlight(), d, x0, z0));
				// Two poles at fixed spots beside the block
				onGround(level, ox + 30, oz - 6, facing(sb.pole(), Direction.SOUTH), x0, z0);
				// The second pole sits at ox-6, west of the block's origin, facing east.
				onGround(level, ox - 6, oz + 26, facing(sb.pole(), Direction.EAST), x0, z0);
				if (sb.street().isPresent())
					street(level, sb.street().get(), seed, bx, bz, ox, oz, x0, z0);
			}
		}
		// The compound: a 50 x 34 template at (7, 7), each chunk placing its own slice
		int cx0 = 7;
		int cz0 = 7;
		// Inclusive overlap of this chunk with the compound's x 7..56 and z 7..40; x0 = 48
		// overlaps, x0 = 64 does not.
		if (x0 + 15 >= cx0 && x0 <= cx0 + 50 - 1 && z0 + 15 >= cz0 && z0 <= cz0 + 34 - 1) {
			Identifier cid = sb.compound();
			Optional<StructureTemplate> mt = level.getLevel().getServer().getStructureManager().get(cid);
			if (mt.isPresent()) {
				// The compound's floor height comes from the seed and it is placed unrotated with
				// its corner at (7, 7).
				BlockPos o = new BlockPos(cx0, TerrainShape.compoundFloor(seed), cz0);
				// Clipping to this chunk alone lets every overlapping chunk write just its own
				// part; entities are ignored so no slice spawns the template's entities.
				BoundingBox slice = new BoundingBox(x0, level.getMinY(), z0, x0 + 15, level.getMaxY(), z0 + 15);
				StructurePlaceSettings st = new StructurePlaceSettings().setBoundingBox(slice).setRandom(random).setIgnoreEntities(true)
						.addProcessor(new BlockIgnoreProcessor(List.of(Blocks.STRUCTURE_VOID)));
				mt.get().placeInWorld(level, o, o, st, random, 2);
				StructureFeature.afterPlace(level, mt.get(), o, st, random);
			}
		}
		// The manhole, at a fixed spot
		{
			int mx = -96;
			int mz = 96;
			// Placed only by the chunk containing (-96, 96), unrotated with its corner there,
			// clipped to the wider box.
			if (inChunk(mx, mz, x0, z0)) {
				Identifier mid = sb.manhole();
				Optional<StructureTemplate> mt = level.getLevel().getServer().getStructureManager().get(mid);
				if (mt.isPresent()) {
					int y = 64;
					BlockPos o = new BlockPos(mx, y, mz);
					StructurePlaceSettings st = new StructurePlaceSettings().setBoundingBox(box).setRandom(random);
					mt.get().placeInWorld(level, o, o, st, random, 2);
					StructureFeature.afterPlace(level, mt.get(), o, st, random);
				}
			}
		}
	}

	/**
	 * A kerb line running along X or Z at coordinate {@code kerb}. Rows step
	 * along {@code out}; negative rows lie in the road. {@code traffic} is the
	 * driving direction of the cars parked beside it.
	 */
	private record Kerb(boolean alongX, int kerb, Direction out, Direction traffic) {
		/**
		 * Rows move across the kerb by the out step, a runs along it; for an X kerb at oz+4 facing
		 * south, row 0 is z oz+4, row 1 is oz+5 and row -2 is oz+2 in the road.
		 */
		BlockPos at(int a, int row, int y) {
			int c = kerb + row * (alongX ? out.getStepZ() : out.getStepX());
			return alongX ? new BlockPos(a, y, c) : new BlockPos(c, y, a);
		}

		/**
		 * +1 or -1 along the kerb in the driving direction, e.g. EAST on an X kerb gives +1.
		 */
		int ahead() { return alongX ? traffic.getStepX() : traffic.getStepZ(); }
	}

	/** Multi-part props are placed as all their parts, anything else turns whole.
	 ** Refuses over any part already taken, so props plant whole or not at all */
	private static boolean putBig(WorldGenLevel level, BlockState s, BlockPos pos, Direction facing) {
		// Every part's spot is checked for air before any is written, so a blocked prop leaves
		// nothing behind.
		if (s.getBlock() instanceof ItbBigPropBlock b) {
			for (int p = 0; p < b.parts(); p++)
				if (!level.getBlockState(pos.offset(b.offset(p, facing))).isAir())
					return false;
			BlockState m = s.setValue(ItbBigPropBlock.FACING, facing);
			for (int p = 0; p < b.parts(); p++)
				level.setBlock(pos.offset(b.offset(p, facing)), m.setValue(ItbBigPropBlock.PART, p), 2);
			return true;
		}
		// A single-block prop also goes only into air and turns to face the given direction when
		// it can.
		if (!level.getBlockState(pos).isAir())
			return false;
		level.setBlock(pos, facing(s, facing), 2);
		return true;
	}

	private static void street(WorldGenLevel level, Street st, long seed, int bx, int bz, int ox, int oz, int x0, int z0) {
		int W = 65; // pavement
		// Two X-running kerbs at oz+4 and oz-5 and two Z-running ones at ox+4 and ox-5, each
		// pointing outward from the road with traffic running opposite ways on opposite sides.
		Kerb[] kerbs = {
				new Kerb(true, oz + 4, Direction.SOUTH, Direction.EAST),
				new Kerb(true, oz - 5, Direction.NORTH, Direction.WEST),
				new Kerb(false, ox + 4, Direction.EAST, Direction.NORTH),
				new Kerb(false, ox - 5, Direction.WEST, Direction.SOUTH),
		};
		// For each kerb, the block on its far side: the north kerb borders (bx, bz-1) and the west
		// one (bx-1, bz); this is what the compound test checks.
		int[][] lots = {{bx, bz}, {bx, bz - 1}, {bx, bz}, {bx - 1, bz}};
		for (int s = 0; s < 4; s++) {
			Kerb k = kerbs[s];
			boolean compound = lots[s][0] == 0 && lots[s][1] == 0;
			// Props run from 11 to 52 along X kerbs and 11 to 36 along Z kerbs, relative to the
			// block origin.
			int a0 = k.alongX() ? ox + 11 : oz + 11;
			int a1 = k.alongX() ? ox + 52 : oz + 36;
			// Mixing the side into key keeps the four kerbs of a block from sharing draws.
			int key = bx * 8 + s, key2 = bz;
			// Hydrant: near one end of the kerb
			int hydrant = Integer.MIN_VALUE;
			if (TerrainShape.rnd(seed, key, key2, 61) < 0.55) {
				// A 0.55 roll places it either 5 in from the start or 1 before the end, facing
				// back toward the road.
				hydrant = TerrainShape.rnd(seed, key, key2, 62) < 0.5 ? a0 + 5 : a1 - 1;
				BlockPos p = k.at(hydrant, 0, W);
				if (inChunk(p.getX(), p.getZ(), x0, z0))
					putBig(level, st.hydrant(), p, k.out().getOpposite());
			}
			// Bus stop: X-running kerbs away from the compound, with a news box and a bin at its ends
			int stop = Integer.MIN_VALUE;
			// A 0.2 roll on X kerbs not bordering the compound; the stop always sits at ox+25.
			if (k.alongX() && !compound && TerrainShape.rnd(seed, key, key2, 63) < 0.20) {
				stop = ox + 25;
				BlockPos p = k.at(stop, 0, W);
				if (inChunk(p.getX(), p.getZ(), x0, z0))
					putBig(level, st.busStop(), p, k.traffic().getOpposite());
				// The news box goes two steps behind the stop one row further out and the bin two
				// steps ahead; with traffic east they land at ox+23 and ox+27.
				BlockPos n = k.at(stop - 2 * k.ahead(), 1, W);
				if (inChunk(n.getX(), n.getZ(), x0, z0))
					putBig(level, st.newsBox(), n, k.out());
				BlockPos b = k.at(stop + 2 * k.ahead(), 0, W);
				if (inChunk(b.getX(), b.getZ(), x0, z0))
					putBig(level, st.bin(), b, k.out());
			}
			// Trash piles along X-running kerbs away from the compound
			if (k.alongX() && !compound)
				for (int i = 0; i < 3; i++) {
					// Each of three spots, at ox+13, ox+29 and ox+45, has a 0.22 chance; a roll
					// then gives a run of 2 or 3 piles.
					if (TerrainShape.rnd(seed, key * 3 + i, key2, 64) >= 0.22)
						continue;
					int a = ox + 13 + 16 * i;
					int n = TerrainShape.rnd(seed, key * 3 + i, key2, 65) < 0.5 ? 2 : 3;
					for (int j = 0; j < n; j++) {
						BlockPos p = k.at(a + j, 0, W);
						if (inChunk(p.getX(), p.getZ(), x0, z0))
							putBig(level, st.trash(), p, k.out());
					}
				}
			// Parked cars in the road, avoiding the hydrant and the stop
			if (!compound && !st.cars().isEmpty()) {
				// Slots start 1 or 2 past a0 and step by 6 while the car's 5 blocks fit; on an X
				// kerb starting at ox+12 that is 7 slots, 12 through 48.
				int start = a0 + 1 + (int) (TerrainShape.rnd(seed, key, key2, 66) * 2);
				for (int a = start, slot = 0; a + 4 <= a1; a += 6, slot++) {
					if (TerrainShape.rnd(seed, key * 16 + slot, key2, 67) >= st.carChance())
						continue;
					// Skips any slot whose span, widened by 2 before it, covers the hydrant.
					if (hydrant != Integer.MIN_VALUE && hydrant >= a - 2 && hydrant <= a + 6)
						continue;
					if (stop != Integer.MIN_VALUE && stop >= a - 8 && stop <= a + 6)
						continue; // the stop wants a clear berth
					// The anchor goes at the slot's end that faces traffic, a+4 when traffic runs
					// toward larger a; row -2 puts the car in the road.
					int front = k.ahead() > 0 ? a + 4 : a;
					BlockPos m = k.at(front, -2, W);
					if (inChunk(m.getX(), m.getZ(), x0, z0)) {
						// Chooses a car the same way pick does, clamped to the last entry.
						BlockState car = st.cars().get(Math.min(st.cars().size() - 1, (int) (TerrainShape.rnd(seed, key * 16 + slot, key2, 68) * st.cars().size())));
						putBig(level, car, m, k.traffic());
					}
				}
			}
		}
		// Drain covers in the road, at most one each beside the first and third kerb
		for (int s = 0; s < 2; s++) {
			// Block (-2, 2) never gets a cover beside its first kerb.
			if (s == 0 && bx == -2 && bz == 2)
				continue;
			if (TerrainShape.rnd(seed, bx * 2 + s, bz, 69) >= 0.5)
				continue;
			// The first pass uses kerb 0 and the second kerb 2, each with a 0.5 roll and a
			// narrower span of 15 to 48 or 15 to 32.
			Kerb k = kerbs[s == 0 ? 0 : 2];
			int a0 = k.alongX() ? ox + 15 : oz + 15;
			int a1 = k.alongX() ? ox + 48 : oz + 32;
			int a = a0 + (int) (TerrainShape.rnd(seed, bx * 2 + s, bz, 70) * (a1 - a0));
			// Three rows into the road and one below the pavement height; e.g. a draw of 0.5 on
			// kerb 0 gives a = ox+15 + 16 = ox+31.
			BlockPos p = k.at(a, -3, W - 1);
			if (inChunk(p.getX(), p.getZ(), x0, z0))
				level.setBlock(p, st.cover(), 2);
		}
	}

	private static void rope(WorldGenLevel level, Config c, long seed, int x0, int z0) {
		// A rope column at the rope foot, filling the air from the ground up to the top of the world
		BlockPos foot = Neighborhood.ropeFoot(seed);
		int rx = foot.getX();
		int rz = foot.getZ();
		if (rx < x0 || rx > x0 + 15 || rz < z0 || rz > z0 + 15)
			return;
		// The WG surface heightmap gives the first y above the ground, so the loop starts in the
		// air.
		int ground = level.getHeight(Heightmap.Types.WORLD_SURFACE_WG, rx, rz);
		BlockPos.MutableBlockPos m = new BlockPos.MutableBlockPos();
		// Fills only air cells up to the top of the world; anything solid in the column is left as
		// it is.
		for (int y = ground; y <= level.getMaxY(); y++) {
			if (level.getBlockState(m.set(rx, y, rz)).isAir())
				level.setBlock(m, c.rope().get(), 2);
		}
	}

	/**
	 * Fence posts on both sides of every road crossing this chunk, 5.5 blocks
	 * from the road's centre line, thinned out by noise along the line.
	 */
	private static void fences(WorldGenLevel level, Config c, long seed, int x0, int z0) {
		BlockState fence = c.fence().get();
		// Roads repeat every 128 blocks in each axis; the scan covers the road indices around the
		// chunk with one extra each way.
		int kx0 = Math.floorDiv(x0, 128) - 1;
		int kx1 = Math.floorDiv(x0 + 15, 128) + 1;
		int kz0 = Math.floorDiv(z0, 128) - 1;
		int kz1 = Math.floorDiv(z0 + 15, 128) + 1;
		for (int k = kx0; k <= kx1; k++)
			for (int side = -1; side <= 1; side += 2)
				for (int z = z0; z < z0 + 16; z++) {
					double xc = TerrainShape.roadX(seed, k, z + 0.5) + side * 5.5;
					// The noise coordinate runs along the road in units of 46 blocks, shifted by
					// road index and side so each line thins differently; Z roads add 500 to stay
					// apart from X roads.
					fencePoint(level, c, seed, fence, xc, z + 0.5, (z + k * 977 + side * 311) / 46.0, x0, z0);
				}
		for (int k = kz0; k <= kz1; k++)
			for (int side = -1; side <= 1; side += 2)
				for (int x = x0; x < x0 + 16; x++) {
					double zc = TerrainShape.roadZ(seed, k, x + 0.5) + side * 5.5;
					fencePoint(level, c, seed, fence, x + 0.5, zc, (x + k * 977 + side * 311) / 46.0 + 500.0, x0, z0);
				}
	}

	private static void fencePoint(WorldGenLevel level, Config c, long seed, BlockState fence, double px, double pz, double along, int x0, int z0) {
		// Floors the exact point to its block, then drops points outside this chunk.
		int bx = (int) Math.floor(px);
		int bz = (int) Math.floor(pz);
		if (bx < x0 || bx > x0 + 15 || bz < z0 || bz > z0 + 15)
			return;
		// The bar is 1 - 2 x fenceChance, so a chance of 0.25 keeps posts where the noise is at
		// least 0.5 and higher chances keep more.
		if (TerrainShape.noise(seed, along, 3.7, 61) < 1.0 - 2.0 * c.fenceChance())
			return;
		// Only on grass, clear of the road
		if (TerrainShape.roadDistance(seed, px, pz, null) < 4.8)
			return;
		// Uses the hills surface rule, so only points that rule marks as grass pass.
		if (TerrainShape.surface(TerrainShape.Kind.HILLS, seed, px, pz) != TerrainShape.Surface.GRASS)
			return;
		BlockPos.MutableBlockPos m = new BlockPos.MutableBlockPos();
		// Needs a smooth terrain block as the top block with air just above it for the post.
		int top = level.getHeight(Heightmap.Types.WORLD_SURFACE_WG, bx, bz) - 1;
		BlockState ground = level.getBlockState(m.set(bx, top, bz));
		if (!(ground.getBlock() instanceof SmoothTerrainBlock) || !level.getBlockState(m.set(bx, top + 1, bz)).isAir())
			return;
		// Offset the post within its block to the exact point on the line
		BlockState f = fence;
		// PX and PZ are the point's offset inside the block in sixteenths, clamped to 0..15; px
		// 10.7 in block 10 gives 11.2, floored to 11.
		if (f.hasProperty(SmoothFenceBlock.PX))
			f = f.setValue(SmoothFenceBlock.PX, Math.max(0, Math.min(15, (int) Math.floor((px - bx) * 16))))
					.setValue(SmoothFenceBlock.PZ, Math.max(0, Math.min(15, (int) Math.floor((pz - bz) * 16))));
		level.setBlock(m.set(bx, top + 1, bz), f, 2);
	}

}
