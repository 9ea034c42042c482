package net.mcreator.insidethebackrooms.backrooms;

import java.util.Set;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.PlayerTickEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.network.PacketDistributor;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.mcreator.insidethebackrooms.network.PlayPlayerAnimationMessage;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Relative;
import net.minecraft.world.level.GameType;

/**
 * Arrival fall into the Backrooms: the player starts far above the room, plays the freefall pose
 * ({@code animation.model.fallingNewNewNewNewNew}) while dropping, and lands on the room's floor
 * ({@link #ROOM_FLOOR_Y}).
 *
 * <p>Flow: {@link #start} teleports the player to {@code y=600} and broadcasts the animation. While
 * the {@link #TAG} marker is present, {@link #onPlayerTick} keeps {@code fallDistance} at 0 until the
 * player drops to {@link #LAND_ABOVE_Y} or {@link #MAX_TICKS} pass, then stops the animation and snaps
 * them to a safe floor spot (via {@link SafeSpot}) with a {@code fall_land} cue and a {@code shake}.
 * Leaving the Backrooms mid-fall just clears the marker and stops the animation.
 */
@EventBusSubscriber
public class IntroFall {
	private static final String TAG = "ItbIntroFall";
	private static final String ANIMATION = "insidethebackrooms:animation.model.fallingNewNewNewNewNew";
	private static final double START_Y = 600.0;
	/** Room floor Y; landing snaps to a SafeSpot here. */
	private static final int ROOM_FLOOR_Y = 36;
	/** Fall until below this Y, then land. */
	private static final double LAND_ABOVE_Y = 80.0;
	/** Land anyway after this many ticks of falling. */
	private static final int MAX_TICKS = 220;

	public static void start(ServerPlayer player) {
		if (player.isSpectator())
			return;
		// nextInt(25) - 12 scatters the start by -12..+12 blocks on each axis.
		double x = player.getX() + player.getRandom().nextInt(25) - 12;
		double z = player.getZ() + player.getRandom().nextInt(25) - 12;
		// The marker is only set after the teleport, so the tick handler never sees a half-started
		// fall.
		player.teleportTo(player.level(), x, START_Y, z, java.util.Set.of(), player.getYRot(), player.getXRot(), true);
		player.fallDistance = 0;
		CompoundTag t = new CompoundTag();
		t.putInt("Ticks", 0);
		player.getPersistentData().put(TAG, t);
		PacketDistributor.sendToPlayersInDimension(player.level(),
				new PlayPlayerAnimationMessage(player.getId(), ANIMATION, true, true));
	}

	public static boolean isFalling(ServerPlayer player) {
		return player.getPersistentData().contains(TAG);
	}

	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		// Only server players with the marker are handled; start writes the marker, and landing or
		// leaving the level removes it.
		if (!(event.getEntity() instanceof ServerPlayer player) || !isFalling(player))
			return;
		// Leaving the Backrooms mid-fall cancels the landing and only stops the pose.
		if (BackroomsLevel.byDimension(player.level().dimension()) != BackroomsLevel.BACKROOMS) {
			player.getPersistentData().remove(TAG);
			PacketDistributor.sendToPlayersInDimension(player.level(),
					new PlayPlayerAnimationMessage(player.getId(), "", false, false));
			return;
		}
		CompoundTag t = player.getPersistentData().getCompoundOrEmpty(TAG);
		// The tick count lives in persistent data, so it persists with the rest of the player's
		// persistent data.
		int ticks = t.getIntOr("Ticks", 0) + 1;
		t.putInt("Ticks", ticks);
		player.getPersistentData().put(TAG, t);
		// Keep fall distance cleared for the whole descent so no fall damage builds up.
		player.fallDistance = 0;
		// The player lands once below Y 80 or after 220 ticks, which is about 11 seconds at 20
		// ticks a second, whichever comes first.
		if (player.getY() > LAND_ABOVE_Y && ticks < MAX_TICKS)
			return;

		// Landing: clear the marker and snap to a safe floor spot.
		player.getPersistentData().remove(TAG);
		ServerLevel level = player.level();
		// The search centres on the player's column at the room floor, Y 36, with arguments 12 and
		// 2. When it finds nothing, the level's regular arrival point is used.
		BlockPos landing = SafeSpot.find(level, player.getBlockX(), ROOM_FLOOR_Y, player.getBlockZ(), 12, 2);
		if (landing == null)
			landing = LevelTransitions.findArrival(level, BackroomsLevel.BACKROOMS, player.getBlockX(),
					player.getBlockZ(), player);
		double lx = landing.getX() + 0.5;
		double ly = landing.getY();
		double lz = landing.getZ() + 0.5;
		// With X_ROT and Y_ROT relative, a change of 0 keeps the player's current view direction.
		player.teleportTo(level, lx, ly, lz, java.util.Set.of(Relative.X_ROT, Relative.Y_ROT), 0.0f,
				0.0f, true);
		// Momentum is cleared so the player does not keep falling past the landing spot after the
		// snap.
		player.setDeltaMovement(0.0, 0.0, 0.0);
		player.fallDistance = 0;
		LevelTransitions.markEntry(player, BlockPos.containing(lx, ly, lz));
		// Landing feedback, then stop the falling pose.
		ItbNetwork.cue(player, "fall_land", 0);
		ItbNetwork.cue(player, "shake", 6);
		Lore.arrive(player, BackroomsLevel.BACKROOMS);
		PacketDistributor.sendToPlayersInDimension(level,
				new PlayPlayerAnimationMessage(player.getId(), "", false, false));
		// Only survival players are moved to adventure mode; creative and other modes are left as
		// they are.
		if (player.gameMode.getGameModeForPlayer() == GameType.SURVIVAL) {
			player.setGameMode(GameType.ADVENTURE);
		}
	}
}
