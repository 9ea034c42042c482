// Stand-in for the host: Minecraft client (LevelLoadingScreen)
package net.minecraft.client.gui.screens;

import net.minecraft.client.multiplayer.LevelLoadTracker;
import net.minecraft.network.chat.Component;

public class LevelLoadingScreen extends Screen {
    private LevelLoadTracker loadTracker;
    private Reason reason;

    public LevelLoadingScreen(LevelLoadTracker tracker, Reason reason) {
        super(Component.translatable("connect.joining"));
        this.loadTracker = tracker;
        this.reason = reason;
    }

    public void update(LevelLoadTracker tracker, Reason reason) {
        this.loadTracker = tracker;
        this.reason = reason;
    }

    @Override public boolean shouldCloseOnEsc() { return false; }
    @Override public boolean isPauseScreen() { return false; }

    public enum Reason { NETHER_PORTAL, END_PORTAL, OTHER }
}
