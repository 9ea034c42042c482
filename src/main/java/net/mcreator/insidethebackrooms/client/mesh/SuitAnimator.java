package net.mcreator.insidethebackrooms.client.mesh;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.mcreator.insidethebackrooms.InsidethebackroomsModPlayerAnimationAPI;
import net.mcreator.insidethebackrooms.init.InsidethebackroomsModItems;
import net.mcreator.insidethebackrooms.init.ItbExtraItems;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Poses the mesh rig of a player each frame: gait (clip-driven when the mesh has gait clips, procedural
 * otherwise), breathing, idle sway, torso and head following the vanilla model, arms for held items,
 * finger grips and legs for riding and vanilla-driven states.
 */
public final class SuitAnimator {
	/** Procedural gait phase per unit of walk animation position. */
	public static final float CADENCE = 0.106f;

	/** What the live hand holds; keys the hold/use clips. */
	public enum Kind { NONE, OTHER, FLASHLIGHT_OFF, FLASHLIGHT_ON, WATER, CHOCOLATE }

	public final ItbMesh mesh;
	public final HumanoidRig r;
	public final int[] upper = new int[2];
	public final int[] fore = new int[2];
	public final int[] hand = new int[2];
	public final int[] clav = new int[2];
	public final int[] thigh = new int[2];
	public final int[] shin = new int[2];
	public final int[] foot = new int[2];
	/** [side][finger * 3 + joint] -> bone index, -1 when the mesh lacks it. */
	final int[][] finger = new int[2][15];
	/** [side][finger * 3 + joint] -> curl axis, perpendicular to the bone and the palm normal. */
	final Vector3f[][] curl = new Vector3f[2][15];

	// ---- derived constants ------------------------------------------------------------

	/** conj(fix(upper_arm[s])): world rotation -> upper arm bind. */
	final Quaternionf[] fixUpperInv = new Quaternionf[2];
	/** conj(fix(thigh[s])): world rotation -> thigh bind. */
	final Quaternionf[] fixThighInv = new Quaternionf[2];
	/** fix(hand[s]): rotation from -Y to the hand bone's rest direction. */
	public final Quaternionf[] fixHand = new Quaternionf[2];
	/** Foot offset from the hip in the rig frame; base of the IK targets. */
	private final Vector3f[] ankle = new Vector3f[2];

	/** Per-entity smoothing state, keyed by render state id. */
	private final Map<Integer, State> states = new HashMap<>();

	private final Quaternionf q = new Quaternionf(), q2 = new Quaternionf();
	private final Quaternionf q3 = new Quaternionf(), q4 = new Quaternionf();

	// ---- clips (null when the mesh has none) -------------------------------------------
	private final MeshClips clips;
	private final MeshClips.Clip walk, jog, run, sneak, crouchClip, airClip;
	private final MeshClips.Clip[][] holdClip = new MeshClips.Clip[2][];
	private final MeshClips.Clip[][] useClip = new MeshClips.Clip[2][];
	/** Flashlight aim clip, with up and down tilt clips blended on top by head pitch. */
	private final MeshClips.Clip[] aimClip = new MeshClips.Clip[2];
	private final MeshClips.Clip[] aimUp = new MeshClips.Clip[2];
	private final MeshClips.Clip[] aimDn = new MeshClips.Clip[2];
	/** Head pitch (rad) at which the up and down tilt clips reach full weight. */
	private static final float AIM_UP = 1.0f, AIM_DN = 0.6f;
	/** clip-key index -> rig bone, -1 outside the rig. */
	private int[] cbone;
	/** Clip-key indices of the neck and head, -1 when the clips lack them. */
	private int cNeck = -1, cHead = -1;

	private static final String[] FINGERS = {"thumb", "index", "middle", "ring", "pinky"};
	/** Full-grip curl radians per [thumb,index,middle,ring,pinky][j1..j3]. */
	private static final float[][] GRIP = {
		{0.35f, 0.45f, 0.35f},
		{1.15f, 1.25f, 0.80f},
		{1.20f, 1.30f, 0.80f},
		{1.20f, 1.30f, 0.85f},
		{1.15f, 1.30f, 0.85f}};
	/** Pinch curl radians for precision-grip items (chocolate). */
	private static final float[][] PINCH = {
		{0.50f, 0.50f, 0.30f},
		{0.70f, 0.60f, 0.30f},
		{0.95f, 0.90f, 0.50f},
		{1.20f, 1.30f, 0.80f},
		{1.20f, 1.30f, 0.80f}};

	static final class State {
		float age = Float.NaN, air, sprint, phase, lastPos = Float.NaN, spd, crouchW;
		final float[] hold = new float[2];
		final Kind[] last = {Kind.NONE, Kind.NONE};
		final float[] grip = new float[2], pinch = new float[2];
		final float[] use = new float[2], aim = new float[2];
	}

	public SuitAnimator(ItbMesh mesh) {
		this.mesh = mesh;
		this.r = new HumanoidRig(mesh);
		String[] s = {"_l", "_r"};
		for (int i = 0; i < 2; i++) {
			upper[i] = mesh.bone("upper_arm" + s[i]);
			fore[i] = mesh.bone("forearm" + s[i]);
			hand[i] = mesh.bone("hand" + s[i]);
			clav[i] = mesh.bone("clavicle" + s[i]);
			thigh[i] = mesh.bone("thigh" + s[i]);
			shin[i] = mesh.bone("shin" + s[i]);
			foot[i] = mesh.bone("foot" + s[i]);
			fixUpperInv[i] = fix(mesh, upper[i]).conjugate();
			fixThighInv[i] = fix(mesh, thigh[i]).conjugate();
			fixHand[i] = fix(mesh, hand[i]);
			ankle[i] = MeshIK.head(mesh, foot[i], new Vector3f())
				.sub(MeshIK.head(mesh, thigh[i], new Vector3f()));
			// Grip axis: perpendicular to the finger direction and the palm normal (~ X).
			Vector3f palm = new Vector3f(i == 0 ? 1f : -1f, 0f, 0f);
			for (int f = 0; f < 5; f++) for (int j = 0; j < 3; j++) {
				// Finger bones are named finger_<name><joint 1..3>_<side>. A missing bone stays -1
				// and is skipped when curling.
				int b = mesh.bone("finger_" + FINGERS[f] + (j + 1) + s[i]);
				finger[i][f * 3 + j] = b;
				Vector3f d = b < 0 ? new Vector3f(0, -1, 0) : dir(mesh, b);
				Vector3f ax = new Vector3f(d).cross(palm);
				// Falls back to the Z axis when the finger runs parallel to the palm normal and
				// the cross product would vanish.
				curl[i][f * 3 + j] = ax.lengthSquared() < 1e-6f ? new Vector3f(0, 0, 1) : ax.normalize();
			}
		}
		MeshClips mc = MeshClips.get(mesh.key);
		// Clips are used only when all four gait clips exist; otherwise the procedural gait runs.
		clips = mc != null && mc.clip("walk") != null && mc.clip("jog") != null
			&& mc.clip("run") != null && mc.clip("sneak") != null ? mc : null;
		walk = clips == null ? null : clips.clip("walk");
		jog = clips == null ? null : clips.clip("jog");
		run = clips == null ? null : clips.clip("run");
		sneak = clips == null ? null : clips.clip("sneak");
		crouchClip = clips == null ? null : clips.clip("crouch");
		airClip = clips == null ? null : clips.clip("air");
		if (clips != null) {
			int n = clips.bones.length;
			cbone = new int[n];
			List<Integer> ls = new ArrayList<>(), rs = new ArrayList<>();
			for (int i = 0; i < n; i++) {
				String nm = clips.bones[i];
				cbone[i] = mesh.bone(nm);
				if (nm.equals("neck")) cNeck = i;
				if (nm.equals("head")) cHead = i;
				boolean armish = nm.startsWith("clavicle") || nm.startsWith("upper_arm")
					|| nm.startsWith("forearm") || nm.startsWith("hand") || nm.startsWith("finger_");
				// Only bones named with an arm prefix and an _l or _r suffix are posed by the hold
				// clips.
				if (armish && nm.endsWith("_l")) ls.add(i);
				else if (armish && nm.endsWith("_r")) rs.add(i);
			}
			armIdx[0] = ls.stream().mapToInt(Integer::intValue).toArray();
			armIdx[1] = rs.stream().mapToInt(Integer::intValue).toArray();
			// hold clips per side and kind; water and chocolate also get drink/eat use clips
			String[] sx = {"_l", "_r"};
			for (int side = 0; side < 2; side++) {
				holdClip[side] = new MeshClips.Clip[Kind.values().length];
				useClip[side] = new MeshClips.Clip[Kind.values().length];
				// Both flashlight states share the same hold clip.
				holdClip[side][Kind.OTHER.ordinal()] = clips.clip("hold_item" + sx[side]);
				holdClip[side][Kind.FLASHLIGHT_OFF.ordinal()] = clips.clip("hold_light" + sx[side]);
				holdClip[side][Kind.FLASHLIGHT_ON.ordinal()] = clips.clip("hold_light" + sx[side]);
				aimClip[side] = clips.clip("aim_light" + sx[side]);
				aimUp[side] = clips.clip("aim_light_up" + sx[side]);
				aimDn[side] = clips.clip("aim_light_dn" + sx[side]);
				holdClip[side][Kind.WATER.ordinal()] = clips.clip("hold_water" + sx[side]);
				holdClip[side][Kind.CHOCOLATE.ordinal()] = clips.clip("hold_choc" + sx[side]);
				useClip[side][Kind.WATER.ordinal()] = clips.clip("drink" + sx[side]);
				useClip[side][Kind.CHOCOLATE.ordinal()] = clips.clip("eat" + sx[side]);
			}
			// Every sample buffer holds one full clip stride: the root offset followed by four
			// floats per clip bone.
			gaitMix = new float[clips.stride];
			one = new float[clips.stride];
			holdA = new float[clips.stride];
			useA = new float[clips.stride];
			aimA = new float[clips.stride];
			aimB = new float[clips.stride];
			still = new float[clips.stride];
		}
	}

	private static Vector3f dir(ItbMesh m, int b) {
		Vector3f d = new Vector3f(m.tail[b * 3] - m.head[b * 3], m.tail[b * 3 + 1] - m.head[b * 3 + 1],
			m.tail[b * 3 + 2] - m.head[b * 3 + 2]);
		// A zero-length bone falls back to pointing down -Y, matching the fix convention.
		return d.lengthSquared() < 1e-10f ? new Vector3f(0, -1, 0) : d.normalize();
	}

	/** Rotation from -Y to the bone's rest direction; identity for a missing bone. */
	private static Quaternionf fix(ItbMesh m, int b) {
		if (b < 0) return new Quaternionf();
		Vector3f d = dir(m, b);
		return new Quaternionf().rotationTo(0, -1, 0, d.x, d.y, d.z);
	}

	public static Kind kind(ItemStack s) {
		if (s == null || s.isEmpty()) return Kind.NONE;
		if (s.is(ItbExtraItems.FLASHLIGHT_BEAM.get())) return Kind.FLASHLIGHT_ON;
		if (s.is(InsidethebackroomsModItems.FLASHLIGHT.get())) return Kind.FLASHLIGHT_OFF;
		if (s.is(InsidethebackroomsModItems.ALMOND_WATER.get())) return Kind.WATER;
		if (s.is(InsidethebackroomsModItems.CHOCOLATE_BAR.get())) return Kind.CHOCOLATE;
		return Kind.OTHER;
	}

	// ---- math -------------------------------------------------------------------------

	/** Vanilla ModelPart rotations as a quaternion: ZYX order, Y and X sign-flipped. */
	private static Quaternionf ev(ModelPart part, Quaternionf out) {
		// Inverting Y and X maps the vanilla model's axes onto the rig's axes. vpose relies on
		// this same convention.
		return out.identity().rotateZYX(part.zRot, -part.yRot, -part.xRot);
	}

	private static float approach(float v, float target, float dt, float tau) {
		// Frame-rate independent exponential approach. tau is in ticks and is floored at 0.01 to
		// avoid division by zero. With dt = tau, about 63% of the gap closes.
		return v + (target - v) * (1f - (float) Math.exp(-dt / Math.max(0.01f, tau)));
	}

	// ---- compose ---------------------------------------------------------------------

	/** Poses the rig for one frame from the render state, the vanilla model and the player. */
	public void pose(AvatarRenderState s, PlayerModel m, Player pl, MeshPose p) {
		// Bounded cleanup: drop all per-entity states once too many have accumulated.
		if (states.size() > 256) states.clear();
		State st = states.computeIfAbsent(s.id, k -> new State());
		// The first frame assumes one tick. Later gaps are clamped to [0, 5] ticks, so pauses or
		// rewinds cannot make the smoothing jump.
		float age = s.ageInTicks, dt = Float.isNaN(st.age) ? 1f : Mth.clamp(age - st.age, 0f, 5f);
		st.age = age;
		// Animation-mod compatibility is per part: a part the active animation drives follows
		// the vanilla model part instead of our own motion.
		InsidethebackroomsModPlayerAnimationAPI.PlayerAnimation anim =
			pl == null ? null : InsidethebackroomsModPlayerAnimationAPI.active_animations.get(pl);
		boolean aHead = anim != null && anim.bones.get("head") != null;
		boolean aTorso = anim != null && anim.bones.get("torso") != null;
		boolean[] aArm = {anim != null && anim.bones.get("left_arm") != null, anim != null && anim.bones.get("right_arm") != null};
		boolean[] aLeg = {anim != null && anim.bones.get("left_leg") != null, anim != null && anim.bones.get("right_leg") != null};

		// ---- states (per-frame, crossfaded) -------------------------------------------
		boolean swim = s.isVisuallySwimming || s.swimAmount > 0.05f;
		boolean fly = s.isFallFlying;
		boolean ride = s.isPassenger;
		boolean sleep = s.pose == Pose.SLEEPING;
		// Grounded when standing, in water, climbing, riding, flying, swimming or sleeping.
		boolean ground = pl == null || pl.onGround() || pl.isInWater() || pl.onClimbable()
			|| ride || fly || swim || sleep;
		// Creative flight, or a remote player off the ground with almost no vertical motion,
		// counts as hovering rather than airborne.
		float vy = pl == null ? 0f : (float) (pl.getY() - pl.yo);
		boolean hover = pl != null && (pl.getAbilities().flying
			|| pl instanceof RemotePlayer && !pl.onGround() && Math.abs(vy) < 0.015f);
		// Lifts off more slowly (tau 2.5) than it lands (tau 1.5).
		st.air = approach(st.air, (!ground && !hover) ? 1f : 0f, dt, (!ground && !hover) ? 2.5f : 1.5f);
		st.sprint = approach(st.sprint, pl != null && pl.isSprinting() ? 1f : 0f, dt, 4f);
		float crouch = s.isCrouching && !swim ? 1f : 0f;
		st.crouchW = approach(st.crouchW, crouch, dt, 2.0f);

		float t = age;
		float speed = Math.min(1f, s.walkAnimationSpeed * 2f);
		// Legs follow the vanilla model when swimming, flying, sleeping or animated.
		boolean legsVanilla = swim || fly || sleep || aLeg[0] || aLeg[1];
		// The torso follows the vanilla body when swimming, flying or animated.
		boolean torsoVanilla = swim || fly || aTorso;

		// ---- gait ---------------------------------------------------------------------
		if (clips != null) {
			clipGait(p, s, pl, st, legsVanilla, dt);
		} else {
			gait(p, s.walkAnimationPos, legsVanilla ? 0f : speed, st.sprint, crouch,
				legsVanilla ? 0f : st.air);
			// Lean forward when sprinting and crouching.
			float lean = (0.13f * st.sprint * speed + 0.34f * crouch);
			p.rot(r.spine, -lean * 0.45f, 0f, 0f);
			p.rot(r.chest, -lean * 0.55f, 0f, 0f);
		}
		// Breathing: faster and deeper while sprinting, shoulders track.
		float br = (float) Math.sin(t * (0.08f + 0.05f * st.sprint)) * 0.022f * (1f + st.sprint);
		p.rot(r.chest, br, 0f, 0f);
		p.rot(clav[0], 0f, 0f, -br * 0.8f);
		p.rot(clav[1], 0f, 0f, br * 0.8f);
		// Idle sway while standing still on the ground.
		if (speed < 0.05f && st.air < 0.05f) {
			p.rot(r.hips, 0f, MeshAnimator.wander(t * 0.01f, 1f) * 0.04f, MeshAnimator.wander(t * 0.013f, 2f) * 0.02f);
		}

		// ---- layer order: torso -> head -> arms -> legs ---------------------------------
		// Torso: the vanilla body rotation, spread over spine and chest; otherwise only a partial
		// body yaw.
		if (torsoVanilla) {
			ev(m.body, q);
			// This is the body rotation relative to the hips' world rotation. The spine takes half
			// of it, and the chest is then set to the full world rotation.
			Quaternionf rel = p.worldRot(r.hips, q2).conjugate().mul(q);
			p.rotOf(r.spine).set(new Quaternionf().slerp(rel, 0.5f)); // half the relative rotation
			p.setWorld(r.chest, q);
			// Converts vanilla pixel units to blocks by dividing by 16. The x and y axes are
			// flipped as in ev.
			p.move(r.hips, -m.body.x / 16f, -m.body.y / 16f, m.body.z / 16f); // vanilla body offset
		} else {
			p.rot(r.spine, 0f, -m.body.yRot * 0.4f, 0f);
			p.rot(r.chest, 0f, -m.body.yRot * 0.6f, 0f);
		}
		// Head: vanilla yaw/pitch, partly taken up by the neck.
		ev(m.head, q);
		// The neck takes 35% of the head's rotation relative to the chest, and the head is then
		// pinned to the vanilla world rotation.
		Quaternionf rel = p.worldRot(r.chest, q2).conjugate().mul(q);
		p.rotOf(r.neck).set(new Quaternionf().slerp(rel, 0.35f));
		p.setWorld(r.head, q);

		// ---- arms -----------------------------------------------------------------------
		for (int side = 0; side < 2; side++) arm(p, s, m, st, side, aArm[side] || swim || fly || sleep, crouch, speed, t, dt);

		// ---- legs -----------------------------------------------------------------------
		for (int side = 0; side < 2; side++) {
			// Riding also uses the vanilla leg, and then adds a fixed fold at the knee unless the
			// legs are vanilla-driven anyway.
			if (legsVanilla || ride) {
				// The whole leg follows the vanilla leg part.
				p.rotOf(shin[side]).identity();
				p.rotOf(foot[side]).identity();
				// Converts the vanilla world rotation into the thigh's bind frame. Omitting the
				// inverse fix would tilt the leg by its rest direction.
				ev(side == 0 ? m.leftLeg : m.rightLeg, q).mul(fixThighInv[side]);
				p.setWorld(thigh[side], q);
				if (ride && !legsVanilla) p.rot(shin[side], -1.25f, 0f, 0f); // seated fold
			}
		}
	}

	// ---- gait ------------------------------------------------------------------------

	private void gait(MeshPose p, float pos, float speed, float sprint, float crouch, float air) {
		float stride = Mth.lerp(sprint, 0.62f, 1.15f) * (1f - 0.3f * crouch);
		float lift = Mth.lerp(sprint, 0.11f, 0.22f) * (1f - 0.3f * crouch);
		float arms = Mth.lerp(sprint, 0.32f, 0.85f) * (1f - 0.5f * crouch);
		float bob = Mth.lerp(sprint, 0.028f, 0.05f);
		float s = Math.min(1f, speed) * (1f - air);
		float ph = pos * CADENCE;
		// Double bounce per stride, lowered when crouching.
		float hipY = -bob * s * (0.5f + 0.5f * (float) Math.cos(ph * 4f * Math.PI)) - 0.02f * s - 0.17f * crouch;
		float sway = (float) Math.sin(ph * 2f * Math.PI) * 0.025f * s; // weight shifts side to side
		p.move(r.hips, sway, hipY, 0f);
		p.rot(r.hips, 0.03f * s, (float) Math.sin(ph * 2f * Math.PI) * 0.12f * s,
			(float) Math.sin(ph * 2f * Math.PI) * -0.04f * s);
		p.rot(r.spine, 0f, (float) Math.sin(ph * 2f * Math.PI) * -0.07f * s, 0f);
		p.rot(r.chest, 0f, (float) Math.sin(ph * 2f * Math.PI) * -0.07f * s, 0f);

		float zl = leg(p, 0, ph, s, stride, lift, hipY, sway, air);
		// The right leg is offset by half a cycle, so it is in swing while the left is in stance.
		float zr = leg(p, 1, ph + 0.5f, s, stride, lift, hipY, sway, air);

		// Arms swing counter to their leg.
		float al = -zl * 2f * arms * s, ar = -zr * 2f * arms * s;
		p.rot(upper[0], al + 0.22f * crouch - 0.15f * air, 0f, -0.35f * air);
		p.rot(upper[1], ar + 0.22f * crouch - 0.15f * air, 0f, 0.35f * air);
		// Forearms: a slight flex, deepening with the arm swing.
		p.rot(fore[0], Math.max(0f, al) * 0.7f + 0.12f * s + 0.35f * crouch + 0.3f * air, 0f, 0f);
		p.rot(fore[1], Math.max(0f, ar) * 0.7f + 0.12f * s + 0.35f * crouch + 0.3f * air, 0f, 0f);
	}

	/** One leg's IK step: stance sweep and swing arc, toe pitched during the swing. Returns the foot's
	 * normalized forward offset so the counter-swinging arm can read it. */
	private float leg(MeshPose p, int side, float phase, float s, float stride, float lift, float hipY,
		float sway, float air) {
		// The stance phase takes 60% of the cycle and the swing takes 40%.
		float ph = phase - (float) Math.floor(phase);
		float dz, up, toe;
		if (ph < 0.6f) { // stance: foot sweeps back under the body
			// dz runs from +0.5 to -0.5 stride across the stance phase. For example, at ph = 0.3
			// it is 0.
			dz = stride * s * (0.5f - ph / 0.6f);
			up = 0f;
			toe = 0f;
		} else { // swing: arc forward
			float u = (ph - 0.6f) / 0.4f;
			dz = stride * s * (-0.5f + MeshAnimator.smooth(u));
			up = (float) Math.sin(u * Math.PI) * lift * s;
			toe = (float) Math.sin(u * Math.PI) * 0.5f * s;
		}
		// Mid-air: feet tuck up and forward, one more than the other.
		float tuck = air * (side == 0 ? 0.24f : 0.15f), ahead = air * (side == 0 ? 0.12f : 0.03f);
		// Subtracting hipY keeps the foot on the ground while the hips bob. Mid-air tuck and the
		// forward offset are added here as well.
		Vector3f tgt = new Vector3f(ankle[side]).add(-sway, up - hipY + tuck, -dz - ahead);
		MeshIK.twoBone(p, thigh[side], shin[side], foot[side], tgt);
		// Toe angle is a foot-local pitch after the IK solve.
		p.rot(foot[side], -toe * 0.8f + 0.35f * air, 0f, 0f);
		// Returns the foot's forward position in [-0.5, 0.5]. When the stride is near zero it
		// returns 0, to avoid dividing by zero.
		return stride * s > 1e-4f ? dz / (stride * s) : 0f;
	}

	// ---- per-arm ----------------------------------------------------------------------

	/** Poses an arm directly: the upper arm by world angles (y and z mirrored for the left arm, plus an
	 * unmirrored yaw), the forearm bend and the wrist rotation. */
	private void vpose(MeshPose p, int side, float x, float yMir, float zMir, float yAbs, float bend,
		float wristX, float wristZ) {
		float y = (side == 1 ? yMir : -yMir) + yAbs;
		float z = side == 1 ? zMir : -zMir;
		// The upper arm's bind fix is applied after the world angles, the same way the vanilla arm
		// path does.
		q.identity().rotateZYX(z, -y, -x).mul(fixUpperInv[side]); // same convention as ev
		p.setWorld(upper[side], q);
		p.rotOf(fore[side]).identity();
		p.rot(fore[side], bend, 0f, 0f);
		p.rotOf(hand[side]).identity();
		p.rot(hand[side], wristX, 0f, side == 1 ? wristZ : -wristZ);
	}

	/** Poses one arm for its held item and use/aim state, then curls its fingers. */
	private void arm(MeshPose p, AvatarRenderState s, PlayerModel m, State st, int side,
		boolean vanillaAll, float crouch, float speed, float t, float dt) {
		HumanoidArm ha = side == 0 ? HumanoidArm.LEFT : HumanoidArm.RIGHT;
		ModelPart part = side == 0 ? m.leftArm : m.rightArm;
		HumanoidModel.ArmPose ap = side == 0 ? s.leftArmPose : s.rightArmPose;
		ItemStack stack = side == 0 ? s.leftHandItemStack : s.rightHandItemStack;
		Kind kind = kind(stack);
		boolean attacking = s.attackTime > 0f && s.attackArm == ha;
		// The used hand is on this arm when main-hand use matches this arm being the main arm.
		boolean using = s.isUsingItem && (s.useItemHand == InteractionHand.MAIN_HAND)
			== (ha == s.mainArm);
		boolean special = kind == Kind.FLASHLIGHT_OFF || kind == Kind.FLASHLIGHT_ON
			|| kind == Kind.WATER || kind == Kind.CHOCOLATE;
		float pitch = s.xRot * Mth.DEG_TO_RAD, yaw = s.yRot * Mth.DEG_TO_RAD;

		// Use and aim amounts per side.
		st.use[side] = approach(st.use[side], using && special ? 1f : 0f, dt, 3f);
		st.aim[side] = approach(st.aim[side], kind == Kind.FLASHLIGHT_ON ? 1f : 0f, dt, 3f);

		// Finger targets: closed on any item, pinched on chocolate.
		float gripTo = kind == Kind.NONE ? 0f : 1f;
		float pinchTo = kind == Kind.CHOCOLATE ? 1f : 0f;

		// Uses the same frequency and left/right half-period offset as the vanilla arm swing.
		float swing = (float) Math.cos(s.walkAnimationPos * 0.6662f + (side == 1 ? Math.PI : 0.0)) * speed;

		// The arm follows the vanilla pose under outside animation, while attacking, and for
		// arm poses other than an empty hand or a plain held item.
		boolean vanillaArm = vanillaAll || attacking
			|| (!special && ap != HumanoidModel.ArmPose.EMPTY && ap != HumanoidModel.ArmPose.ITEM);
		// Hold clips pose the arm for special items and plain held items.
		boolean holds = clips != null && !vanillaArm
			&& (special || ap == HumanoidModel.ArmPose.ITEM);
		st.hold[side] = approach(st.hold[side], holds ? 1f : 0f, dt, 2.5f);
		// The last kind is remembered so the hold clip keeps fading out after the item leaves the
		// hand. An empty hand maps to OTHER.
		if (holds) st.last[side] = kind == Kind.NONE ? Kind.OTHER : kind; // kept while the hold fades out
		if (clips != null && !vanillaArm) {
			if (st.hold[side] > 0.001f) holdPose(p, st, side, st.last[side], t, pitch, yaw, swing);
			// Loose fist while sprinting empty-handed, faded out under the hold clip.
			st.grip[side] = approach(st.grip[side], holds ? 0f : 0.45f * st.sprint * speed, dt, 2f);
			st.pinch[side] = 0f;
			// The procedural grip fades out as the hold clip, which carries its own finger poses,
			// takes over.
			curlFingers(p, side, st.grip[side] * (1f - st.hold[side]), 0f);
			return;
		}
		if (vanillaArm) {
			// Follow the vanilla arm rotation, plus a forearm bend.
			ev(part, q).mul(fixUpperInv[side]);
			p.setWorld(upper[side], q);
			p.rotOf(fore[side]).identity();
			float bend = attacking ? 0.15f + 0.35f * (float) Math.sin(s.attackTime * Math.PI)
				: bendFor(ap, vanillaAll);
			p.rot(fore[side], bend, 0f, 0f);
			p.rotOf(hand[side]).identity();
		} else {
			// Procedural item poses, used when the mesh has no clips.
			if (kind == Kind.FLASHLIGHT_OFF || kind == Kind.FLASHLIGHT_ON) {
				// Carry low, raised to an aim that follows head pitch and yaw while lit.
				float a = st.aim[side];
				float x = Mth.lerp(a, -0.5f + pitch * 0.3f + swing * 0.12f, -1.38f + pitch * 0.85f + swing * 0.03f);
				x += (float) Math.sin(t * 0.05f) * 0.015f * 1f; // slight hand sway
				vpose(p, side, Mth.clamp(x, -2.7f, 0.2f),
					Mth.lerp(a, -0.05f, -0.14f), 0.02f, yaw * 0.7f * a,
					Mth.lerp(a, 0.75f, 0.22f), Mth.lerp(a, -0.45f, -0.05f), 0f);
			} else if (kind == Kind.WATER) {
				// Bottle carried low, raised to the mouth with a sipping wrist while using.
				float u = MeshAnimator.smooth(st.use[side]);
				float sip = (float) Math.sin(t * 0.22f) * 0.12f * u;
				vpose(p, side, Mth.lerp(u, -0.30f + swing * 0.1f, -1.12f + pitch * 0.25f),
					Mth.lerp(u, -0.42f, -0.58f), Mth.lerp(u, -0.1f, 0f) * 1f, 0f,
					Mth.lerp(u, 1.2f, 1.8f), Mth.lerp(u, -0.55f, 0.35f) + sip, 0f);
				p.rot(r.head, 0.2f * u, 0f, 0f); // small nod back while drinking
			} else if (kind == Kind.CHOCOLATE) {
				// Carried low, raised to the mouth with biting elbow flexes while using.
				float u = MeshAnimator.smooth(st.use[side]);
				float bite = Math.max(0f, (float) Math.sin(t * 0.9f)) * 0.13f * u;
				vpose(p, side, Mth.lerp(u, -0.22f + swing * 0.08f, -0.88f + pitch * 0.2f),
					Mth.lerp(u, -0.5f, -0.62f), Mth.lerp(u, -0.12f, 0f) * 1f, 0f,
					Mth.lerp(u, 1.25f, 2.05f) + bite, Mth.lerp(u, 0f, -0.2f), 0.3f);
				p.rot(r.head, -bite * 0.6f, 0f, 0f);
			} else if (ap == HumanoidModel.ArmPose.ITEM) { // generic held items
				ev(part, q).mul(fixUpperInv[side]);
				p.setWorld(upper[side], q);
				p.rotOf(fore[side]).identity();
				p.rot(fore[side], 0.42f + 0.3f * crouch, 0f, 0f);
				p.rotOf(hand[side]).identity();
			}
		}

		st.grip[side] = approach(st.grip[side], gripTo, dt, 2f);
		st.pinch[side] = approach(st.pinch[side], pinchTo, dt, 2f);
		curlFingers(p, side, st.grip[side], st.pinch[side]);
	}

	/** Curls every finger bone about its grip axis, blending the grip and pinch angles. */
	private void curlFingers(MeshPose p, int side, float g, float pc) {
		// Below a grip of 0.001 the fingers keep their current pose.
		if (g <= 1e-3f) return;
		for (int f = 0; f < 5; f++) for (int j = 0; j < 3; j++) {
			int b = finger[side][f * 3 + j];
			if (b >= 0) {
				// g scales the whole curl, and pc blends from the full-grip table to the pinch
				// table per joint.
				float ang = g * Mth.lerp(pc, GRIP[f][j], PINCH[f][j]);
				Vector3f ax = curl[side][f * 3 + j];
				p.rotAxis(b, ang, ax.x, ax.y, ax.z);
			}
		}
	}

	private static float ramp(float v, float a, float b) { return MeshAnimator.smooth((v - a) / (b - a)); }

	/** Clip-driven gait: the phase advances by the distance travelled over the blended clip travel, and
	 * walk, jog, run and sneak are blended by smoothed speed, sprint and crouch. Standing crouch and
	 * air poses layer on top. */
	private void clipGait(MeshPose p, AvatarRenderState s, Player pl, State st, boolean legsVanilla, float dt) {
		float pos = s.walkAnimationPos;

		// ---- gait clock: measured travel, smoothed speed -------------------------------
		// With a player that is not riding, travel is its horizontal movement per tick;
		// otherwise the walk animation position and speed stand in.
		float way, v;
		if (pl != null && !pl.isPassenger()) {
			float step = (float) Math.hypot(pl.getX() - pl.xo, pl.getZ() - pl.zo);
			// Drops a jump of more than two blocks in one tick to zero, so the gait never plays it
			// as speed.
			if (step > 2f) step = 0f; // a teleport is not a sprint
			way = step * dt;
			// Converts per-tick distance to blocks per second at 20 ticks per second, capped at 9.
			// For example, a step of 0.28 gives 5.6.
			v = Math.min(9f, step * 20f);
		} else {
			// Takes the growth of the walk position as travel, but only when it increases by less
			// than 4 since the last frame. A reset or a jump counts as no travel.
			way = !Float.isNaN(st.lastPos) && pos > st.lastPos && pos - st.lastPos < 4f
				? (pos - st.lastPos) / 4f : 0f;
			v = Math.min(1.25f, s.walkAnimationSpeed) * 5f;
		}
		// Smooths the speed exponentially, with a step factor capped at 1 so that a long frame
		// cannot overshoot. At dt = 1, 20% of the gap closes per frame.
		st.spd += (v - st.spd) * Math.min(1f, 0.2f * dt);

		float moving = legsVanilla ? 0f
			: Math.min(ramp(st.spd, 0.05f, 0.45f), ramp(s.walkAnimationSpeed * 5f, 0.02f, 0.3f));
		float wSneak = st.crouchW;
		// Sprint or high measured speed selects the run clip, but crouching takes precedence and
		// scales run down.
		float wRun = Math.max(st.sprint, ramp(st.spd, 4.8f, 5.5f)) * (1f - wSneak);
		// Clamped at zero, because sneak and run together can exceed 1 while the crouch is fading.
		float rest = Math.max(0f, 1f - wSneak - wRun);
		// The remaining share splits between walk and jog by speed.
		float slow = 1f - ramp(st.spd, 1.4f, 3.2f);
		float wWalk = rest * slow, wJog = rest * (1f - slow);

		float per = wWalk * walk.travel + wJog * jog.travel + wRun * run.travel + wSneak * sneak.travel;
		// Adds the travelled distance as a share of one blended clip cycle. For example, a step of
		// 0.1 against a blended travel of 1.6 moves the phase by 0.0625. At least one of walk,
		// jog, run or sneak always carries weight, so the divisor stays above zero as long as the
		// clip travels are positive.
		st.phase += way / per;
		st.lastPos = pos;
		// Wraps the phase back into [0, 1) so it never grows without bound. For example, 1.3
		// becomes 0.3.
		st.phase -= (float) Math.floor(st.phase);

		// The gait fades out in the air.
		float air = legsVanilla ? 0f : st.air;
		float wGait = moving * (1f - air);
		if (wGait > 0.001f) {
			Arrays.fill(gaitMix, 0f);
			mix(walk, wWalk, st.phase);
			mix(jog, wJog, st.phase);
			mix(run, wRun, st.phase);
			mix(sneak, wSneak, st.phase);
			lay(p, gaitMix, wGait);
		}
		// Standing crouch pose while not moving.
		float wCrouch = st.crouchW * (1f - moving) * (1f - air);
		if (crouchClip != null && wCrouch > 0.001f) {
			crouchClip.at(0f, still);
			lay(p, still, wCrouch);
		}
		if (airClip != null && air > 0.001f) {
			airClip.at(0f, still);
			lay(p, still, air);
		}

	}

	/** Poses the arm from its hold clip, blended toward the aim clips for a lit flashlight (tilted by
	 * head pitch) and toward the use clip while eating or drinking, all faded in by the hold amount. An
	 * aimed arm is then turned about world Y after the head yaw, within bounds. */
	private void holdPose(MeshPose p, State st, int side, Kind k, float t, float pitch, float yaw, float swing) {
		MeshClips.Clip h = holdClip[side][k.ordinal()], u = useClip[side][k.ordinal()];
		if (h == null) return;
		h.at(0f, holdA);
		float wu = u != null ? MeshAnimator.smooth(st.use[side]) : 0f;
		// The use clip is sampled in seconds from age in ticks, so it loops with time.
		if (wu > 0.001f) u.at(t / 20f, useA);
		float w = MeshAnimator.smooth(st.hold[side]);
		boolean light = k == Kind.FLASHLIGHT_ON || k == Kind.FLASHLIGHT_OFF;
		float a = light && aimClip[side] != null ? MeshAnimator.smooth(st.aim[side]) : 0f;
		float wt = 0f;
		// Aim clip, with the up or down tilt clip blended in by head pitch.
		if (a > 0.001f) {
			aimClip[side].at(0f, aimA);
			// Positive pitch looks down, so it selects the down tilt. The weight reaches 1 at
			// AIM_DN (0.6 rad) or AIM_UP (1.0 rad).
			MeshClips.Clip tilt = pitch > 0f ? aimDn[side] : aimUp[side];
			wt = tilt == null ? 0f : MeshAnimator.smooth(Mth.clamp(
				pitch > 0f ? pitch / AIM_DN : -pitch / AIM_UP, 0f, 1f));
			if (wt > 0.001f) tilt.at(0f, aimB);
		}
		for (int i : armIdx[side]) {
			int b = cbone[i];
			if (b < 0) continue;
			int at = 3 + i * 4;
			// Quaternion components start at offset 3 after the root offset xyz, four floats per
			// clip bone. For example, clip bone 2 starts at offset 11.
			q2.set(holdA[at], holdA[at + 1], holdA[at + 2], holdA[at + 3]);
			if (a > 0.001f) {
				q3.set(aimA[at], aimA[at + 1], aimA[at + 2], aimA[at + 3]);
				if (wt > 0.001f)
					q3.slerp(q4.set(aimB[at], aimB[at + 1], aimB[at + 2], aimB[at + 3]), wt);
				// The aim pose replaces the hold pose by aim amount a, and the use clip then
				// overrides either.
				q2.slerp(q3, a);
			}
			if (wu > 0.001f) q2.slerp(q3.set(useA[at], useA[at + 1], useA[at + 2], useA[at + 3]), wu);
			// The final quaternion is normalised before blending, and the whole arm fades in by
			// the smoothed hold amount.
			p.rotOf(b).slerp(q2.normalize(), w);
		}
		// The use clip also moves the neck and head.
		if (wu > 0.001f) {
			if (cNeck >= 0) turn(p, cbone[cNeck], useA, 3 + cNeck * 4, wu * w);
			if (cHead >= 0) turn(p, cbone[cHead], useA, 3 + cHead * 4, wu * w);
		}
		// Applies a small walk swing on top, reduced by 60% at full aim so the lit beam stays
		// steady.
		p.rot(upper[side], swing * 0.07f * w * (1f - 0.6f * a), 0f, 0f);
		if (a > 0.001f) {
			// Turn the aimed arm about world Y toward the head yaw, limited further across the body.
			float ry = -yaw * 0.8f;
			// Limits the turn asymmetrically per side, so an aimed arm reaches less far across the
			// body (0.35) than outward (0.8).
			ry = side == 0 ? Mth.clamp(ry, -0.35f, 0.8f) : Mth.clamp(ry, -0.8f, 0.35f);
			p.worldRot(upper[side], q);
			// Pre-multiplying applies the yaw about world Y rather than about the arm's local
			// axis.
			q3.identity().rotateY(ry * a * w).mul(q);
			p.setWorld(upper[side], q3);
		}
	}

	/** Scratch buffers for clip samples, one clip stride each. */
	private float[] gaitMix, one, holdA, useA, aimA, aimB, still;
	private final int[][] armIdx = new int[2][]; // clip-key indices of this side's arm bones

	/** Adds clip c at the phase into gaitMix with weight w: root offset summed, each quaternion
	 * flipped onto the hemisphere of the running sum. */
	private void mix(MeshClips.Clip c, float w, float phase) {
		if (c == null || w < 0.001f) return;
		c.atPhase(phase, one);
		for (int k = 0; k < 3; k++) gaitMix[k] += one[k] * w;
		// Rotation sums are left unnormalised here; turn derives its angle with atan2, which
		// tolerates non-unit input.
		for (int k = 3; k < one.length; k += 4) {
			float d = gaitMix[k] * one[k] + gaitMix[k + 1] * one[k + 1]
				+ gaitMix[k + 2] * one[k + 2] + gaitMix[k + 3] * one[k + 3];
			// Flips the sign of the sample when it lies on the far hemisphere from the running
			// sum. Otherwise q and -q would cancel instead of blending.
			float sw = d < 0f ? -w : w; // nearest hemisphere
			gaitMix[k] += one[k] * sw;
			gaitMix[k + 1] += one[k + 1] * sw;
			gaitMix[k + 2] += one[k + 2] * sw;
			gaitMix[k + 3] += one[k + 3] * sw;
		}
	}

	/** Applies a sampled pose (root offset, then per-bone rotations) to the rig at weight w. */
	private void lay(MeshPose p, float[] qs, float w) {
		if (w < 0.001f) return;
		p.move(r.hips, qs[0] * w, qs[1] * w, qs[2] * w);
		for (int i = 0; i < cbone.length; i++)
			turn(p, cbone[i], qs, 3 + i * 4, w);
	}

	/** Rotates the bone by the stored quaternion at [at] as an axis-angle rotation, its angle scaled by
	 * w, taking the short hemisphere. No-op for an identity rotation or a bone outside the rig. */
	private static void turn(MeshPose p, int bone, float[] qs, int at, float w) {
		if (bone < 0 || w < 0.001f) return;
		float x = qs[at], y = qs[at + 1], z = qs[at + 2], qw = qs[at + 3];
		// q and -q are the same rotation. Forcing w >= 0 keeps the angle in [0, pi] so scaling by
		// w does not take the long way round.
		if (qw < 0f) { x = -x; y = -y; z = -z; qw = -qw; } // back to the short hemisphere
		float n = (float) Math.sqrt(x * x + y * y + z * z);
		if (n < 1e-6f) return; // identity rotation
		// The angle is 2*atan2(|xyz|, w). For example, xyz length 0.383 with w 0.924 gives about
		// pi/4.
		p.rotAxis(bone, 2f * (float) Math.atan2(n, qw) * w, x / n, y / n, z / n);
	}

	/** Forearm bend for a vanilla-driven arm pose; a fixed bend when the arm is fully driven from
	 * outside. */
	private static float bendFor(HumanoidModel.ArmPose ap, boolean dance) {
		// A fully outside-driven arm gets a fixed small bend, regardless of its arm pose.
		if (dance) return 0.12f;
		if (ap == HumanoidModel.ArmPose.BOW_AND_ARROW) return 0f;
		if (ap == HumanoidModel.ArmPose.CROSSBOW_HOLD || ap == HumanoidModel.ArmPose.CROSSBOW_CHARGE) return 0.18f;
		if (ap == HumanoidModel.ArmPose.BLOCK) return 0.55f;
		if (ap == HumanoidModel.ArmPose.SPYGLASS || ap == HumanoidModel.ArmPose.TOOT_HORN
			|| ap == HumanoidModel.ArmPose.BRUSH) return 0.35f;
		return 0.2f;
	}
}
