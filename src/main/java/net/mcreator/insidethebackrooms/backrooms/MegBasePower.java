package net.mcreator.insidethebackrooms.backrooms;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.level.LevelEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.LevelTickEvent;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/**
 * The MEG base power-up. Every panel in the base is switched off, then the panels come
 * back on in a sweep outward from the activator — {@value #PER_BLOCK} ticks per block of
 * distance, each with a strike sound and a short flicker.
 *
 * <p>It works on the panel pairs {@code npp_light} / {@code npp_light_flicker} and
 * {@code meg_troffer} / {@code meg_troffer_flicker}: the off state is the unlit flicker
 * twin, and a panel returns to its original state (a flicker twin returns lit).
 */
@EventBusSubscriber
public final class MegBasePower {

	private MegBasePower() {
	}

	/** Ticks between the activation and the first strike. */
	private static final int START = 24;
	/**
	 * Example: a panel 10 blocks from the activator strikes at START + 25 = 49 ticks after
	 * activation.
	 */
	private static final float PER_BLOCK = 2.5F; // 20 ticks = 1 s

	/**
	 * A strike step ends the hold on its position and plays the strike sound; other steps only set
	 * the state.
	 */
	private record Step(long due, BlockPos pos, BlockState state, boolean strike) {
	}

	/**
	 * Queues are ordered by due tick, so the tick handler can stop at the first step that is not
	 * yet due.
	 */
	private static final Map<ServerLevel, PriorityQueue<Step>> PENDING = new IdentityHashMap<>();

	private static Block block(String id) {
		Block b = BuiltInRegistries.BLOCK
				.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", id));
		return b == Blocks.AIR ? null : b;
	}

	private static SoundEvent sound(String id) {
		return BuiltInRegistries.SOUND_EVENT.getValue(
				Identifier.fromNamespaceAndPath("insidethebackrooms", id));
	}

	/** Lamps currently held dark, per level, until their power-up strike. */
	private static final Map<ServerLevel, Set<BlockPos>> DARK = new IdentityHashMap<>();

	/** Marks these lamps as held dark. */
	public static void hold(ServerLevel level, Collection<BlockPos> lamps) {
		// Further calls add to the same set, so holds from the alarm and the power-up combine.
		DARK.computeIfAbsent(level, k -> new HashSet<>()).addAll(lamps);
	}

	/** Whether this lamp is currently held dark. */
	public static boolean holding(Level level, BlockPos pos) {
		Set<BlockPos> s = level instanceof ServerLevel sl ? DARK.get(sl) : null;
		return s != null && s.contains(pos);
	}

	/** The flicker twin of a base panel, or {@code null} if the state isn't one of the panels. */
	public static Block twinOf(BlockState st) {
		// Block lookups happen on every call, since twinOf is called for each block of a scanned
		// area.
		for (String[] pair : new String[][]{{"npp_light", "npp_light_flicker"}, {"meg_troffer", "meg_troffer_flicker"}}) {
			Block panel = block(pair[0]);
			Block twin = block(pair[1]);
			if (panel != null && twin != null && (st.is(panel) || st.is(twin)))
				return twin;
		}
		return null;
	}

	/** Switch off the base lighting and bring it back in a sweep from {@code from}. */
	public static void start(ServerLevel level, BlockPos from) {
		if (block("npp_light") == null)
			return;
		BlockPos o = City.BASE_ORIGIN;
		// force the base's chunks loaded
		for (int cx = o.getX() >> 4; cx <= (o.getX() + 44) >> 4; cx++)
			for (int cz = o.getZ() >> 4; cz <= (o.getZ() + 40) >> 4; cz++)
				level.getChunk(cx, cz);
		PriorityQueue<Step> q = PENDING.computeIfAbsent(level,
				k -> new PriorityQueue<>(Comparator.comparingLong(Step::due)));
		Set<BlockPos> dark = DARK.computeIfAbsent(level, k -> new HashSet<BlockPos>());
		long now = level.getGameTime();
		// The scan is 16 blocks high, twice the alarm's basement height, so it reaches panels the
		// alarm left lit.
		for (BlockPos p : BlockPos.betweenClosed(o, o.offset(44, 16, 40))) {
			BlockState st = level.getBlockState(p);
			Block twin = twinOf(st);
			if (twin == null)
				continue;
			BlockState off = twin.defaultBlockState().setValue(BlockStateProperties.LIT, false);
			BlockPos at = p.immutable();
			// the state it comes back to: a flicker twin comes back lit, a plain panel as it was
			BlockState on = st.is(twin) ? st.setValue(BlockStateProperties.LIT, true) : st;
			level.setBlock(at, off, 3);
			dark.add(at);
			long t0 = now + START + (long) (Math.sqrt(at.distSqr(from)) * PER_BLOCK);
			q.add(new Step(t0, at, on, true));
			// a short flicker before it holds
			q.add(new Step(t0 + 3, at, off, false));
			q.add(new Step(t0 + 6, at, on, false));
		}
		SoundEvent clack = sound("prison.contactor");
		if (clack != null)
			level.playSound(null, from, clack, SoundSource.BLOCKS, 1.0F, 0.8F);
		InsidethebackroomsMod.LOGGER.info("[meg base] power-up: {} tubes from {}", dark.size(), from.toShortString());
	}

	@SubscribeEvent
	public static void onLevelTick(LevelTickEvent.Post event) {
		if (!(event.getLevel() instanceof ServerLevel level))
			return;
		PriorityQueue<Step> q = PENDING.get(level);
		if (q == null || q.isEmpty())
			return;
		long now = level.getGameTime();
		SoundEvent strike = null;
		// The strike removal below assumes start has already created this level's dark set, which
		// it does before queueing any step.
		Set<BlockPos> dark = DARK.get(level);
		while (!q.isEmpty() && q.peek().due() <= now) {
			Step s = q.poll();
			if (s.strike()) {
				// released from the hold
				dark.remove(s.pos());
				// The sound is looked up only once per tick, and only if a strike is due.
				if (strike == null)
					strike = sound("subway.tube_strike");
				if (strike != null)
					level.playSound(null, s.pos(), strike, SoundSource.BLOCKS, 0.55F,
							0.9F + level.getRandom().nextFloat() * 0.2F);
			}
			level.setBlock(s.pos(), s.state(), 3);
		}
	}

	@SubscribeEvent
	public static void onLevelUnload(LevelEvent.Unload event) {
		DARK.remove(event.getLevel());
		PriorityQueue<Step> q = PENDING.remove(event.getLevel());
		// A sweep the unload cuts short is finished at once: it never starts again, so its panels
		// would stay dark.
		if (q != null && event.getLevel() instanceof ServerLevel level)
			while (!q.isEmpty()) {
				Step s = q.poll();
				level.setBlock(s.pos(), s.state(), 3);
			}
	}
}
