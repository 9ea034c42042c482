package net.mcreator.insidethebackrooms.backrooms;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.ItbConfig;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsEnding;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.backrooms.level.LevelRoute;
import net.mcreator.insidethebackrooms.block.LevelExitBlock;
import net.mcreator.insidethebackrooms.block.entity.LevelExitBlockEntity;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingDeathEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerRespawnPositionEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.ServerTickEvent;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.portal.TeleportTransition;
import net.minecraft.world.phys.Vec3;

/**
 * Move a group between levels.
 *
 * <p>Spectators and anyone mid-scene are left out.</p>
 */
@EventBusSubscriber
public class LevelTransitions {
	private record Pending(BackroomsLevel target, @Nullable LevelRoute route, @Nullable BackroomsLevel from, long due, UUID leader) {
	}

	/** Player -> entry waiting to fire. */
	private static final Map<UUID, Pending> PENDING = new HashMap<>();
	/** When the player last arrived. */
	public static final String ARRIVED = "ItbArrived";
	/** Where the player walked into the current level: dimension|x|y|z. */
	public static final String ENTRY = "ItbEntry";

	/** Whether the player arrived at the current level within the last {@code ticks} ticks. */
	public static boolean justArrived(ServerPlayer player, int ticks) {
		// A player with no stamp counts as arrived at tick -1000, so with the world time 0 and
		// ticks 1000 or less this is false; a larger window reports even a never-stamped player as
		// just arrived.
		return player.level().getGameTime() - player.getPersistentData().getLongOr(ARRIVED, -1000L) < ticks;
	}

	public static boolean isTravelling(ServerPlayer player) {
		return PENDING.containsKey(player.getUUID());
	}

	/**
	 * Use an exit in the current level.
	 *
	 * <p>Players already travelling or mid-scene do not leave.</p>
	 */
	public static void useExit(ServerPlayer player, LevelExitBlockEntity exit, LevelExitBlock block) {
		LevelExitBlock.Style style = block.style();
		// Checked before any message or sound, so a busy player gets no feedback at all.
		if (isTravelling(player) || IntroFall.isFalling(player) || Endings.isEnding(player) || Rooting.isRooted(player))
			return;
		BackroomsLevel target = exit.getTarget();
		if (target == null) {
			player.sendOverlayMessage(Component.translatable("message.insidethebackrooms.exit_broken").withStyle(ChatFormatting.DARK_GRAY));
			return;
		}
		ServerLevel level = player.level();
		BackroomsLevel from = BackroomsLevel.byDimension(level.dimension());
		/* From the Hub only levels already reached open; the pipe to the
		   dreams is always open. */
		if (from == BackroomsLevel.THE_HUB && target != BackroomsLevel.PIPE_DREAMS && !LevelAdvancements.has(player, "level/" + target.key)) {
			player.sendOverlayMessage(Component.translatable("message.insidethebackrooms.hub_locked", target.displayName()).withStyle(ChatFormatting.GRAY));
			level.playSound(null, player.blockPosition(), ItbSounds.get("door.locked"), SoundSource.BLOCKS, 0.8f, 0.9f + level.getRandom().nextFloat() * 0.1f);
			return;
		}
		/* The garages decide for themselves whether the player may leave. */
		if (from == BackroomsLevel.GARAGES && !Suit.mayLeave(player, level))
			return;
		/* The route system decides which exits open, and a locked one says so. */
		if (!IntelligentRouteSystem.canUseExit(player, from, target, exit.getRouteKey())) {
			player.sendOverlayMessage(IntelligentRouteSystem.lockedMessage(player));
			level.playSound(null, player.blockPosition(), ItbSounds.get("door.locked"), SoundSource.BLOCKS, 0.8f, 0.9f + level.getRandom().nextFloat() * 0.1f);
			return;
		}
		// A refused leave clears the route system's memory of this player, and no lock sound
		// plays.
		if (!Tasks.canLeave(player, from, exit.getRouteKey())) {
			IntelligentRouteSystem.forget(player);
			return;
		}
		if (style == LevelExitBlock.Style.ELEVATOR_RIDE) {
			ElevatorRide.start(player, target, exit.getRoute(), from, exit.getBlockPos());
			return;
		}
		/* The floor itself, instead of a door: no sound and no blindness. */
		if (style == LevelExitBlock.Style.SOFT_FLOOR) {
			DirtyBackrooms.sink(companions(player), target, exit.getRoute(), from);
			return;
		}
		level.playSound(null, player.blockPosition(), ItbSounds.get(block.sound()), SoundSource.BLOCKS, 1f,
				0.95f + level.getRandom().nextFloat() * 0.1f);
		/* A short blindness hides the move, which happens once the delay
		   has passed; walk-in exits move the group sooner. */
		int delay = style.walkIn ? 8 : 18;
		for (ServerPlayer p : companions(player)) {
			// Effects go out with no ambient, particles or icon, so the player sees nothing of the
			// cover.
			p.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, delay + 30, 0, false, false, false));
			p.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, delay, 4, false, false, false));
			if (p != player)
				p.sendOverlayMessage(Component.translatable("message.insidethebackrooms.group_travel", player.getDisplayName(), target.displayName()).withStyle(ChatFormatting.GRAY));
			// Every companion, the leader included, is queued under the leader's UUID; that key is
			// how onServerTick regroups them.
			PENDING.put(p.getUUID(), new Pending(target, exit.getRoute(), from, level.getGameTime() + delay, player.getUUID()));
		}
	}

	/**
	 * Queue a group to travel with {@code leader} after {@code delay} ticks.
	 */
	public static void schedule(List<ServerPlayer> group, ServerPlayer leader, BackroomsLevel target,
								@Nullable LevelRoute route, @Nullable BackroomsLevel from, int delay) {
		long due = leader.level().getGameTime() + delay;
		// A player already pending is overwritten, so a later schedule replaces the earlier one.
		for (ServerPlayer p : group) PENDING.put(p.getUUID(), new Pending(target, route, from, due, leader.getUUID()));
	}

	/**
	 * Cue the loading screen when the player is about to change dimension.
	 */
	public static void announce(ServerPlayer player, @Nullable BackroomsLevel target) {
		// Same-dimension moves get no loading cue; callers show the title themselves in that case.
		if (target != null && player.level().dimension() != target.dimension)
			ItbNetwork.cue(player, "loading:" + target.key, 0);
	}

	/**
	 * {@code leader} plus every other player in the same level who is free
	 * to follow them.
	 *
	 * <p>Spectators and players mid-scene stay behind.</p>
	 */
	public static List<ServerPlayer> companions(ServerPlayer leader) {
		List<ServerPlayer> out = new ArrayList<>();
		out.add(leader);
		for (ServerPlayer p : leader.level().players()) {
			// The leader is always added first, even if they would fail these checks, so the list
			// is never empty.
			if (p == leader || !p.isAlive() || p.isSpectator() || isTravelling(p) || IntroFall.isFalling(p)
					|| Endings.isEnding(p) || Endings.awaitsChoice(p) || ElevatorRide.isRiding(p) || Rooting.isRooted(p)
					|| Whiteout.isShutIn(p))
				continue;
			out.add(p);
		}
		return out;
	}

	@SubscribeEvent
	public static void onServerTick(ServerTickEvent.Post event) {
		if (PENDING.isEmpty())
			return;
		MinecraftServer server = event.getServer();
		// Due times are compared against the overworld clock while they were set from the player's
		// level clock; this relies on those clocks advancing together.
		long now = server.overworld().getGameTime();
		Map<UUID, List<ServerPlayer>> groups = new LinkedHashMap<>();
		Map<UUID, Pending> plans = new HashMap<>();
		Iterator<Map.Entry<UUID, Pending>> it = PENDING.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<UUID, Pending> e = it.next();
			// Entries not yet due stay queued; a group whose members fall due on different ticks
			// is split and each part travels on its own tick.
			if (e.getValue().due() > now)
				continue;
			// Removed before the player lookup, so an entry for a player who logged out or died is
			// dropped instead of retried.
			it.remove();
			ServerPlayer player = server.getPlayerList().getPlayer(e.getKey());
			if (player == null || !player.isAlive())
				continue;
			groups.computeIfAbsent(e.getValue().leader(), k -> new ArrayList<>()).add(player);
			// The group's plan is the first due entry met for that leader; within one group every
			// entry carries the same target, route and origin, so any of them serves.
			plans.putIfAbsent(e.getValue().leader(), e.getValue());
		}
		for (Map.Entry<UUID, List<ServerPlayer>> g : groups.entrySet()) {
			List<ServerPlayer> members = g.getValue();
			// Sort puts the leader first so travelGroup places them by the normal arrival logic
			// and the rest around them; all others compare equal, so their order is kept.
			members.sort((a, b) -> a.getUUID().equals(g.getKey()) ? -1 : b.getUUID().equals(g.getKey()) ? 1 : 0);
			Pending p = plans.get(g.getKey());
			travelGroup(members, p.target(), p.route(), p.from());
		}
	}

	/**
	 * Take a group somewhere together. The leader is placed by the same
	 * arrival logic; the rest stand beside them, or are scattered nearby in
	 * the Backrooms.
	 */
	public static void travelGroup(List<ServerPlayer> members, BackroomsLevel target, @Nullable LevelRoute route, @Nullable BackroomsLevel from) {
		if (members.isEmpty())
			return;
		ServerPlayer first = members.get(0);
		travel(first, target, route, from);
		ServerLevel dest = first.level();
		// Checked by dimension after travel, which returns early when the target dimension does
		// not exist.
		if (BackroomsLevel.byDimension(dest.dimension()) != target) {
			/* The leader did not arrive, so the others stay where they are. */
			return;
		}
		BlockPos anchor = first.blockPosition();
		for (int i = 1; i < members.size(); i++) {
			ServerPlayer p = members.get(i);
			// In the Backrooms each follower gets a random spot of their own; elsewhere followers
			// ring the leader.
			BlockPos spot = target == BackroomsLevel.BACKROOMS
					? scattered(dest, target, anchor)
					: beside(dest, anchor, i);
			/* A player already in this dimension gets no loading screen,
			   so the title is shown now. */
			boolean same = p.level() == dest;
			announce(p, target);
			p.teleportTo(dest, spot.getX() + 0.5, spot.getY(), spot.getZ() + 0.5, Set.of(),
					arrivalYaw(target, first.getYRot()), 0, true);
			if (same)
				LevelTitles.show(p, target);
			arrived(p, dest, target, spot, route);
		}
	}

	/**
	 * An open spot next to {@code anchor}.
	 *
	 * <p>Prefers land beside whoever came before you, and falls back
	 * to anywhere safe nearby.</p>
	 */
	public static BlockPos beside(ServerLevel level, BlockPos anchor, int i) {
		int[][] ring = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}, {1, 1}, {-1, -1}, {1, -1}, {-1, 1}, {2, 0}, {-2, 0}, {0, 2}, {0, -2}};
		/* Rotate the ring by position in the group so people do not stack */
		for (int k = 0; k < ring.length; k++) {
			// Example: the third member (i = 3) starts at ring[2], (0,1), then tries (0,-1) and
			// onward, wrapping round; the modulo keeps any i of 1 or more in range.
			int[] o = ring[(i - 1 + k) % ring.length];
			BlockPos p = anchor.offset(o[0], 0, o[1]);
			if (SafeSpot.canStand(level, p))
				return p;
		}
		BlockPos p = SafeSpot.find(level, anchor.getX(), anchor.getY(), anchor.getZ(), 4, 2);
		// With no spot found the follower lands on the anchor, sharing the leader's block.
		return p != null ? p : anchor;
	}

	/**
	 * A random safe spot within ten blocks of {@code anchor}, so each player
	 * gets one of their own.
	 */
	private static BlockPos scattered(ServerLevel level, BackroomsLevel target, BlockPos anchor) {
		for (int attempt = 0; attempt < 6; attempt++) {
			BlockPos p = SafeSpot.find(level,
					anchor.getX() + level.getRandom().nextInt(21) - 10,
					target == BackroomsLevel.THE_CAVE ? anchor.getY() : target.floorY,
					anchor.getZ() + level.getRandom().nextInt(21) - 10, 8, 3);
			if (p != null)
				return p;
		}
		// After six misses the follower takes the first ring slot beside the anchor.
		return beside(level, anchor, 1);
	}

	public static void travel(ServerPlayer player, BackroomsLevel target, @Nullable LevelRoute route, @Nullable BackroomsLevel from) {
		ServerLevel dest = player.level().getServer().getLevel(target.dimension);
		if (dest == null) {
			InsidethebackroomsMod.LOGGER.error("Level {} has no dimension {}", target.key, target.dimension.identifier());
			return;
		}
		// Compared before teleportTo, which changes the player's level.
		boolean sameDimension = player.level() == dest;
		BlockPos spot = arrivalFor(dest, target, player);
		announce(player, target);
		player.teleportTo(dest, spot.getX() + 0.5, spot.getY(), spot.getZ() + 0.5, Set.of(),
				arrivalYaw(target, player.getYRot()), 0, true);
		/* A same-dimension arrival has no loading screen, so the title
		   goes up now. */
		if (sameDimension)
			LevelTitles.show(player, target);
		arrived(player, dest, target, spot, route);
	}

	/**
	 * Where a player materialises entering {@code target}.
	 */
	public static BlockPos arrivalFor(ServerLevel dest, BackroomsLevel target, @Nullable ServerPlayer player) {
		/* Back to the player's remembered spot in the Hub, if there is one. */
		if (target == BackroomsLevel.THE_HUB) {
			// A null player skips the remembered spot and always uses the hall arrival.
			BlockPos back = player != null ? MegHubBase.returnSpot(player, dest) : null;
			return back != null ? back : HubHall.arrival(dest);
		}
		/* Back to the Poolrooms at the player's remembered spot, if known. */
		if (target == BackroomsLevel.POOLROOMS && player != null) {
			BlockPos back = DarkPoolrooms.returnSpot(player, dest);
			if (back != null)
				return back;
		}
		/* Back to the City at the player's remembered spot, if known. */
		if (target == BackroomsLevel.CITY_THAT_NEVER_SLEEPS && player != null) {
			BlockPos back = City.returnSpot(player, dest);
			if (back != null)
				return back;
		}
		// Without a player the search centres on x = 0, z = 0.
		int x = player != null ? player.getBlockX() : 0;
		int z = player != null ? player.getBlockZ() : 0;
		return findArrival(dest, target, x, z, player);
	}

	/**
	 * The yaw to arrive with: fixed for ladders, staircases and X corridors,
	 * otherwise the player's own.
	 */
	private static float arrivalYaw(BackroomsLevel target, float current) {
		if (target.spawnMode == BackroomsLevel.SpawnMode.LADDER) return 180f;
		if (target.spawnMode == BackroomsLevel.SpawnMode.STAIRCASE) return 35f;
		return target.spawnMode == BackroomsLevel.SpawnMode.CORRIDOR_X ? -90f : current;
	}

	/** What a level owes a player the moment they arrive. */
	public static void arrived(ServerPlayer player, ServerLevel dest, BackroomsLevel target, BlockPos spot, @Nullable LevelRoute route) {
		player.fallDistance = 0;
		player.setDeltaMovement(0, 0, 0);
		/* Stamped before the level's own handlers run. */
		player.getPersistentData().putLong(ARRIVED, dest.getGameTime());
		markEntry(player, spot);
		/* Reaching a level opens its door in the Hub. */
		LevelAdvancements.award(player, "level/" + target.key);
		BackroomsRules.enforceGameMode(player);
		ChaseRules.arrive(player, target, dest, spot);
		Spectate.arrived(player, dest, target, spot);
		RouteLock.arrive(player, target, route);
		// Its result is needed to stop the route award below from firing twice.
		boolean byIrs = IntelligentRouteSystem.onLevelEntered(player, target, route);
		/* Arriving at a route's goal completes it, unless the route system
		   already handled the arrival. */
		if (route != null && route.goal() == target && !byIrs)
			LevelAdvancements.award(player, "route/" + route.key);
		/* Levels with a note get one near the arrival, unless their task
		   is already done. */
		if (target.hasNote() && (!target.hasTask() || !ItbPlayerData.of(player).taskDone(target.key)))
			TaskNotes.placeNear(dest, spot);
		if (target == BackroomsLevel.A_LONELY_PICNIC)
			PicnicScene.arrive(player, dest, spot);
		if (target == BackroomsLevel.MEG_BASE) {
			City.arrive(player, target);
		}
		if (target == BackroomsLevel.MEG_HUB_BASE || target == BackroomsLevel.THE_HUB)
			MegHubBase.arrive(player, target);
		Lore.arrive(player, target);
		if (target == BackroomsLevel.CITY_THAT_NEVER_SLEEPS)
			City.sync(player);
		if (target == BackroomsLevel.THE_NEIGHBORHOOD)
			Neighborhood.sync(player);
		if (target == BackroomsLevel.DEVILS_MALL) Mall.arrive(player);
		if (target == BackroomsLevel.HORROR_FACTORY) Factory.arrive(player);
		if (target == BackroomsLevel.WHITEOUT) Whiteout.arrive(player);
		if (target == BackroomsLevel.MEG_REALITY_PORTAL) RealityPortal.arrive(player);
		if (target == BackroomsLevel.THE_ARCADE) Arcade.sync(player);
		if (target == BackroomsLevel.THE_END) EndLibrary.arrive(player);
		if (target == BackroomsLevel.THE_VOID) EndingMechanics.enterVoid(player, dest, spot);
		/* Main story only. */
		if (target == BackroomsLevel.LEVEL_FUN && route == LevelRoute.MAIN_STORY) {
			PoolSlide.land(player, dest, spot);
		}
		if (target == BackroomsLevel.DARK_POOLROOMS || target == BackroomsLevel.POOLROOMS) DarkPoolrooms.arrive(player, target);
		if (target == BackroomsLevel.DIRTY_BACKROOMS) DirtyBackrooms.arrive(player, dest, spot);
		Suit.arrive(player, target);
	}

	/* === Returning to an entry ==== */

	/** Stamp the block the player just walked into the level through. */
	public static void markEntry(ServerPlayer player, BlockPos spot) {
		// Example: an entry reads like "<dimension id>|12|64|-5"; entryOf splits on "|" and
		// expects exactly four parts.
		String entry = player.level().dimension().identifier() + "|" + spot.getX() + "|" + spot.getY() + "|" + spot.getZ();
		player.getPersistentData().putString(ENTRY, entry);
		/* Also kept in the player data, except for chase levels. */
		BackroomsLevel level = BackroomsLevel.byDimension(player.level().dimension());
		if (level != null && !ChaseRules.isChase(level)) {
			ItbPlayerData.of(player).lastEntry = entry;
		}
	}

	/** The remembered entry for the current dimension, if the player is in it. */
	@Nullable
	public static BlockPos entryOf(ServerPlayer player) {
		String[] e = player.getPersistentData().getStringOr(ENTRY, "").split("\\|");
		// An entry stamped in another dimension is ignored, so a stale value from an earlier level
		// never leaks across.
		if (e.length != 4 || !e[0].equals(player.level().dimension().identifier().toString()))
			return null;
		try {
			return new BlockPos(Integer.parseInt(e[1]), Integer.parseInt(e[2]), Integer.parseInt(e[3]));
		} catch (NumberFormatException ex) {
			return null;
		}
	}

	/* === Arrival spot generation ===== */

	public static BlockPos findArrival(ServerLevel dest, BackroomsLevel target, int nearX, int nearZ, @Nullable ServerPlayer player) {
		if (target == BackroomsLevel.CITY_THAT_NEVER_SLEEPS) {
			BlockPos c = City.arrival(dest);
			if (c != null) return c;
		}
		/* Somewhere within 200 blocks of the player */
		int x = nearX + dest.getRandom().nextInt(401) - 200;
		int z = nearZ + dest.getRandom().nextInt(401) - 200;
		if (target == BackroomsLevel.THE_CAVE) {
			BlockPos c = CaveLevel.arrival(dest, x, z);
			if (c != null) return c;
		}
		BlockPos spot = switch (target.spawnMode) {
			case FLOOR -> {
				BlockPos t = target == BackroomsLevel.TIGHTROOMS ? SafeSpot.find(dest, x, target.floorY, z, 8, 0) : null;
				yield t != null ? t : SafeSpot.findOpen(dest, x, target.floorY, z, 24, 3);
			}
			// Corridor X ignores the player's position and always searches around x = 3, z = 8.
			case CORRIDOR_X -> SafeSpot.find(dest, 3, target.floorY, 8, 3, 3);
			case BOARDWALK -> SafeSpot.find(dest, x, target.floorY, 8, 8, 3);
			/* Anywhere along the corridor */
			case CORRIDOR_MID -> SafeSpot.find(dest, dest.getRandom().nextInt(81) - 40, target.floorY, 7, 6, 3);
			case SURFACE -> {
				// Loads the chunk first so the heightmap read below gives the real surface, not an
				// empty one.
				dest.getChunk(x >> 4, z >> 4);
				int y = dest.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
				yield SafeSpot.find(dest, x, y, z, 12, 6);
			}
			case CAVE -> SafeSpot.find(dest, x, target.floorY, z, 20, 30);
			case LADDER -> DarkPoolrooms.landing(dest);
			case MEG_BASE -> City.landing(dest);
			case MEG_HUB_BASE -> MegHubBase.landing(dest);
			case STAIRCASE -> Staircase.landing(dest);
			case DIRTY -> SafeSpot.findOpen(dest, x, target.floorY, z, 24, 3);
		};

		/* No safe spot found: clear a 3x3 space over a stone floor at the
		   level's floor height. */
		if (spot != null) return spot;
		// The fallback column matches the search: z = 8 for corridor X and boardwalk, z = 7 for
		// the middle corridor, else the random z.
		int fz = target.spawnMode == BackroomsLevel.SpawnMode.CORRIDOR_X || target.spawnMode == BackroomsLevel.SpawnMode.BOARDWALK
					   ? 8 : target.spawnMode == BackroomsLevel.SpawnMode.CORRIDOR_MID ? 7 : z;
		BlockPos base = new BlockPos(
				target.spawnMode == BackroomsLevel.SpawnMode.CORRIDOR_X ? 3
						: target.spawnMode == BackroomsLevel.SpawnMode.CORRIDOR_MID ? 0
						: x, target.floorY, fz);
		for (int dx = -1; dx <= 1; dx++)
			for (int dz = -1; dz <= 1; dz++) {
				BlockPos p = base.offset(dx, 0, dz);
				if (!SafeSpot.canStand(dest, p)) {
					// Only columns that fail canStand are rebuilt: stone below, two air blocks for
					// the body; flag 3 updates neighbours and clients.
					dest.setBlock(p.below(), Blocks.SMOOTH_STONE.defaultBlockState(), 3);
					dest.setBlock(p, Blocks.AIR.defaultBlockState(), 3);
					dest.setBlock(p.above(), Blocks.AIR.defaultBlockState(), 3);
				}
			}
		InsidethebackroomsMod.LOGGER.warn("No safe arrival spot in {} near {} {}, made one", target.key, x, z);
		return base;
	}

	/** Where, and by which route, a player goes when they next respawn. */
	private record Plan(@Nullable BackroomsLevel level, @Nullable BlockPos pos, @Nullable LevelRoute route) {
	}

	private static final Map<UUID, Plan> RESPAWN = new HashMap<>();

	/**
	 * Respawn {@code player} in {@code level} at {@code pos}, or at the
	 * level's arrival spot if {@code pos} is null.
	 */
	public static void respawnAt(ServerPlayer player, BackroomsLevel level, @Nullable BlockPos pos) {
		RESPAWN.put(player.getUUID(), new Plan(level, pos, null));
	}

	/**
	 * Like {@link #respawnAt}, but the player goes to the level's normal
	 * arrival spot, not a specific one.
	 */
	public static void sendAfterRespawn(ServerPlayer player, @Nullable BackroomsLevel level) {
		RESPAWN.put(player.getUUID(), new Plan(level, null, null));
	}

	/** Plans where a player who dies inside the Backrooms respawns. */
	@SubscribeEvent
	public static void onDeath(LivingDeathEvent event) {
		if (!(event.getEntity() instanceof ServerPlayer player))
			return;
		// A plan set beforehand by respawnAt or sendAfterRespawn wins over the death logic here.
		if (RESPAWN.containsKey(player.getUUID()))
			return;
		/* A player awaiting an ending choice is left alone. */
		if (Endings.awaitsChoice(player))
			return;
		BackroomsLevel here = BackroomsLevel.byDimension(player.level().dimension());
		if (here == null || !ItbConfig.RESPAWN_IN_BACKROOMS.get())
			return;
		/* Chase levels handle their own deaths */
		if (ChaseRules.isChase(here)) {
			ChaseRules.onDeath(player, here);
			return;
		}
		/* Levels with a failed ending send the player there; elsewhere the
		   dead may be turned into spectators. */
		BackroomsLevel failed = BackroomsEnding.FAILED.get(here);
		// Spectate is asked only where there is no failed ending; if it takes the player, no plan
		// is stored.
		if (failed == null && Spectate.onDeath(player, here, entryOf(player))) {
			return;
		}
		if (failed != null) {
			RESPAWN.put(player.getUUID(), new Plan(failed, null, LevelRoute.FAILED));
		} else {
			/* Back to the door you came in through, not the arrival spot. */
			RESPAWN.put(player.getUUID(), new Plan(here, entryOf(player), null));
		}
	}

	/**
	 * Puts a player with a respawn plan at the planned spot.
	 */
	@SubscribeEvent
	public static void onRespawnPosition(PlayerRespawnPositionEvent event) {
		if (!(event.getEntity() instanceof ServerPlayer player) || event.isFromEndFight())
			return;
		Plan plan = RESPAWN.get(player.getUUID());
		// Spectate or chase rules may place the player themselves, or store a plan, which is then
		// read again.
		if (plan == null && Spectate.isDeathWatcher(player)) {
			if (Spectate.respawnPosition(event, player)) return;
			plan = RESPAWN.get(player.getUUID());
		}
		if (plan == null && ChaseRules.isWatching(player)) {
			if (ChaseRules.respawnPosition(event, player)) return;
			plan = RESPAWN.get(player.getUUID());
		}
		if (plan == null || plan.level() == null)
			return;
		ServerLevel dest = player.level().getServer().getLevel(plan.level().dimension);
		if (dest == null)
			return;
		/* The planned spot, or the level's arrival spot. */
		BlockPos pos = plan.pos() != null ? plan.pos() : arrivalFor(dest, plan.level(), player);
		announce(player, plan.level());
		/* Kept with the chosen spot for {@link #onRespawn}. */
		RESPAWN.put(player.getUUID(), new Plan(plan.level(), pos, plan.route()));
		event.setTeleportTransition(new TeleportTransition(dest, Vec3.atBottomCenterOf(pos), Vec3.ZERO,
				arrivalYaw(plan.level(), player.getYRot()), 0, TeleportTransition.DO_NOTHING));
		// Keeps the player's own spawn point, so this detour does not replace it.
		event.setCopyOriginalSpawnPosition(true);
	}

	/**
	 * Finishes the arrival once the player has respawned in the planned level.
	 */
	@SubscribeEvent
	public static void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
		if (!(event.getEntity() instanceof ServerPlayer player) || event.isEndConquered())
			return;
		Plan plan = RESPAWN.remove(player.getUUID());
		if (plan == null)
			return;
		if (plan.level() == null) {
			/* No level planned: only the game mode is restored. */
			BackroomsRules.enforceGameMode(player);
			return;
		}
		BackroomsLevel here = BackroomsLevel.byDimension(player.level().dimension());
		// If the respawn landed elsewhere the plan is already removed and nothing more happens.
		if (here != plan.level())
			return;
		// Runs the same arrival hooks as a normal move, at the spot the player respawned on.
		arrived(player, player.level(), here, player.blockPosition(), plan.route());
		LevelTitles.show(player, here);
	}

	@SubscribeEvent
	public static void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
		// Only the travel queue is cleared; a respawn plan stays for when the player returns.
		PENDING.remove(event.getEntity().getUUID());
	}
}
