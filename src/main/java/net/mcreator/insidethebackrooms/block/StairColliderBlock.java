/*
 * Defines an invisible block that gives stairs their collision. Both its collision and visual
 * shapes come from StaircaseShape.shape, which takes the PATTERN and HEIGHT values stored in each
 * block state. Its outline shape is empty, it renders nothing, and light passes through it with no
 * dampening or shading.
 */
package net.mcreator.insidethebackrooms.block;

import net.mcreator.insidethebackrooms.world.terrain.StaircaseShape;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Invisible collider for stairs. Its collision and visual shape come from {@link StaircaseShape} using the
 * pattern and height stored in the block state; it has no outline shape and does not block light.
 */
public class StairColliderBlock extends Block {
	/** Stair pattern passed to {@link StaircaseShape}. */
	public static final IntegerProperty PATTERN = IntegerProperty.create("pattern", 0, 63);

	/** Height passed to {@link StaircaseShape}. */
	public static final IntegerProperty HEIGHT = IntegerProperty.create("height", 0, 16);

	public StairColliderBlock(BlockBehaviour.Properties properties) {
		super(properties);
		// A new block starts with pattern 0 and height 0; whatever StaircaseShape returns for that
		// pair is its shape until the state is changed.
		this.registerDefaultState(this.stateDefinition.any().setValue(PATTERN, 0).setValue(HEIGHT, 0));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(PATTERN, HEIGHT);
	}

	@Override
	protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		// Entities collide with the StaircaseShape shape chosen by this state's pattern and height
		// pair.
		return StaircaseShape.shape(state.getValue(PATTERN), state.getValue(HEIGHT));
	}

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		// An empty outline means the block draws no selection box and cannot be targeted by the
		// player's crosshair, even though entities still collide with it.
		return Shapes.empty();
	}

	@Override
	protected VoxelShape getVisualShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		// Uses the same lookup as the collision shape, so the visual and collision shapes always
		// agree for a given state.
		return StaircaseShape.shape(state.getValue(PATTERN), state.getValue(HEIGHT));
	}

	@Override
	public RenderShape getRenderShape(BlockState state) {
		// No model is drawn; the block exists only as a shape.
		return RenderShape.INVISIBLE;
	}

	@Override
	public boolean propagatesSkylightDown(BlockState state) {
		return true;
	}

	@Override
	public int getLightDampening(BlockState state) {
		// Together with propagatesSkylightDown, this lets all light pass through unchanged.
		return 0;
	}

	@Override
	public float getShadeBrightness(BlockState state, BlockGetter level, BlockPos pos) {
		// Full brightness stops the block from darkening neighbouring faces through ambient
		// occlusion.
		return 1.0F;
	}
}
