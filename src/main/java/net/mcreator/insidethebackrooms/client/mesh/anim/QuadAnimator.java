package net.mcreator.insidethebackrooms.client.mesh.anim;

import net.mcreator.insidethebackrooms.client.mesh.ItbMesh;
import net.mcreator.insidethebackrooms.client.mesh.MeshAnimator;
import net.mcreator.insidethebackrooms.client.mesh.MeshIK;
import net.mcreator.insidethebackrooms.client.mesh.MeshPose;
import net.mcreator.insidethebackrooms.client.model.ItbRenderState;
import net.mcreator.insidethebackrooms.entity.itb.HoundEntity;
import net.minecraft.util.Mth;

import org.joml.Vector3f;

// Four-legged animation: each leg is an a-b-c chain solved with two-bone IK,
// with per-creature gait parameters chosen by key.
public class QuadAnimator implements MeshAnimator {
	private final float stride;     // walk reach
	private final float lift;       // walk step height
	private final float gallop;     // hunt amplification
	private final float jawOpen;    // hunt jaw drop
	private final float tailSway;   // rad

	/** Cycle lengths; the gallop one sets the gallop stance share. */
	private float walkLength;
	private float gallopLength;
	/** 0 walk, 1 full gallop, from the pace. */
	private interface Running { float part(float t); }
	/**
	 * Default gallop blend: begins at pace 1.6 and is full by pace 5.5.
	 */
	private Running run = t -> MeshAnimator.smooth((t - 1.6f) / 3.9f);

	public QuadAnimator(String key) {
		switch (key) {
			case "scp_939" -> {
				stride = .75f;
				lift = .18f;
				gallop = 1.4f;
				jawOpen = .9f;
				tailSway = .25f;
			}
			case "hound" -> {
				stride = .62f;
				lift = .16f;
				gallop = 1.55f;
				jawOpen = .85f;
				tailSway = .3f;
				walkLength = 31f / 30f;
				gallopLength = 90f / 30f;
				run = HoundEntity::running;
			}
			case "kitty" -> {
				stride = .22f;
				lift = .07f;
				gallop = 1.3f;
				jawOpen = .35f;
				tailSway = .6f;
			}
			default -> {
				stride = .5f;
				lift = .12f;
				gallop = 1.3f;
				jawOpen = .5f;
				tailSway = .4f;
			}
		}
	}

	private int root, spine, chest, neck, head, jaw;
	private final int[] tail = new int[3];
	private final int[][] legs = new int[4][3]; // fl, fr, bl, br; legA, legB, legC
	/** Rest-pose thigh-to-foot vector and rest foot position,
	 *  captured at init. */
	private final Vector3f[] rest = new Vector3f[4];
	private final Vector3f[] floor = new Vector3f[4];
	private float rootHeight;

	private static final String[] NAMES = {"fl", "fr", "bl", "br"};

	@Override
	public void init(ItbMesh m) {
		root = m.bone("root");
		spine = m.bone("spine");
		chest = m.bone("chest");
		neck = m.bone("neck");
		head = m.bone("head");
		jaw = m.bone("jaw");
		for (int i = 0; i < 3; i++)
			tail[i] = m.bone("tail" + i);
		for (int i = 0; i < 4; i++) {
			legs[i][0] = m.bone(NAMES[i] + "_a");
			legs[i][1] = m.bone(NAMES[i] + "_b");
			legs[i][2] = m.bone(NAMES[i] + "_c");
			// Rest vector runs from thigh to foot; floor keeps the absolute rest foot position.
			rest[i] = MeshIK.head(m, legs[i][2], new Vector3f())
					.sub(MeshIK.head(m, legs[i][0], new Vector3f()));
			floor[i] = MeshIK.head(m, legs[i][2], new Vector3f());
		}
		rootHeight = root >= 0 ? MeshIK.head(m, root, new Vector3f()).y : .5f;
		// Example for the default key: walk length 0.5 / 0.6 ≈ 0.83, gallop length 0.5 * 1.3 /
		// 0.38 ≈ 1.71.
		if (walkLength <= 0) walkLength = stride / .6f;
		if (gallopLength <= 0) gallopLength = stride * gallop / .38f;
	}

	/**
	 * Per-leg phase offsets (fl, fr, bl, br): diagonal pairs for the walk, bunched offsets for the
	 * gallop.
	 */
	private static final float[] WALK = {.25f, .75f, 0, .5f};
	private static final float[] GALLOP = {.5f, .6f, 0, .1f};

	/** Stride-driven gait: cycle phase, pace, surge and turn rate come from
	 *  the render state; feet are placed from their rest positions in the
	 *  moving body's frame. */
	private void run(ItbRenderState s, MeshPose p) {
		float t = s.ageInTicks;
		float c = s.stride[0];
		float pace = s.stride[1];
		float surge = s.stride[2];
		float turn = s.stride[3];

		// Keeps only the fractional cycle position so phase stays in [0, 1).
		c -= (float) Math.floor(c);
		float g = run.part(pace);       // walk 0, gallop 1
		float amp = MeshAnimator.smooth(pace / .7f);
		float atk = s.attackAnim > 0 ? (float) Math.sin(Math.min(1, s.attackAnim) * Math.PI) : 0;
		float two = 6.2831855f;

		// Example for the hound at full gallop and amp 1: reach 0.62 * 1.55 ≈ 0.96.
		float reach = Mth.lerp(g, stride, stride * gallop) * amp;
		// Stance share of the cycle: 0.6 at the walk, shorter at the gallop.
		float stance = Mth.lerp(g, .6f, stride * gallop / gallopLength);
		// Gallop pitch of the body over the cycle.
		float pitch = (float) Math.cos(two * (c - .92f)) * g * amp;
		// Gallop roll.
		float roll = (float) Math.cos(two * (c - .15f)) * .06f * g * amp;
		// Vertical bob, twice per cycle, settling slightly below rest.
		float bob = -(float) Math.cos(2 * two * (c - .17f)) * .055f * g * amp - .03f * g * amp;
		float rock = (float) Math.sin(two * c) * (1 - g) * amp;

		// Bank into turns.
		float bank = Mth.clamp((float) Math.atan(turn * pace / 9.81f) * .6f, -.3f, .3f) * amp;
		float lean = Mth.clamp(surge * .02f, -.12f, .16f);

		p.rot(root, 0, 0, -bank);
		// Shifts the root so banking pivots about the feet instead of the root bone: sideways by
		// h·sin(bank), down by h·(1 - cos(bank)).
		p.move(root, rootHeight * (float) Math.sin(bank),
				bob - rootHeight * (1 - (float) Math.cos(bank)) + (float) Math.sin(t * .06f) * .005f, 0);
		p.rot(root, pitch * .15f + roll - lean * .5f, rock * .05f, rock * .04f);
		p.rot(spine, -pitch * .2f, -rock * .04f - bank * .3f, 0);
		p.rot(chest, -pitch * .12f - lean * .5f + (float) Math.sin(t * .08f) * .015f * (1 - g), -bank * .3f, 0);

		// Head follows the look angles, partly countering the body's pitch.
		float yaw = -s.yRot * 3.1415927f / 180, look = -s.xRot * 3.1415927f / 180;
		float neckPitch = pitch * .17f - roll + lean;
		p.rot(neck, look * .4f - .22f * g + neckPitch * .55f,
				yaw * .45f, 0);
		p.rot(head, look * .6f + .16f * g + neckPitch * .35f + atk * .3f,
				yaw * .55f, MeshAnimator.wander(t * .03f, 2) * .08f * (1 - g));
		if (jaw >= 0)
			p.rot(jaw, -(.3f * g + atk) * jawOpen
					- Math.max(0, MeshAnimator.wander(t * .05f, 9) - .5f) * .3f * jawOpen, 0, 0);

		// Tail: raised at the walk, lowered and calmer at the gallop.
		for (int i = 0; i < 3; i++) {
			if (tail[i] >= 0)
				p.rot(tail[i], .08f * (1 - g) - .04f * g
						- pitch * .1f,
						(float) Math.sin(t * .09f - i * .7f) * tailSway * (.5f + .5f * amp) * (.6f + .3f * i) * (1 - .6f * g),
						0);
		}

		// Feet: each leg's phase blends from the walk to the gallop offsets.
		// Targets start from the rest foot position, are shifted by the swing,
		// then pulled into the thigh's parent frame for the solve.
		p.compute();
		Vector3f j = new Vector3f(), tg = new Vector3f();
		// Fold stays 0 for legs in stance, so only swinging feet curl in the second pass.
		float[] fold = new float[4];
		for (int i = 0; i < 4; i++) {
			float ph = c + Mth.lerp(g, WALK[i], GALLOP[i]);
			ph -= (float) Math.floor(ph);
			float dz, up;
			if (ph < stance) {
				// During stance the foot moves from +reach/2 to -reach/2 at a steady rate; the
				// swing brings it back eased.
				dz = reach * (.5f - ph / stance); // stance: sweep back, feet planted
				up = 0;
			} else {
				float q = (ph - stance) / (1 - stance);
				dz = reach * (-.5f + MeshAnimator.smooth(q));
				fold[i] = (float) Math.sin(q * Math.PI);
				// Hind legs lift higher at the gallop.
				up = fold[i] * lift * Mth.lerp(g, 1f, i < 2 ? 1.5f : 2.1f) * amp;
			}
			float fore = (i < 2 ? .2f : .07f) * stride * g * amp;
			float jab = i < 2 ? atk * .25f : 0; // front pair reaches on attack
			tg.set(floor[i]).add(0, up + jab, -dz - fore - jab);
			// Target becomes a thigh-relative vector, expressed in the thigh parent's frame
			// because twoBone expects that.
			tg.sub(p.headNow(legs[i][0], j));
			p.intoFrame(p.mesh.parent[legs[i][0]], tg, tg);
			MeshIK.twoBone(p, legs[i][0], legs[i][1], legs[i][2], tg);
		}
		// Feet level, then curl while in swing.
		p.compute();
		for (int i = 0; i < 4; i++) { p.level(legs[i][2], 1); p.rot(legs[i][2], fold[i] * (i < 2 ? -1 : 1) * Mth.lerp(g, .45f, .95f) * amp, 0, 0); }
	}

	@Override
	public void pose(ItbRenderState s, MeshPose p) {
		float t = s.ageInTicks;
		// Walk speed saturates at 1 once walkAnimationSpeed reaches about 0.56.
		float speed = Math.min(1, s.walkAnimationSpeed * 1.8f);
		float hunt = s.aggressive ? 1 : 0;
		float atk = s.attackAnim > 0 ? (float) Math.sin(Math.min(1, s.attackAnim) * Math.PI) : 0;

		// Sitting and (nearly) still.
		if (s.sitting && speed < .1f) {
			sit(p, t, s.special);
			return;
		}

		// A stride-driven gait takes over when the state provides one.
		if (s.stride != null) {
			run(s, p);
			return;
		}

		// Hunting lengthens the stride.
		float st = stride * (1 + (gallop - 1) * hunt);

		// One cycle spans 4 × stride of walk distance.
		float cyc = s.walkAnimationPos / (2 * st * 2);
		float[] off = hunt > .5f ? new float[] {.5f, .6f, 0, .1f} : new float[] {.25f, .75f, 0, .5f};
		Vector3f tgt = new Vector3f();
		float bob = 0;
		for (int i = 0; i < 4; i++) {
			float ph = cyc + off[i];
			ph -= (float) Math.floor(ph);
			float stance = hunt > .5f ? .45f : .6f;
			float dz, up;
			if (ph < stance) {
				dz = st * (.5f - ph / stance);
				up = 0;
			} else {
				float q = (ph - stance) / (1 - stance);
				dz = st * (-.5f + MeshAnimator.smooth(q));
				up = (float) Math.sin(q * Math.PI) * lift * (1 + .6f * hunt);
				bob += up * speed * .25f;
			}
			dz *= speed;
			up *= speed;
			float j = i < 2 ? atk * .25f : 0;
			// This legacy path aims the IK at thigh-relative rest vectors without a frame change.
			tgt.set(rest[i]).add(0, up + j, -dz - j);
			MeshIK.twoBone(p, legs[i][0], legs[i][1], legs[i][2], tgt);
			p.rot(legs[i][2], up * 2.5f * (i < 2 ? -1 : 1), 0, 0); // toe drops in flight
		}

		float ph = cyc * 2 * Mth.PI;
		float flex = (float) Math.sin(ph * 2) * .12f * hunt * speed;
		p.move(root, 0, bob * .5f + (float) Math.sin(t * .06f) * .005f, 0);
		p.rot(root, flex, (float) Math.sin(ph) * .05f * speed,
				(float) Math.sin(ph) * .04f * speed * (1 - hunt));
		p.rot(spine, -flex * .6f, (float) Math.sin(ph) * -.04f * speed, 0);
		p.rot(chest, -flex * .5f + (float) Math.sin(t * .08f) * .015f, 0, 0);

		// Head: follows the look angles, drops when hunting, snaps with the
		// attack; drifts idly.
		float yaw = -s.yRot * 3.1415927f / 180, look = -s.xRot * 3.1415927f / 180;
		p.rot(neck, look * .4f - .25f * hunt + (float) Math.sin(ph * 2) * .05f * speed, yaw * .45f, 0);
		p.rot(head, look * .6f + .15f * hunt + atk * .3f, yaw * .55f, MeshAnimator.wander(t * .03f, 2) * .08f);
		// Jaw opens when hunting and attacking, with an occasional idle drop.
		if (jaw >= 0)
			p.rot(jaw, -((.12f * hunt + atk) * jawOpen
					+ Math.max(0, MeshAnimator.wander(t * .05f, 9) - .5f) * .3f * jawOpen), 0, 0);

		// Tail: raised and swaying, lowered when hunting.
		for (int i = 0; i < 3; i++) {
			if (tail[i] >= 0)
				p.rot(tail[i], .08f * (1 - hunt) - .05f * hunt,
						(float) Math.sin(t * .09f - i * .7f) * tailSway * (.5f + .5f * speed) * (.6f + .3f * i),
						0);
		}
	}

	/** Sitting: the pelvis tips back and lowers, hind legs tuck under,
	 *  and the head lifts with the pet amount. */
	private void sit(MeshPose p, float t, float pet) {
		// Hind-leg rest drop sets how far the pelvis sinks and shifts when sitting.
		float hind = Math.abs(rest[2].y);
		p.rot(root, .65f, 0, 0);                 // tip back onto the haunches
		p.move(root, 0, -hind * .45f, hind * .15f);
		p.rot(spine, -.2f, 0, 0);
		p.rot(chest, -.25f, 0, 0);
		Vector3f tgt = new Vector3f();
		for (int i = 0; i < 4; i++) {
			if (i < 2) tgt.set(rest[i]).add(0, 0, -.02f);
			else tgt.set(rest[i]).mul(.45f).add(0, 0, -hind * .25f);
			MeshIK.twoBone(p, legs[i][0], legs[i][1], legs[i][2], tgt);
		}
		// Idle head drift; petting lifts and tilts the head.
		p.rot(neck, .35f + pet * .3f,
				MeshAnimator.wander(t * .02f, 4) * .3f, 0);
		p.rot(head, -.2f + pet * .35f, MeshAnimator.wander(t * .025f, 5) * .25f,
				pet * .2f * (float) Math.sin(t * .1f));
		for (int i = 0; i < 3; i++) {
			if (tail[i] >= 0) // curled to the side
				p.rot(tail[i], -.3f, .5f + (float) Math.sin(t * .05f + i) * .15f, 0);
		}
	}
}
