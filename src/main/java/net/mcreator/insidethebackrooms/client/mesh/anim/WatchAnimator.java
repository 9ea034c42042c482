package net.mcreator.insidethebackrooms.client.mesh.anim;

import net.mcreator.insidethebackrooms.client.mesh.ItbMesh;
import net.mcreator.insidethebackrooms.client.mesh.MeshAnimator;
import net.mcreator.insidethebackrooms.client.mesh.MeshIK;
import net.mcreator.insidethebackrooms.client.mesh.MeshPose;
import net.mcreator.insidethebackrooms.client.model.ItbRenderState;

import org.joml.Vector3f;

/**
 * WATCH: a four-legged stalker with one staring eye.
 *
 * The legs step in two pairs half a cycle apart; each foot is placed by
 * two-bone IK, and the body bobs and rolls with the lifted feet. The eye
 * scans slowly while creeping and holds forward during the chase.
 */
public class WatchAnimator implements MeshAnimator {

	private int root, eye;
	private final int[][] legs = new int[4][3];
	/**
	 * Foot offset from the hip joint at bind pose; IK targets are built from it each frame.
	 */
	private final Vector3f[] rest = new Vector3f[4];

	@Override
	public void init(ItbMesh m) {
		root = m.bone("root");
		eye = m.bone("eye");
		for (int i = 0; i < 4; i++) {
			legs[i][0] = m.bone("leg" + i + "_a");
			legs[i][1] = m.bone("leg" + i + "_b");
			legs[i][2] = m.bone("leg" + i + "_c");
			// foot at rest, relative to the leg's first joint
			rest[i] = MeshIK.head(m, legs[i][2], new Vector3f())
					.sub(MeshIK.head(m, legs[i][0], new Vector3f()));
		}
	}

	@Override
	public void pose(ItbRenderState s, MeshPose p) {
		float t = s.ageInTicks;
		boolean chase = s.special > 0.5f;
		float speed = Math.min(1f, s.walkAnimationSpeed);
		float stride = chase ? 2.4f : 1.5f;
		// One gait cycle spans 2 × stride × 2.4 of walk distance, so cycles are longer in the
		// chase: 11.52 against 7.2.
		float cyc = s.walkAnimationPos / (2f * stride * 2.4f);

		float bob = 0f;
		Vector3f tgt = new Vector3f();
		for (int i = 0; i < 4; i++) {
			// legs 0 and 2 step together, legs 1 and 3 half a cycle later
			float ph = cyc + (i == 0 || i == 2 ? 0f : 0.5f);
			ph -= (float) Math.floor(ph);
			float dz, lift;
			if (ph < 0.5f) { // planted: glide back under the body
				// Over the planted half the foot slides linearly from +stride/2 to -stride/2.
				dz = stride * (0.5f - ph / 0.5f); lift = 0f;
			} else { // swinging: lift and reach forward
				float q = (ph - 0.5f) / 0.5f;
				// The swing eases from -stride/2 back to +stride/2, meeting the planted path at
				// both ends.
				dz = stride * (-0.5f + MeshAnimator.smooth(q));
				lift = (float) Math.sin(q * Math.PI) * (chase ? 0.9f : 0.6f);
				bob += lift * Math.min(1f, speed * 2f);
			}
			// Step length and lift scale up to full by speed 0.5, so a standing figure keeps its
			// feet at rest.
			dz *= Math.min(1f, speed * 2f);
			lift *= Math.min(1f, speed * 2f);
			// Forward in the mesh is -z, so the offset is negated.
			tgt.set(rest[i]).add(0f, lift, -dz);
			MeshIK.twoBone(p, legs[i][0], legs[i][1], legs[i][2], tgt);
			// foot: tips with the lift, flat while planted
			p.rot(legs[i][2], lift * 0.6f, 0f, 0f);
		}

		// the body follows its legs: weight rolls side to side with the gait,
		// floats on a slow ambient breath always
		float breath = (float) Math.sin(t * 0.05f) * 0.04f;
		// Sway and roll run at the cycle rate; both pairs reach their extreme once per cycle.
		p.move(root, (float) Math.sin(cyc * 2f * Math.PI) * 0.06f * speed,
				bob * 0.12f + breath, 0f);
		p.rot(root, -0.06f * speed, 0f, (float) Math.sin(cyc * 2f * Math.PI) * 0.05f * speed);

		// THE EYE: during the chase, held forward with a fast jitter
		if (chase) {
			p.rot(eye,
					MeshAnimator.wander(t * 2.5f, 1) * 0.02f,
					MeshAnimator.wander(t * 2.2f, 2) * 0.03f, 0f);
		} else {
			// creeping: a slow, wide wandering scan
			p.rot(eye, 0.12f + MeshAnimator.wander(t * 0.02f, 3) * 0.15f,
					MeshAnimator.wander(t * 0.015f, 4) * 0.7f, 0f);
		}
	}
}
