/*
 * Defines an unbreakable wall piece that faces one of four horizontal directions. Its outline is
 * one box two blocks tall that reaches half a block beyond both faces along its facing axis. The
 * shape for each state is cached once at construction and looked up by getShape. Placement,
 * rotation and mirroring only change FACING.
 */
package net.mcreator.insidethebackrooms.block;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class GarageWallBlock extends Block {
	public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;

	/**
	 * Built after the Block constructor, once the state definition holding FACING exists.
	 */
	private final Function<BlockState, VoxelShape> shapes = makeShapes();

	public GarageWallBlock(BlockBehaviour.Properties properties) {
		// Hardness -1 and resistance 3600000 keep the block from being mined or blown up. It never
		// conducts redstone, and noOcclusion leaves neighbouring faces drawn.
		super(properties.sound(SoundType.LODESTONE).strength(-1, 3600000).noOcclusion()

				.isRedstoneConductor((bs, br, bp) -> false));
		registerDefaultState(this.defaultBlockState().setValue(FACING, Direction.NORTH));
	}

	private Function<BlockState, VoxelShape> makeShapes() {
		return getShapeForEachState((state) -> {
			VoxelShape shape;
			switch (state.getValue(FACING)) {
				// In sixteenths, this is x 0..16, y 0..32 and z -8..24: 32 deep, running from half
				// a block in front to half a block behind. SOUTH reuses it because the box is
				// symmetric.
				case NORTH -> shape = box(0, 0, -8, 16, 32, 24);
				// EAST and WEST share one box with its long side along x instead of z.
				case EAST -> shape = box(-8, 0, 0, 24, 32, 16);
				case WEST -> shape = box(-8, 0, 0, 24, 32, 16);
				default -> shape = box(0, 0, -8, 16, 32, 24);
			}
			return shape;
		});
	}

	@Override
	public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Returns the cached box for the state. Position and context are ignored.
		return shapes.apply(state);
	}

	@Override
	public boolean propagatesSkylightDown(BlockState state) {
		return true;
	}

	@Override
	public int getLightDampening(BlockState state) {
		return 0;
	}

	@Override
	public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Shapes.empty();
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		builder.add(FACING);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// Makes the front face the placer: looking east gives FACING WEST.
		return super.getStateForPlacement(context).setValue(FACING, context.getHorizontalDirection().getOpposite());
	}

	@Override
	public BlockState rotate(BlockState state, Rotation rot) {
		return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
	}

	@Override
	public BlockState mirror(BlockState state, Mirror mirrorIn) {
		// A mirror that flips the facing's axis becomes a half turn; otherwise FACING is kept.
		return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
	}
}
