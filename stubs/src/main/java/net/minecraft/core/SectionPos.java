// Stand-in for the host: Minecraft SectionPos (16-block sections)
package net.minecraft.core;

public final class SectionPos {
    private SectionPos() {}
    public static int blockToSectionCoord(int c) { return c >> 4; }
    public static int blockToSectionCoord(double c) { return ((int) Math.floor(c)) >> 4; }
}
