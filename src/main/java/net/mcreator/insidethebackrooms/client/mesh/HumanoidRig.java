package net.mcreator.insidethebackrooms.client.mesh;

import org.joml.Vector3f;

/**
 * Procedural humanoid motion over the canonical rig: two-bone IK legs, forearms
 * bent with the arm swing, weight shift, head tracking.
 */
public final class HumanoidRig {

	public final int hips, spine, chest, neck, head;
	public final int clavL, clavR, upperL, upperR, foreL, foreR, handL, handR;
	public final int thighL, thighR, shinL, shinR, footL, footR;
	private final Vector3f ankleL, ankleR; // rest ankle relative to its thigh
	public final float legLength;

	public HumanoidRig(ItbMesh m) {
		hips = m.bone("hips");
		spine = m.bone("spine");
		chest = m.bone("chest");
		neck = m.bone("neck");
		head = m.bone("head");
		clavL = m.bone("clavicle_l");
		clavR = m.bone("clavicle_r");
		upperL = m.bone("upper_arm_l");
		upperR = m.bone("upper_arm_r");
		foreL = m.bone("forearm_l");
		foreR = m.bone("forearm_r");
		handL = m.bone("hand_l");
		handR = m.bone("hand_r");
		thighL = m.bone("thigh_l");
		thighR = m.bone("thigh_r");
		shinL = m.bone("shin_l");
		shinR = m.bone("shin_r");
		footL = m.bone("foot_l");
		footR = m.bone("foot_r");
		// Ankles are kept relative to their thigh head so walk targets can be offsets from rest.
		ankleL = MeshIK.head(m, footL, new Vector3f()).sub(MeshIK.head(m, thighL, new Vector3f()));
		ankleR = MeshIK.head(m, footR, new Vector3f()).sub(MeshIK.head(m, thighR, new Vector3f()));
		// Assumes the rest leg hangs along -Y, so leg length is the ankle's drop below the thigh.
		legLength = -ankleL.y;
	}

	/** Walk/run: {@code speed} 0..1 scales pelvis bob and sway, opposite-arm
	 *  swing and leg stride. */
	public void walk(MeshPose p, float pos, float speed, float stride, float lift, float arms, float bob, float cadence) {
		float s = Math.min(1f, speed);
		float ph = pos * cadence; // distance -> gait phase
		// Bob repeats twice per gait cycle, once per footfall, and always lowers the hips, by up
		// to bob plus 0.02 at full speed.
		float hipY = -bob * s * (0.5f + 0.5f * (float) Math.cos(ph * 4f * Math.PI)) - 0.02f * s;
		float sway = (float) Math.sin(ph * 2f * Math.PI) * 0.025f * s;
		p.move(hips, sway, hipY, 0f);
		p.rot(hips, 0.03f * s, (float) Math.sin(ph * 2f * Math.PI) * 0.12f * s,
				(float) Math.sin(ph * 2f * Math.PI) * -0.04f * s);
		p.rot(spine, 0f, (float) Math.sin(ph * 2f * Math.PI) * -0.07f * s, 0f);
		p.rot(chest, 0f, (float) Math.sin(ph * 2f * Math.PI) * -0.07f * s, 0f);

		float zl = leg(p, thighL, shinL, footL, ankleL, ph, s, stride, lift, hipY, sway);
		// Right leg runs half a cycle behind the left.
		float zr = leg(p, thighR, shinR, footR, ankleR, ph + 0.5f, s, stride, lift, hipY, sway);

		// Arms: contralateral swing, bent; scale with speed.
		float al = -zl * 2.0f * arms * s, ar = -zr * 2.0f * arms * s;
		p.rot(upperL, al, 0f, 0f);
		p.rot(upperR, ar, 0f, 0f);
		p.rot(foreL, Math.max(0f, al) * 0.7f + 0.12f * s, 0f, 0f);
		p.rot(foreR, Math.max(0f, ar) * 0.7f + 0.12f * s, 0f, 0f);
	}

	/** Two-bone leg along a stride path: slow stance, quick swing. */
	private float leg(MeshPose pose, int tB, int sB, int fB, Vector3f ankleRest,
			float phase, float s, float stride, float lift, float hipY, float sway) {
		// 0.6 of the phase in stance, the rest in swing.
		float ph = phase - (float) Math.floor(phase);
		float dz, up, toe;
		if (ph < 0.6f) {
			// Stance moves the foot linearly from +stride/2 to -stride/2; swing eases it back.
			dz = stride * s * (0.5f - ph / 0.6f);
			up = 0f;
			toe = 0f;
		} else {
			float q = (ph - 0.6f) / 0.4f;
			dz = stride * s * (-0.5f + MeshAnimator.smooth(q)); // eased swing
			up = (float) Math.sin(q * Math.PI) * lift * s;
			toe = (float) Math.sin(q * Math.PI) * 0.5f * s; // toe-off roll
		}
		// Target is offset against the pelvis move so the planted foot stays fixed while the hips
		// bob and sway.
		Vector3f t = new Vector3f(ankleRest).add(-sway, up - hipY, -dz);
		MeshIK.twoBone(pose, tB, sB, fB, t);
		pose.rot(fB, -toe * 0.8f, 0f, 0f);
		// Zero stride or speed returns 0 to avoid dividing by zero.
		return stride * s > 1e-4f ? dz / (stride * s) : 0f; // normalized stride offset, -0.5..0.5
	}

	/** Head/neck look, split between neck and head. */
	public void look(MeshPose p, float yRotDeg, float xRotDeg, float share) {
		// Degrees to radians, negated to match the rig's axes; share scales how much of the look
		// is applied.
		float yaw = (-yRotDeg * (float) Math.PI / 180f) * share;
		float pitch = (-xRotDeg * (float) Math.PI / 180f) * share;
		p.rot(neck, pitch * 0.35f, yaw * 0.4f, 0f);
		p.rot(head, pitch * 0.65f, yaw * 0.6f, 0f);
	}
}
