package net.mcreator.insidethebackrooms.backrooms;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.backrooms.level.LevelRoute;
import net.mcreator.insidethebackrooms.init.ItbBlocks;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.ServerTickEvent;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/**
 * The elevator ride. Calling the elevator moves the caller and everyone else on
 * that level into a cabin in the shaft dimension; after {@link #DURATION} ticks
 * of music, hum and the occasional jolt, they arrive together on the target
 * level, where the cabin is rebuilt and its doors open shortly after.
 *
 * <p>Rooted players can't call the elevator.
 */
@EventBusSubscriber
public final class ElevatorRide {
	/** The dimension the cabins ride in. */
	public static final ResourceKey<Level> SHAFT = ResourceKey.create(Registries.DIMENSION,
			Identifier.fromNamespaceAndPath("insidethebackrooms", "elevator_shaft"));
	/** Length of a ride, in ticks. */
	public static final int DURATION = 2400;

	/**
	 * State of one cabin in the shaft; riders keeps everyone who boarded, and each tick only those
	 * still online, alive and in the shaft are counted as aboard.
	 */
	private static final class Ride {
		final BlockPos cabin; // the cabin's centre, in the shaft
		final BackroomsLevel target;
		@Nullable
		final LevelRoute route;
		final List<UUID> riders;
		final long start;

		Ride(BlockPos cabin, BackroomsLevel target, @Nullable LevelRoute route, List<UUID> riders, long start) {
			this.cabin = cabin;
			this.target = target;
			this.route = route;
			this.riders = riders;
			this.start = start;
		}
	}

	private record Opening(ServerLevel level, BlockPos lower, long due) {
	}

	private static final List<Ride> RIDES = new ArrayList<>();
	private static final List<Opening> OPENINGS = new ArrayList<>();
	private static int nextSlot;

	private ElevatorRide() {
	}

	public static boolean isRiding(ServerPlayer player) {
		for (Ride r : RIDES) {
			if (r.riders.contains(player.getUUID()))
				return true;
		}
		return false;
	}

	/** Calls the cab for {@code caller} and everyone else on that level who is free to ride. */
	public static void start(ServerPlayer caller, BackroomsLevel target, @Nullable LevelRoute route,
			@Nullable BackroomsLevel from, BlockPos callPos) {
		MinecraftServer server = caller.level().getServer();
		ServerLevel shaft = server.getLevel(SHAFT);
		if (Rooting.isRooted(caller))
			return; // rooted players can't ride
		// A player already riding calls again, or there is no shaft dimension: they travel
		// straight to the target with no cabin.
		if (shaft == null || isRiding(caller)) { // no shaft available → travel directly
			LevelTransitions.travel(caller, target, route, from);
			return;
		}

		ServerLevel here = caller.level();
		// Everyone on the caller's level who is alive, not a spectator, and not riding,
		// travelling, falling or ending boards along with the caller.
		List<ServerPlayer> riders = new ArrayList<>(here.getPlayers(
				p -> p.isAlive() && !p.isSpectator() && !isRiding(p) && !LevelTransitions.isTravelling(p) &&
						!IntroFall.isFalling(p) && !Endings.isEnding(p)));
		if (!riders.contains(caller))
			riders.add(caller); // the caller always rides

		SoundEvent ding = ItbSounds.get("exit.elevator");
		here.playSound(null, callPos, ding, SoundSource.BLOCKS, 1.2F, 1.0F);

		// Each ride gets its own slot 48 blocks apart along X, wrapping after 512 slots (0 to
		// 24528); slot 3 is at x = 144. After the wrap a new cabin reuses an old slot's position.
		BlockPos cabin = new BlockPos((nextSlot++ % 512) * 48, 64, 0);
		// Loads the chunk first so the cabin blocks can be placed there.
		shaft.getChunk(cabin);
		buildCabin(shaft, cabin, Direction.SOUTH, false);

		List<UUID> ids = new ArrayList<>();
		int i = 0;
		for (ServerPlayer p : riders) {
			ids.add(p.getUUID());
			// Riders go on a 3x3 grid offset -1..1 and spaced 0.8 blocks: rider 4 gets ox = 0, oz
			// = 0, the centre. From rider 9 on the grid repeats and players share spots.
			double ox = (i % 3) - 1;
			double oz = ((i / 3) % 3) - 1;
			i++;
			// brief blindness while they're moved into the cabin
			p.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 30, 0, false, false, false));
			p.teleportTo(shaft, cabin.getX() + 0.5 + ox * 0.8, cabin.getY(), cabin.getZ() + 0.5 + oz * 0.8, Set.of(),
					0, 0, true);
			// Only survival players are switched; creative and adventure keep their mode.
			if (p.gameMode.getGameModeForPlayer() == GameType.SURVIVAL)
				p.setGameMode(GameType.ADVENTURE); // can't mine the shaft
			ItbNetwork.cue(p, "elevator", 120);
		}
		playMusic(shaft, cabin);
		RIDES.add(new Ride(cabin, target, route, ids, shaft.getGameTime()));
	}

	private static void playMusic(ServerLevel shaft, BlockPos cabin) {
		SoundEvent music = BuiltInRegistries.SOUND_EVENT.getValue(
				Identifier.fromNamespaceAndPath("insidethebackrooms", "elevator_music"));
		if (music != null)
			shaft.playSound(null, cabin.above(), music, SoundSource.RECORDS, 0.9F, 1.0F);
	}

	@SubscribeEvent
	public static void onServerTick(ServerTickEvent.Post event) {
		MinecraftServer server = event.getServer();

		// due doors
		if (!OPENINGS.isEmpty()) {
			Iterator<Opening> oi = OPENINGS.iterator();
			while (oi.hasNext()) {
				Opening o = oi.next();
				// Doors are due by each level's own game time, so they are checked before the
				// shaft lookup and still open when no ride is active.
				if (o.level.getGameTime() >= o.due) {
					oi.remove();
					// The top half is cleared before the lower half.
					o.level.setBlock(o.lower.above(), Blocks.AIR.defaultBlockState(), 3);
					o.level.setBlock(o.lower, Blocks.AIR.defaultBlockState(), 3);
					o.level.playSound(null, o.lower, ItbSounds.get("exit.elevator"), SoundSource.BLOCKS, 1.2F, 1.1F);
				}
			}
		}
		if (RIDES.isEmpty())
			return;
		ServerLevel shaft = server.getLevel(SHAFT);
		if (shaft == null)
			return;
		long now = shaft.getGameTime();

		Iterator<Ride> it = RIDES.iterator();
		while (it.hasNext()) {
			Ride ride = it.next();
			// Ticks since boarding, measured on the shaft's clock; the exact checks at 1300 and on
			// multiples of 20 rely on this running once per tick.
			long t = now - ride.start;

			// who's still aboard (still in the shaft)
			List<ServerPlayer> inside = new ArrayList<>();
			for (UUID id : ride.riders) {
				ServerPlayer p = server.getPlayerList().getPlayer(id);
				if (p != null && p.isAlive() && p.level() == shaft)
					inside.add(p);
			}
			// A ride whose riders have all left, died or logged out is dropped without arrival and
			// its cabin is left standing.
			if (inside.isEmpty()) { // nobody left aboard — just retire it
				it.remove();
				continue;
			}

			// restart the music partway through the ride
			if (t == 1300)
				playMusic(shaft, ride.cabin);

			// every second: a small chance of a jolt, otherwise the hum every ten seconds
			if (t % 20 == 0 && t > 0 && t < DURATION) {
				// A 1 in 14 chance each second; a jolt on a multiple of 200 takes the place of
				// that hum.
				if (shaft.getRandom().nextInt(14) == 0) {
					// a jolt: shake and flicker
					shaft.playSound(null, ride.cabin.above(), ItbSounds.get("elevator.jolt"), SoundSource.BLOCKS,
							1.0F, 0.9F + shaft.getRandom().nextFloat() * 0.2F);
					for (ServerPlayer p : inside) {
						ItbNetwork.cue(p, "shake", 12);
						ItbNetwork.cue(p, "flicker", 10);
					}
				} else if (t % 200 == 0) {
					// the hum
					shaft.playSound(null, ride.cabin.above(), ItbSounds.get("elevator.hum"), SoundSource.BLOCKS,
							0.7F, 1.0F);
				}
			}

			// arrival
			if (t >= DURATION) {
				it.remove();
				arrive(server, ride, inside);
			}
		}
	}

	/** Builds the cabin on the target level, moves the riders into it and schedules its doors to open. */
	private static void arrive(MinecraftServer server, Ride ride, List<ServerPlayer> riders) {
		// When the target dimension is missing, the ride has already been removed and its riders
		// stay in the shaft.
		ServerLevel dest = server.getLevel(ride.target.dimension);
		if (dest == null)
			return;
		// Arrival is searched near the first remaining rider's X and Z; the list is never empty
		// because empty rides are retired before arrival.
		ServerPlayer first = riders.get(0);
		BlockPos spot = LevelTransitions.findArrival(dest, ride.target, first.getBlockX(), first.getBlockZ(), first);
		Direction door = openestSide(dest, spot);
		buildCabin(dest, spot, door, true);

		int i = 0;
		for (ServerPlayer p : riders) {
			double ox = (i % 3) - 1;
			double oz = ((i / 3) % 3) - 1;
			i++;
			LevelTransitions.announce(p, ride.target);
			p.teleportTo(dest, spot.getX() + 0.5 + ox * 0.8, spot.getY(), spot.getZ() + 0.5 + oz * 0.8, Set.of(),
					door.toYRot(), 0, true); // facing out through the doors
			LevelTransitions.arrived(p, dest, ride.target, spot, ride.route);
		}
		// the doors open 2.5s later, with the ding
		BlockPos doorPos = spot.relative(door, 2);
		// Doors open 50 ticks after arrival; doorPos is the lower door block, two blocks out from
		// the centre in the wall.
		OPENINGS.add(new Opening(dest, doorPos, dest.getGameTime() + 50));
	}

	/** Picks the side with the most standable space in front of the cabin. */
	private static Direction openestSide(ServerLevel level, BlockPos c) {
		Direction best = Direction.SOUTH;
		int bestFree = -1;
		for (Direction d : Direction.Plane.HORIZONTAL) {
			int free = 0;
			// Counts unbroken standable blocks 3 to 7 out, past the wall; the first side with the
			// highest count wins, ties going to the earlier side.
			for (int k = 3; k <= 7; k++) {
				BlockPos p = c.relative(d, k);
				if (!SafeSpot.canStand(level, p))
					break;
				free++;
			}
			// bestFree starts at -1, so a side is always chosen even when every side scores 0.
			if (free > bestFree) {
				bestFree = free;
				best = d;
			}
		}
		return best;
	}

	/** Builds the 5x5 cabin around {@code c}: floor, ceiling, walls, a door on {@code doorSide}
	 * and a button panel beside it inside. */
	public static void buildCabin(ServerLevel level, BlockPos c, Direction doorSide, boolean arriving) {
		BlockState wall = ItbBlocks.ELEVATOR_CABIN_WALL.get().defaultBlockState();
		BlockState floor = ItbBlocks.ELEVATOR_CABIN_FLOOR.get().defaultBlockState();
		BlockState ceiling = ItbBlocks.ELEVATOR_CABIN_CEILING.get().defaultBlockState();
		BlockState air = Blocks.AIR.defaultBlockState();

		for (int dx = -2; dx <= 2; dx++) {
			for (int dz = -2; dz <= 2; dz++) {
				for (int dy = -1; dy <= 3; dy++) {
					BlockPos p = c.offset(dx, dy, dz);
					boolean edge = Math.abs(dx) == 2 || Math.abs(dz) == 2;
					// Every layer of the 5x5 footprint is set, clearing whatever was there: floor
					// at dy -1, ceiling at dy 3, walls on the border in between.
					BlockState s = dy == -1 ? floor : (dy == 3 ? ceiling : (edge ? wall : air));
					// Flag 2 sends the change to clients without neighbour updates; the door and
					// panel use 3 so that they also update neighbours.
					level.setBlock(p, s, 2);
				}
			}
		}
		// the door, two blocks high in the wall on doorSide
		BlockPos doorLower = c.relative(doorSide, 2);
		BlockState lower = ItbBlocks.ELEVATOR_CABIN_DOOR.get().defaultBlockState()
				.setValue(BlockStateProperties.HORIZONTAL_FACING, doorSide.getOpposite());
		level.setBlock(doorLower, lower, 3);
		level.setBlock(doorLower.above(),
				ItbBlocks.ELEVATOR_CABIN_DOOR_TOP.get().defaultBlockState()
						.setValue(BlockStateProperties.HORIZONTAL_FACING, doorSide.getOpposite()),
				3);
		// the button panel, inside next to the door (toward the counter-clockwise side)
		Direction right = doorSide.getCounterClockWise();
		BlockPos panel = c.relative(doorSide, 1).relative(right, 1).above();
		level.setBlock(panel, ItbBlocks.ELEVATOR_CABIN_PANEL.get().defaultBlockState()
				.setValue(BlockStateProperties.HORIZONTAL_FACING, doorSide.getOpposite()), 3);
	}

	/** Players logging in inside the shaft without a ride are sent to the garages. */
	@SubscribeEvent
	public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
		if (event.getEntity() instanceof ServerPlayer player
				&& player.level().dimension() == SHAFT && !isRiding(player)) {
			// Delayed by 5 ticks before sending the player out of the shaft.
			InsidethebackroomsMod.queueServerWork(5,
					() -> LevelTransitions.travel(player, BackroomsLevel.GARAGES, null, null));
		}
	}
}
