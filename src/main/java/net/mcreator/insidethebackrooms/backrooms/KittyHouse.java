package net.mcreator.insidethebackrooms.backrooms;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsEnding;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.init.ItbBlocks;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.PlayerTickEvent;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

/**
 * KITTY: the bond with Kitty. The longer a player stays in her house, the deeper the bond
 * (stages 1 to 4, {@code kitty} cue: her sounds, flicker from 3, shake at 4) and the darker the
 * house. The way out is a teddy bear (Kitty points towards the nearest one): carrying one does
 * the level's task. Whoever is still there a minute after stage 4 stays until the last day.
 *
 * <p>The bond is kept for the run in {@link ItbPlayerData#kittySince} (game time the stay began)
 * and {@link ItbPlayerData#kittyStage}.</p>
 */
@EventBusSubscriber
public final class KittyHouse {
	/** Ticks in the house at which stages 1..4 begin, and the last day comes. */
	private static final long[] STAGE_AT = {0, 20 * 120, 20 * 300, 20 * 540, 20 * 840};
	/**
	 * 900 s in the house, one minute after stage 4 begins at 840 s.
	 */
	private static final long LAST_DAY = 20 * 900;
	/** Game time a player left the house (logout or another level); the stay pauses meanwhile. */
	private static final java.util.Map<java.util.UUID, Long> LEFT_AT = new java.util.HashMap<>();

	private KittyHouse() {
	}

	private static boolean inHouse(ServerPlayer player) {
		return BackroomsLevel.byDimension(player.level().dimension()) == BackroomsLevel.KITTY;
	}

	/**
	 * Stage 0 lasts the first 2,400 ticks. For example, 6,000 ticks gives stage 2 and 2,399 gives
	 * stage 0.
	 */
	private static int stageFor(long ticks) {
		int stage = 0;
		for (int i = 1; i < STAGE_AT.length; i++)
			if (ticks >= STAGE_AT[i])
				stage = i;
		return stage;
	}

	/** Sets the bond stage, as if the player had stayed that long. */
	public static String debugStage(ServerPlayer player, int stage) {
		ItbPlayerData d = ItbPlayerData.of(player);
		d.kittyStage = stage;
		// The stage must be 0 to 4, or STAGE_AT throws. Setting kittySince back keeps the next
		// tick from raising the stage further. This is also the only place the stage can go down.
		d.kittySince = player.level().getGameTime() - STAGE_AT[stage];
		ItbNetwork.cue(player, "kitty", stage);
		return "kitty stage " + stage + " (" + STAGE_AT[stage] / 20 + " s in the house)";
	}

	/** The nearest teddy bear within {@code chunks} chunks, among loaded chunks. */
	@Nullable
	public static BlockPos nearestTeddy(ServerLevel level, BlockPos from, int chunks) {
		// Only block entity positions are searched, so a teddy bear without a block entity is
		// never found. Unloaded chunks are skipped, and (2 × chunks + 1)² chunks are looked at.
		Block teddy = ItbBlocks.PICKUP_TEDDY_BEAR.get();
		BlockPos best = null;
		double bd = Double.MAX_VALUE;
		// The shift floors for negative coordinates too: x = -1 is chunk -1.
		int cx = from.getX() >> 4, cz = from.getZ() >> 4;
		for (int dx = -chunks; dx <= chunks; dx++) {
			for (int dz = -chunks; dz <= chunks; dz++) {
				if (!level.hasChunk(cx + dx, cz + dz))
					continue;
				for (BlockPos p : level.getChunk(cx + dx, cz + dz).getBlockEntitiesPos()) {
					double d = p.distSqr(from);
					if (d < bd && level.getBlockState(p).is(teddy)) {
						bd = d;
						best = p;
					}
				}
			}
		}
		return best;
	}

	/** Eight-point compass word for a horizontal offset (north is -z). */
	public static String compass(double dx, double dz) {
		String[] names = {"south", "south_west", "west", "north_west", "north", "north_east", "east", "south_east"};
		// 0 degrees points south (+z), growing towards west, as the game's yaw does.
		double deg = Math.toDegrees(Math.atan2(-dx, dz));
		// floorMod wraps negative sectors: -90° rounds to -2, which becomes 6 (east). Both 180°
		// and -180° give north.
		int i = Math.floorMod(Math.round(deg / 45.0), 8);
		return names[i];
	}

	/** Resends the stage without the stage effects. */
	private static void sync(ServerPlayer player) {
		ItbNetwork.cue(player, "kitty_sync", inHouse(player) ? ItbPlayerData.of(player).kittyStage : 0);
	}

	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		// Checked once a second. The stay neither grows nor ends while an ending runs or awaits a
		// choice.
		if (!(event.getEntity() instanceof ServerPlayer player) || player.tickCount % 20 != 7 || !inHouse(player)
				|| !player.isAlive() || player.isSpectator() || Endings.isEnding(player) || Endings.awaitsChoice(player))
			return;
		ItbPlayerData d = ItbPlayerData.of(player);
		long now = player.level().getGameTime();
		// Time away shifts the start forward. Leaving at 1,000 and returning at 1,600 adds 600 to
		// kittySince.
		Long left = LEFT_AT.remove(player.getUUID());
		if (left != null && d.kittySince != -1 && now > left)
			d.kittySince += now - left;
		// A new stay, or a start that lies after now, begins counting from now.
		if (d.kittySince == -1 || d.kittySince > now)
			d.kittySince = now;
		long stayed = now - d.kittySince;
		int stage = stageFor(stayed);
		// Stages only rise here, and the cue is sent once per rise.
		if (stage > d.kittyStage) {
			d.kittyStage = stage;
			ItbNetwork.cue(player, "kitty", stage);
		}
		// A teddy bear in hand is the way out.
		if (!d.taskDone(BackroomsLevel.KITTY.key) && Tasks.count(player, Interactions.item("teddy_bear")) > 0)
			Tasks.complete(player, BackroomsLevel.KITTY);
		// Checked again every second until the player is no longer travelling.
		if (stayed >= LAST_DAY && !LevelTransitions.isTravelling(player)) {
			Endings.trigger(player, BackroomsEnding.UNTIL_THE_LAST_DAY);
			// The bond is spent: a later stay starts over.
			if (Endings.isEnding(player)) {
				d.kittySince = -1;
				d.kittyStage = 0;
			}
		}
	}

	@SubscribeEvent
	public static void onDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
		if (event.getEntity() instanceof ServerPlayer player) {
			// Only leaving the house records a departure. The next tick inside the house consumes
			// it.
			if (BackroomsLevel.byDimension(event.getFrom()) == BackroomsLevel.KITTY)
				LEFT_AT.put(player.getUUID(), player.level().getGameTime());
			// Players outside the house are sent stage 0.
			sync(player);
		}
	}

	@SubscribeEvent
	public static void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
		if (event.getEntity() instanceof ServerPlayer player)
			sync(player);
	}

	/** The stay pauses while the player is away. */
	@SubscribeEvent
	public static void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
		// Logging out elsewhere records nothing.
		if (event.getEntity() instanceof ServerPlayer player && inHouse(player))
			LEFT_AT.put(player.getUUID(), player.level().getGameTime());
	}

	static boolean isKitty(Level level) {
		return BackroomsLevel.byDimension(level.dimension()) == BackroomsLevel.KITTY;
	}
}
