/*
 * Draws a small top-right progress box for whichever level the player is in, picked by dimension:
 * arcade wins out of 30, Baywalk distance out of 2000 with a bar, VHS tapes carried out of 24 in
 * The End, and the Reality Portal's system count out of 16 or its later states. The static fields
 * are shared state. They are written by update and by direct writes to the public counters, and
 * only read when the HUD renders. Each branch returns after drawing, so at most one box shows per
 * frame.
 */
package net.mcreator.insidethebackrooms.client;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientPlayerNetworkEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderGuiEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.ItemStack;

/**
 * Client-side progress HUD: arcade wins, Baywalk distance, tapes in The End,
 * and the Reality Portal state ("count|state").
 */
@EventBusSubscriber(Dist.CLIENT)
public final class PortalClient {
	/**
	 * Set only by update; the render switch treats state 0 as booting with a count, 1 as ready and
	 * 2 as open.
	 */
	static int count;
    static int state;
    /** Arcade games won. Client-local. */
    public static int arcadeWins = 0;
    public static boolean endPlayed;
    public static int bayWalked;

    @SubscribeEvent
    public static void onLoggingOut(ClientPlayerNetworkEvent.LoggingOut event) { endPlayed = false; }

    private PortalClient() {}

	public static int state() { return state; }

	/** Applies a "count|state" update; a missing state means 0. */
	public static void update(String data) {
		// The pipe is escaped because split takes a regex: "7|1" gives count 7, state 1, and "7"
		// gives state 0. For "7|x", count is already 7 when the second parse throws
		// NumberFormatException, so state keeps its old value.
		String[] p = data.split("\\|");
		count = Integer.parseInt(p[0]);
        state = p.length > 1 ? Integer.parseInt(p[1]) : 0;
	}

	@SubscribeEvent
	public static void onRender(RenderGuiEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.level == null || mc.gui.hud.isHidden())
			return;

        BackroomsLevel here = BackroomsLevel.byDimension(mc.level.dimension());
        GuiGraphicsExtractor g = event.getGuiGraphics();

        if (here == BackroomsLevel.THE_ARCADE) {
            MutableComponent l = Component.translatable("gui.insidethebackrooms.arcade_wins",
                    Math.min(arcadeWins, 30), 30);
            // Right-aligned, 10 px from the edge, in a box padded 5 px from y 4 to 20. For a
            // 320-wide screen and a 60-px label, x is 250 and the box spans 245 to 315.
            int w = mc.font.width(l), x = g.guiWidth() - w - 10;
            g.fill(x - 5, 4, x + w + 5, 20, 0x90000000);
            // The shown count is capped at 30 so the label never reads past its target; the colour
            // turns green once the target is reached.
            g.text(mc.font, l, x, 8, arcadeWins >= 30 ? 0xFF70E070 : 0xFFFF70C0, false);
            return;
        }

        if (here == BackroomsLevel.BAYWALK) {
            MutableComponent lb = Component.translatable("gui.insidethebackrooms.bay_walked",
                    Math.min(bayWalked, 2000), 2000);
            int wb = mc.font.width(lb), xb = g.guiWidth() - wb - 10;
            g.fill(xb - 5, 4, xb + wb + 5, 20, 0x90000000);
            g.text(mc.font, lb, xb, 8, bayWalked >= 2000 ? 0xFF70E070 : 0xFFFFC890, false);
            // progress bar under the line
            g.fill(xb - 5, 20, xb + wb + 5, 22, 0xFF3A2410);
            // Fill width is (wb + 10) times the fraction walked, capped at 1: with bayWalked 500
            // and wb 90 that is 100 × 0.25 = 25 px.
            g.fill(xb - 5, 20, xb - 5 + Math.round((wb + 10) * Math.min(1f, bayWalked / 2000.0f)),
                    22, 0xFFFFA050);
            return;
        }

        if (here == BackroomsLevel.THE_END) {
            int tapes = 0;
            // Sums stack sizes over every inventory slot whose item registry path is "vhs_tape",
            // whatever its namespace.
            for (int i = 0; i < mc.player.getInventory().getContainerSize(); i++) {
                ItemStack s = mc.player.getInventory().getItem(i);
                if (BuiltInRegistries.ITEM.getKey(s.getItem()).getPath().equals("vhs_tape"))
                    tapes += s.getCount();
            }
            // Once endPlayed is set, the open label replaces the tape count and stays green
            // however many tapes are held.
            MutableComponent l = endPlayed ? Component.translatable("gui.insidethebackrooms.end_open")
                    : Component.translatable("gui.insidethebackrooms.end_tapes",
                            Math.min(tapes, 24), 24);
            int w = mc.font.width(l), x = g.guiWidth() - w - 10;
            g.fill(x - 5, 4, x + w + 5, 20, 0x90000000);
            g.text(mc.font, l, x, 8,
                    (endPlayed || tapes >= 24) ? 0xFF70E070 : 0xFFE8D8A0, false);
            return;
        }
        if (here != BackroomsLevel.MEG_REALITY_PORTAL)
            return;

        // Any state other than 1 or 2 falls to the count label.
        MutableComponent label = switch (state) {
			case 1 -> Component.translatable("gui.insidethebackrooms.portal.hud_ready");
			case 2 -> Component.translatable("gui.insidethebackrooms.portal.hud_open");
            default -> Component.translatable("gui.insidethebackrooms.portal.systems", count, 16);
		};

		int w = mc.font.width(label);
		int x = g.guiWidth() - w - 10;
		int y = 8;
		g.fill(x - 5, y - 4, x + w + 5, y + 12, 0x90000000);
		int color = state == 2 ? 0xFF70E0FF : state == 1 ? 0xFF70E070 : 0xFF40FF80;
        g.text(mc.font, label, x, y, color, false);
        if (state == 0) {
            // progress bar under the line while the systems boot
            g.fill(x - 5, y + 13, x + w + 5, y + 15, 0xFF0A2A16);
            // Same bar rule as Baywalk: count 4 fills a quarter of w + 10.
            g.fill(x - 5, y + 13, x - 5 + Math.round((w + 10) * Math.min(1f, count / 16.0f)), y + 15, 0xFF40FF80);
        }
	}
}
