package net.mcreator.insidethebackrooms.client;

import java.lang.reflect.Field;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.client.screens.ItbLoadingScreen;
import net.mcreator.insidethebackrooms.client.screens.SlideScreen;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RegisterDimensionTransitionScreenEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ScreenEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.LevelLoadingScreen;
import net.minecraft.client.multiplayer.LevelLoadTracker;
import net.minecraft.util.Util;

/**
 * Replaces vanilla level loading screens with the ItbLoadingScreen for a
 * backrooms level key:
 * - an expected key is bound to the running or next vanilla level screen,
 * - a running mod loading screen is carried over when vanilla swaps its screen,
 * - each backrooms dimension registers the mod screen as incoming transition.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class LoadingScreens {
	private LoadingScreens() {}

	// Key the next level loading screen is shown for, and when it was set.
	// It is only used within 8 seconds.
	@Nullable
	private static String expected;
	private static long expectedAt;

	/**
	 * Binds the key to a loading screen: a running vanilla level screen is replaced now, a running
	 * mod screen only gets the new key, and a target dimension already entered gets a ready
	 * screen. Otherwise the key waits up to 8 seconds for the next level screen.
	 */
	public static void expect(String key) {
		var mc = Minecraft.getInstance();
		var target = BackroomsLevel.byKey(key);
		if (mc.gui.screen() instanceof LevelLoadingScreen r && !(r instanceof ItbLoadingScreen)) {
			var tracker = trackerOf(r);
			if (tracker != null) {
				mc.gui.setScreen(ItbLoadingScreen.create(tracker, key));
				expected = null;
				return;
			}
		}
		// The new instance keeps the running tracker and opening time, so changing the key does
		// not restart the screen.
		if (mc.gui.screen() instanceof ItbLoadingScreen running) {
			if (!running.key().equals(key))
				mc.gui.setScreen(ItbLoadingScreen.create(running.tracker(), key, running.opened()));
			expected = null;
			return;
		}
		if (mc.level != null && target != null && mc.level.dimension() == target.dimension) {
			// Already in the target dimension: show a loading screen that is ready at once.
			mc.gui.setScreen(ItbLoadingScreen.createReady(key));
			expected = null;
			return;
		}
		// No loading screen yet: remember the key for the next one.
		expect0(key);
	}

	private static void expect0(String key) {
		expected = key;
		expectedAt = Util.getMillis();
	}

	/** What this dimension's loading shows: the expected key if it is still
	 *  fresh, otherwise the dimension's own. Consumes the expected key. */
	private static String keyFor(BackroomsLevel level) {
		// The expected key wins only if set at most 8000 ms ago; with expectedAt 1000 it is still
		// used at 9000 and dropped at 9001.
		String key = expected != null && Util.getMillis() - expectedAt <= 8000 ? expected : level.key;
		// Cleared even when stale, so an old key can never reach a later transition.
		expected = null;
		return key;
	}

	@Nullable
	private static Field trackerField;

	@Nullable
	private static LevelLoadTracker trackerOf(LevelLoadingScreen screen) {
		// The LevelLoadTracker field of LevelLoadingScreen is found by type
		// instead of by name.
		try {
			// The lookup runs until a field is found; if none exists it is retried on each call
			// and null is returned.
			if (trackerField == null) {
				for (var f : LevelLoadingScreen.class.getDeclaredFields()) {
					if (f.getType() == LevelLoadTracker.class) {
						f.setAccessible(true);
						// Without a break, the last field of that type wins if there are several.
						trackerField = f;
					}
				}
			}
			return trackerField != null ? (LevelLoadTracker) trackerField.get(screen) : null;
		} catch (ReflectiveOperationException | RuntimeException e) {
			InsidethebackroomsMod.LOGGER.warn("loading screen: {}", e.toString());
			return null;
		}
	}

	/** Registers the mod loading screen as incoming transition for each
	 *  backrooms dimension. */
	@EventBusSubscriber(Dist.CLIENT)
	public static final class Transitions {
		@SubscribeEvent
		public static void register(RegisterDimensionTransitionScreenEvent event) {
			for (BackroomsLevel l : BackroomsLevel.values()) {
				// Only the level that byDimension maps back to its dimension registers, so a
				// dimension shared by several levels gets one screen.
				if (l.dimension != null && BackroomsLevel.byDimension(l.dimension) == l)
					event.registerIncomingEffect(l.dimension,
						(tracker, reason) -> ItbLoadingScreen.create(tracker, keyFor(l)));
			}
		}
	}

	@SubscribeEvent
	public static void onOpening(ScreenEvent.Opening event) {
		// Mod screens pass through unchanged, which also keeps the screens set below from being
		// wrapped again.
		if (!(event.getNewScreen() instanceof LevelLoadingScreen original) || original instanceof ItbLoadingScreen)
			return;
		// A vanilla level screen replacing a running mod loading screen: keep
		// its key and opening time on a new instance with the new tracker.
		if (Minecraft.getInstance().gui.screen() instanceof ItbLoadingScreen running) {
			var tracker = trackerOf(original);
			if (tracker != null) {
				event.setNewScreen(ItbLoadingScreen.create(tracker, running.key(), running.opened()));
				return;
			}
		}
		// Loading from a slide screen without a fresh key shows the fun level.
		if ((expected == null || Util.getMillis() - expectedAt > 8000)
				&& Minecraft.getInstance().gui.screen() instanceof SlideScreen)
			expect0("level_fun");
		if (expected != null && Util.getMillis() - expectedAt <= 8000) {
			var tracker = trackerOf(original); // without a tracker, vanilla's screen stays
			if (tracker == null) return;
			event.setNewScreen(ItbLoadingScreen.create(tracker, expected));
			// The key is kept when no tracker is found, so it can still be used within its 8
			// seconds.
			expected = null;
		}
	}
}
