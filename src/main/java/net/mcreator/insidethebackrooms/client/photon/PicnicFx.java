package net.mcreator.insidethebackrooms.client.photon;

import java.util.Locale;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.client.lite.FX;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.world.phys.Vec3;

// ─── A Lonely Picnic — client effects ──
// cue("dim") holds a dimmed grade on the level, cue("light") fades it back, and
// cue("gone:x,y,z") bursts a soot cloud at that point. The dim is dropped as soon as
// the client leaves the level.
@EventBusSubscriber(Dist.CLIENT)
public final class PicnicFx {

	private static final String LAYER = "picnic_dim";
	private static boolean dimmed;

	private PicnicFx() {
	}

	/** Entry point for the cues ("dim" | "light" | "gone:x,y,z"). */
	public static void cue(String what) {
		Minecraft mc = Minecraft.getInstance();
		if (what.equals("dim")) {
			dimmed = true;
			// Holds the level's base grade at gain 0.68. The dim fades in over 60 and clears over
			// 200, so it fades out slower than it fades in.
			LevelGrade.hold(LAYER, LevelGrade.base(BackroomsLevel.A_LONELY_PICNIC.key).gain(0.68f), 60);
		} else if (what.equals("light")) {
			dimmed = false;
			LevelGrade.clear(LAYER, 200);
		} else if (what.startsWith("gone:") && mc.level != null && PhotonFx.present()) {
			var parts = what.substring(5).split(",");
			PhotonFx.atPoint(PhotonFx.fx("picnic/gone", PicnicFx::soot),
					Double.parseDouble(parts[0]), Double.parseDouble(parts[1]),
					Double.parseDouble(parts[2]));
		}
	}

	/**
	 * Test entry. "gone" fires the soot cloud two blocks ahead of the player; anything else
	 * is passed on to {@link #cue}.
	 */
	public static void test(String what) {
		Minecraft mc = Minecraft.getInstance();
		if (what.equals("gone") && mc.player != null) {
			// The y component is flattened before normalising, so the burst lands two blocks ahead
			// horizontally whatever the pitch. Looking straight up or down leaves a zero vector.
			Vec3 at = mc.player.position()
					.add(mc.player.getViewVector(1f).multiply(1, 0, 1).normalize().scale(2.0));
			// Locale.ROOT keeps '.' as the decimal point, so the comma split in cue() still sees
			// exactly three numbers.
			cue(String.format(Locale.ROOT, "gone:%.2f,%.2f,%.2f", at.x, at.y, at.z));
		} else {
			cue(what);
		}
	}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		// Only acts while dimmed; leaving the level clears the layer almost at once, with a fade
		// of 1.
		if (dimmed && (mc.level == null
				|| BackroomsLevel.byDimension(mc.level.dimension()) != BackroomsLevel.A_LONELY_PICNIC)) {
			dimmed = false;
			LevelGrade.clear(LAYER, 1);
		}
	}

	// the soot cloud: two bursts of dark motes plus a few large dark puffs
	private static FX soot() {
		return Fx.build("picnic/gone",
			Fx.emitter("soot").world().duration(14, false).burst(0, 260).burst(6, 140)
					.life(40, 110).size(0.015, 0.04)
					.box(0.50, 1.30, 0.50)
					.at(0, 0.65, 0)
					.speed(0.05, 0.25)
					.noise(0.060, 0.50f)
					.drift(0.04, 0.02, 0.01).gravity(0.004)
					.spin(60)
					.color(Fx.argb(255, 0x0E0B08))
					.alphaOverLife(1.00f, 1.00f, 0.80f, 0f).texture("mote").alphaBlend().lit().pure().max(400),
			Fx.emitter("soot_puff").world().duration(10, false).burst(0, 6)
					.life(30, 60).size(0.50, 0.90).box(0.40, 1.00, 0.40).at(0, 0.60, 0)
					.speed(0.02, 0.08)
					.color(Fx.argb(110, 0x16120E))
					.alphaOverLife(0f, 0.50f, 0f).texture("haze_card").alphaBlend().soft(0.30).lit().pure().max(6));
	}

}
