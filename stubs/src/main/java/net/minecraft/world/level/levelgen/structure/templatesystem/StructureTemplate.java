// Stand-in for the host: Minecraft StructureTemplate (blocks of a saved structure, placed turned and mirrored)
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.util.ProblemReporter;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.TagValueInput;

/**
 * Loads one palette, the "palette" list or else the first of "palettes", and no entities;
 * placeInWorld ignores its random argument and spawns nothing, unlike Minecraft, which picks a
 * palette at random from all of them, handles waterlogging and spawns the saved entities unless
 * told to ignore them.
 */
public class StructureTemplate {
	public record StructureBlockInfo(BlockPos pos, BlockState state, CompoundTag nbt) {}

	private final List<StructureBlockInfo> blocks = new ArrayList<>();
	private Vec3i size = Vec3i.ZERO;

	public Vec3i getSize() { return size; }

	/** Reads the structure file form: size, palette and blocks. */
	public void load(CompoundTag tag) {
		blocks.clear();
		ListTag s = tag.getListOrEmpty("size");
		size = new Vec3i(s.getIntOr(0, 0), s.getIntOr(1, 0), s.getIntOr(2, 0));
		ListTag paletteTag = tag.getListOrEmpty("palette");
		ListTag palettes = tag.getListOrEmpty("palettes");
		if (paletteTag.isEmpty() && !palettes.isEmpty() && palettes.get(0) instanceof ListTag first) paletteTag = first;
		List<BlockState> palette = new ArrayList<>();
		for (Tag t : paletteTag) palette.add(BlockState.CODEC.read(t.toJava()));
		for (Tag t : tag.getListOrEmpty("blocks")) {
			CompoundTag b = (CompoundTag) t;
			ListTag p = b.getListOrEmpty("pos");
			blocks.add(new StructureBlockInfo(new BlockPos(p.getIntOr(0, 0), p.getIntOr(1, 0), p.getIntOr(2, 0)),
					palette.get(b.getIntOr("state", 0)), b.getCompound("nbt").orElse(null)));
		}
	}

	/** Where a template position lands: mirrored, then turned about the pivot, then moved to offset. */
	public static BlockPos calculateRelativePosition(StructurePlaceSettings settings, BlockPos local) {
		int x = local.getX(), y = local.getY(), z = local.getZ();
		switch (settings.getMirror()) {
			case LEFT_RIGHT -> z = -z;
			case FRONT_BACK -> x = -x;
			default -> {}
		}
		int px = settings.getRotationPivot().getX(), pz = settings.getRotationPivot().getZ();
		return switch (settings.getRotation()) {
			case CLOCKWISE_90 -> new BlockPos(px + pz - z, y, pz - px + x);
			case COUNTERCLOCKWISE_90 -> new BlockPos(px - pz + z, y, px + pz - x);
			case CLOCKWISE_180 -> new BlockPos(px + px - x, y, pz + pz - z);
			default -> new BlockPos(x, y, z);
		};
	}

	/** The template's blocks of one kind, at their world positions. */
	public List<StructureBlockInfo> filterBlocks(BlockPos offset, StructurePlaceSettings settings, Block block) {
		List<StructureBlockInfo> out = new ArrayList<>();
		for (StructureBlockInfo b : blocks)
			if (b.state().is(block)) out.add(new StructureBlockInfo(calculateRelativePosition(settings, b.pos()).offset(offset), b.state(), b.nbt()));
		return out;
	}

	public boolean placeInWorld(ServerLevelAccessor level, BlockPos offset, BlockPos pos, StructurePlaceSettings settings, RandomSource random, int flags) {
		if (blocks.isEmpty()) return false;
		for (StructureBlockInfo b : blocks) {
			StructureBlockInfo info = new StructureBlockInfo(calculateRelativePosition(settings, b.pos()).offset(offset), b.state(), b.nbt());
			for (StructureProcessor p : settings.getProcessors()) {
				info = p.processBlock(level, offset, pos, b.pos(), info, settings);
				if (info == null) break;
			}
			if (info == null || (settings.getBoundingBox() != null && !settings.getBoundingBox().isInside(info.pos()))) continue;
			BlockState state = info.state().mirror(settings.getMirror()).rotate(settings.getRotation());
			if (level.setBlock(info.pos(), state, flags) && info.nbt() != null) {
				BlockEntity be = level.getBlockEntity(info.pos());
				if (be != null) be.loadWithComponents(TagValueInput.create(ProblemReporter.DISCARDING, null, info.nbt()));
			}
		}
		return true;
	}
}
