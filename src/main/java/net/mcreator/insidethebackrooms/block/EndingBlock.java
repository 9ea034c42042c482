/*
 * Fires one fixed ending for a player by one of three routes chosen at construction: a right
 * click, walking into the block, or a server tick loop that hands the position to
 * EndingMechanics.statueTick every game tick. Placement or a random tick starts that loop, and
 * tick keeps it alive by scheduling the next one.
 */
package net.mcreator.insidethebackrooms.block;

import net.mcreator.insidethebackrooms.backrooms.EndingMechanics;
import net.mcreator.insidethebackrooms.backrooms.Endings;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsEnding;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A block that ends the game its way: USE on a right click, TOUCH when walked into, GAZE (the
 * statue) by watching players every tick through {@link EndingMechanics#statueTick}.
 */
public class EndingBlock extends ItbPropBlock {
	public enum Mode {
		USE, TOUCH, GAZE
	}

	private final Mode mode;
	private final BackroomsEnding ending;

	public EndingBlock(Mode mode, BackroomsEnding ending, BlockBehaviour.Properties properties) {
		// No boxes go to the prop base, and the second argument is false only for TOUCH. Only GAZE
		// blocks get random ticks, which randomTick relies on to start the loop.
		super(new double[0][], mode != Mode.TOUCH, mode == Mode.GAZE ? properties.randomTicks() : properties);
		this.mode = mode;
		this.ending = ending;
	}

	public Mode mode() {
		return mode;
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		// Other modes let the click pass so normal handling continues.
		if (mode != Mode.USE)
			return InteractionResult.PASS;
		// The ending fires only on the server, but both sides report SUCCESS so the hand swings.
		if (player instanceof ServerPlayer sp)
			Endings.trigger(sp, ending);
		return InteractionResult.SUCCESS;
	}

	@Override
	protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity, InsideBlockEffectApplier effects, boolean pastEdges) {
		// Spectators pass through without ending the game, and entities that are not players are
		// ignored.
		if (mode == Mode.TOUCH && entity instanceof ServerPlayer sp && !sp.isSpectator())
			Endings.trigger(sp, ending);
	}

	@Override
	protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState old, boolean moved) {
		// Starts the loop on the server only; a delay of 1 runs tick on the next game tick.
		if (mode == Mode.GAZE && !level.isClientSide())
			level.scheduleTick(pos, this, 1);
	}

	/** Statues placed by structures get no onPlace; a random tick starts their watch. */
	@Override
	protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		// The hasScheduledTick check stops a second loop being queued while one already runs.
		if (mode == Mode.GAZE && !level.getBlockTicks().hasScheduledTick(pos, this))
			level.scheduleTick(pos, this, 1);
	}

	@Override
	protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		if (mode != Mode.GAZE)
			return;
		EndingMechanics.statueTick(level, pos);
		// Rescheduling after each call keeps the watch running every tick for as long as the block
		// stays.
		level.scheduleTick(pos, this, 1);
	}
}
