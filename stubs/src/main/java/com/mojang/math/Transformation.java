// Stand-in for the host: Minecraft client (Transformation)
package com.mojang.math;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public final class Transformation {
    public static final Transformation IDENTITY = new Transformation(null, null, null, null);
    private final Matrix4f matrix;

    public Transformation(Vector3f translation, Quaternionf left, Vector3f scale, Quaternionf right) {
        matrix = new Matrix4f();
        if (translation != null) matrix.translate(translation);
        if (left != null) matrix.rotate(left);
        if (scale != null) matrix.scale(scale);
        if (right != null) matrix.rotate(right);
    }

    public Transformation(Matrix4f matrix) { this.matrix = new Matrix4f(matrix); }

    public static Transformation identity() { return IDENTITY; }
    public Matrix4f getMatrixCopy() { return new Matrix4f(matrix); }
    /**
     * Hands back a fresh copy, the same as getMatrixCopy; the game's getMatrix returns the
     * transformation's own matrix instead.
     */
    public Matrix4f getMatrix() { return new Matrix4f(matrix); }

    @Override public boolean equals(Object o) { return o instanceof Transformation t && t.matrix.equals(matrix); }
    @Override public int hashCode() { return matrix.hashCode(); }
}
