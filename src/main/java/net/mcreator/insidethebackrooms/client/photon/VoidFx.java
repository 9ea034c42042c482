package net.mcreator.insidethebackrooms.client.photon;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.client.lite.FX;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.network.ClientPacketDistributor;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.client.Minecraft;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

/**
 * Client effects for THE VOID: the arrival flash, the drone, the edge-light
 * flicker on death, and the staged face (eyes and grin) built from Photon FX.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class VoidFx {
	private VoidFx() {}

	public static boolean enabled = true;

	// ---- arrival time and current stage ----
	private static long seen = Long.MIN_VALUE;
	/**
	 * Fallback facing when the player looks almost straight up or down, so the horizontal view has
	 * no usable direction; replaced by the arrival facing on the first tick in the void.
	 */
	private static Vec3 look0 = new Vec3(0, 0, 1);
	private static boolean here, glimpsed, droned, glimpseGone;
	/** The player the current session belongs to; a new player or death re-arms it. */
	private static Object visitor;
	private static final List<CameraExecutor> EYES = new ArrayList<>();
	/** Current face stage; it only grows, except for 0 which clears it. */
	private static int stage = 0;

	public static void restart() { seen = Long.MIN_VALUE; }

	/** Shows face stage 1..3 in front of the player; 0 (or any other value) clears it. */
	public static void it(int next) {
		Minecraft mc = Minecraft.getInstance();
		if (!here || mc.player == null) return;
		// Stages only advance, so a repeated or lower stage is ignored; 0 is the exception and
		// always clears. Values above 3 also advance the stage but land in the default branch and
		// clear the face.
		if (next > stage || next == 0) {
			stage = next;
			Vec3 eye = mc.player.getEyePosition();
			Vec3 view = mc.player.getViewVector(1f);
			// A view within about 0.01 of vertical has a horizontal length that is too small to
			// normalize, so the arrival facing is used instead.
			Vec3 facing = new Vec3(view.x, 0, view.z).lengthSqr() < 1e-4 ? look0 : new Vec3(view.x, 0, view.z).normalize();
			switch (next) {
				// Stage 1 places the eyes alone, 8 degrees off-center and 2.4 blocks away. Stage 2
				// comes to 1.3 blocks and adds the grin. Stage 3 sits dead center at 0.45 blocks.
				case 1 -> show(eye, turn(facing, -8), 2.4, false);
				case 2 -> show(eye, turn(facing, -4), 1.3, true);
				case 3 -> show(eye, facing, 0.45, true);
				default -> clearEyes();
			}
		}
	}

	/** Arrival flash: full for 4 ticks, then sags out with a stutter over the next 18. */
	public static float flashK(float partialTick) {
		Minecraft mc = Minecraft.getInstance();
		// With no arrival time set the flash stays full, so nothing shows through before the first
		// tick in the void.
		if (!here || mc.level == null || seen == Long.MIN_VALUE) return 1f;
		float age = mc.level.getGameTime() - seen + partialTick;
		if (age < 4f) return 1f;
		if (age < 22f) {
			float u = (age - 4f) / 18f, sag = 1f - u * u;
			// Where the product of two unrelated sines exceeds 0.35 the flash drops to 8%, giving
			// an irregular stutter during the sag. At age 4 it is still full strength, and by age
			// 22 it reaches 0.
			float cut = (Mth.sin(age * 2.9f) * Mth.sin(age * 1.7f + 0.6f)) > 0.35f ? 0.08f : 1f;
			return Math.max(0f, sag * cut);
		}
		return 0f;
	}

	// ---- death: every edge light flickers, then goes dark ----

	private static long dying = Long.MIN_VALUE;

	public static void dying() {
		Minecraft mc = Minecraft.getInstance();
		if (mc.level != null) dying = mc.level.getGameTime();
	}

	public static void undie() { dying = Long.MIN_VALUE; }

	/**
	 * Brightness factor for the void's edge lights: a slow pulse, and after
	 * {@link #dying()} each light flickers out at its own delay hashed from its key.
	 */
	public static float lightK(String field, Object source, float partialTick) {
		Minecraft mc = Minecraft.getInstance();
		if (!field.equals("void_edge_light") || mc.level == null) return 1f;
		float t = (mc.level.getGameTime() + partialTick) / 20f;
		float k = 0.7f + 0.3f * Mth.sin(t * 6.2831855f / 10f);
		if (dying != Long.MIN_VALUE && here) {
			// The key's hash is multiplied by an odd constant so that nearby hashes spread out.
			// Ten bits are then taken from it to give each light its own delay of 10 to 100 ticks
			// after death.
			int h = source.hashCode() * -1640531535;
			float at = 10f + ((h >>> 8) & 0x3ff) / 1023f * 90f;
			float a = mc.level.getGameTime() - dying + partialTick - at;
			if (a < 0) return k;
			if (a < 12f) {
				// Three short flares (0–2, 4–5.5 and 8–9 ticks) over a near-dark 6% floor, after
				// which the light stays off from tick 12 onward.
				boolean flare = a < 2f || (a > 4f && a < 5.5f) || (a > 8f && a < 9f);
				return k * (flare ? 1.4f : 0.06f);
			}
			return 0f;
		}
		return k;
	}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post e) {
		Minecraft mc = Minecraft.getInstance();
		BackroomsLevel lv =
			mc.level == null ? null : BackroomsLevel.byDimension(mc.level.dimension());
		// Only active in THE VOID, and only with Photon present.
		boolean now = enabled
			&& mc.player != null
			&& lv == BackroomsLevel.THE_VOID
			&& PhotonFx.present();
		// Leaving the void, or losing Photon, resets the whole session, so coming back plays the
		// arrival again.
		if (!now) { if (here) clearEyes(); here = false; seen = Long.MIN_VALUE; dying = Long.MIN_VALUE; stage = 0; return; }
		here = true;
		long t = mc.level.getGameTime();

		// Re-arm after death or for another player: the new session starts clean.
		if (visitor != mc.player || !mc.player.isAlive()) {
			if (visitor != mc.player) clearEyes();
			visitor = mc.player; seen = Long.MIN_VALUE; dying = Long.MIN_VALUE; stage = 0;
			if (!mc.player.isAlive()) return;
		}

		// First tick in the void with no screen open: tell the server and remember the facing.
		if (seen == Long.MIN_VALUE) {
			// Arrival waits until no screen is open, so the flash and the server message happen
			// only once the player can see the void.
			if (mc.gui.screen() != null) return;
			seen = t;
			ClientPacketDistributor.sendToServer(new ItbNetwork.Action("void_seen", mc.player.blockPosition(), ""));
			Vec3 l = mc.player.getViewVector(1f);
			look0 = new Vec3(l.x, 0, l.z).lengthSqr() < 1e-4 ? new Vec3(0, 0, 1) : new Vec3(l.x, 0, l.z).normalize();
			// Stage flags are reset only here, at arrival, not in the leave branch above.
			stage = 0; glimpseGone = false; droned = false; glimpsed = false;
			clearEyes();
		}
		long age = t - seen;
		Vec3 eye = mc.player.getEyePosition();
		Vec3 view = mc.player.getViewVector(1f);
		Vec3 facing = new Vec3(view.x, 0, view.z).lengthSqr() < 1e-4 ? look0 : new Vec3(view.x, 0, view.z).normalize();

		// The drone, played once a tick after arrival.
		if (!droned && age >= 1L) {
			droned = true;
			if (ItbSounds.has("void.near"))
				mc.level.playLocalSound(eye.x, eye.y, eye.z, ItbSounds.get("void.near"), SoundSource.HOSTILE, 0.9f, 1f, false);
		}

	}

	// ---- /itb test_eyes <dist> ----

	public static void testEyes(double dist) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.player == null) return;
		Vec3 view = mc.player.getViewVector(1f);
		Vec3 f = new Vec3(view.x, 0, view.z).lengthSqr() < 1e-4 ? new Vec3(0, 0, 1) : new Vec3(view.x, 0, view.z).normalize();
		show(mc.player.getEyePosition(), f, dist, true);
	}

	// ---- construction ----

	/** Rotates a horizontal direction by the given degrees around the vertical axis. */
	private static Vec3 turn(Vec3 d, double deg) {
		double r = Math.toRadians(deg), c = Math.cos(r), s = Math.sin(r);
		return new Vec3(d.x * c - d.z * s, 0, d.x * s + d.z * c);
	}

	/**
	 * Places the face at the given distance along dir: two eyes, and optionally a
	 * grin of two curved tooth rows with a mix of bright and dim teeth.
	 */
	private static void show(Vec3 eye, Vec3 dir, double dist, boolean mouth) {
		clearEyes();
		// The face center sits 4 cm below eye height so it reads slightly low in the view.
		Vec3 c = eye.add(dir.scale(dist)).add(0, -0.04, 0);
		Vec3 right = new Vec3(-dir.z, 0, dir.x);
		double gap = 0.045;
		for (int s = -1; s <= 1; s += 2) {
			Vec3 p = c.add(right.scale(s * gap));
			EYES.add(PhotonFx.atPoint(
				PhotonFx.fx("void/eye", VoidFx::eyeFx),
				p.x, p.y, p.z));
		}
		if (mouth) {
			for (int row = 0; row < 2; row++) {
				int n = row == 0 ? 15 : 13;
				double w = row == 0 ? 0.115 : 0.100, y0 = row == 0 ? -0.070 : -0.094;
				for (int k = 0; k < n; k++) {
					// `u` runs from -1 at the left end to 1 at the right. For the 15-tooth row,
					// k=0 gives -1 and k=7 gives 0.
					double u = (k - (n - 1) / 2.0) / ((n - 1) / 2.0);
					// Thin out the outermost teeth.
					if (Math.abs(u) > 0.9 && (k * 7 + row * 3) % 2 == 0) continue;
					// Each row curves upward quadratically toward its ends, which makes a grin.
					// The top row ends 0.032 higher than its middle.
					Vec3 p = c.add(right.scale(u * w)).add(0, y0 + (row == 0 ? 0.032 : 0.020) * u * u, 0);
					boolean bright = (k * 5 + row * 2) % 3 != 0 && Math.abs(u) < 0.8;
					EYES.add(PhotonFx.atPoint(
						bright ? PhotonFx.fx("void/tooth", VoidFx::toothFx)
						       : PhotonFx.fx("void/tooth_dim", VoidFx::toothDimFx),
						p.x, p.y, p.z));
				}
			}
		}
	}

	private static void clearEyes() {
		// Executors whose runtime is already gone are skipped. The list is emptied either way.
		for (CameraExecutor e : EYES) if (e != null && e.getRuntime() != null) e.getRuntime().destroy(true);
		EYES.clear();
	}

	// ---- the effects ----

	private static FX eyeFx() {
		return Fx.build("void/eye",
			Fx.emitter("pupil").still(1).size(0.018, 0.018).texture("glow_soft")
				.glow(0xF0F0FF, 3f).color(Fx.argb(255, 0xFFFFFF)).additive().lit().pure().max(2),
			Fx.emitter("halo").still(1).size(0.07, 0.07).texture("glow_soft")
				.glow(0xC8CCE8, 0.6f).color(Fx.argb(110, 0xFFFFFF)).additive().lit().pure().max(2));
	}

	private static FX toothFx() {
		return Fx.build("void/tooth",
			Fx.emitter("tooth").still(1).card(0.007, 0.017).texture("glow_soft")
				.glow(0xE8E8F4, 1.6f).color(Fx.argb(220, 0xFFFFFF)).additive().lit().pure().max(2));
	}

	private static FX toothDimFx() {
		return Fx.build("void/tooth_dim",
			Fx.emitter("tooth").still(1).card(0.006, 0.014).texture("glow_soft")
				.glow(0xD8D8E8, 0.8f).color(Fx.argb(160, 0xFFFFFF)).additive().lit().pure().max(2));
	}
}
