// Stand-in for the host: Minecraft respawn packet (the level the client's player now is in)
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public record ClientboundRespawnPacket(ResourceKey<Level> dimension, byte dataToKeep) implements Packet<ClientGamePacketListener> {}
