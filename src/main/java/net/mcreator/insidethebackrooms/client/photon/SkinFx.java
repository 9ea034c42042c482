/*
 * Builds particle effects for a skin-stealer entity and a skin-tear event with the Fx builder.
 * follow makes four glowing eye cards, mirrored left and right from EYES and RAW_EYES, and adds
 * looping flecks, drips and breath emitters at fixed offsets. tear makes one-shot bursts of strips
 * and blood.
 */
package net.mcreator.insidethebackrooms.client.photon;

import net.mcreator.insidethebackrooms.client.lite.FX;

final class SkinFx {

	private SkinFx() {
	}

	/**
	 * Each array is x, y and the sideways z distance that eye mirrors for the two eyes.
	 */
	static final float[] EYES = {0.24f, -0.29f, 0.107f};
	static final float[] RAW_EYES = {0.30f, 0.33f, 0.046f};
	static FX follow() {
		return Fx.build("entity/skin_stealer",
			eye("eye_l", EYES, -1, 0.042), eye("eye_r", EYES, +1, 0.042),
			eye("reye_l", RAW_EYES, -1, 0.034), eye("reye_r", RAW_EYES, +1, 0.034),
			Fx.emitter("flecks").duration(40, true).rate(0.025).life(40, 70).size(0.012, 0.020)
				.at(0.20, -0.75, 0).color(Fx.argb(0xFF, 0xE8D8A0))
				.gravity(0.03).rotation(0, 360).spin(120)
				.texture("puff").dim().litByLights(2f).max(6),
			Fx.emitter("drips").duration(20, true).rate(0.2).life(20, 40).size(0.020, 0.035)
				.at(0.28, -0.32, 0).color(Fx.argb(0x82, 0xF0E0D8))
				.gravity(0.09).collide(true).texture("drop").dim().litByLights(2f).max(20),
			Fx.emitter("breath").duration(40, true).rate(0.025).life(30, 40).size(0.15, 0.2).sizeOverLife(0.6f, 1.6f)
				.at(0.32, -0.10, 0).speed(0.2, 0.35).cone(0.02, 12).color(Fx.argb(0xFF, 0xD8D0C8))
				.alphaOverLife(0f, 0.12f, 0f).texture("puff").soft(0.5).dim().litByLights(1.5f).max(4))
			;
	}

	/**
	 * side is -1 or +1 and flips the sign of the z offset, so one array yields both eyes; each eye
	 * is a single still, additive, glowing card.
	 */
	private static Fx.Emitter eye(String name, float[] at, int side, double size) {
		return Fx.emitter(name).still(1).at(at[0], at[1], side * at[2]).card(size, size)
				.texture("glow_soft").glow(0xC2EC78, 0f).color(Fx.argb(0xFF, 0xFFFFFF))
				.additive().lit().max(2);
	}

	static FX tear() {
		// All emitters burst at tick 0 of a 4-tick effect; strips are spread over a 0.5 by 1.6 by
		// 0.5 box and ignore collision, while blood sprays from 0.6 up and collides.
		return Fx.build("event/skin_tear",
			Fx.emitter("strips").duration(4, false).burst(0, 60).life(60, 120).card(0.15, 0.40)
				.box(0.5, 1.6, 0.5).speed(0.8, 2.2).color(Fx.argb(0xFF, 0xD8B8A0))
				.gravity(0.05).collide(false).rotation(0, 360).spin(200).upright()
				.texture("puff").dim().litByLights(1.5f).max(64),
			Fx.emitter("blood").duration(4, false).burst(0, 40).life(20, 40).size(0.03, 0.06)
				.at(0, 0.6, 0).speed(2.0, 4.0).cone(0.20, 60).turn(-90, 0, 0)
				.color(Fx.argb(0x82, 0xF0E0D8)).gravity(0.10).collide(true)
				.texture("drop").dim().litByLights(2f).max(48))
			;
	}
}
