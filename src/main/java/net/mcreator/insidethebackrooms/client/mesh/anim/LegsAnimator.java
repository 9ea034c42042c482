package net.mcreator.insidethebackrooms.client.mesh.anim;

import net.mcreator.insidethebackrooms.client.mesh.ItbMesh;
import net.mcreator.insidethebackrooms.client.mesh.MeshAnimator;
import net.mcreator.insidethebackrooms.client.mesh.MeshIK;
import net.mcreator.insidethebackrooms.client.mesh.MeshPose;
import net.mcreator.insidethebackrooms.client.model.ItbRenderState;

import org.joml.Vector3f;

/**
 * Multi-legged walker: each leg runs a plant/lift cycle on its own phase and is
 * solved with two-bone IK from its bind pose; the body bobs and sways with the
 * stride, legs twitch while idle, and the front pair rears on an attack.
 */
public class LegsAnimator implements MeshAnimator {
	private int root, head, n;
	private int[][] legs; // {a,b,end}
	private Vector3f[] rest;
	private float stride, lift, twitch, rear;

	/** Pick the gait: stride out, lift height, idle twitch, attack rearing. */
	public LegsAnimator(String key) {
		switch (key) {
			case "crawler" -> set(0.55F, 0.32F, 0.8F, 0.5F);
			case "scrap_crawler" -> set(0.42F, 0.18F, 0.4F, 0.35F);
			case "lab_specimen" -> set(0.6F, 0.22F, 0.6F, 0.25F);
			default -> set(0.5F, 0.2F, 0.3F, 0.3F);
		}
	}

	private void set(float stride, float lift, float twitch, float rear) {
		this.stride = stride;
		this.lift = lift;
		this.twitch = twitch;
		this.rear = rear;
	}

	@Override
	public void init(ItbMesh m) {
		this.root = m.bone("root");
		this.head = m.bone("head");
		int c = 0;
		// Legs are counted from leg0_a upward until the first missing index, so numbering must be
		// contiguous.
		while (m.bone("leg" + c + "_a") >= 0)
			c++;
		this.n = c;
		this.legs = new int[n][3];
		this.rest = new Vector3f[n];
		for (int i = 0; i < n; i++) {
			legs[i][0] = m.bone("leg" + i + "_a");
			legs[i][1] = m.bone("leg" + i + "_b");
			legs[i][2] = m.bone("leg" + i + "_c");
			rest[i] = MeshIK.head(m, legs[i][2], new Vector3f()).sub(MeshIK.head(m, legs[i][0], new Vector3f()));
		}
	}

	/** Phase offset per leg: alternating for 4 or 6 legs, spread evenly otherwise. */
	private float offset(int i) {
		int pair = i / 2, side = i % 2;
		// Both cases give a diagonal pairing: legs 0 and 3 share phase 0, and legs 1 and 2 share
		// phase 0.5.
		if (n == 4)
			return (pair + side) % 2 == 0 ? 0 : 0.5F;
		if (n == 6)
			return (pair + side) % 2 == 0 ? 0 : 0.5F;
		// Other counts: left and right are half a cycle apart, and pairs are spread by 1/(n/2);
		// for 8 legs the pairs step by 0.25.
		return (side * 0.5F + pair * (1F / Math.max(1, n / 2))) % 1;
	}

	@Override
	public void pose(ItbRenderState s, MeshPose p) {
		float t = s.ageInTicks;
		// speed is 0..1: idle stance vs full scuttle
		float speed = Math.min(1F, s.walkAnimationSpeed * 1.6F);
		boolean hunt = s.aggressive;
		// rear back on the attack swing
		float atk = s.attackAnim > 0 ? (float) Math.sin(Math.min(1F, s.attackAnim) * Math.PI) : 0;
		float st = stride * (hunt ? 1.3F : 1);
		// The cycle length in walk distance is 4.4 times the stride, so a hunting gait lengthens
		// both the step and the period.
		float cyc = s.walkAnimationPos / (2 * st * 2.2F);
		float bob = 0;
		Vector3f tgt = new Vector3f();
		for (int i = 0; i < n; i++) {
			float ph = cyc + offset(i);
			ph -= (float) Math.floor(ph);
			float stance = n > 6 ? 0.7F : 0.55F; // long many-leggers keep more feet down
			float dz, up;
			if (ph < stance) {
				dz = st * (0.5F - ph / stance);
				up = 0;
			} else {
				float q = (ph - stance) / (1 - stance);
				dz = st * (-0.5F + MeshAnimator.smooth(q));
				up = (float) Math.sin(q * Math.PI) * lift;
				// Lift is averaged over all legs, so the body rises by the mean lift of the
				// swinging feet.
				bob += up * speed / n;
			}
			dz *= speed;
			up *= speed;
			// idle: each leg twitches on its own clock
			float idle = 1 - speed;
			// Only wander values above 0.6 give a tap, so the twitches are short and sparse.
			float tap = Math.max(0, MeshAnimator.wander(t * 0.08F + i * 7.3F, i) - 0.6F) * 0.5F * twitch * idle;
			// attack: the front pair rears up
			float r = i < 2 ? atk * rear * 2.2F : 0;
			tgt.set(rest[i]).add(0, up + tap + r, -dz - r * 0.6F);
			MeshIK.twoBone(p, legs[i][0], legs[i][1], legs[i][2], tgt);
			// tip the foot as the leg lifts
			p.rot(legs[i][2], 1.2F * (up + tap), 0, 0);
		}

		float sway = (float) Math.sin(cyc * 2 * Math.PI);
		p.move(root, sway * 0.03F * speed, bob * 0.6F + (float) Math.sin(t * 0.07F) * 0.01F, 0);
		p.rot(root, -atk * rear * 0.8F, sway * 0.04F * speed, sway * 0.05F * speed);
		// occasional sharp twitch of the body
		if (twitch > 0) {
			float j = MeshAnimator.wander(t * 0.7F, 3);
			// The body jerks only while the wander value exceeds 0.85.
			p.rot(root, 0, j > 0.85F ? 2 * (j - 0.85F) * twitch : 0, 0);
		}
		if (head >= 0) {
			// head follows the look direction
			p.rot(head,
					-s.xRot * (float) Math.PI / 180F * 0.5F + atk * 0.3F,
					-s.yRot * (float) Math.PI / 180F * 0.6F,
					MeshAnimator.wander(t * 0.05F, 5) * 0.15F);
		}
	}
}
