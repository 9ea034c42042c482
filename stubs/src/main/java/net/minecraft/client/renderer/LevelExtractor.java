// Stand-in for the host: Minecraft client (LevelExtractor)
package net.minecraft.client.renderer;

/** Tracks the sections marked for rebuilding; nothing is meshed. */
public class LevelExtractor {
    public final java.util.Set<Long> dirtySections = new java.util.HashSet<>();
    public int allChangedCount;

    public void setSectionDirty(int x, int y, int z) { dirtySections.add(((long) x & 0x3FFFFF) << 42 | ((long) y & 0xFFFFF) | ((long) z & 0x3FFFFF) << 20); }
    public void allChanged() { allChangedCount++; dirtySections.clear(); }
    public String sectionStatistics() { return "dirty " + dirtySections.size(); }
}
