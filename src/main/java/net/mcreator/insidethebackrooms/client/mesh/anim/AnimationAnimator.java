package net.mcreator.insidethebackrooms.client.mesh.anim;

import net.mcreator.insidethebackrooms.client.mesh.HumanoidRig;
import net.mcreator.insidethebackrooms.client.mesh.ItbMesh;
import net.mcreator.insidethebackrooms.client.mesh.MeshAnimator;
import net.mcreator.insidethebackrooms.client.mesh.MeshPose;
import net.mcreator.insidethebackrooms.client.model.ItbRenderState;

/**
 * Procedural animator for humanoid rigs. The walk cycle is gated by world walk speed, the head
 * tracks the look direction, hunting and attacking add lean and reach, and timed gestures (a
 * flinch/shrug and a head glance) play on fixed periods.
 */
public class AnimationAnimator implements MeshAnimator {
	private HumanoidRig r;

	@Override
	public void init(ItbMesh m) {
		this.r = new HumanoidRig(m);
	}

	@Override
	public void pose(ItbRenderState s, MeshPose p) {
		float t = s.ageInTicks;
		// walkAnimationSpeed of 0.45 or more already reaches full speed (0.45 * 2.2 = 0.99), so
		// the gait saturates well before the world's top speed.
		float speed = Math.min(1f, s.walkAnimationSpeed * 2.2f); // 0 standing -> 1 running
		float hunt = s.aggressive ? 1f : 0f;
		// Maps attackAnim 0..1 onto one half sine: 0 at both ends and 1 at 0.5, so the lean and
		// reach swell and release. Values above 1 are capped before the sine.
		float atk = s.attackAnim > 0 ? (float) Math.sin(Math.min(1f, s.attackAnim) * Math.PI) : 0f;

		// Locomotion: axis-swing + arm counter-swing + body bounce, amount gated by world speed.
		r.walk(p, s.walkAnimationPos, speed, 0.55f + 0.35f * hunt, 0.16f + 0.10f * hunt, 0.70f, 0.06f + 0.04f * hunt, 0.12f);
		// This stride phase is for the head roll only. It makes one full turn every 1 / 0.12,
		// about 8.3 units of walkAnimationPos.
		float ph = s.walkAnimationPos * 0.12f * 2f * (float) Math.PI;

		// Head: track the look direction, plus a roll on the stride and a slow drift.
		r.look(p, s.yRot, s.xRot, 0.7f);
		p.rot(r.head, 0, 0, (float) Math.sin(ph) * 0.18f * speed + MeshAnimator.wander(t * 0.02f, 3f) * 0.10f);

		// Upright pose: lean when hunting/attacking.
		float lean = 0.32f * hunt * speed + 0.25f * atk;
		p.rot(r.spine, -lean * 0.5f, 0, 0);
		p.rot(r.chest, -lean * 0.5f, 0, 0);
		p.rot(r.neck, lean * 0.6f, 0, 0);

		// Arms: reach forward when hunting or attacking (grab at you).
		float reach = hunt * 0.9f + atk * 0.6f;
		p.rot(r.upperL, reach * 1.1f + MeshAnimator.wander(t * 0.3f, 5f) * 0.10f * hunt, 0, 0.1f);
		p.rot(r.upperR, reach * 1.1f + MeshAnimator.wander(t * 0.3f, 6f) * 0.10f * hunt, 0, -0.1f);
		p.rot(r.foreL, reach * 0.2f, 0, 0);
		p.rot(r.foreR, reach * 0.2f, 0, 0);
		p.rot(r.handL, -atk * 0.6f + MeshAnimator.wander(t * 0.5f, 7f) * 0.15f, 0, 0);
		p.rot(r.handR, -atk * 0.6f + MeshAnimator.wander(t * 0.5f, 8f) * 0.15f, 0, 0);

		// Occasional flinch/shrug (rotation + translation).
		float e = (t + 37f) % 97f;
		// Fires for 8 of every 97 ticks. The +37 offset moves the window away from tick 0, and 97
		// is coprime with the glance's 151, so the two beats rarely overlap.
		if (e < 8f) {
			float k = (float) Math.sin((e / 8f) * Math.PI);
			p.move(r.hips, 0, 0.12f * k, 0);
			p.rot(r.head, 0, 0, 0.5f * k);
			p.rot(r.upperL, 0, 0, 0.9f * k);
			p.rot(r.upperR, 0, 0, -0.9f * k);
		}
		// Occasional head glance held ~1.5 s, fading in/out so it is not a robotic snap.
		float e2 = (t + 11f) % 151f;
		// Active for 30 of every 151 ticks (1.5 s at 20 ticks/s). hold ramps 0->1 over ticks 0-4,
		// holds, then ramps 1->0 over ticks 26-30.
		if (e2 < 30f) {
			float hold = e2 < 4f ? e2 / 4f : (e2 > 26f ? (30f - e2) / 4f : 1f);
			p.rot(r.head, 0, 1.3f * hold, 0);
		}

		// Idle life (standing): faint sway, faded out while walking.
		float idle = 1f - speed;
		// At full speed idle is 0, so the sway appears only when standing.
		p.rot(r.hips, 0, 0, (float) Math.sin(t * 0.07f) * 0.04f * idle);
	}
}
