// Stand-in for the host: Minecraft client (ConnectScreen)
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.resolver.ServerAddress;
import net.minecraft.network.chat.Component;

public class ConnectScreen extends Screen {
    private ConnectScreen(Screen parent) { super(Component.translatable("connect.connecting")); }

    /**
     * Only shows the screen here; Minecraft also opens the connection to the server.
     */
    public static void startConnecting(Screen parent, Minecraft mc, ServerAddress address, ServerData data, boolean quickPlay, Object transferState) {
        mc.gui.setScreen(new ConnectScreen(parent));
    }
}
