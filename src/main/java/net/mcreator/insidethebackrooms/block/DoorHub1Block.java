/*
 * Defines an unbreakable decoration that faces one of four horizontal directions. Its outline is a
 * detailed frame two blocks tall, built from many boxes. At construction, each state gets its
 * shape computed once from its FACING value, and getShape only looks that shape up. Placement
 * points FACING toward the placer, and rotate and mirror keep it correct when structures are
 * transformed. Light passes through it freely, and its visual shape is empty.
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
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class DoorHub1Block extends Block {
	/**
	 * Reuses the game's shared horizontal facing property, so FACING only ever holds NORTH, SOUTH,
	 * EAST or WEST.
	 */
	public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;

	/**
	 * Field initializers run after the Block constructor has built the state definition, so
	 * makeShapes can see every FACING value here; the lookup is built once per block instance.
	 */
	private final Function<BlockState, VoxelShape> shapes = makeShapes();

	public DoorHub1Block(BlockBehaviour.Properties properties) {
		// Hardness -1 stops the block from being mined, and resistance 3600000 keeps explosions
		// from removing it. Pistons destroy it instead of pushing it, noOcclusion stops it hiding
		// neighbouring faces, and the predicate means it never conducts redstone.
		super(properties.sound(SoundType.WOOD).strength(-1, 3600000).noOcclusion().pushReaction(PushReaction.DESTROY)

				.isRedstoneConductor((bs, br, bp) -> false));
		// NORTH is only the fallback; getStateForPlacement replaces it whenever the block is
		// placed by a player.
		registerDefaultState(this.defaultBlockState().setValue(FACING, Direction.NORTH));
	}

	private Function<BlockState, VoxelShape> makeShapes() {
		// getShapeForEachState runs this lambda once per block state and keeps the results, so the
		// large box unions below are not rebuilt on each query.
		return getShapeForEachState((state) -> {
			VoxelShape shape;
			switch (state.getValue(FACING)) {
				// Coordinates are in sixteenths of a block. Heights reach 32, so the outline also
				// covers the block above, and some boxes go below 0 on z, down to -1.5, sticking
				// out in front of the block.
				case NORTH -> shape = Shapes.or(box(2, 0, 0, 14, 3, 2), box(2, 11, 0, 14, 14, 2), box(4, 14, 0.5, 12, 28, 1.5), box(4, 3, 0.5, 12, 11, 1.5), box(11.5, 14, 0.25, 12.5, 28, 1.25),
						box(3.5, 14, 0.25, 4.5, 28, 1.25), box(4, 13.5, 0.4, 12, 14.5, 1.4), box(4, 27.5, 0.4, 12, 28.5, 1.4), box(11.5, 3, 0.25, 12.5, 11, 1.25), box(4, 2.5, 0.4, 12, 3.5, 1.4),
						box(3.5, 3, 0.25, 4.5, 11, 1.25), box(4, 10.5, 0.4, 12, 11.5, 1.4), box(3.5, 14, 0.75, 4.5, 28, 1.75), box(4, 27.5, 0.6, 12, 28.5, 1.6), box(11.5, 14, 0.75, 12.5, 28, 1.75),
						box(4, 13.5, 0.6, 12, 14.5, 1.6), box(3.5, 3, 0.75, 4.5, 11, 1.75), box(4, 2.5, 0.6, 12, 3.5, 1.6), box(11.5, 3, 0.75, 12.5, 11, 1.75), box(4, 10.5, 0.6, 12, 11.5, 1.6),
						box(2, 28, 0, 14, 30, 2), box(12, 3, 0, 14, 11, 2), box(12, 14, 0, 14, 28, 2), box(2, 14, 0, 4, 28, 2), box(2, 3, 0, 4, 11, 2), box(0, 0, -0.5, 2, 30, 2.5), box(0, 30, -0.5, 16, 32, 2.5),
						box(14, 0, -0.5, 16, 30, 2.5), box(13.5, 22, -0.25, 14.5, 26, 1.75), box(13.5, 4, -0.25, 14.5, 8, 1.75), box(2, 15, -0.5, 3, 16, 0.5), box(2, 13, -0.5, 3, 14, 0.5),
						box(2, 15, -1.5, 6, 16, -0.5));
				// These are the NORTH boxes turned a quarter clockwise: new x is 16 minus old z,
				// and new z is old x. For example, the NORTH base strip x 2..14, z 0..2 becomes x
				// 14..16, z 2..14.
				case EAST -> shape = Shapes.or(box(14, 0, 2, 16, 3, 14), box(14, 11, 2, 16, 14, 14), box(14.5, 14, 4, 15.5, 28, 12), box(14.5, 3, 4, 15.5, 11, 12), box(14.75, 14, 11.5, 15.75, 28, 12.5),
						box(14.75, 14, 3.5, 15.75, 28, 4.5), box(14.6, 13.5, 4, 15.6, 14.5, 12), box(14.6, 27.5, 4, 15.6, 28.5, 12), box(14.75, 3, 11.5, 15.75, 11, 12.5), box(14.6, 2.5, 4, 15.6, 3.5, 12),
						box(14.75, 3, 3.5, 15.75, 11, 4.5), box(14.6, 10.5, 4, 15.6, 11.5, 12), box(14.25, 14, 3.5, 15.25, 28, 4.5), box(14.4, 27.5, 4, 15.4, 28.5, 12), box(14.25, 14, 11.5, 15.25, 28, 12.5),
						box(14.4, 13.5, 4, 15.4, 14.5, 12), box(14.25, 3, 3.5, 15.25, 11, 4.5), box(14.4, 2.5, 4, 15.4, 3.5, 12), box(14.25, 3, 11.5, 15.25, 11, 12.5), box(14.4, 10.5, 4, 15.4, 11.5, 12),
						box(14, 28, 2, 16, 30, 14), box(14, 3, 12, 16, 11, 14), box(14, 14, 12, 16, 28, 14), box(14, 14, 2, 16, 28, 4), box(14, 3, 2, 16, 11, 4), box(13.5, 0, 0, 16.5, 30, 2),
						box(13.5, 30, 0, 16.5, 32, 16), box(13.5, 0, 14, 16.5, 30, 16), box(14.25, 22, 13.5, 16.25, 26, 14.5), box(14.25, 4, 13.5, 16.25, 8, 14.5), box(15.5, 15, 2, 16.5, 16, 3),
						box(15.5, 13, 2, 16.5, 14, 3), box(16.5, 15, 2, 17.5, 16, 6));
				// These are the NORTH boxes turned a quarter the other way: new x is old z, and
				// new z is 16 minus old x. For example, NORTH x 2..6, z -1.5..-0.5 becomes x
				// -1.5..-0.5, z 10..14.
				case WEST -> shape = Shapes.or(box(0, 0, 2, 2, 3, 14), box(0, 11, 2, 2, 14, 14), box(0.5, 14, 4, 1.5, 28, 12), box(0.5, 3, 4, 1.5, 11, 12), box(0.25, 14, 3.5, 1.25, 28, 4.5),
						box(0.25, 14, 11.5, 1.25, 28, 12.5), box(0.4, 13.5, 4, 1.4, 14.5, 12), box(0.4, 27.5, 4, 1.4, 28.5, 12), box(0.25, 3, 3.5, 1.25, 11, 4.5), box(0.4, 2.5, 4, 1.4, 3.5, 12),
						box(0.25, 3, 11.5, 1.25, 11, 12.5), box(0.4, 10.5, 4, 1.4, 11.5, 12), box(0.75, 14, 11.5, 1.75, 28, 12.5), box(0.6, 27.5, 4, 1.6, 28.5, 12), box(0.75, 14, 3.5, 1.75, 28, 4.5),
						box(0.6, 13.5, 4, 1.6, 14.5, 12), box(0.75, 3, 11.5, 1.75, 11, 12.5), box(0.6, 2.5, 4, 1.6, 3.5, 12), box(0.75, 3, 3.5, 1.75, 11, 4.5), box(0.6, 10.5, 4, 1.6, 11.5, 12),
						box(0, 28, 2, 2, 30, 14), box(0, 3, 2, 2, 11, 4), box(0, 14, 2, 2, 28, 4), box(0, 14, 12, 2, 28, 14), box(0, 3, 12, 2, 11, 14), box(-0.5, 0, 14, 2.5, 30, 16), box(-0.5, 30, 0, 2.5, 32, 16),
						box(-0.5, 0, 0, 2.5, 30, 2), box(-0.25, 22, 1.5, 1.75, 26, 2.5), box(-0.25, 4, 1.5, 1.75, 8, 2.5), box(-0.5, 15, 13, 0.5, 16, 14), box(-0.5, 13, 13, 0.5, 14, 14),
						box(-1.5, 15, 10, -0.5, 16, 14));
				// Only SOUTH reaches here. It is NORTH turned a half turn, with x becoming 16
				// minus x and z becoming 16 minus z, so NORTH z -1.5..-0.5 becomes z 16.5..17.5.
				default -> shape = Shapes.or(box(2, 0, 14, 14, 3, 16), box(2, 11, 14, 14, 14, 16), box(4, 14, 14.5, 12, 28, 15.5), box(4, 3, 14.5, 12, 11, 15.5), box(3.5, 14, 14.75, 4.5, 28, 15.75),
						box(11.5, 14, 14.75, 12.5, 28, 15.75), box(4, 13.5, 14.6, 12, 14.5, 15.6), box(4, 27.5, 14.6, 12, 28.5, 15.6), box(3.5, 3, 14.75, 4.5, 11, 15.75), box(4, 2.5, 14.6, 12, 3.5, 15.6),
						box(11.5, 3, 14.75, 12.5, 11, 15.75), box(4, 10.5, 14.6, 12, 11.5, 15.6), box(11.5, 14, 14.25, 12.5, 28, 15.25), box(4, 27.5, 14.4, 12, 28.5, 15.4), box(3.5, 14, 14.25, 4.5, 28, 15.25),
						box(4, 13.5, 14.4, 12, 14.5, 15.4), box(11.5, 3, 14.25, 12.5, 11, 15.25), box(4, 2.5, 14.4, 12, 3.5, 15.4), box(3.5, 3, 14.25, 4.5, 11, 15.25), box(4, 10.5, 14.4, 12, 11.5, 15.4),
						box(2, 28, 14, 14, 30, 16), box(2, 3, 14, 4, 11, 16), box(2, 14, 14, 4, 28, 16), box(12, 14, 14, 14, 28, 16), box(12, 3, 14, 14, 11, 16), box(14, 0, 13.5, 16, 30, 16.5),
						box(0, 30, 13.5, 16, 32, 16.5), box(0, 0, 13.5, 2, 30, 16.5), box(1.5, 22, 14.25, 2.5, 26, 16.25), box(1.5, 4, 14.25, 2.5, 8, 16.25), box(13, 15, 15.5, 14, 16, 16.5),
						box(13, 13, 15.5, 14, 14, 16.5), box(10, 15, 16.5, 14, 16, 17.5));
			}
			return shape;
		});
	}

	@Override
	public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Returns the cached shape for the state. World, position and context are ignored, so the
		// outline is the same everywhere.
		return shapes.apply(state);
	}

	/**
	 * Together with the zero light dampening below, this lets sky light and block light pass
	 * through the block unchanged.
	 */
	@Override
	public boolean propagatesSkylightDown(BlockState state) {
		return true;
	}

	@Override
	public int getLightDampening(BlockState state) {
		return 0;
	}

	/**
	 * The empty visual shape is separate from the outline that getShape returns.
	 */
	@Override
	public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Shapes.empty();
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		// Registering FACING here is what lets setValue(FACING, ...) elsewhere succeed; setting a
		// property the state definition lacks throws.
		builder.add(FACING);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// Uses the opposite of the placer's horizontal look so the front faces the player: looking
		// north gives FACING SOUTH.
		return super.getStateForPlacement(context).setValue(FACING, context.getHorizontalDirection().getOpposite());
	}

	@Override
	public BlockState rotate(BlockState state, Rotation rot) {
		// Turns the facing with the structure; for example, CLOCKWISE_90 maps NORTH to EAST.
		return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
	}

	@Override
	public BlockState mirror(BlockState state, Mirror mirrorIn) {
		// Turns mirroring into a rotation of the current facing. A mirror that flips the facing's
		// axis becomes a half turn, such as NORTH to SOUTH; otherwise the facing stays the same.
		return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
	}
}
