package net.mcreator.insidethebackrooms.client.mesh.anim;

import net.mcreator.insidethebackrooms.client.mesh.HumanoidRig;
import net.mcreator.insidethebackrooms.client.mesh.ItbMesh;
import net.mcreator.insidethebackrooms.client.mesh.MeshAnimator;
import net.mcreator.insidethebackrooms.client.mesh.MeshPose;
import net.mcreator.insidethebackrooms.client.model.ItbRenderState;

/**
 * WRETCH: a hunched brute that knuckle-walks on long arms.
 *
 * The hips are pitched far forward, the arms reach down to the ground and
 * swing against the bent legs, and the head hangs low, wandering slowly
 * with an occasional sudden twitch. Hunting widens the swing; an attack
 * pitches it deeper and throws the arms forward.
 */
public class WretchAnimator implements MeshAnimator {

	private HumanoidRig r;

	@Override
	public void init(ItbMesh m) {
		r = new HumanoidRig(m);
	}

	@Override
	public void pose(ItbRenderState s, MeshPose p) {
		float t = s.ageInTicks;
		// Speed reaches full at a walk speed of 0.5.
		float speed = Math.min(1f, s.walkAnimationSpeed * 2.0f);
		boolean hunt = s.aggressive;
		float atk = s.attackAnim > 0f ? (float) Math.sin(Math.min(1f, s.attackAnim) * Math.PI) : 0f;

		// 1 while hunting: widens the limb swing
		float huntW = hunt ? 1f : 0f;

		// The stride is 1/0.17 ≈ 5.9 units of walk distance per full swing cycle.
		float ph = s.walkAnimationPos * 0.17f * 2f * (float) Math.PI * 1f;
		// Arm and leg swing is ±0.45 rad, or ±0.6 while hunting, scaled to zero when standing.
		float sw = (float) Math.sin(ph) * (0.45f + 0.15f * huntW) * speed;

		// a fixed forward pitch of the hips, deeper on an attack, with a small
		// bounce and sway in the stride and the chest twisting against it
		float g = 1.3f + 0.1f * atk; // pitched down: knuckles near the ground
		// Hips sink 0.42 and bounce twice per cycle, since |cos| peaks twice.
		p.move(r.hips, 0f, -0.42f + Math.abs((float) Math.cos(ph)) * 0.04f * speed, 0f);
		p.rot(r.hips, -g, (float) Math.sin(ph) * 0.08f * speed, (float) Math.sin(ph) * 0.06f * speed);
		p.rot(r.spine, 0.05f, 0f, 0f); // a slight spine curve
		p.rot(r.chest, 0.10f + 0.20f * atk, (float) Math.sin(ph) * -0.10f * speed, 0f);

		// HEAD: held low, wandering slowly, with an occasional sudden twitch
		float tw = MeshAnimator.wander(t * 0.8f, 3) > 0.85f ? 0.6f : 0f;
		p.rot(r.neck, 0.75f, 0f, 0f);
		p.rot(r.head, 0.45f + MeshAnimator.wander(t * 0.05f, 1) * 0.1f,
				MeshAnimator.wander(t * 0.07f, 2) * 0.3f + tw,
				MeshAnimator.wander(t * 0.03f, 4) * 0.2f);

		// ARMS: long arms reaching down to the ground, swinging against the
		// legs, thrown further forward on an attack
		float reach = 1.45f + atk * 0.5f;
		p.rot(r.upperL, reach + sw, 0f, 0.1f);
		p.rot(r.upperR, reach - sw, 0f, -0.1f);
		// Each forearm bends only on its own arm's forward swing; the backward half is clamped to
		// 0.
		p.rot(r.foreL, -0.25f + Math.max(0f, sw) * 0.6f, 0f, 0f);
		p.rot(r.foreR, -0.25f + Math.max(0f, -sw) * 0.6f, 0f, 0f);
		// HANDS: bent back to bear the weight, with a slight tremor
		p.rot(r.handL, -0.5f + MeshAnimator.wander(t * 0.3f, 5) * 0.1f, 0f, 0f);
		p.rot(r.handR, -0.5f + MeshAnimator.wander(t * 0.3f, 6) * 0.1f, 0f, 0f);

		// LEGS: deeply bent, swinging opposite the arms
		p.rot(r.thighL, 1.75f - sw, 0f, 0.12f);
		p.rot(r.thighR, 1.75f + sw, 0f, -0.12f);
		// Each shin bends only while its thigh swings back, opposite to the arm on the same side.
		p.rot(r.shinL, -1.6f + Math.max(0f, -sw) * 0.5f, 0f, 0f);
		p.rot(r.shinR, -1.6f + Math.max(0f, sw) * 0.5f, 0f, 0f);
		p.rot(r.footL, 0.4f, 0f, 0f);
		p.rot(r.footR, 0.4f, 0f, 0f);
	}
}
