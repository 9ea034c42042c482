// Stand-in for the host: Minecraft BlockState (a block plus one value per property)
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class BlockState {
	/** {Name: block id, Properties: {name: value}}, as in block state data. */
	public static final Codec<BlockState> CODEC = RecordCodecBuilder.create(i -> i.group(
			Codec.STRING.fieldOf("Name").forGetter(s -> String.valueOf(BuiltInRegistries.BLOCK.getKey(s.getBlock()))),
			Codec.unboundedMap(Codec.STRING, Codec.STRING).optionalFieldOf("Properties", Map.of()).forGetter(BlockState::propertyNames)
	).apply(i, BlockState::parse));

	private final Block block;
	private final Map<Property<?>, Comparable<?>> values;

	public BlockState(Block block, Map<Property<?>, Comparable<?>> values) { this.block = block; this.values = values; }

	private static BlockState parse(String name, Map<String, String> props) {
		Block air = Blocks.AIR; // the vanilla blocks are registered when Blocks loads
		Block b = BuiltInRegistries.BLOCK.getValue(Identifier.parse(name));
		BlockState st = (b == null ? air : b).defaultBlockState();
		for (Map.Entry<String, String> e : props.entrySet()) {
			Property<?> p = st.block.getStateDefinition().getProperty(e.getKey());
			if (p != null) st = withName(st, p, e.getValue());
		}
		return st;
	}
	private static <T extends Comparable<T>> BlockState withName(BlockState st, Property<T> p, String value) {
		return p.getValue(value).map(v -> st.setValue(p, v)).orElse(st);
	}
	private Map<String, String> propertyNames() {
		Map<String, String> m = new HashMap<>();
		for (Property<?> p : values.keySet()) m.put(p.getName(), nameOf(p));
		return m;
	}
	private <T extends Comparable<T>> String nameOf(Property<T> p) { return p.getName(getValue(p)); }

	public Block getBlock() { return block; }
	public boolean is(Block b) { return block == b; }
	public boolean is(TagKey<Block> tag) { return BuiltInRegistries.BLOCK.wrapAsHolder(block).is(tag); }
	public boolean is(Holder<Block> holder) { return holder.value() == block; }
	public boolean isAir() { return block.properties.isAir; }

	public Collection<Property<?>> getProperties() { return values.keySet(); }
	public boolean hasProperty(Property<?> p) { return values.containsKey(p); }

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T getValue(Property<T> p) {
		Comparable<?> v = values.get(p);
		if (v == null) throw new IllegalArgumentException("Cannot get property " + p + " as it does not exist in " + block);
		return (T) v;
	}
	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> Optional<T> getOptionalValue(Property<T> p) { return Optional.ofNullable((T) values.get(p)); }

	public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> p, V value) {
		Comparable<?> old = values.get(p);
		if (old == null) throw new IllegalArgumentException("Cannot set property " + p + " as it does not exist in " + block);
		if (old.equals(value)) return this;
		Map<Property<?>, Comparable<?>> m = new HashMap<>(values);
		m.put(p, value);
		BlockState s = block.getStateDefinition().byValues(m);
		if (s == null) throw new IllegalArgumentException("Cannot set property " + p + " to " + value + " on " + block + ", it is not an allowed value");
		return s;
	}
	public <T extends Comparable<T>, V extends T> BlockState trySetValue(Property<T> p, V value) { return hasProperty(p) ? setValue(p, value) : this; }
	public <T extends Comparable<T>> BlockState cycle(Property<T> p) {
		var all = p.getPossibleValues();
		return setValue(p, all.get((all.indexOf(getValue(p)) + 1) % all.size()));
	}

	// behaviour, answered by the block
	public VoxelShape getShape(BlockGetter level, BlockPos pos) { return getShape(level, pos, CollisionContext.empty()); }
	public VoxelShape getShape(BlockGetter level, BlockPos pos, CollisionContext ctx) { return block.getShape(this, level, pos, ctx); }
	public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) { return getCollisionShape(level, pos, CollisionContext.empty()); }
	public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos, CollisionContext ctx) { return block.getCollisionShape(this, level, pos, ctx); }
	public VoxelShape getVisualShape(BlockGetter level, BlockPos pos, CollisionContext ctx) { return block.getVisualShape(this, level, pos, ctx); }
	public VoxelShape getOcclusionShape() { return block.getOcclusionShape(this); }
	public boolean isCollisionShapeFullBlock(BlockGetter level, BlockPos pos) { return isFull(getCollisionShape(level, pos)); }
	public boolean isSolidRender() { return block.properties.canOcclude && isFull(getOcclusionShape()); }
	/**
	 * Any block with collision that is not air counts as solid here, whereas Minecraft judges from
	 * the size of the collision shape, along with per-block overrides.
	 */
	public boolean isSolid() { return block.properties.hasCollision && !isAir(); }
	/**
	 * Minecraft also excludes cobweb and bamboo sapling here.
	 */
	public boolean blocksMotion() { return isSolid(); }
	/**
	 * Judges the face from the collision bounding box alone, so a bottom stair counts as sturdy on
	 * top here, whereas Minecraft tests the face of the block's support shape itself.
	 */
	public boolean isFaceSturdy(BlockGetter level, BlockPos pos, Direction face) {
		VoxelShape s = getCollisionShape(level, pos);
		if (s.isEmpty()) return false;
		var b = s.bounds();
		return switch (face) {
			case UP -> b.maxY >= 1 && b.minX <= 0 && b.maxX >= 1 && b.minZ <= 0 && b.maxZ >= 1;
			case DOWN -> b.minY <= 0 && b.minX <= 0 && b.maxX >= 1 && b.minZ <= 0 && b.maxZ >= 1;
			case NORTH -> b.minZ <= 0 && b.minX <= 0 && b.maxX >= 1 && b.minY <= 0 && b.maxY >= 1;
			case SOUTH -> b.maxZ >= 1 && b.minX <= 0 && b.maxX >= 1 && b.minY <= 0 && b.maxY >= 1;
			case WEST -> b.minX <= 0 && b.minZ <= 0 && b.maxZ >= 1 && b.minY <= 0 && b.maxY >= 1;
			case EAST -> b.maxX >= 1 && b.minZ <= 0 && b.maxZ >= 1 && b.minY <= 0 && b.maxY >= 1;
		};
	}
	/**
	 * Compares only bounding boxes with the full cube, so a shape that spans the cube but has
	 * gaps, such as a stair, counts as full here, whereas Minecraft compares the shape itself.
	 */
	private static boolean isFull(VoxelShape s) {
		if (s.isEmpty()) return false;
		var b = s.bounds();
		return b.equals(Shapes.block().bounds());
	}
	public FluidState getFluidState() { return block.getFluidState(this); }
	public boolean canBeReplaced() { return block.properties.replaceable; }
	/**
	 * Ignores the context, whereas Minecraft lets the block use it, so slabs and snow layers can
	 * take a placement even when otherwise not replaceable.
	 */
	public boolean canBeReplaced(net.minecraft.world.item.context.BlockPlaceContext context) { return canBeReplaced(); }
	public int getLightEmission() { return block.properties.lightEmission.applyAsInt(this); }
	public int getLightDampening() { return block.getLightDampening(this); }
	public boolean propagatesSkylightDown() { return block.propagatesSkylightDown(this); }
	public boolean isRedstoneConductor(BlockGetter level, BlockPos pos) { return block.properties.isRedstoneConductor.test(this, level, pos); }
	public boolean isSuffocating(BlockGetter level, BlockPos pos) { return block.properties.isSuffocating.test(this, level, pos); }
	public boolean isViewBlocking(BlockGetter level, BlockPos pos) { return block.properties.isViewBlocking.test(this, level, pos); }
	public boolean skipRendering(BlockState adjacent, Direction side) { return block.skipRendering(this, adjacent, side); }
	public float getShadeBrightness(BlockGetter level, BlockPos pos) { return block.getShadeBrightness(this, level, pos); }
	public RenderShape getRenderShape() { return block.getRenderShape(this); }
	public BlockState rotate(Rotation rot) { return block.rotate(this, rot); }
	public BlockState mirror(Mirror mirror) { return block.mirror(this, mirror); }
	public BlockState updateShape(LevelReader level, ScheduledTickAccess ticks, BlockPos pos, Direction dir, BlockPos neighborPos, BlockState neighbor, RandomSource random) {
		return block.updateShape(this, level, ticks, pos, dir, neighborPos, neighbor, random);
	}
	public void randomTick(net.minecraft.server.level.ServerLevel level, BlockPos pos, RandomSource random) { block.randomTick(this, level, pos, random); }
	public void tick(net.minecraft.server.level.ServerLevel level, BlockPos pos, RandomSource random) { block.tick(this, level, pos, random); }
	public void onPlace(Level level, BlockPos pos, BlockState old, boolean movedByPiston) { block.onPlace(this, level, pos, old, movedByPiston); }
	public void affectNeighborsAfterRemoval(net.minecraft.server.level.ServerLevel level, BlockPos pos, boolean movedByPiston) { block.affectNeighborsAfterRemoval(this, level, pos, movedByPiston); }
	public void entityInside(Level level, BlockPos pos, net.minecraft.world.entity.Entity entity, net.minecraft.world.entity.InsideBlockEffectApplier effects, boolean pastEdges) {
		block.entityInside(this, level, pos, entity, effects, pastEdges);
	}
	public net.minecraft.world.InteractionResult useItemOn(net.minecraft.world.item.ItemStack stack, Level level, Player player, net.minecraft.world.InteractionHand hand, BlockHitResult hit) {
		return block.useItemOn(stack, this, level, hit.getBlockPos(), player, hand, hit);
	}
	public net.minecraft.world.MenuProvider getMenuProvider(Level level, BlockPos pos) { return block.getMenuProvider(this, level, pos); }
	public boolean canOcclude() { return block.properties.canOcclude; }
	public net.minecraft.world.InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) {
		return block.useWithoutItem(this, level, hit.getBlockPos(), player, hit);
	}

	@Override public String toString() {
		StringBuilder b = new StringBuilder(block.toString());
		if (!values.isEmpty()) {
			b.append('[');
			boolean first = true;
			for (Property<?> p : values.keySet()) { if (!first) b.append(','); first = false; b.append(p.getName()).append('=').append(nameOf(p)); }
			b.append(']');
		}
		return b.toString();
	}
}
