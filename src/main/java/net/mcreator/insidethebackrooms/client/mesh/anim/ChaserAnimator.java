package net.mcreator.insidethebackrooms.client.mesh.anim;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.mcreator.insidethebackrooms.client.mesh.HumanoidRig;
import net.mcreator.insidethebackrooms.client.mesh.ItbMesh;
import net.mcreator.insidethebackrooms.client.mesh.MeshAnimator;
import net.mcreator.insidethebackrooms.client.mesh.MeshClips;
import net.mcreator.insidethebackrooms.client.mesh.MeshPose;
import net.mcreator.insidethebackrooms.client.model.ItbRenderState;
import net.mcreator.insidethebackrooms.entity.itb.ChaserEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.Mth;

/**
 * The Chaser: blends the authored prowl/charge/sprint cycles by speed, then layers a banking lean
 * into turns, a torso pitch that follows acceleration ("surge"), breathing and idle fidgets. Beats:
 * a one-shot swipe on attack and a roar (variant 1) sampled via {@code s.special}.
 */
public class ChaserAnimator implements MeshAnimator {
	private HumanoidRig r;
	private MeshClips clips;
	private MeshClips.Clip prowl, charge, sprint, swipe, roar;
	private int[] bone; private boolean[] arm, upper; private float[] ownsSwipe, ownsRoar;
	private float[] act, one, gait;
	private final float[] mix = new float[3];

	/** Per-instance beat timing (entity ids). */
	private static final class State { float lastAttack; float swipeAt = -1000f; long seen; }
	private final Map<Integer, State> states = new HashMap<>();

	@Override
	public void init(ItbMesh m) {
		this.r = new HumanoidRig(m); this.states.clear();
		this.clips = MeshClips.get(m.key);
		if (clips == null) return;
		this.prowl = clips.clip("prowl"); this.charge = clips.clip("charge");
		this.sprint = clips.clip("sprint"); this.swipe = clips.clip("swipe"); this.roar = clips.clip("roar");
		int n = clips.bones.length; bone = new int[n]; arm = new boolean[n]; upper = new boolean[n];
		ownsSwipe = new float[n]; ownsRoar = new float[n];
		for (int i = 0; i < n; i++) {
			String b = clips.bones[i];
			bone[i] = m.bone(b);
			arm[i] = b.startsWith("clavicle") || b.startsWith("upper_arm") || b.startsWith("forearm") || b.startsWith("hand");
			upper[i] = arm[i] || b.equals("spine") || b.equals("chest") || b.equals("neck") || b.equals("head");
			// reach(i) of 0.2 or more gives full ownership. Smaller motion is blended in
			// proportionally, and the gait keeps the remaining arm weight.
			if (swipe != null) ownsSwipe[i] = MeshAnimator.smooth(swipe.reach(i) / 0.2f); // arms the beat claims
			if (roar != null) ownsRoar[i] = MeshAnimator.smooth(roar.reach(i) / 0.2f);
		}
		this.act = new float[clips.stride]; this.one = new float[clips.stride]; this.gait = new float[clips.stride];
	}

	private State state(ItbRenderState s) {
		State st = states.computeIfAbsent(s.id, k -> new State());
		ClientLevel level = Minecraft.getInstance().level;
		long now = level == null ? 0 : level.getGameTime();
		st.seen = now;
		if (states.size() > 64) states.values().removeIf(v -> now - v.seen > 2400);
		return st;
	}

	private static float ramp(float t, float t0, float t1) {
		// Values outside [t0, t1] depend on smooth clamping. This is never called with t0 == t1.
		return MeshAnimator.smooth((t - t0) / (t1 - t0));
	}

	@Override
	public void pose(ItbRenderState s, MeshPose p) {
		if (clips == null || prowl == null || charge == null || sprint == null) return;
		State st = state(s); float t = s.ageInTicks;
		float phase = 0f, v = 0f, surge = 0f, turn = 0f;
		// Without stride data, phase, speed, surge and turn all default to 0, which leaves the
		// Chaser idle with no bank.
		if (s.stride != null) { phase = s.stride[0]; v = s.stride[1]; surge = s.stride[2]; turn = s.stride[3]; }
		// moving is 0 below speed 0.15 and 1 above 0.90.
		float moving = ramp(v, 0.15f, 0.90f); // the gait fades in between these speeds
		ChaserEntity.gaits(v, mix);

		// Fresh-swell swipe: re-armed when attackAnim starts or drops well below its last value,
		// back-dated to the attack's onset.
		if (s.attackAnim > 0f && (st.lastAttack <= 0f || s.attackAnim < st.lastAttack - .3f))
			st.swipeAt = t - s.attackAnim * 6f;
		st.lastAttack = s.attackAnim;
		float swipeT = (t - st.swipeAt) / 20f; boolean striking = swipe != null && swipeT >= 0 && swipeT < swipe.seconds();
		// Threat roar while the variant is 1.
		boolean roaring = roar != null && s.variant == 1;
		// The roar claims arms only when no swipe is playing, matching the beat priority below.
		float[] owns = striking ? ownsSwipe : roaring ? ownsRoar : null;

		// Bank into turns: roll the hips by a capped atan(v*turn/g), offsetting them around a pivot
		// below, with chest and neck counter-turning. Fades out below walking speed.
		float bank = Mth.clamp((float) Math.atan(turn * v / 9.81f) * 0.6f, -0.32f, 0.32f) * moving;
		if (Math.abs(bank) > 1e-4f) {
			float h = r.legLength + 0.12f;
			// Rolling about a pivot h below the hips: the hips shift h·sin(bank) sideways and drop
			// h·(1 - cos(bank)), so the feet stay put.
			p.rot(r.hips, 0, 0, -bank); p.move(r.hips, h * (float) Math.sin(bank), -h * (1f - (float) Math.cos(bank)), 0);
			p.rot(r.chest, 0, -bank * 0.5f, 0); p.rot(r.neck, 0, -bank * 0.4f, 0);
		}
		// Gait base: prowl/charge/sprint blended by the weights from ChaserEntity.gaits; arms yield
		// to a playing beat.
		if (moving > 0.001f) {
			Arrays.fill(gait, 0f);
			mix(prowl, mix[0], phase); mix(charge, mix[1], phase); mix(sprint, mix[2], phase);
			p.move(r.hips, gait[0] * moving, gait[1] * moving, gait[2] * moving);
			// Arm weight yields only to the beat's owned share, so arms the beat leaves still
			// swing with the gait.
			for (int i = 0; i < bone.length; i++) turn(p, bone[i], gait, 3 + i * 4, arm[i] && owns != null ? moving * (1f - owns[i]) : moving);
		}
		// Surge: forward rock on the takeoff (dv>0), compress on the stop (dv<0).
		float lean = Mth.clamp(surge * 0.03f, -0.20f, 0.30f);
		p.rot(r.spine, -lean * 0.55f, 0, 0); p.rot(r.chest, -lean * 0.45f, 0, 0);
		p.rot(r.neck, lean * 0.3f, 0, 0); p.rot(r.head, lean * 0.3f, 0, 0);

		// One-shot beats over the locomotion base: the swipe takes priority over the roar.
		if (striking) { swipe.at(swipeT, act); lay(p, act, 1f, moving); }
		else if (roaring) { roar.at(s.special, act); lay(p, act, 1f, moving); }

		// Breathing (~3.7 s period); the idle posture is scaled out as it moves.
		float idle = 1f - moving; float t2 = t;
		// 0.085 rad/tick gives a period of 2π/0.085 ≈ 74 ticks (≈3.7 s). deep remaps the breath to
		// 0..1.
		float br = (float) Math.sin(t2 * 0.085f), deep = 0.5f + 0.5f * br;
		p.rot(r.spine, -0.035f * idle - 0.012f * br, 0, 0); p.rot(r.chest, 0.03f * br - 0.05f * idle, 0, 0);
		p.rot(r.clavL, 0, 0, -0.045f * deep); p.rot(r.clavR, 0, 0, 0.045f * deep); // shoulders ride with the breath
		if (idle > 0.001f && !roaring) {
			// Standing inspection: slow weight shift / arm fidget / head tilt via per-id smooth noise,
			// faded out as it moves and held off mid-roar.
			float shift = MeshAnimator.wander(t2 * 0.012f, 3 + s.id) * idle;
			p.rot(r.spine, 0, shift * 0.05f, shift * 0.035f); p.rot(r.chest, 0, shift * 0.04f, shift * 0.02f);
			// The swipe owns the arms, so no idle arm pose is added while it plays.
			if (!striking) {
				float hl = MeshAnimator.wander(t2 * 0.05f, 11 + s.id), hr = MeshAnimator.wander(t2 * 0.05f, 23 + s.id);
				p.rot(r.upperL, 0.10f * idle, 0, -0.05f * idle * deep); p.rot(r.upperR, 0.10f * idle, 0, 0.05f * idle * deep);
				p.rot(r.foreL, (0.28f + 0.06f * hl) * idle, 0, 0); p.rot(r.foreR, (0.28f + 0.06f * hr) * idle, 0, 0);
				p.rot(r.handL, (-0.20f + 0.22f * hl) * idle, 0, 0); p.rot(r.handR, (-0.20f + 0.22f * hr) * idle, 0, 0);
			}
			p.rot(r.head, 0, 0, MeshAnimator.wander(t2 * 0.02f, 5 + s.id) * 0.06f * idle);
		}
		r.look(p, s.yRot, s.xRot, 0.90f);
	}

	private void mix(MeshClips.Clip c, float w, float phase) {
		if (w < .001f) return; c.atPhase(phase, one);
		for (int k = 0; k < 3; k++) gait[k] += one[k] * w;
		for (int k = 3; k < one.length; k += 4) {
			float d = gait[k] * one[k] + gait[k + 1] * one[k + 1] + gait[k + 2] * one[k + 2] + gait[k + 3] * one[k + 3];
			float sw = d < 0 ? -w : w;
			gait[k] += one[k] * sw; gait[k + 1] += one[k + 1] * sw; gait[k + 2] += one[k + 2] * sw; gait[k + 3] += one[k + 3] * sw;
		}
	}

	/** Apply a one-shot sampled clip ({@code q}) with weight {@code w}. Upper-body bones take the full
	 *  weight; hips and legs fade out while moving so the gait keeps them. */
	private void lay(MeshPose p, float[] q, float w, float moving) {
		float low = w * (1f - moving);
		p.move(r.hips, q[0] * low, q[1] * low, q[2] * low);
		for (int i = 0; i < bone.length; i++) turn(p, bone[i], q, 3 + i * 4, upper[i] ? w : low); // torso follows the beat, legs keep walking
	}

	private static void turn(MeshPose p, int bone, float[] q, int off, float w) {
		if (bone < 0 || w < 0.001f) return;
		float x = q[off], y = q[off + 1], z = q[off + 2], c = q[off + 3];
		if (c < 0) { x = -x; y = -y; z = -z; c = -c; }
		float n = (float) Math.sqrt(x * x + y * y + z * z); if (n < 1e-6f) return;
		p.rotAxis(bone, 2f * (float) Math.atan2(n, c) * w, x / n, y / n, z / n);
	}

	@Override
	public float glow(ItbRenderState s) {
		// Face light rises with pace and pulses with the breath.
		float v = s.stride != null ? Math.min(1f, s.stride[1] / 9f) : 0f;
		return 0.62f + 0.30f * v + 0.08f * (float) Math.sin(s.ageInTicks * 0.085f);
	}
}
