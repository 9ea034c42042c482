package net.mcreator.insidethebackrooms.client;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.minecraft.client.Minecraft;

/** In the Subway the PA plays one of COUNT announcements every 60-120 s, in German for a German game language and in English otherwise. */
@EventBusSubscriber(value = Dist.CLIENT)
public final class SubwayAnnouncer {
	public static final int COUNT = 6;
	/**
	 * First announcement comes about 10 s after entering the Subway.
	 */
	private static int wait = 200;
	/** No immediate repeats - two identical announcements in a row would be a loop. */
	private static int last = -1;

	private SubwayAnnouncer() {}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.level == null || mc.isPaused() || BackroomsLevel.byDimension(mc.level.dimension()) != BackroomsLevel.SUBWAY) {
			// Pausing also resets the wait, so a paused game restarts the full 10 s.
			wait = 200; // outside the Subway the clock resets
			return;
		}
		if (--wait > 0)
			return;
		int n;
		// COUNT must stay above 1, or this loop never ends once last is set.
		do
			n = 1 + mc.level.getRandom().nextInt(COUNT);
		while (n == last);
		last = n;
		announce(mc, n);
		wait = 1200 + mc.level.getRandom().nextInt(1200); // the next call comes 60-120 s from now
	}

	/** Plays announcement n as subway.announce<n>.de for a German game language, subway.announce<n>.en otherwise. */
	private static void announce(Minecraft mc, int n) {
		String lang = mc.getLanguageManager().getSelected().startsWith("de") ? "de" : "en";
		ClientState.play("subway.announce" + n + "." + lang, 0.90F);
	}

	/** Plays announcement n (clamped to 1..COUNT) right away while in the Subway, and holds the next random one off for at least 30 s. */
	public static void announceNow(int n) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.level == null || BackroomsLevel.byDimension(mc.level.dimension()) != BackroomsLevel.SUBWAY)
			return;
		// The unclamped n is stored, so an out-of-range request does not block a repeat of the
		// clamped one.
		last = n;
		announce(mc, Math.max(1, Math.min(COUNT, n)));
		// Only lengthens a pending wait: 600 ticks is 30 s.
		wait = Math.max(wait, 600);
	}
}
