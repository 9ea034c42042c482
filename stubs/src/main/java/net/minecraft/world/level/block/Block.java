// Stand-in for the host: Minecraft Block
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.mcreator.insidethebackrooms.neo.neoforge.common.extensions.IBlockExtension;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour implements ItemLike, IBlockExtension {
	public static final int UPDATE_NEIGHBORS = 1, UPDATE_CLIENTS = 2, UPDATE_INVISIBLE = 4, UPDATE_KNOWN_SHAPE = 16, UPDATE_ALL = 3;

	protected final StateDefinition<Block, BlockState> stateDefinition;
	private BlockState defaultBlockState;

	public Block(BlockBehaviour.Properties properties) {
		super(properties);
		StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
		createBlockStateDefinition(builder);
		stateDefinition = builder.create(BlockState::new);
		registerDefaultState(stateDefinition.any());
	}

	/** A box in sixteenths of a block. */
	public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) {
		return Shapes.create(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
	}

	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {}
	protected final void registerDefaultState(BlockState state) { defaultBlockState = state; }
	public final BlockState defaultBlockState() { return defaultBlockState; }
	/** This block's default state with every property it shares with the given state copied over. */
	public BlockState withPropertiesOf(BlockState from) {
		BlockState s = defaultBlockState();
		for (net.minecraft.world.level.block.state.properties.Property<?> p : from.getProperties())
			if (s.hasProperty(p)) s = copy(from, s, p);
		return s;
	}
	private static <T extends Comparable<T>> BlockState copy(BlockState from, BlockState to, net.minecraft.world.level.block.state.properties.Property<T> p) {
		return to.setValue(p, from.getValue(p));
	}
	public StateDefinition<Block, BlockState> getStateDefinition() { return stateDefinition; }
	public BlockState getStateForPlacement(BlockPlaceContext context) { return defaultBlockState(); }

	/** One shape per possible state, worked out once. */
	protected Function<BlockState, VoxelShape> getShapeForEachState(Function<BlockState, VoxelShape> shape) {
		Map<BlockState, VoxelShape> m = new HashMap<>();
		for (BlockState s : stateDefinition.getPossibleStates()) m.put(s, shape.apply(s));
		return m::get;
	}
	/** As above; the shape does not depend on the ignored properties (all states are still listed). */
	protected Function<BlockState, VoxelShape> getShapeForEachState(Function<BlockState, VoxelShape> shape, Property<?>... ignored) {
		return getShapeForEachState(shape);
	}

	public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {}
	public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {}
	/**
	 * Minecraft's version also spawns break particles and sends a block-destroy game event, while
	 * this stub only hands back the state.
	 */
	public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) { return state; }
	public ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state, boolean includeData) { return new ItemStack(this); }

	@Override public Item asItem() { return Item.BY_BLOCK.getOrDefault(this, Items.AIR); }
	/**
	 * A block built without an id gets the name "block.unregistered" here, whereas Minecraft will
	 * not build such a block and fails with "Block id not set".
	 */
	public String getDescriptionId() {
		return properties.id == null ? "block.unregistered" : "block." + properties.id.identifier().getNamespace() + "." + properties.id.identifier().getPath();
	}
	public MutableComponent getName() { return Component.translatable(getDescriptionId()); }

	@Override public String toString() { return "Block{" + (properties.id == null ? "?" : properties.id.identifier()) + "}"; }
}
