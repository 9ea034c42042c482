// Stand-in for the host: Minecraft BlockBehaviour (block properties and the overridable behaviour)
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
	public final Properties properties;

	protected BlockBehaviour(Properties properties) { this.properties = properties; }

	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return properties.isAir ? Shapes.empty() : Shapes.block(); }
	protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
		return properties.hasCollision ? state.getShape(level, pos, ctx) : Shapes.empty();
	}
	protected VoxelShape getVisualShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return getCollisionShape(state, level, pos, ctx); }
	/**
	 * Minecraft uses the block's own shape here, so an occluding slab blocks only its half; this
	 * stub gives a full cube whenever canOcclude is set.
	 */
	protected VoxelShape getOcclusionShape(BlockState state) { return properties.canOcclude ? Shapes.block() : Shapes.empty(); }
	/**
	 * Minecraft lets skylight through when the block's shape is not a full cube and it holds no
	 * fluid; this stub goes by canOcclude alone.
	 */
	protected boolean propagatesSkylightDown(BlockState state) { return !properties.canOcclude; }
	protected int getLightDampening(BlockState state) { return state.isSolidRender() ? 15 : state.propagatesSkylightDown() ? 0 : 1; }
	protected float getShadeBrightness(BlockState state, BlockGetter level, BlockPos pos) { return state.isCollisionShapeFullBlock(level, pos) ? 0.2f : 1.0f; }
	protected boolean skipRendering(BlockState state, BlockState adjacent, Direction side) { return false; }
	protected RenderShape getRenderShape(BlockState state) { return RenderShape.MODEL; }
	protected FluidState getFluidState(BlockState state) { return Fluids.EMPTY.defaultFluidState(); }
	protected BlockState rotate(BlockState state, Rotation rot) { return state; }
	protected BlockState mirror(BlockState state, Mirror mirror) { return state; }
	protected BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess ticks, BlockPos pos, Direction dir, BlockPos neighborPos, BlockState neighbor, RandomSource random) {
		return state;
	}
	protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}
	protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}
	protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState old, boolean movedByPiston) {}
	protected void affectNeighborsAfterRemoval(BlockState state, ServerLevel level, BlockPos pos, boolean movedByPiston) {}
	protected boolean triggerEvent(BlockState state, Level level, BlockPos pos, int id, int param) { return false; }
	protected boolean hasAnalogOutputSignal(BlockState state) { return false; }
	protected int getAnalogOutputSignal(BlockState state, Level level, BlockPos pos, Direction direction) { return 0; }
	protected MenuProvider getMenuProvider(BlockState state, Level level, BlockPos pos) { return null; }
	protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity, InsideBlockEffectApplier effects, boolean pastEdges) {}
	protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		return InteractionResult.TRY_WITH_EMPTY_HAND;
	}
	protected void attack(BlockState state, Level level, BlockPos pos, Player player) {}
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) { return InteractionResult.PASS; }

	public boolean isRandomlyTicking(BlockState state) { return properties.isRandomlyTicking; }

	@FunctionalInterface
	public interface StatePredicate {
		boolean test(BlockState state, BlockGetter level, BlockPos pos);
	}

	@FunctionalInterface
	public interface StateArgumentPredicate<A> {
		boolean test(BlockState state, BlockGetter level, BlockPos pos, A arg);
	}

	public static class Properties {
		public ResourceKey<Block> id;
		public SoundType soundType = SoundType.STONE;
		public float destroyTime, explosionResistance;
		public boolean hasCollision = true, canOcclude = true, isAir, replaceable, isRandomlyTicking, dynamicShape, forceSolidOn, noLootTable;
		public float friction = 0.6f, speedFactor = 1.0f, jumpFactor = 1.0f;
		public ToIntFunction<BlockState> lightEmission = s -> 0;
		public PushReaction pushReaction = PushReaction.NORMAL;
		public NoteBlockInstrument instrument = NoteBlockInstrument.HARP;
		public StatePredicate isRedstoneConductor = (s, l, p) -> s.isCollisionShapeFullBlock(l, p);
		public StatePredicate isSuffocating = (s, l, p) -> s.blocksMotion() && s.isCollisionShapeFullBlock(l, p);
		public StatePredicate isViewBlocking = (s, l, p) -> s.blocksMotion() && s.isCollisionShapeFullBlock(l, p);
		public StatePredicate emissiveRendering = (s, l, p) -> false;
		/**
		 * Minecraft's default allows a spawn only on a block whose top face is sturdy and whose
		 * light emission is below 14; this stub allows every spawn.
		 */
		public StateArgumentPredicate<EntityType<?>> isValidSpawn = (s, l, p, t) -> true;

		public static Properties of() { return new Properties(); }

		public Properties setId(ResourceKey<Block> id) { this.id = id; return this; }
		public Properties sound(SoundType t) { soundType = t; return this; }
		public Properties strength(float destroy, float resist) { destroyTime = destroy; explosionResistance = resist; return this; }
		public Properties strength(float both) { return strength(both, both); }
		public Properties noCollision() { hasCollision = false; canOcclude = false; return this; }
		public Properties noOcclusion() { canOcclude = false; return this; }
		public Properties noLootTable() { noLootTable = true; return this; }
		public Properties air() { isAir = true; return this; }
		public Properties replaceable() { replaceable = true; return this; }
		public Properties randomTicks() { isRandomlyTicking = true; return this; }
		public Properties dynamicShape() { dynamicShape = true; return this; }
		public Properties forceSolidOn() { forceSolidOn = true; return this; }
		public Properties friction(float f) { friction = f; return this; }
		public Properties speedFactor(float f) { speedFactor = f; return this; }
		public Properties jumpFactor(float f) { jumpFactor = f; return this; }
		public Properties lightLevel(ToIntFunction<BlockState> f) { lightEmission = f; return this; }
		public Properties pushReaction(PushReaction r) { pushReaction = r; return this; }
		public Properties instrument(NoteBlockInstrument i) { instrument = i; return this; }
		public Properties isRedstoneConductor(StatePredicate p) { isRedstoneConductor = p; return this; }
		public Properties isSuffocating(StatePredicate p) { isSuffocating = p; return this; }
		public Properties isViewBlocking(StatePredicate p) { isViewBlocking = p; return this; }
		public Properties emissiveRendering(StatePredicate p) { emissiveRendering = p; return this; }
		public Properties isValidSpawn(StateArgumentPredicate<EntityType<?>> p) { isValidSpawn = p; return this; }
	}
}
