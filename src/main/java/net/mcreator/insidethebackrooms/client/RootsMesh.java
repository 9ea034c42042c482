package net.mcreator.insidethebackrooms.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;

import org.joml.Vector3f;

/** Procedural roots, extruded as tapering six-sided tubes. Used for the grip around a held
 * player and for the roots covering a statue. */
public final class RootsMesh {
    private static final int SIDES = 6;

    /** One curve: center points with a per-point radius (taper), grown over its own
     * [delay, delay+span] slice of the global growth. */
    public static final class Curve {
        final float[] x, y, z, r;
        final float delay, span;
        /** true = roots on the victim's body, pulled down with the sink; false = roots that keep
         * their positions. */
        final boolean onBody;

        Curve(int n, float delay, float span, boolean onBody) {
            x = new float[n];
            y = new float[n];
            z = new float[n];
            r = new float[n];
            this.delay = delay;
            // The span is kept at least 0.05 so draw never divides by zero, and at most 1 - delay
            // so the curve finishes by growth 1 when delay is below 0.95.
            this.span = Math.max(0.05f, Math.min(span, 1f - delay));
            this.onBody = onBody;
        }

        void set(int i, float px, float py, float pz, float pr) {
            x[i] = px;
            y[i] = py;
            z[i] = pz;
            r[i] = pr;
        }
    }

    private RootsMesh() {}

    private static float smooth(float e0, float e1, float v) {
        // e0 must differ from e1 or this divides by zero.
        float t = Mth.clamp((v - e0) / (e1 - e0), 0f, 1f);
        return t * t * (3f - 2f * t);
    }

    /** Approximate body half-widths at height y, blended from legs to torso to head.
     * Returns {halfX, halfZ}. */
    private static float[] body(float y) {
        // Legs below y 0.62, torso above 0.82, head above 1.55, with smooth blends between.
        float leg = 1f - smooth(0.62f, 0.82f, y);
        float head = smooth(1.38f, 1.55f, y);
        float rx = 0.30f * leg + 0.53f * (1f - leg);
        float rz = 0.19f * leg + 0.24f * (1f - leg);
        rx = rx * (1f - head) + 0.30f * head;
        rz = rz * (1f - head) + 0.30f * head;
        return new float[] {rx, rz};
    }

    /** The curves for the player grip, deterministic from {@code seed}: roots spiralling up
     * around the body to different heights, each with two short side shoots, plus roots
     * spreading outward along the ground. */
    public static List<Curve> climbing(long seed) {
        // A fixed seed gives the same curves every time, so the mesh can be rebuilt and still
        // match.
        RandomSource rnd = RandomSource.create(seed);
        List<Curve> out = new ArrayList<>();
        float[] tops = {0.55f, 0.80f, 1.00f, 1.15f, 1.30f, 1.42f, 1.62f, 1.80f};
        for (int i = 0; i < tops.length; i++) {
            int n = 30;
            float a0 = (float) (i * Math.PI * 2 / tops.length) + (rnd.nextFloat() - 0.5f) * 0.5f;
            float dir = rnd.nextBoolean() ? 1f : -1f;
            // More wraps for the higher roots so they really wind rather than climb straight.
            float turns = 0.55f + rnd.nextFloat() * 0.70f + tops[i] * 0.25f;
            float r0 = 0.85f + rnd.nextFloat() * 0.45f;
            float thick = 0.07f + rnd.nextFloat() * 0.025f;
            // Higher roots start later, staggering growth from the lowest up.
            float d = i * 0.055f + rnd.nextFloat() * 0.04f;
            Curve c = new Curve(n, d, 0.5f + tops[i] * 0.12f, true);
            float top = tops[i] + (rnd.nextFloat() - 0.5f) * 0.08f;
            float ax = 0f, ay = 0f, az = 0f;
            for (int k = 0; k < n; k++) {
                float s = k / (float) (n - 1);
                float rad = thick * (1f - 0.65f * s);
                if (s < 0.26f) {
                    // Start out on the ground and sweep in to the feet.
                    float t = s / 0.26f;
                    float a = a0 - dir * 0.5f * (1f - t);
                    float[] b = body(0.05f);
                    // The radius blends from the ground start r0 to the body outline at foot
                    // height, so the root meets the feet.
                    float rr = r0 * (1f - t) + (float) Math.hypot(b[0] * Math.cos(a), b[1] * Math.sin(a)) * t;
                    ax = (float) Math.cos(a) * rr;
                    az = (float) Math.sin(a) * rr;
                    // Starts just below the ground and rises slightly, with a small wobble.
                    ay = -0.06f + 0.10f * smooth(0f, 0.35f, t) + 0.025f * (float) Math.sin(t * Math.PI * 3);
                } else {
                    // Spiral up around the body to this root's own top height.
                    float u = (s - 0.26f) / 0.74f;
                    float a = a0 + dir * turns * (float) Math.PI * 2f * u;
                    // The exponent is just over 1, so the climb is slightly slower at the bottom.
                    ay = 0.04f + top * (float) Math.pow(u, 1.05);
                    float[] b = body(ay);
                    // Offset by most of the root radius so the tube sits on the body surface
                    // rather than inside it.
                    ax = (float) Math.cos(a) * (b[0] + rad * 0.7f);
                    az = (float) Math.sin(a) * (b[1] + rad * 0.7f);
                }
                c.set(k, ax, ay, az, rad);
            }
            out.add(c);
            // Two short side shoots curling off each climbing root.
            for (float at : new float[] {0.55f, 0.8f}) {
                int j = Math.round(at * (n - 1));
                // The shoot begins growing when its parent has grown to the same point.
                Curve sh = new Curve(8, d + c.span * at, 0.25f, true);
                float ox = c.x[j], oy = c.y[j], oz = c.z[j];
                float len = (float) Math.hypot(ox, oz);
                // Outward unit direction in the ground plane; the 0.001 floor avoids dividing by
                // zero on the axis.
                float nx = ox / Math.max(len, 0.001f), nz = oz / Math.max(len, 0.001f);
                float side = rnd.nextBoolean() ? 1f : -1f;
                for (int k = 0; k < 8; k++) {
                    float t = k / 7f;
                    float curl = t * 1.6f * side;
                    float px = ox + (nx * (float) Math.cos(curl) - nz * (float) Math.sin(curl)) * 0.16f * t;
                    float pz = oz + (nz * (float) Math.cos(curl) + nx * (float) Math.sin(curl)) * 0.16f * t;
                    sh.set(k, px, oy + 0.07f * t + 0.04f * t * t, pz, 0.022f * (1f - 0.7f * t));
                }
                out.add(sh);
            }
        }
        // Roots spreading outward along the ground.
        for (int i = 0; i < 6; i++) {
            int n = 18;
            float a = (float) (i * Math.PI * 2 / 6) + rnd.nextFloat() * 0.6f;
            float len = 1.1f + rnd.nextFloat() * 0.6f;
            float wob = (rnd.nextFloat() - 0.5f) * 0.8f;
            Curve c = new Curve(n, rnd.nextFloat() * 0.1f, 0.4f, false);
            for (int k = 0; k < n; k++) {
                float s = k / (float) (n - 1);
                float aa = a + wob * s * s;
                float rr = 0.22f + len * s;
                // Ground roots dip slightly below zero and bump up to 0.04 above, the bumps fading
                // toward the tip.
                c.set(k, (float) Math.cos(aa) * rr, -0.03f + 0.07f * Math.abs((float) Math.sin(s * Math.PI * 2.5)) * (1f - s * 0.5f), (float) Math.sin(aa) * rr, 0.065f * (1f - 0.75f * s));
            }
            out.add(c);
        }
        return out;
    }

    /** The curves covering a statue: roots spiralling up around the base, two strands wound
     * around each arm from shoulder to hand, and leafy branches from each hand.
     *
     * @param leaves receives {x,y,z,size} for each leaf sprig. */
    public static List<Curve> statue(long seed, Vector3f head, Vector3f handR, Vector3f handL,
                                     Vector3f shoulderR, Vector3f shoulderL, List<float[]> leaves) {
        RandomSource rnd = RandomSource.create(seed);
        List<Curve> out = new ArrayList<>();
        // Base roots climb to between 45% and 100% of 0.3 below the head.
        float neck = head.y - 0.3f;
        // Roots spiralling up around the figure from the ground.
        for (int i = 0; i < 7; i++) {
            int n = 24;
            float a0 = (float) (i * Math.PI * 2 / 7) + rnd.nextFloat() * 0.5f;
            float dir = rnd.nextBoolean() ? 1f : -1f;
            float top = neck * (0.45f + 0.55f * rnd.nextFloat());
            float r0 = 0.8f + rnd.nextFloat() * 0.4f;
            Curve c = new Curve(n, 0f, 1f, false);
            for (int k = 0; k < n; k++) {
                float s = k / (float) (n - 1);
                float rad = 0.07f * (1f - 0.7f * s);
                if (s < 0.30f) {
                    float t = s / 0.30f;
                    float rr = r0 * (1f - t) + 0.36f * t;
                    float a = a0 - dir * 0.4f * (1f - t);
                    c.set(k, (float) Math.cos(a) * rr, -0.06f + 0.09f * smooth(0f, 0.4f, t),
                            (float) Math.sin(a) * rr, rad);
                } else {
                    float u = (s - 0.30f) / 0.70f;
                    float a = a0 + dir * 1.3f * (float) Math.PI * u;
                    c.set(k, (float) Math.cos(a) * (0.33f + rad * 0.5f), 0.03f + top * u,
                            (float) Math.sin(a) * (0.20f + rad * 0.5f), rad);
                }
            }
            out.add(c);
        }
        // Two strands per arm winding from shoulder to hand, with branches sprouting at the hand.
        for (Vector3f[] arm : new Vector3f[][] {{shoulderR, handR}, {shoulderL, handL}}) {
            Vector3f s0 = arm[0], s1 = arm[1];
            Vector3f d = new Vector3f(s1).sub(s0);
            // A perpendicular to the arm (cross with +Z, falling back to +X).
            Vector3f p1 = new Vector3f(d).cross(0f, 0f, 1f);
            // When the arm is nearly parallel to Z the cross product vanishes, so X is used
            // instead.
            if (p1.lengthSquared() < 1e-4f) p1.set(1f, 0f, 0f);
            p1.normalize();
            Vector3f p2 = new Vector3f(d).cross(p1).normalize();
            for (int w = 0; w < 2; w++) {
                int n = 20;
                Curve c = new Curve(n, 0f, 1f, false);
                for (int k = 0; k < n; k++) {
                    float s = k / (float) (n - 1);
                    // 1.4 turns around the arm, the two strands half a turn apart.
                    float a = (float) (w * Math.PI + s * Math.PI * 2 * 1.4);
                    float rr = 0.16f;
                    c.set(k, s0.x + d.x * s + (p1.x * (float) Math.cos(a) + p2.x * (float) Math.sin(a)) * rr,
                            s0.y + d.y * s + (p1.y * (float) Math.cos(a) + p2.y * (float) Math.sin(a)) * rr,
                            s0.z + d.z * s + (p1.z * (float) Math.cos(a) + p2.z * (float) Math.sin(a)) * rr,
                            0.045f * (1f - 0.5f * s));
                }
                out.add(c);
            }
            // Twigs at the hand.
            Vector3f up = new Vector3f(d).normalize();
            for (int b = 0; b < 2; b++) {
                Vector3f dirB = new Vector3f(up).add((rnd.nextFloat() - 0.5f) * 0.8f,
                        0.4f + rnd.nextFloat() * 0.3f, (rnd.nextFloat() - 0.5f) * 0.8f).normalize();
                // Depth 1 gives each twig one smaller child, so every hand gets four twigs and
                // four leaves.
                branch(out, leaves, rnd, new Vector3f(s1), dirB, 0.35f + rnd.nextFloat() * 0.25f, 0.04f, 1);
            }
        }
        return out;
    }

    private static void branch(List<Curve> out, List<float[]> leaves, RandomSource rnd,
                               Vector3f from, Vector3f dir, float len, float thick, int depth) {
        int n = 10;
        Curve c = new Curve(n, 0f, 1f, false);
        Vector3f p = new Vector3f(from);
        Vector3f d = new Vector3f(dir);
        for (int k = 0; k < n; k++) {
            float s = k / (float) (n - 1);
            c.set(k, p.x, p.y, p.z, thick * (1f - 0.7f * s));
            // Each step bends the direction randomly with a slight upward pull, so twigs curve
            // toward the sky.
            d.add((rnd.nextFloat() - 0.5f) * 0.35f, 0.08f, (rnd.nextFloat() - 0.5f) * 0.35f).normalize();
            p.add(new Vector3f(d).mul(len / (n - 1)));
        }
        out.add(c);
        // The leaf sits at the last position advanced, one step past the final stored sample.
        leaves.add(new float[] {p.x, p.y, p.z, 0.26f + rnd.nextFloat() * 0.12f});
        if (depth > 0) {
            // Forks at sample 5 or 6 of the 10.
            int j = 5 + rnd.nextInt(2);
            Vector3f at = new Vector3f(c.x[j], c.y[j], c.z[j]);
            Vector3f nd = new Vector3f(dir).add((rnd.nextFloat() - 0.5f) * 1.4f, 0.3f, (rnd.nextFloat() - 0.5f) * 1.4f).normalize();
            branch(out, leaves, rnd, at, nd, len * 0.55f, thick * 0.6f, depth - 1);
        }
    }

    /** Emit the tubes into a vertex consumer, growing each curve over global growth
     * {@code g}. UVs: u around the ring, v along the curve, advancing more slowly on thicker
     * roots. */
    public static void draw(VertexConsumer vc, PoseStack.Pose pose, List<Curve> curves,
                            float g, float sink, int light) {
        for (Curve c : curves) {
            // Maps global growth into this curve's slice; below delay nothing is drawn.
            float f = Mth.clamp((g - c.delay) / c.span, 0f, 1f);
            if (f <= 0f) continue;
            int n = c.x.length;
            // How far along the curve has grown, in fractional samples; the radius narrows over
            // the last couple of samples before the tip.
            float end = f * (n - 1);
            // Rings run to the first sample at or past the tip; for f = 0.5 and n = 30, end = 14.5
            // and last = 15.
            int last = Math.min(n - 1, (int) Math.ceil(end));
            float[][] ring = new float[last + 1][];
            for (int k = 0; k <= last; k++) {
                // Rings past the tip are clamped onto it, so the final segment ends exactly where
                // growth has reached.
                float kk = Math.min(k, end); // the last ring sits at the growing tip
                int k0 = (int) Math.floor(kk), k1 = Math.min(n - 1, k0 + 1);
                float t = kk - k0;
                float px = Mth.lerp(t, c.x[k0], c.x[k1]);
                float py = Mth.lerp(t, c.y[k0], c.y[k1]);
                float pz = Mth.lerp(t, c.z[k0], c.z[k1]);
                // The taper factor is 0.2 at the tip and reaches 1 at 2 samples back.
                float pr = Mth.lerp(t, c.r[k0], c.r[k1]) * Math.min(1f, (end - kk) / 2.5f + 0.2f);
                // Body roots are pulled down with the victim: fully above 0.3, less near the ground.
                if (c.onBody) py -= sink * smooth(0f, 0.3f, py);
                ring[k] = new float[] {px, py, pz, pr};
            }
            float v = 0f;
            for (int k = 0; k < last; k++) {
                float[] a = ring[k], b = ring[k + 1];
                float dx = b[0] - a[0], dy = b[1] - a[1], dz = b[2] - a[2];
                float len = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
                // A segment of near-zero length has no usable tangent and is skipped.
                if (len < 1e-5f) continue;
                Vector3f t = new Vector3f(dx / len, dy / len, dz / len);
                // Build the ring basis from the tangent.
                Vector3f p1 = Math.abs(t.y) < 0.9f ? new Vector3f(t).cross(0f, 1f, 0f).normalize()
                        : new Vector3f(t).cross(1f, 0f, 0f).normalize();
                Vector3f p2 = new Vector3f(t).cross(p1).normalize();
                // V grows per unit length more slowly for thicker roots, using the first sample's
                // radius; r = 0.07 gives a divisor of 0.54.
                float v1 = v + len / (0.12f + 6f * c.r[0]);
                for (int s = 0; s < SIDES; s++) {
                    float a0 = (float) (s * Math.PI * 2 / SIDES), a1 = (float) ((s + 1) * Math.PI * 2 / SIDES);
                    float u0 = s / (float) SIDES, u1 = (s + 1) / (float) SIDES;
                    vertex(vc, pose, a, p1, p2, a0, u0, v, light);
                    vertex(vc, pose, b, p1, p2, a0, u0, v1, light);
                    vertex(vc, pose, b, p1, p2, a1, u1, v1, light);
                    vertex(vc, pose, a, p1, p2, a1, u1, v, light);
                }
                v = v1;
            }
        }
    }

    private static void vertex(VertexConsumer vc, PoseStack.Pose pose, float[] c, Vector3f p1,
                               Vector3f p2, float ang, float u, float v, int light) {
        float cs = (float) Math.cos(ang), sn = (float) Math.sin(ang);
        float nx = p1.x * cs + p2.x * sn, ny = p1.y * cs + p2.y * sn, nz = p1.z * cs + p2.z * sn;
        vc.addVertex(pose, c[0] + nx * c[3], c[1] + ny * c[3], c[2] + nz * c[3]).setColor(-1).setUv(u, v).setOverlay(OverlayTexture.NO_OVERLAY).setLight(light).setNormal(pose, nx, ny, nz);
    }

    /** Leaf sprigs: three crossed quads at each twig tip. */
    public static void leaves(VertexConsumer vc, PoseStack.Pose pose, List<float[]> leaves, int light) {
        for (float[] l : leaves) {
            for (int q = 0; q < 3; q++) {
                float a = (float) (q * Math.PI / 3 + l[0] * 3.1);
                float cx = (float) Math.cos(a) * l[3] / 2f, cz = (float) Math.sin(a) * l[3] / 2f, h = l[3] / 2f;
                // Horizontal normal perpendicular to each card.
                float nx = -cz, nz = cx;
                // ln is the card half-width l[3]/2, so it is zero only for a zero-size leaf.
                float ln = (float) Math.sqrt(nx * nx + nz * nz);
                nx /= ln;
                nz /= ln;
                leaf(vc, pose, l[0] - cx, l[1] - h, l[2] - cz, 0f, 1f, nx, nz, light);
                leaf(vc, pose, l[0] + cx, l[1] - h, l[2] + cz, 1f, 1f, nx, nz, light);
                leaf(vc, pose, l[0] + cx, l[1] + h, l[2] + cz, 1f, 0f, nx, nz, light);
                leaf(vc, pose, l[0] - cx, l[1] + h, l[2] - cz, 0f, 0f, nx, nz, light);
            }
        }
    }

    private static void leaf(VertexConsumer vc, PoseStack.Pose pose, float x, float y, float z, float u, float v, float nx, float nz, int light) {
        // The small upward normal component tilts the leaf lighting toward the sky.
        vc.addVertex(pose, x, y, z).setColor(-1).setUv(u, v).setOverlay(OverlayTexture.NO_OVERLAY).setLight(light).setNormal(pose, nx, 0.3f, nz);
    }
}
