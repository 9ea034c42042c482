package net.mcreator.insidethebackrooms.client.mesh.anim;

import net.mcreator.insidethebackrooms.client.mesh.HumanoidRig;
import net.mcreator.insidethebackrooms.client.mesh.ItbMesh;
import net.mcreator.insidethebackrooms.client.mesh.MeshAnimator;
import net.mcreator.insidethebackrooms.client.mesh.MeshPose;
import net.mcreator.insidethebackrooms.client.model.ItbRenderState;

/**
 * Low quadrupedal crawler: body drops and pitches forward, arms and legs swing in a
 * quadruped gait on the walk cycle, the head lifts and scans, and an attack
 * adds a lunge snap. Parameterised per creature via {@code variant}.
 */
public class CrawlAnimator implements MeshAnimator {
    private HumanoidRig rig;

    // Tunables, chosen per variant in the constructor.
    private final float drop;    // how far the hips sit below standing height (×legLength)
    /**
     * Negative values pitch the body forward.
     */
    private final float pitch;   // resting forward pitch of the body (radians)
    private final float reach;   // how far forward the arms reach (rad from hanging)
    private final float thigh;   // resting forward lean of the hind legs (rad)
    private final float shin;    // shin fold (negative = bends back)
    private final float foot;    // foot flex (rad)
    private final float neckUp;  // resting neck/head lift (rad)
    private final float headUp;
    private final float swing;   // gait swing amplitude (rad)
    private final float cadence; // gait cycles per walk-pos unit
    private final float gallop;  // 0 = alternating "walk" gait, 1 = two-beat "gallop/leap"
    private final float sway;    // horizontal sway of the head/neck (side-to-side)
    /**
     * Only the scratcher sets this.
     */
    private final boolean specialHunts; // true → this variant also hunts when special is set

    /**
     * Any unknown variant name falls through to the default tuning.
     */
    public CrawlAnimator(String variant) {
        switch (variant) {
            case "scratcher" -> {
                drop = 0.18f; pitch = -1.05f; reach = 1.25f; thigh = 0.75f; shin = -0.55f;
                foot = 0.30f; neckUp = 0.30f; headUp = 0.10f; swing = 0.40f; cadence = 0.11f;
                gallop = 0.25f; sway = 0.35f; specialHunts = true;
            }
            default -> {
                drop = 0.29f; pitch = -1.38f; reach = 1.75f; thigh = 2.17f; shin = -1.57f;
                foot = 0.60f; neckUp = 0.85f; headUp = 0.35f; swing = 0.50f; cadence = 0.14f;
                gallop = 0.50f; sway = 0.10f; specialHunts = false;
            }
        }
    }

    @Override
    public void init(ItbMesh mesh) {
        rig = new HumanoidRig(mesh);
    }

    @Override
    public void pose(ItbRenderState s, MeshPose p) {
        float t = s.ageInTicks;
        float walk = Math.min(1f, s.walkAnimationSpeed * 2f); // 0 idle, 1 fast
        // Hunt: driven by `aggressive`, plus `special` for creatures that key off it.
        float hunt = (s.aggressive || (specialHunts && s.special > 0.5f)) ? 1f : 0f;
        float atk = s.attackAnim > 0f ? (float) Math.sin(Math.min(1f, s.attackAnim) * Math.PI) : 0f;
        // cadence is cycles per walk-pos unit, and this converts it to radians: at 0.14, one gait
        // cycle takes about 7.1 units.
        float phase = s.walkAnimationPos * cadence * 2f * (float) Math.PI;

        // Gait: a two-beat GALLOP interpolated against an alternating WALK by `gallop`.
        float altSwing = (float) Math.sin(phase) * (swing + 0.2f * hunt) * walk; // alternating walk
        // A gallop needs all three of hunt, walk and a non-zero gallop; at idle or when not
        // hunting it is always a pure alternating walk.
        float galloping = gallop * hunt * walk; // 0 = walk, 1 = gallop
        // Front and hind legs blend from opposite signs (walk) toward a 2.2 rad offset (gallop).
        float frontSwing = altSwing * (1f - galloping) + (float) Math.sin(phase) * swing * galloping;
        // In the walk, hind legs swing exactly opposite the front.
        float hindSwing = -altSwing * (1f - galloping) + (float) Math.sin(phase + 2.2f) * swing * galloping;
        // Back flex on the gallop.
        float flex = (float) Math.sin(phase + 1.1f) * 0.25f * galloping;

        // Body drops and bobs up/down a hair on the walk.
        p.move(rig.hips, 0, -drop * rig.legLength + (float) Math.abs(Math.cos(phase)) * 0.04f * walk + flex * 0.05f, 0);
        // Yaw wobble fades out as the gallop takes over, leaving the body straight while leaping.
        p.rot(rig.hips, pitch - 0.10f * atk + flex * 0.5f, (float) Math.sin(phase) * 0.08f * walk * (1f - galloping), (float) Math.sin(phase) * 0.05f * walk);
        // Backbone bows up a touch on the push.
        p.rot(rig.spine, -flex * 0.6f, 0, 0);
        p.rot(rig.chest, 0.08f + 0.25f * atk - flex * 0.4f + (float) Math.sin(t * 0.09f) * 0.02f,
              (float) Math.sin(phase) * -0.08f * walk, 0);

        // Head tracks the look direction (deg → rad, negated), scanning
        // side to side and lifting on the attack.
        float lookY = -s.yRot * (float) Math.PI / 180f;
        // The neck takes 40% of the look yaw and the head 50%, so together they turn 90% of it.
        p.rot(rig.neck, neckUp - 0.20f * atk, lookY * 0.4f + MeshAnimator.wander(t * 0.05f, 3f) * sway, 0);
        p.rot(rig.head, headUp + 0.30f * atk, lookY * 0.5f + MeshAnimator.wander(t * 0.07f, 4f) * sway * 0.7f, MeshAnimator.wander(t * 0.04f, 5f) * 0.15f);

        // Arms reach forward; each swings counter to the opposite-side leg (quadruped gait).
        // On a gallop the arms move more together (sync, not alternate).
        p.rot(rig.upperL, reach + frontSwing + atk * 0.6f, 0, 0.08f);
        // Factor (1-2g) mirrors the left arm at g=0, reaches zero at 0.5, and moves in sync at g=1
        // (the default caps g at 0.5).
        p.rot(rig.upperR, reach - frontSwing * (1f - 2f * galloping) + atk * 0.6f, 0, -0.08f);
        // Elbows bend slightly more on the forward phase.
        p.rot(rig.foreL, -0.20f + Math.max(0, frontSwing) * 0.6f, 0, 0);
        // Each elbow bends only on its own arm's forward half; the right side uses the negated
        // swing because it mirrors the left.
        p.rot(rig.foreR, -0.20f + Math.max(0, -frontSwing) * 0.6f, 0, 0);
        // Hands curl under, knuckles ground-bound.
        p.rot(rig.handL, -0.60f + MeshAnimator.wander(t * 0.30f, 6f) * 0.10f, 0, 0);
        p.rot(rig.handR, -0.60f + MeshAnimator.wander(t * 0.30f, 7f) * 0.10f, 0, 0);

        // Hind legs swing opposite to the front.
        p.rot(rig.thighL, thigh + hindSwing, 0, 0.10f);
        // Same mirror-to-sync blend as the arms.
        p.rot(rig.thighR, thigh - hindSwing * (1f - 2f * galloping), 0, -0.10f);
        // The shins fold further on the opposite half of the hind swing from the thigh.
        p.rot(rig.shinL, shin + Math.max(0, -hindSwing) * 0.5f, 0, 0);
        p.rot(rig.shinR, shin + Math.max(0, hindSwing) * 0.5f, 0, 0);
        p.rot(rig.footL, foot, 0, 0);
        p.rot(rig.footR, foot, 0, 0);
    }
}
