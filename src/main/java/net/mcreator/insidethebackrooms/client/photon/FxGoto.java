package net.mcreator.insidethebackrooms.client.photon;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Predicate;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Debug "go to the nth block": finds matching blocks near the player, nearest first, and
 * teleports to free ground a few blocks away, looking at the block (same pattern as RiftFx.goTo).
 */
public final class FxGoto {
	/**
	 * One scan reads (2*48+1)^2 * (16+16+1) = 9409 * 33 = 310,497 block states, so it suits debug
	 * jumps rather than per-tick use.
	 */
	private static final int RADIUS = 48, DOWN = 16, UP = 16;

	private FxGoto() {
	}

	/** Blocks by id; a bare name is in this mod's namespace, and an id may list several with commas. */
	public static Set<Block> blocks(String... ids) {
		Set<Block> out = new HashSet<>();
		for (String list : ids)
			for (String id : list.split(",")) {
				// A bare "lamp" becomes insidethebackrooms:lamp, while "minecraft:stone" is parsed
				// as it stands.
				Identifier key = id.contains(":") ? Identifier.parse(id) : Identifier.fromNamespaceAndPath("insidethebackrooms", id);
				Block b = BuiltInRegistries.BLOCK.getValue(key);
				if (b != Blocks.AIR) out.add(b); // unknown ids resolve to air
			}
		return out;
	}

	public static Predicate<BlockState> of(Set<Block> blocks) {
		return s -> blocks.contains(s.getBlock());
	}

	public static void goTo(String label, Predicate<BlockState> kind, Vec3 lift, int nth) {
		goTo(label, kind, lift, nth, 3.0);
	}

	/** Stands about {@code distance} blocks from the nth nearest match and looks at its centre plus lift. */
	public static void goTo(String label, Predicate<BlockState> kind, Vec3 lift, int nth, double distance) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.level == null || mc.player == null) return;
		List<BlockPos> found = scan(mc, kind, RADIUS, DOWN, UP);
		// nth is zero-based, so 0 is the nearest match. With too few matches the player stays put
		// and a warning is logged.
		if (found.size() <= nth) {
			InsidethebackroomsMod.LOGGER.warn("[autotest] goto {}: {} found within {} blocks, no #{}", label, found.size(), RADIUS, nth);
			return;
		}
		BlockPos b = found.get(nth);
		// Distances are tried in this order. For distance 3 that is 3, 4, 2, 5, so the requested
		// distance wins when its ground is free.
		standBy(label, b, Vec3.atCenterOf(b).add(lift), new double[]{distance, distance + 1, distance - 1, distance + 2});
	}

	/** Matching blocks in a box around the player, nearest first (the effect classes share this scan). */
	static List<BlockPos> scan(Minecraft mc, Predicate<BlockState> kind, int r, int down, int up) {
		BlockPos c = mc.player.blockPosition();
		List<BlockPos> found = new ArrayList<>();
		BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos();
		// The scan runs x, then z, then y. List.sort is stable, so blocks at equal distance keep
		// that order.
		for (int dx = -r; dx <= r; dx++)
			for (int dz = -r; dz <= r; dz++)
				for (int dy = -down; dy <= up; dy++) {
					BlockState st = mc.level.getBlockState(p.set(c.getX() + dx, c.getY() + dy, c.getZ() + dz));
					// p is one mutable position reused for every read, so a matching block must be
					// stored as an immutable copy.
					if (!st.isAir() && kind.test(st)) found.add(p.immutable());
				}
		found.sort(Comparator.comparingDouble(b -> b.distSqr(c)));
		return found;
	}

	/** The block's id path in this mod's namespace, or "" for other blocks. */
	static String id(BlockState s) {
		Identifier key = BuiltInRegistries.BLOCK.getKey(s.getBlock());
		// "" never equals a block id the callers look for, so blocks from other namespaces never
		// match.
		return key != null && key.getNamespace().equals("insidethebackrooms") ? key.getPath() : "";
	}

	public static void standBy(String label, BlockPos near, Vec3 target) {
		standBy(label, near, target, new double[]{3, 4, 2, 5});
	}

	/**
	 * Teleports to the first free spot (feet and head clear, solid floor) at one of the distances
	 * from {@code near}, trying eight headings and a few heights each, facing {@code target}.
	 */
	public static void standBy(String label, BlockPos near, Vec3 target, double[] distances) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.level == null || mc.player == null) return;
		for (double d : distances) {
			// Skips distances that would put the player inside the block, e.g. distance - 1 when
			// distance is 1.
			if (d < 0.5) continue;
			for (int h = 0; h < 8; h++) {
				double a = Math.toRadians(h * 45);
				// Same height first, then one block down or up, then two.
				for (int dy : new int[]{0, -1, 1, -2, 2}) {
					BlockPos s = BlockPos.containing(near.getX() + 0.5 + Math.cos(a) * d, near.getY() + dy, near.getZ() + 0.5 + Math.sin(a) * d);
					if (!mc.level.getBlockState(s).isAir() || !mc.level.getBlockState(s.above()).isAir()
							|| mc.level.getBlockState(s.below()).isAir()) continue;
					double fx = s.getX() + 0.5, fz = s.getZ() + 0.5;
					// 1.62 is the standing eye height above the feet, so the pitch aims from the
					// eyes rather than the feet.
					double dx = target.x - fx, dz = target.z - fz, dyy = target.y - (s.getY() + 1.62);
					// In Minecraft, yaw 0 faces +z and yaw grows clockwise, hence atan2(-dx, dz).
					float yaw = (float) Math.toDegrees(Math.atan2(-dx, dz));
					// Negative pitch looks up, so a target above the eyes gives a negative value.
					float pitch = (float) -Math.toDegrees(Math.atan2(dyy, Math.hypot(dx, dz)));
					// Locale.ROOT keeps a dot as the decimal separator, which the tp command
					// needs.
					mc.player.connection.sendCommand(String.format(Locale.ROOT,
							"tp @s %.2f %.2f %.2f %.1f %.1f", fx, (double) s.getY(), fz, yaw, pitch));
					InsidethebackroomsMod.LOGGER.info("[autotest] goto {}: target {}, standing at {}", label, target, s);
					return;
				}
			}
		}
		InsidethebackroomsMod.LOGGER.warn("[autotest] goto {}: no free ground near {}", label, near);
	}
}
