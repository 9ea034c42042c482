// Stand-in for the host: Minecraft BlockGetter
package net.minecraft.world.level;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

public interface BlockGetter extends LevelHeightAccessor {
	BlockEntity getBlockEntity(BlockPos pos);
	BlockState getBlockState(BlockPos pos);

	default FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }
	default int getLightEmission(BlockPos pos) { return getBlockState(pos).getLightEmission(); }

	@SuppressWarnings("unchecked")
	default <T extends BlockEntity> Optional<T> getBlockEntity(BlockPos pos, BlockEntityType<T> type) {
		BlockEntity be = getBlockEntity(pos);
		return be != null && be.getType() == type ? Optional.of((T) be) : Optional.empty();
	}

	/** Walks the blocks on the segment one by one and returns the first shape hit. */
	default BlockHitResult clip(ClipContext ctx) {
		Vec3 from = ctx.getFrom(), to = ctx.getTo();
		Vec3 d = to.subtract(from);
		if (d.lengthSqr() < 1e-14) return BlockHitResult.miss(to, Direction.UP, BlockPos.containing(to));
		int x = (int) Math.floor(from.x), y = (int) Math.floor(from.y), z = (int) Math.floor(from.z);
		int ex = (int) Math.floor(to.x), ey = (int) Math.floor(to.y), ez = (int) Math.floor(to.z);
		int sx = d.x > 0 ? 1 : d.x < 0 ? -1 : 0, sy = d.y > 0 ? 1 : d.y < 0 ? -1 : 0, sz = d.z > 0 ? 1 : d.z < 0 ? -1 : 0;
		double tdx = sx == 0 ? Double.MAX_VALUE : sx / d.x, tdy = sy == 0 ? Double.MAX_VALUE : sy / d.y, tdz = sz == 0 ? Double.MAX_VALUE : sz / d.z;
		double tx = sx == 0 ? Double.MAX_VALUE : tdx * (sx > 0 ? 1 - (from.x - Math.floor(from.x)) : from.x - Math.floor(from.x));
		double ty = sy == 0 ? Double.MAX_VALUE : tdy * (sy > 0 ? 1 - (from.y - Math.floor(from.y)) : from.y - Math.floor(from.y));
		double tz = sz == 0 ? Double.MAX_VALUE : tdz * (sz > 0 ? 1 - (from.z - Math.floor(from.z)) : from.z - Math.floor(from.z));
		BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos();
		for (int guard = 0; guard < 4096; guard++) {
			p.set(x, y, z);
			BlockState state = getBlockState(p);
			VoxelShape shape = ctx.getBlockShape(state, this, p);
			BlockHitResult hit = shape.clip(from, to, p.immutable());
			// Any non-empty fluid counts as a full block for every mode but NONE, and only when
			// the block missed; Minecraft filters by mode, uses the fluid's own shape, and keeps
			// the nearer hit.
			if (hit == null && ctx.fluid != ClipContext.Fluid.NONE && !getFluidState(p).isEmpty())
				hit = net.minecraft.world.phys.shapes.Shapes.block().clip(from, to, p.immutable());
			if (hit != null) return hit;
			if (x == ex && y == ey && z == ez) break;
			if (tx <= ty && tx <= tz) { if (tx > 1) break; x += sx; tx += tdx; }
			else if (ty <= tz) { if (ty > 1) break; y += sy; ty += tdy; }
			else { if (tz > 1) break; z += sz; tz += tdz; }
		}
		return BlockHitResult.miss(to, Direction.getApproximateNearest(d.x, d.y, d.z), BlockPos.containing(to));
	}
}
