/*
 * Inside AI_CENTER, each client tick checks a game-time schedule. The first event comes 120 to 239
 * s after entering and later ones 240 to 419 s apart. An event plays the printer or spindown
 * sound, alternating; if the chosen kind cannot play, the other is tried. now() forces a kind and
 * makes the next tick due. Leaving the level clears in, so coming back reschedules from scratch.
 */
package net.mcreator.insidethebackrooms.client.photon;

import java.util.List;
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
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.phys.Vec3;

/**
 * Occasional AI Center sounds: a printer somewhere at the monitor walls, or a server rack spinning
 * down, played from a matching block 8 to 30 blocks away. The two alternate.
 */
@EventBusSubscriber(value = Dist.CLIENT)
public final class AiEvents {
	private AiEvents() {
	}

	public static boolean enabled = true;

	private static final Random RND = new Random();
	/**
	 * Game time, in ticks, at which the next event is due.
	 */
	private static long next;
	/**
	 * The kind forced by now(), used up by the next attempt that gets past the figure check.
	 */
	private static String force;
	private static ClientLevel in;
	private static boolean printerNext = true;

	/** Force the next event: "printer" or "spindown". */
	public static void now(String what) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.level != null) {
			// This takes effect only while in already holds this level; otherwise the entry step
			// below overwrites next, though force stays set.
			next = mc.level.getGameTime();
			force = what;
		}
	}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		if (!enabled || mc.level == null || mc.player == null
				|| BackroomsLevel.byDimension(mc.level.dimension()) != BackroomsLevel.AI_CENTER) {
			in = null;
			return;
		}
		// Pausing skips the tick without moving the schedule.
		if (mc.isPaused()) return;
		long now = mc.level.getGameTime();
		if (in != mc.level) {
			in = mc.level;
			// Sets the first delay. For example, nextInt giving 30 makes it 150 s, or 3000 ticks.
			next = now + 20L * (120 + RND.nextInt(120));
		}
		if (now < next) return;
		// Rescheduled before the figure check, so a slot skipped for figures still waits the full
		// 240 to 419 s.
		next = now + 20L * (240 + RND.nextInt(180));
		// Quiet while a figure is around, unless forced.
		if (!UnknownPresence.figures().isEmpty() && force == null) return;
		// Any forced value other than "spindown" picks the printer.
		boolean printer = force != null ? !"spindown".equals(force) : printerNext;
		force = null;
		// If neither kind can play, this returns without flipping the alternation.
		if (!play(mc, printer) && !play(mc, !printer)) return;
		// The flip happens even when the fallback kind played or the kind was forced.
		printerNext = !printerNext;
	}

	private static boolean play(Minecraft mc, boolean printer) {
		String snd = printer ? "ai.printer" : "ai.spindown";
		// Returns false when the sound is not registered.
		if (!ItbSounds.has(snd)) return false;
		List<BlockPos> found = FxGoto.scan(mc, s -> printer ? FxGoto.id(s).equals("ai_monitor_wall")
				: FxGoto.id(s).equals("ai_rack") || FxGoto.id(s).equals("ai_mainframe"), 30, 4, 6);
		// Drops blocks whose centre lies within 8 blocks of the player (64 is 8 squared).
		found.removeIf(p -> p.distToCenterSqr(mc.player.position()) < 64);
		if (found.isEmpty()) return false;
		Vec3 c = Vec3.atCenterOf(found.get(RND.nextInt(found.size())));
		// Volume is 1.6 and pitch varies between 0.96 and 1.04.
		mc.level.playLocalSound(c.x, c.y, c.z, ItbSounds.get(snd), SoundSource.AMBIENT, 1.6F, 0.96F + RND.nextFloat() * 0.08F, false);
		InsidethebackroomsMod.LOGGER.info("[ai center] {} at {}", snd, BlockPos.containing(c));
		return true;
	}
}
