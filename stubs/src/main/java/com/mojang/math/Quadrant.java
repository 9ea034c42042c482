// Stand-in for the host: Minecraft client (Quadrant)
package com.mojang.math;

public enum Quadrant {
    R0, R90, R180, R270;

    public static OctahedralGroup fromXYAngles(Quadrant x, Quadrant y) { return new OctahedralGroup(x, y); }

    public record OctahedralGroup(Quadrant x, Quadrant y) {}
}
