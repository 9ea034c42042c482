// Stand-in for the host: Minecraft ClipContext
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ClipContext {
	/**
	 * Lacks the game's FALLDAMAGE_RESETTING mode.
	 */
	public enum Block { COLLIDER, OUTLINE, VISUAL }
	public enum Fluid { NONE, SOURCE_ONLY, ANY, WATER }

	private final Vec3 from, to;
	final Block block;
	final Fluid fluid;
	private final CollisionContext context;

	public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
		this(from, to, block, fluid, entity == null ? CollisionContext.empty() : CollisionContext.of(entity));
	}
	public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, CollisionContext context) {
		this.from = from; this.to = to; this.block = block; this.fluid = fluid; this.context = context;
	}

	public Vec3 getFrom() { return from; }
	public Vec3 getTo() { return to; }

	public VoxelShape getBlockShape(BlockState state, BlockGetter level, BlockPos pos) {
		return switch (block) {
			case COLLIDER -> state.getCollisionShape(level, pos, context);
			case OUTLINE -> state.getShape(level, pos, context);
			case VISUAL -> state.getVisualShape(level, pos, context);
		};
	}
}
