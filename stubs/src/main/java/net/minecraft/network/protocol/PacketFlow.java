// Stand-in for the host: Minecraft PacketFlow
package net.minecraft.network.protocol;

public enum PacketFlow { SERVERBOUND, CLIENTBOUND }
