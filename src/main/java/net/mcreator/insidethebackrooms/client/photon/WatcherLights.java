/*
 * Adds, once, a light provider that on each submission scans rendered entities and gives each
 * living OfficeWatcherEntity within 40 blocks of the player one shadowed, volumetric spot light.
 * The beam follows the interpolated body yaw plus the watcher's sweep, and its brightness follows
 * the shared detect value.
 */
package net.mcreator.insidethebackrooms.client.photon;

import net.mcreator.insidethebackrooms.client.lite.DynamicLight;
import net.mcreator.insidethebackrooms.client.lite.LightSink;
import net.mcreator.insidethebackrooms.client.lite.PhotonLights;
import net.mcreator.insidethebackrooms.entity.itb.OfficeWatcherEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/**
 * Watcher head-lamps: a spot light for each living watcher within 40 blocks,
 * following its rendered body yaw plus its sweep.
 */
public final class WatcherLights {
	/** Detection level; raises the lamp brightness. */
	public static float detect = 0f;
	public static boolean enabled = true;

	private static boolean registered;

	public static void init() {
		// Guards against adding the provider twice, which would give each watcher two lamps.
		if (registered) return;
		registered = true;
		PhotonLights.addProvider(WatcherLights::submit);
	}

	private static void submit(LightSink p, float partialTick) {
		Minecraft mc = Minecraft.getInstance();
		if (!enabled || mc.level == null || mc.player == null) return;
		for (Entity ent : mc.level.entitiesForRendering()) {
			if (!(ent instanceof OfficeWatcherEntity w)) continue;
			// Squared distance is compared with 40 * 40 = 1600, so no square root is needed.
			if (w.distanceToSqr(mc.player) > 40 * 40 || !w.isAlive()) continue;
			float bodyYaw = Mth.lerp(partialTick, w.yBodyRotO, w.yBodyRot);
			float yaw = bodyYaw + OfficeWatcherEntity.sweep(w, partialTick);
			float yr = yaw * Mth.DEG_TO_RAD;
			// Slightly downward beam.
			Vec3 dir = new Vec3(-Mth.sin(yr), -0.12, Mth.cos(yr)).normalize();
			Vec3 pos = w.getPosition(partialTick).add(0, 2.4, 0).add(dir.scale(0.15));
			DynamicLight l = p.next()
					.at(pos.x, pos.y, pos.z)
					.spot(20f, 38f)
					.direction((float) dir.x, (float) dir.y, (float) dir.z)
					.range(24f)
					.sourceRadius(0.04f)
					.shadows(true)
					.volumetric(6f);
			// With detect 0 the intensity below is 0.45; with detect 1 it is 2.45.
			l.color(1f, 0.863f, 0.549f);
			// Dim when idle, brighter as detection rises.
			l.intensity(0.45f + 2.0f * detect);
		}
	}
}
