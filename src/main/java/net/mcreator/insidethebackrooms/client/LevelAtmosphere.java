/*
 * Applies a Backrooms level's own fog on the client. The nested Fog subscriber finds the level for
 * the current dimension and, if that level has custom fog, pulls the fog distances in and replaces
 * the fog colour.
 */
package net.mcreator.insidethebackrooms.client;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ViewportEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.world.level.material.FogType;

/**
 * Visual atmosphere of a Backrooms level: its own fog distances and, unless
 * the level uses the overworld sky, its own fog colour.
 */
public class LevelAtmosphere {
	@EventBusSubscriber(value = Dist.CLIENT)
	public static class Fog {
		private static BackroomsLevel current() {
			Minecraft mc = Minecraft.getInstance();
			return mc.level == null ? null : BackroomsLevel.byDimension(mc.level.dimension());
		}
		@SubscribeEvent
		public static void onFog(ViewportEvent.RenderFog event) {
			// Only atmospheric fog is changed; other fog types keep their vanilla distances.
			if (event.getType() != FogType.ATMOSPHERIC)
				return;
			BackroomsLevel level = current();
			if (level == null || !level.hasCustomFog())
				return;
			// Math.min lets the level only bring fog closer, never push it farther than vanilla
			// would.
			event.setNearPlaneDistance(Math.min(event.getNearPlaneDistance(), level.fogStart));
			event.setFarPlaneDistance(Math.min(event.getFarPlaneDistance(), level.fogEnd));
		}

		@SubscribeEvent
		public static void onFogColor(ViewportEvent.ComputeFogColor event) {
			BackroomsLevel level = current();
			// Levels using the overworld sky keep the vanilla fog colour.
			if (level == null || !level.hasCustomFog() || "overworld".equals(level.sky))
				return;
			// Unpacks a 0xRRGGBB value into 0 to 1 floats; for example 0x80FF00 gives red 128/255
			// ≈ 0.50, green 1 and blue 0.
			int c = level.fogColor;
			event.setRed(((c >> 16) & 0xFF) / 255f);
			event.setGreen(((c >> 8) & 0xFF) / 255f);
			event.setBlue((c & 0xFF) / 255f);
		}
	}

}
