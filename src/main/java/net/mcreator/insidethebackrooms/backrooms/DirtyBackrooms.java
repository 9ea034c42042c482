/*
 * Runs the soft-floor exit on the server. Each player tick does one of three things: it holds a
 * sinking player in place until their end time and then hands them to LevelTransitions.travel, it
 * plays the landing effects for a player dropped in by arrive, or it counts ticks spent standing
 * on a soft-floor exit and then uses that exit. Three static maps keyed by player UUID carry this
 * state between ticks: sink fills SINKING, arrive fills FALLING, and the tick handler fills
 * STANDING. Logout clears all three and lifts the freeze.
 */
package net.mcreator.insidethebackrooms.backrooms;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.backrooms.level.LevelRoute;
import net.mcreator.insidethebackrooms.block.LevelExitBlock;
import net.mcreator.insidethebackrooms.block.entity.LevelExitBlockEntity;
import net.mcreator.insidethebackrooms.init.ItbParticles;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.PlayerTickEvent;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * The soft carpet exit: standing on it makes the player sink in place for a
 * while before the exit's destination takes them.
 *
 * <p>During the sink the player is held in place and their speed and jump
 * strength are cancelled by a transient −100% modifier.
 */
@EventBusSubscriber
public final class DirtyBackrooms {
	/** Length of the sink, in ticks. */
	public static final int SINK = 56;
	/** Ticks a player must stand on the soft floor before it takes them. */
	public static final int STAND = 16;

	/**
	 * Fixed id of the freeze modifier, so freeze can test for it, add it at most once and remove
	 * it by id.
	 */
	private static final Identifier FREEZE = Identifier.fromNamespaceAndPath("insidethebackrooms", "soft_carpet");

	/**
	 * target, route and from are passed unchanged to travel; until is the game time the sink ends;
	 * at is the position the player is held at.
	 */
	private record Sinking(BackroomsLevel target, @Nullable LevelRoute route, @Nullable BackroomsLevel from,
			long until, Vec3 at) {
	}

	private static final Map<UUID, Sinking> SINKING = new HashMap<>();
	private static final Map<UUID, Integer> STANDING = new HashMap<>();
	/** Players dropped in after arriving, awaiting their landing (value: tick to stop waiting). */
	private static final Map<UUID, Long> FALLING = new HashMap<>();

	private DirtyBackrooms() {
	}

	public static boolean isSinking(ServerPlayer player) {
		return SINKING.containsKey(player.getUUID());
	}

	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		if (!(event.getEntity() instanceof ServerPlayer player))
			return;
		ServerLevel level = player.level();
		long now = level.getGameTime();

		// mid-sink: hold them still, and don't let them fall
		Sinking s = SINKING.get(player.getUUID());
		if (s != null) {
			// 0.04 is a squared distance, so drift up to 0.2 blocks is tolerated before the player
			// is snapped back.
			if (player.position().distanceToSqr(s.at) > 0.04)
				player.teleportTo(s.at.x, s.at.y, s.at.z);
			// Cleared every tick so the hold never builds up fall damage.
			player.fallDistance = 0;
			// The freeze is lifted before travel so the player arrives with normal speed and jump.
			// A sink started at game time 1000 ends here at 1056.
			if (now >= s.until) {
				SINKING.remove(player.getUUID());
				freeze(player, false);
				LevelTransitions.travel(player, s.target, s.route, s.from);
			}
			// Returning here keeps a sinking player out of the landing and standing checks below.
			return;
		}

		// landing from a fall
		Long falling = FALLING.get(player.getUUID());
		// Waiting ends on the first grounded tick or once the deadline from arrive passes; on
		// timeout the entry is dropped without effects.
		if (falling != null && (player.onGround() || now > falling)) {
			FALLING.remove(player.getUUID());
			if (player.onGround()) {
				SoundEvent land = ItbSounds.get("dirty.land");
				if (land != null)
					level.playSound(null, player.getX(), player.getY(), player.getZ(), land, SoundSource.PLAYERS,
							1.0F, 0.95F + level.getRandom().nextFloat() * 0.1F);
				level.sendParticles(ItbParticles.DIRTY_SPLASH.get(), player.getX(),
						player.getY() + 0.05, player.getZ(), 14, 0.5, 0.0, 0.5, 0.0);
				ItbNetwork.cue(player, "dirty_land", 0);
			}
		}

		// standing on the soft floor long enough takes its exit
		if (BackroomsLevel.byDimension(level.dimension()) != BackroomsLevel.BACKROOMS || !player.onGround()
				|| player.isSpectator()) {
			// Any failed condition resets the count, so the standing ticks must be consecutive.
			STANDING.remove(player.getUUID());
			return;
		}
		// Sampling 0.2 below the feet reads the block the player stands on rather than the one
		// their feet are in.
		BlockPos under = BlockPos.containing(player.getX(), player.getY() - 0.2, player.getZ());
		BlockState state = level.getBlockState(under);
		if (!(state.getBlock() instanceof LevelExitBlock exit)
				|| exit.style() != LevelExitBlock.Style.SOFT_FLOOR) {
			STANDING.remove(player.getUUID());
			return;
		}

		// merge stores 1 on the first tick and adds 1 after that; the squelch sounds once at tick
		// 5 and the exit fires at tick 16.
		int t = STANDING.merge(player.getUUID(), 1, Integer::sum);
		if (t == 5) {
			SoundEvent squelch = ItbSounds.get("dirty.splash");
			if (squelch != null)
				level.playSound(null, player.getX(), player.getY(), player.getZ(), squelch, SoundSource.BLOCKS, 0.5F,
						0.6F);
		}
		if (t >= STAND) {
			// The count is cleared before the exit is used, so with no block entity the player
			// starts again from zero.
			STANDING.remove(player.getUUID());
			LevelExitBlockEntity be = LevelExitBlock.exitAt(level, under);
			if (be != null)
				LevelTransitions.useExit(player, be, exit);
		}
	}

	/** Starts the sink for every player in the group. */
	public static void sink(List<ServerPlayer> group, BackroomsLevel target, @Nullable LevelRoute route,
			@Nullable BackroomsLevel from) {
		for (ServerPlayer p : group) {
			// A repeat call keeps the original end time and held position.
			if (SINKING.containsKey(p.getUUID()))
				continue; // already in the sink — don't restart it
			ServerLevel level = p.level();
			// With SINK at 56, a call at game time 2000 ends the sink at 2056.
			SINKING.put(p.getUUID(),
					new Sinking(target, route, from, level.getGameTime() + SINK, p.position()));
			freeze(p, true);
			ItbNetwork.cue(p, "soft_sink:" + SINK, 0);
			SoundEvent sound = ItbSounds.get("exit.soft_carpet");
			if (sound != null)
				level.playSound(null, p.getX(), p.getY(), p.getZ(), sound, SoundSource.BLOCKS, 1.0F, 1.0F);
			p.sendOverlayMessage(Component.translatable("message.insidethebackrooms.soft_carpet")
					.withStyle(ChatFormatting.GRAY));
		}
	}

	/** Lifts an arriving player a little above the landing spot and waits for them to land. */
	public static void arrive(ServerPlayer player, ServerLevel dest, BlockPos spot) {
		// Lift is 2 when the blocks two and three above the spot are both empty, 1 when only the
		// one two above is, otherwise 0 and the player is left where they are.
		double lift = dest.isEmptyBlock(spot.above(2)) && dest.isEmptyBlock(spot.above(3)) ? 2.0
				: dest.isEmptyBlock(spot.above(2)) ? 1.0 : 0.0;
		if (lift > 0)
			player.teleportTo(spot.getX() + 0.5, spot.getY() + lift, spot.getZ() + 0.5);
		// Landing effects are awaited for at most 60 ticks.
		FALLING.put(player.getUUID(), dest.getGameTime() + 60);
	}

	@SubscribeEvent
	public static void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
		if (event.getEntity() instanceof ServerPlayer player) {
			SINKING.remove(player.getUUID());
			STANDING.remove(player.getUUID());
			FALLING.remove(player.getUUID());
			freeze(player, false);
		}
	}

	private static void freeze(ServerPlayer player, boolean on) {
		freeze(player.getAttribute(Attributes.MOVEMENT_SPEED), on);
		freeze(player.getAttribute(Attributes.JUMP_STRENGTH), on);
	}

	/**
	 * A −1.0 ADD_MULTIPLIED_TOTAL modifier scales the final value to zero; the has check makes
	 * repeated on or off calls do nothing.
	 */
	private static void freeze(@Nullable AttributeInstance attribute, boolean on) {
		if (attribute == null)
			return;
		boolean has = attribute.getModifier(FREEZE) != null;
		if (on && !has)
			attribute.addTransientModifier(
					new AttributeModifier(FREEZE, -1.0, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
		else if (!on && has)
			attribute.removeModifier(FREEZE);
	}
}
