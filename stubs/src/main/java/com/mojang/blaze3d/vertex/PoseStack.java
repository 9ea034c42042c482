// Stand-in for the host: Minecraft client (PoseStack)
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionfc;

public class PoseStack {
    private final Deque<Pose> stack = new ArrayDeque<>();

    public PoseStack() { stack.push(new Pose(new Matrix4f(), new Matrix3f())); }

    public Pose last() { return stack.peek(); }
    public void pushPose() { Pose p = last(); stack.push(new Pose(new Matrix4f(p.pose), new Matrix3f(p.normal))); }
    public void popPose() { stack.pop(); }
    public boolean isEmpty() { return stack.size() == 1; }
    public void translate(double x, double y, double z) { translate((float) x, (float) y, (float) z); }
    public void translate(float x, float y, float z) { last().pose.translate(x, y, z); }
    public void scale(float x, float y, float z) {
        Pose p = last();
        p.pose.scale(x, y, z);
        // Unlike Minecraft, which leaves the normal matrix alone for a uniform positive scale,
        // this stub scales it by the reciprocals whenever no factor is zero; a zero factor leaves
        // it untouched.
        if (x != 0 && y != 0 && z != 0) p.normal.scale(1f / x, 1f / y, 1f / z);
    }
    public void mulPose(Quaternionfc q) { Pose p = last(); p.pose.rotate(q); p.normal.rotate(q); }
    public void mulPose(Matrix4f m) { Pose p = last(); p.pose.mul(m); p.normal.mul(new Matrix3f(m).invert().transpose()); }
    public void rotateAround(Quaternionfc q, float x, float y, float z) { Pose p = last(); p.pose.rotateAround(q, x, y, z); p.normal.rotate(q); }
    public void setIdentity() { Pose p = last(); p.pose.identity(); p.normal.identity(); }

    public static final class Pose {
        final Matrix4f pose;
        final Matrix3f normal;
        Pose(Matrix4f pose, Matrix3f normal) { this.pose = pose; this.normal = normal; }
        public Matrix4f pose() { return pose; }
        public Matrix3f normal() { return normal; }
        public Pose copy() { return new Pose(new Matrix4f(pose), new Matrix3f(normal)); }
        public org.joml.Vector3f transformNormal(float x, float y, float z, org.joml.Vector3f out) { return normal.transform(x, y, z, out).normalize(); }
    }
}
