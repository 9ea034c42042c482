/*
 * Exit blocks hand a player to LevelTransitions.useExit in one of two ways: by a right-click for
 * styles that are not walk-in, or by standing inside for walk-in styles other than the soft floor.
 * Both paths go through exitAt, so touching either half of a tall exit reaches the lower half's
 * block entity. Tall styles keep their two blocks in step: placement checks the space above,
 * setPlacedBy fills it with the UPPER half, and breaking either half clears the other. A static
 * map of player UUIDs to game time, shared by every exit block, throttles repeated walk-in
 * triggers.
 */
package net.mcreator.insidethebackrooms.block;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.backrooms.LevelTransitions;
import net.mcreator.insidethebackrooms.block.entity.LevelExitBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A way out of a level. Using it (or, for walk-in styles, walking into it) hands the player to
 * {@link LevelTransitions#useExit}; the soft floor is left to DirtyBackrooms, which sinks players
 * who stand on it. Tall styles are two blocks high; the lower half carries the block entity.
 */
public class LevelExitBlock extends Block implements EntityBlock {
	public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;
	public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.DOUBLE_BLOCK_HALF;

	/** How an exit looks and is used: its ItbSounds name, whether entering it is enough, its height. */
	public enum Style {
		/**
		 * Columns are sound name, walk-in, tall; for example MANHOLE is entered by walking in yet
		 * stands only one block high.
		 */
		DOOR("exit.door", false, true),
		ELEVATOR("exit.elevator", false, true),
		ELEVATOR_RIDE("exit.elevator", false, true),
		HATCH("exit.hatch", false, false),
		HUB_RETURN("exit.hub_return", false, true),
		MANHOLE("exit.manhole", true, false),
		NOCLIP("exit.noclip", true, true),
		PORTAL("exit.portal", true, true),
		RIFT("exit.rift", true, true),
		/**
		 * Although marked walk-in, the soft floor keeps collision, entityInside skips it and
		 * clicks pass, so this class never calls useExit for it.
		 */
		SOFT_FLOOR("exit.soft_carpet", true, false),
		VENT("exit.vent", true, false);

		public final String sound;
		public final boolean walkIn;
		public final boolean tall;

		Style(String sound, boolean walkIn, boolean tall) {
			this.sound = sound;
			this.walkIn = walkIn;
			this.tall = tall;
		}
	}

	/**
	 * Keyed only by player UUID and shared by all exit blocks, this holds the game time of each
	 * player's last accepted walk-in touch.
	 */
	private static final Map<UUID, Long> TOUCHED = new HashMap<>();
	private final Style style;

	public LevelExitBlock(Style style, BlockBehaviour.Properties properties) {
		// Walk-in exits are entered; the soft floor is stood on.
		super(style.walkIn && style != Style.SOFT_FLOOR ? properties.noOcclusion().noCollision() : properties.noOcclusion());
		this.style = style;
		// Every placed state starts as the LOWER half; only setPlacedBy ever creates an UPPER one.
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(HALF, DoubleBlockHalf.LOWER));
	}

	public Style style() {
		return style;
	}

	public String sound() {
		return style.sound;
	}

	/** The exit's block entity at pos, taken from the lower half of a tall exit; null if none. */
	@Nullable
	public static LevelExitBlockEntity exitAt(Level level, BlockPos pos) {
		BlockState state = level.getBlockState(pos);
		// Only a state of this class has HALF to read; for any other block the position is used as
		// given.
		if (state.getBlock() instanceof LevelExitBlock && state.getValue(HALF) == DoubleBlockHalf.UPPER)
			pos = pos.below();
		return level.getBlockEntity(pos) instanceof LevelExitBlockEntity be ? be : null;
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(FACING, HALF);
	}

	@Nullable
	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// Returning null cancels placement, so a tall exit is never placed under a block that
		// cannot be replaced.
		if (style.tall && !context.getLevel().getBlockState(context.getClickedPos().above()).canBeReplaced(context))
			return null;
		// The exit faces back toward the player who placed it.
		return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
	}

	@Override
	public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
		if (style.tall)
			level.setBlock(pos.above(), state.setValue(HALF, DoubleBlockHalf.UPPER), 3);
	}

	@Override
	public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
		if (style.tall) {
			// Finds the partner half and removes it only if it is still this same exit block, so
			// an unrelated block there survives; flag 35 adds drop suppression to 3, so the
			// partner drops nothing.
			BlockPos other = state.getValue(HALF) == DoubleBlockHalf.LOWER ? pos.above() : pos.below();
			if (level.getBlockState(other).is(this))
				level.setBlock(other, Blocks.AIR.defaultBlockState(), 35);
		}
		return super.playerWillDestroy(level, pos, state, player);
	}

	@Override
	protected BlockState rotate(BlockState state, Rotation rot) {
		return state.setValue(FACING, rot.rotate(state.getValue(FACING)));
	}

	@Override
	protected BlockState mirror(BlockState state, Mirror mirror) {
		// Mirroring is done as the rotation that mirror implies for the current facing.
		return state.rotate(mirror.getRotation(state.getValue(FACING)));
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		if (style.walkIn)
			return InteractionResult.PASS;
		// Only the server acts, while SUCCESS is still returned on the client so the hand swings.
		if (player instanceof ServerPlayer sp)
			use(sp, level, pos);
		return InteractionResult.SUCCESS;
	}

	@Override
	protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity, InsideBlockEffectApplier effects, boolean pastEdges) {
		if (!style.walkIn || style == Style.SOFT_FLOOR || !(entity instanceof ServerPlayer sp))
			return;
		// Standing in the exit touches it every tick; a refused exit answers once a second.
		Long last = TOUCHED.get(sp.getUUID());
		// With a 20-tick gap, a touch at time 100 blocks ticks 101 to 119 and lets tick 120
		// through.
		if (last != null && level.getGameTime() - last < 20)
			return;
		// The time is recorded before the exit runs, so a refused exit still waits the full second
		// before it is retried.
		TOUCHED.put(sp.getUUID(), level.getGameTime());
		use(sp, level, pos);
	}

	private void use(ServerPlayer player, Level level, BlockPos pos) {
		// A missing block entity, such as an exit without a lower half, makes the use do nothing.
		LevelExitBlockEntity be = exitAt(level, pos);
		if (be != null)
			LevelTransitions.useExit(player, be, this);
	}

	@Nullable
	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		// Only the lower half carries the block entity that exitAt reads; the upper half gets
		// none.
		return state.getValue(HALF) == DoubleBlockHalf.LOWER ? new LevelExitBlockEntity(pos, state) : null;
	}
}
