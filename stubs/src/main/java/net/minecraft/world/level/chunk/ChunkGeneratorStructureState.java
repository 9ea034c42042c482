// Stand-in for the host: Minecraft ChunkGeneratorStructureState (no structures in the stand-in)
package net.minecraft.world.level.chunk;

public class ChunkGeneratorStructureState {
}
