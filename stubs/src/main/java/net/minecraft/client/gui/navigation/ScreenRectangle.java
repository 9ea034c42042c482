// Stand-in for the host: Minecraft client (ScreenRectangle)
package net.minecraft.client.gui.navigation;

public record ScreenRectangle(int left, int top, int width, int height) {}
