// Stand-in for the host: Minecraft VoxelShape (a plain list of boxes in block units)
package net.minecraft.world.phys.shapes;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class VoxelShape {
	final List<AABB> boxes;

	VoxelShape(List<AABB> boxes) { this.boxes = List.copyOf(boxes); }

	public boolean isEmpty() { return boxes.isEmpty(); }
	public List<AABB> toAabbs() { return boxes; }
	/**
	 * Returns the same box list unmerged; Minecraft's optimize merges boxes into a simpler shape.
	 */
	public VoxelShape optimize() { return this; }
	public VoxelShape move(double x, double y, double z) { return new VoxelShape(boxes.stream().map(b -> b.move(x, y, z)).toList()); }
	public VoxelShape move(Vec3 v) { return move(v.x, v.y, v.z); }
	public AABB bounds() {
		if (boxes.isEmpty()) throw new UnsupportedOperationException("No bounds for empty shape.");
		AABB r = boxes.getFirst();
		for (AABB b : boxes) r = new AABB(Math.min(r.minX, b.minX), Math.min(r.minY, b.minY), Math.min(r.minZ, b.minZ), Math.max(r.maxX, b.maxX), Math.max(r.maxY, b.maxY), Math.max(r.maxZ, b.maxZ));
		return r;
	}
	public double min(Direction.Axis axis) {
		if (boxes.isEmpty()) return Double.POSITIVE_INFINITY;
		AABB b = bounds();
		return switch (axis) { case X -> b.minX; case Y -> b.minY; default -> b.minZ; };
	}
	public double max(Direction.Axis axis) {
		if (boxes.isEmpty()) return Double.NEGATIVE_INFINITY;
		AABB b = bounds();
		return switch (axis) { case X -> b.maxX; case Y -> b.maxY; default -> b.maxZ; };
	}
	/** The nearest box hit on the segment from a to b, the boxes placed at pos, with the face entered. */
	public BlockHitResult clip(Vec3 a, Vec3 b, BlockPos pos) {
		Vec3 best = null;
		AABB bestBox = null;
		for (AABB box : boxes) {
			AABB moved = box.move(pos);
			var hit = moved.clip(a, b);
			if (hit.isPresent() && (best == null || a.distanceToSqr(hit.get()) < a.distanceToSqr(best))) { best = hit.get(); bestBox = moved; }
		}
		if (best == null) return null;
		double e = 1e-7;
		Vec3 d = b.subtract(a);
		Direction face = Math.abs(best.x - bestBox.minX) < e && d.x > 0 ? Direction.WEST
				: Math.abs(best.x - bestBox.maxX) < e && d.x < 0 ? Direction.EAST
				: Math.abs(best.y - bestBox.minY) < e && d.y > 0 ? Direction.DOWN
				: Math.abs(best.y - bestBox.maxY) < e && d.y < 0 ? Direction.UP
				: Math.abs(best.z - bestBox.minZ) < e && d.z > 0 ? Direction.NORTH
				: Math.abs(best.z - bestBox.maxZ) < e && d.z < 0 ? Direction.SOUTH
				: Direction.getApproximateNearest(-d.x, -d.y, -d.z);
		// Inside is always false; Minecraft's clip reports a start point within the shape as an
		// inside hit.
		return new BlockHitResult(best, face, pos, false);
	}
}
