// Stand-in for the host: Minecraft EntityAccess
package net.minecraft.world.level.entity;

public interface EntityAccess {
}
