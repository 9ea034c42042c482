// Stand-in for the host: Minecraft client (MultiLineTextWidget)
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class MultiLineTextWidget extends AbstractWidget {
    private int maxWidth = Integer.MAX_VALUE;
    private boolean centered;

    public MultiLineTextWidget(int x, int y, Component message, Font font) { super(x, y, font.width(message), font.lineHeight, message); }

    /**
     * Only stored here; Minecraft's widget rewraps its text and resizes itself.
     */
    public MultiLineTextWidget setMaxWidth(int maxWidth) { this.maxWidth = maxWidth; return this; }
    public MultiLineTextWidget setCentered(boolean centered) { this.centered = centered; return this; }
}
