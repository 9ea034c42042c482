/*
 * Prop block holding a fixed action string and argument, which it hands on the server to
 * Interactions.use along with the position, state and player. A balloon action is routed through
 * left clicks (attack) and every other action through right clicks, so each prop answers to only
 * one click type. Every placed block also gets an ItbInteractiveBlockEntity.
 */
package net.mcreator.insidethebackrooms.block;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.backrooms.Interactions;
import net.mcreator.insidethebackrooms.block.entity.ItbInteractiveBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Prop that runs its mode in {@link Interactions#use} when right-clicked; a "balloon" reacts to
 * a left click instead. The block entity keeps per-player use counts.
 */
public class ItbInteractiveBlock extends ItbPropBlock implements EntityBlock {
	private final String action;
	private final String arg;

	public ItbInteractiveBlock(double[][] boxes, boolean solid, String action, String arg, BlockBehaviour.Properties properties) {
		// Boxes and the solid flag go to the prop base unchanged.
		super(boxes, solid, properties);
		this.action = action;
		this.arg = arg;
	}

	/** The {@link Interactions#use} mode. */
	public String action() {
		return action;
	}

	/** The mode's argument, "" when it has none. */
	public String arg() {
		return arg;
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		// Passing lets a right click on a balloon fall through to normal handling, because the
		// balloon answers only to attack.
		if ("balloon".equals(action))
			return InteractionResult.PASS;
		// Acts only on the server with a server player; the client just reports SUCCESS.
		if (level instanceof ServerLevel server && player instanceof ServerPlayer sp)
			Interactions.use(server, pos, state, sp, action, arg);
		return InteractionResult.SUCCESS;
	}

	@Override
	protected void attack(BlockState state, Level level, BlockPos pos, Player player) {
		// attack is the left-click hook. It acts only for balloons and only on the server, with
		// the same arguments a right click would pass.
		if ("balloon".equals(action) && level instanceof ServerLevel server && player instanceof ServerPlayer sp)
			Interactions.use(server, pos, state, sp, action, arg);
	}

	@Nullable
	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		// Created for every placed block, whatever its action.
		return new ItbInteractiveBlockEntity(pos, state);
	}
}
