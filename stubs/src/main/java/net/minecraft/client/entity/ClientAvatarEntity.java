// Stand-in for the host: Minecraft client (ClientAvatarEntity)
package net.minecraft.client.entity;

public interface ClientAvatarEntity {}
