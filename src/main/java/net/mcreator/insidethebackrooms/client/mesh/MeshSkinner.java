package net.mcreator.insidethebackrooms.client.mesh;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.insidethebackrooms.client.renderer.SubmitBuffers;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/**
 * Turns a posed {@link ItbMesh} into vertices.
 * <p>
 * Skin the whole mesh once per frame ({@link #skin}), then {@link #draw} it through any number
 * of vertex consumers. Every pass reuses the same skinned buffer, so the mesh is skinned once no
 * matter how often it is drawn.
 */
public final class MeshSkinner {

    public final ItbMesh mesh;
    public final MeshPose pose;

    /**
     * The position and normal buffers are filled by skin(). draw() fills wp and wn each time from
     * them, so the same instance cannot be drawn from two threads at once.
     */
    private final float[] px; // skinned position, xyz per vertex
    private final float[] nx; // skinned normal
    private final float[] wp; // world-skinned position, for the current draw
    private final float[] wn; // world-skinned normal

    public MeshSkinner(ItbMesh mesh) {
        this.mesh = mesh;
        this.pose = new MeshPose(mesh);
        this.px = new float[mesh.vertexCount() * 3];
        this.nx = new float[mesh.vertexCount() * 3];
        this.wp = new float[mesh.vertexCount() * 3];
        this.wn = new float[mesh.vertexCount() * 3];
    }

    /** Evaluate the pose and skin the mesh. */
    public void skin() {
        // Skinning reads pose.skin, so the pose must be evaluated first. Changes to the pose show
        // up only after the next skin().
        pose.compute();
        float[] pos = mesh.pos;
        float[] nrm = mesh.nrm;
        float[] weight = mesh.weight;
        int[] bones = mesh.bones;
        Matrix4f[] sk = pose.skin;
        int nv = mesh.vertexCount();

        for (int i = 0; i < nv; i++) {
            float x = pos[i * 3], y = pos[i * 3 + 1], z = pos[i * 3 + 2];
            float normalX = nrm[i * 3], normalY = nrm[i * 3 + 1], normalZ = nrm[i * 3 + 2];
            float ox = 0, oy = 0, oz = 0, qx = 0, qy = 0, qz = 0;
            // Each vertex has four weight and bone slots. Slots with weight zero or below are
            // skipped, so their bone index is never read.
            for (int k = 0; k < 4; k++) {
                float wk = weight[i * 4 + k];
                if (wk <= 0) continue;
                Matrix4f m = sk[bones[i * 4 + k]];
                // position transforms with translation
                ox += wk * (m.m00() * x + m.m10() * y + m.m20() * z + m.m30());
                oy += wk * (m.m01() * x + m.m11() * y + m.m21() * z + m.m31());
                oz += wk * (m.m02() * x + m.m12() * y + m.m22() * z + m.m32());
                // normal transforms by the linear part only
                qx += wk * (m.m00() * normalX + m.m10() * normalY + m.m20() * normalZ);
                qy += wk * (m.m01() * normalX + m.m11() * normalY + m.m21() * normalZ);
                qz += wk * (m.m02() * normalX + m.m12() * normalY + m.m22() * normalZ);
            }
            px[i * 3] = ox;
            px[i * 3 + 1] = oy;
            px[i * 3 + 2] = oz;

            // Normalize the blended normal once; if it collapses, fall back to the rest normal.
            float l = (float) Math.sqrt(qx * qx + qy * qy + qz * qz);
            // Opposing blended bones can cancel the normal. The rest normal is used instead, and
            // its length is floored so a zero normal gives 0 rather than NaN.
            if (l < 1e-6f) {
                qx = normalX;
                qy = normalY;
                qz = normalZ;
                l = Math.max(1e-6f, (float) Math.sqrt(normalX * normalX + normalY * normalY + normalZ * normalZ));
            }
            nx[i * 3] = qx / l;
            nx[i * 3 + 1] = qy / l;
            nx[i * 3 + 2] = qz / l;
        }
    }

    /** Skinned position, xyz per vertex, for anything that needs the shape itself. */
    public float[] positions() {
        // Returns the live buffer, which the next skin() overwrites.
        return px;
    }

    public float[] normals() {
        return nx;
    }

    /** Draw every face of the skinned mesh through a vertex consumer with a uniform colour. */
    public void draw(PoseStack.Pose pp, VertexConsumer vc, int color, int light, int overlay) {
        draw(pp, vc, color, light, overlay, null);
    }

    /**
     * Same as {@link #draw(PoseStack.Pose, VertexConsumer, int, int, int)} but skips every face
     * whose flag in {@code without} is set.
     */
    public void draw(PoseStack.Pose pp, VertexConsumer vc, int color, int light, int overlay, boolean[] without) {
        // Every vertex is transformed once here rather than once per face corner, since faces
        // share vertices.
        Matrix4f m = pp.pose();
        org.joml.Matrix3f nm = pp.normal();
        int nv = mesh.vertexCount();
        for (int v = 0; v < nv; v++) {
            float x = px[v * 3], y = px[v * 3 + 1], z = px[v * 3 + 2];
            float a = nx[v * 3], c = nx[v * 3 + 1], d = nx[v * 3 + 2];
            wp[v * 3] = m.m00() * x + m.m10() * y + m.m20() * z + m.m30();
            wp[v * 3 + 1] = m.m01() * x + m.m11() * y + m.m21() * z + m.m31();
            wp[v * 3 + 2] = m.m02() * x + m.m12() * y + m.m22() * z + m.m32();
            wn[v * 3] = nm.m00 * a + nm.m10 * c + nm.m20 * d;
            wn[v * 3 + 1] = nm.m01 * a + nm.m11 * c + nm.m21 * d;
            wn[v * 3 + 2] = nm.m02 * a + nm.m12 * c + nm.m22 * d;
        }

        float[] uv = mesh.uv;
        int[] tris = mesh.tris;
        int corners = mesh.corners;
        // Every face is emitted as four vertices; faces with fewer corners repeat their last one.
        net.mcreator.insidethebackrooms.client.renderer.SubmitBuffers.reserve(vc, tris.length / corners * 4);
        for (int i = 0, f = 0; i < tris.length; i += corners, f++) {
            // without is indexed by face number, so it must have at least tris.length/corners
            // entries.
            if (without != null && without[f]) continue;
            for (int k = 0; k < 4; k++) {
                // When corners is 3, k=3 reuses corner 2, which makes a degenerate quad.
                int v = tris[i + Math.min(k, corners - 1)];
                vc.addVertex(
                    wp[v * 3], wp[v * 3 + 1], wp[v * 3 + 2],
                    color, uv[v * 2], uv[v * 2 + 1], overlay, light,
                    wn[v * 3], wn[v * 3 + 1], wn[v * 3 + 2]);
            }
        }
    }
}
