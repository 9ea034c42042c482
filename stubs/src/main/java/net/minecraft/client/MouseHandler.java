// Stand-in for the host: Minecraft client (MouseHandler)
package net.minecraft.client;

public class MouseHandler {
    public boolean grabbed;
    public boolean isMouseGrabbed() { return grabbed; }
    public void grabMouse() { grabbed = true; }
    public void releaseMouse() { grabbed = false; }
}
