package net.mcreator.insidethebackrooms.backrooms;

import java.util.HashSet;
import java.util.Set;
import java.util.function.BiConsumer;

import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.ServerTickEvent;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.SectionPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LightBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;

/**
 * City street lamps. A share of them cycle deterministically between off,
 * warming up, full and a flicker before going off again; the light blocks at
 * the lamp heads near players are updated to match.
 */
@EventBusSubscriber
public final class CityLamps {
	private CityLamps() {
	}

	/** Share of lamps that cycle (one in eight). Deterministic per block. */
	public static float cyclingShare = 0.125f;
	/** Debug: -1 = normal, 0 = force off, 1 = force warming, 2 = force full. */
	public static int forcePhase = -1;
	private static final int REACH = 80;

	public static long hash(BlockPos p, long salt) {
		// Mixes the packed position with the salt so that nearby lamps get unrelated values.
		// Different salts give independent choices for the same lamp.
		long h = p.asLong() * -7046029254386353131L + salt;
		h ^= h >>> 29;
		h *= -4658895280553007687L;
		return h ^ h >>> 31;
	}

	public static boolean cycling(BlockPos p) {
		// floorMod keeps the value in 0 to 999, so with a share of 0.125 the lamps whose value is
		// below 125 cycle.
		return Math.floorMod(hash(p, 7), 1000) < cyclingShare * 1000;
	}

	/** Lamp state at time {@code t}: {brightness, fade, phase}, where phase is
	 *  0 = off, 1 = warming up, 2 = full. */
	public static float[] cycle(BlockPos p, double t) {
		if (forcePhase == 0) return new float[] {0f, 1f, 0f};
		if (forcePhase == 1) return new float[] {0.3f, 0.7f, 1f};
		if (forcePhase == 2) return new float[] {1f, 0f, 2f};
		long h = hash(p, 23);
		// The off phase lasts 300 to 599 ticks, warming lasts 600 to 899, and full lasts 800 to
		// 1399. This gives a period of 1700 to 2897 ticks, and each lamp is offset by a hashed
		// start so they do not switch together.
		int off = 300 + Math.floorMod(h, 300);
		int warm = 600 + Math.floorMod(h >>> 16, 300); // off to full
		int full = 800 + Math.floorMod(h >>> 32, 600); // long plateau
		int period = off + warm + full;
		double ph = (t + Math.floorMod(h >>> 8, period)) % period;
		if (ph < off) return new float[] {0f, 1f, 0f};
		if (ph < off + warm) {
			// smoothstep warm-up
			double u = (ph - off) / warm;
			double s = u * u * (3 - 2 * u);
			// Brightness rises from 0.08 to 1. Fade starts at 1 and reaches 0 before the end of
			// the warm-up, because 1.15 times u^0.7 passes 1 at about u = 0.82.
			return new float[] {(float) (0.08 + 0.92 * s), (float) Math.max(0, 1 - Math.pow(u, 0.7) * 1.15), 1f};
		}
		double left = period - ph;
		if (left < 60) {
			// flicker and dim during the last 60 ticks before going off
			double w = Math.sin(t * 2.7 + (h & 0xFF)) * Math.sin(t * 0.9 + ((h >>> 8) & 0xFF));
			// At 60 ticks left the brightness swings between 0.5 and 1. By the end, 0.35 has been
			// taken off, and the floor is 0.15.
			return new float[] {(float) Math.max(0.15, 0.75 + 0.25 * w - (60 - left) / 60.0 * 0.35), 0f, 2f};
		}
		return new float[] {1f, 0f, 2f};
	}

	/** Light level of a lamp head: 0 when off, 15 when full, and always 15 for non-cycling lamps. */
	public static int headLevel(BlockPos base, long t) {
		if (!cycling(base)) return 15;
		float[] c = cycle(base, t);
		if (c[2] == 0f) return 0;
		if (c[2] == 2f) return 15;
		// During warm-up the brightness goes through a square root. For example, 0.25 gives sqrt
		// 0.5, times 15 is 7.5, which rounds to 8. The clamp keeps a warming lamp at 1 or more.
		return Mth.clamp(Math.round(15f * (float) Math.sqrt(c[0])), 1, 15);
	}

	// ---- lamp positions ----------------------------------------------------

	/** The four lamp bases of the city block at ({@code ox}, {@code oz}), each with
	 *  the direction its arm points. */
	public static void forEachLamp(int ox, int oz, BiConsumer<BlockPos, Direction> at) {
		for (int k = 0; k < 2; k++) {
			// The lamp bases are at x+12 and x+38 on the north edge and at z+12 and z+32 on the
			// west edge of each block.
			at.accept(new BlockPos(ox + 12 + k * 26, 65, oz + 6), Direction.NORTH);
			at.accept(new BlockPos(ox + 6, 65, oz + 12 + k * 20), Direction.WEST);
		}
	}

	/** The lamp head: two blocks along the facing and seven above the base. */
	public static BlockPos head(BlockPos base, Direction facing) {
		return base.relative(facing, 2).above(7);
	}

	// ---- updating lamp heads near players ----------------------------------

	private static int clock;

	@SubscribeEvent
	public static void onServerTick(ServerTickEvent.Post event) {
		// Runs every 10 ticks.
		if (++clock % 10 != 0) return;
		ServerLevel city = City.level(event.getServer());
		if (city == null || city.players().isEmpty()) return;
		long t = city.getGameTime();
		Set<BlockPos> seen = new HashSet<>();
		for (ServerPlayer p : city.players()) {
			int px = p.getBlockX(), pz = p.getBlockZ();
			// only the lamps within 80 blocks of this player
			int bx0 = Math.floorDiv(px - REACH, 64), bx1 = Math.floorDiv(px + REACH, 64);
			int bz0 = Math.floorDiv(pz - REACH, 48), bz1 = Math.floorDiv(pz + REACH, 48);
			for (int bx = bx0; bx <= bx1; bx++)
				for (int bz = bz0; bz <= bz1; bz++) {
					forEachLamp(bx * 64, bz * 48, (base, facing) -> {
						if (Math.abs(base.getX() - px) > REACH || Math.abs(base.getZ() - pz) > REACH) return;
						if (!seen.add(base)) return; // already handled for another player
						BlockPos head = head(base, facing);
						// getChunkNow does not load anything, so lamps in unloaded chunks are
						// skipped and not generated.
						LevelChunk chunk = city.getChunkSource().getChunkNow(
								SectionPos.blockToSectionCoord(head.getX()), SectionPos.blockToSectionCoord(head.getZ()));
						if (chunk == null) return;
						BlockState st = chunk.getBlockState(head);
						// Only heads that hold a light block are changed, so a broken or replaced
						// head is left alone.
						if (!st.is(Blocks.LIGHT)) return;
						int want = headLevel(base, t);
						// Flag 2 sends the change to clients without updating neighbours. Writing
						// only on a change keeps it from resending the same state.
						if (st.getValue(LightBlock.LEVEL) != want) city.setBlock(head, st.setValue(LightBlock.LEVEL, want), 2);
					});
				}
		}
	}
}
