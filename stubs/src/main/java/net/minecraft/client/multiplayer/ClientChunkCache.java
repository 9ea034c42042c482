// Stand-in for the host: Minecraft client (ClientChunkCache)
package net.minecraft.client.multiplayer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.chunk.LevelChunk;

public class ClientChunkCache {
    private final ClientLevel level;
    private final LightEngine lightEngine = new LightEngine();

    public ClientChunkCache(ClientLevel level) { this.level = level; }

    public ClientLevel getLevel() { return level; }
    /** The chunks the server sent: the served level's loaded chunk (read only; the client's own blocks go through the level), else the client's own. */
    public LevelChunk getChunkNow(int x, int z) { LevelChunk c = level.served.getChunkNow(x, z); return c != null ? c : level.getChunkNow(x, z); }
    public LevelChunk getChunk(int x, int z, boolean load) { return load ? level.getChunk(x, z) : getChunkNow(x, z); }
    public LevelChunk getChunk(int x, int z, net.minecraft.world.level.chunk.status.ChunkStatus status, boolean load) { return getChunk(x, z, load); }
    public LightEngine getLightEngine() { return lightEngine; }

    /** Light is not computed on the client stand-in; checks are accepted and dropped. */
    public static class LightEngine {
        public void checkBlock(BlockPos pos) {}
    }
}
