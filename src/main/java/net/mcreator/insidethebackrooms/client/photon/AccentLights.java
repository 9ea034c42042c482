/*
 * A client tick counter rescans every 40 ticks for blocks within 20 that give no light and whose
 * id matches an accent colour, and keeps the first 48 positions. submit runs as the light provider
 * that init registers. It re-reads each stored block's state and emits one small light at the
 * block centre. Changing level or disabling the feature empties the list.
 */
package net.mcreator.insidethebackrooms.client.photon;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.insidethebackrooms.client.lite.LightSink;
import net.mcreator.insidethebackrooms.client.lite.PhotonLights;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Small coloured glows on accent blocks that give no block light of their own: exit signs, neon,
 * LED strips, monitors and screens. A light provider (a no-op in this edition) fed by a rescan
 * of the blocks round the player.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class AccentLights {
	public static boolean enabled = true;

	/**
	 * RADIUS is the scan range in blocks, RESCAN the number of ticks between scans, and MAX the
	 * most lights kept.
	 */
	private static final int RADIUS = 20, RESCAN = 40, MAX = 48;
	private static final List<BlockPos> ACCENTS = new ArrayList<>();
	private static Level in;
	private static int tick;
	private static boolean registered;

	private AccentLights() {
	}

	public static void init() {
		// The guard keeps the provider from being added twice when init is called repeatedly.
		if (registered) return;
		registered = true;
		PhotonLights.addProvider(AccentLights::submit);
	}

	/**
	 * The checks run in order and the first match wins. For example, an id containing both neon
	 * and screen gets 0xFF40C0. A result of -1 means the block is not an accent.
	 */
	private static int rgb(String id) {
		if (id.contains("exit_sign")) return 0x30FF60;
		if (id.contains("neon")) return 0xFF40C0;
		if (id.contains("led")) return 0x80C0FF;
		if (id.contains("monitor") || id.contains("screen")) return 0x9AC8FF;
		return -1;
	}

	private static boolean accent(BlockState s) {
		// Blocks that already emit light are skipped, even when their id matches.
		return s.getLightEmission() == 0 && rgb(FxGoto.id(s)) >= 0;
	}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		// A new level resets the counter to 0, and since 0 % 40 is 0 the first tick there rescans
		// at once.
		if (mc.level != in) {
			ACCENTS.clear();
			in = mc.level;
			tick = 0;
		}
		if (!enabled || mc.level == null || mc.player == null) {
			ACCENTS.clear();
			return;
		}
		// The post-increment means scans happen on ticks 0, 40, 80 and so on.
		if (tick++ % RESCAN != 0) return;
		List<BlockPos> found = FxGoto.scan(mc, AccentLights::accent, RADIUS, 6, 8);
		ACCENTS.clear();
		// Only the first 48 positions in scan order are kept.
		ACCENTS.addAll(found.subList(0, Math.min(MAX, found.size())));
	}

	private static void submit(LightSink sink, float pt) {
		Minecraft mc = Minecraft.getInstance();
		if (!enabled || mc.level == null) return;
		for (BlockPos p : ACCENTS) {
			// The state is read fresh each call, so a block broken or replaced since the scan
			// gives -1 and is skipped.
			int rgb = rgb(FxGoto.id(mc.level.getBlockState(p)));
			if (rgb < 0) continue;
			sink.next().at(p.getX() + 0.5, p.getY() + 0.5, p.getZ() + 0.5).color(rgb).range(2.5f).intensity(0.35f).sourceRadius(0.1f);
		}
	}
}
