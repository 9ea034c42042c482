package net.mcreator.insidethebackrooms.client;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderGuiEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Util;

/**
 * HUD counter for the valves opened in the Dark Poolrooms and the Poolrooms, plus a
 * short progress bar while a valve is being turned.
 */
@EventBusSubscriber(value = Dist.CLIENT)
public final class DarkPoolHud {
	public static final int VALVES = 24;
	public static final int POOL_VALVES = 12;

	// < 0 until synced data arrives; otherwise dark valves * 100 + pool valves
	public static int valves = -1;
	private static int turnPct;
	private static long turnAt;

	private DarkPoolHud() {
	}

	/** Fill fraction across both tanks, or 0 before any synced data arrives. */
	public static float fill() {
		if (valves < 0) {
			return 0;
		}
		// Each count is capped before summing, so an overcount cannot push the fill above 1.
		return (Math.min(valves / 100, VALVES) + Math.min(valves % 100, POOL_VALVES))
				/ (float) (VALVES + POOL_VALVES);
	}

	/** Shows the turn progress bar at the given percentage. */
	public static void turning(int pct) {
		turnPct = pct;
		turnAt = Util.getMillis();
	}

	@SubscribeEvent
	public static void onRender(RenderGuiEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.level == null || mc.gui.hud.isHidden()) {
			return;
		}
		// only shown in the Dark Poolrooms and the Poolrooms
		BackroomsLevel here = BackroomsLevel.byDimension(mc.level.dimension());
		if (here != BackroomsLevel.DARK_POOLROOMS && here != BackroomsLevel.POOLROOMS) {
			return;
		}
		GuiGraphicsExtractor g = event.getGuiGraphics();

		// ---- the valve counter ----
		if (valves >= 0) {
			int dark = valves / 100;
			int pool = valves % 100;
			boolean full = dark >= VALVES && pool >= POOL_VALVES;
			Component c = full
					? Component.translatable("gui.insidethebackrooms.dark_tank_full")
					// each count capped at its own total
					: Component.translatable("gui.insidethebackrooms.dark_valves",
							Integer.valueOf(Math.min(dark, VALVES)), Integer.valueOf(VALVES),
							Integer.valueOf(Math.min(pool, POOL_VALVES)), Integer.valueOf(POOL_VALVES));
			int w = mc.font.width(c);
			int x = g.guiWidth() - w - 10;
			int y = 8;
			g.fill(x - 5, y - 4, x + w + 5, y + 12, 0x90000000);
			g.text(mc.font, c, x, y, full ? 0xFF70E070 : 0xFF7FC8E8, false);
			g.fill(x - 5, y + 13, x + w + 5, y + 15, 0xFF0A1C26);
			float level = (Math.min(dark, VALVES) + Math.min(pool, POOL_VALVES))
					/ (float) (VALVES + POOL_VALVES);
			g.fill(x - 5, y + 13, x - 5 + Math.round((w + 10) * level), y + 15,
					full ? 0xFF70E070 : 0xFF3A9AD0);
		}

		// ---- valve turn progress ----
		long since = Util.getMillis() - turnAt;
		// A turn that reaches 100% hides the bar at once instead of fading it out.
		if (since < 450 && turnPct < 100) {
			int cx = g.guiWidth() / 2;
			int cy = g.guiHeight() / 2 + 14;
			int bw = 54;
			// fully opaque for 300 ms, then fades out over 150 ms
			int a = since < 300 ? 255 : (int) (255 * (450 - since) / 150);
			// The backdrop's base alpha of 0x90 is scaled by the same fade as the bar.
			g.fill(cx - bw / 2 - 1, cy - 1, cx + bw / 2 + 1, cy + 4, (a * 0x90 / 255) << 24);
			g.fill(cx - bw / 2, cy, cx - bw / 2 + Math.round(bw * turnPct / 100f), cy + 3,
					(a << 24) | 0x0D8382C);
		}
	}
}
