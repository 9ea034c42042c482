package net.mcreator.insidethebackrooms.backrooms;

import java.util.ArrayDeque;
import java.util.HashSet;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.block.ItbBallPitBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;

/// Finds standable spots for teleports and drops.
public final class SafeSpot {
	private SafeSpot() {
	}

	/// Free for a body: no collision, no fluid, and air, shapeless, replaceable or a ball pit.
	public static boolean isFree(ServerLevel level, BlockPos pos) {
		BlockState state = level.getBlockState(pos);
		// A ball pit block counts as free even without an empty shape, so a body may stand inside
		// it.
		return state.getCollisionShape(level, pos).isEmpty() && state.getFluidState().isEmpty()
				&& (state.isAir() || state.getShape(level, pos).isEmpty() || state.canBeReplaced()
				|| state.getBlock() instanceof net.mcreator.insidethebackrooms.block.ItbBallPitBlock);
	}

	/// Solid floor under free feet and head room.
	public static boolean canStand(ServerLevel level, BlockPos feet) {
		BlockPos below = feet.below();
		BlockState floor = level.getBlockState(below);
		return !floor.getCollisionShape(level, below).isEmpty()
				&& isFree(level, feet) && isFree(level, feet.above());
	}

	/// Flood fill: true if at least `need` standable spots are reachable from `start` within 10 blocks horizontally,
	/// stepping up or down one block at most, with the search capped at 400 visited spots.
	public static boolean isOpen(ServerLevel level, BlockPos start, int need) {
		ArrayDeque<BlockPos> queue = new ArrayDeque<>();
		HashSet<BlockPos> seen = new HashSet<>();
		queue.add(start);
		seen.add(start);
		int found = 0;
		// The 400 limit bounds the work in tight spaces; up to 8 positions can be queued past it
		// before the loop stops.
		while (!queue.isEmpty() && seen.size() < 400) {
			BlockPos p = queue.poll();
			// The start spot counts as the first find without a standability check, so need=1 is
			// always met.
			if (++found >= need)
				return true;
			// The break keeps only the first standable height per direction, tried one below, then
			// level, then one above.
			for (Direction d : Direction.Plane.HORIZONTAL) {
				for (int up = -1; up <= 1; up++) {
					BlockPos q = p.relative(d).above(up);
					if (Math.abs(q.getX() - start.getX()) <= 10 && Math.abs(q.getZ() - start.getZ()) <= 10
							&& !seen.contains(q) && canStand(level, q)) {
						seen.add(q);
						queue.add(q);
						break;
					}
				}
			}
		}
		return false;
	}

	/// Tries the centre, then random offsets within the radius, for a standable spot with room around it; falls back
	/// to any standable spot near the centre.
	@Nullable
	public static BlockPos findOpen(ServerLevel level, int x, int y, int z, int radius, int dy) {
		for (int attempt = 0; attempt < 6; attempt++) {
			// Attempt 0 uses the centre itself; the other five use random offsets in [-radius,
			// radius] on each axis.
			int ox = attempt == 0 ? 0 : level.getRandom().nextInt(radius * 2 + 1) - radius;
			int oz = attempt == 0 ? 0 : level.getRandom().nextInt(radius * 2 + 1) - radius;
			BlockPos p = find(level, x + ox, y, z + oz, radius, dy);
			if (p != null && isOpen(level, p, 24))
				return p;
		}
		return find(level, x, y, z, radius, dy); // last resort: any standable spot, may be null
	}

	/// Searches outward in square rings, checking heights alternately above and below `y` up to `dy`:
	/// the first standable spot wins, null if there is none.
	@Nullable
	public static BlockPos find(ServerLevel level, int x, int y, int z, int radius, int dy) {
		BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos();
		for (int r = 0; r <= radius; r++) {
			for (int ox = -r; ox <= r; ox++) {
				for (int oz = -r; oz <= r; oz++) {
					if (Math.max(Math.abs(ox), Math.abs(oz)) != r)
						continue;
					for (int d = 0; d <= dy; d++) {
						// The loop goes y+d, then y-d, so at equal distance a higher spot wins; at
						// d=0 the break stops y being tried twice.
						for (int sign = 1; sign >= -1; sign -= 2) {
							int yy = y + d * sign;
							// Heights at the world's bottom and the top two layers are skipped so
							// the floor below and the head room above stay inside the build range.
							if (yy <= level.getMinY() || yy >= level.getMaxY() - 1)
								continue;
							p.set(x + ox, yy, z + oz);
							if (canStand(level, p))
								return p.immutable();
							if (d == 0)
								break;
						}
					}
				}
			}
		}
		return null;
	}
}
