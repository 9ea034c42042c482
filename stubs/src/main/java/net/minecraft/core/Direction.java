// Stand-in for the host: Minecraft Direction (six faces, axes, planes)
package net.minecraft.core;

import java.util.Arrays;
import java.util.Iterator;
import java.util.stream.Stream;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.phys.Vec3;

public enum Direction implements StringRepresentable {
    DOWN(0, 1, -1, "down", 0, -1, 0), UP(1, 0, -1, "up", 0, 1, 0), NORTH(2, 3, 2, "north", 0, 0, -1),
    SOUTH(3, 2, 0, "south", 0, 0, 1), WEST(4, 5, 1, "west", -1, 0, 0), EAST(5, 4, 3, "east", 1, 0, 0);

    private final int data3d, opposite, data2d;
    private final String name;
    private final Vec3i normal;

    Direction(int data3d, int opposite, int data2d, String name, int x, int y, int z) {
        this.data3d = data3d; this.opposite = opposite; this.data2d = data2d; this.name = name; this.normal = new Vec3i(x, y, z);
    }

    private static final Direction[] BY_2D = {SOUTH, WEST, NORTH, EAST};

    public int get3DDataValue() { return data3d; }
    public int get2DDataValue() { return data2d; }
    public Direction getOpposite() { return values()[opposite]; }
    public int getStepX() { return normal.getX(); }
    public int getStepY() { return normal.getY(); }
    public int getStepZ() { return normal.getZ(); }
    public Vec3i getUnitVec3i() { return normal; }
    public String getName() { return name; }
    @Override public String getSerializedName() { return name; }
    public Axis getAxis() { return normal.getX() != 0 ? Axis.X : normal.getY() != 0 ? Axis.Y : Axis.Z; }
    public float toYRot() { return (data2d & 3) * 90; }
    public Direction getClockWise() {
        return switch (this) { case NORTH -> EAST; case EAST -> SOUTH; case SOUTH -> WEST; case WEST -> NORTH; default -> throw new IllegalStateException("no clockwise of " + this); };
    }
    public Direction getCounterClockWise() {
        return switch (this) { case NORTH -> WEST; case WEST -> SOUTH; case SOUTH -> EAST; case EAST -> NORTH; default -> throw new IllegalStateException("no counter-clockwise of " + this); };
    }

    public static Direction from3DDataValue(int v) { return values()[Math.abs(v % 6)]; }
    public static Direction from2DDataValue(int v) { return BY_2D[Math.abs(v % 4)]; }
    public static Direction fromYRot(double yRot) { return from2DDataValue((int) Math.floor(yRot / 90.0 + 0.5) & 3); }
    public static Direction getApproximateNearest(double x, double y, double z) {
        Direction best = NORTH;
        // For a zero vector every dot product is 0, so DOWN, the first value, is returned, whereas
        // Minecraft starts from a tiny positive bound and returns NORTH.
        double bestDot = -Double.MAX_VALUE;
        for (Direction d : values()) {
            double dot = x * d.getStepX() + y * d.getStepY() + z * d.getStepZ();
            if (dot > bestDot) { bestDot = dot; best = d; }
        }
        return best;
    }
    public static Direction getApproximateNearest(Vec3 v) { return getApproximateNearest(v.x, v.y, v.z); }

    public enum Axis implements StringRepresentable {
        X("x"), Y("y"), Z("z");
        private final String name;
        Axis(String name) { this.name = name; }
        public boolean isHorizontal() { return this != Y; }
        public int choose(int x, int y, int z) { return this == X ? x : this == Y ? y : z; }
        public double choose(double x, double y, double z) { return this == X ? x : this == Y ? y : z; }
        public String getName() { return name; }
        @Override public String getSerializedName() { return name; }
    }

    public enum Plane implements Iterable<Direction> {
        HORIZONTAL(NORTH, EAST, SOUTH, WEST), VERTICAL(UP, DOWN);
        private final Direction[] faces;
        Plane(Direction... faces) { this.faces = faces; }
        public boolean test(Direction d) { return d != null && Arrays.asList(faces).contains(d); }
        public Stream<Direction> stream() { return Arrays.stream(faces); }
        @Override public Iterator<Direction> iterator() { return Arrays.asList(faces).iterator(); }
    }
}
