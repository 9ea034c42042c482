// Stand-in for the host: Minecraft WorldGenRegion (the level area a chunk is generated in)
package net.minecraft.server.level;

public class WorldGenRegion {
    private final ServerLevel level;
    public WorldGenRegion(ServerLevel level) { this.level = level; }
    public ServerLevel getLevel() { return level; }
    public long getSeed() { return level.getSeed(); }
}
