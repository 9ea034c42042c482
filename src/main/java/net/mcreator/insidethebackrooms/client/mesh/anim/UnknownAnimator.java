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
 * The Unknown. A humanoid driven by keyframed clips: a gait blended by
 * speed, with gesture acts layered on top that take over the arms they
 * move.
 */
public class UnknownAnimator implements MeshAnimator {

	/**
	 * Gesture clip names, indexed by the render state's variant.
	 */
	public static final String[] NAMES = {
		"none", "raise", "sweep", "offer", "wave", "tilt", "lean", "lunge",
		"point", "spread", "regard", "nod", "rise", "stoop", "menace", "claim" };
	// variant of the menace pose, which replaces the gait instead of being an act
	private static final int MENACE = 14;

	private HumanoidRig r;
	private MeshClips clips;
	/** Gait clips, cross-faded with speed: slow → stalk, walking → walk,
	 *  fast → run. */
	private MeshClips.Clip stalk, walk, run;
	/** The menace gait, used in place of the others when the variant asks
	 *  for it. */
	private MeshClips.Clip menace;
	/** Gesture clips, indexed to {@link #NAMES}; index 0 is idle (none). A
	 *  name with no clip shows as none. */
	private MeshClips.Clip[] acts;
	/** Clip bone index -> model bone index, or -1 if the model has no such
	 *  part. Bones we do not find are skipped. */
	private int[] bone;
	/** [act][clip bone] = how strongly the act owns that bone, 0..1,
	 *  eased in from how far the act moves it. */
	private float[][] owns;
	/** Clip bone index -> whether it is an arm bone (clavicle, upper arm,
	 *  forearm, hand). These are the bones an act may take from the gait. */
	private boolean[] arm;
	/**
	 * Scratch buffers sized to the clip stride (3 root values plus 4 per bone), reused every frame
	 * so no allocation happens while posing.
	 */
	private float[] nowBuf, wasBuf, one;
	private float[] gait;

	private static final class State {
		/** How far through the current stride we are, 0..1. Accumulated from
		 *  the distance walked. */
		float phase;
		float lastPos = Float.NaN;
		float speed;
	    /**
	     * The current act and the one it replaced; "before" is kept so the crossfade can finish.
	     */
	    int clip, before;
		float started, startedBefore;
		/**
		 * Starts far in the past so the first act is already fully faded in.
		 */
		float changed = -1000;
		long seen;
	}

	/** Per-figure motion, keyed by the entity id. */
	private final Map<Integer, State> states = new HashMap<>();

	@Override
	public void init(ItbMesh m) {
		r = new HumanoidRig(m);
		// States from a previous mesh are dropped, since their clip indices and phases no longer
		// apply.
		states.clear();
		clips = MeshClips.get(m.key);
		// With no clips the fields stay null; pose checks for this and leaves the figure idle.
		if (clips == null) return;
		stalk = clips.clip("stalk");
		walk = clips.clip("walk");
		run = clips.clip("run");
		menace = clips.clip("menace");
		int n = clips.bones.length;
		bone = new int[n];
		arm = new boolean[n];
		for (int i = 0; i < n; i++) {
			String name = clips.bones[i];
			bone[i] = m.bone(name);
			arm[i] = name.startsWith("clavicle") || name.startsWith("upper_arm")
			    || name.startsWith("forearm") || name.startsWith("hand");
		}
		acts = new MeshClips.Clip[NAMES.length];
		owns = new float[NAMES.length][n];
		for (int c = 1; c < NAMES.length; c++) {
			// Menace is never an act; it is blended as a gait, so its slot stays null and shows as
			// none.
			acts[c] = c == MENACE ? null : clips.clip(NAMES[c]);
			if (acts[c] == null) continue;
			// ownership eases in with how far the act moves the bone
			for (int i = 0; i < n; i++) owns[c][i] = MeshAnimator.smooth(acts[c].reach(i) / 0.2f);
		}
		nowBuf = new float[clips.stride];
		wasBuf = new float[clips.stride];
		one = new float[clips.stride];
		gait = new float[clips.stride];
	}

	private State state(ItbRenderState s) {
		State st = states.computeIfAbsent(s.id, k -> new State());
		ClientLevel level = Minecraft.getInstance().level;
		long now = level == null ? 0 : level.getGameTime();
		st.seen = now;
		// Pruning runs only past 64 entries and removes figures unseen for 2400 ticks of game
		// time. The current one was just stamped, so it stays.
		if (states.size() > 64)
			states.values().removeIf(x -> now - x.seen > 2400);
		return st;
	}

	private static float ramp(float t, float t0, float t1) {
		// A t1 equal to t0 divides by zero.
		return MeshAnimator.smooth((t - t0) / (t1 - t0));
	}

	@Override
	public void pose(ItbRenderState s, MeshPose p) {
		if (clips == null || stalk == null || walk == null || run == null) return; // unmeshed: idle
		State st = state(s);
		float age = s.ageInTicks;

		// the occasional glitch: once in a while a beat hangs still for a
		// few ticks, then it's gone
		float beat = (float) Math.floor(age / 7f);
		// Every 7-tick beat has about a 4.5% chance per figure to freeze for its first 3 ticks; t
		// is pinned to the beat start, so clip sampling stops there.
		boolean dropped = hash(beat * 12.9898f + s.id * 3.1f) > 0.955f && (age - beat * 7f) < 3f;
		float t = dropped ? beat * 7f : age;

		// ---- THE GAIT -------------------------------------------------------

		float v = Math.min(1.25f, s.walkAnimationSpeed) * 5f;
		// Each frame closes 20% of the gap, so a stop from 5 falls to about 1.6 after 5 frames
		// instead of snapping.
		st.speed += (v - st.speed) * 0.2f; // soften, so a stop does not snap
		v = st.speed;
		// gaits blended by speed so they never pop at a handoff; the menace
		// pose replaces them all
		float moving = ramp(v, 0.04f, 0.30f);
		float wRun = ramp(v, 2.0f, 3.6f);
		float wStalk = (1f - ramp(v, 0.60f, 1.05f)) * (1f - wRun); // a slow drift
		// Walk takes whatever stalk and run leave. For example, at v = 0.8 stalk and walk share
		// the weight, and at v = 3.6 it is pure run.
		float wWalk = Math.max(0f, 1f - wRun - wStalk);
		float wMenace = 0f;
		if (menace != null && Mth.clamp(s.variant, 0, NAMES.length - 1) == MENACE) {
			wMenace = 1f; wWalk = 0f; wStalk = 0f; wRun = 0f;
		}
		float pos = s.walkAnimationPos;
		// Only forward steps under 4 are counted; a reset or a jump of the walk position leaves
		// phase alone rather than spinning the stride.
		if (!Float.isNaN(st.lastPos) && pos > st.lastPos && pos - st.lastPos < 4f)
			// advance by distance over the blended travel of the gait clips
			st.phase += ((pos - st.lastPos) / 4f)
			    / (wStalk * stalk.travel + wWalk * walk.travel + wRun * run.travel
			      + (menace != null ? wMenace * menace.travel : 0f));
		st.lastPos = pos;
		// Keeps phase in 0..1.
		st.phase -= (float) Math.floor(st.phase);

		// ---- THE ACT --------------------------------------------------------

		int clip = Mth.clamp(s.variant, 0, NAMES.length - 1);
		// special = seconds since the act started. Restart on a new act,
		// or when that value jumps back - a re-fire of the same act.
		float since = s.special * 20f; // seconds -> ticks
		// Special counts up from the act's start, so started stays fixed while it runs; a start
		// more than 3 ticks later than recorded means the same act was fired again.
		if (clip != st.clip || since + 3f < age - st.started) {
			st.before = st.clip; st.startedBefore = st.started; st.clip = clip; st.changed = age;
		}
		st.started = age - since;
		// The crossfade from the old act to the new one takes 9 ticks.
		float in = MeshAnimator.smooth((age - st.changed) / 9f);
		float out = 1f - in;
		// The old act is sampled only while it still has weight.
		MeshClips.Clip now = acts[st.clip], was = out > 0.001f ? acts[st.before] : null;
		if (now != null) now.at(Math.max(0f, (t - st.started) / 20f), nowBuf);
		if (was != null) was.at(Math.max(0f, (t - st.startedBefore) / 20f), wasBuf);

		// ---- APPLY ----------------------------------------------------------

		// the gait first, onto every bone it has
		if (moving > 0.001f) {
			Arrays.fill(gait, 0f);
			mix(stalk, wStalk, st.phase);
			mix(walk, wWalk, st.phase);
			mix(run, wRun, st.phase);
			if (menace != null) mix(menace, wMenace, st.phase);
			p.move(r.hips, gait[0] * moving, gait[1] * moving, gait[2] * moving);
			for (int i = 0; i < bone.length; i++) {
				// the act claims the arms it reaches for; the gait recedes from
				// those, never from the legs
				float w = moving;
				// Only arm bones give way to an act, by whichever of the incoming and outgoing
				// acts owns more; legs always keep the full gait.
				if (arm[i]) w *= 1f - Math.max(now != null ? in * owns[st.clip][i] : 0f,
				    was != null ? out * owns[st.before][i] : 0f);
				turn(p, bone[i], gait, 3 + i * 4, w);
			}
		}
		// then the acts, cross-faded
		if (was != null) lay(p, wasBuf, out);
		if (now != null) lay(p, nowBuf, in);

		float idle = 1f - moving;

		// ---- SPINE: a slow breath riding whatever posture it holds --------

		float br = (float) Math.sin(t * 0.045f) * 0.011f;
		p.rot(r.chest, br, 0, 0);
		p.rot(r.clavL, 0, 0, -br * 0.5f);
		p.rot(r.clavR, 0, 0, br * 0.5f);

		// ---- HEAD: a slight idle tilt, then look along the view direction
		float settle = (0.085f + MeshAnimator.wander(t * 0.006f, 7) * 0.03f) * idle;
		p.rot(r.neck, 0, 0, settle * 0.4f);
		p.rot(r.head, 0, 0, settle * 0.6f);
		r.look(p, s.yRot, s.xRot, 0.92f);

		// rare: a sudden off-centre tilt on the head
		if (hash(beat * 7.77f + s.id) > 0.985f && (age - beat * 7f) < 1.5f) {
			// The rare tilt (about 1.5% of beats, for 1.5 ticks) takes its angles from hashes of
			// the beat, so the direction is the same for every figure on that beat.
			float axis = hash(beat);
			p.rot(r.head, 0, (axis - 0.5f) * 0.5f, (hash(beat + 3f) - 0.5f) * 0.6f);
		}
	}

	/** Adds one gait clip at weight w: root translation, then one quaternion
	 *  per bone. */
	private void mix(MeshClips.Clip c, float w, float phase) {
		if (w < 0.001f) return;
		c.atPhase(phase, one);
		for (int k = 0; k < 3; k++) gait[k] += one[k] * w;
		// flip to the hemisphere of the sum so far, so opposite signs don't cancel
		for (int k = 3; k < one.length; k += 4) {
			float d = gait[k] * one[k] + gait[k + 1] * one[k + 1]
			        + gait[k + 2] * one[k + 2] + gait[k + 3] * one[k + 3];
			float sw = d < 0f ? -w : w;
			gait[k] += one[k] * sw; gait[k + 1] += one[k + 1] * sw;
			gait[k + 2] += one[k + 2] * sw; gait[k + 3] += one[k + 3] * sw;
		}
	}

	/** An act's sampled pose, applied to the hips and every bone.
	 *  @param w overall weight - the crossfade of the act itself. */
	private void lay(MeshPose p, float[] q, float w) {
		if (w < 0.001f) return;
		p.move(r.hips, q[0] * w, q[1] * w, q[2] * w);
		for (int i = 0; i < bone.length; i++) turn(p, bone[i], q, 3 + i * 4, w);
	}

	/** Apply a blended quaternion, scaled by weight. A quaternion and its
	 *  negation are the same turn, so it is flipped to the near hemisphere
	 *  before converting to axis and angle. */
	private static void turn(MeshPose p, int bone, float[] q, int at, float w) {
		if (bone < 0 || w < 0.001f) return;
		float x = q[at], y = q[at + 1], z = q[at + 2], ww = q[at + 3];
		if (ww < 0f) { x = -x; y = -y; z = -z; ww = -ww; }
		float n = (float) Math.sqrt(x * x + y * y + z * z);
		if (n < 1e-6f) return; // identity rotation
		// The angle is 2·atan2(|xyz|, w), scaled by weight; the accumulated sum need not be unit
		// length, since only the ratio matters here.
		p.rotAxis(bone, 2f * (float) Math.atan2(n, ww) * w, x / n, y / n, z / n);
	}

	/** Brightness: near full with a faint pulse, but during a dropped beat
	 *  it goes dim for a moment. */
	@Override
	public float glow(ItbRenderState s) {
		// This repeats the dropped-beat test in pose, so the dimming lines up with the frozen
		// beat; the two must change together.
		float beat = (float) Math.floor(s.ageInTicks / 7f);
		boolean dropped = hash(beat * 12.9898f + s.id * 3.1f) > 0.955f && (s.ageInTicks - beat * 7f) < 3f;
		return dropped ? 0.55f : 0.96f + 0.04f * (float) Math.sin(s.ageInTicks * 0.21f);
	}

	/** 0..1 on any input, deterministic, free to call per-tick. */
	private static float hash(float x) {
		// The fractional part of a scaled sine is in [0,1). Float precision limits how varied it
		// is for large inputs.
		float h = (float) Math.sin(x) * 43758.547f;
		return h - (float) Math.floor(h);
	}
}
