// Stand-in for the host: Minecraft client (ChatComponent)
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ChatComponent {
    public final java.util.List<Component> messages = new java.util.ArrayList<>();
    public void addMessage(Component message) { messages.add(message); }
    public Screen restoreChatScreen() { return null; }
}
