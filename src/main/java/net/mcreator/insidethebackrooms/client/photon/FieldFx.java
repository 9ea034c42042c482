/*
 * Client-side effects for the field level: a drifting fog bank with ground mist, orange glows on
 * aggressive chainsaw men, a timed siren beacon light, spark bursts when a chainsaw revs, and
 * exhaust particles attached to each chainsaw man. The client tick recomputes the shared `here`
 * flag, and the fog, light and sound handlers all do nothing unless it is true. `init` must run
 * once to hook `fog` and `submit` into the lighting system and to register the entity recipe.
 * `siren` only records a position and an end time, which `submit` reads every frame until that
 * time passes.
 */
package net.mcreator.insidethebackrooms.client.photon;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.client.UnknownPresence;
import net.mcreator.insidethebackrooms.client.lite.DynamicLight;
import net.mcreator.insidethebackrooms.client.lite.FX;
import net.mcreator.insidethebackrooms.client.lite.FogSink;
import net.mcreator.insidethebackrooms.client.lite.FogVolume;
import net.mcreator.insidethebackrooms.client.lite.LightSink;
import net.mcreator.insidethebackrooms.client.lite.PhotonLights;
import net.mcreator.insidethebackrooms.entity.itb.ChainsawManEntity;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.sound.PlaySoundEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

@EventBusSubscriber(value = Dist.CLIENT)
public final class FieldFx {

	private FieldFx() {
	}

	private static boolean registered;

	/**
	 * The `registered` guard makes repeated calls harmless, so the providers and the recipe are
	 * added only once.
	 */
	public static void init() {
		if (registered)
			return;
		registered = true;
		PhotonLights.addFogProvider(FieldFx::fog);
		PhotonLights.addProvider(UnknownPresence.artificial(FieldFx::submit));
		EntityFx.register("chainsaw_man", new EntityFx.Recipe() {
			@Override
			public FX build() {
				return exhaust();
			}

			@Override
			public Vector3f offset(Entity entity) {
				return new Vector3f(0.55F, -0.6F, 0.35F);
			}

			@Override
			public boolean look() {
				return true;
			}

			@Override
			public void update(Entity entity, EntityFx.Follower rig) {
				// Exactly one of the two emitters is active at a time: "exhaust" while the entity
				// is an aggressive chainsaw man, "idle" otherwise, including for any other entity
				// type.
				rig.active("exhaust", entity instanceof ChainsawManEntity chainsaw && chainsaw.isAggressive());
				rig.active("idle", !(entity instanceof ChainsawManEntity chainsaw && chainsaw.isAggressive()));
			}
		});
	}

	/**
	 * Toggled by `test("on")` and `test("off")`; it is one of the inputs to `here` on the next
	 * tick.
	 */
	static boolean enabled = true;
	/**
	 * Recomputed every client tick and read by `fog`, `submit` and `onSound`, so changes take
	 * effect one tick late.
	 */
	private static boolean here;

	/**
	 * Defaults for the fog volumes; `test` can overwrite them at runtime.
	 */
	static float bankDensity = 0.08F, mistDensity = 0.22F, bankTop = 24F;
	static float[] bankCol = { 0.74F, 0.60F, 0.44F };

	private static final float[] GREY = { 0.46F, 0.47F, 0.44F };

	/** Ground level of the field; the fog bank starts six blocks below it. */
	private static final double GROUND = 64.0;

	/**
	 * Noise offset shared by both fog volumes and advanced once per game tick. `lastTime` starts
	 * at -1 so that the first frame always advances it.
	 */
	private final static org.joml.Vector3f drift = new org.joml.Vector3f();
	private static long lastTime = -1;

	/**
	 * Splits the command on runs of spaces and takes its first word. For example, "fog 0.1 0.3"
	 * sets the bank density to 0.1 and the mist density to 0.3. A command with too few arguments
	 * is ignored, and a malformed number throws NumberFormatException. Every call returns the
	 * current status.
	 */
	public static String test(String what) {
		String[] args = what.trim().split(" +");
		if (args[0].equals("on") || args[0].equals("off"))
			enabled = args[0].equals("on");
		if (args[0].equals("fog") && args.length > 2) {
			bankDensity = Float.parseFloat(args[1]);
			mistDensity = Float.parseFloat(args[2]);
		}
		if (args[0].equals("siren"))
			siren();
		if (args[0].equals("top") && args.length > 1)
			bankTop = Float.parseFloat(args[1]);
		if (args[0].equals("tint") && args.length > 3)
			bankCol = new float[] { Float.parseFloat(args[1]), Float.parseFloat(args[2]), Float.parseFloat(args[3]) };
		return "field fx " + (enabled ? "on" : "off") + ", here " + here + ", fog " + bankDensity + "/" + mistDensity;
	}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		here = enabled && mc.level != null && mc.player != null && PhotonFx.present()
				&& BackroomsLevel.byDimension(mc.level.dimension()) == BackroomsLevel.THE_FIELD;
	}

	@SubscribeEvent
	public static void onSound(PlaySoundEvent event) {
		SoundInstance s = event.getSound();
		if (s == null || !here)
			return;
		Identifier id = s.getIdentifier();
		if (id == null || !id.getNamespace().equals("insidethebackrooms"))
			return;
		if (id.getPath().equals("entity.chainsaw_man.rev")) {
			Minecraft mc = Minecraft.getInstance();
			Vec3 at = new Vec3(s.getX(), s.getY(), s.getZ());
			// Looks for chainsaw men within three blocks of the sound's position; the break means
			// at most one spark burst per rev.
			for (ChainsawManEntity c : mc.level.getEntitiesOfClass(ChainsawManEntity.class,
					new AABB(at, at).inflate(3.0))) {
				Vec3 look = c.getLookAngle();
				// The spark point lies 0.9 blocks along the horizontal look vector and one block
				// up; looking along +x gives position + (0.9, 1, 0).
				Vec3 bar = c.position().add(look.x * 0.9, 1.0, look.z * 0.9);
				PhotonFx.atPoint(PhotonFx.fx("field/sparks", FieldFx::sparks), bar.x, bar.y, bar.z);
				break;
			}
		} else if (id.getPath().equals("scare.siren")) {
			siren();
		}
	}

	/**
	 * One pass of the beacon, thirty to forty blocks from the player in a random
	 * direction. The sweep light lives in submit, so it needs no emitter.
	 */
	private static Vec3 sirenAt;
	private static long sirenUntil;

	/**
	 * Chooses a random angle and a radius in [30, 40) around the player, fixes the height at 68.5,
	 * and lasts 120 game ticks. A second call replaces the current beacon.
	 */
	static void siren() {
		Minecraft mc = Minecraft.getInstance();
		if (mc.level == null || mc.player == null)
			return;
		double a = mc.level.getRandom().nextDouble() * Math.PI * 2;
		double r = 30 + mc.level.getRandom().nextDouble() * 10;
		sirenAt = mc.player.position().add(Math.cos(a) * r, 0, Math.sin(a) * r);
		sirenAt = new Vec3(sirenAt.x, GROUND + 4.5, sirenAt.z);
		sirenUntil = mc.level.getGameTime() + 120;
	}

	private static void fog(FogSink sink, float partialTick) {
		Minecraft mc = Minecraft.getInstance();
		if (!here || mc.level == null)
			return;
		Vec3 eye = mc.gameRenderer.mainCamera().position();
		long t = mc.level.getGameTime();
		// Advances the drift per game tick rather than per frame, so the scroll speed does not
		// depend on frame rate.
		if (t != lastTime) {
			drift.add(0.02F, 0, 0.008F);
			lastTime = t;
		}
		/** A wide bank around the camera, tinted through emission rather than colour. */
		double cx = Math.floor(eye.x), cz = Math.floor(eye.z);
		// With the bank centred at GROUND - 6 + h/2, the default top of 24 gives h = 30, so the
		// bank spans y 58 to 88.
		float h = bankTop + 6;
		FogVolume bank = sink.next().at(cx, GROUND - 6 + h / 2, cz).size(420, h, 420)
				.density(bankDensity).absorption(1.0F)
				.edgeFalloff(0.04F)
				.noise(0.35F, 18);
		bank.color(0, 0, 0);
		// Colour is zeroed and the tint goes through emission; `fogFar(0.74)` gives about 1.35,
		// and channels above 0.9 are capped at about 2.30.
		bank.emission(Fx.fogFar(bankCol[0]), Fx.fogFar(bankCol[1]), Fx.fogFar(bankCol[2]));
		bank.noiseOffset.set(drift);
		/** Thin ground mist just above the field floor. */
		FogVolume mist = sink.next().at(cx, GROUND + 1.1, cz).size(72, 2.2F, 72)
				.density(mistDensity).absorption(1.0F).edgeFalloff(0.35F).noise(0.8F, 3);
		mist.color(0, 0, 0);
		// Channels are boosted slightly before the mapping; for example, red becomes 0.74 × 1.06 ≈
		// 0.784.
		mist.emission(Fx.fogFar(bankCol[0] * 1.06F), Fx.fogFar(bankCol[1] * 1.06F), Fx.fogFar(bankCol[2] * 1.04F));
		// The mist reuses the shared drift but scrolls 2.5 times faster than the bank.
		mist.noiseOffset.set(drift.x * 2.5F, 0, drift.z * 2.5F);
	}

	/**
	 * Exhaust glow for up to two aggressive chainsaw men near the player, plus the
	 * siren beacon while it lasts.
	 */
	private static void submit(LightSink sink, float partialTick) {
		Minecraft mc = Minecraft.getInstance();
		if (!here || mc.level == null || mc.player == null)
			return;
		Vec3 eye = mc.player.getEyePosition(partialTick);
		// Game time converted to seconds at 20 ticks per second, with the partial tick added for
		// smooth animation.
		float time = (mc.level.getGameTime() + partialTick) / 20;
		int n = 0;
		for (ChainsawManEntity c : mc.level.getEntitiesOfClass(ChainsawManEntity.class,
				new AABB(eye, eye).inflate(48))) {
			// Short-circuit evaluation means `n` counts only aggressive entities, so the first two
			// found get lights and the rest are skipped.
			if (!c.isAggressive() || n++ >= 2)
				continue;
			float yaw = Mth.lerp(partialTick, c.yBodyRotO, c.yBodyRot) * Mth.DEG_TO_RAD;
			// Offset from the interpolated body yaw; at yaw 0 the light sits at (+0.3, 0.95,
			// +0.45) from the entity position.
			Vec3 p = c.getPosition(partialTick).add(-Mth.sin(yaw) * 0.45 + Mth.cos(yaw) * 0.3, 0.95,
					Mth.cos(yaw) * 0.45 + Mth.sin(yaw) * 0.3);
			DynamicLight l = sink.next().at(p.x, p.y, p.z).range(2.4F).sourceRadius(0.06F).shadows(false)
					.volumetric(1.2F);
			l.color(1.0F, 0.28235295F, 0.09411765F);
			// Flickers between 0.38 and 0.62; the entity id shifts the phase so that two lights do
			// not pulse together.
			l.intensity(0.50F + 0.12F * Mth.sin(time * 31 + c.getId()));
		}
		/** The siren beacon: one sweep a second, fading out over its last second. */
		if (sirenAt != null && mc.level.getGameTime() < sirenUntil) {
			// Clamping the cosine at zero keeps the light at base level for half of each
			// one-second period.
			float sweep = (float) Math.max(0, Math.cos(time * Math.PI * 2));
			// For example, with 10 ticks left the fade is 0.5, giving a peak intensity of (1.5 +
			// 6) × 0.5 = 3.75.
			float fade = Math.min(1F, (sirenUntil - mc.level.getGameTime()) / 20F);
			DynamicLight l = sink.next().at(sirenAt.x, sirenAt.y, sirenAt.z).range(16).sourceRadius(0.2F)
					.shadows(false).volumetric(2.5F);
			l.color(1.0F, 0.10980392F, 0.0627451F);
			l.intensity((1.5F + 6.0F * sweep * sweep) * fade);
		}
	}

	/** One short burst of sparks off the chainsaw bar. */
	private static FX sparks() {
		// One burst of 14 particles at time 0 inside a three-tick, non-looping run, so each call
		// to `atPoint` gives a single shower.
		return Fx.build("field/sparks",
				Fx.emitter("sparks").world().duration(3, false).burst(0, 14)
						.life(8, 16).size(0.012, 0.025).cone(0.1, 45)
						.turn(-90, 0, 0).speed(2.5, 5).gravity(0.05)
						.color(Fx.argb(255, 0xFFFFFF)).glow(0xFF9A30, 3.0F)
						.stretched(0.6F).alphaOverLife(1.0F, 1.0F, 0.0F)
						.texture("spark").additive().lit().pure().max(20));
	}

	/** A thin idle trail, swapped for the heavier exhaust while he is aggressive. */
	private static FX exhaust() {
		// The emitter names "exhaust" and "idle" must match the names that `update` toggles. Both
		// loop, and the idle trail uses a lower rate, alpha and particle cap.
		return Fx.build("field/exhaust",
				Fx.emitter("exhaust").world().duration(20, true).rate(1.2).life(25, 40)
						.size(0.08, 0.14).sizeOverLife(0.6F, 1.6F, 2.6F).noise(0.04, 0.6F).drift(0, 0.03, 0)
						.color(Fx.argb(255, 0xA8B0C0)).alphaOverLife(0.0F, 0.32F, 0.18F, 0.0F).rotation(0, 360).spin(30)
						.texture("puff").alphaBlend().soft(0.4).lit().pure().max(60),
				Fx.emitter("idle").world().duration(20, true).rate(0.25).life(20, 35)
						.size(0.05, 0.09).sizeOverLife(0.6F, 1.4F, 2.0F).noise(0.03, 0.5F).drift(0, 0.03, 0)
						.color(Fx.argb(255, 0xA8B0C0)).alphaOverLife(0.0F, 0.20F, 0.10F, 0.0F).rotation(0, 360).spin(20)
						.texture("puff").alphaBlend().soft(0.4).lit().pure().max(20));
	}
}
