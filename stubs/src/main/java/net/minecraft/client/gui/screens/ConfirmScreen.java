// Stand-in for the host: Minecraft client (ConfirmScreen)
package net.minecraft.client.gui.screens;

import it.unimi.dsi.fastutil.booleans.BooleanConsumer;
import net.minecraft.network.chat.Component;

public class ConfirmScreen extends Screen {
    protected final BooleanConsumer callback;
    protected final Component message;

    protected final Component yesButton, noButton;

    public ConfirmScreen(BooleanConsumer callback, Component title, Component message) {
        this(callback, title, message, Component.translatable("gui.yes"), Component.translatable("gui.no"));
    }

    public ConfirmScreen(BooleanConsumer callback, Component title, Component message, Component yes, Component no) {
        super(title);
        this.callback = callback;
        this.message = message;
        this.yesButton = yes;
        this.noButton = no;
    }

    /**
     * Adds only the two buttons here; Minecraft's ConfirmScreen also shows the message text above
     * them.
     */
    @Override
    protected void init() {
        addRenderableWidget(net.minecraft.client.gui.components.Button.builder(yesButton, b -> callback.accept(true)).bounds(width / 2 - 155, height / 6 + 96, 150, 20).build());
        addRenderableWidget(net.minecraft.client.gui.components.Button.builder(noButton, b -> callback.accept(false)).bounds(width / 2 + 5, height / 6 + 96, 150, 20).build());
    }
}
