// Stand-in for the host: Minecraft client (BackupConfirmScreen)
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class BackupConfirmScreen extends Screen {
    public BackupConfirmScreen(Component title) { super(title); }
}
