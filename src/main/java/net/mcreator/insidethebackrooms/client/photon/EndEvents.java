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
 * Distant strangeness in The End — a periodic ambient event. Every 5–8 minutes,
 * somewhere 10–30 blocks away and preferably out of sight: an
 * {@code end_chair} creaking as somebody gets up, or an {@code end_cart}
 * rolling. The sound is placed at the block, never at the player.
 */
@EventBusSubscriber(value = Dist.CLIENT)
public final class EndEvents {
	/** Master switch for these events. */
	public static boolean enabled = true;

	/**
	 * Shared by the first delay, the 5–8 minute cooldown, the block pick and the pitch jitter;
	 * client thread only.
	 */
	private static final Random RND = new Random();
	/**
	 * Game tick at or after which the next event may fire; reset on every new level.
	 */
	private static long next;
	/**
	 * Set by now() and cleared when consumed; while non-null it also bypasses the figure check.
	 */
	private static String force;
	/**
	 * Level the timer was armed in; null whenever the player is outside The End, so re-entering
	 * re-arms the first delay.
	 */
	private static ClientLevel in;

	/** Rotates chair ⇄ cart so the two events alternate. Starts on the chair. */
	private static boolean chairNext = true;

	private EndEvents() {
	}

	/** Fire one event on the next tick; {@code "chair"} forces the chair,
	 *  anything else the cart. */
	public static void now(String what) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.level != null) {
			// Due immediately: the tick handler sees now >= next. The call is dropped when no
			// level is loaded.
			next = mc.level.getGameTime();
			force = what;
		}
	}

	private static boolean chair(BlockState s) {
		return BuiltInRegistries.BLOCK.getKey(s.getBlock()).getPath().equals("end_chair");
	}

	private static boolean cart(BlockState s) {
		return BuiltInRegistries.BLOCK.getKey(s.getBlock()).getPath().equals("end_cart");
	}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		if (!enabled || mc.level == null || mc.player == null
				|| BackroomsLevel.byDimension(mc.level.dimension()) != BackroomsLevel.THE_END) {
			in = null;
			return;
		}
		if (mc.isPaused())
			return;
		long now = mc.level.getGameTime();
		// A new level object (dimension change or relog) restarts the schedule: 150–299 s, i.e.
		// 3000–5980 ticks.
		if (in != mc.level) {
			in = mc.level;
			next = now + 20L * (150 + RND.nextInt(150)); // first one 2.5–5 min in
		}
		if (now < next)
			return;
		// Rescheduled before the figure check, so a skipped slot still waits the full 300–479 s.
		next = now + 20L * (300 + RND.nextInt(180)); // then every 5–8 min
		// Skip this slot if another figure is present; a forced event always plays.
		if (!UnknownPresence.figures().isEmpty() && force == null)
			return;
		// A forced "chair" picks the chair; any other forced string picks the cart.
		boolean ch = force != null ? "chair".equals(force) : chairNext;
		force = null;
		boolean done;
		// If the preferred kind has no block in range or no sound, the other kind is tried in the
		// same slot.
		if (ch) {
			done = play(mc, EndEvents::chair, "theend.chair", "somebody gets up");
			if (!done)
				done = play(mc, EndEvents::cart, "theend.cart", "the cart rolls");
		} else {
			done = play(mc, EndEvents::cart, "theend.cart", "the cart rolls");
			if (!done)
				done = play(mc, EndEvents::chair, "theend.chair", "somebody gets up");
		}
		// Flips even when neither sound played, so alternation follows slots, not successes.
		chairNext = !chairNext;
	}

	private static boolean play(Minecraft mc, Predicate<BlockState> kind, String snd, String what) {
		if (!ItbSounds.has(snd))
			return false;
		BlockPos o = mc.player.blockPosition();
		Vec3 eye = mc.player.getEyePosition();
		List<BlockPos> hid = new ArrayList<>(); // not visible from the eye
		List<BlockPos> any = new ArrayList<>();
		BlockPos.MutableBlockPos q = new BlockPos.MutableBlockPos();
		for (int dx = -30; dx <= 30; dx++)
			for (int dz = -30; dz <= 30; dz++) {
				// Horizontal ring only: 10² = 100 to 30² = 900, so a block at (10, 0) counts and
				// one at (22, 22) (968) does not.
				int d2 = dx * dx + dz * dz;
				if (d2 < 100 || d2 > 900)
					continue; // 10–30 blocks
				for (int dy = -3; dy <= 3; dy++) {
					q.set(o.getX() + dx, o.getY() + dy, o.getZ() + dz);
					// Unloaded chunks are skipped rather than loaded.
					if (!mc.level.isLoaded(q) || !kind.test(mc.level.getBlockState(q)))
						continue;
					BlockPos p = q.immutable();
					any.add(p);
					Vec3 c = Vec3.atCenterOf(p);
					HitResult hit = mc.level.clip(new ClipContext(eye, c, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, mc.player));
					// Counts as hidden only when the ray stops more than 1.2 blocks short of the
					// target's centre; a hit on the target itself still reads as visible.
					if (hit.getType() != HitResult.Type.MISS && hit.getLocation().distanceTo(c) > 1.2)
						hid.add(p);
					// At most one match per column: the lowest dy wins, so a stacked prop is not
					// counted twice.
					break;
				}
			}
		List<BlockPos> pick = hid.isEmpty() ? any : hid; // last resort: in sight beats silence
		if (pick.isEmpty())
			return false;
		// Uniform choice; a column with one prop has the same weight as any other.
		BlockPos p = pick.get(RND.nextInt(pick.size()));
		Vec3 c = Vec3.atCenterOf(p);
		// Slight pitch jitter so repeats don't sound identical.
		mc.level.playLocalSound(c.x, c.y, c.z, ItbSounds.get(snd), SoundSource.AMBIENT, 1.8F, 0.97F + RND.nextFloat() * 0.06F, false);
		InsidethebackroomsMod.LOGGER.info("[theend] {} at {} ({})", what, p, hid.isEmpty() ? "in sight" : "out of sight");
		return true;
	}
}
