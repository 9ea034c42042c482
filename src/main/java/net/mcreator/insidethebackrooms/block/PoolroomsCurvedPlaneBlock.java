/*
 * Defines an unbreakable, water-loggable block whose outline is a floor slab, a wall on the side
 * opposite its facing, and a stack of one-unit layers that narrows toward that wall as it rises,
 * approximating a curved surface. The constructor precomputes one outline per facing through
 * makeShapes, and getShape only looks it up. Placement points FACING toward the placing player and
 * sets WATERLOGGED from a water source already at the spot. getFluidState, the skylight and light
 * methods and updateShape all key off WATERLOGGED, while rotate and mirror change only FACING,
 * which selects the outline.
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
 * The state holds FACING, limited to the four horizontal directions, and WATERLOGGED, giving eight
 * states but only four distinct outlines.
 */
public class PoolroomsCurvedPlaneBlock extends Block implements SimpleWaterloggedBlock {
    public static final EnumProperty<Direction> FACING = HorizontalDirectionalBlock.FACING;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
    /**
     * Maps a state to its precomputed outline; filled once in the constructor and read by getShape
     * on every query.
     */
    private final Function<BlockState, VoxelShape> shapes;

    public PoolroomsCurvedPlaneBlock(BlockBehaviour.Properties properties) {
        // Destroy time -1 makes the block unbreakable by mining, and the explosion resistance
        // matches bedrock's; noOcclusion keeps neighbouring faces rendered because the block does
        // not fill its cell.
        super(
            properties
                .sound(SoundType.TUFF_BRICKS)
                .strength(-1f, 3600000.0F)
                    .noOcclusion()
                .isRedstoneConductor((bs, br, bp) -> false)
        );
        // Must run after super(...), which builds stateDefinition; getShapeForEachState walks
        // those states to fill the table.
        this.shapes = makeShapes();
        // New states start as NORTH and dry; getStateForPlacement overwrites both when a player
        // places the block.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(FACING, Direction.NORTH)
                .setValue(WATERLOGGED, false)
    );
}

    // One shape per facing; WATERLOGGED is ignored when building the shapes.
    private Function<BlockState, VoxelShape> makeShapes() {
        return getShapeForEachState((blockstate) -> {
            // Java matches case labels regardless of their order, so default, though written
            // second, handles only SOUTH, the one horizontal direction without its own case.
            return switch (blockstate.getValue(FACING)) {
                case NORTH -> {
                    // Coordinates are in sixteenths of a block. Every branch unions the same kinds
                    // of boxes: a full floor slab at y 0 to 1, a full-height wall one unit thick,
                    // edge strips, some of which reach past 0 or 16, and one-unit layers s4 to
                    // s17.
                    VoxelShape LICmain = box(0, 0, 0, 16, 1, 16);
                    VoxelShape LI1 = box(0, 1.01631, 0, 16, 3.98369, 1);
                    VoxelShape LI2 = box(0, -1.98369, 0, 16, 3.98369, 1);
                    VoxelShape LI3 = box(0, -1.98369, 0, 16, 3.98369, 1);
                    VoxelShape CP1 = box(0, 15, 12.01631, 16, 16, 17.98369);
                    VoxelShape CP2 = box(0, 15, 12.01631, 16, 16, 14.98369);
                    // Each layer is one unit high and runs back to the wall at z 15; its front
                    // edge recedes as y rises (y 1 starts at z 0, y 8 at 2.5, y 14 at 10), so the
                    // union steps up in a curve from the front edge to the top of the wall.
                    VoxelShape s4 = box(0, 1, 0, 16, 2, 15);
                    VoxelShape s5 = box(0, 2, 0, 16, 3, 15);
                    VoxelShape s6 = box(0, 3, 0, 16, 4, 15);
                    VoxelShape s7 = box(0, 4, 1, 16, 5, 15);
                    VoxelShape s8 = box(0, 5, 1, 16, 6, 15);
                    VoxelShape s9 = box(0, 6, 2, 16, 7, 15);
                    VoxelShape s10= box(0, 7, 2, 16, 8, 15);
                    VoxelShape s11= box(0, 8, 2.5, 16, 9, 15);
                    VoxelShape s12= box(0, 10, 4, 16, 11, 15);
                    VoxelShape s13= box(0, 11, 5, 16, 12, 15);
                    VoxelShape s14= box(0, 12, 6, 16, 13, 15);
                    VoxelShape s15= box(0, 13, 7.5, 16, 14, 15);
                    VoxelShape s16= box(0, 14, 10, 16, 15, 15);
                    // s17 fills y 9 to 10, between s11 and s12; Shapes.or does not depend on
                    // argument order.
                    VoxelShape s17= box(0, 9, 3, 16, 10, 15);
                    // Back wall at z 15 to 16, on the south side, opposite FACING NORTH.
                    VoxelShape s1 = box(0, 1, 15, 16, 16, 16);

                    yield Shapes.or(LICmain,
                            LI1,LI2,LI3,CP1,CP2,s4,s5,s6,s7,s8,s9,s10,s11,s12,s13,s14,s15,s16,s17,s1);
                }
                // SOUTH mirrors NORTH: wall at z 0 to 1, and layers starting at z 1 that end at z
                // 16 near the floor and at z 6 for y 14 to 15.
                default -> {
                    VoxelShape LICmain = box(0, 0, 0, 16, 1, 16);
                    VoxelShape LI1 = box(0, 1.01631, 15, 16, 3.98369, 16);
                    VoxelShape LI2 = box(0, -1.98369, 15, 16, 3.98369, 16);
                    VoxelShape LI3 = box(0, -1.98369, 15, 16, 3.98369, 16);
                    VoxelShape CP1 = box(0, 15, -1.98369, 16, 16, 3.98369);
                    VoxelShape CP2 = box(0, 15, 1.01631, 16, 16, 3.98369);
                    VoxelShape s4 = box(0, 1, 1, 16, 2, 16);
                    VoxelShape s5 = box(0, 2, 1, 16, 3, 16);
                    VoxelShape s6 = box(0, 3, 1, 16, 4, 16);
                    VoxelShape s7 = box(0, 4, 1, 16, 5, 15);
                    VoxelShape s8 = box(0, 5, 1, 16, 6, 15);
                    VoxelShape s9 = box(0, 6, 1, 16, 7, 14);
                    VoxelShape s10= box(0, 7, 1, 16, 8, 14);
                    VoxelShape s11= box(0, 8, 1, 16, 9, 13.5);
                    VoxelShape s12= box(0, 10, 1, 16, 11, 12);
                    VoxelShape s13= box(0, 11, 1, 16, 12, 11);
                    VoxelShape s14= box(0, 12, 1, 16, 13, 10);
                    VoxelShape s15= box(0, 13, 1, 16, 14, 8.5);
                    VoxelShape s16= box(0, 14, 1, 16, 15, 6);
                    VoxelShape s17= box(0, 9, 1, 16, 10, 13);
                    VoxelShape s1 = box(0, 1, 0, 16, 16, 1);

                    yield Shapes.or(LICmain,
                            LI1,LI2,LI3,CP1,CP2,s4,s5,s6,s7,s8,s9,s10,s11,s12,s13,s14,s15,s16,s17,s1);
                }
                // EAST: wall at x 0 to 1, and layers starting at x 1 that end at x 16 near the
                // floor and at x 6 for y 14 to 15.
                case EAST -> {
                    VoxelShape LICmain = box(0, 0, 0, 16, 1, 16);
                    VoxelShape LI1 = box(15, 1.01631, 0, 16, 3.98369, 16);
                    VoxelShape LI2 = box(15, -1.98369, 0, 16, 3.98369, 16);
                    VoxelShape LI3 = box(15, -1.98369, 0, 16, 3.98369, 16);
                    VoxelShape CP1 = box(-1.98369, 15, 0, 3.98369, 16, 16);
                    VoxelShape CP2 = box(1.01631, 15, 0, 3.98369, 16, 16);
                    VoxelShape s4 = box(1, 1, 0, 16, 2, 16);
                    VoxelShape s5 = box(1, 2, 0, 16, 3, 16);
                    VoxelShape s6 = box(1, 3, 0, 16, 4, 16);
                    VoxelShape s7 = box(1, 4, 0, 15, 5, 16);
                    VoxelShape s8 = box(1, 5, 0, 15, 6, 16);
                    VoxelShape s9 = box(1, 6, 0, 14, 7, 16);
                    VoxelShape s10= box(1, 7, 0, 14, 8, 16);
                    VoxelShape s11= box(1, 8, 0, 13.5, 9, 16);
                    VoxelShape s12= box(1, 10, 0, 12, 11, 16);
                    VoxelShape s13= box(1, 11, 0, 11, 12, 16);
                    VoxelShape s14= box(1, 12, 0, 10, 13, 16);
                    VoxelShape s15= box(1, 13, 0, 8.5, 14, 16);
                    VoxelShape s16= box(1, 14, 0, 6, 15, 16);
                    VoxelShape s17= box(1, 9, 0, 13, 10, 16);
                    VoxelShape s1 = box(0, 1, 0, 1, 16, 16);

                    yield Shapes.or(LICmain,
                            LI1,LI2,LI3,CP1,CP2,s4,s5,s6,s7,s8,s9,s10,s11,s12,s13,s14,s15,s16,s17,s1);
                }
                // WEST: wall at x 15 to 16, and layers ending at x 15 that start at x 0 near the
                // floor and at x 10 for y 14 to 15.
                case WEST -> {
                    VoxelShape LICmain = box(0, 0, 0, 16, 1, 16);
                    VoxelShape LI1 = box(0, 1.01631, 0, 1, 3.98369, 16);
                    VoxelShape LI2 = box(0, -1.98369, 0, 1, 3.98369, 16);
                    VoxelShape LI3 = box(0, -1.98369, 0, 1, 3.98369, 16);
                    VoxelShape CP1 = box(12.01631, 15, 0, 17.98369, 16, 16);
                    VoxelShape CP2 = box(12.01631, 15, 0, 14.98369, 16, 16);
                    VoxelShape s4 = box(0, 1, 0, 15, 2, 16);
                    VoxelShape s5 = box(0, 2, 0, 15, 3, 16);
                    VoxelShape s6 = box(0, 3, 0, 15, 4, 16);
                    VoxelShape s7 = box(1, 4, 0, 15, 5, 16);
                    VoxelShape s8 = box(1, 5, 0, 15, 6, 16);
                    VoxelShape s9 = box(2, 6, 0, 15, 7, 16);
                    VoxelShape s10= box(2, 7, 0, 15, 8, 16);
                    VoxelShape s11= box(2.5, 8, 0, 15, 9, 16);
                    VoxelShape s12= box(4, 10, 0, 15, 11, 16);
                    VoxelShape s13= box(5, 11, 0, 15, 12, 16);
                    VoxelShape s14= box(6, 12, 0, 15, 13, 16);
                    VoxelShape s15= box(7.5, 13, 0, 15, 14, 16);
                    VoxelShape s16= box(10, 14, 0, 15, 15, 16);
                    VoxelShape s17= box(3, 9, 0, 15, 10, 16);
                    VoxelShape s1 = box(15, 1, 0, 16, 16, 16);

                    yield Shapes.or(LICmain,
                            LI1,LI2,LI3,CP1,CP2,s4,s5,s6,s7,s8,s9,s10,s11,s12,s13,s14,s15,s16,s17,s1);
                }
            };
        }, new Property[] {WATERLOGGED});
    }

    /**
     * A table lookup with no geometry work per call; position and context are ignored. Through the
     * base class's default collision, the same outline also serves as the hit box.
     */
    @Override
    public VoxelShape getShape(BlockState blockstate, BlockGetter world, BlockPos pos, CollisionContext context) {
        return this.shapes.apply(blockstate);
    }

    /**
     * True only while dry: getFluidState is empty when WATERLOGGED is false, so skylight passes; a
     * waterlogged block stops it.
     */
    @Override
    public boolean propagatesSkylightDown(BlockState state) {
        return state.getFluidState().isEmpty();
    }

    /**
     * Dry gives 0, so light passes unchanged; waterlogged gives 1, so light drops one level
     * through the block.
     */
    @Override
    public int getLightDampening(BlockState state) {
        return propagatesSkylightDown(state) ? 0 : 1;
    }

    /**
     * Reports no visual shape at all, unlike getShape, so anything that queries the visual shape
     * treats the block as empty.
     */
    @Override
    public VoxelShape getVisualShape(BlockState blockstate, BlockGetter world, BlockPos pos, CollisionContext context) {
        return Shapes.empty();
    }

    /**
     * Both properties must be registered here; the constructor's setValue calls would throw for a
     * property the definition lacks.
     */
    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(FACING, WATERLOGGED);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Fluids.WATER is the source fluid, so only a water source at the target spot waterlogs
        // the block, while flowing water leaves it dry.
        boolean flag = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
        // FACING is the opposite of the player's horizontal look: looking north yields SOUTH, the
        // default branch, which puts the wall on the north side, away from the player.
        return super.getStateForPlacement(context).setValue(FACING, context.getHorizontalDirection().getOpposite()).setValue(WATERLOGGED, flag);
    }

    /**
     * Only FACING changes: CLOCKWISE_90 turns NORTH into EAST and so switches to the EAST outline;
     * WATERLOGGED is kept.
     */
    public BlockState rotate(BlockState state, Rotation rot) {
        return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
    }

    /**
     * Converts the mirror into a rotation for the current facing: FRONT_BACK on EAST gives
     * CLOCKWISE_180, so EAST becomes WEST, while on NORTH it gives NONE and nothing changes.
     */
    public BlockState mirror(BlockState state, Mirror mirrorIn) {
        return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
    }

    /**
     * Waterlogged states report a still, non-falling water source; the others fall back to the
     * base empty fluid, which the light methods above rely on.
     */
    @Override
    public FluidState getFluidState(BlockState state) {
        return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
    }

    @Override
    public BlockState updateShape(BlockState state, LevelReader world, ScheduledTickAccess scheduledTickAccess, BlockPos currentPos, Direction facing, BlockPos facingPos, BlockState facingState, RandomSource random) {
        // After any neighbour change, a waterlogged block queues a water tick at its own position,
        // delayed by water's tick delay, so the water it holds can spread into newly opened space.
        if (state.getValue(WATERLOGGED)) {
            scheduledTickAccess.scheduleTick(currentPos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
        }
        // The base call returns the state unchanged, so FACING and WATERLOGGED survive neighbour
        // updates.
        return super.updateShape(state, world, scheduledTickAccess, currentPos, facing, facingPos, facingState, random);
    }
}
