/*
 * Portal block that sends a server player standing in it between the overworld and a dimension
 * named by a path under the insidethebackrooms namespace. A backrooms level is reached through
 * LevelTransitions.travel. Any other target, and the way back out, is a direct teleport to the top
 * surface at the same x and z. A map of last entry times, shared by all portal blocks, stops a
 * player from being sent again while still inside.
 */
package net.mcreator.insidethebackrooms.block;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.backrooms.LevelTransitions;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Portal of one of the item-lit dimensions. A player stepping in travels there (a backrooms level
 * goes through {@link LevelTransitions#travel}); inside that dimension the portal leads back to
 * the overworld.
 */
public class ItbPortalBlock extends Block {
	/**
	 * Last game time at which each player was inside any portal, keyed by UUID and shared across
	 * all portal blocks and dimensions.
	 */
	private static final Map<UUID, Long> USED = new HashMap<>();
	private final String dimension;

	public ItbPortalBlock(String dimension, BlockBehaviour.Properties properties) {
		// The portal can be walked through, cannot be mined (strength -1), cannot be pushed by
		// pistons, glows at light level 11 and drops nothing.
		super(properties.noCollision().noOcclusion().pushReaction(PushReaction.BLOCK).strength(-1.0F).sound(SoundType.GLASS)
				.lightLevel(s -> 11).noLootTable());
		this.dimension = dimension;
	}

	/** Fills a 2 wide, 3 high opening above {@code pos} with this portal where it is air. */
	protected static void spawn(Level level, BlockPos pos, Block portal) {
		// Example: for pos (10, 64, 5) this fills x 10 to 11 and y 65 to 67 at z 5, and leaves
		// cells that are not air as they are.
		for (int x = 0; x < 2; x++)
			for (int y = 1; y <= 3; y++)
				if (level.getBlockState(pos.offset(x, y, 0)).isAir())
					level.setBlock(pos.offset(x, y, 0), portal.defaultBlockState(), 3);
	}

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		// The outline is a 4-pixel pane centred in z (6 to 10) that spans the full width in x.
		return Block.box(0, 0, 6, 16, 16, 10);
	}

	@Override
	protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		// An empty collision shape lets players step inside so that entityInside runs.
		return Shapes.empty();
	}

	@Override
	protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity, InsideBlockEffectApplier effects, boolean pastEdges) {
		// Riders and players already in a transition are skipped.
		if (!(entity instanceof ServerPlayer player) || player.isPassenger() || LevelTransitions.isTravelling(player))
			return;
		// A player arriving inside the far portal must step out before it takes them again.
		long now = level.getGameTime();
		// put stores the current time on every tick the player is inside, so a player who stands
		// still keeps refreshing it.
		Long last = USED.put(player.getUUID(), now);
		// Example: entries at times 1000 and 1050 differ by 50, which is under 100, so nothing
		// happens. The first entry always fires, and after that the portal fires again only once
		// the player has been out for 100 ticks. The now >= last test lets it fire if game time
		// has gone backwards.
		if (last != null && now - last < 100 && now >= last)
			return;
		// The target key is rebuilt from the dimension path on each entry.
		ResourceKey<Level> key = ResourceKey.create(Registries.DIMENSION, Identifier.fromNamespaceAndPath("insidethebackrooms", dimension));
		BackroomsLevel target = BackroomsLevel.byDimension(key);
		BackroomsLevel here = BackroomsLevel.byDimension(level.dimension());
		// Outside the target, a backrooms level goes through travel, with whatever byDimension
		// reports for the current dimension passed as the origin.
		if (level.dimension() != key && target != null) {
			LevelTransitions.travel(player, target, null, here);
			return;
		}
		// Inside the target the player goes to the overworld; otherwise to the target, which
		// reaches this point only when it is not a backrooms level.
		ServerLevel dest = player.level().getServer().getLevel(level.dimension() == key ? Level.OVERWORLD : key);
		if (dest == null) {
			InsidethebackroomsMod.LOGGER.warn("Portal to {} has no dimension", dimension);
			return;
		}
		int x = pos.getX(), z = pos.getZ();
		// Loading the chunk first makes its heightmap valid; x >> 4 turns block coordinates into
		// chunk coordinates.
		dest.getChunk(x >> 4, z >> 4);
		// The heightmap gives the first y above the highest motion-blocking block that is not
		// leaves, so the player lands on top of the surface.
		int y = dest.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
		// Keeps the same x and z, centred on the block, and the same yaw and pitch; the empty set
		// means all coordinates are absolute.
		player.teleportTo(dest, x + 0.5, y, z + 0.5, Set.of(), player.getYRot(), player.getXRot(), true);
	}
}
