/*
 * place() takes the chunk from the feature origin and asks cellKind for its cell's kind from the
 * world seed, the salt and the chances. It then chooses an entry list, picks an entry with a hash,
 * and places it clipped to the current chunk. The kind and the entry depend only on the seed, the
 * salt and the coordinates, so every chunk of a cell computes the same template and anchor.
 * GridFree calls the same cellKind, which lets other placed features run only in normal cells when
 * they are given the same salt, chances and origin setting.
 */
package net.mcreator.insidethebackrooms.world.features;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredHolder;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredRegister;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.placement.PlacementContext;
import net.minecraft.world.level.levelgen.placement.PlacementFilter;
import net.minecraft.world.level.levelgen.placement.PlacementModifierType;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockIgnoreProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;

/**
 * The backrooms grid generator. Chunks are grouped into 2x2 cells
 * (32 blocks); each cell gets a hashed kind (normal / mega / exit /
 * origin). Normal cells place a hashed weighted pick from the room pool
 * in every chunk; other kinds place one template anchored at the cell
 * corner, clipped to each chunk of the cell. The salt keeps the layouts
 * of different configs apart.
 */
public class GridRoomsFeature extends Feature<GridRoomsFeature.Config> {
	public static final DeferredRegister<Feature<?>> REGISTRY = DeferredRegister.create(Registries.FEATURE, "insidethebackrooms");
	public static final DeferredHolder<Feature<?>, GridRoomsFeature> GRID_ROOMS = REGISTRY.register("grid_rooms", () -> new GridRoomsFeature(Config.CODEC));
	public static final DeferredRegister<PlacementModifierType<?>> FILTERS = DeferredRegister.create(Registries.PLACEMENT_MODIFIER_TYPE, "insidethebackrooms");
	/**
	 * Registered separately as the grid_free placement modifier type.
	 */
	public static final DeferredHolder<PlacementModifierType<?>, PlacementModifierType<GridFree>> GRID_FREE = FILTERS.register("grid_free", () -> () -> GridFree.CODEC);
	// cell kinds returned by cellKind
	public static final int NORMAL = 0;
	public static final int MEGA = 1;
	public static final int EXIT = 2;
	public static final int ORIGIN = 3;

	/**
	 * In pick, a weight below 1 counts as 1. depth lowers the placement y below the feature origin
	 * by that many blocks.
	 */
	public static record Entry(Identifier structure, int weight, int depth) {
		public static final Codec<Entry> CODEC = RecordCodecBuilder.create(i -> i
				.group(Identifier.CODEC.fieldOf("structure").forGetter(Entry::structure), Codec.INT.optionalFieldOf("weight", 1).forGetter(Entry::weight),
						Codec.INT.optionalFieldOf("depth", 0).forGetter(Entry::depth))
				.apply(i, Entry::new));
	}

	/**
	 * Only rooms is required. The other lists default to empty and the chances default to 0, so by
	 * default every cell is normal.
	 */
	public static record Config(int salt, List<Entry> rooms, List<Entry> mega, List<Entry> exits, float megaChance, float exitChance, List<Entry> origin) implements FeatureConfiguration {
		public static final Codec<Config> CODEC = RecordCodecBuilder.create(i -> i
				.group(Codec.INT.optionalFieldOf("salt", 0).forGetter(Config::salt), Entry.CODEC.listOf().fieldOf("rooms").forGetter(Config::rooms),
						Entry.CODEC.listOf().optionalFieldOf("mega", List.of()).forGetter(Config::mega),
						Entry.CODEC.listOf().optionalFieldOf("exits", List.of()).forGetter(Config::exits), Codec.FLOAT.optionalFieldOf("mega_chance", 0.0F).forGetter(Config::megaChance),
						Codec.FLOAT.optionalFieldOf("exit_chance", 0.0F).forGetter(Config::exitChance), Entry.CODEC.listOf().optionalFieldOf("origin", List.of()).forGetter(Config::origin))
				.apply(i, Config::new));
	}

	public GridRoomsFeature(Codec<Config> codec) {
		super(codec);
	}

	/**
	 * Xor-shift-multiply rounds spread the input bits, so neighbouring inputs give unrelated
	 * outputs. The result is deterministic.
	 */
	private static long mix(long z) {
		z = (z ^ (z >>> 33)) * -49064778989728563L;
		z = (z ^ (z >>> 33)) * -4265267296055464877L;
		return z ^ (z >>> 33);
	}

	// kind is a property of the 32-block cell - hash the cell coordinates
	// so all chunks of a 2x2 group agree on what the cell is
	private static long cellHash(long seed, int salt, int cellX, int cellZ) {
		// Each input is multiplied by its own constant before xoring, so swapping cellX and cellZ
		// gives a different hash.
		return mix(seed ^ (long) cellX * 341873128712L ^ (long) cellZ * 132897987541L ^ (long) salt * -7046029254386353131L);
	}

	/**
	 * Runs without an origin cell.
	 */
	public static int cellKind(long seed, int salt, int chunkX, int chunkZ, float megaChance, float exitChance) {
		return cellKind(seed, salt, chunkX, chunkZ, megaChance, exitChance, false);
	}

	public static int cellKind(long seed, int salt, int chunkX, int chunkZ, float megaChance, float exitChance, boolean origin) {
		// with origin enabled, the cell at 0,0 is always the origin kind,
		// overriding any roll
		if (origin && Math.floorDiv(chunkX, 2) == 0 && Math.floorDiv(chunkZ, 2) == 0)
			return ORIGIN;
		// floorDiv pairs chunks 0 and 1 into cell 0 and chunks -2 and -1 into cell -1.
		long h = cellHash(seed, salt, Math.floorDiv(chunkX, 2), Math.floorDiv(chunkZ, 2));
		// The top 53 bits of the hash, scaled by 2^-53, give a double in [0, 1).
		double r = (h >>> 11) * 0x1.0p-53;
		// Exit is tested first and mega takes the band above it. With exit 0.05 and mega 0.1, r =
		// 0.03 is EXIT, r = 0.12 is MEGA and r = 0.4 is NORMAL.
		if (r < exitChance)
			return EXIT;
		return r < exitChance + megaChance ? MEGA : NORMAL;
	}

	/**
	 * The list must be non-empty: an empty list gives a total of 0, and Math.floorMod then throws
	 * ArithmeticException.
	 */
	private static Entry pick(List<Entry> list, long h) {
		int total = 0;
		for (Entry e : list)
			total += Math.max(1, e.weight());
		// k lies in [0, total). With weights 3 and 1 the total is 4: k values 0 to 2 pick the
		// first entry and k = 3 picks the second.
		int k = (int) Math.floorMod(h, (long) total);
		for (Entry e : list) {
			k -= Math.max(1, e.weight());
			if (k < 0)
				return e;
		}
		return list.get(0);
	}

	@Override
	public boolean place(FeaturePlaceContext<Config> context) {
		WorldGenLevel level = context.level();
		Config c = context.config();
		BlockPos origin = context.origin();
		int chunkX = origin.getX() >> 4;
		int chunkZ = origin.getZ() >> 4;
		long seed = level.getSeed();
		// The origin cell is enabled exactly when origin entries are configured.
		int kind = cellKind(seed, c.salt(), chunkX, chunkZ, c.megaChance(), c.exitChance(), !c.origin().isEmpty());
		// an exit cell without exit entries uses the mega entries; a cell
		// kind without entries falls back to the normal room pool
		List<Entry> list = kind == ORIGIN ? c.origin() : kind == EXIT && !c.exits().isEmpty() ? c.exits() : kind != NORMAL && !c.mega().isEmpty() ? c.mega() : null;
		var manager = level.getLevel().getServer().getStructureManager();
		RandomSource random = context.random();
		int minX = chunkX << 4;
		int minZ = chunkZ << 4;
		// Every placement is clipped to this chunk's full height, so an oversized template writes
		// only here.
		BoundingBox chunkBox = new BoundingBox(minX, level.getMinY(), minZ, minX + 15, level.getMaxY(), minZ + 15);
		Identifier id;
		BlockPos placePos;
		if (list != null) {
			int cellX = Math.floorDiv(chunkX, 2);
			int cellZ = Math.floorDiv(chunkZ, 2);
			// Salt + 7 gives a hash independent of the kind roll for the same cell, and the shift
			// clears the sign bit.
			Entry e = pick(list, cellHash(seed, c.salt() + 7, cellX, cellZ) >>> 1);
			id = e.structure();
			// The anchor is the cell's corner: chunk 3 lies in cell 1, so its x is 32.
			placePos = new BlockPos(cellX * 32, origin.getY() - e.depth(), cellZ * 32);
		} else {
			// Normal cells pick per chunk, with their own hash, and anchor each room at the
			// chunk's minimum corner.
			Entry e = pick(c.rooms(), mix(seed ^ (long) chunkX * 73428767L ^ (long) chunkZ * 912931L ^ c.salt()) >>> 1);
			id = e.structure();
			placePos = new BlockPos(minX, origin.getY() - e.depth(), minZ);
		}
		var template = manager.getOrCreate(id);
		StructurePlaceSettings settings = new StructurePlaceSettings().setRandom(random).setIgnoreEntities(false).setBoundingBox(chunkBox)
				.addProcessor(new BlockIgnoreProcessor(List.of(Blocks.STRUCTURE_VOID)));
		// The pivot equals the position. Flag 2 sends the blocks to clients without neighbour
		// updates.
		template.placeInWorld(level, placePos, placePos, settings, random, 2);
		// Called after the blocks are placed, with the same template, position, settings and
		// random.
		StructureFeature.afterPlace(level, template, placePos, settings, random);
		return true;
	}

	/**
	 * Filter that admits only chunks whose cell cellKind rates as normal. Its origin is a plain
	 * flag, whereas place() derives it from whether origin entries exist.
	 */
	public static class GridFree extends PlacementFilter {
		public static final MapCodec<GridFree> CODEC = RecordCodecBuilder.mapCodec(i -> i
				.group(Codec.INT.optionalFieldOf("salt", 0).forGetter(f -> f.salt), Codec.FLOAT.optionalFieldOf("mega_chance", 0.0F).forGetter(f -> f.megaChance),
						Codec.FLOAT.optionalFieldOf("exit_chance", 0.0F).forGetter(f -> f.exitChance),
						Codec.BOOL.optionalFieldOf("origin", false).forGetter(f -> f.origin))
				.apply(i, GridFree::new));
		private final int salt;
		private final float megaChance;
		private final float exitChance;
		private final boolean origin;

		public GridFree(int salt, float megaChance, float exitChance, boolean origin) {
			this.salt = salt;
			this.megaChance = megaChance;
			this.exitChance = exitChance;
			this.origin = origin;
		}

		@Override
		protected boolean shouldPlace(PlacementContext context, RandomSource random, BlockPos pos) {
			// only chunks of normal cells pass
			return cellKind(context.getLevel().getSeed(), this.salt, pos.getX() >> 4, pos.getZ() >> 4, this.megaChance, this.exitChance, this.origin) == NORMAL;
		}

		@Override
		public PlacementModifierType<?> type() {
			return GRID_FREE.get();
		}
	}
}
