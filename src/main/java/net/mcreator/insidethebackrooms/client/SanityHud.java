package net.mcreator.insidethebackrooms.client;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import net.mcreator.insidethebackrooms.backrooms.Sanity;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.client.photon.PhotonFx;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.EventPriority;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderGuiEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ScreenEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;

@EventBusSubscriber(value = Dist.CLIENT)
public final class SanityHud {
	private SanityHud() {
	}

	private static final Identifier PANEL = Identifier.parse("insidethebackrooms:textures/screens/sanity_panel.png");
	private static final Identifier VIGNETTE = Identifier.parse("insidethebackrooms:textures/screens/sanity_vignette.png");
	private static final int BAR_W = 180;
	private static boolean inBackrooms() {
		Minecraft mc = Minecraft.getInstance();
		return mc.level != null && BackroomsLevel.byDimension(mc.level.dimension()) != null;
	}

	/**
	 * High priority draws these overlays before the normal-priority HUD layers.
	 */
	@SubscribeEvent(priority = EventPriority.HIGH)
	public static void onHud(RenderGuiEvent.Pre event) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.player == null || mc.gameMode == null)
			return;
		GuiGraphicsExtractor g = event.getGuiGraphics();
		int w = g.guiWidth(), h = g.guiHeight();

		// Darkening vignette below 50 sanity in the Backrooms; it pulses
		// under 20.
		float sn = ClientState.sanity;
		if (inBackrooms() && sn < 50) {
			// Darkness rises from 0 at sanity 50 to 1 at 0; e.g. 30 gives 0.4 and alpha 88.
			float dark = (50 - sn) / 50F;
			if (sn < 20)
				dark *= 0.85F + 0.15F * Mth.sin(mc.player.tickCount * 0.25F);
			// Clamped because sanity below 0 would push darkness past 1 and overflow the alpha
			// byte.
			dark = Mth.clamp(dark, 0F, 1F);
			int alpha = (int) (dark * 220);
			g.blit(RenderPipelines.GUI_TEXTURED, VIGNETTE, 0, 0, 0.0F, 0.0F, w, h, w, h, (alpha << 24) | 0x100006);
		}

		// Red warning pulse, stronger with higher warning stages.
		if (ClientState.warnPulse > 0) {
			float p = ClientState.warnPulse / 60F;
			int alpha = (int) (Mth.clamp(p, 0F, 1F)
					* (40 + 18 * Math.min(7, ClientState.warnStage)));
			g.blit(RenderPipelines.GUI_TEXTURED, VIGNETTE, 0, 0, 0.0F, 0.0F, w, h, w, h, (alpha << 24) | 0x240202);
		}
		// Flicker blackout; skipped when Photon is present.
		if (ClientState.flicker > 0
				&& (ClientState.flicker / 2) % 3 != 0
				&& !PhotonFx.present()) {
			g.fill(0, 0, w, h, 0xE0000000);
		}

		// Cutscene: cinematic letterbox.
		if (ClientState.cutscene > 0) {
			int bar = h / 9;
			g.fill(0, 0, w, bar, 0xFF000000);
			g.fill(0, h - bar, w, h, 0xFF000000);
		}

		// Floor readout while in the elevator shaft.
		if (ClientState.elevatorSeconds > 0 && mc.level != null
				&& mc.level.dimension().identifier().getPath().equals("elevator_shaft")) {
			Font font = mc.font;
			// One floor per 3 seconds, starting at B1; e.g. 7 seconds shows B3.
			int floor = 1 + ClientState.elevatorSeconds / 3;
			String txt = "\u25BC  B" + floor;
			int bw = font.width(txt) + 16;
			g.fill(w / 2 - bw / 2, 8, w / 2 + bw / 2, 26, 0xC0080808);
			g.text(font, txt, w / 2 - font.width(txt) / 2, 13, 0xFFFF4A2A, false);
		}

		// The sanity bar only shows in the Backrooms when the player can be
		// hurt, outside cutscenes and with the HUD visible.
		if (!inBackrooms() || !mc.gameMode.canHurtPlayer() || ClientState.cutscene > 0
				|| mc.gui.hud.isHidden())
			return;
		// 91 is half the 182-pixel vanilla hotbar, so the bar lines up with its left edge.
		int x = (w / 2 - 91);
		int y = h - 35;

		// Missing-suit warning: pulsing red frame around the bar and a label
		// above it.
		if (ClientState.suitWarn > 0) {
			float beat = 0.5F + 0.5F * Mth.sin(ClientState.suitWarnAge * 0.35F);
			// Alpha runs from 110 to 255 with the sine, and always fits in the top byte.
			int glow = (int) (110 + 145 * beat) << 24;
			g.fill(x - 2, y - 2, x + BAR_W + 4, y + 7, glow | 0xC81A10);
			Font font = mc.font;
			Component txt = Component.translatable("hud.insidethebackrooms.no_suit",
					ClientState.suitFactor);
			int tw = font.width(txt);
			int tx = w / 2 - tw / 2;
			int ty = h - 62;
			g.fill(tx - 5, ty - 3, tx + tw + 5, ty + 11, 0xC0080808);
			g.fill(tx - 5, ty - 3, tx - 3, ty + 11, glow | 0xFF3A20);
			g.fill(tx + tw + 3, ty - 3, tx + tw + 5, ty + 11, glow | 0xFF3A20);
			g.text(font, txt, tx, ty,
					0xFF000000 | ((int) (200 + 55 * beat) << 16) | 0x4A2A, false);
		}

		// Sanity bar above the hotbar with seven stage ticks.
		int bh = 3;
		int barY = y;
		g.fill(x, barY, x + BAR_W + 2, barY + bh + 2, 0xC0050610);
		// The fill shimmers over time; under 20 it dims now and then.
		float phase = mc.player.tickCount;
		int filled = Math.round(BAR_W * Mth.clamp(sn / 100F, 0, 1));
		// Every seventh 3-tick window the fill drops to half brightness, so it dims briefly now
		// and then.
		boolean tremble = sn < 20 && mc.player.tickCount / 3 % 7 == 0;
		for (int i = 0; i < filled; i++) {
			g.fill(x + 1 + i, barY + 1, x + 2 + i, barY + 1 + 3,
					psycho(i / (float) BAR_W, i, phase, tremble ? 0.5F : 1.0F));
		}
		// Thin highlight along the top of the fill.
		g.fill(x + 1, barY + 1, x + 1 + filled, barY + 2, 0x30FFFFFF);
		for (int k = 1; k < 7; k++) {
			// Six inner marks split the bar into seven stages; each turns red while sanity is
			// below its threshold, e.g. the first below about 14.3.
			int mx = x + 1 + Math.round(BAR_W * k / 7F);
			g.fill(mx, barY, mx + 1, barY + bh + 2,
					sn < (100F * k / 7F) ? 0xFFA82020 : 0xFF050610);
		}

	}

	// Bar palette: deep blue to bright blue along the bar, with two moving
	// waves blending in violet and pale highlights.
	private static int psycho(float t, int i, float time, float bright) {
		float w1 = 0.5F + 0.5F * Mth.sin(i * 0.21F - time * 0.18F);
		float w2 = 0.5F + 0.5F * Mth.sin(i * 0.07F + time * 0.11F);
		int deep = lerp(0xFF0A1450, 0xFF2F7BFF, t);   // deep blue -> bright blue
		int glow = lerp(deep, 0xFF6A4CFF, w2 * 0.35F);  // violet glimmer
		int flare = lerp(glow, 0xFF9CD0FF, w1 * w1 * 0.35F); // pale highlight
		return scale(flare, bright * (0.85F + 0.15F * w1));
	}

	private static int scale(int c, float f) {
		// Each channel is capped at 255 because the factor passed in may exceed 1.
		int r = Math.min(255, (int) (((c >> 16) & 0xFF) * f));
		int gg = Math.min(255, (int) (((c >> 8) & 0xFF) * f));
		int b = Math.min(255, (int) ((c & 0xFF) * f));
		return 0xFF000000 | (r << 16) | (gg << 8) | b;
	}

	// === inventory screen panel ===
	// The AbstractContainerScreen position fields are not public; read them
	// by reflection, caching each Field, with vanilla defaults as fallback.
	private static final Map<String, Field> SCREEN_FIELDS = new HashMap<>();

	/**
	 * A field that fails to resolve is not cached, so the lookup is tried again every frame; the
	 * fallback assumes the 176×166 centred vanilla inventory, and any unknown name falls back to
	 * the top position.
	 */
	private static int screenPos(AbstractContainerScreen<?> screen, String name) {
		try {
			Field f = SCREEN_FIELDS.get(name);
			if (f == null) {
				f = AbstractContainerScreen.class.getDeclaredField(name);
				f.setAccessible(true);
				SCREEN_FIELDS.put(name, f);
			}
			return f.getInt(screen);
		} catch (ReflectiveOperationException e) {
			return switch (name) {
				case "leftPos" -> (screen.width - 176) / 2;
				case "imageWidth" -> 176;
				default -> (screen.height - 166) / 2;
			};
		}
	}

	private static final int PW = 26, PH = 166;

	@SubscribeEvent
	public static void onInventory(ScreenEvent.Render.Post event) {
		if (!(event.getScreen() instanceof InventoryScreen inv) || !inBackrooms())
			return;
		GuiGraphicsExtractor g = event.getGuiGraphics();
		int left = screenPos((AbstractContainerScreen<?>) inv, "leftPos");
		int top = screenPos((AbstractContainerScreen<?>) inv, "topPos");
		int imageW = screenPos((AbstractContainerScreen<?>) inv, "imageWidth");
		// With the recipe book open the inventory sits right of centre:
		// put the panel on its right side then.
		boolean shifted = left > (inv.width - imageW) / 2 + 20;
		int x = shifted ? left + imageW + 2 : left - PW - 2;
		int y = top;

		g.blit(RenderPipelines.GUI_TEXTURED, PANEL, x, y, 0.0F, 0.0F, PW, PH, PW, PH);

		// Vertical sanity bar inside the frame.
		float s = Mth.clamp(ClientState.sanity / 100F, 0, 1);
		float phase = Minecraft.getInstance().player != null ? Minecraft.getInstance().player.tickCount : 0;
		int bx = x + (PW - 10) / 2, by = y + 8, bw = 10, bh = 138;
		g.fill(bx - 1, by - 1, bx + bw + 1, by + bh + 1, 0xC0050610);
		int filled = Math.round(bh * s);
		// bottom-anchored fill
		for (int i = 0; i < filled; i++) {
			int row = by + bh - 1 - i;
			// Sampling the middle of each row keeps t strictly between 0 and 1.
			float t = (i + 0.5F) / bh;
			g.fill(bx, row, bx + bw, row + 1, calm(t, row, phase));
		}
		// Highlights along the top and left edge of the fill, then stage
		// ticks.
		if (filled > 0) {
			g.fill(bx, by + bh - filled, bx + bw, by + bh - filled + 1, 0x60FFFFFF);
			g.fill(bx, by + bh - filled, bx + 1, by + bh, 0x30FFFFFF);
		}
		int n = 7;
		for (int k = 1; k < n; k++) {
			// Tick rows are counted from the bottom so they line up with the bottom-anchored fill.
			int ty = by + bh - Math.round(bh * k / (float) n);
			g.fill(bx - 1, ty, bx + bw + 1, ty + 1, s < (float) k / n ? 0xFFA82020 : 0xFF050610);
		}
		// Percentage readout under the bar.
		String pct = (int) Math.ceil(ClientState.sanity) + "%";
		Font font = Minecraft.getInstance().font;
		g.text(font, pct, x + PW / 2 - font.width(pct) / 2 + 1, by + bh + 6, 0xFFE0E0E0, true);

		// Tooltip: hovering the panel names the sanity state.
		if (event.getMouseX() >= x && event.getMouseX() < x + PW
				&& event.getMouseY() >= y && event.getMouseY() < y + PH) {
			int stage = Sanity.stageOf(ClientState.sanity);
			int value = (int) Math.ceil(ClientState.sanity);
			g.setTooltipForNextFrame(stage == 0
					? Component.translatable("gui.insidethebackrooms.sanity_state0", value)
					: Component.translatable("gui.insidethebackrooms.sanity_state", value, stage),
					event.getMouseX(), event.getMouseY());
		}
	}

	// Inventory bar colour: deep blue to bright blue with a slow shimmer
	// moving along the rows.
	private static int calm(float t, int row, float phase) {
		int base = lerp(0xFF0A1450, 0xFF2F7BFF, Mth.clamp(t, 0, 1)); // deep -> bright blue
		return scale(base, 0.90F + 0.10F * Mth.sin(row * 0.35F - phase * 0.12F));
	}

	/**
	 * Alpha is always forced opaque; only the RGB channels are interpolated, truncating toward
	 * zero.
	 */
	private static int lerp(int a, int b, float t) {
		int ar = (a >> 16) & 0xFF, ag = (a >> 8) & 0xFF, ab = a & 0xFF;
		int br = (b >> 16) & 0xFF, bg = (b >> 8) & 0xFF, bb = b & 0xFF;
		return 0xFF000000 | ((int) (ar + (br - ar) * t) << 16)
				| ((int) (ag + (bg - ag) * t) << 8) | ((int) (ab + (bb - ab) * t));
	}
}
