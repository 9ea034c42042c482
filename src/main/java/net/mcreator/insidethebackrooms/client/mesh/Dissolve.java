/*
 * Turns a skinned mesh into a dissolving body plus a particle cloud, with one effect per entity id
 * kept in a static map. `begin` registers an effect, `of` looks it up, and `draw` is called every
 * frame with the entity's skinner. The first normal draw ranks each vertex by rest-pose distance
 * from the vertex nearest the blow point. Each later draw sheds triangles whose rank has been
 * passed, turns them into particles, moves those particles toward the blow point and draws them as
 * camera-facing quads. The effect removes itself once the body is gone and no particles remain.
 */
package net.mcreator.insidethebackrooms.client.mesh;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.mcreator.insidethebackrooms.client.model.ItbRenderState;
import net.mcreator.insidethebackrooms.client.renderer.MultiBufferSource;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.ARGB;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Dissolve effect: the body sheds from the blow point as a wavefront and falls apart
 * into a seeded particle system, spawned from the mesh's own surface in proportion
 * to facet area and placed through the skinned pose.
 *
 * During a shader shadow pass only the remaining (unshed) body is drawn, no particles,
 * so the shadow shrinks along with the dissolve.
 */
public final class Dissolve {

    /**
     * Keyed by entity id; `begin` replaces any running effect for the same id.
     */
    private static final Map<Integer, Dissolve> ACTIVE = new HashMap<>();
    /**
     * Caps live particles; once full, triangles shed later spawn none.
     */
    private static final int MAX = 70000;
    /**
     * Particles per unit of facet area: a facet of area 0.001 wants 26 particles.
     */
    private static final float DENSITY = 26000f;

    /**
     * Ticks for the wavefront to cross the body; the constructor clamps it to at least 1, so
     * `progress` never divides by zero.
     */
    private final float ticks;
    /**
     * Blow point in world coordinates; also the point particles are pulled toward and vanish at.
     */
    private final double gx, gy, gz;
    private final long born = System.currentTimeMillis();

    /**
     * NaN until the first non-shadow draw; `start` anchors progress and `last` yields the frame
     * step.
     */
    private float start = Float.NaN, last = Float.NaN;
    private ItbMesh mesh;
    /**
     * Per-vertex shed rank in [0,1], indexed like `mesh.pos`.
     */
    private float[] order;
    /**
     * One flag per triangle; once set it is never cleared, except by a replan.
     */
    private boolean[] shed;
    private boolean bodyGone;

    // Preallocated particle pool: no per-frame allocation.
    private final double[] px = new double[MAX * 3];
    /**
     * Parallel arrays by particle slot; live particles are packed into [0, n).
     */
    private final float[] pv = new float[MAX * 3];
    private final float[] age = new float[MAX], life = new float[MAX], size = new float[MAX];
    private final float[] uv = new float[MAX * 2];
    private final float[] seed = new float[MAX];
    private int n;
    /**
     * Fixed seed shared by all spawns of this effect, so the values drawn depend on the order in
     * which triangles are shed.
     */
    private final Random rnd = new Random(11L);

    private Dissolve(float ticks, double gx, double gy, double gz) {
        this.ticks = Math.max(1f, ticks);
        this.gx = gx;
        this.gy = gy;
        this.gz = gz;
    }

    private static Object iris;
    private static Method shadowPass;
    private static boolean irisLooked;

    /**
     * The lookup runs at most once, and the flag is set before trying; if the class or methods are
     * missing, every call returns false.
     */
    public static boolean inShadowPass() {
        if (!irisLooked) {
            irisLooked = true;
            try {
                Class<?> api = Class.forName("net.irisshaders.iris.api.v0.IrisApi");
                iris = api.getMethod("getInstance").invoke(null);
                shadowPass = api.getMethod("isRenderingShadowPass");
            } catch (Throwable ignored) {
                shadowPass = null;
            }
        }
        try {
            return shadowPass != null && (Boolean) shadowPass.invoke(iris);
        } catch (Throwable t) {
            return false;
        }
    }

    public static void begin(int entity, int ticks, double x, double y, double z) {
        long now = System.currentTimeMillis();
        // Effects older than 120 s are purged only here, before the new one is inserted.
        ACTIVE.values().removeIf(d -> now - d.born > 120_000L);
        ACTIVE.put(entity, new Dissolve(ticks, x, y, z));
    }

    public static Dissolve of(int entity) {
        return ACTIVE.isEmpty() ? null : ACTIVE.get(entity);
    }

    /** Rest-pose shed order: vertices ranked by distance from the vertex nearest the blow
     *  point (normalized), with noise added — only positions matter here. */
    private void plan(MeshSkinner sk, Matrix4f pose, Vec3 cam) {
        // The entry vertex is chosen in world space from the current posed positions, but ranks
        // are measured on rest positions so animation doesn't reshuffle them.
        mesh = sk.mesh;
        float[] p = sk.positions(), rest = mesh.pos;
        int nv = mesh.vertexCount();
        int entry = 0;
        double best = Double.MAX_VALUE;
        Vector3f w = new Vector3f();
        for (int i = 0; i < nv; i++) {
            pose.transformPosition(p[i * 3], p[i * 3 + 1], p[i * 3 + 2], w);
            // The pose yields camera-relative points; adding the camera position makes them
            // comparable to the world-space blow point.
            double dx = w.x + cam.x - gx, dy = w.y + cam.y - gy, dz = w.z + cam.z - gz;
            double d = dx * dx + dy * dy + dz * dz;
            if (d < best) {
                best = d;
                entry = i;
            }
        }
        order = new float[nv];
        float ex = rest[entry * 3], ey = rest[entry * 3 + 1], ez = rest[entry * 3 + 2];
        // Floor keeps the division finite if every vertex coincides with the entry vertex.
        float far = 1e-6f;
        for (int i = 0; i < nv; i++) {
            float dx = rest[i * 3] - ex, dy = rest[i * 3 + 1] - ey, dz = rest[i * 3 + 2] - ez;
            order[i] = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
            far = Math.max(far, order[i]);
        }
        // Ragged, deterministic edge (value noise on the rest pose).
        for (int i = 0; i < nv; i++) {
            float x = rest[i * 3], y = rest[i * 3 + 1], z = rest[i * 3 + 2];
            float rag = 0.6f * noise(x * 7f, y * 7f, z * 7f) + 0.4f * noise(x * 23f + 5f, y * 23f, z * 23f);
            // 80% normalized distance plus 20% noise, clamped. A vertex at half the farthest
            // distance with noise 0.5 gets 0.4 + 0.1 = 0.5. Ranks reach at most 1, so everything
            // is shed once progress reaches 1.
            order[i] = Math.max(0f, Math.min(1f, order[i] / far * 0.8f + rag * 0.2f));
        }
        shed = new boolean[mesh.tris.length / 3];
    }

    /** Draws the frame: sheds triangles past the wavefront into particles, draws the
     *  remaining body, then updates and draws the particles. */
    public void draw(MeshSkinner sk, PoseStack.Pose pp, MultiBufferSource buffers, ItbRenderState s, int light, int overlay) {
        // Shadow pass: only unshed triangles are drawn and no time, planning or particle state
        // moves. If the skinner's mesh differs from the planned one, nothing is drawn.
        if (inShadowPass()) {
            if (order != null && mesh == sk.mesh && !bodyGone)
                sk.draw(pp, buffers.getBuffer(RenderTypes.entityCutout(mesh.texture)), 0xFFFFFFFF, light, overlay, shed);
            else if (order == null) // not planned yet: shadow keeps the intact body
                sk.draw(pp, buffers.getBuffer(RenderTypes.entityCutout(sk.mesh.texture)), 0xFFFFFFFF, light, overlay);
            return;
        }
        Camera camera = Minecraft.getInstance().gameRenderer.mainCamera();
        Vec3 cam = camera.position();
        Matrix4f pose = pp.pose();
        // A new mesh replans and resets the shed flags; existing particles keep flying.
        if (mesh != sk.mesh || order == null)
            plan(sk, pose, cam);
        if (Float.isNaN(start))
            start = last = s.ageInTicks;
        // Seconds since the last frame, clamped to [0, 0.1]: a 5-tick gap (0.25 s) becomes 0.1, so
        // stalls don't fling particles.
        float dt = Math.max(0f, Math.min(0.1f, (s.ageInTicks - last) / 20f));
        last = s.ageInTicks;
        // With ticks 40 and 20 ticks elapsed, progress is 0.5.
        float progress = (s.ageInTicks - start) / ticks;

        float[] p = sk.positions(), nrm = sk.normals(), tuv = mesh.uv;
        int[] t = mesh.tris;

        if (!bodyGone) {
            boolean any = false;
            Vector3f a = new Vector3f(), b = new Vector3f(), c = new Vector3f(), na = new Vector3f();
            for (int i = 0, ti = 0; i < t.length; i += 3, ti++) {
                if (shed[ti])
                    continue;
                int v0 = t[i], v1 = t[i + 1], v2 = t[i + 2];
                // A triangle's rank is the mean of its vertex ranks; it sheds once progress
                // reaches it.
                float bo = (order[v0] + order[v1] + order[v2]) / 3f;
                if (bo > progress) {
                    any = true;
                    continue;
                }
                shed[ti] = true;
                pose.transformPosition(p[v0 * 3], p[v0 * 3 + 1], p[v0 * 3 + 2], a);
                pose.transformPosition(p[v1 * 3], p[v1 * 3 + 1], p[v1 * 3 + 2], b);
                pose.transformPosition(p[v2 * 3], p[v2 * 3 + 1], p[v2 * 3 + 2], c);
                // The first vertex's normal, through the pose's normal matrix, gives the outward
                // push.
                pp.normal().transform(na.set(nrm[v0 * 3], nrm[v0 * 3 + 1], nrm[v0 * 3 + 2]));
                // Spawn in proportion to facet area (+ randomized remainder): big facets
                // rip numerous particles, slivers give up a pixel or two.
                float ux = b.x - a.x, uy = b.y - a.y, uz = b.z - a.z;
                float wx = c.x - a.x, wy = c.y - a.y, wz = c.z - a.z;
                float cx = uy * wz - uz * wy, cy = uz * wx - ux * wz, cz = ux * wy - uy * wx;
                // The cross product's length is twice the triangle area, so half of it times
                // DENSITY is the expected count.
                float want = 0.5f * (float) Math.sqrt(cx * cx + cy * cy + cz * cz) * DENSITY;
                // Stochastic rounding: want 2.3 gives 2, plus 1 with probability 0.3, so the mean
                // matches.
                int count = (int) want + (rnd.nextFloat() < want - (int) want ? 1 : 0);
                for (int k = 0; k < count && n < MAX; k++) {
                    float r1 = (float) Math.sqrt(rnd.nextFloat()), r2 = rnd.nextFloat();
                    // Uniform point in the triangle; the weights sum to 1. With r1 = 0.5 and r2 =
                    // 0.5, the weights are 0.5, 0.25 and 0.25.
                    float w0 = 1 - r1, w1 = r1 * (1 - r2), w2 = r1 * r2;
                    // Stored in world space, so particles stay put while the camera moves.
                    px[n * 3] = a.x * w0 + b.x * w1 + c.x * w2 + cam.x;
                    px[n * 3 + 1] = a.y * w0 + b.y * w1 + c.y * w2 + cam.y;
                    px[n * 3 + 2] = a.z * w0 + b.z * w1 + c.z * w2 + cam.z;
                    // Speed along the normal is 0.05 to 0.27, with ±0.08 jitter per axis and a
                    // 0.05 upward bias.
                    float sp = 0.05f + rnd.nextFloat() * 0.22f;
                    pv[n * 3] = na.x * sp + (rnd.nextFloat() - 0.5f) * 0.16f;
                    pv[n * 3 + 1] = na.y * sp + (rnd.nextFloat() - 0.5f) * 0.16f + 0.05f;
                    pv[n * 3 + 2] = na.z * sp + (rnd.nextFloat() - 0.5f) * 0.16f;
                    // Same weights as the position, so each particle samples the texel under its
                    // spawn point.
                    uv[n * 2] = tuv[v0 * 2] * w0 + tuv[v1 * 2] * w1 + tuv[v2 * 2] * w2;
                    uv[n * 2 + 1] = tuv[v0 * 2 + 1] * w0 + tuv[v1 * 2 + 1] * w1 + tuv[v2 * 2 + 1] * w2;
                    age[n] = 0f;
                    // Life is 1.3 to 3.9 s; the product of two uniforms skews it toward short.
                    life[n] = 1.3f + rnd.nextFloat() * rnd.nextFloat() * 2.6f;
                    size[n] = 0.0011f + rnd.nextFloat() * rnd.nextFloat() * 0.0034f;
                    seed[n] = rnd.nextFloat() * 100f;
                    n++;
                }
            }
            // Set only after a full scan; once true, the body is neither shed nor drawn again.
            bodyGone = !any;
            sk.draw(pp, buffers.getBuffer(RenderTypes.entityCutout(mesh.texture)), 0xFFFFFFFF, light, overlay, shed);
        }

        if (n == 0) {
            if (bodyGone)
                ACTIVE.values().remove(this);
            return;
        }

        VertexConsumer vc = buffers.getBuffer(RenderTypes.entityCutout(mesh.texture));
        Vector3f left = new Vector3f(camera.leftVector());
        Vector3f up = new Vector3f(camera.upVector());
        Vector3f look = new Vector3f(camera.forwardVector());
        float time = s.ageInTicks / 20f;
        for (int i = 0; i < n; i++) {
            age[i] += dt;
            double x = px[i * 3], y = px[i * 3 + 1], z = px[i * 3 + 2];
            float tx = (float) (gx - x), ty = (float) (gy - y), tz = (float) (gz - z);
            float d = (float) Math.sqrt(tx * tx + ty * ty + tz * tz);
            // Swap-remove: the last live particle moves into slot i, and i-- makes it get
            // processed this frame.
            if (age[i] >= life[i] || d < 0.12f) { // expired or pulled into the target point
                n--;
                px[i * 3] = px[n * 3];
                px[i * 3 + 1] = px[n * 3 + 1];
                px[i * 3 + 2] = px[n * 3 + 2];
                pv[i * 3] = pv[n * 3];
                pv[i * 3 + 1] = pv[n * 3 + 1];
                pv[i * 3 + 2] = pv[n * 3 + 2];
                uv[i * 2] = uv[n * 2];
                uv[i * 2 + 1] = uv[n * 2 + 1];
                age[i] = age[n];
                life[i] = life[n];
                size[i] = size[n];
                seed[i] = seed[n];
                i--;
                continue;
            }
            float k = age[i] / life[i]; // 0..1 over life
            // Distance floored at 0.25, so near the target `inv` is at most 4.
            float inv = 1f / Math.max(0.25f, d);
            // Applied to the unnormalized offset: at d = 1, acceleration toward the target rises
            // from 0.5 at birth to 8 at end of life.
            float pull = (0.5f + 7.5f * k) * inv; // pull toward the target grows with age
            // The tangential term (-tz, 0.35(tz - tx), tx) circles the target about the vertical;
            // times d, its size stays near constant beyond d = 1.
            float wind = (1.3f + 1.2f * (seed[i] % 1f)) * Math.min(1f, d) * inv; // sideways drift around the target
            float sx = (float) x * 2.3f + seed[i], sy = (float) y * 2.3f, sz = (float) z * 2.3f + time * 0.5f;
            float swirl = 0.42f * (1f - k * 0.6f); // turbulence, fading with age
            float ax = tx * pull + (ty * 0f - tz * 1f) * wind + swirl * (float) (Math.sin(sy * 1.7f + seed[i]) + Math.cos(sz * 1.3f));
            float ay = ty * pull + (tz * 0.35f - tx * 0.35f) * wind + swirl * (float) (Math.sin(sz * 1.9f + seed[i] * 0.7f) + Math.cos(sx * 1.1f)) + 0.1f;
            float az = tz * pull + (tx * 1f - ty * 0f) * wind + swirl * (float) (Math.sin(sx * 1.5f) + Math.cos(sy * 1.2f + seed[i] * 1.3f));
            // Exponential drag is frame-rate independent: dt 0.05 keeps about 94% of velocity.
            float drag = (float) Math.exp(-1.25f * dt);
            pv[i * 3] = (pv[i * 3] + ax * dt) * drag;
            pv[i * 3 + 1] = (pv[i * 3 + 1] + ay * dt) * drag;
            pv[i * 3 + 2] = (pv[i * 3 + 2] + az * dt) * drag;
            // Position uses the already updated velocity (semi-implicit Euler).
            px[i * 3] = x + pv[i * 3] * dt;
            px[i * 3 + 1] = y + pv[i * 3 + 1] * dt;
            px[i * 3 + 2] = z + pv[i * 3 + 2] * dt;
            // Starts white, fades to blue (or red for some particles) over the second half of life.
            float turn = MeshAnimator.smooth((k - 0.5f) / 0.45f);
            // The fractional part of a uniform 0..100 seed is uniform, so about 28% turn red.
            boolean red = (seed[i] % 1f) > 0.72f;
            // At turn 1, blue is (0.14, 0.12, 0.8) and red is (0.75, 0.12, 0.1).
            float r = 1f - turn * (red ? 0.25f : 0.86f), g = 1f - turn * 0.88f, b = 1f - turn * (red ? 0.9f : 0.2f);
            int color = ARGB.color(255, Math.round(r * 255), Math.round(g * 255), Math.round(b * 255));
            // Shrinks to 15% of its size at end of life.
            float sz2 = size[i] * (1f - k * k * 0.85f);
            int lit = 0x00F000F0; // full brightness
            // Back to camera-relative coordinates, matching the pose-transformed body vertices.
            float cx = (float) (px[i * 3] - cam.x), cy = (float) (px[i * 3 + 1] - cam.y), cz = (float) (px[i * 3 + 2] - cam.z);
            float u = uv[i * 2], v = uv[i * 2 + 1];
            // The four corners are ±(left ± up) × size, facing the camera. All share one UV, so
            // each quad is a single texel tinted by `color`.
            vc.addVertex(cx + (left.x + up.x) * sz2, cy + (left.y + up.y) * sz2, cz + (left.z + up.z) * sz2,
                    color, u, v, OverlayTexture.NO_OVERLAY, lit, -look.x, -look.y, -look.z);
            vc.addVertex(cx + (left.x - up.x) * sz2, cy + (left.y - up.y) * sz2, cz + (left.z - up.z) * sz2,
                    color, u, v, OverlayTexture.NO_OVERLAY, lit, -look.x, -look.y, -look.z);
            vc.addVertex(cx - (left.x + up.x) * sz2, cy - (left.y + up.y) * sz2, cz - (left.z + up.z) * sz2,
                    color, u, v, OverlayTexture.NO_OVERLAY, lit, -look.x, -look.y, -look.z);
            vc.addVertex(cx - (left.x - up.x) * sz2, cy - (left.y - up.y) * sz2, cz - (left.z - up.z) * sz2,
                    color, u, v, OverlayTexture.NO_OVERLAY, lit, -look.x, -look.y, -look.z);
        }
    }

    /** Value noise in [0,1]. */
    private static float noise(float x, float y, float z) {
        int xi = (int) Math.floor(x), yi = (int) Math.floor(y), zi = (int) Math.floor(z);
        float fx = x - xi, fy = y - yi, fz = z - zi;
        fx = fx * fx * (3 - 2 * fx);
        fy = fy * fy * (3 - 2 * fy);
        fz = fz * fz * (3 - 2 * fz);
        float v = 0f;
        for (int c = 0; c < 8; c++) {
            int dx = c & 1, dy = (c >> 1) & 1, dz = (c >> 2) & 1;
            // Integer products wrap, as Java int arithmetic does; each lattice corner hashes
            // independently.
            int h = (xi + dx) * 73856093 ^ (yi + dy) * 19349663 ^ (zi + dz) * 83492791;
            h = (h ^ (h >>> 13)) * 1274126177;
            // The low 16 bits divided by 65535 give a corner value in [0,1].
            float r = ((h ^ (h >>> 16)) & 0xFFFF) / 65535f;
            // Trilinear weights from the smoothed fractions sum to 1, so the blend stays in [0,1].
            v += r * (dx == 1 ? fx : 1 - fx) * (dy == 1 ? fy : 1 - fy) * (dz == 1 ? fz : 1 - fz);
        }
        return v;
    }
}
