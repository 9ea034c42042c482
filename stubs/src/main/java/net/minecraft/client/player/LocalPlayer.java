// Stand-in for the host: Minecraft client (LocalPlayer)
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.chat.Component;

public class LocalPlayer extends AbstractClientPlayer {
    public final ClientPacketListener connection;
    public final ClientInput input = new ClientInput();
    private boolean showDeathScreen = true;
    public Component lastOverlayMessage;

    public LocalPlayer(ClientLevel level, GameProfile profile, ClientPacketListener connection) {
        super(level, profile);
        this.connection = connection;
    }

    public boolean shouldShowDeathScreen() { return showDeathScreen; }
    public void setShowDeathScreen(boolean show) { showDeathScreen = show; }

    /** Closes the open menu and its screen. */
    @Override public void closeContainer() {
        super.closeContainer();
        net.minecraft.client.Minecraft.getInstance().gui.setScreen(null);
    }

    /** Asks the server for a respawn. */
    public void respawn() { connection.respawnSink.run(); }

    /** Asks the server to drop one item (or the whole stack) of the selected hotbar slot. */
    public boolean drop(boolean fullStack) { return connection.dropSink.test(fullStack); }

    public void sendOverlayMessage(Component message) { lastOverlayMessage = message; }

    /** The game mode the server gave this player (the host keeps the client's copy in step). */
    public void setLocalMode(net.minecraft.world.level.GameType mode) { gameMode = mode; }
}
