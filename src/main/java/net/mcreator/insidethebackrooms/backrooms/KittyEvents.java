package net.mcreator.insidethebackrooms.backrooms;

import java.util.List;

import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.PlayerTickEvent;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * Things that happen in Kitty's house as the bond deepens: the fuse pops and the lights flicker,
 * the music box plays, the rocking chair rocks, the clock strikes, the TV hisses, and someone
 * knocks, laughs or cries. Nothing happens at stage 0; each stage makes them more frequent.
 */
@EventBusSubscriber
public final class KittyEvents {
	/** The events, as {@code /backrooms kittyevent} knows them. */
	public static final List<String> KINDS = List.of("fuse", "musicbox", "rocking", "clock", "tv", "knock", "laugh", "crying", "bell", "whisper");

	private KittyEvents() {
	}

	/**
	 * Returns the text for the command. An unknown name changes nothing and lists the valid ones.
	 */
	public static String fire(ServerPlayer player, ServerLevel level, String what) {
		BlockPos at = player.blockPosition();
		switch (what) {
			case "fuse" -> {
				sound(level, at, "kitty.fuse", 1f);
				ItbNetwork.cue(player, "flicker", 30);
			}
			// With no such block nearby, the sound plays at the player.
			case "musicbox" -> sound(level, near(level, at, "kitty_toybox", at), "kitty.musicbox", 0.8f);
			case "rocking" -> sound(level, near(level, at, "kitty_rocking_chair", at), "kitty.rocking", 0.9f);
			case "clock" -> sound(level, near(level, at, "kitty_clock", at), "kitty.clock", 1f);
			case "tv" -> sound(level, near(level, at, "kitty_tv", at), "kitty.tv_static", 1.2f);
			case "knock", "laugh", "crying", "bell", "whisper" -> ItbNetwork.cue(player, "scare:" + what, 0);
			default -> {
				return "unknown event " + what + ": " + String.join(" | ", KINDS);
			}
		}
		return "kitty event " + what;
	}

	private static void sound(ServerLevel level, BlockPos at, String name, float volume) {
		// A sound that is not registered is skipped silently.
		if (ItbSounds.has(name))
			level.playSound(null, at, ItbSounds.get(name), SoundSource.BLOCKS, volume, 1f);
	}

	/** The nearest block with this id within 16 blocks, else {@code fallback}. */
	private static BlockPos near(ServerLevel level, BlockPos from, String id, BlockPos fallback) {
		// Scans 33 × 11 × 33 = 11,979 positions, from 4 below to 6 above the player.
		Block block = BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", id));
		// An unknown id resolves to air.
		if (block == Blocks.AIR)
			return fallback;
		BlockPos best = null;
		double bd = Double.MAX_VALUE;
		for (BlockPos p : BlockPos.betweenClosed(from.offset(-16, -4, -16), from.offset(16, 6, 16))) {
			double d = p.distSqr(from);
			// The cheap distance test runs first, so block states are read only for closer
			// positions. On a tie, the first one found stays.
			if (d < bd && level.getBlockState(p).is(block)) {
				bd = d;
				// betweenClosed hands out one reused mutable position, so the best one is copied.
				best = p.immutable();
			}
		}
		return best != null ? best : fallback;
	}

	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		// Runs once a second, on a tick offset of 13 so it does not share ticks with KittyHouse's
		// offset of 7.
		if (!(event.getEntity() instanceof ServerPlayer player) || player.tickCount % 20 != 13
				|| !(player.level() instanceof ServerLevel level) || !KittyHouse.isKitty(level)
				|| !player.isAlive() || player.isSpectator())
			return;
		int stage = ItbPlayerData.of(player).kittyStage;
		// About one event every 90 s at stage 1, every 22 s at stage 4.
		if (stage > 0 && player.getRandom().nextFloat() < stage / 90f)
			fire(player, level, KINDS.get(player.getRandom().nextInt(KINDS.size())));
	}
}
