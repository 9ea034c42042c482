package net.mcreator.insidethebackrooms.client.mesh;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Analytic inverse kinematics for two-bone chains.
 * <p>
 * The chain's rest joints come from the mesh, the knee/elbow bend is solved in closed form with
 * the law of cosines, and the result is written straight onto the pose's bone rotations.
 */
public final class MeshIK {

    private MeshIK() {}

    /** Rest position of a bone's head, in pose space. */
    public static Vector3f head(ItbMesh m, int bone, Vector3f out) {
        return out.set(m.head[bone * 3], m.head[bone * 3 + 1], m.head[bone * 3 + 2]);
    }

    /**
     * Solve a two-bone chain analytically.
     * <p>
     * The chain is described by the two bones' <b>start joints</b> ({@code a} and {@code b})
     * plus the <b>end</b> bone {@code c} whose head is the chain's end. The bend axis is taken
     * from the rest joints themselves.
     *
     * @param target  the chain end's desired offset from the chain's start joint, in pose space
     */
    public static void twoBone(MeshPose p, int a, int b, int c, Vector3f target) {
        // Any negative index means the chain is absent from this mesh, so the pose is left as it
        // is.
        if (a < 0 || b < 0 || c < 0) return;
        ItbMesh m = p.mesh;

        Vector3f s = head(m, a, new Vector3f());
        Vector3f e = head(m, b, new Vector3f());
        Vector3f w = head(m, c, new Vector3f());

        Vector3f u = new Vector3f(e).sub(s);   // upper bone
        Vector3f v = new Vector3f(w).sub(e);   // lower bone
        float l1 = u.length();
        float l2 = v.length();
        // A near-zero bone length would divide by zero in the law of cosines below.
        if (l1 < 1e-4f || l2 < 1e-4f) return;

        // bend axis: normal of the plane spanned by the two rest bones.
        Vector3f n = new Vector3f(u).cross(v);
        // Parallel rest bones give no plane, so the X axis is used as the bend axis.
        if (n.lengthSquared() < 1e-10f) n.set(1, 0, 0); // a perfectly straight leg
        n.normalize();

        // rest reach, and the requested reach clamped to what the chain can span
        float restD = new Vector3f(w).sub(s).length();
        // Reach is kept within [|l1-l2|+0.001, l1+l2-0.001] so acos stays defined and the chain
        // never locks fully straight or folded. With l1=3 and l2=2, a target of length 10 gives
        // d=4.999.
        float d = Math.max(Math.abs(l1 - l2) + 1e-3f, Math.min(l1 + l2 - 1e-3f, target.length()));

        // Interior joint angle at rest (d0) and at the requested reach (d1). Rotating the lower
        // bone by d0-d1 turns the first into the second.
        float d0 = (float) Math.acos(clamp((l1 * l1 + l2 * l2 - restD * restD) / (2 * l1 * l2)));
        float d1 = (float) Math.acos(clamp((l1 * l1 + l2 * l2 - d * d) / (2 * l1 * l2)));

        Quaternionf bend = new Quaternionf().rotateAxis(d0 - d1, n.x, n.y, n.z);
        Vector3f v2 = bend.transform(new Vector3f(v));
        Vector3f wNew = new Vector3f(u).add(v2);

        // The bent chain still points along its rest direction, so this swing carries its end onto
        // the target's direction.
        Quaternionf aim = new Quaternionf().rotationTo(wNew, target);

        // Apply straight onto the bones: the upper one aims the chain, the lower one bends it.
        p.rot[a].premul(aim);
        // Premultiplying applies these on top of any rotation already set on the bone.
        p.rot[b].premul(bend);
    }

    /**
     * Rounding can push a cosine slightly past ±1, and acos would then return NaN.
     */
    private static float clamp(float x) {
        return Math.max(-1f, Math.min(1f, x));
    }
}
