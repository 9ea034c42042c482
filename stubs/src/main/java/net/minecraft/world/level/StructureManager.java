// Stand-in for the host: Minecraft StructureManager (no structures in the stand-in)
package net.minecraft.world.level;

public class StructureManager {
}
