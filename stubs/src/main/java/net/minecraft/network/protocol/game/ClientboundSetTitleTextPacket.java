// Stand-in for the host: Minecraft title text packet
package net.minecraft.network.protocol.game;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;

public record ClientboundSetTitleTextPacket(Component text) implements Packet<ClientGamePacketListener> {
    @Override public String toString() { return "Title[" + text.getString() + "]"; }
}
