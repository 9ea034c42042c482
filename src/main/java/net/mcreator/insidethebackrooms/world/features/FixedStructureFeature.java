/*
 * Feature that places one structure template from the server's structure manager at the config's
 * absolute x, y, z. Each chunk that runs it places only the overlapping slice, so the template is
 * assembled as its chunks generate. The template is placed unrotated, with structure_void blocks
 * skipped and entities left out.
 */
package net.mcreator.insidethebackrooms.world.features;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredHolder;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredRegister;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockIgnoreProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;

/**
 * Places a structure template at fixed absolute coordinates. Only the
 * part of the template inside the chunk containing the origin is placed;
 * chunks that don't overlap the template place nothing.
 */
public class FixedStructureFeature extends Feature<FixedStructureFeature.Config> {
	public static final DeferredRegister<Feature<?>> REGISTRY = DeferredRegister.create(Registries.FEATURE, "insidethebackrooms");
	public static final DeferredHolder<Feature<?>, FixedStructureFeature> FIXED = REGISTRY.register("fixed_structure", () -> new FixedStructureFeature(Config.CODEC));

	public static record Config(Identifier template, int x, int y, int z) implements FeatureConfiguration {
		public static final Codec<Config> CODEC = RecordCodecBuilder.create(i -> i
				.group(Identifier.CODEC.fieldOf("template").forGetter(Config::template), Codec.INT.fieldOf("x").forGetter(Config::x), Codec.INT.fieldOf("y").forGetter(Config::y),
						Codec.INT.fieldOf("z").forGetter(Config::z))
				.apply(i, Config::new));
	}

	public FixedStructureFeature(Codec<Config> codec) {
		super(codec);
	}

	@Override
	public boolean place(FeaturePlaceContext<Config> ctx) {
		WorldGenLevel level = ctx.level();
		Config c = ctx.config();
		var mgr = level.getLevel().getServer().getStructureManager();
		// The lookup returns an Optional. An unknown template places nothing and the method
		// returns false.
		var t = mgr.get(c.template());
		if (t.isEmpty())
			return false;
		var size = t.get().getSize();
		var cp = ChunkPos.containing(ctx.origin());
		int x0 = cp.getMinBlockX();
		int z0 = cp.getMinBlockZ();
		// The template covers c.x to c.x + size.x - 1. For example, with x 40 and width 20 it
		// spans 40 to 59: the chunk starting at 32 (covering 32 to 47) overlaps, and the chunk
		// starting at 64 does not. The same test applies on z.
		if (!(x0 + 15 >= c.x() && x0 <= c.x() + size.getX() - 1 && z0 + 15 >= c.z() && z0 <= c.z() + size.getZ() - 1))
			return false;
		BlockPos o = new BlockPos(c.x(), c.y(), c.z());
		// The box spans the chunk's full height, so the placement writes only inside the chunk
		// being generated.
		BoundingBox box = new BoundingBox(x0, level.getMinY(), z0, x0 + 15, level.getMaxY(), z0 + 15);
		StructurePlaceSettings s = new StructurePlaceSettings().setBoundingBox(box).setRandom(ctx.random()).setIgnoreEntities(true)
				.addProcessor(new BlockIgnoreProcessor(List.of(Blocks.STRUCTURE_VOID)));
		// The origin is used as the pivot as well. Flag 2 sends the blocks to clients without
		// neighbour updates.
		t.get().placeInWorld(level, o, o, s, ctx.random(), 2);
		return true;
	}
}
