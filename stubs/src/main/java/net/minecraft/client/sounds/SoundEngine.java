// Stand-in for the host: Minecraft client (SoundEngine)
package net.minecraft.client.sounds;

public class SoundEngine {
    public enum PlayResult { STARTED, STARTED_SILENTLY, NOT_STARTED }
}
