// Stand-in for the host: Minecraft client (InputConstants)
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static final int KEY_SPACE = 32;
    /**
     * This reads the stub window's key set instead of asking GLFW.
     */
    public static boolean isKeyDown(com.mojang.blaze3d.platform.Window window, int key) { return window != null && window.keysDown.contains(key); }
}
