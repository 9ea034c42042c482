package net.mcreator.insidethebackrooms.client.photon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.client.lite.FX;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

/**
 * Client-side ambient air effect: while the player is in a level with a
 * registered air effect, runs it through PhotonFx around the camera.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class AirBox {
	private static final Map<String, Supplier<FX>> AIR = new HashMap<>();
	private static final List<CameraExecutor> running = new ArrayList<>();
	private static ResourceKey<Level> runningFor;
	private static int cooldown;
	private static boolean enabled = true;

	public static void enabled(boolean on) {
		enabled = on;
		if (!on)
			stop();
	}

	/** Register a per-level air effect. */
	public static void register(String levelKey, Supplier<FX> air) {
		AIR.put(levelKey, air);
	}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		// While disabled or without Photon, the running effect is left as it is, not stopped.
		if (!PhotonFx.present() || !enabled) {
			return;
		}
		Minecraft mc = Minecraft.getInstance();
		if (mc.level == null || mc.player == null) {
			stop();
			return;
		}
		var dim = mc.level.dimension();
		// A change of dimension stops the effect and waits 40 ticks before a new one starts. The
		// returned state also covers the first tick after stop(), because runningFor is then null.
		if (dim != runningFor) {
			stop();
			runningFor = dim;
			cooldown = 40;
			return;
		}
		if (cooldown > 0) {
			cooldown--;
			return;
		}
		// Only one effect runs at a time. Once it dies it is removed, and the next empty check
		// starts a fresh one.
		if (running.isEmpty()) {
			var here = BackroomsLevel.byDimension(dim);
			var air = here == null ? null : AIR.get(here.key);
			if (air == null)
				return;
			// A null result from PhotonFx means no effect could be built; the lookup is retried
			// every tick.
			var fx = PhotonFx.fx("air/" + here.key, air);
			if (fx == null)
				return;
			CameraExecutor e = new CameraExecutor(fx, mc.level, true);
			e.start();
			running.add(e);
		} else {
			running.removeIf(e -> !e.alive());
		}
	}

	/** Stop and release the running effect. */
	public static void stop() {
		for (CameraExecutor e : running)
			e.stop(true);
		running.clear();
		runningFor = null;
	}

	/** Stop the effect and clear PhotonFx, so the next run starts fresh. */
	public static void restart() {
		stop();
		PhotonFx.clear();
	}
}
