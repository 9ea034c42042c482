package net.mcreator.insidethebackrooms.world.features;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

/**
 * What every template placement of the level features is followed by: the structure blocks a
 * template was saved with (its data markers) are taken out again, inside the part of it that was
 * placed, so no structure block is left standing in a generated level.
 */
public final class StructureFeature {
	private StructureFeature() {
	}

	public static void afterPlace(WorldGenLevel level, StructureTemplate template, BlockPos pos, StructurePlaceSettings settings, RandomSource random) {
		// A null box means no clipping. Then every marker in the template is removed.
		BoundingBox box = settings.getBoundingBox();
		// filterBlocks returns world positions with the settings' rotation and mirror applied, so
		// they match the blocks just placed.
		for (StructureTemplate.StructureBlockInfo info : template.filterBlocks(pos, settings, Blocks.STRUCTURE_BLOCK)) {
			// The block is checked again, so a marker that was already replaced is not turned into
			// air. Flag 2 notifies clients without updating neighbours.
			if ((box == null || box.isInside(info.pos())) && level.getBlockState(info.pos()).is(Blocks.STRUCTURE_BLOCK))
				level.setBlock(info.pos(), Blocks.AIR.defaultBlockState(), 2);
		}
	}
}
