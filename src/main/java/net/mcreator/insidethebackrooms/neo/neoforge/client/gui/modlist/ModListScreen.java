package net.mcreator.insidethebackrooms.neo.neoforge.client.gui.modlist;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.MultiLineTextWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

import org.jspecify.annotations.Nullable;

/**
 * Placeholder mod list screen, since Fabric has no mod list of its own.
 */
public final class ModListScreen extends Screen {
    private final @Nullable Screen lastScreen;

    /**
     * The constructor is private, so every instance passes through create and its log line.
     */
    private ModListScreen(@Nullable Screen lastScreen) {
        super(Component.literal("Mods"));
        this.lastScreen = lastScreen;
    }

    /**
     * Logs that no mod list is available and returns the placeholder screen.
     */
    public static ModListScreen create(@Nullable Screen lastScreen) {
        // Logs once per create call, at info level, with the "[autotest]" prefix.
        InsidethebackroomsMod.LOGGER.info("[autotest] no mod list on Fabric");
        return new ModListScreen(lastScreen);
    }

    @Override
    protected void init() {
        Component text = Component.literal("Fabric has no mod list of its own (Mod Menu adds one).");
        addRenderableWidget(new MultiLineTextWidget(this.width / 2 - 150, this.height / 2 - 30, text, font)
                .setMaxWidth(300)
                .setCentered(true));
        addRenderableWidget(Button.builder(CommonComponents.GUI_DONE, b -> onClose())
                .bounds(this.width / 2 - 100, this.height / 2 + 20, 200, 20)
                .build());
    }

    @Override
    public void onClose() {
        // lastScreen may be null, and it is passed on unchanged.
        minecraft.gui.setScreen(lastScreen);
    }
}
