// Stand-in for the host: Minecraft Packet (a message to the other side)
package net.minecraft.network.protocol;

public interface Packet<T> {}
