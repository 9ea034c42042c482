package net.mcreator.insidethebackrooms.client.photon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.client.lite.BlockEffectExecutor;
import net.mcreator.insidethebackrooms.client.lite.DynamicLight;
import net.mcreator.insidethebackrooms.client.lite.FX;
import net.mcreator.insidethebackrooms.client.lite.LightSink;
import net.mcreator.insidethebackrooms.client.lite.PhotonLights;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Client-side FX for the Run-for-your-life scripted events. All
 * emitter-driven.
 *
 * The glow beds (arc charge / oil fire) register into PhotonLights as a
 * light provider, active only in the Run-for-your-life level.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class RfylEventFx {
	private RfylEventFx() {
	}

	private static boolean registered;

	/** Register the glow-bed provider (idempotent). */
	public static void init() {
		// The provider is added only once, so repeated init calls don't double every glow.
		if (registered)
			return;
		registered = true;
		PhotonLights.addProvider(RfylEventFx::submit);
	}

	// --- spark arcs ---
	public static void sparks(Vec3 at) {
		RunFx.arc(Minecraft.getInstance(), at);
	}

	// --- fuel-debris oil fire: emitter FX steered onto the current box list ---
	// Each spill box carries its own size (w×d) -> a snapped-size template,
	// keyed by position; boxes missing from the list wind down.
	private static final Map<Vec3, BlockEffectExecutor> DEBRIS = new HashMap<>();

	public static void debrisFires(Minecraft mc, List<double[]> boxes) {
		Set<Vec3> keep = new HashSet<>();
		for (double[] b : boxes) {
			Vec3 c = new Vec3(b[0], b[1], b[2]);
			keep.add(c);
			// An existing executor for an unchanged box is left running. Rebuilding it every call
			// would restart the effect.
			if (DEBRIS.containsKey(c))
				continue;
			// snapped-size template; the exact box centre is applied
			// through the pose offset
			double w = Math.round(b[3] * 4) / 4.0, d = Math.round(b[4] * 4) / 4.0;
			String tname = "rfyl_ev/debris_fire_" + w + "_" + d;
			BlockPos p = BlockPos.containing(c);
			var e = new BlockEffectExecutor(
					PhotonFx.fx(tname, () -> RfylEventFx.oilFireFx(tname, w, d, 100000)), mc.level, p);
			// The executor is anchored to the block containing the centre. The offset moves it
			// from the block middle back to the exact box centre.
			e.setOffset(new Vector3f((float) (c.x - p.getX() - 0.5), (float) (c.y - p.getY() - 0.5),
					(float) (c.z - p.getZ() - 0.5)));
			e.setRotation(new Quaternionf());
			e.start();
			DEBRIS.put(c, e);
		}
		DEBRIS.entrySet().removeIf(en -> {
			// Entries are also dropped once their runtime is gone or dead. A box still in the list
			// then gets a fresh executor on the next call.
			boolean gone = !keep.contains(en.getKey()) || en.getValue().getRuntime() == null
					|| !en.getValue().getRuntime().isAlive();
			// A null runtime can't be wound down, so it is only removed from the map.
			if (gone && en.getValue().getRuntime() != null)
				Fx.windDown(en.getValue().getRuntime()); // let it die out, not cut
			return gone;
		});
	}

	// --- steam burst: one-shot expanding puff ---
	public static void steamBurst(Vec3 at) {
		PhotonFx.atPoint(PhotonFx.fx("rfyl_ev/steam_burst", RfylEventFx::steamBurstFx), at.x, at.y, at.z);
	}

	private static FX steamBurstFx() {
		return Fx.build("rfyl_ev/steam_burst",
				// the main expanding sphere, lit by nearby lights
				Fx.emitter("burst").world().duration(2, false).burst(0, 30)
						.sphere(0.15)
						.life(30, 60).size(0.35, 0.6).sizeOverLife(0.5f, 2.6f).speed(1.5, 4)
						.drift(0, 0.15, 0).noise(0.08, 1.0f).rotation(0, 360).spin(20)
						.color(Fx.argb(255, 0xE6E6E6)).alphaOverLife(0, 0.22f, 0.1f, 0f)
						.texture("puff").alphaBlend().soft(0.4).dim()
						.litByLights(2.0f).pure().max(34),
				// the warm additive core
				Fx.emitter("glow").world().duration(2, false).burst(0, 14)
						.sphere(0.15).life(25, 45).size(0.4, 0.7).sizeOverLife(0.5f, 2.4f)
						.speed(1.2, 3).drift(0, 0.15, 0).noise(0.08, 1.0f)
						.rotation(0, 360).spin(16).color(Fx.argb(255, 0x5A3C38))
						.alphaOverLife(0, 0.18f, 0.08f, 0f).texture("puff")
						.additive().soft(0.4).pure().max(16));
	}

	// --- steam jets: one or two opposed nozzles, orientable ---
	public static void steamJet(Vec3 at, double dx, double dz, boolean two, int ticks) {
		for (int s = 0; s < (two ? 2 : 1); s++) {
			// The second nozzle mirrors the first through the origin, pointing the opposite way.
			double sx = s == 0 ? dx : -dx, sz = s == 0 ? dz : -dz;
			// atan2(x, z) measures the yaw from +Z toward +X, in degrees from -180 to 180.
			double yaw = Math.toDegrees(Math.atan2(sx, sz));
			// The yaw is rounded to whole degrees in the name only. The builder gets the exact
			// yaw, so two jets whose angles round to the same degree share whichever template was
			// built first.
			String tname = "rfyl_ev/steam_jet_" + ticks + "_" + Math.round(yaw);
			// template cached per duration and rounded yaw; world emitters so
			// the jet doesn't move along with the viewer
			FX fx = PhotonFx.fx(tname, () -> RfylEventFx.steamJetFx(tname, ticks, yaw));
			PhotonFx.atPoint(fx, at.x, at.y, at.z);
		}
	}

	private static FX steamJetFx(String tname, int ticks, double yaw) {
		return Fx.build(tname,
				// the jet: hard, fast, off-white
				Fx.emitter("jet").world().duration(ticks, false).cone(0.05, 9).turn(0, yaw, 0).rate(8)
						.life(10, 18).size(0.15, 0.25)
						.sizeOverLife(0.6f, 5.0f).speed(5, 8).noise(0.1, 2.0f)
						.rotation(0, 360).spin(30).color(Fx.argb(255, 0xF4F4F4))
						.alphaOverLife(0, 0.55f, 0.25f, 0f).texture("puff").stretched(1.4f)
						.alphaBlend().soft(0.3).dim().litByLights(3.2f).pure().max(150),
				// slow, long-lived billowing steam above the jet
				Fx.emitter("billow").world().duration(ticks, false).cone(0.2, 30).turn(0, yaw, 0)
						.at(0, 0.3, 0).rate(0.35)
						.life(80, 140).size(0.5, 0.8).sizeOverLife(0.8f, 3.0f).speed(0.8, 1.6)
						.drift(0, 0.12, 0).noise(0.06, 0.8f).rotation(0, 360)
						.spin(6).color(Fx.argb(255, 0xD4D4D4)).alphaOverLife(0, 0.12f, 0.06f, 0f)
						.texture("smoke_2").alphaBlend().soft(0.6).dim()
						.litByLights(1.8f).pure().max(40),
				// the additive glowing core
				Fx.emitter("glow").world().duration(ticks, false).cone(0.05, 9).turn(0, yaw, 0).rate(4)
						.life(10, 18).size(0.2, 0.3).sizeOverLife(0.6f, 5.0f)
						.speed(5, 8).noise(0.1, 2.0f).rotation(0, 360)
						.spin(20).color(Fx.argb(255, 0x5A3C38)).alphaOverLife(0, 0.18f, 0.08f, 0f)
						.texture("puff").additive().soft(0.3).pure().max(80),
				// condensing drips falling with gravity
				Fx.emitter("drips").world().duration(ticks + 40, false).sphere(0.1).rate(0.6)
						.life(14, 22).size(0.008, 0.012)
						.gravity(1f).collide(true).texture("drop")
						.color(Fx.argb(200, 0xD8E4EA)).stretched(2.0f)
						.alphaBlend().litByLights(2.4f).dim().pure().max(16));
	}

	// --- arc cores (glow beds) ---
	private record Glow(Vec3 at, int rgb, float intensity, float range, long from, long until, boolean flicker) {
	}

	private static final List<Glow> GLOWS = new ArrayList<>();

	/**
	 * A charge glow runs from now to now + ticks, with no flicker. It is removed by the tick
	 * handler once until has passed.
	 */
	public static void arcCharge(Vec3 at, long now, int ticks) {
		GLOWS.add(new Glow(at, 0x9AD0FF, 0.45f, 4.0f, now, now + ticks, false));
	}

	/**
	 * The arc's apex: a short blue-white flash light. The first flash also
	 * spawns one-shot smoke and records the spot as blown.
	 */
	public static void arcFlash(Vec3 at, boolean second) {
		var flash = new DynamicLight().at(at.x, at.y, at.z).range(18).sourceRadius(0.06f).shadows(true);
		flash.color(0.6901961f, 0.84705883f, 1f);
		// The second flash is dimmer and lasts 2 instead of 3.
		PhotonLights.flash(flash.intensity(second ? 3.5f : 6.0f), second ? 2 : 3);
		if (!second) {
			PhotonFx.atPoint(PhotonFx.fx("rfyl_ev/arc_smoke", RfylEventFx::arcSmokeFx), at.x, at.y, at.z);
			// Only the first flash marks the spot as blown, and the set holds exact Vec3
			// positions.
			BLOWN.add(at);
		}
	}

	private static FX arcSmokeFx() {
		return Fx.build("rfyl_ev/arc_smoke",
				// a lingering pour of dark smoke
				Fx.emitter("pour").world().duration(300, false).box(0.8, 0.6, 0.2).rate(0.8)
						.life(100, 160).size(0.4, 0.6)
						.sizeOverLife(1.0f, 6.0f).speed(0.2, 0.6)
						.drift(0, 0.35, 0).noise(0.08, 0.8f).rotation(0, 360).spin(6)
						.color(Fx.argb(255, 0x141210)).alphaOverLife(0, 0.35f, 0.22f, 0f)
						.texture("smoke_4").alphaBlend().soft(0.6).dim()
						.litByLights(1.2f).pure().max(160),
				// the initial smoke burst
				Fx.emitter("burst").world().duration(2, false).burst(0, 20).sphere(0.3)
						.life(40, 80).size(0.5, 0.8).sizeOverLife(0.6f, 3.0f)
						.speed(1.5, 3.5).noise(0.08, 1.0f).rotation(0, 360)
						.spin(12).color(Fx.argb(255, 0x1A1816)).alphaOverLife(0, 0.4f, 0.2f, 0f)
						.texture("smoke_2").alphaBlend().soft(0.5).dim()
						.litByLights(1.4f).pure().max(24),
				// embers drifting up
				Fx.emitter("embers").world().duration(80, false).box(0.6, 0.6, 0.1).rate(0.4)
						.life(30, 60).size(0.01, 0.02).speed(0.5, 1.5)
						.drift(0, 0.6, 0).noise(0.06, 1.5f).texture("spark").glow(0xFF8A3A, 3.5f)
						.color(Fx.argb(255, 0xFFFFFF)).alphaOverLife(1, 1, 0.6f, 0f).additive().lit().pure().max(20));
	}

	/** Fixed-footprint oil fire: flames, cores, embers, smoke and a glow bed. */
	public static void oilFire(Vec3 centre, double w, double d, long now, int ticks) {
		// Template names use tenths of a block plus the duration. Fires of the same rounded size
		// and duration reuse one template.
		String tname = "rfyl_ev/oil_fire_" + Math.round(w * 10) + "_" + Math.round(d * 10) + "_" + ticks;
		PhotonFx.atPoint(PhotonFx.fx(tname, () -> RfylEventFx.oilFireFx(tname, w, d, ticks)), centre.x, centre.y, centre.z);
		// The glow sits half a block above the centre and outlasts the flames by 30 ticks, which
		// matches the 30-tick fade-out in submit.
		GLOWS.add(new Glow(centre.add(0, 0.5, 0), 0xFF8A3A, 1.4f, 9.0f, now, now + ticks + 30, true));
	}

	private static FX oilFireFx(String tname, double w, double d, int ticks) {
		return Fx.build(tname,
				// the flames: upright sheet cards
				Fx.emitter("flames").duration(ticks, false).box(w, 0.04, d).rate(1.4).life(10, 18)
						.card(0.15, 0.32).upright()
						.drift(0, 0.5, 0).sizeOverLife(0.6f, 1.0f, 0.3f)
						.alphaOverLife(0, 1, 0.8f, 0f).texture("flame_sheet").sheet(4, 4, 1.0)
						.glow(0xFF7A2A, 2.4f).additive().noise(0.05, 2.0f)
						.soft(0.15).dim().pure().max(60),
				// bright core licks
				Fx.emitter("cores").duration(ticks - 20, false).box(w * 0.8, 0.02, d * 0.8).rate(0.6)
						.life(6, 12).card(0.1, 0.2).upright()
						.drift(0, 0.3, 0).alphaOverLife(0, 1, 0.6f, 0f)
						.texture("candle_flame").sheet(4, 2, 1.0).glow(0xFFFFFF, 1.8f).additive()
						.noise(0.02, 3.0f).dim().pure().max(24),
				// rising embers
				Fx.emitter("embers").world().duration(ticks + 60, false).box(w, 0.05, d).rate(0.25)
						.life(30, 60).size(0.012, 0.02)
						.drift(0, 0.8, 0).noise(0.06, 1.5f).texture("spark").glow(0xFF6A1A, 3.5f)
						.color(Fx.argb(255, 0xFFFFFF)).alphaOverLife(1, 1, 0.7f, 0f).additive().lit().pure().max(30),
				// smoke over the flames (worldspace so it doesn't slide with the source)
				Fx.emitter("smoke").world().duration(ticks, false).box(w, 0.05, d).at(0, 0.4, 0)
						.rate(0.2).life(60, 110).size(0.3, 0.45)
						.sizeOverLife(1.0f, 4.0f).drift(0, 0.55, 0)
						.noise(0.08, 1.0f).rotation(0, 360).spin(8)
						.color(Fx.argb(255, 0x221E1A)).alphaOverLife(0, 0.12f, 0.06f, 0f)
						.texture("smoke_2").alphaBlend().soft(0.5).dim()
						.litByLights(1.3f).pure().max(36));
	}

	// --- glow-bed light provider ---
	private static Level in;
	// spots whose arc has already blown; cleared when the level changes
	private static final Set<Vec3> BLOWN = new HashSet<>();
	public static Set<Vec3> blown() {
		return BLOWN;
	}
	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		var mc = Minecraft.getInstance();
		// A change of level, including to or from null, drops all glows and blown spots, since
		// their positions belong to the old level.
		if (mc.level != in) {
			in = mc.level;
			GLOWS.clear();
			BLOWN.clear();
		}
		if (mc.level == null || GLOWS.isEmpty())
			return;
		long now = mc.level.getGameTime();
		// A glow is kept through its until tick and removed on the tick after.
		GLOWS.removeIf(g -> g.until() < now);
	}

	private static void submit(LightSink sink, float partialTick) {
		var mc = Minecraft.getInstance();
		// Glows light only inside the Run-for-your-life level, even if some are still queued after
		// leaving it.
		if (GLOWS.isEmpty() || mc.level == null || BackroomsLevel.byDimension(mc.level.dimension()) != BackroomsLevel.RUN_FOR_YOUR_LIFE)
			return;
		// the lamp-light toggle disables this provider too
		if (!LampLights.enabled)
			return;
		long now = mc.level.getGameTime();
		// Gives a time in seconds at 20 ticks per second, smoothed by partialTick so the flicker
		// doesn't step once per tick.
		float t = (now + partialTick) * 0.05f;
		for (Glow g : GLOWS) {
			// Glows scheduled to start later are skipped, not dropped. They are kept until their
			// until tick passes.
			if (now < g.from())
				continue;
			float age = (now - g.from()) + partialTick, left = (g.until() - now) - partialTick;
			// Fade in over the first 8 ticks and out over the last 30, both as ramps multiplied
			// together. Example: age 4 and left 60 gives 0.5 * 1 = 0.5; once left drops below zero
			// the factor clamps to 0, so a glow never goes negative.
			float fade = Mth.clamp(age / 8f, 0f, 1f) * Mth.clamp(left / 30f, 0f, 1f); // fade in/out at the ends
			// The flicker factor stays between 0.4 and 1.0. The non-flicker branch is a strobe
			// between 0.5 and 1.0, bright whenever sin(t * 91) is above 0.2.
			float k = g.flicker()
					? 0.7f + 0.3f * Mth.sin(t * 29f + (g.at().hashCode() % 11)) * Mth.sin(t * 8.3f)
					: 0.5f + 0.5f * (Mth.sin(t * 91f) > 0.2f ? 1 : 0); // arc: strobe
			var l = sink.next().at(g.at().x, g.at().y, g.at().z).range(g.range())
					.sourceRadius(0.4f).shadows(true).volumetric(3.0f);
			// Splits the 0xRRGGBB value into channels from 0 to 1.
			l.color(((g.rgb() >> 16) & 255) / 255f, ((g.rgb() >> 8) & 255) / 255f, (g.rgb() & 255) / 255f);
			l.intensity(g.intensity() * fade * k);
		}
	}
}
