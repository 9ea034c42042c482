/*
 * Unbreakable ceiling block that carries a LIGHTS_OUT boolean in its state and starts with it set
 * to false. It does not occlude its neighbours, does not conduct redstone and reports an empty
 * visual shape, while its collision shape is left at the default.
 */
package net.mcreator.insidethebackrooms.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BackroomsRoofBlock extends Block {
	/**
	 * Boolean block-state property; each block with it has two states, and the constructor and
	 * placement both start at false.
	 */
	public static final BooleanProperty LIGHTS_OUT = BooleanProperty.create("lights_out");

	public BackroomsRoofBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.POLISHED_TUFF).strength(-1F, 3600000F).noOcclusion().isRedstoneConductor((bs, br, bp) -> {
			return false;
		}));
		// The property has to be set here because registerDefaultState needs a full state, and the
		// state definition already holds LIGHTS_OUT from createBlockStateDefinition.
		this.registerDefaultState(this.stateDefinition.any().setValue(LIGHTS_OUT, false));
	}

	@Override
	public VoxelShape getVisualShape(BlockState blockstate, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
		return Shapes.empty();
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		// The super call keeps any properties the parent adds, and LIGHTS_OUT must be added here
		// or setValue on it fails for this block.
		super.createBlockStateDefinition(builder);
		builder.add(LIGHTS_OUT);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// Placement re-sets the flag to false, so a newly placed roof always starts with
		// LIGHTS_OUT false whatever state the parent returns.
		return super.getStateForPlacement(context).setValue(LIGHTS_OUT, false);
	}
}
