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
 * The Arcade's random sound events: a claw machine starting up on its
 * own, and the PA crackling on.
 *
 * The claw sound is placed at a claw machine, preferring one out of
 * the player's line of sight.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class ArcadeEvents {
	/** Master switch. */
	public static boolean enabled = true;

	private static final Random RND = new Random();
	private static long next;
	/** Event kind forced into the next slot by the debug hook. */
	private static String force;
	/** The level the timer was set for. */
	private static ClientLevel in;
	/** Alternates between the PA and the claw; each falls back to
	 *  the other if it cannot play. */
	private static boolean paNext = true;

	private ArcadeEvents() {
	}

	/** Debug hook: fire the next event of the given kind ("pa" or
	 *  anything else for the claw) on the next tick, instead of
	 *  waiting out the random interval. */
	public static void now(String what) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.level != null) {
			next = mc.level.getGameTime(); // now, so the next tick speaks
			force = what;
		}
	}

	private static boolean claw(BlockState s) {
		return BuiltInRegistries.BLOCK.getKey(s.getBlock()).getPath().equals("arcade_claw");
	}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		if (!enabled || mc.level == null || mc.player == null || BackroomsLevel.byDimension(mc.level.dimension()) != BackroomsLevel.THE_ARCADE) {
			in = null;
			return;
		}
		if (mc.isPaused()) {
			return;
		}
		long now = mc.level.getGameTime();
		// Entering the Arcade (or a new level object) sets the first event 2 to 4.5 minutes out.
		// Leaving clears `in`, so each visit starts the timer again.
		if (in != mc.level) {
			in = mc.level;
			next = now + 20L * (120 + RND.nextInt(150));
		}
		if (now < next) {
			return;
		}
		// Next event in 4-7 minutes.
		next = now + 20L * (240 + RND.nextInt(180));
		// Skip this slot while a figure is present, unless forced.
		boolean him = !UnknownPresence.figures().isEmpty();
		// A slot skipped because of the figure does not flip paNext, so the same kind is tried
		// next time.
		if (him && force == null) {
			return;
		}
		boolean pa = force != null ? "pa".equals(force) : paNext;
		force = null;
		boolean done = pa ? announce(mc) : play(mc, ArcadeEvents::claw, "arcade.claw", "the claw moves");
		if (!done) {
			// If the chosen kind cannot play (sound missing or no claw found), the other kind is
			// tried once. The alternation still flips even if both fail.
			done = pa ? play(mc, ArcadeEvents::claw, "arcade.claw", "the claw moves") : announce(mc);
		}
		paNext = !paNext;
	}

	/** The PA crackling on, played a few blocks above the player. */
	private static boolean announce(Minecraft mc) {
		if (!ItbSounds.has("arcade.announce")) {
			return false;
		}
		Vec3 c = mc.player.position().add(RND.nextGaussian() * 3, 4, RND.nextGaussian() * 3);
		mc.level.playLocalSound(c.x, c.y, c.z, ItbSounds.get("arcade.announce"), SoundSource.AMBIENT, 2.5f, 1.0f, false);
		InsidethebackroomsMod.LOGGER.info("[arcade] the PA crackles on");
		return true;
	}

	/** Search a ring ten to thirty blocks out (three up and down) for a
	 *  block of this kind, preferring one with no line of sight, and
	 *  play the sound there. */
	private static boolean play(Minecraft mc, Predicate<BlockState> kind, String snd, String what) {
		if (!ItbSounds.has(snd)) {
			return false;
		}
		BlockPos o = mc.player.blockPosition();
		Vec3 eye = mc.player.getEyePosition();
		List<BlockPos> hid = new ArrayList<>();
		List<BlockPos> any = new ArrayList<>();
		BlockPos.MutableBlockPos q = new BlockPos.MutableBlockPos();
		for (int dx = -30; dx <= 30; dx++) {
			for (int dz = -30; dz <= 30; dz++) {
				int d2 = dx * dx + dz * dz;
				// Squared horizontal distance from 100 to 900 keeps columns 10 to 30 blocks out.
				if (d2 < 100 || d2 > 900) {
					continue;
				}
				for (int dy = -3; dy <= 3; dy++) {
					q.set(o.getX() + dx, o.getY() + dy, o.getZ() + dz);
					// Unloaded positions are skipped, so the scan never reads blocks the client
					// does not have.
					if (!mc.level.isLoaded(q) || !kind.test(mc.level.getBlockState(q))) {
						continue;
					}
					BlockPos p = q.immutable();
					any.add(p);
					Vec3 c = Vec3.atCenterOf(p);
					var hit = mc.level.clip(new ClipContext(eye, c, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, mc.player));
					// A block counts as hidden only if the ray stops more than 1.2 blocks short of
					// its centre. Hitting the machine itself does not count.
					if (hit.getType() != HitResult.Type.MISS && hit.getLocation().distanceTo(c) > 1.2) {
						hid.add(p);
					}
					// At most one block per column is taken, the lowest match, so a tall machine
					// is not counted several times.
					break;
				}
			}
		}
		// Hidden machines are preferred; visible ones are used only when none are hidden.
		List<BlockPos> pick = hid.isEmpty() ? any : hid;
		if (pick.isEmpty()) {
			return false;
		}
		BlockPos p = pick.get(RND.nextInt(pick.size()));
		Vec3 c = Vec3.atCenterOf(p);
		mc.level.playLocalSound(c.x, c.y, c.z, ItbSounds.get(snd), SoundSource.AMBIENT, 1.8f, 0.97f + RND.nextFloat() * 0.06f, false);
		InsidethebackroomsMod.LOGGER.info("[arcade] {} at {} ({})", what, p, hid.isEmpty() ? "in sight" : "out of sight");
		return true;
	}
}
