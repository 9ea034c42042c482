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
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;

import org.joml.Matrix3f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * The Hanger: a humanoid that clings to a wall or walks on all fours. The mode
 * comes from {@code ItbRenderState#variant}; per instance the root pose is kept
 * so mode changes blend instead of snapping, and the four limbs are placed by IK.
 */
public class HangerAnimator implements MeshAnimator {
	private HumanoidRig r;
	private ItbMesh mesh;
	private int jaw;
	private int[] parent;
	private float[] head;
	private Quaternionf[] local;
	private final Vector3f pelvis = new Vector3f();
	private float under; // pelvis height (rig space)
	private float middle; // half the pelvis-to-neck depth (lever arm for the wall spin)

	public static final float WALL = 0.41F;
	private static final Vector3f FRONT = new Vector3f(0, 0, -1);

	private static final class State {
		float seen = -1, clock, lastMode = -1, prevMode = -1, modeAt, lastAttack, lungeAt = -1000;
		final Quaternionf fromRot = new Quaternionf(), nowRot = new Quaternionf();
		final Vector3f fromPos = new Vector3f(), nowPos = new Vector3f();
		boolean has;
		long touched;
	}

	private final Map<Integer, State> states = new HashMap<>();

	@Override
	public void init(ItbMesh m) {
		this.r = new HumanoidRig(m);
		this.mesh = m;
		this.jaw = m.bone("jaw");
		this.parent = m.parent;
		this.head = m.head;
		this.local = new Quaternionf[m.boneNames.length];
		for (int i = 0; i < local.length; i++)
			this.local[i] = new Quaternionf();
		this.states.clear();
		MeshIK.head(m, r.hips, pelvis);
		this.under = pelvis.y;
		Vector3f n = MeshIK.head(m, r.neck, new Vector3f());
		// The 0.2 floor keeps a usable lever arm when the neck sits level with or in front of the
		// pelvis in depth.
		this.middle = Math.max(0.2F, (pelvis.z - n.z) * 0.5F);
	}

	private State state(ItbRenderState s) {
		State st = states.computeIfAbsent(s.id, k -> new State());
		ClientLevel level = Minecraft.getInstance().level;
		long now = level == null ? 0 : level.getGameTime();
		st.touched = now;
		// Eviction runs only once more than 32 ids are tracked; entries unseen for 2400 ticks of
		// game time are dropped, and the current entry survives because it is stamped first.
		if (states.size() > 32) {
			Iterator<State> it = states.values().iterator();
			while (it.hasNext()) {
				if (now - it.next().touched > 2400)
					it.remove();
			}
		}
		return st;
	}

	private static float ramp(float t, float t0, float t1) {
		// Assumes t1 > t0; equal bounds would divide by zero.
		return MeshAnimator.smooth((t - t0) / (t1 - t0));
	}

	@Override
	public void pose(ItbRenderState s, MeshPose p) {
		// Without hips and the left arm and leg chains the rig cannot be posed, so the mesh keeps
		// its bind pose.
		if (r.hips < 0 || r.upperL < 0 || r.thighL < 0)
			return;
		State st = state(s);
		float age = s.ageInTicks;
		// The step is clamped to 0..6 ticks so a long gap or a backward age cannot jump the clock;
		// the first call adds nothing.
		float dt = st.seen < 0 ? 0 : Math.max(0, Math.min(6, age - st.seen));
		st.seen = age;
		if (!s.frozen)
			st.clock += dt;
		float t = st.clock;

		for (Quaternionf q : local)
			q.identity();

		int mode = s.variant;
		float since = s.special;
		// a fresh transition captures the outgoing root pose and eases to the new rig.
		if (mode != st.lastMode) {
			// On the first pose there is no previous root, so nothing is captured and blend starts
			// at 1.
			if (st.has) {
				st.fromRot.set(st.nowRot);
				st.fromPos.set(st.nowPos);
			}
			st.modeAt = age;
			st.prevMode = st.lastMode;
			st.lastMode = mode;
		}
		// attack lunge: edge-triggered when a new swing starts.
		if (s.attackAnim > 0 && (st.lastAttack <= 0 || s.attackAnim < st.lastAttack - 0.3F))
			st.lungeAt = age - s.attackAnim * 6;
		st.lastAttack = s.attackAnim;
		float lt = (age - st.lungeAt) / 20;
		// Lunge envelope in seconds: rises over 0.15, holds until 0.6, falls over 0.5 more, so it
		// is zero from 1.1 s on.
		float lunge = lt < 0 ? 0 : lt < 0.15F ? MeshAnimator.smooth(lt / 0.15F) : lt < 0.6F ? 1 : 1 - MeshAnimator.smooth((lt - 0.6F) / 0.5F);
		if (JumpscareOverlay.isActor(s.id))
			lunge = 1;

		float phase = 0, pace = 0;
		if (s.stride != null) {
			phase = s.stride[0];
			pace = s.stride[1];
		}
		float moving = ramp(pace, 0.05F, 0.5F);

		// desired root, built in entity-local space starting from the bind pelvis.
		Quaternionf qRoot = new Quaternionf();
		Vector3f pos = new Vector3f(pelvis);

		boolean wall = mode == 0 || mode == 3;
		float spin = 0, fall = 0;
		if (mode == 0) {
			// coming from mode 3, unwind the half turn so the wall root is reached without a pop.
			spin = st.prevMode == 3 ? (float) Math.PI * (1 - ramp(since, 0.1F, 1.1F)) : 0;
			wallRoot(qRoot, pos, spin);
		} else if (mode == 3) {
			wallRoot(qRoot, pos, (float) Math.PI);
		} else if (mode == 1) {
			// dropping: tip upright from the wall pose, with a small bob.
			fall = ramp(since, 0, 0.55F);
			qRoot.rotationX((float) (-Math.PI / 2 * (1 - fall)));
			float bob = (float) Math.sin(since * 9) * 0.05F * (1 - fall);
			pos.add(0, 0.6F * (1 - fall) + bob, -0.1F * (1 - fall));
		} else {
			// on the ground: lean forward with the lunge and bob with the stride.
			qRoot.rotationX(0.3F * lunge);
			pos.add(0, (float) Math.abs(Math.sin(phase * 2 * Math.PI)) * 0.02F * moving + 0.04F * lunge, 0);
		}

		// world frame: the entity faces bodyRot.
		float yaw = (float) Math.PI - s.bodyRot * (float) Math.PI / 180F;
		Quaternionf ent = new Quaternionf().rotationY(yaw);
		Vector3f at = new Vector3f((float) s.x, (float) s.y, (float) s.z);
		Quaternionf worldRot = new Quaternionf(ent).mul(qRoot);
		Vector3f worldPos = ent.transform(new Vector3f(pos)).add(at);
		// slerp + lerp over a short ease: the orientation and the position change
		// together, so no frame between modes shows a half-applied basis.
		float blend = st.has ? ramp((age - st.modeAt) / 20, 0, mode == 1 ? 0.12F : 0.35F) : 1;
		if (blend < 1) {
			worldRot.set(new Quaternionf(st.fromRot).slerp(worldRot, blend));
			worldPos.set(new Vector3f(st.fromPos).lerp(worldPos, blend));
			// The blended world pose is mapped back into entity-local space, because the hip bone
			// is posed relative to the entity.
			qRoot.set(new Quaternionf(ent).conjugate().mul(worldRot));
			pos.set(new Quaternionf(ent).conjugate().transform(new Vector3f(worldPos).sub(at)));
		}
		st.nowRot.set(worldRot);
		st.nowPos.set(worldPos);
		st.has = true;

		turn(p, r.hips, qRoot);
		// MeshPose.move takes an offset from the bind pelvis, not an absolute position.
		p.move(r.hips, pos.x - pelvis.x, pos.y - pelvis.y, pos.z - pelvis.z);

		float sw = (float) Math.sin(phase * 2 * Math.PI) * moving;
		float breath = (float) Math.sin(t * 0.07F);
		turn(p, r.spine, new Quaternionf().rotationZYX(0, sw * 0.2F, 0).rotateX(0.015F * breath));
		turn(p, r.chest, new Quaternionf().rotationZYX(0, -sw * 0.26F, 0).rotateX(0.02F * breath - 0.12F * lunge));

		// look: steeper while on the wall; the neck takes part of the turn, the head the rest.
		float look = wall ? 0.42F : 0.18F + 0.15F * moving;
		float yawL = -s.yRot * (float) Math.PI / 180F, pitL = -s.xRot * (float) Math.PI / 180F;
		// On the wall the body is pitched a quarter turn, so the look pitch is mirrored to keep
		// the head tracking the right way.
		if (wall)
			pitL = -pitL;
		float idle = (1 - moving) * (s.frozen ? 0 : 1);
		// The fall * (1 - fall) * 4 term peaks at 1 halfway through the drop and is 0 at both
		// ends.
		turn(p, r.neck, new Quaternionf().rotationZYX(MeshAnimator.wander(t * 0.03F, 3 + s.id % 7) * 0.08F * idle, yawL * 0.4F, look * 0.5F + pitL * 0.3F + 0.4F * fall * (1 - fall) * 4));
		turn(p, r.head, new Quaternionf().rotationZYX(MeshAnimator.wander(t * 0.021F, 5 + s.id % 5) * 0.12F * idle, yawL * 0.55F + MeshAnimator.wander(t * 0.04F, 9) * 0.1F * idle, look * 0.6F + pitL * 0.5F + 0.4F * lunge));

		float scream = mode == 1 ? ramp(since, 0, 0.15F) * (1 - ramp(since, 1.2F, 1.8F)) : 0;
		float chew = mode == 2 ? (0.5F + 0.5F * (float) Math.sin(t * 0.9F)) * 0.18F * moving : 0;
		if (jaw >= 0)
			turn(p, jaw, new Quaternionf().rotationX(-(0.06F + 0.03F * (0.5F + 0.5F * breath) * idle + chew + 0.6F * scream + 0.62F * lunge)));

		// limbs: step cycle over the bind positions; arms reach forward while lunging.
		float stance = 0.6F, step = 0.62F * moving, lift = 0.12F * moving;
		// Arms on opposite sides are half a cycle apart, and each arm matches the opposite leg's
		// phase, giving a diagonal gait.
		limb(p, r.upperL, r.foreL, r.handL, -1, phase, stance, step, lift, fall, lunge, true);
		limb(p, r.upperR, r.foreR, r.handR, 1, phase + 0.5F, stance, step, lift, fall, lunge, true);
		limb(p, r.thighL, r.shinL, r.footL, -1, phase + 0.5F, stance, step, lift, fall, 0, false);
		limb(p, r.thighR, r.shinR, r.footR, 1, phase, stance, step, lift, fall, 0, false);
	}

	/** Wall root: pitched a quarter turn back, spun about its own long axis by {@code spin}. */
	private void wallRoot(Quaternionf q, Vector3f pos, float spin) {
		q.rotationZ(spin).rotateX((float) (-Math.PI / 2));
		// Spinning by spin swings the pelvis around a point middle away, so spin = pi puts it at
		// 0.9 - middle instead of 0.9 + middle.
		pos.set(-middle * (float) Math.sin(spin), 0.9F + middle * (float) Math.cos(spin), WALL - under);
	}

	/** One limb: step target relative to the bind pose, solved with two-bone IK. */
	private void limb(MeshPose p, int upper, int lower, int end, float side, float phase, float stance, float step, float lift, float fall, float lunge, boolean arm) {
		float ph = phase - (float) Math.floor(phase);
		float dz, up;
		// Stance slides the foot from -step/2 to +step/2 at constant speed; the swing returns it
		// with an eased curve and a sine lift.
		if (ph < stance) {
			dz = -step * 0.5F + step * ph / stance;
			up = 0;
		} else {
			float q = (ph - stance) / (1 - stance);
			dz = step * 0.5F - step * MeshAnimator.smooth(q);
			up = lift * (float) Math.sin(Math.PI * q);
		}
		Vector3f tgt = new Vector3f(head[end * 3], head[end * 3 + 1], head[end * 3 + 2]).add(0, up, dz);
		// spread the limbs briefly while dropping.
		float out = 0.12F * fall * (1 - fall) * 4;
		tgt.add(side * out, 0.1F * fall * (1 - fall) * 4, 0);
		if (arm && lunge > 0)
			tgt.lerp(new Vector3f(head[end * 3] * 1.05F, head[end * 3 + 1] + 0.1F, head[end * 3 + 2] - 0.38F), lunge);

		Vector3f pole = new Vector3f(side * 0.8F, 0.75F, arm ? 0.1F : -0.25F);
		Quaternionf pw = worldRot(parent[upper]);
		Vector3f root = worldHead(upper);
		// carry the target through the hip rotation into the posed frame.
		Vector3f rest0 = worldHead(r.hips);
		Quaternionf qr = local[r.hips];
		// Targets are in bind space about the pelvis; rotating them by the hip rotation keeps the
		// limbs attached when the root tips onto the wall.
		Vector3f tw = qr.transform(new Vector3f(tgt).sub(pelvis)).add(rest0);
		Vector3f reach = new Vector3f(tw).sub(root);
		// bring the reach and the pole into the parent bone's frame before the solve.
		Quaternionf inv = new Quaternionf(pw).conjugate();
		inv.transform(reach);
		// The pole is transformed in place, so the same vector is passed to reach below.
		inv.transform(qr.transform(pole));
		Quaternionf qa = new Quaternionf(), qb = new Quaternionf();
		Vector3f a = vec(upper), b = vec(lower), c = vec(end);
		reach(a, b, c, reach, pole, qa, qb);
		turn(p, upper, qa);
		turn(p, lower, qb);
		// end bone: undo the chain rotation, follow the hips, and flex while lunging.
		Quaternionf hw = new Quaternionf(pw).mul(qa).mul(qb);
		// The end bone's world rotation ends up equal to the hip rotation, plus a wrist bend while
		// lunging.
		turn(p, end, hw.conjugate().mul(qr).mul(new Quaternionf().rotationX(arm ? -0.5F * lunge : 0)));
	}

	private Vector3f vec(int bone) {
		return new Vector3f(head[bone * 3], head[bone * 3 + 1], head[bone * 3 + 2]);
	}

	private Quaternionf worldRot(int bone) {
		Quaternionf q = new Quaternionf();
		// Relies on bind rotations being identity: only the local deltas are chained toward the
		// root.
		for (int b = bone; b >= 0; b = parent[b])
			q.premul(local[b]);
		return q;
	}

	private Vector3f worldHead(int bone) {
		if (parent[bone] < 0)
			return vec(bone);
		Vector3f rel = vec(bone).sub(vec(parent[bone]));
		return worldRot(parent[bone]).transform(rel).add(worldHead(parent[bone]));
	}

	/** Install a bone rotation as an axis-angle delta, normalised and taken short-way. */
	private void turn(MeshPose p, int bone, Quaternionf q) {
		if (bone < 0)
			return;
		local[bone].set(q).normalize();
		Quaternionf n = new Quaternionf(local[bone]);
		// q and -q are the same rotation; flipping to w >= 0 yields an angle in 0..pi.
		if (n.w < 0)
			n.set(-n.x, -n.y, -n.z, -n.w);
		float s = (float) Math.sqrt(Math.max(0, 1 - n.w * n.w));
		// Near-identity rotations are skipped, because the axis would be undefined.
		if (s < 1e-6F)
			return;
		p.rotAxis(bone, 2 * (float) Math.acos(Math.min(1, n.w)), n.x / s, n.y / s, n.z / s);
	}

	/**
	 * Analytic two-bone solve in the parent frame; the pole picks the bend plane.
	 * qa and qb receive the upper and the lower bone rotations.
	 */
	private static void reach(Vector3f a, Vector3f b, Vector3f c, Vector3f target, Vector3f pole, Quaternionf qa, Quaternionf qb) {
		Vector3f u = new Vector3f(b).sub(a), v = new Vector3f(c).sub(b);
		float l1 = u.length(), l2 = v.length();
		// Clamping the distance just inside |l1-l2|..l1+l2 keeps the triangle solvable, so an
		// out-of-reach target gets a straightened limb instead of NaN.
		float d = Math.max(Math.abs(l1 - l2) + 1e-3F, Math.min(l1 + l2 - 1e-3F, target.length()));
		Vector3f tdir = new Vector3f(target).normalize();
		Vector3f pd = new Vector3f(pole).sub(new Vector3f(tdir).mul(pole.dot(tdir)));
		// A pole parallel to the reach gives no bend plane, so the fixed front direction is used
		// instead.
		if (pd.lengthSquared() < 1e-8F)
			pd.set(FRONT).sub(new Vector3f(tdir).mul(FRONT.dot(tdir)));
		pd.normalize();
		float cosA = Math.max(-1, Math.min(1, (l1 * l1 + d * d - l2 * l2) / (2 * l1 * d)));
		float sinA = (float) Math.sqrt(1 - cosA * cosA);
		Vector3f mid = new Vector3f(tdir).mul(l1 * cosA).add(new Vector3f(pd).mul(l1 * sinA));
		Vector3f low = new Vector3f(tdir).mul(d).sub(mid);
		Vector3f restUp = new Vector3f(0, 1, 0);
		frames(u, restUp, mid, pd, qa);
		Quaternionf qbw = new Quaternionf();
		frames(v, restUp, low, pd, qbw);
		// qb is expressed relative to the upper bone, because the lower bone inherits qa.
		qb.set(qa).conjugate().mul(qbw);
	}

	private static void frames(Vector3f a, Vector3f af, Vector3f b, Vector3f bf, Quaternionf out) {
		Matrix3f ma = basis(a, af), mb = basis(b, bf);
		out.setFromNormalized(mb.mul(ma.transpose()));
	}

	private static Matrix3f basis(Vector3f dir, Vector3f front) {
		Vector3f x = new Vector3f(dir).normalize();
		Vector3f z = new Vector3f(front).sub(new Vector3f(x).mul(front.dot(x)));
		if (z.lengthSquared() < 1e-8F)
			z.set(0, 0, -1).sub(new Vector3f(x).mul(-x.z));
		z.normalize();
		Vector3f y = new Vector3f(z).cross(x);
		return new Matrix3f(x, y, z);
	}

	/** Slightly dimmer in mode 0. */
	@Override
	public float glow(ItbRenderState s) {
		return s.variant == 0 ? 0.85F : 1;
	}
}
