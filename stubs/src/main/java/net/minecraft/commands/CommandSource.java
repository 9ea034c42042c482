// Stand-in for the host: Minecraft CommandSource (where command output goes)
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

public interface CommandSource {
    CommandSource NULL = message -> {};
    void sendSystemMessage(Component message);
}
