// Stand-in for the host: Minecraft subtitle text packet
package net.minecraft.network.protocol.game;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;

public record ClientboundSetSubtitleTextPacket(Component text) implements Packet<ClientGamePacketListener> {
    @Override public String toString() { return "Subtitle[" + text.getString() + "]"; }
}
