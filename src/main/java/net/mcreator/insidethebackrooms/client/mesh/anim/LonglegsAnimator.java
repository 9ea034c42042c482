package net.mcreator.insidethebackrooms.client.mesh.anim;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.mcreator.insidethebackrooms.client.JumpscareOverlay;
import net.mcreator.insidethebackrooms.client.mesh.HumanoidRig;
import net.mcreator.insidethebackrooms.client.mesh.ItbMesh;
import net.mcreator.insidethebackrooms.client.mesh.MeshAnimator;
import net.mcreator.insidethebackrooms.client.mesh.MeshIK;
import net.mcreator.insidethebackrooms.client.mesh.MeshPose;
import net.mcreator.insidethebackrooms.client.model.ItbRenderState;
import net.mcreator.insidethebackrooms.entity.itb.LonglegsEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;

import org.joml.Matrix3f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Stalker locomotion: IK legs follow the body's gait, and the whole pose blends into a hunched crouch as the
 * creature bends over or hunts, with an arm-extended lunge on attack.
 */
public class LonglegsAnimator implements MeshAnimator {
    private HumanoidRig rig;
    private ItbMesh mesh;
    private int jaw;

    /**
     * Rest-pose joint positions captured once in init; every leg solve offsets from these, so they
     * must not be mutated per frame.
     */
    private final Vector3f pelvis = new Vector3f();
    private final Vector3f hipL = new Vector3f();
    private final Vector3f hipR = new Vector3f();
    private final Vector3f kneeL = new Vector3f();
    private final Vector3f kneeR = new Vector3f();
    private final Vector3f ankleL = new Vector3f();
    private final Vector3f ankleR = new Vector3f();

    private static final Vector3f FRONT = new Vector3f(0, 0, -1);

    private static final class State {
        float bend;
        float hunt;
        float seen = -1F;
        float lastAttack;
        float lungeAt = -1000F;
        long touched;
    }

    /**
     * Per-entity smoothing state keyed by render id, so several stalkers on screen ease
     * independently.
     */
    private final Map<Integer, State> states = new HashMap<>();

    @Override
    public void init(ItbMesh mesh) {
        this.rig = new HumanoidRig(mesh);
        this.mesh = mesh;
        this.jaw = mesh.bone("jaw");
        states.clear();
        MeshIK.head(mesh, rig.hips, pelvis);
        MeshIK.head(mesh, rig.thighL, hipL);
        MeshIK.head(mesh, rig.thighR, hipR);
        MeshIK.head(mesh, rig.shinL, kneeL);
        MeshIK.head(mesh, rig.shinR, kneeR);
        MeshIK.head(mesh, rig.footL, ankleL);
        MeshIK.head(mesh, rig.footR, ankleR);
    }

    private State state(ItbRenderState render) {
        State st = states.computeIfAbsent(render.id, k -> new State());
        ClientLevel level = Minecraft.getInstance().level;
        long now = level == null ? 0 : level.getGameTime();
        st.touched = now;
        // Pruning runs only past 32 entries and drops states unseen for 2400 ticks of game time;
        // an entity rendered again later just starts fresh.
        if (states.size() > 32) {
            Iterator<State> it = states.values().iterator();
            while (it.hasNext()) if (now - it.next().touched > 2400) it.remove();
        }
        return st;
    }

    private static float ramp(float t, float a, float b) {
        return MeshAnimator.smooth((t - a) / (b - a));
    }

    private static float lerp(float t, float a, float b) {
        return a + (b - a) * t;
    }

    @Override
    public void pose(ItbRenderState render, MeshPose pose) {
        if (rig.hips < 0 || rig.thighL < 0) return;
        State st = state(render);
        float age = render.ageInTicks;
        // First sight (seen < 0) uses dt 100 so the blends below jump straight to their goals;
        // otherwise dt is clamped to 0..6 ticks so a stall cannot overshoot.
        float dt = st.seen < 0 ? 100F : Math.max(0F, Math.min(6F, age - st.seen));
        st.seen = age;
        float bendGoal = render.variant == 1 ? LonglegsEntity.bend(render.special) : 0F;
        // Exponential approach: at dt 1 bend closes 22% of the gap per tick, hunt only 6%, so the
        // hunch builds slowly.
        st.bend += (bendGoal - st.bend) * Math.min(1F, dt * 0.22F);
        float huntGoal = render.aggressive ? 1F : 0F;
        st.hunt += (huntGoal - st.hunt) * Math.min(1F, dt * 0.06F);
        // Variant 2 calls: the head tips back and the jaw opens as special ramps up, then closes again.
        float call = render.variant == 2
                ? ramp(render.special, 0F, 0.3F) * (1F - ramp(render.special, 1.1F, 1.5F)) : 0F;

        // A new lunge starts when attackAnim rises from zero or drops by more than 0.3, which
        // marks a restarted swing rather than one still decaying.
        if (render.attackAnim > 0 && (st.lastAttack <= 0 || render.attackAnim < st.lastAttack - 0.3F)) {
            // Backdates the start by attackAnim * 6 ticks so a lunge first seen mid-swing is
            // already partly played.
            st.lungeAt = age - render.attackAnim * 6F;
        }
        st.lastAttack = render.attackAnim;
        // Lunge timeline in units of 20 ticks: ease in over 0.25 (5 ticks), hold to 0.9, ease out
        // over 0.7 (14 ticks).
        float lt = (age - st.lungeAt) / 20F;
        float lunge = lt < 0F ? 0F : lt < 0.25F ? MeshAnimator.smooth(lt / 0.25F)
                : lt < 0.9F ? 1F : 1F - MeshAnimator.smooth((lt - 0.9F) / 0.7F);
        if (JumpscareOverlay.isActor(render.id)) lunge = 1F;

        // Bending over (or lunging) suppresses both the gait and the hunting hunch.
        float b = Math.max(st.bend, lunge * 0.8F);
        float hunt = st.hunt * (1F - b);

        float phase = 0F, pace = 0F;
        if (render.stride != null) {
            phase = render.stride[0];
            pace = render.stride[1];
        }
        // run is 0 below pace 1.5 and 1 above 2.9; moving reaches 1 at pace 0.7 and is cancelled
        // by bending.
        float run = ramp(pace, 1.5F, 2.9F);
        float moving = ramp(pace, 0.12F, 0.7F) * (1F - b);
        // Gait parameters blend from walk to run with speed.
        float stance = lerp(run, 0.62F, 0.55F);
        float cycle = lerp(run, 3.6F, 4.6F);
        // For example, at a full walk step = 3.6 * 0.62 = 2.232; at a full run 4.6 * 0.55 = 2.53.
        float step = cycle * stance * moving;                  // stride length, zero when not moving
        float lift = lerp(run, 0.32F, 0.46F) * moving;
        // a slow wandering yaw, so an idle stalker looks around rather than staring fixed.
        float t = age;
        // Seeds offset by id so neighbouring stalkers do not scan in sync.
        float scan = MeshAnimator.wander(t * 0.018F, 11 + (render.id % 13));

        // Idle weight shift; while moving a small vertical bob is added.
        float idle = (1F - moving) * (1F - b);               // fades out as it moves or bends
        float shift = MeshAnimator.wander(t * 0.011F, 3 + (render.id % 7)) * idle;
        float bob = -0.07F * moving * (0.5F + 0.5F * (float) Math.cos(phase * 4 * Math.PI)); // 2x cadence, small
        // Side sway, one oscillation per gait cycle.
        float sway = (float) Math.sin(phase * 2 * Math.PI) * 0.035F * moving + shift * 0.03F;
        float drop = 0.05F + 0.10F * moving + 0.12F * hunt + 1.12F * b - bob;   // crouch depth
        float back = 0.33F * b;                               // creep the weight rearward as the haunches drop
        float hipPitch = -0.05F - 0.20F * hunt - 0.85F * b;
        // Fused body: yaw + the weight shift carry the whole pelvis; the legs adopt this pose then plant under it.
        float hipYaw = (float) Math.sin(phase * 2 * Math.PI) * 0.09F * moving;
        float hipRoll = (float) Math.sin(phase * 2 * Math.PI) * -0.035F * moving + shift * 0.02F;
        // The same rotation is passed to the leg solver below, so it must stay in step with the
        // angles given to pose.rot.
        Quaternionf qHips = new Quaternionf().rotationZYX(hipRoll, hipYaw, hipPitch);
        Vector3f move = new Vector3f(sway, -drop, back);
        pose.move(rig.hips, move.x, move.y, move.z);
        pose.rot(rig.hips, hipPitch, hipYaw, hipRoll);

        // Right leg runs half a cycle behind the left so the feet alternate.
        leg(pose, qHips, move, rig.thighL, rig.shinL, rig.footL, hipL, kneeL, ankleL, -1F, phase, stance, step, lift, b, moving);
        leg(pose, qHips, move, rig.thighR, rig.shinR, rig.footR, hipR, kneeR, ankleR, 1F, phase + 0.5F, stance, step, lift, b, moving);

        float breath = (float) Math.sin(t * 0.06F);
        float spine = -0.04F - 0.14F * hunt - 0.45F * b - 0.20F * lunge * (1F - st.bend);
        float chest = -0.03F - 0.10F * hunt - 0.32F * b + 0.012F * breath;
        pose.rot(rig.spine, spine, -hipYaw * 0.6F, -hipRoll * 0.5F);
        pose.rot(rig.chest, chest, -hipYaw * 0.5F, 0F);
        pose.rot(rig.clavL, 0F, 0F, -0.025F * (0.5F + 0.5F * breath));
        pose.rot(rig.clavR, 0F, 0F, 0.025F * (0.5F + 0.5F * breath));

        float look = MeshAnimator.wander(t * 0.03F, 5 + (render.id % 11)) * 0.45F * ramp(st.bend, 0.7F, 1F);
        float neckPitch = -0.08F - 0.12F * hunt - 0.14F * b + 0.25F * call;
        float headPitch = 0.04F + 0.32F * hunt + 1.55F * b - 0.12F * call + 0.20F * lunge;
        pose.rot(rig.neck, neckPitch, scan * 0.18F * (1F - b) * (1F - hunt) + look * 0.4F, 0F);
        pose.rot(rig.head, headPitch + MeshAnimator.wander(t * 0.05F, 7F) * 0.04F,
                scan * 0.30F * (1F - b) * (1F - hunt) + look * 0.6F,
                MeshAnimator.wander(t * 0.023F, 9 + (render.id % 5)) * (0.10F + 0.30F * ramp(st.bend, 0.7F, 1F)));
        // Head tracking is weakened to 30% of 0.85 at full bend, where the head is already pitched
        // down.
        rig.look(pose, render.yRot, render.xRot, 0.85F * (1F - b * 0.7F));

        if (jaw >= 0) pose.rot(jaw,
                -(0.05F + 0.10F * b + 0.08F * hunt + 0.50F * call + 0.42F * lunge + 0.02F * (0.5F + 0.5F * breath)), 0F, 0F);

        // Arms driven by the body they hang off, counter-swinging, and brought forward as it lowers:
        // at full bend the arms reach ahead instead of hanging straight down.
        float trunk = hipPitch + spine + chest;               // total forward lean of the torso
        float swing = (float) Math.cos(phase * 2 * Math.PI) * 0.15F * moving;
        float lag = (float) Math.sin(phase * 2 * Math.PI - 0.8F) * 0.12F * moving;
        for (int s = 0; s < 2; s++) {
            int upper = s == 0 ? rig.upperL : rig.upperR;
            int fore = s == 0 ? rig.foreL : rig.foreR;
            int hand = s == 0 ? rig.handL : rig.handR;
            float sgn = s == 0 ? 1F : -1F;
            float hang = -trunk * (0.25F + 0.75F * b);          // shoulder swings forward with the spine as it sinks
            float reach = 0.55F * hunt + 0.25F * b + 1.25F * lunge;  // raise + extend ahead when stalking/leaping
            float out = -(0.05F + 0.06F * b + 0.35F * lunge) * sgn;  // brace wide as the body drops
            pose.rot(upper, hang + reach - sgn * swing + MeshAnimator.wander(t * 0.02F, 21 + s) * 0.03F * idle,
                    0F, out);
            // Only the backward half of the lagged swing bends the elbow, so the forearm never
            // hyperextends.
            pose.rot(fore, 0.10F + 0.50F * hunt + 0.32F * b + 0.20F * lunge + Math.max(0F, -sgn * lag), 0F, 0F);
            pose.rot(hand, -0.10F - 0.25F * b + 0.30F * lunge + MeshAnimator.wander(t * 0.04F, 31 + s) * 0.10F, 0F, 0F);
        }
    }

    /**
     * IK a leg under the fused body. {@code phase} is the same gait phase as the body: during stance the foot slides
     * back, during swing it arcs forward. {@code stance}, {@code step} and {@code lift} come from the current speed.
     */
    private void leg(MeshPose pose, Quaternionf qHips, Vector3f move, int thigh, int shin, int foot,
                     Vector3f hip, Vector3f knee, Vector3f ankle, float side, float phase,
                     float stance, float step, float lift, float b, float moving) {
        // Wraps phase into 0..1, so phase + 0.5 for the right leg stays in range.
        float ph = phase - (float) Math.floor(phase);
        float dz, up = 0F, pitch = 0F;
        if (ph < stance) {
            dz = -step * 0.5F + step * (ph / stance);            // glide back along the base-stride axis
            // Toe-off roll over the last 0.14 of stance, scaled by moving so it vanishes when standing still.
            float roll = 0.55F * MeshAnimator.smooth((ph - (stance - 0.14F)) / 0.14F) * moving;
            up = 0.27F * (float) Math.sin(roll);
            pitch = -roll;
        } else {
            float q = (ph - stance) / (1F - stance);
            dz = step * 0.5F - step * MeshAnimator.smooth(q);    // reach forward
            // eased swing arc
            up = lift * (float) Math.sin(Math.PI * Math.pow(q, 0.8));
            // foot pitches down after toe-off and tips up again just before planting.
            pitch = (-0.55F * (1F - MeshAnimator.smooth(q / 0.5F)) + 0.18F * MeshAnimator.smooth((q - 0.7F) / 0.3F)) * moving;
        }
        // Feet splay outward by up to 0.025 per side as the body bends.
        Vector3f target = new Vector3f(ankle).add(side * 0.025F * b, up, dz);

        // Hip joint rotated about the pelvis with the body, then carried by the pelvis offset,
        // giving its posed position.
        Vector3f hipNow = new Vector3f(hip).sub(pelvis);
        qHips.transform(hipNow).add(pelvis).add(move);
        Vector3f reach = target.sub(hipNow);

        // Reach and pole are brought back into the hip's unrotated frame, because thigh rotations
        // are applied under the hips.
        Quaternionf inv = new Quaternionf(qHips).conjugate();
        inv.transform(reach);
        // Knee pole points forward when upright and swings outward and up as the body bends, so
        // the knees splay when crouched.
        Vector3f pole = new Vector3f(side * (0.08F + 0.6F * b), 0.10F * b, -1F + 0.35F * b);
        inv.transform(pole);

        Quaternionf qa = new Quaternionf();
        Quaternionf qb = new Quaternionf();
        reach(hip, knee, ankle, reach, pole, qa, qb);
        set(pose, thigh, qa);
        set(pose, shin, qb);
        Quaternionf world = new Quaternionf(qHips).mul(qa).mul(qb);
        // Foot rotation cancels the accumulated leg rotation, keeping the foot level before its
        // gait pitch is applied.
        Quaternionf qf = world.conjugate().mul(new Quaternionf().rotationX(pitch));
        set(pose, foot, qf);
    }

    private static void reach(Vector3f a, Vector3f b, Vector3f c, Vector3f target, Vector3f pole,
                              Quaternionf qa, Quaternionf qb) {
        Vector3f u = new Vector3f(b).sub(a), v = new Vector3f(c).sub(b);
        float l1 = u.length(), l2 = v.length();
        // Target distance is clamped just inside the reachable range of |l1 - l2| to l1 + l2, so
        // the law of cosines below stays defined.
        float dist = Math.max(Math.abs(l1 - l2) + 1e-3F, Math.min(l1 + l2 - 1e-3F, target.length()));

        Vector3f tdir = new Vector3f(target).normalize();
        Vector3f pd = new Vector3f(pole).sub(new Vector3f(tdir).mul(pole.dot(tdir)));
        // If the pole lies along the target direction, FRONT is used as the bend plane instead.
        if (pd.lengthSquared() < 1e-8F) pd.set(FRONT).sub(new Vector3f(tdir).mul(FRONT.dot(tdir)));
        pd.normalize();

        // Law of cosines for the angle at the upper joint between the target line and the first
        // bone.
        float cosA = Math.max(-1F, Math.min(1F, (l1 * l1 + dist * dist - l2 * l2) / (2 * l1 * dist)));
        float sinA = (float) Math.sqrt(1 - cosA * cosA);
        Vector3f mid = new Vector3f(tdir).mul(l1 * cosA).add(new Vector3f(pd).mul(l1 * sinA));
        Vector3f low = new Vector3f(tdir).mul(dist).sub(mid);

        frames(u, FRONT, mid, pd, qa);
        Quaternionf qbw = new Quaternionf();
        frames(v, FRONT, low, pd, qbw);
        // Lower rotation is made relative to the upper one, since the shin is parented to the
        // thigh.
        qb.set(qa).conjugate().mul(qbw);
    }

    private static void frames(Vector3f a, Vector3f af, Vector3f b, Vector3f bf, Quaternionf out) {
        Matrix3f ma = basis(a, af), mb = basis(b, bf);
        // Rotation that carries the rest frame onto the solved frame; transpose inverts the
        // orthonormal rest basis.
        out.setFromNormalized(mb.mul(ma.transpose()));
    }

    private static Matrix3f basis(Vector3f dir, Vector3f front) {
        Vector3f x = new Vector3f(dir).normalize();
        Vector3f z = new Vector3f(front).sub(new Vector3f(x).mul(front.dot(x)));
        // Fallback when front is parallel to dir, projecting the X axis out instead.
        if (z.lengthSquared() < 1e-8F) z.set(1, 0, 0).sub(new Vector3f(x).mul(x.x));
        z.normalize();
        Vector3f y = new Vector3f(z).cross(x);
        return new Matrix3f(x, y, z);
    }

    private static void set(MeshPose pose, int bone, Quaternionf q) {
        if (bone < 0) return;
        Quaternionf n = new Quaternionf(q).normalize();
        // Keeps w non-negative so the extracted angle stays within 0..pi.
        if (n.w < 0F) n.set(-n.x, -n.y, -n.z, -n.w);
        float s = (float) Math.sqrt(Math.max(0F, 1F - n.w * n.w));
        // Near-identity rotations are skipped, avoiding division by an almost zero axis length.
        if (s < 1e-6F) return;
        pose.rotAxis(bone, 2F * (float) Math.acos(Math.min(1F, n.w)), n.x / s, n.y / s, n.z / s);
    }
}
