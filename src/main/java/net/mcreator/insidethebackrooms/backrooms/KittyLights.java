package net.mcreator.insidethebackrooms.backrooms;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.level.LevelEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.LevelTickEvent;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/**
 * The lamps of Kitty's house follow the deepest bond among the players in it: at stage 3 they
 * drop out now and then, at stage 4 they stay dark. Lamps put out here come back when the
 * stage falls (a new run, everyone gone).
 */
@EventBusSubscriber
public final class KittyLights {
	private static final int RADIUS = 16;
	private static final Set<String> LAMPS = Set.of("kitty_lamp", "kitty_pendant", "kitty_candle", "kitty_fairy_lights");
	/** Lamps put out, per level. */
	private static final Map<ServerLevel, Set<BlockPos>> DARK = new HashMap<>();

	private KittyLights() {
	}

	private static boolean isLamp(BlockState st) {
		// Only the block's path is compared, not its namespace, and the block must have a LIT
		// property.
		return st.hasProperty(BlockStateProperties.LIT)
				&& LAMPS.contains(BuiltInRegistries.BLOCK.getKey(st.getBlock()).getPath());
	}

	@SubscribeEvent
	public static void onLevelTick(LevelTickEvent.Post event) {
		// Every 10 ticks, that is, twice a second.
		if (!(event.getLevel() instanceof ServerLevel level) || !KittyHouse.isKitty(level) || level.getGameTime() % 10 != 0)
			return;
		int stage = 0;
		// With no players left the stage is 0, so every dark lamp is relit.
		for (ServerPlayer p : level.players())
			stage = Math.max(stage, ItbPlayerData.of(p).kittyStage);
		Set<BlockPos> dark = DARK.computeIfAbsent(level, k -> new HashSet<>());
		// Lamps out last time come back first; at stage 3 a few stay out for another beat.
		for (var it = dark.iterator(); it.hasNext(); ) {
			BlockPos p = it.next();
			// At stage 3, each dark lamp stays out for another half second with a chance of 1 in
			// 3.
			if (stage >= 4 || stage == 3 && level.getRandom().nextInt(3) == 0)
				continue;
			it.remove();
			BlockState st = level.getBlockState(p);
			// The block may have been broken or replaced in the meantime. Only a lamp is relit.
			if (isLamp(st))
				level.setBlock(p, st.setValue(BlockStateProperties.LIT, true), 3);
		}
		if (stage < 3)
			return;
		for (ServerPlayer pl : level.players()) {
			// A 33 × 9 × 33 box around each player. Boxes of nearby players overlap.
			for (BlockPos p : BlockPos.betweenClosed(pl.blockPosition().offset(-RADIUS, -3, -RADIUS), pl.blockPosition().offset(RADIUS, 5, RADIUS))) {
				BlockState st = level.getBlockState(p);
				if (!isLamp(st) || !st.getValue(BlockStateProperties.LIT))
					continue;
				// Stage 4: every lamp; stage 3: one in twenty per half second.
				if (stage >= 4 || level.getRandom().nextInt(20) == 0) {
					level.setBlock(p, st.setValue(BlockStateProperties.LIT, false), 3);
					// Copied because betweenClosed reuses one mutable position.
					dark.add(p.immutable());
				}
			}
		}
	}

	@SubscribeEvent
	public static void onLevelUnload(LevelEvent.Unload event) {
		// Lamps are relit on unload so they are not saved dark.
		Set<BlockPos> dark = DARK.remove(event.getLevel());
		if (dark == null || !(event.getLevel() instanceof ServerLevel level))
			return;
		for (BlockPos p : dark) {
			BlockState st = level.getBlockState(p);
			if (isLamp(st))
				level.setBlock(p, st.setValue(BlockStateProperties.LIT, true), 3);
		}
	}
}
