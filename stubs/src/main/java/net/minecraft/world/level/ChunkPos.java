// Stand-in for the host: Minecraft ChunkPos
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public record ChunkPos(int x, int z) {
	public ChunkPos(BlockPos pos) { this(pos.getX() >> 4, pos.getZ() >> 4); }

	public static ChunkPos containing(BlockPos pos) { return new ChunkPos(pos); }
	public static long asLong(int x, int z) { return (long) x & 0xFFFFFFFFL | ((long) z & 0xFFFFFFFFL) << 32; }

	public int getMinBlockX() { return x << 4; }
	public int getMinBlockZ() { return z << 4; }
	public int getMaxBlockX() { return (x << 4) + 15; }
	public int getMaxBlockZ() { return (z << 4) + 15; }
}
