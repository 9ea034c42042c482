package net.mcreator.insidethebackrooms.client.mesh;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * The evaluated pose of an {@link ItbMesh}: one rotation / translation / scale value for every
 * bone, returned as a world transform and a skin (bind) matrix.
 * <p>
 * It is deliberately dumb. It does not know what a leg or a foot is. Something else drives it
 * and decides which bones get which rotation.
 * <p>
 * Bones that are not touched simply keep the authored pose, so several drivers can layer on the
 * same skeleton.
 */
public final class MeshPose {

    public final ItbMesh mesh;

    /** Rotation of each bone, relative to its rest pose. */
    final Quaternionf[] rot;

    /** Extra translation, in model units, on top of the bone's rest offset. */
    final Vector3f[] move;

    /** Extra scale around the bone. */
    final Vector3f[] scale;

    /** World transform of each bone, head at the origin of the bone's local space. */
    final Matrix4f[] world;

    /** World transform of each bone with the bind pose baked in: what the skin matrix is. */
    final Matrix4f[] skin;

    /** Shared scratch quaternion, so the rotation helpers allocate nothing per call. */
    private final Quaternionf scratch = new Quaternionf();
    private final Matrix4f tmp = new Matrix4f();
    private final int[] chain;

    /**
     * All per-bone arrays are sized from the bone name count, and the mesh arrays are indexed by
     * the same bone numbers.
     */
    public MeshPose(ItbMesh mesh) {
        this.mesh = mesh;
        int n = mesh.boneNames.length;
        this.rot = new Quaternionf[n];
        this.move = new Vector3f[n];
        this.scale = new Vector3f[n];
        this.world = new Matrix4f[n];
        this.skin = new Matrix4f[n];
        // Holds the ancestor path for worldRot. One extra slot over the bone count covers the
        // deepest possible chain.
        this.chain = new int[n + 1];
        for (int i = 0; i < n; i++) {
            rot[i] = new Quaternionf();
            move[i] = new Vector3f();
            scale[i] = new Vector3f(1);
            world[i] = new Matrix4f();
            skin[i] = new Matrix4f();
        }
    }

    // ---- bone control --------------------------------------------------------

    /** Clear every bone to the authored pose. */
    public void reset() {
        for (int i = 0; i < rot.length; i++) {
            rot[i].identity();
            move[i].zero();
            scale[i].set(1);
        }
    }

    /** Rotate a bone. Angles in radians, applied in Z, Y, X order. */
    public MeshPose rot(int bone, float x, float y, float z) {
        // A negative bone, meaning not present in this mesh, is ignored here and in the other
        // setters. Calls add on to the existing value instead of replacing it.
        if (bone >= 0) rot[bone].rotateZYX(z, y, x);
        return this;
    }

    public MeshPose rotAxis(int bone, float angle, float ax, float ay, float az) {
        if (bone >= 0) rot[bone].rotateAxis(angle, ax, ay, az);
        return this;
    }

    /** Offset a bone in model units. */
    public MeshPose move(int bone, float x, float y, float z) {
        if (bone >= 0) move[bone].add(x, y, z);
        return this;
    }

    public MeshPose scale(int bone, float x, float y, float z) {
        if (bone >= 0) scale[bone].mul(x, y, z);
        return this;
    }

    // ---- evaluate ------------------------------------------------------------

    /** Evaluate the world transform of every bone. */
    public void compute() {
        float[] h = mesh.head;
        // Loops in index order and reads world[p] as already computed, so every parent needs a
        // lower index than its children.
        for (int i = 0; i < rot.length; i++) {
            int p = mesh.parent[i];
            Matrix4f w = world[i];
            if (p >= 0) {
                // The offset from the parent is the difference between rest heads plus the extra
                // move, applied in the parent's rotated frame.
                w.set(world[p]).translate(
                    h[i * 3] - h[p * 3] + move[i].x,
                    h[i * 3 + 1] - h[p * 3 + 1] + move[i].y,
                    h[i * 3 + 2] - h[p * 3 + 2] + move[i].z);
            } else {
                w.translation(h[i * 3] + move[i].x, h[i * 3 + 1] + move[i].y, h[i * 3 + 2] + move[i].z);
            }
            // Rotation and scale act about the bone's head, which sits at the local origin at this
            // point.
            w.rotate(rot[i]).scale(scale[i]);
            // skin matrix: world * inverse(bind). Inverse-bind is just the rest head negated.
            skin[i].set(w).translate(-h[i * 3], -h[i * 3 + 1], -h[i * 3 + 2]);
        }
    }

    /** Rotation of a bone in this pose. */
    public Quaternionf rotOf(int bone) {
        return rot[bone];
    }

    /** Accumulated rotation of a bone and all its ancestors. */
    public Quaternionf worldRot(int bone, Quaternionf out) {
        out.identity();
        if (bone < 0) return out;
        int depth = 0;
        // Walks up to the root. This uses only the rot fields, not the evaluated world matrices,
        // so compute() is not required first.
        for (int b = bone; b >= 0; b = mesh.parent[b]) chain[depth++] = b;
        // parent first
        for (int i = depth - 1; i >= 0; i--) out.mul(rot[chain[i]]);
        return out;
    }

    /**
     * The closed form {@code rot[bone] = conj(worldRot(parent)) * target}, which solves
     * {@code worldRot(bone) = worldRot(parent) * rot[bone] = target}.
     */
    public MeshPose setWorld(int bone, Quaternionf target) {
        if (bone < 0) return this;
        // Conjugate is the inverse for unit quaternions. With no parent, the index is -1, worldRot
        // gives identity, and rot becomes target.
        worldRot(mesh.parent[bone], scratch).conjugate();
        rot[bone].set(scratch).mul(target);
        return this;
    }

    /** World transform of a bone - the thing a weapon, held item or particle attaches to. */
    public Matrix4f worldOf(int bone) {
        return world[bone];
    }

    /** Copy every bone's rotation, offset and scale from {@code o}. */
    public void copyFrom(MeshPose o) {
        for (int i = 0; i < rot.length && i < o.rot.length; i++) {
            rot[i].set(o.rot[i]);
            move[i].set(o.move[i]);
            scale[i].set(o.scale[i]);
        }
    }

    /** Where a bone's head sits right now, in pose space - from the evaluated world matrix. */
    public Vector3f headNow(int bone, Vector3f out) {
        // Only valid after compute(), and reflects the pose as it was at that call.
        return world[bone].getTranslation(out);
    }

    /** World position of a point along a bone's rest line, at {@code t} along (0 head .. 1 tail). */
    public Vector3f at(int bone, float t, Vector3f out) {
        float[] h = mesh.head;
        float[] tl = mesh.tail;
        out.set(h[bone * 3] + (tl[bone * 3] - h[bone * 3]) * t,
            h[bone * 3 + 1] + (tl[bone * 3 + 1] - h[bone * 3 + 1]) * t,
            h[bone * 3 + 2] + (tl[bone * 3 + 2] - h[bone * 3 + 2]) * t);
        // The skin matrix maps rest space to posed space, so a point on the rest line follows the
        // bone.
        return skin[bone].transformPosition(out);
    }

    /**
     * Express a world-space direction in the rotation frame of a bone's evaluated world transform.
     * With no bone the direction is copied unchanged.
     */
    public Vector3f intoFrame(int bone, Vector3f v, Vector3f out) {
        if (bone < 0) return out.set(v);
        // Uses scratch, so a caller must not keep the result across another helper call.
        return world[bone].getUnnormalizedRotation(scratch).conjugate().transform(v, out);
    }

    /**
     * Pull a bone's rotation toward the inverse of its parent's world rotation by {@code keep}
     * (clamped to 1), so that at 1 the bone ends up level in world space. At 0 or below, or for a
     * root bone, nothing changes.
     */
    public MeshPose level(int bone, float keep) {
        if (bone < 0 || keep <= 0f) return this;
        int parent = mesh.parent[bone];
        if (parent < 0) return this;
        // Reads the evaluated world matrix, so this depends on the last compute(). Slerping toward
        // its inverse cancels the parent's world rotation.
        world[parent].getUnnormalizedRotation(scratch).conjugate();
        rot[bone].slerp(scratch, Math.min(1f, keep));
        return this;
    }
}
