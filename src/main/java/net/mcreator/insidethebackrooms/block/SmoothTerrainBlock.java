/*
 * Defines a terrain block whose height comes from its block state, so one block can stand anywhere
 * from one sixteenth of a cell up to a full cell. The constructor and createBlockStateDefinition
 * register H and E. getShape and surface both read H: getShape picks a prebuilt box from SHAPES,
 * and surface turns H into a height in blocks.
 */
package net.mcreator.insidethebackrooms.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Terrain block whose shape is a full-width slab rising from the bottom of the cell to a height
 * given by {@link #H}.
 */
public class SmoothTerrainBlock extends Block {
    /** Surface height in sixteenths of a block. */
    public static final IntegerProperty H = IntegerProperty.create("h", 1, 16);
    /**
     * Extra state value from 0 to 15; it is part of every state but does not affect the shape.
     */
    public static final IntegerProperty E = IntegerProperty.create("e", 0, 15);

    /**
     * Indexed directly by H, so slot 0 stays empty because H never drops below 1.
     */
    private static final VoxelShape[] SHAPES = new VoxelShape[17];

    static {
        // Builds all 16 boxes once, so getShape never allocates; h = 4 gives a box 4/16 of a block
        // tall.
        for (int h = 1; h <= 16; h++)
            SHAPES[h] = Block.box(0, 0, 0, 16, h, 16);
    }

    public SmoothTerrainBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // A new block starts as a full cube (H 16) with E at 0.
        registerDefaultState(this.stateDefinition.any().setValue(H, 16).setValue(E, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(H, E);
    }

    /** Surface height in blocks. */
    public static double surface(BlockState state) {
        // H = 8 gives 8 / 16.0 = 0.5 blocks.
        return state.getValue(H) / 16.0D;
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPES[state.getValue(H)];
    }

    @Override
    protected boolean propagatesSkylightDown(BlockState state) {
        // Sky light passes down through the cell even when H is 16.
        return true;
    }
}
