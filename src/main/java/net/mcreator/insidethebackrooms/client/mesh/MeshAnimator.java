package net.mcreator.insidethebackrooms.client.mesh;

import net.mcreator.insidethebackrooms.client.model.ItbRenderState;

/**
 * Poses one creature's mesh each frame. {@link #init} runs whenever the renderer gets a new mesh
 * (first use and after a reload); {@link #pose} runs on a pose that was reset to rest.
 */
public interface MeshAnimator {
	void init(ItbMesh mesh);

	void pose(ItbRenderState s, MeshPose pose);

	/** Strength of the glow layer, 0 for none. */
	default float glow(ItbRenderState s) {
		return 0f;
	}

	/** Opacity of the whole mesh; below 1 it is drawn translucent. */
	default float alpha(ItbRenderState s) {
		return 1f;
	}

	/** Smoothstep of x clamped to 0..1: eases a 0..1 ramp in and out. */
	static float smooth(float x) {
		float t = Math.max(0f, Math.min(1f, x));
		// For example, smooth(0.25) = 0.0625 × 2.5 = 0.15625 and smooth(0.5) = 0.5; inputs outside
		// 0..1 give 0 or 1.
		return t * t * (3f - 2f * t);
	}

	/** Smooth noise in -1..1 over time t; seed picks an independent curve. */
	static float wander(float t, float seed) {
		// The weights 0.5 + 0.3 + 0.2 sum to 1, which keeps the result in -1..1. The frequencies
		// 1, 2.3 and 4.1 do not line up, so the curve never visibly repeats.
		return (float) (Math.sin(t + seed * 1.7) * 0.5 + Math.sin(t * 2.3 + seed * 3.1) * 0.3 + Math.sin(t * 4.1 + seed * 5.3) * 0.2);
	}
}
