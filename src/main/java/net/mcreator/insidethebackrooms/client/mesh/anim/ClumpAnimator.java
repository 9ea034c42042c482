package net.mcreator.insidethebackrooms.client.mesh.anim;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.insidethebackrooms.client.mesh.ItbMesh;
import net.mcreator.insidethebackrooms.client.mesh.MeshAnimator;
import net.mcreator.insidethebackrooms.client.mesh.MeshIK;
import net.mcreator.insidethebackrooms.client.mesh.MeshPose;
import net.mcreator.insidethebackrooms.client.model.ItbRenderState;

import org.joml.Vector3f;

/**
 * Clump: walking legs + dormant trailing sprawl + dangling clump arms, with
 * a slowly breathing body and an opening jaw. Fully derived from the bone
 * naming convention, so it animates any clump that follows the standard rig.
 */
public class ClumpAnimator implements MeshAnimator {
    private int root;
    private int jaw;

    /** A walking leg: bones a (top) → b (mid) → c (foot), with its resting foot offset. */
    private record Leg(int top, int mid, int end, float phase, Vector3f rest) {}

    /** A trailing or hanging limb: bones a → b → c (c may be missing). */
    private record Limb(int top, int mid, int end, float seed) {}

    private final List<Leg> legs = new ArrayList<>();
    private final List<Limb> lying = new ArrayList<>();
    private final List<Limb> hanging = new ArrayList<>();

    @Override
    public void init(ItbMesh mesh) {
        // Clearing first lets init run again on a new mesh without stacking limbs from the
        // previous one.
        legs.clear(); lying.clear(); hanging.clear();
        root = mesh.bone("root");
        jaw = mesh.bone("jaw");
        Vector3f rootHead = MeshIK.head(mesh, root, new Vector3f());
        for (int i = 0; i < mesh.boneNames.length; i++) {
            String name = mesh.boneNames[i];
            // Limbs are found by their "_a" bone; the base name is that bone's name minus the
            // two-character suffix, so "leg1_a" gives "leg1".
            if (!name.endsWith("_a")) continue;
            String base = name.substring(0, name.length() - 2);
            int b = mesh.bone(base + "_b");
            int c = mesh.bone(base + "_c");
            // A leg needs its foot bone for IK, so a leg without "_c" is skipped; lay and arm
            // limbs keep c as a negative index and check it before posing.
            if (name.startsWith("leg") && c >= 0) {
                Vector3f top = MeshIK.head(mesh, i, new Vector3f());
                Vector3f restFoot = MeshIK.head(mesh, c, new Vector3f());
                // Offset each leg's gait phase by its azimuth around the body.
                float ang = (float) Math.atan2(top.x - rootHead.x, top.z - rootHead.z);
                // atan2 gives -π..π, so phase is -0.5..0.5 cycles; pose doubles it, spreading legs
                // over a full cycle. The rest vector is foot minus top, measured from the hip.
                legs.add(new Leg(i, b, c, ang / (2f * (float) Math.PI), restFoot.sub(top)));
            } else if (name.startsWith("lay")) {
                // Seeds come from the bone index, so each limb's wander is distinct but stable
                // across frames.
                lying.add(new Limb(i, b, c, i * 1.37f));
            } else if (name.startsWith("arm")) {
                hanging.add(new Limb(i, b, c, i * 2.11f));
            }
        }
    }

    @Override
    public void pose(ItbRenderState s, MeshPose p) {
        float t = s.ageInTicks;
        float walk = Math.min(1f, s.walkAnimationSpeed * 2.2f); // 0 idle, 1 fast
        float aggro = s.aggressive ? 1f : 0f;
        // attackAnim is clamped to 1 and fed into half a sine wave, so the strike rises 0→1→0 (0.5
        // gives 1).
        float atk = s.attackAnim > 0f ? (float) Math.sin(Math.min(1f, s.attackAnim) * Math.PI) : 0f;

        // ---- Walk: each leg's gait phase is offset by its azimuth around the body. ----
        float phase = s.walkAnimationPos * 0.16f; // normalised gait phase
        float stride = 0.55f * walk;              // foot reach
        float bodyBob = 0f;
        Vector3f target = new Vector3f();
        for (Leg leg : legs) {
            // frac wraps into [0,1), which also handles the negative leg phases.
            float lp = frac(phase + leg.phase * 2f);  // gait phase per leg
            float forward;     // 0 = under body, + = reach forward
            float footLift;    // lift off the floor
            // 62% of the cycle is stance and 38% swing; forward runs +0.5 to -0.5 stride on the
            // ground, then back to +0.5 in the air, so the foot ends where it started.
            if (lp < 0.62f) {                        // stance: foot sweeps backward on the ground
                float u = lp / 0.62f;                // 0→1
                forward = stride * (0.5f - u);
                footLift = 0f;
            } else {                                 // swing: foot arcs forward and up
                float u = (lp - 0.62f) / 0.38f;
                forward = stride * (-0.5f + MeshAnimator.smooth(u));
                // The max(walk, 0.15) floor keeps a visible lift at very slow walk speeds;
                // footLift is zero throughout stance.
                footLift = (float) Math.sin(u * Math.PI) * (0.18f + 0.10f * aggro) * Math.max(walk, 0.15f);
            }
            // Summed swing lift across all legs raises the body a little, so more legs in swing
            // push it higher.
            bodyBob += footLift;
            float idleTwitch = (1f - walk) * 0.03f;  // subtle wander when standing still
            // Z is negated, so a positive forward value moves the target toward -Z.
            target.set(leg.rest)
                  .add(MeshAnimator.wander(t * 0.05f, leg.phase * 30f) * idleTwitch,
                       footLift + Math.max(0f, MeshAnimator.wander(t * 0.04f, leg.phase * 50f)) * idleTwitch * 2f,
                       -forward);
            MeshIK.twoBone(p, leg.top, leg.mid, leg.end, target);
            // Tilt the foot while it swings.
            p.rot(leg.end, footLift * 1.2f, 0, 0);
        }

        // ---- Body: breathes, drifts with the gait, lunges on attack. ----
        float breath = (float) Math.sin(t * 0.075f);
        // Walking lowers the body slightly; the attack pushes it forward along -Z.
        p.move(root, 0,
            -0.03f * walk + (bodyBob * 0.06f) + breath * 0.012f,
            -atk * 0.35f);
        p.rot(root,
            -0.05f * walk - atk * 0.12f + MeshAnimator.wander(t * 0.03f, 3f) * 0.02f,
            MeshAnimator.wander(t * 0.02f, 7f) * 0.05f,
            (float) Math.sin(phase * 2f * Math.PI) * 0.03f * walk + MeshAnimator.wander(t * 0.025f, 9f) * 0.02f);
        // Breathing widens the body on X and Z while shortening Y, so the volume stays roughly the
        // same.
        p.scale(root, 1f + breath * 0.018f, 1f - breath * 0.012f, 1f + breath * 0.018f);

        // ---- Jaw: faint idle gape, wider when hunting and on attack. ----
        float openness = 0.06f + 0.05f * (0.5f + 0.5f * (float) Math.sin(t * 0.06f)) // faint idle gape
            + aggro * (0.22f + 0.08f * (float) Math.sin(t * 0.23f))                    // hunting snarl
            + atk * 0.5f;                                                               // attack snap
        // Jaw rotation is negative openness; with aggro and attack at full, openness reaches about
        // 0.06+0.05+0.30+0.5 ≈ 0.91 rad.
        p.rot(jaw, -openness, 0, 0);

        // ---- Dormant trailing lumps: slow sway, more pronounced on the hunt. ----
        for (Limb l : lying) {
            float sa = MeshAnimator.wander(t * 0.035f, l.seed);
            float s2 = MeshAnimator.wander(t * 0.05f, l.seed + 5f);
            float s3 = MeshAnimator.wander(t * 0.09f, l.seed + 9f);
            float amp = 1f + aggro * 0.8f; // roused limbs sway harder
            p.rot(l.top, sa * 0.07f * amp, s2 * 0.07f * amp, s3 * 0.05f * amp);
            p.rot(l.mid, s2 * 0.16f * amp, s3 * 0.12f * amp, sa * 0.1f * amp);
            if (l.end >= 0) p.rot(l.end, s3 * 0.4f * amp, sa * 0.3f * amp, s2 * 0.3f * amp);
        }
        // ---- Hanging clump arms: bob on the gait, with occasional wild spasms. ----
        for (Limb h : hanging) {
            float bob = (float) Math.sin(phase * 2f * Math.PI + h.seed) * 0.25f * walk;
            // rare wild thrash: a seed-offset gate that fires briefly now and then
            float spasm = MeshAnimator.wander(t * 0.7f, h.seed) > 0.9f ? 0.5f : 0f;
            // hunting lunge: aggro drives the arms forward toward the prey
            float lunge = aggro * (0.5f + 0.2f * MeshAnimator.wander(t * 0.2f, h.seed));
            p.rot(h.top, bob - lunge * 0.8f + MeshAnimator.wander(t * 0.04f, h.seed) * 0.12f + spasm, MeshAnimator.wander(t * 0.03f, h.seed + 3f) * 0.15f, spasm * 0.5f);
            p.rot(h.mid, -lunge * 0.2f + MeshAnimator.wander(t * 0.06f, h.seed + 1f) * 0.25f - spasm, 0, 0);
            if (h.end >= 0) p.rot(h.end, MeshAnimator.wander(t * 0.12f, h.seed + 2f) * 0.4f, MeshAnimator.wander(t * 0.1f, h.seed + 4f) * 0.3f, 0);
        }
    }

    /**
     * Floor-based, so the result is always in [0,1), even for negative input (frac(-0.25) = 0.75).
     */
    private static float frac(float x) { return x - (float) Math.floor(x); }
}
