// Stand-in for the host: Minecraft client (Hud)
package net.minecraft.client.gui;

import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.network.chat.Component;

public class Hud {
    private boolean hidden;
    private final ChatComponent chat = new ChatComponent();
    public Component overlayMessage;

    public boolean isHidden() { return hidden; }
    public void toggle() { hidden = !hidden; }
    public ChatComponent getChat() { return chat; }
    /**
     * The animate flag is dropped, unlike the game, which colour-cycles the message.
     */
    public void setOverlayMessage(Component message, boolean animate) { overlayMessage = message; }
}
