/*
 * Defines an unbreakable, always-glowing door block that entities pass through, faces one of four
 * horizontal directions and can hold water. Its outline is built once for each facing from boxes
 * that reach two blocks high and slightly past the block's sides. The waterlogged flag changes
 * only fluid, light and ticking behaviour, not the shape. Placement turns the door toward the
 * player and waterlogs it when the spot holds source water. A right-click use hands the level and
 * block coordinates to HubDoorOpenedOnBlockRightclickedProcedure.
 */
package net.mcreator.insidethebackrooms.block;

import java.util.function.Function;

import net.mcreator.insidethebackrooms.procedures.HubDoorOpenedOnBlockRightclickedProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class HubDoorOpenedBlock extends Block implements SimpleWaterloggedBlock {
	public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
	/**
	 * Initialised after the Block constructor has created the state definition, so makeShapes can
	 * visit every state; getShape then only looks up the stored shape.
	 */
	private final Function<BlockState, VoxelShape> shapes = makeShapes();

	public HubDoorOpenedBlock(BlockBehaviour.Properties properties) {
		// Hardness -1 keeps players from breaking the block, and 3600000 blast resistance keeps
		// explosions from removing it. noCollision lets entities walk through, so the shapes below
		// give the outline and hit area rather than blocking movement.
		super(properties.sound(SoundType.METAL).strength(-1, 3600000).noCollision().emissiveRendering((bs, br, bp) -> true)
				.isRedstoneConductor((bs, br, bp) -> false));
		// Defaults are north-facing and dry; getStateForPlacement replaces both when the block is
		// placed.
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(WATERLOGGED, false));
	}

	private Function<BlockState, VoxelShape> makeShapes() {
		// One shape is computed per FACING value; passing WATERLOGGED as an ignored property makes
		// wet and dry states share it. Coordinates are in sixteenths of a block, so box(-1, 0, 0,
		// 1, 32, 2) is a post from x = -1/16 to 1/16, two blocks tall, against the north face.
		return this.getShapeForEachState(state -> {
			return switch (state.getValue(FACING)) {
				// Each case lays the frame against the face named by FACING: NORTH at z 0 to 2,
				// EAST at x 14 to 16, WEST at x 0 to 2. FACING only holds horizontal values, so
				// default covers SOUTH, at z 14 to 16.
				case NORTH -> Shapes.or(box(1, 31, 0, 16, 32, 2), box(-1, 0, 0, 1, 32, 2), box(16, 0, 0, 18, 32, 2),
						box(1, 0, 0.5, 16, 18, 1.5), box(1, 14, 0, 16, 15, 1), box(13, 14, -1, 15, 15, 1),
						box(2, 14, -1, 4, 15, 1), box(2, 13.75, -1.75, 15, 15.25, -0.75), box(1, 29, 0.5, 16, 31, 1.5),
						box(12.5, 18, 0.5, 16, 29, 1.5), box(4, 18, 0.75, 13, 29, 1.25), box(0.5, 18, 0.5, 4.5, 29, 1.5),
						box(7.5, 28.75, 0.5, 9.5, 29, 0.75), box(7.5, 28.75, 1.25, 9.5, 29, 1.5));
				case EAST -> Shapes.or(box(14, 31, 1, 16, 32, 16), box(14, 0, -1, 16, 32, 1), box(14, 0, 16, 16, 32, 18),
						box(14.5, 0, 1, 15.5, 18, 16), box(15, 14, 1, 16, 15, 16), box(15, 14, 13, 17, 15, 15),
						box(15, 14, 2, 17, 15, 4), box(16.75, 13.75, 2, 17.75, 15.25, 15), box(14.5, 29, 1, 15.5, 31, 16),
						box(14.5, 18, 12.5, 15.5, 29, 16), box(14.75, 18, 4, 15.25, 29, 13), box(14.5, 18, 0.5, 15.5, 29, 4.5),
						box(15.25, 28.75, 7.5, 15.5, 29, 9.5), box(14.5, 28.75, 7.5, 14.75, 29, 9.5));
				case WEST -> Shapes.or(box(0, 31, 0, 2, 32, 15), box(0, 0, 15, 2, 32, 17), box(0, 0, -2, 2, 32, 0),
						box(0.5, 0, 0, 1.5, 18, 15), box(0, 14, 0, 1, 15, 15), box(-1, 14, 1, 1, 15, 3),
						box(-1, 14, 12, 1, 15, 14), box(-1.75, 13.75, 1, -0.75, 15.25, 14), box(0.5, 29, 0, 1.5, 31, 15),
						box(0.5, 18, 0, 1.5, 29, 3.5), box(0.75, 18, 3, 1.25, 29, 12), box(0.5, 18, 11.5, 1.5, 29, 15.5),
						box(0.5, 28.75, 6.5, 0.75, 29, 8.5), box(1.25, 28.75, 6.5, 1.5, 29, 8.5));
				default -> Shapes.or(box(0, 31, 14, 15, 32, 16), box(15, 0, 14, 17, 32, 16), box(-2, 0, 14, 0, 32, 16),
						box(0, 0, 14.5, 15, 18, 15.5), box(0, 14, 15, 15, 15, 16), box(1, 14, 15, 3, 15, 17),
						box(12, 14, 15, 14, 15, 17), box(1, 13.75, 16.75, 14, 15.25, 17.75), box(0, 29, 14.5, 15, 31, 15.5),
						box(0, 18, 14.5, 3.5, 29, 15.5), box(3, 18, 14.75, 12, 29, 15.25), box(11.5, 18, 14.5, 15.5, 29, 15.5),
						box(6.5, 28.75, 15.25, 8.5, 29, 15.5), box(6.5, 28.75, 14.5, 8.5, 29, 14.75));
			};
		}, WATERLOGGED);
	}

	@Override
	public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return shapes.apply(state);
	}

	@Override
	public boolean propagatesSkylightDown(BlockState state) {
		// Sky light passes straight down unless the block holds water, which getFluidState reports
		// from the WATERLOGGED flag.
		return state.getFluidState().isEmpty();
	}

	@Override
	public int getLightDampening(BlockState state) {
		// Light loses nothing through a dry door and one level through a waterlogged one,
		// following propagatesSkylightDown.
		return propagatesSkylightDown(state) ? 0 : 1;
	}

	// used by the renderer
	@Override
	public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Shapes.empty();
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		builder.add(FACING, WATERLOGGED);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// Only still source water counts: Fluids.WATER is the source fluid, so placing the door
		// into flowing water leaves it dry.
		boolean flag = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
		// Facing is the opposite of the placer's horizontal look, so the door faces the player; a
		// player looking north gets a SOUTH-facing door.
		return super.getStateForPlacement(context).setValue(FACING, context.getHorizontalDirection().getOpposite()).setValue(WATERLOGGED, flag);
	}

	@Override
	public BlockState rotate(BlockState state, Rotation rot) {
		return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
	}

	@Override
	public BlockState mirror(BlockState state, Mirror mirrorIn) {
		// The mirror is turned into the rotation that maps the current facing onto its mirrored
		// direction, then applied through rotate above.
		return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
	}

	@Override
	public FluidState getFluidState(BlockState state) {
		// A waterlogged door reports a non-falling water source, which makes it render and act as
		// containing water.
		return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
	}

	@Override
	public BlockState updateShape(BlockState state, LevelReader world, ScheduledTickAccess scheduledTickAccess, BlockPos currentPos, Direction facing, BlockPos facingPos, BlockState facingState,
			RandomSource random) {
		// Scheduling a water tick on each neighbour change lets the held water spread into newly
		// opened space; dry doors skip it.
		if (state.getValue(WATERLOGGED))
			scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
		return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
	}

	@Override
	public ItemStack getCloneItemStack(LevelReader world, BlockPos pos, BlockState state, boolean includeData, Player entity) {
		// Pick-block on this door yields no item.
		return ItemStack.EMPTY;
	}

	@Override
	public InteractionResult useWithoutItem(BlockState blockstate, Level world, BlockPos pos, Player entity, BlockHitResult hit) {
		super.useWithoutItem(blockstate, world, pos, entity, hit);
		int x = pos.getX();
		int y = pos.getY();
		int z = pos.getZ();
		double hitX = hit.getLocation().x;
		double hitY = hit.getLocation().y;
		double hitZ = hit.getLocation().z;
		Direction direction = hit.getDirection();

		// Only the level and the block's integer coordinates reach the procedure; the hit position
		// and face are not passed on.
		HubDoorOpenedOnBlockRightclickedProcedure.execute(world, x, y, z);
		// SUCCESS is returned whatever the procedure did, so every such click counts as handled.
		return InteractionResult.SUCCESS;
	}
}
