package net.mcreator.insidethebackrooms.backrooms;

import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.block.state.BlockState;

/**
 * POOLROOMS: the red slides. Right-clicking one sends the player and their
 * companions down to Level Fun after RIDE_TICKS; they land in a ball pit.
 */
@net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber
public final class PoolSlide {
	public static final int RIDE_TICKS = 88;

	private PoolSlide() {
	}

	/**
	 * Any block in this mod's namespace whose path starts with the slide prefix counts, so new
	 * slide variants need no change here.
	 */
	public static boolean isSlide(BlockState state) {
		net.minecraft.resources.Identifier id = net.minecraft.core.registries.BuiltInRegistries.BLOCK
				.getKey(state.getBlock());
		// getKey returns a default key for unregistered blocks rather than null, so this never
		// throws.
		return id.getNamespace().equals("insidethebackrooms") && id.getPath().startsWith("poolrooms_red_slide");
	}

	@net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent
	public static void onRightClick(net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerInteractEvent.RightClickBlock event) {
		net.minecraft.world.level.Level level = event.getLevel();
		if (net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel.byDimension(level.dimension()) != net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel.POOLROOMS
				|| !isSlide(level.getBlockState(event.getPos())))
			return;
		// the slide takes the click; only the main hand starts the ride
		event.setCanceled(true);
		event.setCancellationResult(net.minecraft.world.InteractionResult.SUCCESS);
		if (event.getHand() == net.minecraft.world.InteractionHand.MAIN_HAND
				&& event.getEntity() instanceof net.minecraft.server.level.ServerPlayer sp)
			start(sp);
	}

	/**
	 * Refused while another transition, the intro fall or an ending is running, so two schedules
	 * never stack.
	 */
	public static void start(net.minecraft.server.level.ServerPlayer player) {
		if (net.mcreator.insidethebackrooms.backrooms.LevelTransitions.isTravelling(player)
				|| net.mcreator.insidethebackrooms.backrooms.IntroFall.isFalling(player)
				|| net.mcreator.insidethebackrooms.backrooms.Endings.isEnding(player)
				|| net.mcreator.insidethebackrooms.backrooms.Endings.awaitsChoice(player))
			return;
		ServerLevel level = player.level();
		String route = net.mcreator.insidethebackrooms.backrooms.level.LevelRoute.MAIN_STORY.key;
		// a locked route stops the slide before it moves
		if (!net.mcreator.insidethebackrooms.backrooms.IntelligentRouteSystem.canTravel(player,
				net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel.POOLROOMS,
				net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel.LEVEL_FUN,
				net.mcreator.insidethebackrooms.backrooms.level.LevelRoute.MAIN_STORY)) {
			player.sendOverlayMessage(net.mcreator.insidethebackrooms.backrooms.IntelligentRouteSystem.lockedMessage(player));
			level.playSound(null, player.blockPosition(),
					net.mcreator.insidethebackrooms.init.ItbSounds.get("door.locked"),
					net.minecraft.sounds.SoundSource.BLOCKS, 0.8f, 0.9f);
			return;
		}
		// the Poolrooms tasks must allow leaving
		if (!net.mcreator.insidethebackrooms.backrooms.Tasks.canLeave(player,
				net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel.POOLROOMS, route)) {
			// Leaving is refused here; the route memory is dropped and the player stays.
			net.mcreator.insidethebackrooms.backrooms.IntelligentRouteSystem.forget(player);
			return;
		}
		// the companions ride along
		java.util.List<net.minecraft.server.level.ServerPlayer> group = net.mcreator.insidethebackrooms.backrooms.LevelTransitions
				.companions(player);
		for (net.minecraft.server.level.ServerPlayer p : group) {
			// the ride effect on the client
			ItbNetwork.cue(p, "slide", RIDE_TICKS);
			// held still and protected through the ride and a little after
			p.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, RIDE_TICKS + 10, 6, false, false, false));
			p.addEffect(new MobEffectInstance(MobEffects.RESISTANCE, RIDE_TICKS + 60, 4, false, false, false));
			if (p != player)
				p.sendOverlayMessage(net.minecraft.network.chat.Component
						.translatable("message.insidethebackrooms.group_travel", player.getDisplayName(),
								net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel.LEVEL_FUN.displayName())
						.withStyle(net.minecraft.ChatFormatting.GRAY));
		}
		level.playSound(null, player.blockPosition(), net.mcreator.insidethebackrooms.init.ItbSounds.get("dirty.splash"),
				SoundSource.PLAYERS, 0.9f, 0.9f);
		// Arrival happens after RIDE_TICKS, matching the client slide cue length.
		net.mcreator.insidethebackrooms.backrooms.LevelTransitions.schedule(group, player,
				net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel.LEVEL_FUN,
				net.mcreator.insidethebackrooms.backrooms.level.LevelRoute.MAIN_STORY,
				net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel.POOLROOMS, RIDE_TICKS);
	}

	/** Arrival: builds a ball pit at the spot unless one is already there,
	 *  then plays the wake effect and the landing sound. */
	public static void land(net.minecraft.server.level.ServerPlayer player, ServerLevel level, BlockPos spot) {
		// A pit already at the spot is reused, so repeat landings do not rebuild it.
		if (!(level.getBlockState(spot).getBlock() instanceof net.mcreator.insidethebackrooms.block.ItbBallPitBlock))
			build(level, spot);
		net.mcreator.insidethebackrooms.network.ItbNetwork.cue(player, "wake", 70);
		player.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 50, 3, false, false, false));
		if (net.mcreator.insidethebackrooms.init.ItbSounds.has("slide.land"))
			level.playSound(null, spot, net.mcreator.insidethebackrooms.init.ItbSounds.get("slide.land"),
					SoundSource.PLAYERS, 1f, 1f);
	}

	/** A 7x7 ball pit around the centre, rim blocks on the edges, placed
	 *  only where there is floor below and air above. */
	private static void build(ServerLevel level, BlockPos center) {
		net.minecraft.world.level.block.state.BlockState pit = net.mcreator.insidethebackrooms.init.ItbBlocks.FUN_BALL_PIT
				.get().defaultBlockState();
		net.minecraft.world.level.block.state.BlockState rim = net.mcreator.insidethebackrooms.init.ItbBlocks.FUN_BALL_PIT_RIM
				.get().defaultBlockState();
		// Offsets from -3 to 3 give the 7 x 7 square; cells with |dx| or |dz| of 3 are the rim.
		for (int dx = -3; dx <= 3; dx++)
			for (int dz = -3; dz <= 3; dz++) {
				BlockPos pos = center.offset(dx, 0, dz);
				net.minecraft.world.level.block.state.BlockState here = level.getBlockState(pos);
				if (!here.isAir() && !here.canBeReplaced())
					continue; // occupied
				if (!level.getBlockState(pos.below()).isFaceSturdy(level, pos.below(),
						net.minecraft.core.Direction.UP) || !level.getBlockState(pos.above()).isAir())
					continue; // needs solid floor and headroom
				boolean edge = Math.abs(dx) == 3 || Math.abs(dz) == 3;
				level.setBlock(pos, edge ? rim : pit, 3);
			}
	}
}
