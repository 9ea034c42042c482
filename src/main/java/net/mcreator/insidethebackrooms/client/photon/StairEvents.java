package net.mcreator.insidethebackrooms.client.photon;

import java.util.Random;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.client.UnknownPresence;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.mcreator.insidethebackrooms.world.terrain.StaircaseShape;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.phys.Vec3;

@EventBusSubscriber(Dist.CLIENT)
public final class StairEvents {
	public static boolean enabled = true;
	private static final Random RND = new Random();
	/**
	 * Setting next to the current time through now() makes the next unpaused tick fire.
	 */
	private static long next; // game time of the next event
	private static String force;
	private static ClientLevel in;
	private static boolean stepsNext = true;

	private StairEvents(){
	}

	/** fires the next event on the coming tick; "steps" picks the footsteps, anything else the door */
	public static void now(String what) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.level != null) {
			next = mc.level.getGameTime();
			force = what;
		}
	}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		if (!enabled || mc.level == null || mc.player == null
				|| BackroomsLevel.byDimension(mc.level.dimension()) != BackroomsLevel.INFINITE_STAIRCASE) {
			in = null;
			return;
		}
		if (mc.isPaused()) {
			return;
		}
		long now = mc.level.getGameTime();
		// Entering a new level (or returning after leaving, which nulls in) restarts the first
		// delay.
		if (in != mc.level) {
			in = mc.level;
			next = now + 20L * (120 + RND.nextInt(150)); // first one within 2-4.5 min of arrival
		}
		if (now < next) {
			return;
		}
		// The next slot is rescheduled before the checks below, so a suppressed or silent event
		// still waits a full 4-7 minute interval.
		next = now + 20L * (240 + RND.nextInt(180));
		boolean him = !UnknownPresence.figures().isEmpty();
		boolean high = StaircaseShape.floorAt(mc.player.getY()) >= 300;
		if ((him || high) && force == null) {
			// below floor 300 only, and never while he is in view, unless forced
			return;
		}
		// A forced event overrides the alternation but does not stop stepsNext from flipping
		// afterwards.
		boolean steps = force != null ? "steps".equals(force) : stepsNext;
		force = null;
		String snd = steps ? "stair.steps_above" : "stair.door_below";
		if (!ItbSounds.has(snd)) {
			return; // sound not registered: stay quiet
		}
		// above the player for the footsteps, well below for the door
		Vec3 c = mc.player.position().add(RND.nextGaussian() * 2.0,
				steps ? 12 + RND.nextInt(6) : -(30 + RND.nextInt(30)), RND.nextGaussian() * 2.0);
		mc.level.playLocalSound(c.x, c.y, c.z, ItbSounds.get(snd), SoundSource.AMBIENT,
				steps ? 1.6f : 3.5f, 0.95f + RND.nextFloat() * 0.1f, false);
		InsidethebackroomsMod.LOGGER.info("[stair] {} at {}", snd, c);
		// Flipped only after a sound actually played, so skipped events keep the same choice.
		stepsNext = !stepsNext; // alternate footsteps and the door
	}
}
