/*
 * Runs particle effects on the exit rift blocks nearest the client player while the player is in a
 * backrooms dimension. On each client tick the handler checks Photon, level, pause and enable
 * state. Every twentieth tick it scans loaded sections for lower rift halves, keeps the closest
 * ones, destroys executors that dropped out or died, and starts new ones. RIFTS, the cached rift
 * block, the tracked level and the tick counter are static state shared by the tick handler, the
 * toggles and stop. goTo and probe reuse the same scan to teleport or log around the nearest rift.
 */
package net.mcreator.insidethebackrooms.client.photon;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.block.LevelExitBlock;
import net.mcreator.insidethebackrooms.client.lite.BlockEffectExecutor;
import net.mcreator.insidethebackrooms.client.lite.FX;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.mcreator.insidethebackrooms.world.terrain.CaveShape;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/** Particle effects around the exit rifts near the player, kept on the nearest few and refreshed
 * once a second. */
@EventBusSubscriber(Dist.CLIENT)
public final class RiftFx {
	/**
	 * RADIUS and UP are the horizontal and vertical block reach of the scan, MAX is how many rifts
	 * get effects at once, and RESCAN is the number of ticks between scans.
	 */
	private static final int RADIUS = 40, UP = 12, MAX = 8, RESCAN = 20, FOGGED = 2;
	/**
	 * Running executors keyed by the rift's lower-half position; stop only destroys what is held
	 * here.
	 */
	private static final Map<BlockPos, BlockEffectExecutor> RIFTS = new HashMap<>();
	private static Block rift;
	/**
	 * Level the current effects belong to; when the client level changes, they are torn down.
	 */
	private static Level in;
	/**
	 * Counts ticks since the last level change; a scan runs when it is 1 modulo RESCAN, so on
	 * ticks 1, 21, 41 and so on.
	 */
	private static int tick;

	/** Turns the rift effects on or off. */
	public static boolean enabled = true;

	public static boolean skyDepth = true;

	/**
	 * Stores the flag and clears every running rift effect; the next scan tick starts fresh
	 * executors for the nearest rifts.
	 */
	public static void sky(boolean on) {
		skyDepth = on;
		stop();
	}

	/** Comma separated emitter names to leave out of the rift effects. */
	public static final java.util.Set<String> HIDDEN = new java.util.HashSet<>();

	/**
	 * Rebuilds HIDDEN from a comma list, trimming names and skipping blanks, so "pull, sparks,"
	 * yields {pull, sparks}. Running effects are then stopped, and new ones built by rift() on the
	 * next scan leave those emitters out.
	 */
	public static void hide(String parts) {
		HIDDEN.clear();
		for (String s : parts.split(","))
			if (!s.isBlank()) HIDDEN.add(s.trim());
		stop();
	}

	/**
	 * Keeps emitter e only when its part name is not in HIDDEN.
	 */
	private static void add(List<Fx.Emitter> to, String part, Fx.Emitter e) {
		if (!HIDDEN.contains(part)) to.add(e);
	}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		// Without Photon nothing runs, not even the level-change reset below.
		if (!PhotonFx.present()) return;
		Minecraft mc = Minecraft.getInstance();
		// A switch to another level, or to none, destroys the old effects and resets tick to 0.
		// The increment below then makes the first tick in the new level a scan tick.
		if (mc.level != in) {
			stop();
			in = mc.level;
			tick = 0;
		}
		if (mc.level == null || mc.player == null || mc.isPaused()) return;
		// Effects are removed as soon as they are disabled or the dimension is not a backrooms
		// level.
		if (!enabled || BackroomsLevel.byDimension(mc.level.dimension()) == null) {
			if (!RIFTS.isEmpty()) stop();
			return;
		}
		// rescan only every RESCAN ticks
		if (++tick % RESCAN != 1) return;
		// The rift block is looked up by registry id once and cached for every later scan.
		if (rift == null) rift = BuiltInRegistries.BLOCK
				.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", "exit_rift"));
		List<BlockPos> found = scan(mc, mc.player.blockPosition());
		BlockPos c = mc.player.blockPosition();
		// Sorts by squared distance to the player's block, so the first entries are the nearest
		// rifts.
		found.sort(Comparator.comparingDouble(pos -> pos.distSqr(c)));
		// At most MAX nearest rifts; with 3 found all 3 are kept, and with 20 found only the first
		// 8 are kept.
		List<BlockPos> keep = found.subList(0, Math.min(MAX, found.size()));
		// drop emitters no longer among the nearest or already dead, then start the new ones
		RIFTS.entrySet().removeIf(entry -> {
			// An entry whose effect has ended is removed here, and the loop below restarts it in
			// the same tick if the rift is still among the nearest.
			boolean gone = !keep.contains(entry.getKey()) || entry.getValue().getRuntime() == null
					|| !entry.getValue().getRuntime().isAlive();
			if (gone && entry.getValue().getRuntime() != null) entry.getValue().getRuntime().destroy(true);
			return gone;
		});
		for (BlockPos p : keep) {
			if (RIFTS.containsKey(p)) continue;
			// The effect key is "rift/" followed by the position's hash code in hex.
			String key = "rift/" + Integer.toHexString(p.hashCode());
			BlockEffectExecutor e = new BlockEffectExecutor(rift(key), mc.level, p);
			e.setOffset(new org.joml.Vector3f(0, 0, 0));
			e.setRotation(new org.joml.Quaternionf());
			e.setCheckState(true);
			e.setForcedDeath(true);
			e.start();
			RIFTS.put(p, e);
		}
	}

	/** Lower halves of the rift blocks in loaded sections around c. */
	private static List<BlockPos> scan(Minecraft mc, BlockPos c) {
		List<BlockPos> out = new ArrayList<>();
		// Vertical section range; for a player at y 70 it is 58>>4 = 3 to 82>>4 = 5, so sections 3
		// to 5.
		int minS = SectionPos.blockToSectionCoord(c.getY() - UP);
		int maxS = SectionPos.blockToSectionCoord(c.getY() + UP);
		// Chunk columns covering RADIUS on each side; for x 100 that is 60>>4 = 3 to 140>>4 = 8,
		// six columns.
		for (int cx = SectionPos.blockToSectionCoord(c.getX() - RADIUS); cx <= SectionPos.blockToSectionCoord(c.getX() + RADIUS); cx++)
			for (int cz = SectionPos.blockToSectionCoord(c.getZ() - RADIUS); cz <= SectionPos.blockToSectionCoord(c.getZ() + RADIUS); cz++) {
				// With load set to false, chunks that are not loaded come back null and are
				// skipped.
				LevelChunk chunk = mc.level.getChunkSource().getChunk(cx, cz, false);
				if (chunk == null) continue;
				for (int sy = minS; sy <= maxS; sy++) {
					int idx = chunk.getSectionIndexFromSectionY(sy);
					// Section Y values above or below the level's height range produce an index
					// outside the array and are skipped.
					if (idx < 0 || idx >= chunk.getSections().length) continue;
					var s = chunk.getSections()[idx];
					// cheap palette check before walking the section's blocks
					if (s == null || s.hasOnlyAir() || !s.maybeHas(st -> st.is(rift))) continue;
					for (int x = 0; x < 16; x++)
						for (int y = 0; y < 16; y++)
							for (int z = 0; z < 16; z++) {
								BlockState st = s.getBlockState(x, y, z);
								// Only the LOWER half is counted, so each two-block rift yields
								// one position: section origin plus local offset.
								if (st.is(rift) && st.getValue(net.mcreator.insidethebackrooms.block.LevelExitBlock.HALF) == net.minecraft.world.level.block.state.properties.DoubleBlockHalf.LOWER)
									out.add(new BlockPos(cx * 16 + x, sy * 16 + y, cz * 16 + z));
							}
				}
			}
		return out;
	}

	/** The rift effect: motes pulled toward the centre, sparks along its edge and slowly rising wisps. */
	private static FX rift(String key) {
		// Each of the three emitters is added only when its part name is not hidden.
		List<Fx.Emitter> emitters = new ArrayList<>();
		add(emitters, "pull", Fx.pure("pull").sphere(2.6, 0.45).at(0, 0.6, 0).rate(0.7).life(28, 46)
				.size(0.03, 0.06).pull(-1.6, 1.4).texture("mote")
				.color(Fx.argb(255, 0xC9A6FF), Fx.argb(255, 0x8E5CFF)).alphaOverLife(0f, 1f, 1f, 0.6f)
				.lit().max(60));
		add(emitters, "sparks", Fx.pure("sparks").box(0.12, 1.9, 0.12).at(0, 0.5, 0).rate(0.4).life(3, 9)
				.speed(0.03, 0.12).size(0.03, 0.05).texture("spark").glow(0xC8A0FF, 1.5f)
				.color(Fx.argb(255, 0xD9C2FF)).lit().max(30));
		add(emitters, "wisps", Fx.pure("wisps").box(1.2, 2.2, 1.2).at(0, 0.5, 0).rate(0.25).life(20, 40)
				.size(0.02, 0.035).drift(0, 0.25, 0).texture("mote")
				.color(Fx.argb(255, 0x6E3FD8)).lit().max(20));
		// with every part hidden, keep a single invisible emitter
		if (emitters.isEmpty()) emitters.add(Fx.pure("none").still(1).size(0.001, 0.001).color(Fx.argb(0, 0)).max(1));
		return Fx.build(key, emitters.toArray(new Fx.Emitter[0]));
	}

	/** Teleports the player to the nth free standing spot around the nearest rift, facing it. */
	public static void goTo(int nth) {
		// Spots are tried at offsets (3,0), (0,3), (-3,0), (0,-3) and the four (±2,±2) diagonals,
		// each at dy -1, 0 and 1 in that order; nth 0 takes the first valid one.
		Minecraft mc = Minecraft.getInstance();
		if (mc.level == null || mc.player == null) return;
		if (rift == null) rift = BuiltInRegistries.BLOCK
				.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", "exit_rift"));
		BlockPos c = mc.player.blockPosition();
		List<BlockPos> found = scan(mc, c);
		if (found.isEmpty()) {
			InsidethebackroomsMod.LOGGER.warn("[autotest] photon rift goto: no rift within {} blocks", RADIUS);
			return;
		}
		found.sort(Comparator.comparingDouble(p -> p.distSqr(c)));
		BlockPos r = found.get(0);
		int n = 0;
		for (int[] d : new int[][]{{3, 0}, {0, 3}, {-3, 0}, {0, -3}, {2, 2}, {-2, 2}, {-2, -2}, {2, -2}})
			for (int dy = -1; dy <= 1; dy++) {
				BlockPos s = r.offset(d[0], 0, d[1]).above(dy);
				// feet and head clear, solid floor below
				if (!mc.level.getBlockState(s).isAir() || !mc.level.getBlockState(s.above()).isAir()) continue;
				if (mc.level.getBlockState(s.below()).isAir()) continue;
				// n counts only valid spots, so nth indexes free standing places and not raw
				// offsets.
				if (n++ != nth) continue;
				// Aims from eye height (feet + 1.62) at one block above the rift's lower half.
				double dx = r.getX() - s.getX(), dz = r.getZ() - s.getZ(), dyy = r.getY() + 1.0 - (s.getY() + 1.62);
				// Minecraft yaw from the horizontal offset; for a spot 3 blocks east of the rift,
				// dx = -3 and dz = 0, so atan2(3, 0) gives 90°, which faces west.
				float yaw = (float) Math.toDegrees(Math.atan2(-dx, dz));
				// Pitch is positive when looking down; a spot level with the rift and 3 away has
				// dyy = -0.62, giving about 11.7°.
				float pitch = (float) -Math.toDegrees(Math.atan2(dyy, Math.hypot(dx, dz)));
				// The teleport is sent as a chat command, so it takes effect only if the server
				// accepts it; x and z are block centres.
				mc.player.connection.sendCommand(String.format(java.util.Locale.ROOT,
						"tp @s %.2f %.2f %.2f %.1f %.1f", s.getX() + 0.5, (double) s.getY(), s.getZ() + 0.5, yaw, pitch));
				InsidethebackroomsMod.LOGGER.info("[autotest] photon rift goto: rift at {}, standing at {}", r, s);
				return;
			}
		InsidethebackroomsMod.LOGGER.warn("[autotest] photon rift goto: no free ground round the rift at {}", r);
	}

	/** Logs the blocks around the nearest rift and the cave floor surface height relative to it. */
	public static void probe() {
		Minecraft mc = Minecraft.getInstance();
		if (mc.level == null || mc.player == null) return;
		if (rift == null) rift = BuiltInRegistries.BLOCK
				.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", "exit_rift"));
		BlockPos c = mc.player.blockPosition();
		List<BlockPos> found = scan(mc, c);
		if (found.isEmpty()) return;
		found.sort(Comparator.comparingDouble(p -> p.distSqr(c)));
		BlockPos r = found.get(0);
		// Logs three 9×9 layers of block names (rift level -1, 0, +1), each name cut to 9
		// characters and padded to 10 so the columns line up.
		for (int dy = -1; dy <= 1; dy++) {
			StringBuilder sb = new StringBuilder();
			for (int dz = -4; dz <= 4; dz++) {
				sb.append("\n  ");
				for (int dx = -4; dx <= 4; dx++) {
					var st = mc.level.getBlockState(r.offset(dx, dy, dz));
					String n = net.minecraft.core.registries.BuiltInRegistries.BLOCK.getKey(st.getBlock()).getPath();
					sb.append(String.format(java.util.Locale.ROOT, "%-10s", n.length() > 9 ? n.substring(0, 9) : n));
				}
			}
			InsidethebackroomsMod.LOGGER.info("[autotest] rift probe y{} (rift at {}):{}", dy, r, sb);
		}
		StringBuilder sb = new StringBuilder();
		for (int dz = -4; dz <= 4; dz++) {
			sb.append("\n  ");
			for (int dx = -4; dx <= 4; dx++) {
				// Samples the cave floor surface at each column's block centre at the height just
				// above the rift's lower half, then logs it relative to the rift's y.
				double s = net.mcreator.insidethebackrooms.world.terrain.CaveShape.surface(
						net.mcreator.insidethebackrooms.world.terrain.CaveShape.SEED,
						r.getX() + dx + 0.5, r.getZ() + dz + 0.5, r.getY() + 1, true);
				sb.append(String.format(java.util.Locale.ROOT, "%8.3f", s - r.getY()));
			}
		}
		InsidethebackroomsMod.LOGGER.info("[autotest] rift probe floor surface - rift y:{}", sb);
	}

	/**
	 * Destroys every executor that has a runtime and empties RIFTS; used by the toggles, level
	 * changes and disabling.
	 */
	public static void stop() {
		for (BlockEffectExecutor e : RIFTS.values())
			if (e.getRuntime() != null) e.getRuntime().destroy(true);
		RIFTS.clear();
	}
}
