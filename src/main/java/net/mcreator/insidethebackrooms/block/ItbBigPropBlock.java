package net.mcreator.insidethebackrooms.block;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.backrooms.Interactions;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Prop spanning w x h x d cells, one block per cell, told apart by PART. Part i sits at local
 * (i % w, i / (w * d), (i / w) % d) from part 0, authored facing north, so the parts of the lower
 * layer come first. Placing puts all parts, breaking one breaks all; a non-empty action runs in
 * {@link Interactions#use} at part 0.
 */
public class ItbBigPropBlock extends ItbPropBlock {
	/**
	 * PART tops out at 15, so a prop may have at most 16 parts (w * h * d <= 16); setValue rejects
	 * a higher part.
	 */
	public static final IntegerProperty PART = IntegerProperty.create("part", 0, 15);
	/** Set each client tick by MachineFx while Photon draws the machine effects. */
	public static volatile boolean photonFx;
	private final int w, h, d;
	private final String action;
	private final String arg;

	public ItbBigPropBlock(int w, int h, int d, String action, String arg, BlockBehaviour.Properties properties) {
		super(new double[0][], true, properties);
		this.w = w;
		this.h = h;
		this.d = d;
		this.action = action;
		this.arg = arg;
		// Default part 0 is the origin, so the state placed from the item is always part 0.
		this.registerDefaultState(this.defaultBlockState().setValue(PART, 0));
	}

	public int parts() {
		return w * h * d;
	}

	/** Where part {@code part} lies from part 0 when the prop faces {@code facing}. */
	public BlockPos offset(int part, Direction facing) {
		// Each layer holds w * d parts. With w=2, d=3, part 7 gives x=1, y=7/6=1, z=(7/2)%3=0.
		int x = part % w, y = part / (w * d), z = (part / w) % d;
		return switch (facing) {
			// Facing south mirrors both local axes; east and west turn them a quarter.
			case SOUTH -> new BlockPos(-x, y, -z);
			case EAST -> new BlockPos(-z, y, x);
			case WEST -> new BlockPos(z, y, -x);
			default -> new BlockPos(x, y, z);
		};
	}

	/** Position of part 0 of the prop this cell belongs to. */
	public BlockPos origin(BlockState state, BlockPos pos) {
		return pos.subtract(offset(state.getValue(PART), state.getValue(FACING)));
	}

	public String action() {
		return action;
	}

	public String arg() {
		return arg;
	}

	/** Photon effect kind drawn at {@link #fxPoint()}; none for these props. */
	public String fx() {
		return "";
	}

	/** Local point (north-facing, from part 0) where the prop's own effect starts. */
	public double[] fxPoint() {
		return new double[] {0.5, 1.0, 0.5};
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		builder.add(PART);
	}

	@Nullable
	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		BlockState state = super.getStateForPlacement(context);
		Direction f = state.getValue(FACING);
		// Part 0's own cell is checked by normal placement; any other cell that can't be replaced
		// cancels it with null.
		for (int i = 1; i < parts(); i++)
			if (!context.getLevel().getBlockState(context.getClickedPos().offset(offset(i, f))).canBeReplaced(context))
				return null;
		return state;
	}

	@Override
	public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
		Direction f = state.getValue(FACING);
		// Writes the other parts with their PART index, carrying over part 0's facing.
		for (int i = 1; i < parts(); i++)
			level.setBlock(pos.offset(offset(i, f)), state.setValue(PART, i), 3);
	}

	@Override
	public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
		BlockPos o = origin(state, pos);
		Direction f = state.getValue(FACING);
		for (int i = 0; i < parts(); i++) {
			BlockPos q = o.offset(offset(i, f));
			// The is(this) check leaves alone any cell no longer holding this prop. Flag 35 is 3
			// plus 32, which suppresses drops, so only the broken cell follows normal destruction.
			if (!q.equals(pos) && level.getBlockState(q).is(this))
				level.setBlock(q, Blocks.AIR.defaultBlockState(), 35);
		}
		return super.playerWillDestroy(level, pos, state, player);
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		if (action.isEmpty())
			return InteractionResult.PASS;
		if (level instanceof ServerLevel server && player instanceof ServerPlayer sp) {
			// Runs against part 0 and its state, so every cell of the prop acts as one.
			BlockPos o = origin(state, pos);
			Interactions.use(server, o, level.getBlockState(o), sp, action, arg);
		}
		return InteractionResult.SUCCESS;
	}
}
