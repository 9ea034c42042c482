/*
 * Defines a decorative block that faces one of four horizontal directions, can hold water, and has
 * a curved outline built from many thin boxes. The constructor builds a shape lookup once through
 * makeShapes, and getShape only reads from that lookup. Placement sets the facing from the
 * player's direction and waterlogs the block when still water is already at the target position.
 * getFluidState, updateShape and the light methods then read the WATERLOGGED value so the water
 * and light behave correctly.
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
 * Implementing SimpleWaterloggedBlock lets water be placed into or drained from this block through
 * the standard bucket handling, driven by the WATERLOGGED property.
 */
public class PoolroomsInvertedCurvedPlaneSidewaysBlock extends Block implements SimpleWaterloggedBlock {
   public static final EnumProperty<Direction> FACING;
   public static final BooleanProperty WATERLOGGED;
   /**
    * Built once per instance and shared by every state of the block, so no shape geometry is
    * rebuilt on each query.
    */
   private final Function<BlockState, VoxelShape> shapes;

   public PoolroomsInvertedCurvedPlaneSidewaysBlock(BlockBehaviour.Properties properties) {
      // A destroy time of -1 makes the block unbreakable in survival, and 3600000 resists any
      // explosion. noOcclusion keeps neighbouring faces rendered behind the partial shape, and the
      // lambda stops the block from conducting redstone.
      super(properties.sound(SoundType.TUFF_BRICKS).strength(-1.0F, 3600000.0F).noOcclusion().isRedstoneConductor((bs, br, bp) -> {
         return false;
      }));
      // This must run after super(), because getShapeForEachState walks the state definition that
      // the superclass constructor has just built.
      this.shapes = this.makeShapes();
      // The default state is NORTH and dry. getStateForPlacement starts from this state and
      // overrides both values.
      this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(WATERLOGGED, false));
   }

   // Shapes depend only on FACING; the waterlogged property is ignored when caching.
   private Function<BlockState, VoxelShape> makeShapes() {
      // The lambda runs once per distinct FACING value, so four times, and the results are cached.
      // Each call builds all four shapes but keeps only one of them.
      return this.getShapeForEachState((state) -> {
         VoxelShape shape;
         // Coordinates are in sixteenths of a block, and many of them fall outside 0–16, up to
         // 20.29891. The curve therefore spills into neighbouring block spaces. Every box spans y
         // from -0.2429 to 15.7571, so the whole shape sits slightly below the block's floor.
         VoxelShape posXshape = Shapes.or(Block.box(-0.7571D, -0.2429D, 15.0D, 16.2429D, 15.7571D, 16.0D), new VoxelShape[]{Block.box(-1.08573D, -0.2429D, 14.47975D, 14.91427D, 15.7571D, 15.47975D), Block.box(-0.39137D, -0.2429D, 13.94566D, 14.60863D, 15.7571D, 14.94566D), Block.box(1.06867D, -0.2429D, 12.84004D, 14.06867D, 15.7571D, 13.84004D), Block.box(0.32659D, -0.2429D, 13.39874D, 14.32659D, 15.7571D, 14.39874D), Block.box(1.83537D, -0.2429D, 12.27063D, 13.83537D, 15.7571D, 13.27063D), Block.box(2.62712D, -0.2429D, 11.69158D, 13.62712D, 15.7571D, 12.69158D), Block.box(3.44434D, -0.2429D, 11.10399D, 13.44434D, 15.7571D, 12.10399D), Block.box(4.28735D, -0.2429D, 10.509D, 13.28735D, 15.7571D, 11.509D), Block.box(5.15647D, -0.2429D, 9.90772D, 13.15647D, 15.7571D, 10.90772D), Block.box(6.05194D, -0.2429D, 9.3013D, 14.05194D, 15.7571D, 10.3013D), Block.box(6.97396D, -0.2429D, 8.69091D, 13.97396D, 15.7571D, 9.69091D), Block.box(7.92269D, -0.2429D, 8.07769D, 13.92269D, 15.7571D, 9.07769D), Block.box(8.8982D, -0.2429D, 7.46282D, 14.8982D, 15.7571D, 8.46282D), Block.box(9.90057D, -0.2429D, 6.84747D, 14.90057D, 15.7571D, 7.84747D), Block.box(10.92977D, -0.2429D, 6.2328D, 15.92977D, 15.7571D, 7.2328D), Block.box(11.98575D, -0.2429D, 5.62D, 16.98575D, 15.7571D, 6.62D), Block.box(13.06841D, -0.2429D, 5.01022D, 17.06841D, 15.7571D, 6.01022D), Block.box(14.17759D, -0.2429D, 4.40462D, 18.17759D, 15.7571D, 5.40462D), Block.box(-0.67341D, -0.2429D, 13.39874D, 14.32659D, 15.7571D, 14.39874D), Block.box(-1.08573D, -0.2429D, 14.47975D, 14.91427D, 15.7571D, 15.47975D), Block.box(13.2429D, -0.2429D, -2.0D, 16.2429D, 15.7571D, 15.0D), Block.box(14.8847D, -0.2429D, 3.69752D, 18.8847D, 15.7571D, 4.69752D), Block.box(15.59181D, -0.2429D, 2.99041D, 19.59181D, 15.7571D, 3.99041D), Block.box(16.29891D, -0.2429D, 2.2833D, 20.29891D, 15.7571D, 3.2833D)});
         // This is the same curve turned a quarter turn. Its first slab lies along x 0–1, where
         // posXshape's first slab lies along z 15–16.
         VoxelShape negXShape = Shapes.or(Block.box(0.0D, -0.2429D, -0.7571D, 1.0D, 15.7571D, 16.2429D), new VoxelShape[]{Block.box(0.52025D, -0.2429D, -1.08573D, 1.52025D, 15.7571D, 14.91427D), Block.box(1.05434D, -0.2429D, -0.39137D, 2.05434D, 15.7571D, 14.60863D), Block.box(2.15996D, -0.2429D, 1.06867D, 3.15996D, 15.7571D, 14.06867D), Block.box(1.60126D, -0.2429D, 0.32659D, 2.60126D, 15.7571D, 14.32659D), Block.box(2.72937D, -0.2429D, 1.83537D, 3.72937D, 15.7571D, 13.83537D), Block.box(3.30842D, -0.2429D, 2.62712D, 4.30842D, 15.7571D, 13.62712D), Block.box(3.89601D, -0.2429D, 3.44434D, 4.89601D, 15.7571D, 13.44434D), Block.box(4.491D, -0.2429D, 4.28735D, 5.491D, 15.7571D, 13.28735D), Block.box(5.09228D, -0.2429D, 5.15647D, 6.09228D, 15.7571D, 13.15647D), Block.box(5.6987D, -0.2429D, 6.05194D, 6.6987D, 15.7571D, 14.05194D), Block.box(6.30909D, -0.2429D, 6.97396D, 7.30909D, 15.7571D, 13.97396D), Block.box(6.92231D, -0.2429D, 7.92269D, 7.92231D, 15.7571D, 13.92269D), Block.box(7.53718D, -0.2429D, 8.8982D, 8.53718D, 15.7571D, 14.8982D), Block.box(8.15253D, -0.2429D, 9.90057D, 9.15253D, 15.7571D, 14.90057D), Block.box(8.7672D, -0.2429D, 10.92977D, 9.7672D, 15.7571D, 15.92977D), Block.box(9.38D, -0.2429D, 11.98575D, 10.38D, 15.7571D, 16.98575D), Block.box(9.98978D, -0.2429D, 13.06841D, 10.98978D, 15.7571D, 17.06841D), Block.box(10.59538D, -0.2429D, 14.17759D, 11.59538D, 15.7571D, 18.17759D), Block.box(1.60126D, -0.2429D, -0.67341D, 2.60126D, 15.7571D, 14.32659D), Block.box(0.52025D, -0.2429D, -1.08573D, 1.52025D, 15.7571D, 14.91427D), Block.box(1.0D, -0.2429D, 13.2429D, 18.0D, 15.7571D, 16.2429D), Block.box(11.30248D, -0.2429D, 14.8847D, 12.30248D, 15.7571D, 18.8847D), Block.box(12.00959D, -0.2429D, 15.59181D, 13.00959D, 15.7571D, 19.59181D), Block.box(12.7167D, -0.2429D, 16.29891D, 13.7167D, 15.7571D, 20.29891D)});
         // Here the first slab lies along x 15–16, with the curve's tail boxes pushed to negative
         // z, down to -4.29891.
         VoxelShape posZShape = Shapes.or(Block.box(15.0D, -0.2429D, -0.2429D, 16.0D, 15.7571D, 16.7571D), new VoxelShape[]{Block.box(14.47975D, -0.2429D, 1.08573D, 15.47975D, 15.7571D, 17.08573D), Block.box(13.94566D, -0.2429D, 1.39137D, 14.94566D, 15.7571D, 16.39137D), Block.box(12.84004D, -0.2429D, 1.93133D, 13.84004D, 15.7571D, 14.93133D), Block.box(13.39874D, -0.2429D, 1.67341D, 14.39874D, 15.7571D, 15.67341D), Block.box(12.27063D, -0.2429D, 2.16463D, 13.27063D, 15.7571D, 14.16463D), Block.box(11.69158D, -0.2429D, 2.37288D, 12.69158D, 15.7571D, 13.37288D), Block.box(11.10399D, -0.2429D, 2.55566D, 12.10399D, 15.7571D, 12.55566D), Block.box(10.509D, -0.2429D, 2.71265D, 11.509D, 15.7571D, 11.71265D), Block.box(9.90772D, -0.2429D, 2.84353D, 10.90772D, 15.7571D, 10.84353D), Block.box(9.3013D, -0.2429D, 1.94806D, 10.3013D, 15.7571D, 9.94806D), Block.box(8.69091D, -0.2429D, 2.02604D, 9.69091D, 15.7571D, 9.02604D), Block.box(8.07769D, -0.2429D, 2.07731D, 9.07769D, 15.7571D, 8.07731D), Block.box(7.46282D, -0.2429D, 1.1018D, 8.46282D, 15.7571D, 7.1018D), Block.box(6.84747D, -0.2429D, 1.09943D, 7.84747D, 15.7571D, 6.09943D), Block.box(6.2328D, -0.2429D, 0.07023D, 7.2328D, 15.7571D, 5.07023D), Block.box(5.62D, -0.2429D, -0.98575D, 6.62D, 15.7571D, 4.01425D), Block.box(5.01022D, -0.2429D, -1.06841D, 6.01022D, 15.7571D, 2.93159D), Block.box(4.40462D, -0.2429D, -2.17759D, 5.40462D, 15.7571D, 1.82241D), Block.box(13.39874D, -0.2429D, 1.67341D, 14.39874D, 15.7571D, 16.67341D), Block.box(14.47975D, -0.2429D, 1.08573D, 15.47975D, 15.7571D, 17.08573D), Block.box(-2.0D, -0.2429D, -0.2429D, 15.0D, 15.7571D, 2.7571D), Block.box(3.69752D, -0.2429D, -2.8847D, 4.69752D, 15.7571D, 1.1153D), Block.box(2.99041D, -0.2429D, -3.59181D, 3.99041D, 15.7571D, 0.40819D), Block.box(2.2833D, -0.2429D, -4.29891D, 3.2833D, 15.7571D, -0.29891D)});
         // Here the first slab lies along z 0–1, with the tail boxes reaching down to x -4.29891.
         VoxelShape negZShape = Shapes.or(Block.box(-0.2429D, -0.2429D, 0.0D, 16.7571D, 15.7571D, 1.0D), new VoxelShape[]{Block.box(1.08573D, -0.2429D, 0.52025D, 17.08573D, 15.7571D, 1.52025D), Block.box(1.39137D, -0.2429D, 1.05434D, 16.39137D, 15.7571D, 2.05434D), Block.box(1.93133D, -0.2429D, 2.15996D, 14.93133D, 15.7571D, 3.15996D), Block.box(1.67341D, -0.2429D, 1.60126D, 15.67341D, 15.7571D, 2.60126D), Block.box(2.16463D, -0.2429D, 2.72937D, 14.16463D, 15.7571D, 3.72937D), Block.box(2.37288D, -0.2429D, 3.30842D, 13.37288D, 15.7571D, 4.30842D), Block.box(2.55566D, -0.2429D, 3.89601D, 12.55566D, 15.7571D, 4.89601D), Block.box(2.71265D, -0.2429D, 4.491D, 11.71265D, 15.7571D, 5.491D), Block.box(2.84353D, -0.2429D, 5.09228D, 10.84353D, 15.7571D, 6.09228D), Block.box(1.94806D, -0.2429D, 5.6987D, 9.94806D, 15.7571D, 6.6987D), Block.box(2.02604D, -0.2429D, 6.30909D, 9.02604D, 15.7571D, 7.30909D), Block.box(2.07731D, -0.2429D, 6.92231D, 8.07731D, 15.7571D, 7.92231D), Block.box(1.1018D, -0.2429D, 7.53718D, 7.1018D, 15.7571D, 8.53718D), Block.box(1.09943D, -0.2429D, 8.15253D, 6.09943D, 15.7571D, 9.15253D), Block.box(0.07023D, -0.2429D, 8.7672D, 5.07023D, 15.7571D, 9.7672D), Block.box(-0.98575D, -0.2429D, 9.38D, 4.01425D, 15.7571D, 10.38D), Block.box(-1.06841D, -0.2429D, 9.98978D, 2.93159D, 15.7571D, 10.98978D), Block.box(-2.17759D, -0.2429D, 10.59538D, 1.82241D, 15.7571D, 11.59538D), Block.box(1.67341D, -0.2429D, 1.60126D, 16.67341D, 15.7571D, 2.60126D), Block.box(1.08573D, -0.2429D, 0.52025D, 17.08573D, 15.7571D, 1.52025D), Block.box(-0.2429D, -0.2429D, 1.0D, 2.7571D, 15.7571D, 18.0D), Block.box(-2.8847D, -0.2429D, 11.30248D, 1.1153D, 15.7571D, 12.30248D), Block.box(-3.59181D, -0.2429D, 12.00959D, 0.40819D, 15.7571D, 13.00959D), Block.box(-4.29891D, -0.2429D, 12.7167D, -0.29891D, 15.7571D, 13.7167D)});
         // The shape names do not follow the facing names. EAST uses negXShape, WEST uses
         // posZShape, SOUTH uses negZShape and NORTH uses posXshape. A change to one case has to
         // keep the other three consistent with it.
         switch(state.getValue(FACING)) {
         case EAST:
            shape = negXShape;
            break;
         case WEST:
            shape = posZShape;
            break;
         case SOUTH:
            shape = negZShape;
            break;
         case NORTH:
            shape = posXshape;
            break;
         // HorizontalDirectionalBlock.FACING only holds the four horizontal directions, so this
         // branch is never reached at runtime.
         default:
            shape = negZShape;
         }

         return shape;
      }, new Property[]{WATERLOGGED});
   }

   public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
      // The same shape is returned whatever the collision context, so the result does not depend
      // on who is asking.
      return this.shapes.apply(state);
   }

   public boolean propagatesSkylightDown(BlockState state) {
      // getFluidState reports water only when WATERLOGGED is set, so skylight passes through a dry
      // block and is blocked by a wet one.
      return state.getFluidState().isEmpty();
   }

   public int getLightDampening(BlockState state) {
      // A dry block dims light by 0 and a waterlogged one by 1, the same rule used for the
      // skylight check above.
      return this.propagatesSkylightDown(state) ? 0 : 1;
   }

   public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
      // The visual shape is reported as empty, which is separate from the curved outline returned
      // by getShape.
      return Shapes.empty();
   }

   protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
      // The two properties added here must be the same instances the static initializer assigns.
      // That initializer runs at class load, before any constructor can call this method.
      super.createBlockStateDefinition(builder);
      builder.add(new Property[]{FACING, WATERLOGGED});
   }

   public BlockState getStateForPlacement(BlockPlaceContext context) {
      // Starts from the default state registered in the constructor.
      BlockState state = super.getStateForPlacement(context);
      // Only still water counts here, because flowing water has a different fluid type. Placing
      // the block into a current leaves it dry.
      boolean flag = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
      // Facing is set opposite the player's view. For example, a player looking east places a
      // WEST-facing block, which gets posZShape.
      return state.setValue(FACING, context.getHorizontalDirection().getOpposite()).setValue(WATERLOGGED, flag);
   }

   public BlockState rotate(BlockState state, Rotation rot) {
      // Only FACING turns. WATERLOGGED is kept, so a rotated structure keeps its water.
      return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
   }

   public BlockState mirror(BlockState state, Mirror mirrorIn) {
      // The mirror is turned into a rotation based on the current facing, so mirroring only ever
      // changes FACING.
      return state.rotate(mirrorIn.getRotation(state.getValue(FACING)));
   }

   public FluidState getFluidState(BlockState state) {
      // A wet block reports a non-falling water source, so it behaves like still water in its
      // block space.
      return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
   }

   public BlockState updateShape(BlockState blockstate, LevelReader world, ScheduledTickAccess tickAccess, BlockPos pos, Direction direction, BlockPos neighborPos, BlockState neighborState, RandomSource random) {
      // When a neighbour changes, a wet block schedules a water tick so the water inside can
      // spread into new space. The water's own delay is taken from the level.
      if (blockstate.getValue(WATERLOGGED)) {
         tickAccess.scheduleTick(pos, Fluids.WATER, Fluids.WATER.getTickDelay(world));
      }

      // The superclass result is returned unchanged, so this block never replaces itself in
      // response to neighbours.
      return super.updateShape(blockstate, world, tickAccess, pos, direction, neighborPos, neighborState, random);
   }

   static {
      // Reusing the vanilla property objects gives the block the standard facing and waterlogged
      // names that other block-state handling expects.
      FACING = HorizontalDirectionalBlock.FACING;
      WATERLOGGED = BlockStateProperties.WATERLOGGED;
   }
}
