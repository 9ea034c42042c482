// Stand-in for the host: Minecraft client (Window)
package com.mojang.blaze3d.platform;

import java.util.HashSet;
import java.util.Set;

public class Window {
    public final Set<Integer> keysDown = new HashSet<>();
    public int width = 854, height = 480, guiScaledWidth = 427, guiScaledHeight = 240;
    public long handle() { return 0L; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public int getGuiScaledWidth() { return guiScaledWidth; }
    public int getGuiScaledHeight() { return guiScaledHeight; }
    /**
     * Fixed at 2.0 here; Minecraft's window reports the scale it has chosen.
     */
    public double getGuiScale() { return 2.0; }
}
