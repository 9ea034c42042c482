/*
 * Keeps track of server players hiding in furniture and returns them to the world when they stop.
 * hide() spawns a HideSeatEntity that faces the block's FACING, mounts the player on it and makes
 * them invisible. It also stores a Spot in the shared HIDDEN map, keyed by UUID, while SEEN keeps
 * the game time each player was last seen. leave() runs on dismount from a seat, or from a
 * ten-tick sweep that finds a hidden player no longer seated; it clears the entry and moves the
 * player to a standable cell picked by exit(). Logout and death only drop the entry and the
 * invisibility.
 */
package net.mcreator.insidethebackrooms.backrooms;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.mcreator.insidethebackrooms.block.ItbInteractiveBlock;
import net.mcreator.insidethebackrooms.entity.itb.HideSeatEntity;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.init.ItbVehicles;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.EntityMountEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingDeathEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.ServerTickEvent;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.state.BlockState;

@SuppressWarnings("null")
@EventBusSubscriber
public final class Hiding {
	private Hiding() {
	}

	/**
	 * pos is the hidden block, front is its facing (NORTH when it has none), since is the game
	 * time hiding began, and bed is true when kind was "bed".
	 */
	private record Spot(BlockPos pos, Direction front, long since, boolean bed) {
	}

	private static final Map<UUID, Spot> HIDDEN = new HashMap<>();
	/**
	 * Game time of each player's last sighting; entries are removed only on logout.
	 */
	private static final Map<UUID, Long> SEEN = new HashMap<>();

	public static boolean isHidden(Entity e) {
		return HIDDEN.containsKey(e.getUUID());
	}

	/** True if this hider was seen while hiding, or shortly before they hid. */
	public static boolean wasSeenHiding(ServerPlayer p) {
		Spot s = HIDDEN.get(p.getUUID());
		Long seen = SEEN.get(p.getUUID());
		// A sighting up to 30 ticks before hiding began counts; with since 1000, a sighting at 975
		// gives true and one at 960 gives false.
		return s != null && seen != null && seen >= s.since() - 30;
	}

	/** Records that this player was just seen. */
	public static void seen(ServerPlayer p) {
		SEEN.put(p.getUUID(), p.level().getGameTime());
	}

	/** Where a hiding player is hiding, or null. */
	public static BlockPos spotOf(ServerPlayer p) {
		Spot s = HIDDEN.get(p.getUUID());
		return s == null ? null : s.pos();
	}

	public static void hide(ServerPlayer player, BlockPos pos, BlockState state, String kind) {
		// A player still on a hide seat is left as is; an entry without a seat is ended through
		// leave() before hiding again.
		if (isHidden(player)) {
			if (!(player.getVehicle() instanceof HideSeatEntity)) {
				leave(player); // stale entry: marked hidden but no longer seated
			} else {
				return;
			}
		}
		if (player.isPassenger() || player.isSpectator()) {
			return;
		}
		ServerLevel level = player.level();
		Direction front = state.hasProperty(ItbInteractiveBlock.FACING)
				? state.getValue(ItbInteractiveBlock.FACING)
				: Direction.NORTH;
		boolean bed = "bed".equals(kind);
		HideSeatEntity seat = ItbVehicles.HIDE_SEAT.get().create(level, EntitySpawnReason.EVENT);
		if (seat == null) {
			return;
		}
		seat.setBed(bed);
		// The seat sits 0.12 behind the block centre, away from the front; for front SOUTH (stepZ
		// 1) at z 10, z becomes 10.38.
		double x = pos.getX() + 0.5 - front.getStepX() * 0.12;
		double z = pos.getZ() + 0.5 - front.getStepZ() * 0.12;
		seat.snapTo(x, pos.getY(), z, front.toYRot(), 0.0F);
		level.addFreshEntity(seat);
		player.startRiding(seat, true, true);
		player.setInvisible(true);
		player.setYRot(front.toYRot());
		player.setYHeadRot(front.toYRot());
		// pos.immutable() keeps the stored position fixed if the caller passed a mutable position.
		HIDDEN.put(player.getUUID(), new Spot(pos.immutable(), front, level.getGameTime(), bed));
		level.playSound(null, pos, ItbSounds.get(bed ? "furniture.cloth" : "furniture.wardrobe_close"),
				SoundSource.BLOCKS, 0.7F, 1.0F);
		// The cue value is 2 for a bed and 1 otherwise; leave and dragOut send 0.
		ItbNetwork.cue(player, "hide", bed ? 2 : 1);
		player.sendOverlayMessage(Component.translatable("message.insidethebackrooms.nb_hidden")
				.withStyle(ChatFormatting.GRAY));
	}

	private static void leave(ServerPlayer player) {
		// Removing first means that a second call, such as the tick sweep after a dismount, finds
		// null. It then only resets invisibility and the cue, without a second teleport.
		Spot s = HIDDEN.remove(player.getUUID());
		player.setInvisible(false);
		ItbNetwork.cue(player, "hide", 0);
		if (s == null) {
			return;
		}
		// dest is worked out from the saved Spot before the teleport and the opening sound are
		// handed to the server executor.
		BlockPos dest = exit(player.level(), s);
		player.level().getServer().execute(() -> {
			player.teleportTo(dest.getX() + 0.5, dest.getY(), dest.getZ() + 0.5);
			player.level().playSound(null, s.pos(),
					ItbSounds.get(s.bed() ? "furniture.cloth" : "furniture.wardrobe_open"),
					SoundSource.BLOCKS, 0.7F, 1.0F);
		});
	}

	private static BlockPos exit(ServerLevel level, Spot s) {
		// For a bed, every connected bed cell is a candidate, starting with the hiding
		// spot itself; each cell is tried front first, then sides, then back.
		List<BlockPos> cells = new ArrayList<>(List.of(s.pos()));
		if (s.bed()) {
			// The search stops once six bed cells are collected, so it stays small even for a long
			// row of beds.
			for (int i = 0; i < cells.size() && cells.size() < 6; i++) {
				for (Direction d : Direction.Plane.HORIZONTAL) {
					BlockPos q = cells.get(i).relative(d);
					if (!cells.contains(q) && level.getBlockState(q).getBlock() instanceof ItbInteractiveBlock ib
							&& "hide".equals(ib.action()) && "bed".equals(ib.arg())) {
						cells.add(q.immutable());
					}
				}
			}
		}
		Direction f = s.front();
		// For front NORTH the order is NORTH, WEST, EAST, SOUTH.
		Direction[] order = { f, f.getCounterClockWise(), f.getClockWise(), f.getOpposite() };
		for (BlockPos c : cells) {
			for (Direction d : order) {
				BlockPos q = c.relative(d);
				if (!cells.contains(q) && SafeSpot.canStand(level, q)) {
					return q;
				}
			}
		}
		// When no neighbour is standable, the cell in front of the spot is used without checking
		// it.
		return s.pos().relative(f);
	}

	/** Ends a player's hiding without moving them. */
	public static void dragOut(ServerPlayer player) {
		if (player.getVehicle() instanceof HideSeatEntity) {
			player.stopRiding();
		}
		// The entry and invisibility are cleared here directly, so exit() is never consulted.
		HIDDEN.remove(player.getUUID());
		player.setInvisible(false);
		ItbNetwork.cue(player, "hide", 0);
	}

	@SubscribeEvent
	public static void onServerTick(ServerTickEvent.Post event) {
		if (!HIDDEN.isEmpty() && event.getServer().getTickCount() % 10 == 0) {
			// The keys are copied because leave() and remove change HIDDEN during the loop. The
			// check runs only every tenth server tick.
			for (UUID id : new ArrayList<>(HIDDEN.keySet())) {
				ServerPlayer p = event.getServer().getPlayerList().getPlayer(id);
				if (p == null) {
					// A player missing from the player list loses the entry, and their
					// invisibility is not touched.
					HIDDEN.remove(id);
				} else if (!(p.getVehicle() instanceof HideSeatEntity)) {
					leave(p); // no longer seated
				}
			}
		}
	}

	@SubscribeEvent
	public static void onMount(EntityMountEvent event) {
		if (event.isDismounting() && event.getEntityMounting() instanceof ServerPlayer p
				&& event.getEntityBeingMounted() instanceof HideSeatEntity) {
			leave(p);
		}
	}

	@SubscribeEvent
	public static void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
		// Logout and death clear the entry and invisibility but neither teleport nor send the cue.
		if (event.getEntity() instanceof ServerPlayer p && HIDDEN.remove(p.getUUID()) != null) {
			p.setInvisible(false);
		}
		// SEEN is cleared for every player who logs out, hidden or not.
		SEEN.remove(event.getEntity().getUUID());
	}

	@SubscribeEvent
	public static void onDeath(LivingDeathEvent event) {
		LivingEntity e = event.getEntity();
		if (e instanceof ServerPlayer p && HIDDEN.remove(p.getUUID()) != null) {
			p.setInvisible(false);
		}
	}
}
