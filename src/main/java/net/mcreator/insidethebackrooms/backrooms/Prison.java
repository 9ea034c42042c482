package net.mcreator.insidethebackrooms.backrooms;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * THE PRISON COMPLEX: a three-minute cycle on the level's own game time,
 * one minute of cell time followed by two minutes of break time. Every
 * player in the level hears the same announcements: a warning shortly
 * before cell time, and one at the start of each part.
 */
@EventBusSubscriber
public final class Prison {
	/** Ticks of cell time (1 minute). */
	public static final int CELL_TICKS = 20 * 60;
	/** Ticks of break time (2 minutes). */
	public static final int BREAK_TICKS = 20 * 60 * 2;
	/** A full cycle: cell time, then break time. */
	public static final int CYCLE = CELL_TICKS + BREAK_TICKS;
	/** The warning: ten seconds before cell time. */
	private static final int WARN_BEFORE = 200;

	/** Added to the level's clock, for testing. */
	public static long testShift;

	private Prison() {
	}

	public static boolean isPrison(Level level) {
		return BackroomsLevel.byDimension(level.dimension()) == BackroomsLevel.PRISON_COMPLEX;
	}

	/** Position in the current 3-minute cycle, on the level's own clock. */
	public static long phase(Level level) {
		// floorMod keeps the phase in 0..3599 even if testShift makes the sum negative.
		return Math.floorMod(level.getGameTime() + testShift, CYCLE);
	}

	/** Which 3-minute cycle the level is in, on the same clock as the phase. */
	public static long cycle(Level level) {
		// floorDiv, paired with floorMod, so cycle * CYCLE + phase always equals the shifted time.
		return Math.floorDiv(level.getGameTime() + testShift, CYCLE);
	}

	public static boolean cellTime(Level level) {
		return isPrison(level) && phase(level) < CELL_TICKS;
	}

	/** Seconds until the current part of the cycle ends. */
	public static int secondsLeft(Level level) {
		long into = phase(level);
		// During cell time counts to 1200, during break to 3600; at phase 1300, (3600 - 1300) / 20
		// = 115 seconds.
		return (int) (((into < CELL_TICKS ? CELL_TICKS : CYCLE) - into) / 20);
	}

	/** True if the player stands on a cell floor, or one or two blocks
	 *  above one. */
	public static boolean inCell(Player player) {
		BlockPos feet = player.blockPosition();
		// Feet one or two blocks above the floor still count, checked before the feet block
		// itself.
		for (int dy = 1; dy <= 2; dy++)
			if (cellFloor(player.level().getBlockState(feet.below(dy))))
				return true;
		return cellFloor(player.level().getBlockState(feet));
	}

	/** The cell floor or its drain. */
	public static boolean cellFloor(BlockState s) {
		return s.is(net.mcreator.insidethebackrooms.init.ItbBlocks.PRISON_CELL_FLOOR.get())
				|| s.is(net.mcreator.insidethebackrooms.init.ItbBlocks.PRISON_CELL_DRAIN.get());
	}

	@SubscribeEvent
	public static void onLevelTick(net.mcreator.insidethebackrooms.neo.neoforge.event.tick.LevelTickEvent.Post event) {
		if (!(event.getLevel() instanceof ServerLevel level) || !isPrison(level)
				|| level.players().isEmpty())
			return;
		long tick = phase(level);
		// Phase 3400 is two hundred ticks before the cycle wraps to cell time at 0.
		if (tick == CYCLE - WARN_BEFORE) // ten seconds to cell time
			announce(level, "prison.cell_soon",
					"message.insidethebackrooms.prison_cell_soon", ChatFormatting.GOLD, false);
		else if (tick == 0) // CELL TIME
			announce(level, "prison.cell_now",
					"message.insidethebackrooms.prison_cell_now", ChatFormatting.RED, true);
		else if (tick == CELL_TICKS) // BREAK TIME
			announce(level, "prison.break_now",
					"message.insidethebackrooms.prison_break_now", ChatFormatting.GREEN, true);
	}

	private static void announce(ServerLevel level, String voice, String text, ChatFormatting color, boolean bell) {
		for (ServerPlayer player : level.players()) {
			// a bell for a change, a chime for the warning
			if (bell)
				net.mcreator.insidethebackrooms.network.ItbNetwork.cue(player,
						"sound:prison.bell", 100);
			else
				net.mcreator.insidethebackrooms.network.ItbNetwork.cue(player,
						"sound:prison.chime", 100);
			// the spoken line, and the text over the hotbar
			net.mcreator.insidethebackrooms.network.ItbNetwork.cue(player, "voice:" + voice, 100);
			player.sendOverlayMessage(Component.translatable(text).withStyle(color, ChatFormatting.BOLD));
		}
	}
}
