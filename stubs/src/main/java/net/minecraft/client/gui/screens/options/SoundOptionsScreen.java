// Stand-in for the host: Minecraft client (SoundOptionsScreen)
package net.minecraft.client.gui.screens.options;

import net.minecraft.client.Options;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;

public class SoundOptionsScreen extends OptionsSubScreen {
    public SoundOptionsScreen(Screen lastScreen, Options options) { super(lastScreen, options, Component.translatable("options.sounds.title")); }

    /** A volume slider per sound category. */
    @Override
    protected void addOptions() {
        for (SoundSource source : SoundSource.values()) list.addBig(options.getSoundSourceOptionInstance(source));
    }
}
