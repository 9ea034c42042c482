/*
 * Plays an occasional laboratory sound while the player is in the research laboratory level, timed
 * from game time with a random interval. When due, it tries one of two sounds, each tied to its
 * own block type, and falls back to the other when no block or sound is found, alternating which
 * comes first. Positions are found by scanning a ring around the player and favouring blocks the
 * line of sight is blocked from.
 */
package net.mcreator.insidethebackrooms.client.photon;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.client.UnknownPresence;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Occasional laboratory sounds: a centrifuge spinning up or something in a cage, played
 * from a matching block 10 to 30 blocks away, out of the player's sight when possible.
 */
@EventBusSubscriber(value = Dist.CLIENT)
public final class LabEvents {
	private LabEvents() {
	}

	public static boolean enabled = true;

	private static final Random RND = new Random();
	/**
	 * Game time of the next attempt, re-armed each time one is due.
	 */
	private static long next;
	/**
	 * Set by now() and used up by the next attempt; it skips the figure check and picks which
	 * sound is tried first.
	 */
	private static String force;
	/**
	 * Cleared whenever the player is outside the lab, so the next entry re-arms the first delay.
	 */
	private static ClientLevel in;
	/** Alternates which of the two sounds is tried first. */
	private static boolean firstNext = true;

	/** Force the next event: "centrifuge" or "cages". */
	public static void now(String what) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.level != null) {
			// Setting next to the current time makes the next lab tick pass the now < next check.
			next = mc.level.getGameTime();
			force = what;
		}
	}

	private static boolean centrifuge(BlockState s) {
		// Matches on the registry path only, in any namespace.
		return BuiltInRegistries.BLOCK.getKey(s.getBlock()).getPath().equals("lab_centrifuge");
	}

	private static boolean cages(BlockState s) {
		return BuiltInRegistries.BLOCK.getKey(s.getBlock()).getPath().equals("lab_cages");
	}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		if (!enabled || mc.level == null || mc.player == null
				|| BackroomsLevel.byDimension(mc.level.dimension()) != BackroomsLevel.RESEARCH_LABORATORY) {
			in = null;
			return;
		}
		if (mc.isPaused()) return;
		long now = mc.level.getGameTime();
		if (in != mc.level) {
			in = mc.level;
			// First event comes 150 to 299 seconds after arrival (20 game ticks a second).
			next = now + 20L * (150 + RND.nextInt(150));
		}
		if (now < next) return;
		// Re-armed before the figure check, so a skipped event waits a full 300 to 479 seconds
		// again.
		next = now + 20L * (300 + RND.nextInt(180));

		// Stay quiet while a figure is around, unless the event was forced.
		boolean him = !UnknownPresence.figures().isEmpty();
		if (him && force == null) return;
		// A forced value other than "centrifuge" puts the cages first.
		boolean first = force != null ? "centrifuge".equals(force) : firstNext;
		force = null;
		boolean done = first
				? play(mc, LabEvents::centrifuge, "lab.centrifuge", "a centrifuge spins up")
				: play(mc, LabEvents::cages, "lab.cages", "something in a cage");
		if (!done) done = first
				? play(mc, LabEvents::cages, "lab.cages", "something in a cage")
				: play(mc, LabEvents::centrifuge, "lab.centrifuge", "a centrifuge spins up");
		// Toggles even after a forced event.
		firstNext = !firstNext;
	}

	/** Plays snd at a random matching block nearby, preferring ones hidden from the player. */
	private static boolean play(Minecraft mc, Predicate<BlockState> kind, String snd, String what) {
		if (!ItbSounds.has(snd)) return false;
		BlockPos o = mc.player.blockPosition();
		Vec3 eye = mc.player.getEyePosition();
		List<BlockPos> hid = new ArrayList<>(), any = new ArrayList<>();
		BlockPos.MutableBlockPos q = new BlockPos.MutableBlockPos();
		for (int dx = -30; dx <= 30; dx++)
			for (int dz = -30; dz <= 30; dz++) {
				int d2 = dx * dx + dz * dz;
				// Horizontal ring only: dx 6, dz 8 gives 100 and is kept, dx 31 is outside the
				// loop anyway.
				if (d2 < 100 || d2 > 900) continue; // 10 to 30 blocks away
				for (int dy = -3; dy <= 3; dy++) {
					q.set(o.getX() + dx, o.getY() + dy, o.getZ() + dz);
					if (!mc.level.isLoaded(q) || !kind.test(mc.level.getBlockState(q))) continue;
					BlockPos p = q.immutable();
					any.add(p);
					Vec3 c = Vec3.atCenterOf(p);
					HitResult hit = mc.level.clip(new ClipContext(eye, c, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, mc.player));
					// Counted as hidden when the ray from the eyes hits a collider more than 1.2
					// blocks from the target's centre.
					if (hit.getType() != HitResult.Type.MISS && hit.getLocation().distanceTo(c) > 1.2) hid.add(p);
					// Only the lowest matching block in each column is taken.
					break;
				}
			}
		List<BlockPos> pick = hid.isEmpty() ? any : hid;
		if (pick.isEmpty()) return false;
		BlockPos p = pick.get(RND.nextInt(pick.size()));
		Vec3 c = Vec3.atCenterOf(p);
		// Pitch varies between 0.97 and 1.03.
		mc.level.playLocalSound(c.x, c.y, c.z, ItbSounds.get(snd), SoundSource.AMBIENT, 1.8F, 0.97F + RND.nextFloat() * 0.06F, false);
		InsidethebackroomsMod.LOGGER.info("[lab] {} at {} ({})", what, p, hid.isEmpty() ? "in sight" : "out of sight");
		return true;
	}

}
