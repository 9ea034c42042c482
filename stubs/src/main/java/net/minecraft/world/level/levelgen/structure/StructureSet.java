// Stand-in for the host: Minecraft StructureSet
package net.minecraft.world.level.levelgen.structure;

public class StructureSet {
}
