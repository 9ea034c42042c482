// Stand-in for the host: Minecraft client (AbstractButton)
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.InputWithModifiers;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public abstract class AbstractButton extends AbstractWidget {
    protected AbstractButton(int x, int y, int width, int height, Component message) { super(x, y, width, height, message); }

    public abstract void onPress(InputWithModifiers input);

    @Override
    protected final void extractWidgetRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float partial) { extractContents(g, mouseX, mouseY, partial); }

    protected void extractContents(GuiGraphicsExtractor g, int mouseX, int mouseY, float partial) {}

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        // Any mouse button presses the button here and no click sound plays, while the game takes
        // only the left button and plays one.
        if (!isActive() || event.x() < x || event.y() < y || event.x() >= x + width || event.y() >= y + height) return false;
        onPress(event);
        return true;
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        if (!isActive() || !(event.key() == 257 || event.key() == 32 || event.key() == 335)) return false;
        onPress(event);
        return true;
    }
}
