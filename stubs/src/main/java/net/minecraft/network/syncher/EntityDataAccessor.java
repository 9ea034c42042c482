// Stand-in for the host: Minecraft EntityDataAccessor (an id of a synced entity value)
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {}
