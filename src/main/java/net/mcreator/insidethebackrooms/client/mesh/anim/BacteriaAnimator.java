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
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.Mth;

/**
 * The Bacteria: plays the authored stalk (calm) / run (aggressive) cycles blended by a smoothed
 * hunt weight, laid over one-shot clips: a lunge on attack, a notice beat on becoming aggressive and
 * a rare twitch while calm. Idle drift and a jittery hunt fidget are layered on top.
 */
public class BacteriaAnimator implements MeshAnimator {
	private HumanoidRig r;
	private MeshClips clips;
	private MeshClips.Clip stalk, run, twitch, notice, lunge;
	private int[] bone; private boolean[] arm, upper; private float[] act, one, gait;

	/** Per-instance hunt timing, smoothed run weight and attack tracking (by entity id). */
	private static final class State { float huntSince = -1000f; float calmSince; float lastAttack; float lungeAt = -1000f; float runW; long seen; float lastAge; boolean hunting; }
	/**
	 * Entries are kept per entity id because one animator instance poses every entity that shares
	 * this mesh.
	 */
	private final Map<Integer, State> states = new HashMap<>();

	@Override
	public void init(ItbMesh m) {
		this.r = new HumanoidRig(m); this.states.clear();
		this.clips = MeshClips.get(m.key);
		// With no clips, the arrays stay null and pose returns early on the null check.
		if (clips == null) return;
		this.stalk = clips.clip("stalk"); this.run = clips.clip("run"); this.twitch = clips.clip("twitch");
		this.notice = clips.clip("notice"); this.lunge = clips.clip("lunge");
		// Clip tracks are indexed by the clips' bone order, not the mesh's. bone[i] maps each
		// track to a mesh bone and may be negative when the mesh lacks that bone; turn skips
		// those.
		int n = clips.bones.length; bone = new int[n]; arm = new boolean[n]; upper = new boolean[n];
		for (int i = 0; i < n; i++) {
			String b = clips.bones[i];
			bone[i] = m.bone(b);
			arm[i] = b.startsWith("clavicle") || b.startsWith("upper_arm") || b.startsWith("forearm") || b.startsWith("hand");
			upper[i] = arm[i] || b.equals("spine") || b.equals("chest") || b.equals("neck") || b.equals("head");
		}
		this.act = new float[clips.stride]; this.one = new float[clips.stride]; this.gait = new float[clips.stride];
	}

	private State state(ItbRenderState s) {
		State st = states.computeIfAbsent(s.id, k -> new State());
		ClientLevel level = Minecraft.getInstance().level;
		long now = level == null ? 0 : level.getGameTime();
		st.seen = now;
		// Pruning only starts above 64 entries, and then drops ids not seen for 2400 ticks of game
		// time (two minutes). The entry just fetched is stamped first, so it is never removed.
		if (states.size() > 64) states.values().removeIf(v -> now - v.seen > 2400);
		return st;
	}

	/** Deterministic [0,1] noise per cycle index and seed. */
	private static float hash(int i, int seed) { // splitmix-style finalizer
		long h = i * 2654435761L ^ seed * -7046029254386353131L;
		h = (h ^ (h >>> 31)) * 739982445L; h ^= h >>> 29;
		// Keeps 20 bits and divides by 2^20 - 1, so the result lies in [0, 1] inclusive.
		return (h >>> 11 & 0xFFFFF) / 1048575f;
	}

	@Override
	public void pose(ItbRenderState s, MeshPose p) {
		if (clips == null || stalk == null || run == null) return;
		State st = state(s);
		// dt is capped at 4 ticks, and at 0 when age goes backwards, so a long pause or a recycled
		// id cannot jump runW in one frame.
		float t = s.ageInTicks, dt = Mth.clamp(t - st.lastAge, 0f, 4f); st.lastAge = t;
		if (s.aggressive && !st.hunting) st.huntSince = t; // became aggressive -> reset the notice beat
		if (!s.aggressive && st.hunting) st.calmSince = t; // lost you
		st.hunting = s.aggressive;
		// Rate-limited hunt weight: noticing slides into the run instead of snapping, both directions.
		st.runW += Mth.clamp((s.aggressive ? 1f : 0f) - st.runW, -0.06f * dt, 0.08f * dt);
		float runW = MeshAnimator.smooth(st.runW);
		float metres = s.walkAnimationPos * 0.25f; // same rate for both clips -> they cross-fade as one clock
		// The gait fades out as walking speed drops.
		float moving = MeshAnimator.smooth(Mth.clamp((s.walkAnimationSpeed - 0.04f) / 0.30f, 0f, 1f));
		if (moving > 0.001f) {
			Arrays.fill(gait, 0f);
			// The minimum of 0.1 guards against division by zero for a clip with no authored
			// travel.
			mix(stalk, 1f - runW, metres / Math.max(0.1f, stalk.travel));
			mix(run, runW, metres / Math.max(0.1f, run.travel));
			p.move(r.hips, gait[0] * moving, gait[1] * moving, gait[2] * moving);
			// Clip layout per frame: floats 0-2 are root translation, then 4 floats (xyzw) per
			// bone starting at index 3.
			for (int i = 0; i < bone.length; i++) turn(p, bone[i], gait, 3 + i * 4, moving);
		}

		// One-shot lunge on a fresh attack: re-armed when attackAnim starts or drops well below its
		// last value.
		if (s.attackAnim > 0f && (st.lastAttack <= 0f || s.attackAnim < st.lastAttack - .3f))
			st.lungeAt = t - s.attackAnim * 6f; // back-dated to the attack's onset
		st.lastAttack = s.attackAnim;
		float lungeT = (t - st.lungeAt) / 20f, noticeT = (t - st.huntSince) / 20f; // seconds
		// Priority: the lunge beats the notice beat, both beat a twitch.
		if (lunge != null && lungeT >= 0 && lungeT < lunge.seconds()) {
			lunge.at(lungeT, act); lay(p, act, 1f, moving);
		} else if (notice != null && s.aggressive && noticeT >= 0 && noticeT < notice.seconds()) {
			notice.at(noticeT, act); lay(p, act, 1f, moving);
		} else if (twitch != null && !s.aggressive) {
			// Each entity gets its own 100-tick window grid, offset by id * 37, so neighbours do
			// not twitch in sync. The start lands 20-80 ticks into the slot.
			float period = 100f; int slot = (int) Math.floor((t + s.id * 37) / period);
			float start = slot * period + 20f + hash(slot, s.id) * 60f - s.id * 37;
			float tt = (t - start) / 20f;
			if (tt >= 0 && tt < twitch.seconds() && hash(slot, s.id + 7) < 0.85f) { // ~85% of windows actually twitch
				twitch.at(tt, act);
				boolean mirror = hash(slot, s.id + 13) < 0.5f; // left/right variation, reproducible per window
				if (mirror) mirrorTurns(act);
				lay(p, act, 1f, moving);
			}
		}

		// Idle life: head and upper-arm drift, smooth-wandered per id and faded out as it moves.
		float idle = 1f - moving; float t2 = t;
		if (idle > 0.001f) {
			p.rot(r.head, 0.05f * idle, MeshAnimator.wander(t2 * 0.015f, 3 + s.id) * 0.12f * idle,
					MeshAnimator.wander(t2 * 0.020f, 5 + s.id) * 0.10f * idle);
			p.rot(r.upperL, MeshAnimator.wander(t2 * 0.03f, 11 + s.id) * 0.05f * idle, 0f, 0f);
			p.rot(r.upperR, MeshAnimator.wander(t2 * 0.03f, 23 + s.id) * 0.05f * idle, 0f, 0f);
		}
		// Hunt fidget (~0.2 s grid): occasional random jerks while aggressive.
		if (s.aggressive) {
			// 4-tick cells (0.2 s). About 9% of cells trigger a jerk, and a, b lie in [-1, 1].
			int g = (int) Math.floor((t2 + s.id * 11) / 4f);
			if (hash(g, s.id + 31) < 0.09f) {
				float a = (hash(g, s.id + 41) - 0.5f) * 2f, b = (hash(g, s.id + 43) - 0.5f) * 2f;
				p.move(r.hips, a * 0.07f, 0f, b * 0.06f);
				p.rot(r.head, b * 0.25f, a * 0.6f, a * 0.35f);
				p.rot(r.chest, 0f, a * 0.15f, b * 0.12f);
			}
		}
		r.look(p, s.yRot, s.xRot, 0.6f + 0.3f * runW);
	}

	/** Negate the y and z components of every bone quaternion, mirroring a clip left/right. The
	 *  root translation is left alone. */
	private void mirrorTurns(float[] q) {
		// Quaternion (x,y,z,w) -> (x,-y,-z,w) reflects the rotation across the x=0 plane.
		for (int i = 0; i < bone.length; i++) { q[3 + i * 4 + 1] = -q[3 + i * 4 + 1]; q[3 + i * 4 + 2] = -q[3 + i * 4 + 2]; }
	}

	/** Sample {@code c} at phase fraction {@code ph} and add it into {@code gait} with weight
	 *  {@code w}: root translation summed, bone quaternions sign-aligned to the running sum. */
	private void mix(MeshClips.Clip c, float w, float ph) {
		if (w < 0.001f) return;
		c.atPhase(ph, one);
		for (int k = 0; k < 3; k++) gait[k] += one[k] * w;
		for (int k = 3; k < one.length; k += 4) {
			// A quaternion and its negation are the same rotation. Flipping the sign of any sample
			// that opposes the running sum stops the blend from cancelling toward zero.
			float d = gait[k] * one[k] + gait[k + 1] * one[k + 1] + gait[k + 2] * one[k + 2] + gait[k + 3] * one[k + 3];
			float sw = d < 0 ? -w : w;
			gait[k] += one[k] * sw; gait[k + 1] += one[k + 1] * sw; gait[k + 2] += one[k + 2] * sw; gait[k + 3] += one[k + 3] * sw;
		}
	}

	/** Apply a one-shot sampled clip ({@code q} = root xyz + per-bone xyzw) with weight {@code w}.
	 *  Upper-body bones take the full weight; hips and legs fade out while moving so the gait keeps them. */
	private void lay(MeshPose p, float[] q, float w, float moving) {
		float low = w * (1f - moving);
		p.move(r.hips, q[0] * low, q[1] * low, q[2] * low);
		for (int i = 0; i < bone.length; i++) turn(p, bone[i], q, 3 + i * 4, upper[i] ? w : low);
	}

	/** Apply the quaternion at {@code q[off]} (xyzw) to {@code bone} as an axis-angle rotation with
	 *  its angle scaled by {@code w}. */
	private static void turn(MeshPose p, int bone, float[] q, int off, float w) {
		if (bone < 0 || w < 0.001f) return;
		float x = q[off], y = q[off + 1], z = q[off + 2], ww = q[off + 3];
		// Forcing w >= 0 picks the shorter arc, so the angle stays within 0..pi and scales by w
		// without spinning the long way.
		if (ww < 0) { x = -x; y = -y; z = -z; ww = -ww; }
		float n = (float) Math.sqrt(x * x + y * y + z * z);
		if (n < 1e-6f) return; // identity rotation -- nothing to compose
		p.rotAxis(bone, 2f * (float) Math.atan2(n, ww) * w, x / n, y / n, z / n);
	}
}
