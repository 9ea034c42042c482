package net.mcreator.insidethebackrooms.client.photon;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.client.lite.FX;
import net.minecraft.client.Minecraft;
import net.minecraft.world.phys.Vec3;

/**
 * Chase adrenaline on screen, once per frame from {@code Adrenaline}: a grade layer that tightens
 * the vignette and lifts saturation with the level and throbs with the beat ("grade"), and breath
 * puffs in front of the face while sprinting hard ("breath"). {@link #only} limits it to one part.
 */
public final class AdrenalineFx {
	public static boolean enabled = true;
	/** Only this part ("grade" or "breath"); null = all. */
	public static String only;

	private static final String LAYER = "adrenaline";
	/**
	 * Game time of the last breath puff.
	 */
	private static long lastBreath;

	private AdrenalineFx() {
	}

	private static boolean on(String part) {
		return enabled && (only == null || only.equals(part));
	}

	public static void frame(float level, float beat, float sprint) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.level == null || mc.player == null) return;
		BackroomsLevel here = BackroomsLevel.byDimension(mc.level.dimension());
		if (on("grade") && level > 0.05f && here != null) {
			// At level 1 the vignette rises by 0.45 on the beat (beat 1) and by 0.3375 off it
			// (beat 0). Saturation rises by up to 20 %.
			LevelGrade.Look b = LevelGrade.base(here.key);
			// Refreshed every frame; once frames stop (chase over) it holds 2 ticks and fades in 20.
			LevelGrade.pulse(LAYER, b.vig(b.vig() + 0.45f * level * (0.75f + 0.25f * beat)).sat(b.sat() * (1f + 0.2f * level)), 2, 20);
		}
		long now = mc.level.getGameTime();
		// Breath only shows above level 0.4 and sprint 0.6, at most once every 14 game ticks.
		if (on("breath") && level > 0.4f && sprint > 0.6f && now - lastBreath >= 14) {
			lastBreath = now;
			// Spawns 0.45 blocks ahead of the eyes along the look direction and 0.12 below them.
			Vec3 at = mc.player.getEyePosition().add(mc.player.getLookAngle().scale(0.45)).add(0, -0.12, 0);
			PhotonFx.atPoint(PhotonFx.fx("adrenaline/breath", AdrenalineFx::breath), at.x, at.y, at.z);
		}
	}

	private static FX breath() {
		// One burst of three faint puffs that grow and fade within 12 to 20 ticks.
		return Fx.build("adrenaline/breath",
				Fx.emitter("puff").world().duration(3, false).burst(0, 3).life(12, 20).size(0.08, 0.14).sizeOverLife(0.6f, 1.8f)
						.speed(0.2, 0.4).texture("smoke_3").color(Fx.argb(0xFF, 0xD8DCE0)).alphaOverLife(0f, 0.08f, 0f)
						.alphaBlend().soft(0.3).dim().pure().max(6));
	}
}
