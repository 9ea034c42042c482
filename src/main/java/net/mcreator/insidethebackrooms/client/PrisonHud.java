/*
 * Draws a centred clock each frame while the player is in the Prison Complex, reading the phase
 * and seconds left from Prison. The countdown is labelled either for the break or for cell hour.
 * During cell hour a second line under it says whether Prison.inCell counts the player as in a
 * cell. Nothing is stored between frames; blinking comes from the player's tickCount.
 */
package net.mcreator.insidethebackrooms.client;

import net.mcreator.insidethebackrooms.backrooms.Prison;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderGuiEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

/**
 * The Prison Complex clock: a countdown for the break or the cell hour, and
 * during cell hour whether the player is inside a cell. The clocks themselves
 * live in {@link net.mcreator.insidethebackrooms.backrooms.Prison}.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class PrisonHud {
    private PrisonHud() {}

    @SubscribeEvent
    public static void onRender(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null || mc.player == null || mc.gui.hud.isHidden()) return;
        if (BackroomsLevel.byDimension(mc.level.dimension()) != BackroomsLevel.PRISON_COMPLEX) return;

        GuiGraphicsExtractor g = event.getGuiGraphics();
        boolean cell = Prison.cellTime(mc.level);
        int left = Prison.secondsLeft(mc.level);
        // Minutes are not padded and seconds are padded to two digits: 75 gives "1:15" and 5 gives
        // "0:05".
        String mmss = (left / 60) + ":" + String.format("%02d", left % 60);
        Component line = Component.translatable(cell ? "gui.insidethebackrooms.prison_cell"
                : "gui.insidethebackrooms.prison_break", mmss);
        int w = g.guiWidth(), lw = mc.font.width(line);
        // Urgent only in the last 10 seconds of a break; the label then swaps between amber and
        // red every 5 ticks, and cell hour is always red.
        boolean urgent = !cell && left <= 10;
        // blinks in the last seconds of the break
        int col = cell ? 0xFFE03030
                : (urgent ? ((mc.player.tickCount / 5) % 2 == 0 ? 0xFFFFC020 : 0xFFE03030) : 0xFF60D070);
        // The box is centred on the screen, reaching half the label width plus 6 px on each side.
        g.fill(w / 2 - lw / 2 - 6, 4, w / 2 + lw / 2 + 6, 18, 0x90000000);
        g.text(mc.font, line, w / 2 - lw / 2, 7, col, false);
        if (cell) {
            boolean safe = Prison.inCell(mc.player);
            Component tag = Component.translatable(
                    safe ? "gui.insidethebackrooms.prison_safe" : "gui.insidethebackrooms.prison_unsafe");
            // A safe tag stays green; an unsafe one swaps between bright and dark red every 4
            // ticks.
            int tc = safe ? 0xFF90E090
                    : ((mc.player.tickCount / 4) % 2 == 0 ? 0xFFFF4040 : 0xFFA02020);
            g.centeredText(mc.font, tag, w / 2, 21, tc);
        }
    }
}
