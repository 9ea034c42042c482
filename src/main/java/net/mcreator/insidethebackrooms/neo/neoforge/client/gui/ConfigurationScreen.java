/*
 * Shows a centred message that names the mod's config files, plus a Done button. init lays out
 * both widgets relative to the current screen size. onClose brings the parent screen back, and the
 * button reaches it too.
 */
package net.mcreator.insidethebackrooms.neo.neoforge.client.gui;

import net.mcreator.insidethebackrooms.neo.fml.ModContainer;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.MultiLineTextWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

/**
 * Shown when a configuration button is clicked. Points the player at the mod's config files
 * instead of offering an in-game config screen.
 */
public final class ConfigurationScreen extends Screen {
    private final ModContainer mod;
    private final Screen parent;

    public ConfigurationScreen(ModContainer mod, Screen parent) {
        // The title and the message both use the mod id, e.g. "foo - configuration" and
        // "foo-*.toml".
        super(Component.literal(mod.getModId() + " - configuration"));
        this.mod = mod;
        this.parent = parent;
    }

    @Override
    protected void init() {
        Component text = Component.literal("The settings of " + mod.getModId() + " are in its files in the config folder ("
                + mod.getModId() + "-*.toml).");
        // The box is 300 wide, starting at half the width minus 150, so it is centred. With width
        // 854 it starts at x 277.
        addRenderableWidget(new MultiLineTextWidget(this.width / 2 - 150, this.height / 2 - 30, text, font)
                .setMaxWidth(300)
                .setCentered(true));
        // The button is 200 wide at half the width minus 100, so it is also centred, 20 pixels
        // below the vertical middle.
        addRenderableWidget(Button.builder(CommonComponents.GUI_DONE, b -> onClose())
                .bounds(this.width / 2 - 100, this.height / 2 + 20, 200, 20)
                .build());
    }

    @Override
    public void onClose() {
        // Restores the parent instead of leaving no screen open.
        minecraft.gui.setScreen(parent);
    }
}
