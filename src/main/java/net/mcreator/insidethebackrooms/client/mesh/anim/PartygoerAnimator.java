package net.mcreator.insidethebackrooms.client.mesh.anim;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.mcreator.insidethebackrooms.client.mesh.HumanoidRig;
import net.mcreator.insidethebackrooms.client.mesh.ItbMesh;
import net.mcreator.insidethebackrooms.client.mesh.MeshAnimator;
import net.mcreator.insidethebackrooms.client.mesh.MeshIK;
import net.mcreator.insidethebackrooms.client.mesh.MeshPose;
import net.mcreator.insidethebackrooms.client.model.ItbRenderState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/**
 * Poses a humanoid holding a balloon: it eases its look toward the camera within 26 blocks, idly
 * wanders otherwise, and flinches by the clamped special value.
 */
public class PartygoerAnimator implements MeshAnimator {

	private HumanoidRig r;
	private int jaw, balloon;
	private final int[] string = new int[3];
	private float eye;

	private static final class State {
		float yaw, pitch, age = Float.NaN;
		long seen;
	}

	// Per-entity eased look angles, keyed by entity id. Entries not seen
	// for a while are swept out once the map grows large.
	private final Map<Integer, State> states = new HashMap<>();
	private long swept;

	@Override
	public void init(ItbMesh m) {
		r = new HumanoidRig(m);
		jaw = m.bone("jaw");
		balloon = m.bone("balloon");
		for (int i = 0; i < 3; i++)
			string[i] = m.bone("string" + i);
		// Eye height is the head bone's rest height plus 0.13; 2.2 is used when the rig has no
		// head bone.
		eye = r.head >= 0 ? MeshIK.head(m, r.head, new org.joml.Vector3f()).y + .13f : 2.2f;
		states.clear();
	}

	/**
	 * Records the current game time as last-seen; with no level loaded, time reads as 0.
	 */
	private State state(ItbRenderState s) {
		// Eased look state persists across frames per entity id.
		State st = states.computeIfAbsent(s.id, k -> new State());
		ClientLevel level = Minecraft.getInstance().level;
		long now = level == null ? 0 : level.getGameTime();
		st.seen = now;
		// Drop entries unseen for 2400 ticks, at most once every 200 ticks.
		if (states.size() > 96 && Math.abs(now - swept) > 200) {
			swept = now;
			for (Iterator<State> it = states.values().iterator(); it.hasNext();)
				if (now - it.next().seen > 2400)
					it.remove();
		}
		return st;
	}

	@Override
	public void pose(ItbRenderState s, MeshPose p) {
		float t = s.ageInTicks;
		float scare = Mth.clamp(s.special, 0, 1);
		State st = state(s);

		// --- follow: look at the camera. Eased, so retargeting never snaps.
		net.minecraft.client.Camera cam = Minecraft.getInstance().gameRenderer.mainCamera();
		Vec3 cp = cam.position();
		// Pitch is measured from eye height, yaw and distance from the horizontal offset only.
		double dx = cp.x - s.x, dy = cp.y - (s.y + eye), dz = cp.z - s.z;
		float dist = (float) Math.sqrt(dx * dx + dz * dz);
		boolean sees = dist < 26 && scare <= 0;
		float wantYaw = 0, wantPitch = 0;
		if (sees) {
			// Body-relative yaw, held to at most 82° either side.
			wantYaw = Mth.clamp(Mth.wrapDegrees((float) (Mth.atan2(dz, dx) * 57.29578f) - 90 - s.bodyRot),
					-82, 82);
			wantPitch = Mth.clamp((float) (-Mth.atan2(dy, dist) * 57.29578f), -35, 40);
		} else if (scare <= 0) {
			wantYaw = MeshAnimator.wander(t * .008f, 3 + s.id) * 40;
			wantPitch = MeshAnimator.wander(t * .006f, 9 + s.id) * 8;
		}
		// The first frame uses dt 100, so the look settles at once instead of easing from zero;
		// later gaps are capped at 20 ticks, and a negative age step counts as 0.
		float dt = Float.isNaN(st.age) ? 100 : Mth.clamp(t - st.age, 0, 20);
		st.age = t;
		// When startled the look eases much faster.
		float k = 1 - (float) Math.exp(-dt * (scare > 0 ? .6f : .09f));
		// Frame-rate independent easing: k = 1 - exp(-dt*rate); at dt 1 and the calm rate 0.09,
		// about 8.6% of the gap closes per tick.
		st.yaw += (wantYaw - st.yaw) * k;
		st.pitch += (wantPitch - st.pitch) * k;
		// Nearness ramps up inside 7 blocks: smooth((7 - dist) / 4.5), so at 2.5 blocks or closer
		// the argument reaches 1.
		float near = sees ? MeshAnimator.smooth((7 - dist) / 4.5f) : 0;

		float sway = MeshAnimator.wander(t * .011f, 5 + s.id);
		p.rot(r.spine, 0, 0, sway * .014f);
		// Chest turns by 12% of the eased yaw, converted to radians, leaving the rest of the turn
		// to look().
		p.rot(r.chest, -.02f * near - .2f * scare, st.yaw * .017453292f * .12f,
				sway * .01f);
		r.look(p, st.yaw, st.pitch, .86f);
		// Fright tucks the neck.
		p.rot(r.neck, -.22f * scare, 0,  0);
		// The idle tilt: a listening head, stronger up close, gone when startled.
		p.rot(r.head, 0, 0, (.11f + .07f * MeshAnimator.wander(t * .013f, 7 + s.id)
				+ .16f * near) * (1 - scare));

		if (jaw >= 0)
			p.rot(jaw, -(.025f + .015f * (float) Math.sin(t * .05f) + .26f * near + .95f * scare), 0, 0);

		// --- pose: one hand holds the strings (drops when startled), the
		// other waves ---
		float hold = 1 - .75f * scare;
		p.rot(r.upperR, .34f * hold + 1.25f * scare, 0, .1f + .25f * scare);
		p.rot(r.foreR, 1.52f * hold + .35f * scare, 0, 0);

		// Wave: every 230 ticks, raise the arm for about 84 ticks.
		float cycle = (t + s.id * 37.3f) % 230f;
		// Waving only happens between 4.5 and 18 blocks while seen; it ramps in over the first 14
		// ticks of the cycle and out toward tick 84.
		float wave = sees && dist > 4.5f && dist < 18 ? MeshAnimator.smooth(cycle / 14) *
				MeshAnimator.smooth((84 - cycle) / 16) : 0;
		wave *= 1 - scare;
		float flut = (float) Math.sin(cycle * .3f);
		p.rot(r.upperL, .1f + .25f * wave + 1.3f * scare, 0,
				-(.05f + 1.75f * wave + .2f * scare));
		p.rot(r.foreL, .12f + .75f * wave + .3f * scare, 0, -flut * .38f * wave);
		p.rot(r.handL, 0, 0, -flut * .3f * wave + .25f * scare);

		// --- balloon: a three-bone string and the balloon on top ---
		if (string[0] >= 0) {
			// World transforms must be current before level() can cancel the parent's orientation
			// on the string root.
			p.compute();
			p.level(string[0], 1);
			p.rot(string[0], 3.1415927f, 0, 0); // flip the string upward
			float jerk = scare * (float) Math.sin(t * 2.1f) * .12f;
			// Each string bone lags the previous by 0.5 in wander time, so a ripple travels up the
			// string.
			for (int i = 0; i < 3; i++)
				p.rot(string[i], MeshAnimator.wander(t * .021f - i * .5f, 11 + s.id) * .05f + jerk,
						0, MeshAnimator.wander(t * .017f - i * .5f, 17 + s.id) * .06f);
			p.rot(balloon, MeshAnimator.wander(t * .03f, 23 + s.id) * .09f,
					t * .004f + MeshAnimator.wander(t * .01f, 29 + s.id) * .6f,
					MeshAnimator.wander(t * .026f, 31 + s.id) * .09f);
		}

	}
}
