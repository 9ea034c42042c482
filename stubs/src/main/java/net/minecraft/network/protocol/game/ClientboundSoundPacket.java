// Stand-in for the host: Minecraft positioned sound packet
package net.minecraft.network.protocol.game;

import net.minecraft.core.Holder;
import net.minecraft.network.protocol.Packet;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

/**
 * Coordinates are kept as exact doubles, whereas the game's packet stores them as whole eighths of
 * a block.
 */
public record ClientboundSoundPacket(Holder<SoundEvent> sound, SoundSource source, double x, double y, double z,
        float volume, float pitch, long seed) implements Packet<ClientGamePacketListener> {
    @Override public String toString() { return "Sound[" + sound.value().location() + " @" + (int) x + "," + (int) y + "," + (int) z + "]"; }
}
