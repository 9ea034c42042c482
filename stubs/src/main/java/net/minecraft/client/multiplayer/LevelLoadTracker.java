// Stand-in for the host: Minecraft client (LevelLoadTracker)
package net.minecraft.client.multiplayer;

public class LevelLoadTracker {
    public boolean ready = true;
    public float serverProgress() { return ready ? 1f : 0f; }
    public boolean isLevelReady() { return ready; }
}
