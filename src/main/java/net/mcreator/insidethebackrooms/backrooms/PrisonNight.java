/*
 * Every 10 ticks in a prison level at night, turns off each lit prison light within 24 blocks of a
 * player (4 below to 8 above), except lamps over cell floor or a drain, and records it per level.
 * When night ends, the recorded lights are relit, the record is cleared and every player gets the
 * contactor sound cue, which also plays when the first lights go dark. Unloading a level removes
 * its record and relights those positions.
 */
package net.mcreator.insidethebackrooms.backrooms;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.mcreator.insidethebackrooms.init.ItbBlocks;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.level.LevelEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.LevelTickEvent;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/**
 * Night in the prison: the cell time of every second cycle ({@link Prison#cycle}) is a night, in
 * which the corridor lamps go dark and only the lamps over the cells stay lit. They come back at
 * the break. {@link #forceBlackout} holds the night for tests.
 */
@EventBusSubscriber
public final class PrisonNight {
	/**
	 * When true, night() holds regardless of cell time or cycle.
	 */
	public static boolean forceBlackout;
	private static final int RADIUS = 24;
	/** Blocks below a lamp searched for the floor under it. */
	private static final int DEPTH = 8;
	/**
	 * The only record of which lights were put out and must be relit; created empty on a level's
	 * first qualifying tick.
	 */
	private static final Map<ServerLevel, Set<BlockPos>> DARK = new HashMap<>();

	private PrisonNight() {
	}

	/** Whether this lamp hangs over a cell: the first solid block below it is cell floor. */
	public static boolean cellLamp(Level level, BlockPos lamp, Block cellFloor) {
		// A mutable copy, so only Y changes while walking down.
		BlockPos.MutableBlockPos p = lamp.mutable();
		for (int i = 1; i <= DEPTH; i++) {
			BlockState st = level.getBlockState(p.setY(lamp.getY() - i));
			// The first non-air block decides; anything else but cell floor or a drain makes it a
			// corridor lamp.
			if (!st.isAir())
				return st.is(cellFloor) || st.is(ItbBlocks.PRISON_CELL_DRAIN.get());
		}
		// All DEPTH blocks were air, so the lamp counts as a corridor lamp and goes dark.
		return false;
	}

	public static boolean night(ServerLevel level) {
		// && binds before ||: in cell time, cycle 3 gives night (3 % 2 == 1), cycle 4 does not.
		return forceBlackout || Prison.cellTime(level) && Prison.cycle(level) % 2 == 1;
	}

	@SubscribeEvent
	public static void onLevelTick(LevelTickEvent.Post event) {
		// Only every tenth tick: game time 1230 runs, 1231 returns.
		if (!(event.getLevel() instanceof ServerLevel level) || !Prison.isPrison(level) || level.getGameTime() % 10 != 0)
			return;
		Set<BlockPos> dark = DARK.computeIfAbsent(level, k -> new HashSet<>());
		boolean night = night(level);
		Block light = ItbBlocks.PRISON_LIGHT.get();
		Block cellFloor = ItbBlocks.PRISON_CELL_FLOOR.get();
		if (!night) {
			// Without this early return, the contactor cue would go out every 10 ticks all day.
			if (dark.isEmpty())
				return;
			for (BlockPos p : dark) {
				BlockState st = level.getBlockState(p);
				// Skips positions that no longer hold a prison light.
				if (st.is(light) && st.hasProperty(BlockStateProperties.LIT))
					level.setBlock(p, st.setValue(BlockStateProperties.LIT, true), 3);
			}
			dark.clear();
			for (ServerPlayer pl : level.players())
				ItbNetwork.cue(pl, "sound:prison.contactor", 0);
			return;
		}
		// True only when this pass starts the night, so the cue plays once.
		boolean first = dark.isEmpty();
		for (ServerPlayer pl : level.players()) {
			// betweenClosed reuses one mutable position, hence the immutable() copy when storing.
			for (BlockPos p : BlockPos.betweenClosed(pl.blockPosition().offset(-RADIUS, -4, -RADIUS), pl.blockPosition().offset(RADIUS, 8, RADIUS))) {
				BlockState st = level.getBlockState(p);
				if (st.is(light) && st.hasProperty(BlockStateProperties.LIT) && st.getValue(BlockStateProperties.LIT)
						&& !cellLamp(level, p, cellFloor)) {
					level.setBlock(p, st.setValue(BlockStateProperties.LIT, false), 3);
					dark.add(p.immutable());
				}
			}
			if (first && !dark.isEmpty())
				ItbNetwork.cue(pl, "sound:prison.contactor", 0);
		}
	}

	@SubscribeEvent
	public static void onLevelUnload(LevelEvent.Unload event) {
		Set<BlockPos> dark = DARK.remove(event.getLevel());
		if (dark == null || !(event.getLevel() instanceof ServerLevel level))
			return;
		for (BlockPos p : dark) {
			BlockState st = level.getBlockState(p);
			if (st.is(ItbBlocks.PRISON_LIGHT.get()) && st.hasProperty(BlockStateProperties.LIT))
				level.setBlock(p, st.setValue(BlockStateProperties.LIT, true), 3);
		}
	}
}
