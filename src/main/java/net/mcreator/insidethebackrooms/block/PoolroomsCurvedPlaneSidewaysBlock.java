/*
 * Defines an unbreakable, water-loggable block whose outline is the curved-plane fillet turned
 * onto its side: every box runs the full height, and the curve lies in the horizontal plane
 * between a full wall opposite FACING and a side wall to FACING's right. The constructor
 * precomputes one outline per facing through makeShapes, and getShape only looks it up. Placement
 * points FACING toward the placing player and sets WATERLOGGED from a water source at the spot.
 * The fluid, skylight, light and neighbour-update methods key off WATERLOGGED, while rotate and
 * mirror change only FACING.
 */
package net.mcreator.insidethebackrooms.block;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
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
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Eight states, four horizontal facings by WATERLOGGED, but only four distinct outlines, since the
 * outline depends on FACING alone.
 */
public class PoolroomsCurvedPlaneSidewaysBlock extends Block implements SimpleWaterloggedBlock {
    public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
    /**
     * Maps a state to its precomputed outline; filled once in the constructor and read by getShape
     * on every query.
     */
    private final Function<BlockState, VoxelShape> shapes;

    public PoolroomsCurvedPlaneSidewaysBlock(BlockBehaviour.Properties properties) {
        // Destroy time -1 makes the block unbreakable by mining, explosion resistance matches
        // bedrock's, and noOcclusion keeps neighbouring faces drawn because the outline leaves
        // gaps in the cell.
        super(
            properties
                .sound(SoundType.TUFF_BRICKS)
                .strength(-1f, 3600000.0F)
                    .noOcclusion()
                .isRedstoneConductor((bs, br, bp) -> false)
        );
        // Needs stateDefinition, which super(...) has already built; getShapeForEachState
        // enumerates its states to fill the table.
        this.shapes = makeShapes();
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(FACING, Direction.NORTH)
                .setValue(WATERLOGGED, false)
    );
}

    // One shape per facing; WATERLOGGED is ignored when building the shapes.
    private Function<BlockState, VoxelShape> makeShapes() {
        // getShapeForEachState calls the lambda at construction time and returns a function that
        // only looks results up, so the boxes below are never rebuilt during play.
        return getShapeForEachState((blockstate) -> {
            // Java matches labels regardless of order, so default, written last here, handles only
            // SOUTH, the horizontal direction without its own case.
            return switch (blockstate.getValue(FACING)) {
                case NORTH -> {
                    // In sixteenths of a block. LICmain is a full wall at z 15 to 16, opposite
                    // FACING NORTH, and s1 a wall at x 15 to 16, on the right when looking north;
                    // every box spans y 0 to 16.
                    VoxelShape LICmain = box(0, 0, 15, 16, 16, 16);
                    VoxelShape LI1 = box(0, 0, 12.01631, 1, 16, 14.98369);
                    VoxelShape LI2 = box(0, 0, 12.01631, 1, 16, 17.98369);
                    VoxelShape LI3 = box(0, 0, 12.01631, 1, 16, 17.98369);
                    VoxelShape CP1 = box(12.01631, 0, 0, 17.98369, 16, 1);
                    VoxelShape CP2 = box(12.01631, 0, 0, 14.98369, 16, 1);
                    // Slices one unit thick stacked away from the back wall: at z 14 to 15 a slice
                    // spans x 0 to 15, at z 7 to 8 it starts at 2.5, at z 1 to 2 only at 10, so
                    // the filled region curves from the back wall over to the side wall.
                    VoxelShape s4 = box(0, 0, 14, 15, 16, 15);
                    VoxelShape s5 = box(0, 0, 13, 15, 16, 14);
                    VoxelShape s6 = box(0, 0, 12, 15, 16, 13);
                    VoxelShape s7 = box(1, 0, 11, 15, 16, 12);
                    VoxelShape s8 = box(1, 0, 10, 15, 16, 11);
                    VoxelShape s9 = box(2, 0, 9, 15, 16, 10);
                    VoxelShape s10= box(2, 0, 8, 15, 16, 9);
                    VoxelShape s11= box(2.5, 0, 7, 15, 16, 8);
                    VoxelShape s12= box(4, 0, 5, 15, 16, 6);
                    VoxelShape s13= box(5, 0, 4, 15, 16, 5);
                    VoxelShape s14= box(6, 0, 3, 15, 16, 4);
                    VoxelShape s15= box(7.5, 0, 2, 15, 16, 3);
                    VoxelShape s16= box(10, 0, 1, 15, 16, 2);
                    // s17 covers z 6 to 7, filling the gap between s11 and s12.
                    VoxelShape s17= box(3, 0, 6, 15, 16, 7);
                    VoxelShape s1 = box(15, 0, 0, 16, 16, 15);

                    yield Shapes.or(LICmain,
                            LI1,LI2,LI3,CP1,CP2,s4,s5,s6,s7,s8,s9,s10,s11,s12,s13,s14,s15,s16,s17,s1);
                }
                // EAST: main wall at x 0 to 1, side wall at z 15 to 16; the slices advance along
                // x, starting at z 0 near the main wall and at z 10 for x 14 to 15.
                case EAST -> {
                    VoxelShape LICmain = box(0, 0, 0, 1, 16, 16);
                    VoxelShape LI1 = box(1.01631, 0, 0, 3.98369, 16, 1);
                    VoxelShape LI2 = box(-1.98369, 0, 0, 3.98369, 16, 1);
                    VoxelShape LI3 = box(-1.98369, 0, 0, 3.98369, 16, 1);
                    VoxelShape CP1 = box(15, 0, 12.01631, 16, 16, 17.98369);
                    VoxelShape CP2 = box(15, 0, 12.01631, 16, 16, 14.98369);
                    VoxelShape s4 = box(1, 0, 0, 2, 16, 15);
                    VoxelShape s5 = box(2, 0, 0, 3, 16, 15);
                    VoxelShape s6 = box(3, 0, 0, 4, 16, 15);
                    VoxelShape s7 = box(4, 0, 1, 5, 16, 15);
                    VoxelShape s8 = box(5, 0, 1, 6, 16, 15);
                    VoxelShape s9 = box(6, 0, 2, 7, 16, 15);
                    VoxelShape s10= box(7, 0, 2, 8, 16, 15);
                    VoxelShape s11= box(8, 0, 2.5, 9, 16, 15);
                    VoxelShape s12= box(10, 0, 4, 11, 16, 15);
                    VoxelShape s13= box(11, 0, 5, 12, 16, 15);
                    VoxelShape s14= box(12, 0, 6, 13, 16, 15);
                    VoxelShape s15= box(13, 0, 7.5, 14, 16, 15);
                    VoxelShape s16= box(14, 0, 10, 15, 16, 15);
                    VoxelShape s17= box(9, 0, 3, 10, 16, 15);
                    VoxelShape s1 = box(1, 0, 15, 16, 16, 16);

                    yield Shapes.or(LICmain,
                            LI1,LI2,LI3,CP1,CP2,s4,s5,s6,s7,s8,s9,s10,s11,s12,s13,s14,s15,s16,s17,s1);
                }
                // WEST: main wall at x 15 to 16, side wall at z 0 to 1; the slice at x 14 to 15
                // spans z 1 to 16, the one at x 1 to 2 only z 1 to 6.
                case WEST -> {
                    VoxelShape LICmain = box(15, 0, 0, 16, 16, 16);
                    VoxelShape LI1 = box(12.01631, 0, 15, 14.98369, 16, 16);
                    VoxelShape LI2 = box(12.01631, 0, 15, 17.98369, 16, 16);
                    VoxelShape LI3 = box(12.01631, 0, 15, 17.98369, 16, 16);
                    VoxelShape CP1 = box(0, 0, -1.98369, 1, 16, 3.98369);
                    VoxelShape CP2 = box(0, 0, 1.01631, 1, 16, 3.98369);
                    VoxelShape s4 = box(14, 0, 1, 15, 16, 16);
                    VoxelShape s5 = box(13, 0, 1, 14, 16, 16);
                    VoxelShape s6 = box(12, 0, 1, 13, 16, 16);
                    VoxelShape s7 = box(11, 0, 1, 12, 16, 15);
                    VoxelShape s8 = box(10, 0, 1, 11, 16, 15);
                    VoxelShape s9 = box(9, 0, 1, 10, 16, 14);
                    VoxelShape s10= box(8, 0, 1, 9, 16, 14);
                    VoxelShape s11= box(7, 0, 1, 8, 16, 13.5);
                    VoxelShape s12= box(5, 0, 1, 6, 16, 12);
                    VoxelShape s13= box(4, 0, 1, 5, 16, 11);
                    VoxelShape s14= box(3, 0, 1, 4, 16, 10);
                    VoxelShape s15= box(2, 0, 1, 3, 16, 8.5);
                    VoxelShape s16= box(1, 0, 1, 2, 16, 6);
                    VoxelShape s17= box(6, 0, 1, 7, 16, 13);
                    VoxelShape s1 = box(0, 0, 0, 15, 16, 1);

                    yield Shapes.or(LICmain,
                            LI1,LI2,LI3,CP1,CP2,s4,s5,s6,s7,s8,s9,s10,s11,s12,s13,s14,s15,s16,s17,s1);
                }
                // SOUTH: main wall at z 0 to 1, side wall at x 0 to 1; the slice at z 1 to 2 spans
                // x 1 to 16, the one at z 14 to 15 only x 1 to 6.
                default -> {
                    VoxelShape LICmain = box(0, 0, 0, 16, 16, 1);
                    VoxelShape LI1 = box(15, 0, 1.01631, 16, 16, 3.98369);
                    VoxelShape LI2 = box(15, 0, -1.98369, 16, 16, 3.98369);
                    VoxelShape LI3 = box(15, 0, -1.98369, 16, 16, 3.98369);
                    VoxelShape CP1 = box(-1.98369, 0, 15, 3.98369, 16, 16);
                    VoxelShape CP2 = box(1.01631, 0, 15, 3.98369, 16, 16);
                    VoxelShape s4 = box(1, 0, 1, 16, 16, 2);
                    VoxelShape s5 = box(1, 0, 2, 16, 16, 3);
                    VoxelShape s6 = box(1, 0, 3, 16, 16, 4);
                    VoxelShape s7 = box(1, 0, 4, 15, 16, 5);
                    VoxelShape s8 = box(1, 0, 5, 15, 16, 6);
                    VoxelShape s9 = box(1, 0, 6, 14, 16, 7);
                    VoxelShape s10= box(1, 0, 7, 14, 16, 8);
                    VoxelShape s11= box(1, 0, 8, 13.5, 16, 9);
                    VoxelShape s12= box(1, 0, 10, 12, 16, 11);
                    VoxelShape s13= box(1, 0, 11, 11, 16, 12);
                    VoxelShape s14= box(1, 0, 12, 10, 16, 13);
                    VoxelShape s15= box(1, 0, 13, 8.5, 16, 14);
                    VoxelShape s16= box(1, 0, 14, 6, 16, 15);
                    VoxelShape s17= box(1, 0, 9, 13, 16, 10);
                    VoxelShape s1 = box(0, 0, 1, 1, 16, 16);

                    yield Shapes.or(LICmain,
                            LI1,LI2,LI3,CP1,CP2,s4,s5,s6,s7,s8,s9,s10,s11,s12,s13,s14,s15,s16,s17,s1);
                }
            };
        }, new Property[] {WATERLOGGED});
    }

    /**
     * Pure lookup ignoring position and context; by the base class's default collision it also
     * gives the hit box.
     */
    @Override
    public VoxelShape getShape(BlockState blockstate, BlockGetter world, BlockPos pos, CollisionContext context) {
        return this.shapes.apply(blockstate);
    }

    /**
     * Skylight passes only while the fluid state is empty, which holds exactly when WATERLOGGED is
     * false.
     */
    @Override
    public boolean propagatesSkylightDown(BlockState state) {
        return state.getFluidState().isEmpty();
    }

    /**
     * Returns 0 when dry and 1 when waterlogged, so held water dims light passing through by one
     * level.
     */
    @Override
    public int getLightDampening(BlockState state) {
        return propagatesSkylightDown(state) ? 0 : 1;
    }

    /**
     * No visual shape is reported, so queries that use it see an empty block even though getShape
     * is solid in parts.
     */
    @Override
    public VoxelShape getVisualShape(BlockState blockstate, BlockGetter world, BlockPos pos, CollisionContext context) {
        return Shapes.empty();
    }

    /**
     * Registers both properties; without them the constructor's setValue calls and every getValue
     * in this class would throw.
     */
    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(FACING, WATERLOGGED);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // True only for a water source at the placement spot; flowing water compares unequal to
        // Fluids.WATER.
        boolean flag = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
        // Looking east, for example, gives FACING WEST, so the main wall sits on the east side,
        // away from the player, and the side wall on the north.
        return super.getStateForPlacement(context).setValue(FACING, context.getHorizontalDirection().getOpposite()).setValue(WATERLOGGED, flag);
    }

    /**
     * Rotation.rotate maps FACING alone, for example CLOCKWISE_180 turns NORTH into SOUTH; the
     * outline follows because it is keyed on FACING.
     */
    public BlockState rotate(BlockState state, Rotation rot) {
        return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
    }

    /**
     * Mirror.getRotation turns the mirror into a rotation for the current facing, e.g. LEFT_RIGHT
     * on NORTH gives CLOCKWISE_180, so the block ends up facing SOUTH.
     */
    public BlockState mirror(BlockState state, Mirror mirrorIn) {
        return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
    }

    @Override
    public FluidState getFluidState(BlockState state) {
        // Waterlogged gives a still water source, otherwise the base empty fluid; the skylight and
        // light methods depend on this split.
        return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
    }

    @Override
    public BlockState updateShape(BlockState state, LevelReader world, ScheduledTickAccess scheduledTickAccess, BlockPos currentPos, Direction facing, BlockPos facingPos, BlockState facingState, RandomSource random) {
        // Queues a water tick at this position after water's tick delay, so the held water reacts
        // to the changed neighbour and can flow out.
        if (state.getValue(WATERLOGGED)) {
            scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
        }
        // The base call returns the state as is, so neither property is reset by neighbour
        // updates.
        return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
    }
}
