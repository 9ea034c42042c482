// Stand-in for the host: Minecraft LightBlock
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.Shapes;

public class LightBlock extends Block {
	public static final IntegerProperty LEVEL = BlockStateProperties.LEVEL;

	public LightBlock(Properties properties) {
		super(properties.lightLevel(s -> s.getValue(LEVEL)));
		registerDefaultState(defaultBlockState().setValue(LEVEL, 15).setValue(BlockStateProperties.WATERLOGGED, false));
	}

	@Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(LEVEL, BlockStateProperties.WATERLOGGED);
	}
	/**
	 * Minecraft gives a full-block shape while the player holds a light item; in this stub the
	 * shape is always empty.
	 */
	@Override protected net.minecraft.world.phys.shapes.VoxelShape getShape(BlockState state, net.minecraft.world.level.BlockGetter level, net.minecraft.core.BlockPos pos, net.minecraft.world.phys.shapes.CollisionContext ctx) {
		return Shapes.empty();
	}
}
