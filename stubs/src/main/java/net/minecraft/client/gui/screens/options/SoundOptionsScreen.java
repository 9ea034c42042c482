// Stand-in for the host: Minecraft client (SoundOptionsScreen)
package net.minecraft.client.gui.screens.options;

import net.minecraft.client.Options;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class SoundOptionsScreen extends OptionsSubScreen {
    public SoundOptionsScreen(Screen lastScreen, Options options) { super(lastScreen, options, Component.translatable("options.sounds.title")); }
}
