/*
 * Valve block with a block entity and a boolean OPEN state that starts false. A right click on the
 * server passes the player and position to DarkPoolrooms.turn; the client side does nothing but
 * still reports success.
 */
package net.mcreator.insidethebackrooms.block;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.backrooms.DarkPoolrooms;
import net.mcreator.insidethebackrooms.block.entity.DarkValveBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Dark poolrooms valve. Scrolling over it turns it (client action "valve_turn"); a right click
 * only tells the player so. OPEN is set once it is fully turned.
 */
public class DarkValveBlock extends ItbPropBlock implements EntityBlock {
	public static final BooleanProperty OPEN = BlockStateProperties.OPEN;

	public DarkValveBlock(BlockBehaviour.Properties properties) {
		super(new double[0][], true, properties);
		// Every new valve starts closed.
		this.registerDefaultState(this.defaultBlockState().setValue(OPEN, false));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		// Keeps the parent's properties in the definition before adding OPEN; the constructor's
		// default state needs OPEN registered here.
		super.createBlockStateDefinition(builder);
		builder.add(OPEN);
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		if (player instanceof ServerPlayer sp)
			DarkPoolrooms.turn(sp, pos);
		// SUCCESS on both sides, so the click counts as handled even on the client.
		return InteractionResult.SUCCESS;
	}

	@Nullable
	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		// Each placed valve gets its own DarkValveBlockEntity at that position.
		return new DarkValveBlockEntity(pos, state);
	}
}
