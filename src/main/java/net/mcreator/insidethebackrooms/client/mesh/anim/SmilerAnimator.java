package net.mcreator.insidethebackrooms.client.mesh.anim;

import net.mcreator.insidethebackrooms.client.mesh.ItbMesh;
import net.mcreator.insidethebackrooms.client.mesh.MeshAnimator;
import net.mcreator.insidethebackrooms.client.mesh.MeshPose;
import net.mcreator.insidethebackrooms.client.model.ItbRenderState;

/**
 * SMILER: a hovering grinning head with strings of trail bones hanging
 * beneath it.
 *
 * Drifts, never still. It sways and tilts; the jaw hangs slightly open at
 * rest and gapes wider when HUNTING; the trails stream behind when it
 * moves. The eyes roll. The special is its self-evasion: the mesh dims and
 * flickers.
 */
public class SmilerAnimator implements MeshAnimator {

	private int root, jaw, eyeL, eyeR;
	private int[][] trails; // [trail][3 segments]

	@Override
	public void init(ItbMesh m) {
		root = m.bone("root");
		jaw = m.bone("jaw");
		eyeL = m.bone("eye_l");
		eyeR = m.bone("eye_r");
		int n = 0;
		while (m.bone("trail" + n + "_a") >= 0) n++;
		trails = new int[n][3];
		for (int i = 0; i < n; i++) {
			// Segments a, b, c are looked up by letter; a missing b or c stays as whatever index
			// the mesh returns for an unknown bone.
			for (int k = 0; k < 3; k++) trails[i][k] = m.bone("trail" + i + "_" + "abc".charAt(k));
		}
	}

	@Override
	public void pose(ItbRenderState s, MeshPose p) {
		float t = s.ageInTicks;
		// Walk speed is scaled by 2.5 and capped at 1, so it is already at full from a walk speed
		// of 0.4.
		float speed = Math.min(1f, s.walkAnimationSpeed * 2.5f);
		float hunt = s.aggressive ? 1f : 0f;
		// The attack value rises and falls as a half sine: 0 at the start, 1 at the midpoint, 0
		// again at 1; values past 1 are held at 1, which gives 0.
		float atk = s.attackAnim > 0f ? (float) Math.sin(Math.min(1f, s.attackAnim) * Math.PI) : 0f;

		// hovering: a slow bob with some drift, lunging forward on the attack
		float bob = (float) Math.sin(t * 0.055f) * 0.045f + MeshAnimator.wander(t * 0.02f, 3) * 0.02f;
		p.move(root, MeshAnimator.wander(t * 0.017f, 1) * 0.03f, bob, -atk * 0.45f);

		// follows the look direction, tilts into its own motion, and now and
		// then twitches off-axis
		float twitch = MeshAnimator.wander(t * 0.9f, 7) > 0.93f ? 0.38f : 0f;
		// 0.017453292 is pi/180, turning degrees into radians; the look follows pitch at 0.8 and
		// yaw at 0.9.
		p.rot(root, -s.xRot * 0.017453292f * 0.8f - speed * 0.12f + MeshAnimator.wander(t * 0.03f, 5) * 0.05f,
				-s.yRot * 0.017453292f * 0.9f + MeshAnimator.wander(t * 0.025f, 9) * 0.06f,
				MeshAnimator.wander(t * 0.021f, 2) * 0.08f + twitch * (MeshAnimator.wander(t * 0.05f, 4) > 0 ? 1 : -1));

		// jaw: barely open at rest; HUNTING is a wide working maw,
		// a hit opens it wider still
		float open = 0.05f + hunt * (0.10f + 0.04f * (float) Math.sin(t * 0.21f)) + atk * 0.45f;
		p.rot(jaw, -open, 0f, 0f);

		// eyes: rolling together, rarely settling
		float dx = MeshAnimator.wander(t * 0.11f, 11) * 0.12f;
		float dy = MeshAnimator.wander(t * 0.09f, 13) * 0.10f;
		p.rot(eyeL, dy, dx, 0f);
		p.rot(eyeR, dy, dx, 0f);

		// the trails: each string sways on its own phase, and streams back
		// when it moves fast or hunts
		float stream = Math.max(speed, hunt * 0.7f);
		for (int i = 0; i < trails.length; i++) {
			float ph = i * 1.7f;
			for (int k = 0; k < 3; k++) {
				float w = (float) Math.sin(t * (0.09f + 0.02f * (i % 3)) - k * 0.9f + ph);
				float v = (float) Math.cos(t * 0.07f - k * 1.1f + ph * 1.3f);
				// Bend grows down the string: the factor is 0.4 at segment 0, 0.7 at 1 and 1.0 at
				// 2.
				float bend = (0.18f + 0.12f * w) * (0.4f + 0.6f * k / 2f);
				// With stream at 1 the sway keeps 40% of its bend and the whole trail pitches back
				// a further 0.22.
				p.rot(trails[i][k], bend * (1f - stream * 0.6f) - stream * 0.22f, v * 0.25f * (k + 1) / 3f, w * 0.12f);
			}
		}
	}

	@Override
	public float alpha(ItbRenderState s) {
		// special = self-evasion: thinning out and flickering
		if (s.special <= 0f) return 1f;
		float flick = (float) Math.sin(s.ageInTicks * 1.7f) * 0.5f + 0.5f;
		// Opacity falls with special, and the flicker swings the rate from 0.75 to 1.0; at special
		// 1 it ranges from 0.25 to 0 and never drops below 0.
		return Math.max(0f, 1f - s.special * (0.75f + 0.25f * flick));
	}

	@Override
	public float glow(ItbRenderState s) {
		// While special is active, the glow drops to 0.25 whenever the wander signal dips to -0.2
		// or below.
		return s.special > 0f ? (MeshAnimator.wander(s.ageInTicks * 0.8f, 1) > -0.2f ? 1f : 0.25f) : 1f;
	}
}
