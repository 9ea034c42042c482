// Stand-in for the host: Minecraft ClientGamePacketListener (receiver side of game packets)
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {}
