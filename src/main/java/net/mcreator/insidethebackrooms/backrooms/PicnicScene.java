package net.mcreator.insidethebackrooms.backrooms;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * A LONELY PICNIC: a seated cutscene on a blanket. The player sits on an
 * invisible armour stand by the blanket; the picnic guest sits opposite
 * and talks, by lines timed in ticks. Dismounting is blocked while the
 * scene runs. Near the end the light dims, the guest stares, the player
 * is blinded and the guest is gone; an exit rift to the Arcade opens.
 */
@EventBusSubscriber
public final class PicnicScene {
	/**
	 * Sixty seconds at twenty ticks a second: 1200 ticks from the start to the rift.
	 */
	private static final int LENGTH = 60 * 20;
	/**
	 * Tick offsets of the guest's six lines, matched exactly, so each fires once; all must stay
	 * below the dim at 54 * 20 and the same length as LINE_TALK.
	 */
	private static final int[] LINE_AT = {3 * 20, 13 * 20, 24 * 20, 35 * 20, 45 * 20, 51 * 20};
	/**
	 * Talking-animation length in ticks for each line, by the same index as LINE_AT.
	 */
	private static final int[] LINE_TALK = {60, 70, 80, 85, 75, 60};

	private static final class Scene {
		final net.minecraft.server.level.ServerPlayer player;
		final BlockPos blanket;
		final net.minecraft.world.entity.decoration.ArmorStand seat;
		final net.mcreator.insidethebackrooms.entity.itb.PicnicGuestEntity guest;
		final long start;

		Scene(net.minecraft.server.level.ServerPlayer player, BlockPos blanket, net.minecraft.world.entity.decoration.ArmorStand seat,
				net.mcreator.insidethebackrooms.entity.itb.PicnicGuestEntity guest, long start) {
			this.player = player;
			this.blanket = blanket;
			this.seat = seat;
			this.guest = guest;
			this.start = start;
		}
	}

	/**
	 * Keyed by player UUID, so one player holds at most one scene; touched from the server tick
	 * and the start call.
	 */
	private static final Map<UUID, Scene> SCENES = new HashMap<>();

	private PicnicScene() {
	}

	/** True while this player sits through the picnic scene. */
	public static boolean inScene(net.minecraft.server.level.ServerPlayer player) {
		return SCENES.containsKey(player.getUUID());
	}

	/** Sits the player down and starts the talk. */
	public static void start(net.minecraft.server.level.ServerPlayer player, BlockPos blanket) {
		// A second click while seated must not spawn another seat and guest.
		if (inScene(player))
			return;

		// a finished picnic, or a blanket already in use, only gets a message
		if (ItbPlayerData.of(player).taskDone(BackroomsLevel.A_LONELY_PICNIC.key)
				|| SCENES.values().stream().anyMatch(scene -> scene.blanket.equals(blanket))) {
			player.sendOverlayMessage(
					Component.translatable("message.insidethebackrooms.picnic_over").withStyle(ChatFormatting.GRAY));
			return;
		}

		ServerLevel level = player.level();
		net.minecraft.world.entity.decoration.ArmorStand seat = net.minecraft.world.entity.EntityTypes.ARMOR_STAND
				.create(level, net.minecraft.world.entity.EntitySpawnReason.EVENT);
		net.mcreator.insidethebackrooms.entity.itb.PicnicGuestEntity guest = net.mcreator.insidethebackrooms.init.ItbEntities.PICNIC_GUEST
				.get().create(level, net.minecraft.world.entity.EntitySpawnReason.EVENT);
		// If either entity fails to create, nothing has been added to the level yet, so returning
		// leaves no stray seat.
		if (seat == null || guest == null)
			return;
		// The seat sits 1.35 below the blanket so the rider's eyes land near blanket height, 1.3
		// south of centre facing north (yaw 180) towards the guest.
		Vec3 seatPos = new Vec3(blanket.getX() + 0.5, blanket.getY() - 1.35, blanket.getZ() + 1.3);
		seat.snapTo(seatPos, 180, 0);
		seat.setInvisible(true);
		seat.setNoGravity(true);
		seat.setInvulnerable(true);
		seat.setSilent(true);
		level.addFreshEntity(seat);
		guest.snapTo(new Vec3(blanket.getX() + 0.5, blanket.getY(), blanket.getZ() - 0.4), 0, 0);
		// the guest sits across the blanket, facing the player
		guest.setYHeadRot(0);
		level.addFreshEntity(guest);
		// Mounting comes after the seat is in the level; the rotation set next makes the player
		// face the guest.
		player.startRiding(seat, true, true);
		player.setYRot(180);
		player.setXRot(10);
		ItbNetwork.cue(player, "cutscene", 60);
		level.playSound(null, blanket, net.mcreator.insidethebackrooms.init.ItbSounds.get("picnic.start"),
				net.minecraft.sounds.SoundSource.BLOCKS, 1f, 1f);
		// Registered last, so a return above never leaves a scene without its entities.
		SCENES.put(player.getUUID(), new Scene(player, blanket, seat, guest, level.getGameTime()));
	}

	/** Holds the player seated: dismounts during the scene are cancelled. */
	@net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent
	public static void onDismount(net.mcreator.insidethebackrooms.neo.neoforge.event.entity.EntityMountEvent event) {
		// Only a living player is held, so death can still unseat them and let the tick loop clean
		// up.
		if (event.isDismounting() && event.getEntityMounting() instanceof net.minecraft.server.level.ServerPlayer player
				&& inScene(player) && player.isAlive())
			event.setCanceled(true);
	}

	@net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent
	public static void onServerTick(net.mcreator.insidethebackrooms.neo.neoforge.event.tick.ServerTickEvent.Post event) {
		if (SCENES.isEmpty())
			return;
		// An explicit iterator, because finished scenes are removed while looping.
		Iterator<Map.Entry<UUID, Scene>> it = SCENES.entrySet().iterator();
		while (it.hasNext()) {
			Scene scene = it.next().getValue();
			net.minecraft.server.level.ServerPlayer player = scene.player;
			ServerLevel level = player.level();
			// A seat in another level means the player changed dimension; the scene cannot go on
			// there.
			if (!player.isAlive() || player.hasDisconnected() || level != scene.seat.level()) {
				// death, disconnect or a level change ends the scene unfinished
				if (!player.hasDisconnected())
					ItbNetwork.cue(player, "picnic:light", 0); // undo the dim
				it.remove();
				cleanup(scene);
				continue;
			}
			// Every event below matches an exact tick, so a skipped server tick would skip that
			// event.
			long elapsed = level.getGameTime() - scene.start;

			// the guest's lines, in turn: the text, the voice, the talking animation
			for (int i = 0; i < LINE_AT.length; i++) {
				if (elapsed == LINE_AT[i]) {
					player.sendSystemMessage(Component.translatable("picnic.insidethebackrooms.line" + (i + 1))
							.withStyle(ChatFormatting.ITALIC, ChatFormatting.WHITE));
					ItbNetwork.cue(player, "voice:picnic.line" + (i + 1), 100);
					scene.guest.talk(LINE_TALK[i]);
				}
			}
			// Tick 1080, after the last line at 1020 and its 60-tick animation.
			if (elapsed == 54 * 20) {
				// the light dims and the guest stares for the last line
				ItbNetwork.cue(player, "picnic:dim", 0);
				scene.guest.stare();
				player.sendSystemMessage(Component.translatable("picnic.insidethebackrooms.stay")
						.withStyle(ChatFormatting.ITALIC, ChatFormatting.GRAY));
				ItbNetwork.cue(player, "voice:picnic.stay", 100);
			}
			// Tick 1140; the 60-tick blindness runs up to the end at 1200, covering the vanishing.
			if (elapsed == 57 * 20) {
				// the player is blinded and the guest vanishes
				player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 60, 0, false, false, false));
				level.playSound(null, scene.blanket, net.mcreator.insidethebackrooms.init.ItbSounds.get("picnic.end"),
						net.minecraft.sounds.SoundSource.BLOCKS, 1.2f, 1f);
				// the client gets the guest's position for the vanishing effect
				ItbNetwork.cue(player, "picnic:gone:" + String.format(java.util.Locale.ROOT, "%.2f,%.2f,%.2f",
						scene.guest.getX(), scene.guest.getY(), scene.guest.getZ()), 0);
				// Discarded here, so cleanup checks isAlive before discarding again.
				scene.guest.discard();
			}
			// Removal and cleanup come before completing the task, so the player is unseated when
			// the rift opens.
			if (elapsed >= LENGTH) {
				it.remove();
				cleanup(scene);
				Tasks.complete(player, BackroomsLevel.A_LONELY_PICNIC);
				// the exit rift opens two blocks north of the blanket
				openRift(level, scene.blanket.relative(net.minecraft.core.Direction.NORTH, 2));
				ItbNetwork.cue(player, "picnic:light", 0); // undo the dim
			}
		}
	}

	/**
	 * Called once the scene is removed from SCENES, so onDismount lets the dismount through; the
	 * player is unseated before the seat is discarded.
	 */
	private static void cleanup(Scene scene) {
		if (scene.player.isPassenger())
			scene.player.stopRiding();
		scene.seat.discard();
		if (scene.guest.isAlive())
			scene.guest.discard();
	}

	/** Arriving resets the picnic task and lays a blanket ahead of the player. */
	public static void arrive(net.minecraft.server.level.ServerPlayer player, ServerLevel level, BlockPos spot) {
		// Clearing the task lets the picnic be played again on each arrival.
		ItbPlayerData.of(player).tasksDone.remove(BackroomsLevel.A_LONELY_PICNIC.key);
		layBlanket(level, spot, player.getDirection());
	}

	/** Lays a blanket two to four blocks ahead, unless one already lies nearby. */
	public static void layBlanket(ServerLevel level, BlockPos arrival, net.minecraft.core.Direction facing) {
		BlockState blanket = net.mcreator.insidethebackrooms.init.ItbBlocks.PICNIC_SETTING.get().defaultBlockState();
		// Searches a 13 x 5 x 13 box around the arrival for any blanket block.
		if (BlockPos.betweenClosedStream(arrival.offset(-6, -2, -6), arrival.offset(6, 2, 6))
				.anyMatch(pos -> level.getBlockState(pos).is(blanket.getBlock())))
			return; // one blanket nearby is enough
		for (int d = 2; d <= 4; d++) {
			BlockPos spot = arrival.relative(facing, d);
			// Tries one above, level, then one below at each distance, the first spot with sturdy
			// floor wins.
			for (int dy = 1; dy >= -1; dy--) {
				BlockPos target = spot.above(dy);
				if (level.getBlockState(target).canBeReplaced()
						&& level.getBlockState(target.below()).isFaceSturdy(level, target.below(), net.minecraft.core.Direction.UP)) {
					// Faces the blanket back toward the arriving player.
					level.setBlock(target,
							blanket.setValue(net.minecraft.world.level.block.state.properties.BlockStateProperties.HORIZONTAL_FACING,
									facing.getOpposite()),
							3);
					return;
				}
			}
		}
	}

	private static void openRift(ServerLevel level, BlockPos pos) {
		BlockState rift = net.mcreator.insidethebackrooms.init.ItbBlocks.EXIT_RIFT.get().defaultBlockState()
				.setValue(net.minecraft.world.level.block.state.properties.BlockStateProperties.HORIZONTAL_FACING,
						net.minecraft.core.Direction.SOUTH)
				.setValue(net.minecraft.world.level.block.state.properties.BlockStateProperties.DOUBLE_BLOCK_HALF,
						net.minecraft.world.level.block.state.properties.DoubleBlockHalf.LOWER);
		// The lower half first; the destination goes on the lower half's block entity.
		level.setBlock(pos, rift, 3);
		level.setBlock(pos.above(), rift.setValue(net.minecraft.world.level.block.state.properties.BlockStateProperties.DOUBLE_BLOCK_HALF,
				net.minecraft.world.level.block.state.properties.DoubleBlockHalf.UPPER), 3);
		if (level.getBlockEntity(pos) instanceof net.mcreator.insidethebackrooms.block.entity.LevelExitBlockEntity exit)
			exit.setDestination(BackroomsLevel.THE_ARCADE.key, "arcade");
	}
}
