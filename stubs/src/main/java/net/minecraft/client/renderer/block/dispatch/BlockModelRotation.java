// Stand-in for the host: Minecraft client (BlockModelRotation)
package net.minecraft.client.renderer.block.dispatch;

import com.mojang.math.Quadrant;
import com.mojang.math.Transformation;
import org.joml.Matrix4f;

public final class BlockModelRotation implements ModelState {
    private final Quadrant.OctahedralGroup group;
    private final Transformation transformation;

    private BlockModelRotation(Quadrant.OctahedralGroup group) {
        this.group = group;
        Matrix4f m = new Matrix4f().rotateY((float) Math.toRadians(-90 * group.y().ordinal())).rotateX((float) Math.toRadians(-90 * group.x().ordinal()));
        this.transformation = group.x() == Quadrant.R0 && group.y() == Quadrant.R0 ? Transformation.IDENTITY : new Transformation(m);
    }

    /**
     * A new rotation is built on each call, whereas Minecraft returns a cached one per group.
     */
    public static BlockModelRotation get(Quadrant.OctahedralGroup group) { return new BlockModelRotation(group); }

    @Override public Transformation transformation() { return transformation; }
}
