package net.mcreator.insidethebackrooms.backrooms;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.ItbConfig;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.entity.itb.WatchEntity;
import net.mcreator.insidethebackrooms.entity.itb.WretchEntity;
import net.mcreator.insidethebackrooms.init.ItbEntities;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.server.ServerStoppedEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.ServerTickEvent;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.mcreator.insidethebackrooms.world.terrain.CityLayout;
import net.mcreator.insidethebackrooms.world.terrain.TerrainShape;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.util.datafix.DataFixTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

/**
 * The city level: task computers, the compound gate, the doors to the Meg base
 * and the single neighborhood watch patrolling the streets.
 */
@EventBusSubscriber
public final class City {
	public static final BlockPos BASE_ORIGIN = new BlockPos(0, 40, 0);
	public static final int BASE_FLOOR = 9;

	private City() {
	}

	/** Saved city progress: the lit task computers, the gate and the base power. */
	public static final class Data extends SavedData {
		/**
		 * An insertion-ordered set, so the saved list keeps the order the computers were lit.
		 * Adding an index that is already lit changes nothing.
		 */
		final Set<Integer> computers = new LinkedHashSet<>();
		/** The compound gate has been opened with Meg's keycard. */
		boolean gateOpen;
		/** The base power sequence has already been started once. */
		boolean basePowered;
		// the flags are stored as the sentinel values 99 and 98 next to the computer indices
		static final Codec<Data> CODEC = Codec.INT.listOf().xmap(l -> {
			Data d = new Data();
			for (int v : l) {
				if (v == 99) d.gateOpen = true;
				else if (v == 98) d.basePowered = true;
				else d.computers.add(v);
			}
			return d;
		}, d -> {
			List<Integer> l = new ArrayList<>(d.computers);
			if (d.gateOpen) l.add(99);
			if (d.basePowered) l.add(98);
			return l;
		});
		static final SavedDataType<Data> TYPE = new SavedDataType<>(
				Identifier.fromNamespaceAndPath("insidethebackrooms", "city"), Data::new, CODEC,
				DataFixTypes.SAVED_DATA_COMMAND_STORAGE);
	}

	private static Data data(MinecraftServer server) {
		return server.overworld().getDataStorage().computeIfAbsent(Data.TYPE);
	}

	/** True once the computer of every task lot is on. */
	public static boolean baseOpen(MinecraftServer server) {
		// Uses >= on the count, so indices beyond the lot count (as debugComputers can never add)
		// would still count toward opening.
		return data(server).computers.size() >= TerrainShape.TASK_LOTS.length;
	}

	@Nullable
	public static ServerLevel level(MinecraftServer server) {
		return server.getLevel(BackroomsLevel.CITY_THAT_NEVER_SLEEPS.dimension);
	}

	// ---- compound ---------------------------------------------------------

	public static BlockPos compoundOrigin(ServerLevel city) {
		return new BlockPos(7, TerrainShape.compoundFloor(city.getSeed()), 7);
	}

	/** Use a computer: switches on the computer of the task lot nearest to {@code pos}. */
	public static void computer(ServerPlayer player, BlockPos pos) {
		ServerLevel level = player.level();
		// the computer belongs to the nearest task lot, if it is within 14 blocks
		int best = -1;
		double bd = 1e9;
		for (int k = 0; k < TerrainShape.TASK_LOTS.length; k++) {
			int[] t = TerrainShape.TASK_LOTS[k];
			int[] l = TerrainShape.lot(t[0], t[1], t[2], t[3]);
			// The distance uses X and Z only, so the height of the computer does not matter.
			double d = Math.hypot(l[0] - pos.getX(), l[1] - pos.getZ());
			if (d < bd) {
				bd = d;
				best = k;
			}
		}
		// best stays -1 only when there are no task lots. A use more than 14 blocks from every lot
		// centre is ignored.
		if (best < 0 || bd > 14) return;
		Data d = data(level.getServer());
		// add() returns false for a computer that is already lit, so a repeat use only shows the
		// message and does not mark the data dirty or announce anything.
		if (!d.computers.add(best)) {
			player.sendOverlayMessage(Component.translatable("message.insidethebackrooms.city_computer_done")
					.withStyle(ChatFormatting.GRAY));
			return;
		}
		d.setDirty();
		level.playSound(null, pos, ItbSounds.get("hub.computer_boot"), SoundSource.BLOCKS, 0.9f, 1f);
		for (ServerPlayer p : level.players())
			p.sendSystemMessage(Component.translatable("message.insidethebackrooms.city_computer_on", d.computers.size())
					.withStyle(ChatFormatting.GREEN));
		if (baseOpen(level.getServer()))
			for (ServerPlayer p : level.players()) {
				p.sendSystemMessage(Component.translatable("message.insidethebackrooms.city_base_open")
						.withStyle(ChatFormatting.GOLD));
				ItbNetwork.cue(p, "sound:nb.gate", 100);
			}
	}

	/** Sends the city map to the player: one bit per lit computer, plus the base
	 *  (0x100) and gate (0x200) state. */
	public static void map(ServerPlayer player) {
		Data d = data(player.level().getServer());
		int bits = 0;
		// Each lit computer k sets bit k, and 0x100 is the base bit, so task lot indices must stay
		// below 8 or they would collide with the base and gate bits.
		for (int k : d.computers) bits |= 1 << k;
		if (baseOpen(player.level().getServer())) bits |= 0x100;
		if (d.gateOpen) bits |= 0x200;
		net.mcreator.insidethebackrooms.network.ItbNetwork.cue(player, "citymap", bits);
		player.sendOverlayMessage(Component.translatable("message.insidethebackrooms.city_map")
				.withStyle(ChatFormatting.GREEN));
	}

	/** Use a base door. {@code in} leads into the Meg base, which stays locked
	 *  until every computer is on; anything else leads back to the city. Nearby
	 *  companions travel along. */
	public static void baseDoor(ServerPlayer player, BlockPos pos, String arg) {
		ServerLevel level = player.level();
		// Guards against a second door use scheduling another transfer while one is still pending.
		if (LevelTransitions.isTravelling(player)) return;
		boolean in = "in".equals(arg);
		if (in && !baseOpen(level.getServer())) {
			player.sendOverlayMessage(Component.translatable("message.insidethebackrooms.city_base_locked")
					.withStyle(ChatFormatting.GOLD));
			level.playSound(null, pos, ItbSounds.get("door.locked"), SoundSource.BLOCKS, 0.9f,
					0.9f + level.getRandom().nextFloat() * 0.1f);
			return;
		}
		BackroomsLevel target = in ? BackroomsLevel.MEG_BASE : BackroomsLevel.CITY_THAT_NEVER_SLEEPS;
		BackroomsLevel from = in ? BackroomsLevel.CITY_THAT_NEVER_SLEEPS : BackroomsLevel.MEG_BASE;
		level.playSound(null, pos, ItbSounds.get("door.steel_open"), SoundSource.BLOCKS, 1f,
				0.95f + level.getRandom().nextFloat() * 0.1f);
		List<ServerPlayer> group = new ArrayList<>();
		for (ServerPlayer p : LevelTransitions.companions(player))
			if (p.distanceToSqr(player) < 16 * 16) group.add(p);
		for (ServerPlayer p : group)
			p.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 30, 0, false, false, false));
		LevelTransitions.schedule(group, player, target, null, from, 20);
	}

	/** The arrival spot inside the Meg base, or a safe spot near it. */
	public static BlockPos landing(ServerLevel dest) {
		BlockPos p = BASE_ORIGIN.offset(9, BASE_FLOOR, 3);
		// Loads the chunk first so canStand and find see real blocks and not an empty chunk.
		dest.getChunk(p.getX() >> 4, p.getZ() >> 4);
		if (SafeSpot.canStand(dest, p)) return p;
		BlockPos q = SafeSpot.find(dest, p.getX(), p.getY(), p.getZ(), 5, 2);
		return q != null ? q : p;
	}

	/** The spot by the compound for players coming out of the Meg base; null for
	 *  anyone else, or when no safe spot is found. */
	@Nullable
	public static BlockPos returnSpot(ServerPlayer player, ServerLevel dest) {
		if (BackroomsLevel.byDimension(player.level().dimension()) != BackroomsLevel.MEG_BASE) return null;
		BlockPos p = compoundOrigin(dest).offset(16, 1, 20);
		dest.getChunk(p.getX() >> 4, p.getZ() >> 4);
		if (SafeSpot.canStand(dest, p)) return p;
		return SafeSpot.find(dest, p.getX(), p.getY(), p.getZ(), 5, 3);
	}

	/** A random standable spot on the street grid, or null if ten tries find none. */
	@Nullable
	public static BlockPos arrival(ServerLevel city) {
		RandomSource rnd = city.getRandom();
		for (int tries = 0; tries < 10; tries++) {
			// The spawn is placed 5 blocks to one side or 7 to the other of the street's centre
			// line.
			int side = rnd.nextBoolean() ? 5 : -7;
			int x, z;
			if (rnd.nextBoolean()) {
				// N-S street
				x = (rnd.nextInt(5) - 1) * 64 + side;
				z = rnd.nextInt(192) - 48;
			} else {
				// E-W street
				x = rnd.nextInt(256) - 64;
				// This picks z among -48, 0, 48, 96 or 144 before the side offset, and x spans -64
				// to 191.
				z = (rnd.nextInt(5) - 1) * 48 + side;
			}
			city.getChunk(x >> 4, z >> 4); // make sure the chunk is loaded
			int y = 65;
			BlockPos p = new BlockPos(x, y, z);
			if (SafeSpot.canStand(city, p)) return p;
			BlockPos q = SafeSpot.find(city, x, y, z, 3, 2);
			if (q != null) return q;
		}
		// Callers must handle null when all ten tries fail.
		return null;
	}

	public static void arrive(ServerPlayer player, BackroomsLevel target) {
		if (target == BackroomsLevel.MEG_BASE) {
			// stay in place, but reset the view direction
			player.teleportTo(player.level(), player.getX(), player.getY(), player.getZ(), Set.of(), 0.0f, 0.0f,
					false);
			player.sendSystemMessage(Component.translatable("message.insidethebackrooms.city_base_arrive")
					.withStyle(ChatFormatting.YELLOW));
			// the first arrival starts the base power sequence
			Data d = data(player.level().getServer());
			// The flag is set and saved before the sequence starts, so later arrivals, including
			// ones after a restart, never start it again.
			if (!d.basePowered) {
				d.basePowered = true;
				d.setDirty();
				MegBasePower.start(player.level(), player.blockPosition());
			}
			return;
		}
	}

	/** The compound terminal: spends a Meg keycard to open the gate, then
	 *  completes the city task for everyone in the city. */
	public static void terminal(ServerPlayer player, BlockPos pos) {
		ServerLevel level = player.level();
		Data d = data(level.getServer());
		// Once the gate is open, further uses skip the keycard and only repeat the task
		// completion.
		if (!d.gateOpen) {
			Item card = BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", "meg_keycard"));
			if (Tasks.count(player, card) < 1) {
				player.sendOverlayMessage(Component.translatable("message.insidethebackrooms.city_terminal_no")
						.withStyle(ChatFormatting.RED));
				level.playSound(null, pos, ItbSounds.get("portal.denied"), SoundSource.BLOCKS, 1f, 1f);
				return;
			}
			Tasks.take(player, card, 1);
			d.gateOpen = true;
			d.setDirty();
			openGate(level);
		}
		for (ServerPlayer p : level.players()) {
			p.sendSystemMessage(Component.translatable("message.insidethebackrooms.city_terminal_ok")
					.withStyle(ChatFormatting.GREEN));
			Tasks.complete(p, BackroomsLevel.CITY_THAT_NEVER_SLEEPS);
		}
	}

	/** Rolls the gate open row by row, from the bottom up, with a sound for everyone in the city. */
	private static void openGate(ServerLevel level) {
		BlockPos o = compoundOrigin(level);
		level.playSound(null, o.offset(24, 3, 24), ItbSounds.get("city.gate_roll"), SoundSource.BLOCKS, 2.0f, 1.0f);
		for (ServerPlayer p : level.players())
			net.mcreator.insidethebackrooms.network.ItbNetwork.cue(p, "sound:nb.gate", 100);
		// rows are cleared 15 ticks (0.75s) apart
		for (int y = 1; y <= 4; y++) {
			final int row = y;
			// The delays are 6, 21, 36 and 51 ticks for rows 1 to 4, so the bottom row goes first.
			InsidethebackroomsMod.queueServerWork(6 + (row - 1) * 15, () -> removeGateRow(level, row));
		}
	}

	private static void removeGateRow(ServerLevel level, int y) {
		BlockPos o = compoundOrigin(level);
		// only gate blocks are cleared
		BlockState gate = BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms",
				"meg_gate")).defaultBlockState();
		for (int x = 22; x <= 27; x++) {
			BlockPos p = o.offset(x, y, 24);
			// Only blocks that are still gate blocks are cleared, so anything placed in the gate
			// frame is left alone and a repeat run does nothing.
			if (level.getBlockState(p).is(gate.getBlock()))
				level.setBlock(p, Blocks.AIR.defaultBlockState(), 3);
		}
	}

	/** Clears all gate rows at once. */
	private static void removeGate(ServerLevel level) {
		BlockPos o = compoundOrigin(level);
		BlockState gate = BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms",
				"meg_gate")).defaultBlockState();
		for (int x = 22; x <= 27; x++)
			for (int y = 1; y <= 4; y++) {
				BlockPos p = o.offset(x, y, 24);
				if (level.getBlockState(p).is(gate.getBlock()))
					level.setBlock(p, Blocks.AIR.defaultBlockState(), 3);
			}
	}

	/** For a player in the city once the gate is open: completes the task and
	 *  makes sure the gate blocks are gone. */
	public static void sync(ServerPlayer player) {
		Data d = data(player.level().getServer());
		if (d.gateOpen
				&& BackroomsLevel.byDimension(player.level().dimension()) == BackroomsLevel.CITY_THAT_NEVER_SLEEPS) {
			Tasks.complete(player, BackroomsLevel.CITY_THAT_NEVER_SLEEPS);
			// Clearing the gate is idempotent, so calling this on every sync only restores the
			// open gate in case the blocks came back.
			removeGate(player.level());
		}
	}

	// ---- the watch --------------------------------------------------------

	public static void spawnWretch(ServerLevelAccessor level, BlockPos pos) {
		WretchEntity w = ItbEntities.WRETCH.get().create(level.getLevel(), EntitySpawnReason.STRUCTURE);
		if (w == null) return;
		w.snapTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, level.getRandom().nextFloat() * 360.0f, 0.0f);
		w.setHome(pos);
		w.setPersistenceRequired();
		level.addFreshEntityWithPassengers(w);
	}

	/** The patrol loop: the outer ring of street intersections, in walking order. */
	public static List<double[]> patrol() {
		List<double[]> pts = new ArrayList<>();
		// The loop goes along z = -48 eastward, then up x = 128, back along z = 96, and down x =
		// -64. That gives 4 + 3 + 3 + 2 = 12 points, and the last one, (-64, 0), leads back to the
		// first.
		int[] xs = {-64, 0, 64, 128};
		int[] zs = {-48, 0, 48, 96};
		for (int x : xs) pts.add(new double[] {x, zs[0]});
		for (int k = 1; k < zs.length; k++) pts.add(new double[] {xs[xs.length - 1], zs[k]});
		for (int k = xs.length - 2; k >= 0; k--) pts.add(new double[] {xs[k], zs[zs.length - 1]});
		for (int k = zs.length - 2; k > 0; k--) pts.add(new double[] {xs[0], zs[k]});
		return pts;
	}

	/** The one watch entity that is allowed to act. Set on first claim, cleared when the server stops. */
	@Nullable
	private static UUID watch;
	private static int clock;

	@SubscribeEvent
	public static void onServerTick(ServerTickEvent.Post event) {
		// Runs every 100 ticks.
		if (++clock % 100 != 0) return;
		ServerLevel city = level(event.getServer());
		if (city == null || city.players().isEmpty() || !ItbConfigHunt.allowed()) return;
		// The tracked watch is looked up by UUID. If its entity is not loaded or is dead, the code
		// searches for another one.
		Entity w = watch == null ? null : city.getEntity(watch);
		if (w != null && w.isAlive()) return; // one on the street is enough
		// An existing live watch is adopted before spawning, so reloaded or stray watches are not
		// doubled.
		for (Entity e : city.getAllEntities())
			if (e instanceof WatchEntity && e.isAlive()) {
				watch = e.getUUID();
				return;
			}
		// spawn at the patrol point farthest from the nearest player
		List<double[]> pts = patrol();
		double[] best = pts.get(0);
		// Starting at -1 means the first point is always taken even when no player is near any
		// point.
		double bestD = -1;
		for (double[] p : pts) {
			double dmin = 1e9;
			for (ServerPlayer pl : city.players())
				dmin = Math.min(dmin, Math.hypot(pl.getX() - p[0], pl.getZ() - p[1]));
			if (dmin > bestD) {
				bestD = dmin;
				best = p;
			}
		}
		WatchEntity e = ItbEntities.NEIGHBORHOOD_WATCH.get().create(city, EntitySpawnReason.EVENT);
		if (e == null) return;
		// Loads the target chunk so the entity can be added there.
		city.getChunk((int) best[0] >> 4, (int) best[1] >> 4);
		double y = 64.8125;
		e.snapTo(best[0], y, best[1], 0, 0);
		e.setPersistenceRequired();
		city.addFreshEntity(e);
		watch = e.getUUID();
	}

	static final class ItbConfigHunt {
		static boolean allowed() {
			return ItbConfig.ENTITIES_HUNT.get();
		}
	}

	/** AI tick gate: only the tracked watch may act. Entities tagged "cine" always may. */
	public static boolean claimWatch(WatchEntity e) {
		if (e.entityTags().contains("cine")) return true;
		// The first non-"cine" watch to ask becomes the tracked one. The field is static, so the
		// claim lasts until the server stops or a spawn here replaces it.
		if (watch == null) watch = e.getUUID();
		return watch.equals(e.getUUID());
	}

	@SubscribeEvent
	public static void onServerStopped(ServerStoppedEvent event) {
		watch = null;
	}

	// ---- debug helpers ----------------------------------------------------

	public static void debugWatch(ServerLevel city, int x, int z) {
		// Removes every watch so that only the new one exists and becomes the tracked one.
		for (Entity e : city.getAllEntities())
			if (e instanceof WatchEntity) e.discard();
		WatchEntity e = ItbEntities.NEIGHBORHOOD_WATCH.get().create(city, EntitySpawnReason.COMMAND);
		if (e == null) return;
		city.getChunk(x >> 4, z >> 4);
		e.snapTo(x, 64.8125, z, 0, 0);
		e.setPersistenceRequired();
		city.addFreshEntity(e);
		watch = e.getUUID();
	}

	public static String debugWhere(ServerLevel city) {
		StringBuilder sb = new StringBuilder();
		for (Entity e : city.getAllEntities())
			if (e instanceof WatchEntity)
				sb.append(String.format("watch at %.1f %.2f %.1f street=%s; ", e.getX(), e.getY(), e.getZ(),
						CityLayout.onStreet(e.getX(), e.getZ())));
		return sb.length() == 0 ? "no watch" : sb.toString();
	}

	public static void debugComputers(MinecraftServer server, int n) {
		Data d = data(server);
		d.computers.clear();
		// Lights computers 0 to n-1, capped at the lot count. An n of zero or less leaves none
		// lit.
		for (int k = 0; k < Math.min(n, TerrainShape.TASK_LOTS.length); k++) d.computers.add(k);
		d.setDirty();
	}
}
