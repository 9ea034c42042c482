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
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.sounds.SoundSource;

/**
 * Plays occasional event sounds around the player in the outdoor levels,
 * alternating between two sounds per level and preferring spots hidden
 * behind blocks.
 */
@EventBusSubscriber(value = Dist.CLIENT)
public final class OutdoorEvents {

	/** Turns the outdoor event sounds on or off. */
	public static boolean enabled = true;

	/**
	 * Client-side timer for outdoor event sounds; all state is static and resets when the level
	 * object changes.
	 */
	private static final Random RND = new Random();
	private static long next;
	private static String force;
	private static ClientLevel in;
	private static boolean firstNext = true;

	/**
	 * Fires on the next tick. A what of "a" forces the first sound; any other non-null value
	 * forces the second, and it plays even while figures are out.
	 */
	public static void now(String what) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.level != null) {
			next = mc.level.getGameTime();
			force = what;
		}
	}

	private OutdoorEvents() {
	}

	/** null when this level has no events. {@code {first, second}}. */
	private static String[] sounds(BackroomsLevel lv) {
		if (lv == BackroomsLevel.THE_FIELD)
			return new String[]{"field.rustle", "field.whistle"};
		if (lv == BackroomsLevel.A_LONELY_PICNIC)
			return new String[]{"picnic.music_box", "picnic.laughter"};
		if (lv == BackroomsLevel.GRASSROOMS)
			return new String[]{"grassrooms.mower", "grassrooms.sprinkler"};
		return null;
	}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		String[] snd = enabled && mc.level != null && mc.player != null
				? sounds(BackroomsLevel.byDimension(mc.level.dimension())) : null;
		if (snd == null) {
			in = null;
			return;
		}
		if (mc.isPaused())
			return;
		long now = mc.level.getGameTime();
		if (in != mc.level) {
			in = mc.level;
			// The first event comes 150 to 299 seconds after entering; after that the gap is 300
			// to 479 seconds.
			next = now + 20L * (150 + RND.nextInt(150));
		}
		if (now < next)
			return;
		// The next time is set before the presence check, so a skipped event still waits a full
		// interval.
		next = now + 20L * (300 + RND.nextInt(180));
		// while UnknownPresence has figures out, only forced events play
		boolean him = !UnknownPresence.figures().isEmpty();
		if (him && force == null)
			return;
		boolean first = force != null ? "a".equals(force) : firstNext;
		force = null;
		play(mc, snd[first ? 0 : 1]);
		// Forced events flip the alternation too.
		firstNext = !firstNext; // alternate so both reach the player
	}

	private static void play(Minecraft mc, String snd) {
		if (!ItbSounds.has(snd))
			return;
		net.minecraft.world.phys.Vec3 eye = mc.player.getEyePosition();
		// 15 to 35 blocks out in a random direction; prefer a spot hidden behind
		// blocks, and keep the first one tried if none is.
		net.minecraft.world.phys.Vec3 pick = null;
		// At most 24 tries; pick is never null afterwards, so the sound always plays.
		for (int k = 0; k < 24; k++) {
			double a = RND.nextDouble() * Math.PI * 2;
			double d = 15 + RND.nextDouble() * 20;
			net.minecraft.world.phys.Vec3 c = mc.player.position().add(Math.cos(a) * d, 1.0, Math.sin(a) * d);
			if (pick == null)
				pick = c;
			net.minecraft.world.phys.HitResult hit = mc.level.clip(new net.minecraft.world.level.ClipContext(eye, c,
					net.minecraft.world.level.ClipContext.Block.VISUAL,
					net.minecraft.world.level.ClipContext.Fluid.NONE, mc.player));
			if (hit.getType() != net.minecraft.world.phys.HitResult.Type.MISS
					&& hit.getLocation().distanceTo(c) > 1.2) {
				pick = c; // something stands between the player and the spot
				break;
			}
		}
		mc.level.playLocalSound(pick.x, pick.y, pick.z, ItbSounds.get(snd), SoundSource.AMBIENT,
				2.5f, 0.95f + RND.nextFloat() * 0.1f, false);
		InsidethebackroomsMod.LOGGER.info("[outdoor] {} at {}", snd, pick);
	}
}
