package net.mcreator.insidethebackrooms.client.screens;

import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.EventPriority;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderGuiEvent;
import net.mcreator.insidethebackrooms.procedures.LiveFoodProcedure20Procedure;
import net.mcreator.insidethebackrooms.procedures.LiveHeartProcedure20Procedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;

/**
 * Heart + hunger HUD beside the hotbar: a heart to the LEFT of the hotbar and a stomach to the
 * RIGHT. The icons are drawn at a fixed 16x24; the fill rises bottom-up with the player's health and
 * food level, with numeric readouts from the live procedures.
 *
 * The whole overlay is skipped when {@code gameMode.canHurtPlayer()} is false.
 */
@EventBusSubscriber(value = Dist.CLIENT)
public class CustomHUDOverlay {
	private static final Identifier HEART_EMPTY = Identifier.parse("insidethebackrooms:textures/screens/heartbackrooms_empty.png");
	private static final Identifier HEART_FULL = Identifier.parse("insidethebackrooms:textures/screens/heartbackrooms_fullv2.png");
	private static final Identifier STOMACH_EMPTY = Identifier.parse("insidethebackrooms:textures/screens/stomachebackrooms_empty.png");
	private static final Identifier STOMACH_FULL = Identifier.parse("insidethebackrooms:textures/screens/stomachebackrooms_full.png");

	private static final int ICON_W = 16;
	private static final int ICON_H = 24;

	/**
	 * Runs at highest priority in the pre-GUI pass so the icons are drawn before other listeners.
	 */
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public static void eventHandler(RenderGuiEvent.Pre event) {
		Minecraft mc = Minecraft.getInstance();
		Player player = mc.player;
		if (player == null || mc.gameMode == null || !mc.gameMode.canHurtPlayer())
			return; // player can't be hurt -> leave the vanilla HUD alone

		GuiGraphicsExtractor g = event.getGuiGraphics();
		int w = g.guiWidth();
		int h = g.guiHeight();

		// The icons sit 39 px above the bottom of the screen. The offsets place them just outside
		// the vanilla hotbar, which is 182 px wide and centered.
		int iconY = h - 39;
		int heartX = w / 2 - 115; // heart sits to the LEFT of the hotbar
		int stomachX = w / 2 + 99; // stomach sits to the RIGHT of the hotbar

		// The check guards against dividing by a zero max health.
		float health = player.getMaxHealth() > 0 ? Mth.clamp(player.getHealth() / player.getMaxHealth(), 0f, 1f) : 0f;
		// Food is divided by 20, which is the vanilla maximum food level.
		float food = Mth.clamp(player.getFoodData().getFoodLevel() / 20f, 0f, 1f);

		drawFilled(g, HEART_EMPTY, HEART_FULL, heartX, iconY, health);
		drawFilled(g, STOMACH_EMPTY, STOMACH_FULL, stomachX, iconY, food);

		// numeric readouts centered on each icon
		Font font = mc.font;
		String hp = LiveHeartProcedure20Procedure.execute(player);
		String fd = LiveFoodProcedure20Procedure.execute(player);
		// The text is centered horizontally on the 16-px icon and placed in its lower half. The
		// two readouts differ by one pixel vertically to fit their artwork.
		g.text(font, hp, heartX + ICON_W / 2 - font.width(hp) / 2, iconY + ICON_H - 12, 0xFF660000, true);
		g.text(font, fd, stomachX + ICON_W / 2 - font.width(fd) / 2, iconY + ICON_H - 11, 0xFF211208, true);
	}

	/**
	 * Draws the empty icon and then blits the bottom {@code fill * ICON_H} rows of the full icon,
	 * so the fill rises from the bottom up.
	 */
	private static void drawFilled(GuiGraphicsExtractor g, Identifier empty, Identifier full, int x, int y, float fill) {
		g.blit(RenderPipelines.GUI_TEXTURED, empty, x, y, 0f, 0f, ICON_W, ICON_H, ICON_W, ICON_H);
		// Rounding means, for example, that a fill of 0.5 gives 12 rows and any fill below about
		// 0.021 gives none.
		int filled = Math.round(ICON_H * fill);
		if (filled > 0)
			g.blit(RenderPipelines.GUI_TEXTURED, full, x, y + ICON_H - filled, 0f, ICON_H - filled, ICON_W, filled, ICON_W, ICON_H);
	}
}
