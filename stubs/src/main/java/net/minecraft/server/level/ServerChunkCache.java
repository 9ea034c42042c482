// Stand-in for the host: Minecraft ServerChunkCache (the server level's chunks and generator)
package net.minecraft.server.level;

import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.LevelChunk;

public class ServerChunkCache {
    private final ServerLevel level;
    public ServerChunkCache(ServerLevel level) { this.level = level; }

    public ServerLevel getLevel() { return level; }
    public ChunkGenerator getGenerator() { return level.generator; }
    public LevelChunk getChunkNow(int cx, int cz) { return level.getChunkNow(cx, cz); }
    public LevelChunk getChunk(int cx, int cz, boolean load) { return load ? level.getChunk(cx, cz) : level.getChunkNow(cx, cz); }
    public boolean hasChunk(int cx, int cz) { return level.hasChunk(cx, cz); }
}
