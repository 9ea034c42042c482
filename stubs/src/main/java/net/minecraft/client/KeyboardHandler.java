// Stand-in for the host: Minecraft client (KeyboardHandler)
package net.minecraft.client;

/** Key and character input reach the open screen through here. */
public class KeyboardHandler {
    private final Minecraft minecraft;

    public KeyboardHandler(Minecraft minecraft) { this.minecraft = minecraft; }

    public void keyPress(net.minecraft.client.input.KeyEvent event) {
        // Only the screen sees keys, unlike the game, which also handles global keys here.
        if (minecraft.gui.screen() != null) minecraft.gui.screen().keyPressed(event);
    }

    public void charTyped(net.minecraft.client.input.CharacterEvent event) {
        if (minecraft.gui.screen() != null) minecraft.gui.screen().charTyped(event);
    }
}
