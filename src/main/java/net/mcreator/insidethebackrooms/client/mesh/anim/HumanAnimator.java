package net.mcreator.insidethebackrooms.client.mesh.anim;

import java.util.Map;

import net.mcreator.insidethebackrooms.client.CineCam;
import net.mcreator.insidethebackrooms.client.mesh.HumanoidRig;
import net.mcreator.insidethebackrooms.client.mesh.ItbMesh;
import net.mcreator.insidethebackrooms.client.mesh.MeshAnimator;
import net.mcreator.insidethebackrooms.client.mesh.MeshPose;
import net.mcreator.insidethebackrooms.client.model.ItbRenderState;

/**
 * Humanoid locomotion, parameterised by model key.
 *
 * On top of the walk/run cycle each character gets a style:
 *   arms  ⇒ hang / hold / chest / drag / tool / reach / limp / behind
 *   body  ⇒ hunch, neck droop, head tilt
 *   quirks⇒ twitch, scan, leg drag, shuffle
 *   attack⇒ swing / stab / grab / overhead / saw
 * The styles tune the shared generator rather than each rebuilding a pose.
 * Named cinematic poses from CineCam are layered on top.
 */
public class HumanAnimator implements MeshAnimator {

    public static final class Style {
        float stride = 0.62f, lift = 0.11f, arms = 0.32f, bob = 0.028f;
        float cadence = 0.106f;
        float runStride = 0.95f, runLift = 0.16f, runArms = 0.55f;
        float runLean = 0.18f;
        float hunch = 0, neckDown = 0, headTilt = 0;
        float twitch = 0, scan = 0, limp = 0, sway = 1f, breathe = 1f;
        float lookShare = 0.8f;          // share of the engine head yaw/pitch applied
        float shuffle = 0;               // short, low steps while not hunting
        float jaw = 1f;                  // jaw opening multiplier
        float glowIdle = 1f;             // glow floor when not aggressive
        boolean stiff = false, still = false, specialHunts = false;
        boolean talks = false;           // hand gestures while conversing
        boolean reveal = false;          // head craned up when revealed
        boolean stages = false;          // stance rises + glow builds with special
        boolean hush = false;            // right arm holds the hush gesture while hunting
        Arm armL = Arm.HANG, armR = Arm.HANG;
        Attack attack = Attack.SWING;

        Style walk(float stride, float lift, float arms, float bob) {
            this.stride = stride;
            this.lift = lift;
            this.arms = arms;
            this.bob = bob;
            return this;
        }

        Style run(float stride, float lift, float arms, float lean) {
            runStride = stride;
            runLift = lift;
            runArms = arms;
            runLean = lean;
            return this;
        }

        Style arms(Arm l, Arm r) {
            armL = l;
            armR = r;
            return this;
        }

        Style body(float hunch, float neckDown, float headTilt) {
            this.hunch = hunch;
            this.neckDown = neckDown;
            this.headTilt = headTilt;
            return this;
        }

        Style quirks(float twitch, float scan, float limp, float shuffle) {
            this.twitch = twitch;
            this.scan = scan;
            this.limp = limp;
            this.shuffle = shuffle;
            return this;
        }

        Style attack(Attack a) {
            attack = a;
            return this;
        }
    }

    public enum Arm { HANG, HOLD, CHEST, DRAG, TOOL, REACH, LIMP, BEHIND }
    public enum Attack { SWING, STAB, GRAB, OVERHEAD, SAW }

    private final Style st;
    private HumanoidRig r;
    private int jaw;

    // each row is the feel of one character, so a new humanoid is a row here,
    // not a rewrite of the locomotion.
    static Style style(String key) {
        Style s = new Style();
        switch (key) {
            case "office_watcher" -> {
                s.walk(0.7f, 0.08f, 0.05f, 0.015f).arms(Arm.HANG, Arm.CHEST)
                        .body(0, 0.05f, 0).quirks(0, 0, 0, 0).attack(Attack.GRAB);
                s.glowIdle = 0.55f;
            }
            case "scp_106" -> s.walk(0.45f, 0.06f, 0.10f, 0.03f).run(0.55f, 0.08f, 0.15f, 0.2f)
                    .arms(Arm.REACH, Arm.REACH).body(0.3f, 0.1f, 0.15f).quirks(0.2f, 0f, 0.2f, 0.3f)
                    .attack(Attack.GRAB);
            case "irradiated" -> s.walk(0.45f, 0.06f, 0.15f, 0.03f).run(0.6f, 0.08f, 0.3f, 0.2f)
                    .body(0.2f, 0.25f, 0.2f).quirks(0.5f, 0f, 0.6f, 0.4f).attack(Attack.GRAB);
            case "librarian" -> {
                // short careful steps, hunched, hands at the chest
                s.walk(0.3f, 0.03f, 0.05f, 0.015f).run(0.42f, 0.05f, 0.1f, 0.1f)
                        .arms(Arm.CHEST, Arm.CHEST).body(0.75f, -0.55f, 0.1f)
                        .quirks(0.1f, 0.4f, 0f, 0.8f).attack(Attack.GRAB);
                s.specialHunts = true;
                s.hush = true;      // the hush gesture is held for the whole hunt
            }
            case "chainsaw_man" -> s.walk(0.66f, 0.10f, 0, 0.035f).run(0.8f, 0.12f, 0, 0.12f)
                    .arms(Arm.TOOL, Arm.TOOL).body(0.08f, 0.1f, 0).attack(Attack.SAW);
            case "factory_foreman" -> s.walk(0.6f, 0.08f, 0.12f, 0.05f).run(0.75f, 0.10f, 0.18f, 0.12f)
                    .arms(Arm.HANG, Arm.DRAG).body(0.12f, 0.05f, 0).attack(Attack.OVERHEAD);
            case "nurse" -> {
                s.walk(0.4f, 0.04f, 0.06f, 0.02f).run(0.7f, 0.10f, 0.10f, 0.15f)
                    .arms(Arm.HANG, Arm.HOLD).body(0.1f, 0.12f, 0.3f)
                    .quirks(0.2f, 0.5f, 0f, 0.6f).attack(Attack.STAB);
                s.specialHunts = true;
            }
            case "meg_agent" -> {
                s.walk(0.62f, 0.10f, 0.28f, 0.025f).run(1.2f, 0.22f, 0.95f, 0.3f)
                    .body(0.03f, 0, 0).quirks(0, 0.15f, 0, 0).attack(Attack.SWING);
                s.talks = true;
            }
            case "mr_kitty" -> {
                s.arms(Arm.LIMP, Arm.LIMP).body(0.35f, 0.5f, 0.25f).quirks(0.08f, 0, 0, 0);
                s.still = true;
                s.sway = 0.5f;
                s.breathe = 1.8f;   // deep breathing
                s.stages = true;    // stance rises + glow builds as special goes 0..4
                s.glowIdle = 0.35f; // dim while idle
            }
            case "patient" -> {
                s.walk(0.5f, 0.08f, 0.2f, 0.03f).run(1.15f, 0.22f, 1.1f, 0.3f)
                    .body(0.12f, 0.2f, 0.15f).quirks(0.9f, 0, 0, 0.2f).attack(Attack.GRAB);
                s.specialHunts = true;
            }
            case "picnic_guest" -> { // still, hands held, head alive while talking
                s.arms(Arm.HOLD, Arm.HOLD).body(0.1f, 0.35f, 0);
                s.still = true;
                s.talks = true;
                s.reveal = true; // peeks up, head craned
            }
            case "bellhop" -> s.walk(0.42f, 0.08f, 0.08f, 0.02f).arms(Arm.BEHIND, Arm.HOLD)
                    .body(0, 0.05f, 0.12f).quirks(0.25f, 0, 0, 0).attack(Attack.GRAB);
            case "chaser" -> s.walk(0.8f, 0.14f, 0.45f, 0.04f).run(1.35f, 0.26f, 0.9f, 0.35f)
                    .body(0.15f, 0.1f, 0).quirks(0.15f, 0, 0, 0).attack(Attack.GRAB);
            case "prison_guard" -> s.walk(0.68f, 0.10f, 0.22f, 0.025f).run(1f, 0.15f, 0.5f, 0.15f)
                    .arms(Arm.HANG, Arm.HANG).quirks(0, 0.8f, 0, 0).attack(Attack.SWING);
            case "sentinel" -> {
                s.walk(0.6f, 0.09f, 0.2f, 0.012f).run(0.75f, 0.1f, 0.3f, 0.05f)
                    .quirks(0, 0.9f, 0, 0).attack(Attack.STAB);
                s.breathe = 0f;
                s.sway = 0.2f;
            }
            case "skin_stealer_raw" -> {
                s.walk(0.75f, 0.13f, 0.5f, 0.04f).run(1.3f, 0.22f, 0.9f, 0.3f)
                    .body(0.2f, 0.1f, 0.1f).quirks(0.4f, 0, 0, 0).attack(Attack.GRAB);
                s.jaw = 2.2f;
            }
            case "mannequin" -> { // proudly not human
                s.walk(0.6f, 0.1f, 0.35f, 0.01f).run(0.8f, 0.14f, 0.5f, 0.1f)
                    .attack(Attack.GRAB);
                s.stiff = true; s.breathe = 0f; s.sway = 0f;
            }
            case "resident" -> s.walk(0.55f, 0.08f, 0.05f, 0.01f).run(1.1f, 0.2f, 0.3f, 0.2f)
                    .body(0.02f, 0.1f, 0.35f).quirks(0.12f, 0, 0, 0).attack(Attack.GRAB);
            default -> { }
        }
        return s;
    }

    public HumanAnimator(String key) {
        this.st = style(key);
    }

    @Override public void init(ItbMesh mesh) {
        r = new HumanoidRig(mesh);
        jaw = mesh.bone("jaw");
    }

    @Override public void pose(ItbRenderState s, MeshPose p) {
        Style y = st;
        // frozen or dead actors stop the animation clock so idle motion halts with them
        Map<String, float[]> cine = s.actorName != null && !CineCam.POSES.isEmpty()
                ? CineCam.POSES.get(s.actorName) : null;
        float deathW = weight(cine, "dead", s.neoPartialTick());
        // Death only halts the clock once the "dead" weight passes 0.5, so a blend into the dead
        // pose keeps idle motion running until it is half applied.
        float t = s.frozen || deathW > 0.5f ? 0 : s.ageInTicks;
        // Still styles force f to 0, so the walk cycle, limp and weight-shift hand-off all treat
        // them as standing; walkAnimationSpeed 0.5 or more already saturates f at 1.
        float f = y.still ? 0 : Math.min(1f, s.walkAnimationSpeed * 2f);
        // A style with specialHunts treats special above 0.5 as hunting even when not aggressive,
        // which switches it to the run parameters and jaw opening below.
        boolean hunting = s.aggressive || (y.specialHunts && s.special > 0.5f);
        float run = hunting ? 1 : 0;
        // atk is clamped to 0..1, and atkCurve = sin(atk·π) rises from 0 to 1 at atk 0.5 and
        // returns to 0, e.g. atk 0.25 gives about 0.71.
        float atk = s.attackAnim > 0 ? Math.min(1f, s.attackAnim) : 0;
        float atkCurve = atk > 0 ? (float) Math.sin(atk * Math.PI) : 0;

        // run is exactly 0 or 1, so these lerps pick the walk or the run value outright rather
        // than blending.
        float stride = y.stride + (y.runStride - y.stride) * run;
        // Shuffle only shortens lift while not hunting: with shuffle 0.8 and run 0, lift is scaled
        // by 1 − 0.48 = 0.52; at run 1 the factor is 1.
        float lift = (y.lift + (y.runLift - y.lift) * run) * (1f - 0.6f * y.shuffle * (1f - run));
        float arms = y.arms + (y.runArms - y.arms) * run;

        if (s.sitting) sit(p, t, y);
        else {
            r.walk(p, s.walkAnimationPos, f, stride, lift, arms, y.bob, y.cadence);
            // The limp needs f above 0.05 so a character standing still does not hold the
            // dragged-leg pose.
            if (y.limp > 0 && f > 0.05f) { // the right leg never quite lands
                // drag shares the walk frequency (cadence·2π per walk unit), and only its positive
                // half lowers the hips, so the dip happens once per stride.
                float drag = (float) Math.sin(s.walkAnimationPos * y.cadence * 2 * (float) Math.PI);
                p.rot(r.thighR, -0.12f * y.limp * f, 0, 0);
                p.rot(r.footR, 0.25f * y.limp * f, 0, 0);
                p.rot(r.hips, 0, 0, drag * 0.07f * y.limp * f);
                p.move(r.hips, 0, -Math.max(0, drag) * 0.04f * y.limp * f, 0);
            }
        }
        // hunch / lean
        float leanPitch = y.hunch + y.runLean * run * f + 0.15f * atkCurve;
        p.rot(r.spine, -leanPitch * 0.45f, 0, 0);
        p.rot(r.chest, -leanPitch * 0.55f, 0, 0);
        if (!y.stiff) {
            // idle breathing + a slow weight-shift keep a standing body alive
            float breath = (float) Math.sin(t * (0.08f + 0.05f * run)) * 0.025f * y.breathe;
            p.rot(r.chest, breath, 0, 0);
            p.rot(r.clavL, 0, 0, breath * 0.8f);
            p.rot(r.clavR, 0, 0, -breath * 0.8f);
            // The sway is scaled by 1 − f so it fades out as the walk cycle takes over and does
            // not fight the stride.
            float idle = 1f - f; // the sway hands off to the walk as he moves
            p.rot(r.hips, 0, MeshAnimator.wander(t * 0.01f, 1f) * 0.05f * y.sway * idle,
                    MeshAnimator.wander(t * 0.013f, 2f) * 0.025f * y.sway * idle);
        }
        // gaze
        r.look(p, s.yRot, s.xRot, y.lookShare);
        // The neck also counters half the lean pitch so the gaze stays roughly level when the
        // torso bends.
        p.rot(r.neck, -y.neckDown * 0.6f + leanPitch * 0.5f, 0, 0);
        p.rot(r.head, -y.neckDown * 0.4f, 0, y.headTilt);
        // Scanning stops while aggressive so the head stays on the target instead of sweeping.
        if (y.scan > 0 && !s.aggressive) p.rot(r.head, 0, (float) Math.sin(t * 0.035f) * 0.75f * y.scan, 0);
        // Twitch reads the same clock as everything else, so with t stopped by frozen it would
        // hold a fixed offset; the frozen check removes it entirely.
        if (y.twitch > 0 && !s.frozen) {
            float j = jerk(t, 0) * y.twitch;
            p.rot(r.head, j * 0.25f, jerk(t, 3) * y.twitch * 0.5f, jerk(t, 7) * y.twitch * 0.4f);
            p.rot(r.upperL, 0, 0, jerk(t, 11) * y.twitch * 0.25f);
            p.rot(r.foreR, jerk(t, 13) * y.twitch * 0.35f, 0, 0);
        }
        // TALKS: the body stays put, the head and right hand gesture while conversing
        if (y.talks && s.special > 0.5f && s.special < 1.5f) {
            p.rot(r.head, (float) Math.sin(t * 0.35f) * 0.07f, (float) Math.sin(t * 0.13f) * 0.1f, 0);
            if (!s.sitting) { // no hand gestures while seated
                p.rot(r.upperR, 0.35f + 0.15f * (float) Math.sin(t * 0.21f), 0, -0.2f);
                p.rot(r.foreR, 0.8f + 0.35f * (float) Math.sin(t * 0.29f), -0.3f, 0);
                p.rot(r.handR, 0, 0, 0.3f * (float) Math.sin(t * 0.37f));
            }
        }
        // REVEALS: cancels the neck droop and cranes the head up
        if (y.reveal && s.special > 1.5f) {
            // The reveal adds back exactly the droop applied above (0.6 and 0.4 of neckDown)
            // before adding its own lift, so the crane is the same whatever the droop.
            p.rot(r.neck, y.neckDown * 0.6f + 0.25f, 0, 0);
            p.rot(r.head, y.neckDown * 0.4f + 0.3f, 0, 0);
        }
        // STAGES: the posture straightens as special climbs from 0 to 4
        if (y.stages) {
            // special is clamped to 0..4 and normalised, e.g. special 2 gives 0.5, straightening
            // the spine by 0.075.
            float st4 = Math.min(4f, Math.max(0f, s.special)) / 4f;
            p.rot(r.spine, st4 * 0.15f, 0, 0);   // body slowly goes vertical
            p.rot(r.chest, st4 * 0.2f, 0, 0);
            p.rot(r.neck, st4 * 0.35f, 0, 0);    // and the head lifts
            p.rot(r.head, st4 * 0.25f, 0, 0);
        }
        // arms by position
        arm(p, y.armL, true, t, f, run, atkCurve);
        // The hush pose replaces the right-arm style only while hunting; otherwise the right arm
        // follows its style as usual.
        if (y.hush && run > 0.5f) {
            // the hush gesture holds, high, whatever the feet do
            p.rot(r.upperR, 0.75f, 0, -0.55f);
            p.rot(r.foreR, 1.9f, -0.4f, 0);
            p.rot(r.handR, -0.5f, 0, 0);
        } else arm(p, y.armR, false, t, f, run, atkCurve);
        // attack overlay
        attack(p, y.attack, atk, atkCurve);
        // jaw: opens on hunt and attack, idle twitch otherwise
        if (jaw >= 0) {
            float chomp = 0.05f + 0.05f * (float) Math.sin(t * 0.1f);
            // At a full hunt with a mid-attack swing, open is 0.15 + 0.55 = 0.7, then scaled by
            // the style's jaw multiplier.
            float open = 0.15f * run + 0.55f * atkCurve;
            p.rot(jaw, -(chomp + open * y.jaw), 0, 0);
        }
        // cinematic poses come after the generator so they outrank the locomotion
        if (cine != null) cine(p, cine, s.ageInTicks, s.neoPartialTick());
    }

    // Weighted pose deltas interpolated between the previous and current weight,
    // layered on the generator so limbs not in use still animate.
    private static float weight(Map<String, float[]> cine, String pose, float partial) {
        // Each pose entry holds the previous weight in [0] and the current one in [1]; an absent
        // pose or map weighs 0.
        float[] w = cine == null ? null : cine.get(pose);
        return w == null ? 0f : w[0] + (w[1] - w[0]) * partial;
    }

    private void cine(MeshPose p, Map<String, float[]> c, float t, float partial) {
        float sit = weight(c, "sit", partial);
        float dead = weight(c, "dead", partial);
        float grass = weight(c, "grass", partial);
        float fall = weight(c, "fall", partial);
        float reach = weight(c, "reach", partial);
        float shield = weight(c, "shield", partial);
        // sit: the pelvis drops, the thighs fold up and the arms rest forward
        if (sit > 0f) {
            // The pelvis drop is a share of the rig's leg length, so the seat height scales with
            // the character.
            p.move(r.hips, 0f, -r.legLength * 0.93f * sit, 0f);
            p.rot(r.thighL, 1.42f * sit, 0f, -0.14f * sit);
            p.rot(r.thighR, 1.36f * sit, 0f, 0.12f * sit);
            p.rot(r.shinL, -0.22f * sit, 0f, 0f);
            p.rot(r.shinR, -0.1f * sit, 0f, 0f);
            p.rot(r.footL, 0.35f * sit, 0f, 0f);
            p.rot(r.footR, 0.3f * sit, 0f, 0f);
            p.rot(r.spine, 0.1f * sit, 0f, 0f);
            p.rot(r.upperL, 0.2f * sit, 0f, -0.1f * sit);
            p.rot(r.upperR, 0.2f * sit, 0f, 0.1f * sit);
            p.rot(r.foreL, 0.55f * sit, 0f, 0f);
            p.rot(r.foreR, 0.5f * sit, 0f, 0f);
        }
        // dead: the torso slumps, the head hangs to one side and the arms go slack
        if (dead > 0f) {
            p.rot(r.spine, -0.2f * dead, 0f, 0.08f * dead);
            p.rot(r.chest, -0.28f * dead, 0f, 0.1f * dead);
            p.rot(r.neck, -0.5f * dead, 0.1f * dead, 0.15f * dead);
            p.rot(r.head, -0.35f * dead, 0.2f * dead, 0.3f * dead);
            p.rot(r.upperL, -0.1f * dead, 0f, -0.12f * dead);
            p.rot(r.upperR, -0.08f * dead, 0f, 0.16f * dead);
            p.rot(r.foreL, -0.35f * dead, 0f, 0f);
            p.rot(r.foreR, -0.3f * dead, 0f, 0f);
            p.rot(r.handL, 0.3f * dead, 0f, 0f);
            p.rot(r.thighR, 0f, 0f, 0.12f * dead);
        }
        // grass: the pelvis drops, the legs fold tight and the torso leans back
        if (grass > 0f) {
            p.move(r.hips, 0f, -r.legLength * 0.72f * grass, 0f);
            p.rot(r.thighL, 2.0f * grass, 0f, -0.12f * grass);
            p.rot(r.thighR, 1.9f * grass, 0f, 0.14f * grass);
            p.rot(r.shinL, -2.1f * grass, 0f, 0f);
            p.rot(r.shinR, -1.95f * grass, 0f, 0f);
            p.rot(r.footL, 0.25f * grass, 0f, 0f);
            p.rot(r.footR, 0.2f * grass, 0f, 0f);
            p.rot(r.spine, -0.3f * grass, 0f, 0f);
            p.rot(r.chest, -0.15f * grass, 0f, 0f);
            p.rot(r.neck, 0.25f * grass, 0f, 0f);
            p.rot(r.upperL, 0.95f * grass, 0f, 0.1f * grass);
            p.rot(r.upperR, 0.9f * grass, 0f, -0.1f * grass);
            p.rot(r.foreL, 0.35f * grass, 0.25f * grass, 0f);
            p.rot(r.foreR, 0.4f * grass, -0.25f * grass, 0f);
        }
        // fall: a whole-body flail backwards, limbs moving out of phase,
        // arms thrown wide and legs kicking
        if (fall > 0f) {
            // The two flail waves use different rates and a phase offset so the left and right
            // limbs never move in step.
            float flail = (float) Math.sin(t * 1.9f);
            float flail2 = (float) Math.sin(t * 2.3f + 1.3f);
            // The large negative hip pitch tips the whole body back; the flail terms only add a
            // small wobble around it.
            p.rot(r.hips, (-1.30f + flail2 * 0.04f) * fall, 0f, flail * 0.05f * fall);
            p.rot(r.spine, 0.18f * fall, 0f, 0f);
            p.rot(r.neck, 0.45f * fall, 0f, 0f);
            p.rot(r.upperL, -0.35f * fall, 0f, (-1.25f + flail * 0.07f) * fall);
            p.rot(r.upperR, -0.35f * fall, 0f, (1.25f + flail2 * 0.07f) * fall);
            p.rot(r.foreL, 0.7f * fall, 0f, 0f);
            p.rot(r.foreR, 0.7f * fall, 0f, 0f);
            p.rot(r.thighL, (-0.25f + flail2 * 0.06f) * fall, 0f, -0.3f * fall);
            p.rot(r.thighR, (-0.25f - flail * 0.06f) * fall, 0f, 0.3f * fall);
            p.rot(r.shinL, (-0.85f + flail * 0.10f) * fall, 0f, 0f);
            p.rot(r.shinR, (-0.85f + flail2 * 0.10f) * fall, 0f, 0f);
        }
        // reach: right arm straight out
        if (reach > 0f) {
            p.rot(r.upperR, 1.3f * reach, 0f, 0f);
            p.rot(r.foreR, 0.25f * reach, 0f, 0f);
            p.rot(r.handR, -0.25f * reach, 0f, 0f);
        }
        // reachdown: the torso folds at the waist under the reaching arm,
        // the head follows and the front leg bends to take the weight
        float reachdown = weight(c, "reachdown", partial);
        if (reachdown > 0f) {
            p.rot(r.spine, -0.32f * reachdown, 0f, 0f);
            p.rot(r.chest, -0.22f * reachdown, 0f, 0f);
            p.rot(r.neck, 0.10f * reachdown, 0f, 0f);
            p.rot(r.head, -0.25f * reachdown, 0f, 0f);
            p.rot(r.thighL, 0.25f * reachdown, 0f, 0f);    // weight settles onto the front leg
            p.rot(r.shinL, -0.35f * reachdown, 0f, 0f);    // front shin braces
            p.rot(r.upperR, 0.95f * reachdown, 0f, 0.12f * reachdown);  // reaching arm forward-down
            p.rot(r.foreR, 0.18f * reachdown, 0f, 0f);
            p.rot(r.handR, -0.35f * reachdown, 0f, 0f);
            p.rot(r.upperL, 0.35f * reachdown, 0f, -0.10f * reachdown); // other arm cocked
            p.rot(r.foreL, 0.6f * reachdown, 0f, 0f);
        }
        // shield: left arm raised across the face, head turned away
        if (shield > 0f) {
            p.rot(r.upperL, 1.75f * shield, 0f, 0.45f * shield);
            p.rot(r.foreL, 1.4f * shield, 0f, 0f);
            p.rot(r.head, -0.15f * shield, -0.2f * shield, 0f);
        }
        // scream: the head throws back and quivers, the shoulders shrug up,
        // the arms fling out and the hands flap
        float scream = weight(c, "scream", partial);
        if (scream > 0f) {
            // quiver mixes two sines with weights 0.6 and 0.4, so it stays within ±1.
            float quiver = (float) Math.sin(t * 2.9f) * 0.6f
                    + (float) Math.sin(t * 4.7f + 1.1f) * 0.4f;
            float tremor = (float) Math.sin(t * 3.7f + 2.3f);
            p.rot(r.spine, 0.08f * scream, 0f, 0f);
            p.rot(r.chest, (0.16f + 0.02f * quiver) * scream, 0f, 0.015f * tremor * scream);
            p.rot(r.neck, (0.22f + 0.03f * tremor) * scream, 0f, 0f);
            p.rot(r.head, (0.34f + 0.05f * quiver) * scream, 0.04f * tremor * scream, 0.05f * quiver * scream);
            p.rot(r.clavL, 0f, 0f, -0.22f * scream);   // the shrug
            p.rot(r.clavR, 0f, 0f, 0.22f * scream);
            p.rot(r.upperL, (-0.24f + 0.03f * quiver) * scream, 0f, (-0.58f + 0.03f * tremor) * scream);
            p.rot(r.upperR, (-0.24f + 0.03f * tremor) * scream, 0f, (0.58f - 0.03f * quiver) * scream);
            p.rot(r.foreL, 0.38f * scream, 0f, 0f);
            p.rot(r.foreR, 0.38f * scream, 0f, 0f);
            p.rot(r.handL, (-0.55f + 0.08f * tremor) * scream, 0f, 0f);  // flapping
            p.rot(r.handR, (-0.55f + 0.08f * quiver) * scream, 0f, 0f);
        }
        // head aim last, on top of the engine look
        p.rot(r.head, weight(c, "headx", partial), weight(c, "heady", partial), 0);
    }

    @Override public float glow(ItbRenderState s) {
        // Staged styles glow by special/4 clamped to 0..1; others glow fully only when aggressive.
        float on = st.stages ? Math.min(1f, Math.max(0f, s.special) / 4f)
                : s.aggressive ? 1 : 0;
        // With glowIdle 0.55 and on 0, g is 0.55; with on 1, g is always 1.
        float g = st.glowIdle + (1f - st.glowIdle) * on;
        // below a full idle glow the band pulses gently so it reads as alive
        return st.glowIdle < 1f ? g * (0.85f + 0.15f * (float) Math.sin(s.ageInTicks * 0.15f)) : g;
    }

    private static float jerk(float t, float seed) {
        // sparse impulses rather than jitter: quiet, then a sharp snap
        float n = MeshAnimator.wander(t * 0.9f + seed * 13.1f, seed);
        // Only the tails of wander produce output: above 0.8 it is scaled by 5 and below −0.85 by
        // 6.6, so the snap reaches about 1 at the extremes and is 0 in between.
        return n > 0.8f ? (n - 0.8f) * 5f : (n < -0.85f ? (n + 0.85f) * 6.6f : 0);
    }

    private void arm(MeshPose p, Arm a, boolean left, float t, float f, float run, float atk) {
        int up = left ? r.upperL : r.upperR;
        int fo = left ? r.foreL : r.foreR;
        int ha = left ? r.handL : r.handR;
        // in mirrors the roll and yaw of the left and right arms so one set of numbers serves both
        // sides.
        float in = left ? 1 : -1;
        // Each side has its own wander seed so the arms drift out of step.
        float w = MeshAnimator.wander(t * 0.05f, left ? 3f : 4f);
        switch (a) {
            case HANG -> {            // the walk swing handles it
            }
            case HOLD -> { // forearm held out in front
                p.rot(up, 0.15f - f * 0.1f, 0, in * 0.12f);
                p.rot(fo, 1.15f + w * 0.05f, in * 0.2f, 0);
                p.rot(ha, -0.2f, 0, 0);
            }
            case CHEST -> { // hands drawn up to the chest
                p.rot(up, 0.35f, 0, in * 0.42f);
                p.rot(fo, 1.85f, in * 0.35f, 0);
                p.rot(ha, -0.3f, 0, in * 0.2f);
            }
            case DRAG -> { // arm trailing slightly behind
                p.rot(up, -0.08f, 0, -in * 0.12f);
                p.rot(fo, 0.1f, 0, 0);
                p.rot(ha, 0.2f, 0, 0);
            }
            case TOOL -> { // both hands raised to grip a tool
                p.rot(up, 0.45f + f * 0.05f, 0, in * 0.38f);
                p.rot(fo, 1.0f, in * 0.45f, 0);
                p.rot(ha, -0.15f, 0, 0);
            }
            case REACH -> { // reaching even while idle
                // Reach raises the arm higher while hunting, from 0.55 at rest to 1.15 at a run.
                float re = 0.55f + 0.6f * run;
                p.rot(up, re + w * 0.08f, 0, in * 0.05f);
                p.rot(fo, 0.35f - 0.2f * run, 0, 0);
                p.rot(ha, -0.3f + MeshAnimator.wander(t * 0.4f, left ? 5f : 6f) * 0.2f, 0, 0);
            }
            case LIMP -> {
                p.rot(up, 0.05f + w * 0.03f, 0, in * 0.06f);
                p.rot(ha, 0.15f, 0, 0);
            }
            case BEHIND -> { // arm held behind the back
                p.rot(up, -0.35f, 0, in * 0.2f);
                p.rot(fo, 1.25f, in * 0.5f, 0);
            }
        }
    }

    private void attack(MeshPose p, Attack a, float atk, float curve) {
        // With no attack in progress the overlay adds nothing.
        if (atk <= 0) return;
        switch (a) {
            case SWING -> {
                p.rot(r.upperR, 1.4f * curve, 0, -0.3f * curve);
                p.rot(r.foreR, 0.5f * curve, 0, 0);
                p.rot(r.chest, 0, 0.35f * curve, 0);
            }
            case GRAB -> {
                p.rot(r.upperL, 1.35f * curve, 0, -0.2f * curve);
                p.rot(r.upperR, 1.35f * curve, 0, 0.2f * curve);
                p.rot(r.foreL, -0.3f * curve, 0, 0);
                p.rot(r.foreR, -0.3f * curve, 0, 0);
            }
            case OVERHEAD -> { // wind up, then slam overhead
                // OVERHEAD winds up over the first 45% of the swing and comes down over the next
                // 30%; past atk 0.75 the smoothstep input exceeds 1.
                float up = atk < 0.45f ? MeshAnimator.smooth(atk / 0.45f)
                        : 1f - MeshAnimator.smooth((atk - 0.45f) / 0.3f);
                p.rot(r.upperR, 2.7f * up + 0.8f * curve, 0, 0.1f);
                p.rot(r.upperL, 2.4f * up + 0.6f * curve, 0, -0.1f);
                p.rot(r.foreR, 0.4f * up, 0, 0);
                p.rot(r.foreL, 0.4f * up, 0, 0);
                p.rot(r.spine, 0.2f * up - 0.3f * curve, 0, 0);
            }
            case SAW -> { // both arms braced forward, chest rocking side to side
                p.rot(r.upperL, 0.6f * curve, 0, 0);
                p.rot(r.upperR, 0.6f * curve, 0, 0);
                // The chest yaw completes one full left-right rock over the attack, as the sine
                // runs through 2π.
                p.rot(r.chest, -0.2f * curve, 0.3f * (float) Math.sin(atk * Math.PI * 2), 0);
            }
            case STAB -> { // a thrust, not a swipe
                // arm winds up, then drives forward (two-stage so it reads as a poke, not a curve)
                float slash = atk < 0.35f ? atk / 0.35f : Math.max(0, 1f - (atk - 0.35f) / 0.25f);
                float thrust = atk < 0.35f ? 0 : (float) Math.sin(Math.min(1f, (atk - 0.35f) / 0.65f) * Math.PI);
                p.rot(r.upperR, 1.8f * slash + 1.3f * thrust, 0, 0);
                p.rot(r.foreR, -0.6f * thrust, 0, 0);
            }
        }
    }

    private void sit(MeshPose p, float t, Style y) {
        // The seated drop is 82% of leg length, lower than the cinematic sit's 93% uses.
        float drop = r.legLength * 0.82f; // tuck the pelvis down
        p.move(r.hips, 0, -drop, 0);
        p.rot(r.thighL, 1.45f, -0.35f, 0.15f);
        p.rot(r.thighR, 1.3f, -0.45f, -0.1f);
        p.rot(r.shinL, -2.3f, 0, 0);
        p.rot(r.shinR, -2.2f, 0, 0);
        p.rot(r.footL, 0.6f, 0, 0);
        p.rot(r.footR, 0.6f, 0, 0);
        // hands in lap, occasional subtle adjustment
        p.rot(r.upperL, 0.45f, 0, 0.25f);
        p.rot(r.upperR, 0.45f, 0, -0.25f);
        p.rot(r.foreL, 0.9f, 0.3f, 0);
        p.rot(r.foreR, 0.9f, -0.3f, 0);
        // The hips keep only a slow, small pitch drift so a seated body is not fully frozen.
        p.rot(r.hips, MeshAnimator.wander(t * 0.01f, 9f) * 0.02f, 0, 0);
    }
}
