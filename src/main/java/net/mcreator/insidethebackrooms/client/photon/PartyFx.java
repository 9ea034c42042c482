package net.mcreator.insidethebackrooms.client.photon;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.block.ItbBigPropBlock;
import net.mcreator.insidethebackrooms.client.lite.BlockEffectExecutor;
import net.mcreator.insidethebackrooms.client.lite.FX;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;

import org.joml.Quaternionf;
import org.joml.Vector3f;

// Candle flames on the candle-carrying props of a few levels. Only the nearest holders
// around the player burn at once; the set is re-scanned every RESCAN ticks.
public final class PartyFx {

	private static final int RADIUS = 24; // how far to look for a candle
	private static final int MAX = 16; // most candle holders kept alive at once (only the nearest ones burn)
	private static final int RESCAN = 20; // re-search the area every second
	/**
	 * Keyed by immutable block position; one running effect per holder block, and never more than
	 * MAX entries after a rescan.
	 */
	private static final Map<BlockPos, BlockEffectExecutor> CANDLES = new HashMap<>();
	/**
	 * The level the map was filled in; a change of level clears CANDLES before anything else runs.
	 */
	private static Level in;
	private static int tick;

	/**
	 * part is compared against ItbBigPropBlock.PART, so it only means something for blocks that
	 * carry that property.
	 */
	private record Holder(String id, BackroomsLevel level, int part, float size, double[][] flames) {
	}


	// every flame point is given in pixels as (x, z, wax top); part is the multiblock part
	// that carries the candles, or -1 for single blocks
	private static final List<Holder> HOLDERS = List.of(
			new Holder("fun_cake_table", BackroomsLevel.LEVEL_FUN, 2, 1.0f, cakeRing()),
			new Holder("fun_party_table", BackroomsLevel.LEVEL_FUN, -1, 0.8f,
					wicks(7.12, 8.0, 16.29,  8.0,  8.0, 16.29,  8.88, 8.0, 16.29)),

			new Holder("lib_candelabra", BackroomsLevel.HORROR_LIBRARY, -1, 1.35f,
					wicks(5.62, 10.44, 21.14,  10.46, 10.41, 20.15,  10.41, 5.62, 21.56,  5.54, 5.56, 19.28,  7.96, 7.98, 22.88)),
			new Holder("lib_chandelier", BackroomsLevel.HORROR_LIBRARY, -1, 1.3f,
					wicks(1.83, 8.04, -0.3,  4.88, 13.35, -1.15,  11.12, 13.31, 0.34,
						  14.17, 7.96, -1.85,  11.04, 2.67, -0.67,  4.88, 2.65, 0.07)),
			new Holder("lib_wall_sconce", BackroomsLevel.HORROR_LIBRARY, -1, 1.25f,
					wicks(9.9, 13.72, 12.1,  6.08, 13.73, 10.63)),
			new Holder("lib_candle_stub", BackroomsLevel.HORROR_LIBRARY, -1, 1.1f,
					wicks(7.72, 8.48, 1.09)),
			new Holder("lib_candle_stub_table", BackroomsLevel.HORROR_LIBRARY, -1, 1.1f,
					wicks(7.72, 12.48, -2.43)),

			new Holder("kitty_candle", BackroomsLevel.KITTY, -1, 1.2f,
					wicks(7.61, 8.18, 14.91)),
			new Holder("kitty_dining_table_big", BackroomsLevel.KITTY, 3, 1.0f,
					wicks(5.79, 8.0, 5.43,  8.0, 8.0, 5.78,  10.21, 8.0, 5.46)),
			new Holder("kitty_piano", BackroomsLevel.KITTY, 3, 1.2f,
					wicks(-9.6, 13.76, 9.98,  9.6, 13.76, 9.98)),

			new Holder("kitty_fireplace", BackroomsLevel.KITTY, 2, 1.2f,
					wicks(4.64, 7.7, 8.4,  27.36, 7.7, 8.4)),
			new Holder("tight_stash", BackroomsLevel.TIGHTROOMS, -1, 0.75f,
					wicks(11.2, 6.64, 0.71)));

	// block -> holder, filled on the first scan
	private static final Map<Block, Holder> BY_BLOCK = new HashMap<>();

	/**
	 * Six flames on a ring around the cake top.
	 */
	private static double[][] cakeRing() {
		// Worked numbers: k = 0 gives a = 0, so x = (8 + 1.152) / 16 - 0.5 = 0.072 and z = 16/16 -
		// 0.5 = 0.5.
		double[][] out = new double[6][];
		for (int k = 0; k < 6; k++) {
			double a = k * Math.PI / 3;
			out[k] = new double[]{
					(8 + Math.cos(a) * 1.152) / 16.0 - 0.5,
					-0.5559375,
					(16 + Math.sin(a) * 1.152) / 16.0 - 0.5
			};
		}
		return out;
	}

	/** Pixel triples (x, z, wax top) → block-centred offsets (x, y, z). */
	private static double[][] wicks(double... xzTop) {
		// Trailing values that do not fill a whole triple are dropped by the integer division.
		double[][] out = new double[xzTop.length / 3][];
		for (int k = 0; k < out.length; k++)
			// the flame sits 0.6 px above the wax top
			out[k] = new double[]{xzTop[k * 3] / 16.0 - 0.5, (xzTop[k * 3 + 2] + 0.6) / 16.0 - 0.5, xzTop[k * 3 + 1] / 16.0 - 0.5};
		return out;
	}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		if (!PhotonFx.present())
			return;
		Minecraft mc = Minecraft.getInstance();
		// Runs before the null and pause checks so that leaving a world, where mc.level becomes
		// null, still destroys every flame.
		if (mc.level != in) {
			stop();
			in = mc.level;
			tick = 0;
		}
		if (mc.level == null || mc.player == null || mc.isPaused())
			return;
		BackroomsLevel here = BackroomsLevel.byDimension(mc.level.dimension());
		// Levels with no candle holders keep nothing alive; stop() is called only when something
		// is actually running.
		if (here == null || HOLDERS.stream().noneMatch(holder -> holder.level() == here)) {
			if (!CANDLES.isEmpty())
				stop();
			return;
		}
		// The counter advances only on ticks that reach this point, so paused ticks and ticks in
		// other levels do not count toward RESCAN.
		if (tick++ % RESCAN != 0)
			return;
		// The lookup is filled lazily on the first scan; it is never refilled afterwards.
		if (BY_BLOCK.isEmpty())
			for (Holder h : HOLDERS)
				BY_BLOCK.put(BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", h.id())), h);
		BlockPos c = mc.player.blockPosition();
		List<BlockPos> found = new ArrayList<>();
		// the library is searched higher up than the other levels
		int up = here == BackroomsLevel.HORROR_LIBRARY ? 8 : 4;
		// Worked numbers: 49 x 49 columns by 13 rows, or 17 in the library, so about 31k to 41k
		// block reads per scan.
		for (BlockPos p : BlockPos.betweenClosed(c.offset(-RADIUS, -4, -RADIUS), c.offset(RADIUS, up, RADIUS))) {
			BlockState st = mc.level.getBlockState(p);
			Holder h = BY_BLOCK.get(st.getBlock());
			// The level check keeps an id from burning outside its own level. The part check skips
			// the other parts of a multiblock so that only one flame set is placed per prop.
			if (h != null && h.level() == here && (h.part() < 0 || st.getValue(ItbBigPropBlock.PART) == h.part()))
				found.add(p.immutable());
		}
		// Nearest first, so the subList below keeps the MAX closest holders. Ties keep scan order
		// because List.sort is stable.
		found.sort(Comparator.comparingDouble(pos -> pos.distSqr(c)));
		List<BlockPos> keep = found.subList(0, Math.min(MAX, found.size()));
		// Dead or stale effects are removed here, before the start loop, so that a holder whose
		// effect died is started again in this same scan.
		CANDLES.entrySet().removeIf(entry -> {
			// drop holders that fell out of the nearest set or whose effect died
			boolean gone = !keep.contains(entry.getKey()) || entry.getValue().getRuntime() == null || !entry.getValue().getRuntime().isAlive();
			if (gone && entry.getValue().getRuntime() != null)
				entry.getValue().getRuntime().destroy(true);
			return gone;
		});
		for (BlockPos p : keep) {
			// Holders that are already burning are left running rather than restarted.
			if (CANDLES.containsKey(p))
				continue;
			BlockState st = mc.level.getBlockState(p);
			Holder h = BY_BLOCK.get(st.getBlock());
			// orientation taken from the block state; blocks without a facing count as north
			Direction f = st.hasProperty(BlockStateProperties.HORIZONTAL_FACING) ? st.getValue(BlockStateProperties.HORIZONTAL_FACING) : Direction.NORTH;
			// The cache key carries the facing, because each facing bakes different rotated
			// offsets into its FX.
			String key = "candles/" + h.id() + "_" + f.getName();
			BlockEffectExecutor e = new BlockEffectExecutor(PhotonFx.fx(key, () -> PartyFx.candles(key, h, f)), mc.level, p);
			e.setOffset(new Vector3f(0, 0, 0)); // the holders already carry block-centred offsets
			e.setRotation(new org.joml.Quaternionf());
			e.setCheckState(true);
			e.setForcedDeath(true);
			e.start();
			CANDLES.put(p, e);
		}
	}

	/** (dx, dz) in the block's own frame, turned by the block's facing. */
	private static double[] turned(Direction facing, double dx, double dz) {
		// Quarter turns about the vertical axis. Worked numbers: (dx, dz) = (0.2, 0.1) facing EAST
		// gives (-0.1, 0.2). NORTH and any non-horizontal value leave it unchanged.
		return switch (facing) {
			case EAST -> new double[]{-dz, dx};
			case SOUTH -> new double[]{-dx, -dz};
			case WEST -> new double[]{dz, -dx};
			default -> new double[]{dx, dz};
		};
	}

	// one flame card per wick, scaled by the holder's size
	private static FX candles(String key, Holder h, Direction facing) {
		List<Fx.Emitter> flames = new ArrayList<>();
		for (int k = 0; k < h.flames().length; k++) {
			double[] w = h.flames()[k];
			// Only x and z turn; w[1] is the height and stays as it is.
			double[] r = turned(facing, w[0], w[2]);
			flames.add(Fx.emitter("flame" + k).still(1).card(0.0300 * h.size(), 0.0750 * h.size()).upright()
					.texture("candle_flame").sheet(4, 2, 2_500_000).glow(0xFFFFFF, 2f).additive()
					.noise(0.002 * h.size(), 3.0f).dim().at(r[0], w[1], r[1]).max(2));
		}
		return Fx.build(key, flames.toArray(new Fx.Emitter[0]));
	}

	/** Blow them all out: every running candle effect is destroyed at once. */
	static void stop() {
		// Destroys the effects without a wind-down, then forgets every holder so the next scan
		// starts them fresh.
		for (BlockEffectExecutor e : CANDLES.values())
			if (e.getRuntime() != null)
				e.getRuntime().destroy(true);
		CANDLES.clear();
	}

}
