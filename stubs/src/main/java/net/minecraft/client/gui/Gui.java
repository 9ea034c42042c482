// Stand-in for the host: Minecraft client (Gui)
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public class Gui {
    private final Minecraft minecraft;
    public final Hud hud = new Hud();
    private Screen screen;

    public Gui(Minecraft minecraft) { this.minecraft = minecraft; }

    public Screen screen() { return screen; }

    /**
     * Closes the open screen and opens the given one, initialised at the window's GUI size. Null closes the screen,
     * or shows the title screen without a level and the death screen for a dead player, as the game does.
     */
    public void setScreen(Screen next) {
        if (next == null && minecraft.level == null) next = new net.minecraft.client.gui.screens.TitleScreen();
        else if (next == null && minecraft.player != null && minecraft.player.isDeadOrDying() && minecraft.player.shouldShowDeathScreen())
            next = new net.minecraft.client.gui.screens.DeathScreen(null, minecraft.level.getLevelData().isHardcore(), minecraft.player);
        Screen old = screen;
        if (old != null && old != next) old.removed();
        screen = next;
        if (next != null) {
            next.added();
            next.init(minecraft, minecraft.getWindow().getGuiScaledWidth(), minecraft.getWindow().getGuiScaledHeight());
        }
    }
}
