// Stand-in for the host: Minecraft client (OptionsSubScreen)
package net.minecraft.client.gui.screens.options;

import net.mcreator.insidethebackrooms.mixin.OptionsSubScreenAccessor;
import net.minecraft.client.Options;
import net.minecraft.client.gui.components.OptionsList;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public abstract class OptionsSubScreen extends Screen implements OptionsSubScreenAccessor {
    protected final Screen lastScreen;
    protected final Options options;
    protected OptionsList list;

    public OptionsSubScreen(Screen lastScreen, Options options, Component title) {
        super(title);
        this.lastScreen = lastScreen;
        this.options = options;
    }

    /** Builds the option list, then the screen adds its options to it. */
    @Override
    protected void init() {
        list = addRenderableWidget(new OptionsList(width, height));
        addOptions();
    }

    protected abstract void addOptions();

    /** What OptionsSubScreenAccessor reads in the game, where the mixin adds it. */
    @Override public Screen itb$lastScreen() { return lastScreen; }
    /**
     * Options are not saved here; the game saves them on removal.
     */
    @Override public void onClose() { minecraft.gui.setScreen(lastScreen); }
}
