/*
 * Places one configured block on an air spot that stands on a floor and backs onto a wall, turning
 * it to face away from the wall. The feature is registered as "wall_note" through the deferred
 * register held in its static fields. Each placement tries up to 40 random spots near the origin
 * and stops at the first one that fits.
 */
package net.mcreator.insidethebackrooms.world.features;

import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredHolder;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredRegister;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.BlockStateConfiguration;

public class WallNoteFeature extends Feature<BlockStateConfiguration> {
	public static final DeferredRegister<Feature<?>> REGISTRY = DeferredRegister.create(Registries.FEATURE,
			"insidethebackrooms");
	public static final DeferredHolder<Feature<?>, WallNoteFeature> WALL_NOTE = REGISTRY.register("wall_note",
			WallNoteFeature::new);

	public WallNoteFeature() {
		super(BlockStateConfiguration.CODEC);
	}

	@Override
	public boolean place(FeaturePlaceContext<BlockStateConfiguration> context) {
		WorldGenLevel level = context.level();
		RandomSource random = context.random();
		BlockPos origin = context.origin();
		BlockState note = context.config().state;
		// nextInt(15) - 7 gives offsets from -7 to 7 in x and z, and nextInt(5) - 2 gives -2 to 2
		// in y, so spots fall in a 15x5x15 box centred on the origin.
		for (int attempt = 0; attempt < 40; attempt++) {
			BlockPos p = origin.offset(random.nextInt(15) - 7, random.nextInt(5) - 2, random.nextInt(15) - 7);
			if (!level.getBlockState(p).isAir())
				continue;
			BlockPos below = p.below();
			// A spot counts as floored if the block below has a sturdy top, or if that block is
			// air and the one beneath it has a sturdy top, so the note may float one block above
			// the ground.
			boolean floor = level.getBlockState(below).isFaceSturdy(level, below, Direction.UP)
					|| (level.getBlockState(below).isAir()
							&& level.getBlockState(below.below()).isFaceSturdy(level, below.below(), Direction.UP));
			if (!floor)
				continue;
			// Horizontal directions are tried in order, and the first one with a sturdy wall face
			// toward the spot and air on the opposite side wins.
			for (Direction d : Direction.Plane.HORIZONTAL) {
				BlockPos wall = p.relative(d);
				if (level.getBlockState(wall).isFaceSturdy(level, wall, d.getOpposite())
						&& level.getBlockState(p.relative(d.getOpposite())).isAir()) {
					// The configured state must carry HORIZONTAL_FACING, or setValue throws. Flag
					// 2 sends the change to clients.
					level.setBlock(p, note.setValue(BlockStateProperties.HORIZONTAL_FACING, d.getOpposite()), 2);
					return true;
				}
			}
		}
		// Reached only when all 40 attempts fail.
		return false;
	}
}
