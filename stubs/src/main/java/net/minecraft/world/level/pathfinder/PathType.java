// Stand-in for the host: Minecraft PathType
package net.minecraft.world.level.pathfinder;

public enum PathType { BLOCKED, OPEN, WALKABLE, WATER, DAMAGING_IN_NEIGHBOR, DANGER_OTHER, DAMAGE_OTHER }
