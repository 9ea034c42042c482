package net.mcreator.insidethebackrooms.backrooms;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import net.mcreator.insidethebackrooms.block.GarageLightOffBlock;
import net.mcreator.insidethebackrooms.init.InsidethebackroomsModBlocks;
import net.mcreator.insidethebackrooms.init.InsidethebackroomsModSounds;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.level.LevelEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.LevelTickEvent;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/**
 * Lights out: while a level has it on, the lamps around its players go dark one after another
 * (and sanity drains twice as fast, see {@link Sanity}). Switched off, the lamps it put out come
 * back the same way; garage lamps it put out ({@link GarageLightOffBlock#TEMPORARY}) also come
 * back on their own random ticks.
 *
 * <p>Lamps are the roof lamp and garage light pairs (one block swapped for the other) and any
 * lamp with a {@code lit} state.</p>
 */
@EventBusSubscriber
public final class LightsOutManager {
	/** Blocks around each player that are scanned for lamps, and lamps restored per tick. */
	private static final int RADIUS = 24, PER_TICK = 3;

	/**
	 * One per level: out is the switch, dark the positions apply put out while this state existed.
	 */
	private static final class State {
		boolean out;
		/** Lamps this manager put out, to be restored. */
		final Set<BlockPos> dark = new HashSet<>();
	}

	/**
	 * An entry lives while lights out is on or lamps are still dark; it goes once dark is empty
	 * after switching off, or when the level unloads.
	 */
	private static final Map<ServerLevel, State> LEVELS = new HashMap<>();

	private LightsOutManager() {
	}

	public static void setLightsOut(ServerLevel level, boolean on) {
		// Creating the state here is what makes apply start tracking lamps; switching off keeps
		// the entry until the tick has restored them all.
		LEVELS.computeIfAbsent(level, k -> new State()).out = on;
		if (on)
			for (ServerPlayer p : level.players())
				level.playSound(null, p.blockPosition(), InsidethebackroomsModSounds.TURN_OFF_LOGHTS.get(), SoundSource.AMBIENT, 1f, 1f);
	}

	public static boolean isActive(ServerLevel level) {
		State s = LEVELS.get(level);
		return s != null && s.out;
	}

	/** A lamp that can be switched off ({@code off}) or back on. */
	public static boolean isSwitchable(BlockState state, boolean off) {
		Block b = state.getBlock();
		// off matches only lit lamps and !off only dark ones, so apply never switches a lamp the
		// wrong way.
		if (off)
			return b == InsidethebackroomsModBlocks.BACKROOMS_ROOF_LAMP.get() || b == InsidethebackroomsModBlocks.GARAGE_LIGHT.get()
					|| state.hasProperty(BlockStateProperties.LIT) && state.getValue(BlockStateProperties.LIT) && isLamp(state);
		return b == InsidethebackroomsModBlocks.BACKROOMS_ROOF_LAMP_INACTIVE.get() || b == InsidethebackroomsModBlocks.GARAGE_LIGHT_OFF.get()
				|| state.hasProperty(BlockStateProperties.LIT) && !state.getValue(BlockStateProperties.LIT) && isLamp(state);
	}

	// The mod's lamps; vanilla blocks with a lit state (furnaces, candles) are left alone.
	private static boolean isLamp(BlockState state) {
		return state.getBlock() instanceof net.mcreator.insidethebackrooms.block.ItbSwitchLampBlock
				|| state.getBlock() instanceof net.mcreator.insidethebackrooms.block.ItbFlickerLampBlock;
	}

	/** Switches one lamp; does nothing if the block there is no such lamp. */
	public static void apply(ServerLevel level, BlockPos pos, boolean off) {
		BlockState st = level.getBlockState(pos);
		if (!isSwitchable(st, off))
			return;
		Block b = st.getBlock();
		BlockState to;
		if (b == InsidethebackroomsModBlocks.BACKROOMS_ROOF_LAMP.get())
			to = InsidethebackroomsModBlocks.BACKROOMS_ROOF_LAMP_INACTIVE.get().withPropertiesOf(st);
		else if (b == InsidethebackroomsModBlocks.BACKROOMS_ROOF_LAMP_INACTIVE.get())
			to = InsidethebackroomsModBlocks.BACKROOMS_ROOF_LAMP.get().withPropertiesOf(st);
		else if (b == InsidethebackroomsModBlocks.GARAGE_LIGHT.get())
			to = InsidethebackroomsModBlocks.GARAGE_LIGHT_OFF.get().withPropertiesOf(st).setValue(GarageLightOffBlock.TEMPORARY, true);
		else if (b == InsidethebackroomsModBlocks.GARAGE_LIGHT_OFF.get())
			to = InsidethebackroomsModBlocks.GARAGE_LIGHT.get().withPropertiesOf(st);
		else
			to = st.setValue(BlockStateProperties.LIT, !off);
		// Flag 3 updates neighbours and sends the change to clients.
		level.setBlock(pos, to, 3);
		State s = LEVELS.get(level);
		// With no state for the level the switch still happens but is not tracked.
		if (s != null) {
			if (off)
				s.dark.add(pos.immutable());
			else
				s.dark.remove(pos);
		}
	}

	/** A garage lamp that lights out put out comes back by itself once it is over. */
	public static void onLampRandomTick(ServerLevel level, BlockPos pos) {
		BlockState st = level.getBlockState(pos);
		// Only once lights out is over; garage lamps without TEMPORARY stay off.
		if (!isActive(level) && st.hasProperty(GarageLightOffBlock.TEMPORARY) && st.getValue(GarageLightOffBlock.TEMPORARY))
			apply(level, pos, false);
	}

	@SubscribeEvent
	public static void onLevelTick(LevelTickEvent.Post event) {
		if (!(event.getLevel() instanceof ServerLevel level))
			return;
		State s = LEVELS.get(level);
		if (s == null)
			return;
		if (!s.out) {
			// Restore a few each tick, then forget the level.
			int n = 0;
			// Unloaded positions are skipped and kept for a later tick. At three per tick about 60
			// lamps come back each second.
			for (Iterator<BlockPos> it = s.dark.iterator(); it.hasNext() && n < PER_TICK;) {
				BlockPos p = it.next();
				if (!level.isLoaded(p))
					continue;
				// Removed before apply, whose own dark.remove then finds nothing and leaves the
				// iteration undisturbed.
				it.remove();
				apply(level, p, false);
				n++;
			}
			// Forgotten only when nothing dark is left; otherwise the restore goes on next tick.
			if (s.dark.isEmpty())
				LEVELS.remove(level);
			return;
		}
		// Out: one north-south slice of the area around each player per tick, so the dark sweeps
		// across it in a couple of seconds and keeps following the player.
		int dx = (int) (level.getGameTime() % (2 * RADIUS + 1)) - RADIUS;
		BlockPos.MutableBlockPos q = new BlockPos.MutableBlockPos();
		for (ServerPlayer p : level.players()) {
			for (int dz = -RADIUS; dz <= RADIUS; dz++) {
				// Each slice is 49 by 13 blocks per player, from four below the feet to eight
				// above.
				for (int dy = -4; dy <= 8; dy++) {
					q.set(p.getBlockX() + dx, p.getBlockY() + dy, p.getBlockZ() + dz);
					if (level.isLoaded(q) && isSwitchable(level.getBlockState(q), true))
						apply(level, q, true);
				}
			}
		}
	}

	@SubscribeEvent
	public static void onLevelUnload(LevelEvent.Unload event) {
		// Removed first, so apply finds no state and does not change dark while it is iterated
		// below.
		State s = LEVELS.remove(event.getLevel());
		// The lamps it put out come back; nothing would restore them once the level is gone.
		if (s != null && event.getLevel() instanceof ServerLevel level)
			for (BlockPos p : s.dark)
				apply(level, p, false);
	}
}
