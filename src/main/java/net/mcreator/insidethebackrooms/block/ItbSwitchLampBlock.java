/*
 * Lamp block with a LIT state that is true by default. Its shape is fixed when it is constructed,
 * either a full cube or the union of the given pixel boxes, and it is the same for every state.
 * Solid lamps reuse that shape for collision, and non-solid lamps have none.
 */
package net.mcreator.insidethebackrooms.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Lamp with a {@link BlockStateProperties#LIT} state, lit by default. Solid
 * lamps collide with their shape; non-solid ones can be walked through.
 */
public class ItbSwitchLampBlock extends Block {
	public static final BooleanProperty LIT = BlockStateProperties.LIT;
	private final VoxelShape shape;
	private final boolean solid;

	// Full-block variant.
	public ItbSwitchLampBlock(BlockBehaviour.Properties properties) {
		super(properties);
		this.shape = Shapes.block();
		this.solid = true;
		this.registerDefaultState(this.stateDefinition.any().setValue(LIT, true));
	}

	// Shaped variant; boxes are in pixel units (0..16).
	public ItbSwitchLampBlock(double[][] boxes, boolean solid, BlockBehaviour.Properties properties) {
		// noOcclusion stops a partial shape from hiding the faces of its neighbours, and non-solid
		// lamps also drop collision so entities pass through them.
		super(solid ? properties.noOcclusion() : properties.noOcclusion().noCollision());
		VoxelShape s = Shapes.empty();
		for (double[] b : boxes)
			s = Shapes.or(s, Block.box(b[0], b[1], b[2], b[3], b[4], b[5]));
		// An empty boxes array gives an empty union, so the lamp falls back to a full cube;
		// optimize merges the boxes into a simpler shape.
		this.shape = s.isEmpty() ? Shapes.block() : s.optimize();
		this.solid = solid;
		this.registerDefaultState(this.stateDefinition.any().setValue(LIT, true));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(LIT);
	}

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return this.shape;
	}

	@Override
	protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		// This goes through getShape, so a subclass that overrides the shape changes collision as
		// well.
		return this.solid ? getShape(state, level, pos, context) : Shapes.empty();
	}
}
