// Stand-in for the host: Minecraft client (TickableSoundInstance)
package net.minecraft.client.resources.sounds;

public interface TickableSoundInstance extends SoundInstance {
    boolean isStopped();
    void tick();
}
