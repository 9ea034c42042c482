// Stand-in for the host: Minecraft ChunkStatus
package net.minecraft.world.level.chunk.status;

public class ChunkStatus {
	public static final ChunkStatus EMPTY = new ChunkStatus(), FULL = new ChunkStatus();
}
