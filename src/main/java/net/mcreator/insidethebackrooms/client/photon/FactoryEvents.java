/*
 * Plays a heavy, distant ambient sound on the client, a press or a forklift, while the player is
 * in the Horror Factory level. onClientTick keeps a game-time deadline in next and re-arms it
 * whenever the level changes. now() pulls that deadline to the current time and sets force. When a
 * slot is due, play searches a ring around the player for a matching block, prefers one hidden
 * from the eye and plays the sound there. If the preferred kind is not found, the other kind is
 * tried.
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
 * The Horror Factory's periodicals — every few minutes something heavy and
 * distant, preferably out of sight: press machine ⇄ reversing forklift,
 * alternating. Same trigger/cooldown skeleton as {@link EndEvents}.
 */
@EventBusSubscriber(value = Dist.CLIENT)
public final class FactoryEvents {
	/** Master switch for these events. */
	public static boolean enabled = true;
	private static final Random RND = new Random();
	private static long next;
	/**
	 * Set by now() and cleared once a due slot reaches the choice below; while set, it also
	 * overrides the skip for figures.
	 */
	private static String force;
	/**
	 * The level the deadline was armed for; cleared outside the factory so re-entry arms a fresh
	 * first delay.
	 */
	private static ClientLevel in;
	private static boolean firstNext = true;

	private FactoryEvents() {
	}

	/** Fire one event on the next tick; {@code "press"} forces the press,
	 *  anything else the forklift. */
	public static void now(String what) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.level != null) {
			next = mc.level.getGameTime();
			force = what;
		}
	}

	/**
	 * Any block whose registry path starts with factory_m_ counts as a press.
	 */
	private static boolean machine(BlockState s) {
		return BuiltInRegistries.BLOCK.getKey(s.getBlock()).getPath().startsWith("factory_m_");
	}

	private static boolean forklift(BlockState s) {
		return BuiltInRegistries.BLOCK.getKey(s.getBlock()).getPath().equals("factory_forklift");
	}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		if (!enabled || mc.level == null || mc.player == null
				|| BackroomsLevel.byDimension(mc.level.dimension()) != BackroomsLevel.HORROR_FACTORY) {
			in = null;
			return;
		}
		if (mc.isPaused())
			return;
		long now = mc.level.getGameTime();
		if (in != mc.level) {
			in = mc.level;
			// 150 plus 0–149 seconds, times 20 ticks: 3000–5980 ticks, so the first slot is 2.5 to
			// just under 5 minutes in.
			next = now + 20L * (150 + RND.nextInt(150));
		}
		if (now < next)
			return;
		// Rescheduled before the figure check, so a skipped slot still waits a full interval; for
		// example nextInt 60 gives 360 s, or 7200 ticks.
		next = now + 20L * (300 + RND.nextInt(180));
		// Skip this slot if another figure is present; a forced event always plays.
		if (!UnknownPresence.figures().isEmpty() && force == null)
			return;
		// Any forced value other than "press" picks the forklift.
		boolean first = force != null ? "press".equals(force) : firstNext;
		force = null;
		boolean done;
		if (first) {
			done = play(mc, FactoryEvents::machine, "factory.press", "a press slams");
			if (!done) done = play(mc, FactoryEvents::forklift, "factory.forklift", "a forklift reverses");
		} else {
			done = play(mc, FactoryEvents::forklift, "factory.forklift", "a forklift reverses");
			if (!done) done = play(mc, FactoryEvents::machine, "factory.press", "a press slams");
		}
		// Toggles even when neither sound found a block.
		firstNext = !firstNext;
	}

	private static boolean play(Minecraft mc, Predicate<BlockState> kind, String snd, String what) {
		if (!ItbSounds.has(snd))
			return false;
		BlockPos o = mc.player.blockPosition();
		Vec3 eye = mc.player.getEyePosition();
		List<BlockPos> hid = new ArrayList<>(), any = new ArrayList<>();
		BlockPos.MutableBlockPos q = new BlockPos.MutableBlockPos();
		for (int dx = -30; dx <= 30; dx++)
			for (int dz = -30; dz <= 30; dz++) {
				int d2 = dx * dx + dz * dz;
				// Keeps horizontal offsets from 10 to 30 blocks away; dx 6 and dz 8 give exactly
				// 100 and are kept.
				if (d2 < 100 || d2 > 900)
					continue;
				for (int dy = -3; dy <= 6; dy++) { // searches higher than The End's events
					q.set(o.getX() + dx, o.getY() + dy, o.getZ() + dz);
					if (!mc.level.isLoaded(q) || !kind.test(mc.level.getBlockState(q)))
						continue;
					BlockPos p = q.immutable();
					any.add(p);
					Vec3 c = Vec3.atCenterOf(p);
					HitResult hit = mc.level.clip(new ClipContext(eye, c, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, mc.player));
					// Counted hidden only if the ray stops more than 1.2 blocks from the target's
					// center, so a hit on the target's own faces still counts as in sight.
					if (hit.getType() != HitResult.Type.MISS && hit.getLocation().distanceTo(c) > 1.2)
						hid.add(p);
					// Only the lowest match in each column is taken, so a tall prop is counted
					// once.
					break;
				}
			}
		// With nothing hidden, a visible block is used rather than no sound.
		List<BlockPos> pick = hid.isEmpty() ? any : hid;
		if (pick.isEmpty())
			return false;
		BlockPos p = pick.get(RND.nextInt(pick.size()));
		Vec3 c = Vec3.atCenterOf(p);
		mc.level.playLocalSound(c.x, c.y, c.z, ItbSounds.get(snd),
				SoundSource.AMBIENT, 1.8F, 0.97F + RND.nextFloat() * 0.06F, false);
		InsidethebackroomsMod.LOGGER.info("[factory] {} at {} ({})", what, p, hid.isEmpty() ? "in sight" : "out of sight");
		return true;
	}
}
