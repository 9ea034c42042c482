// Stand-in for the host: Minecraft spawn group data
package net.minecraft.world.entity;

public interface SpawnGroupData {
}
