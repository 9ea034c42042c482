package net.mcreator.insidethebackrooms.entity.itb;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * The lamps Deathmoths circle ({@link MothLampGoal}): any block that gives off strong light.
 * A lamp with a {@code lit} state counts only while lit, and in Pipe Dreams the work lights of
 * the dead strings ({@link #pipesDeadString}) count as dark, as the client shows them.
 */
public final class MothLamps {
	/** Light level from which a block is a lamp. */
	private static final int GLOW = 10;
	/** Pipe Dreams' lamp sections: chunks WEST..EAST, one dead string in every PERIOD chunks. */
	private static final int WEST = -63, EAST = 62, PERIOD = 10, KEEP_ENDS = 4;
	/**
	 * A change here moves which chunk of every run holds the dead string.
	 */
	private static final long SALT = 0x5ea1e5d1a7L;

	private MothLamps() {
	}

	public static boolean isLamp(Level level, BlockState st) {
		// && binds before ||, so a switch lamp with a LIT state counts even while unlit or dim.
		return !st.isAir() && st.getLightEmission() >= GLOW
				|| st.hasProperty(BlockStateProperties.LIT) && st.getBlock() instanceof net.mcreator.insidethebackrooms.block.ItbSwitchLampBlock;
	}

	/** Up to {@code max} lamps within {@code reach} blocks (8 up or down), nearest first. */
	public static List<BlockPos> near(Level level, BlockPos from, int reach, int max) {
		List<BlockPos> out = new ArrayList<>();
		// Scans a (2·reach+1)² × 17 box: reach 8 gives 17 × 17 × 17 = 4913 positions.
		for (BlockPos p : BlockPos.betweenClosed(from.offset(-reach, -8, -reach), from.offset(reach, 8, reach)))
			if (level.isLoaded(p) && isLamp(level, level.getBlockState(p)))
				out.add(p.immutable());
		out.sort(Comparator.comparingDouble(p -> p.distSqr(from)));
		// The slice is copied, so the result is never a view of the larger list.
		return out.size() > max ? new ArrayList<>(out.subList(0, max)) : out;
	}

	public static boolean lit(Level level, BlockPos p, BlockState st) {
		if (!isLamp(level, st))
			return false;
		if (st.hasProperty(BlockStateProperties.LIT) && !st.getValue(BlockStateProperties.LIT))
			return false;
		// Only the chunk column (x >> 4) decides. Outside Pipe Dreams, any lit lamp counts.
		return BackroomsLevel.byDimension(level.dimension()) != BackroomsLevel.PIPE_DREAMS || !pipesDeadString(p.getX() >> 4);
	}

	/** The middle of the lamp's shape, where the light comes from. */
	public static Vec3 bulb(Level level, BlockPos p, BlockState st) {
		var shape = st.getShape(level, p);
		// An empty shape falls back to the block's centre.
		if (shape.isEmpty())
			return Vec3.atCenterOf(p);
		AABB b = shape.bounds();
		// The bounds are relative to the block, so they are offset by its position.
		return new Vec3(p.getX() + (b.minX + b.maxX) / 2, p.getY() + (b.minY + b.maxY) / 2, p.getZ() + (b.minZ + b.maxZ) / 2);
	}

	/** Unit direction the lamp shines into: away from what it is mounted on. */
	public static Vec3 out(Level level, BlockPos p, BlockState st) {
		// A horizontal facing wins over a full FACING when a state has both.
		if (st.hasProperty(BlockStateProperties.HORIZONTAL_FACING)) {
			Direction d = st.getValue(BlockStateProperties.HORIZONTAL_FACING);
			return new Vec3(d.getStepX(), d.getStepY(), d.getStepZ());
		}
		if (st.hasProperty(BlockStateProperties.FACING)) {
			Direction d = st.getValue(BlockStateProperties.FACING);
			return new Vec3(d.getStepX(), d.getStepY(), d.getStepZ());
		}
		// Hanging from a ceiling shines down; standing on a floor shines up.
		if (!level.getBlockState(p.above()).isAir() || level.getBlockState(p.below()).isAir())
			return new Vec3(0, -1, 0);
		return new Vec3(0, 1, 0);
	}

	/** Whether the work-light string of this chunk column in Pipe Dreams is dead. */
	public static boolean pipesDeadString(int chunkX) {
		// Dead strings fall only in chunks -59..58; the four chunks at each end and everything
		// outside never go dark.
		if (chunkX < WEST + KEEP_ENDS || chunkX > EAST - KEEP_ENDS)
			return false;
		// One chunk in each run of PERIOD, picked by a hash of the run.
		int run = Math.floorDiv(chunkX, PERIOD);
		// floorMod gives a slot of 0..9, so each full run has exactly one dead chunk. Runs clipped
		// by the kept ends may have none.
		return Math.floorMod(mix(run ^ SALT), PERIOD) == Math.floorMod(chunkX, PERIOD);
	}

	/**
	 * Spreads every input bit over the result, so neighbouring runs get unrelated slots.
	 */
	private static long mix(long z) {
		z = (z ^ (z >>> 33)) * 0xff51afd7ed558ccdL;
		z = (z ^ (z >>> 33)) * 0xc4ceb9fe1a85ec53L;
		return z ^ (z >>> 33);
	}
}
