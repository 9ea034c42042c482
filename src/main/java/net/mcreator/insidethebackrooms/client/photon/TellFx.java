package net.mcreator.insidethebackrooms.client.photon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.backrooms.FlashlightManager;
import net.mcreator.insidethebackrooms.client.UnknownPresence;
import net.mcreator.insidethebackrooms.client.lite.DynamicLight;
import net.mcreator.insidethebackrooms.client.lite.FX;
import net.mcreator.insidethebackrooms.client.lite.IMaterial;
import net.mcreator.insidethebackrooms.client.lite.LightSink;
import net.mcreator.insidethebackrooms.client.lite.PhotonLights;
import net.mcreator.insidethebackrooms.entity.itb.HangerEntity;
import net.mcreator.insidethebackrooms.entity.itb.Scp939Entity;
import net.mcreator.insidethebackrooms.entity.itb.ScrapCrawlerEntity;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.sound.PlaySoundEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;

/**
 * Small client-side tells that give a creature away:
 *
 * - Hangers drip. From the patch (mode 0) a bead forms at the jaw and falls;
 *   when it lands it leaves a dark spot that swells, holds and dries away,
 *   with a couple of flecks and a patter sound when you're close.
 * - 939 breathes. Every few seconds it exhales a pale vapour in front of the
 *   muzzle, with a breath sound when you're close.
 * - The scrap crawler flares. Its flare sound triggers sparks, embers and
 *   smoke at the furnace plus a short-lived dynamic light.
 *
 * State is discovered by bounded client scans around the player.
 */
@EventBusSubscriber(value = Dist.CLIENT)
public final class TellFx {
	public static boolean enabled = true, soundLog;
	private static boolean registered;

	// --- hanger drip state ---------------------------------------------------
	private static final double DROP_G = 0.61;
	/**
	 * This per-tick velocity multiplier feeds both the drop particle's friction and fallTicks.
	 * Keeping it shared lets the predicted landing match the drawn fall.
	 */
	private static final double DROP_DRAG = 0.955;
	private static final int HANG = 26; // ticks the bead hangs at the jaw before it falls
	/**
	 * Each entry is the landing game time followed by the x, floor y and z of the spot. Entries
	 * are drained by later() once their time has passed.
	 */
	private static final List<double[]> LATER = new ArrayList<>(); // {land gameTime, x,y,z}
	private static Level in;
	private static long lastPat;

	// --- flaring crawlers: id -> gameTime of the flare -----------------------
	private static final Map<Integer, Long> FLARES = new HashMap<>();

	public static final int SHINE = 0xC2EC78; // RGB

	private TellFx() {
	}

	/**
	 * This guard keeps the light provider from being added twice when init runs again.
	 */
	public static void init() {
		if (registered)
			return;
		registered = true;
		PhotonLights.addProvider(UnknownPresence.artificial(TellFx::submit));
	}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		// The clear runs before the null check, so leaving a world also drops queued landings and
		// flares from it.
		if (mc.level != in) {
			LATER.clear();
			FLARES.clear();
			in = mc.level;
		}
		if (mc.level == null || mc.player == null || mc.isPaused() || !PhotonFx.present())
			return;
		long time = mc.level.getGameTime();
		if (enabled) {
			hangerDrips(mc, time);
			breaths(mc, time);
		}
		// Landings are processed even while the tells are disabled, so drops already in the air
		// still land.
		later(mc, time);
		// The 60-tick cutoff is longer than the 50-tick light in submit, so an entry is never
		// dropped while its light is still showing.
		FLARES.values().removeIf(t -> time - t > 60); // forget flares older than 60 ticks
	}

	/** Ticks for an idealised falling drop to cover a height. */
	private static int fallTicks(double h) {
		// The drop is stepped the same way the particle moves: add gravity, apply drag, then
		// advance.
		double v = 0, y = 0;
		int t = 0;
		// The loop stops at 600 ticks so a very tall height cannot spin forever. The result is at
		// least 1, even for zero height.
		while (y < h && t < 600) {
			v = (v + 0.0244) * DROP_DRAG;
			y += v;
			t++;
		}
		return Math.max(1, t);
	}

	/** The jaw tip: 0.2 behind the hanger's facing, just above its origin. */
	static Vec3 jaw(HangerEntity h) {
		float yaw = h.getYRot() * Mth.DEG_TO_RAD;
		// This is the unit forward vector for the yaw. Subtracting it places the jaw 0.2 behind
		// the facing.
		double fx = -Mth.sin(yaw);
		double fz = Mth.cos(yaw);
		return new Vec3(h.getX() - fx * 0.2, h.getY() + 0.08, h.getZ() - fz * 0.2);
	}

	private static void hangerDrips(Minecraft mc, long time) {
		for (HangerEntity h : mc.level.getEntitiesOfClass(HangerEntity.class, mc.player.getBoundingBox().inflate(32))) {
			if (!h.isAlive() || h.mode() != 0)
				continue;
			// Per-hanger period of 46-92 ticks, staggered by entity id.
			int period = 46 + Math.floorMod(h.getId() * 37, 47);
			// Using floorMod keeps the phase non-negative for any id. A hanger drips only on the
			// tick where its staggered phase hits zero.
			if (Math.floorMod(time + h.getId() * 13L, period) != 0)
				continue;
			drip(mc, h);
		}
	}

	/** One drop off a hanger's jaw: the falling bead and a queued landing.
	 *  True if it actually formed (something solid far enough below). */
	static boolean drip(Minecraft mc, HangerEntity h) {
		Vec3 tip = jaw(h);
		// The downward probe reaches only 20 blocks. With no block in that range, no drop forms
		// and nothing is queued.
		BlockHitResult down = mc.level.clip(new ClipContext(tip, tip.add(0, -20, 0), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, CollisionContext.empty()));
		if (down.getType() != HitResult.Type.BLOCK)
			return false;
		double fall = tip.y - down.getLocation().y;
		if (fall < 1.2) // so short it reads as a blob, not a drip
			return false;
		int ft = fallTicks(fall);
		// The effect is keyed by fall time so each height gets its own timing.
		String key = "tell/hanger_drip_" + ft;
		// The builder only runs for a key the first time, so every cached effect reuses its own
		// fall time.
		PhotonFx.atPoint(PhotonFx.fx(key, () -> dripFx(key, ft)), tip.x, tip.y, tip.z);
		// The landing is due HANG + ft ticks from now. That is the bead's life plus the drop's
		// life, so the splat appears as the drop reaches the floor.
		LATER.add(new double[]{mc.level.getGameTime() + HANG + ft, tip.x, down.getLocation().y, tip.z});
		drops++;
		return true;
	}

	private static FX dripFx(String key, int fall) {
		// The bead hangs at the lip for HANG ticks, then the drop falls for the
		// precomputed fall time; the landing is queued from the same numbers.
		var bead = Fx.pure("bead").duration(28, false).rate(0).burst(0, 1)
				.life(HANG, HANG).card(0.016, 0.034).upright().sizeOverLife(0.3f, 0.75f, 1.15f)
				.color(Fx.argb(255, 0x1E1C16)).texture("drop").additive().dim().litByLights(2.6f).max(2);
		// The drop bursts at tick HANG, the moment the bead's life ends, so it seems to detach
		// from it.
		var drop = Fx.pure("drop").duration(28, false).rate(0).burst(HANG, 1)
				.life(fall, fall).card(0.02, 0.07).upright()
				.color(Fx.argb(255, 0x201E18)).texture("drop").additive().gravity(DROP_G).dim().litByLights(2.6f).max(2);
		drop.cfg.physics.setFriction(Fx.c(DROP_DRAG));
		return Fx.build(key, bead, drop);
	}

	/** Queued landings that came due: the splat, plus a patter sound when close. */
	private static void later(Minecraft mc, long time) {
		if (LATER.isEmpty())
			return;
		// Due entries are collected first and landed afterwards, so LATER is never changed inside
		// the landing loop.
		List<double[]> now = new ArrayList<>();
		Iterator<double[]> it = LATER.iterator();
		while (it.hasNext()) {
			double[] e = it.next();
			if (e[0] <= time) {
				now.add(e);
				it.remove();
			}
		}
		for (double[] e : now)
			land(mc, time, e[1], e[2], e[3]);
	}

	private static void land(Minecraft mc, long time, double x, double y, double z) {
		// The spot is lifted 0.011 above the floor so it does not z-fight with the block face.
		PhotonFx.atPoint(PhotonFx.fx("tell/hanger_splat", TellFx::splatFx), x, y + 0.011, z);
		landed++;
		double d2 = mc.player.distanceToSqr(x, y, z);
		// At most one patter plays per 2 ticks, and only within 12 blocks. The distance test
		// compares squared distances.
		if (time - lastPat < 2 || d2 > 12 * 12)
			return;
		if (ItbSounds.has("entity.hanger.drip"))
			mc.level.playLocalSound(x, y, z, ItbSounds.get("entity.hanger.drip"), SoundSource.HOSTILE, 0.8f, 0.88f + mc.level.getRandom().nextFloat() * 0.24f, false);
		// The throttle time is updated even when the sound is not registered.
		lastPat = time;
	}

	// --- drip visuals ----------------------------------------------------------

	/** Size curve: starts at base, swells to full, holds, then shrinks to zero
	 *  over the last dryTail keys. */
	private static float[] swellHoldDry(int uvLen, float base, int dryTail) {
		// This expects uvLen ≥ 2 and dryTail ≤ uvLen − 2. Otherwise the head and tail overlap or
		// the indexing fails. For example, with (20, 0.45, 4): a[0]=0.45, a[1]=0.835,
		// a[16..19]=0.75, 0.5, 0.25, 0.
		float[] a = new float[uvLen];
		Arrays.fill(a, 1f);
		a[0] = base;
		a[1] = base + (1f - base) * 0.7f;
		for (int k = 0; k < dryTail; k++)
			a[uvLen - 1 - k] = k / (float) dryTail;
		return a;
	}

	/** Material for the landed spot: none, the plain card is used. */
	private static IMaterial drool() {
		return IMaterial.NONE;
	}

	private static FX splatFx() {
		// A flat, long-lived spot on the floor that swells, holds and dries away.
		var spot = Fx.pure("spot").world().duration(2, false).rate(0).burst(0, 1)
				.disc(0.13).life(1500, 2100).size(0.09, 0.2).sizeOverLife(swellHoldDry(20, 0.45f, 4))
				.flat().rotation(0, 360).material(drool()).alphaBlend()
				.color(Fx.argb(255, 0xFFFFFF)).dim().cull(false).depthTest(true).noGpu().order(-1).max(2);
		// A couple of tiny flecks thrown up on impact.
		var wet = Fx.pure("fleck").world().duration(2, false).rate(0).burst(0, 2)
				.life(5, 10).size(0.006, 0.011).cone(0.02, 70).turn(-90, 0, 0).speed(0.5, 1.1).gravity(DROP_G).collide(true)
				.color(Fx.argb(255, 0x1E1C16)).texture("drop").additive().dim().litByLights(2.4f).max(4);
		return Fx.build("tell/hanger_splat", spot, wet);
	}

	private static FX breathFx() {
		// Dense little cores first, expanding billow after, long visible life,
		// slight noise sway, lit by nearby lights.
		var haze = Fx.pure("haze").world().duration(18, false).rate(0.70).life(110, 170).size(0.24, 0.40).sizeOverLife(0.50f, 1.50f, 2.30f, 2.80f).sphere(0.12)
				.speed(0.10, 0.35).gravity(0.0016).noise(0.030, 0.50f).rotation(0, 360).spin(9)
				.color(Fx.argb(255, 0xE08078))
				// Pale vapour coming from the jaw, not beam-like.
				.alphaOverLife(0f, 0.22f, 0.16f, 0.08f, 0f)
				.texture("smoke_3").additive().soft(0.50).dim().litByLights(2.2f).max(48);
		haze.cfg.physics.setFriction(Fx.c(0.90));
		return Fx.build("tell/scp_939_breath", haze);
	}

	private static void breaths(Minecraft mc, long time) {
		for (Scp939Entity s : mc.level.getEntitiesOfClass(Scp939Entity.class, mc.player.getBoundingBox().inflate(32)))
			if (s.isAlive() && Math.floorMod(time + s.getId() * 29L, 76) == 0)
				exhale(mc, s);
	}

	private static void exhale(Minecraft mc, Entity e) {
		float yaw = e.getYHeadRot() * Mth.DEG_TO_RAD;
		Vec3 eye = e.getEyePosition();
		// Muzzle: in front of the face along the head's facing, at jaw line.
		Vec3 maw = new Vec3(eye.x - Mth.sin(yaw) * 1.1, eye.y - 0.2, eye.z + Mth.cos(yaw) * 1.1);
		PhotonFx.atPoint(PhotonFx.fx("tell/scp_939_breath", TellFx::breathFx), maw.x, maw.y, maw.z);
		exhales++;
		// The breath sound only plays within 12 blocks.
		double d2 = mc.player.distanceToSqr(maw);
		if (d2 > 12 * 12 || !ItbSounds.has("entity.scp_939.breath"))
			return;
		mc.level.playLocalSound(maw.x, maw.y, maw.z, ItbSounds.get("entity.scp_939.breath"), SoundSource.HOSTILE, 0.85f, 0.90f + mc.level.getRandom().nextFloat() * 0.15f, false);
	}

	// --- crawler flare: triggered by its flare sound --------------------------

	@SubscribeEvent
	public static void onSound(PlaySoundEvent event) {
		SoundInstance s = event.getSound();
		if (s == null)
			return;
		Identifier id = s.getIdentifier();
		if (id == null || !id.getNamespace().equals("insidethebackrooms"))
			return;
		Minecraft mc = Minecraft.getInstance();
		if (mc.level == null || mc.player == null)
			return;
		// Logging happens before the enabled check, so the sound log works even while the tells
		// are off.
		if (soundLog && id.getPath().startsWith("entity."))
			InsidethebackroomsMod.LOGGER.info("[tells] sound {} at {} {} {} ({} blocks)", id.getPath(),
					Math.round(s.getX() * 10) / 10.0, Math.round(s.getY() * 10) / 10.0, Math.round(s.getZ() * 10) / 10.0,
					Math.round(Math.sqrt(mc.player.distanceToSqr(s.getX(), s.getY(), s.getZ())) * 10) / 10.0);
		if (!enabled || !PhotonFx.present())
			return;
		if (!id.getPath().equals("entity.scrap_crawler.flare"))
			return;
		// Pick the crawler nearest to the sound's position.
		Vec3 at = new Vec3(s.getX(), s.getY(), s.getZ());
		ScrapCrawlerEntity best = null;
		// This is a squared distance: 9 means 3 blocks, matching the size of the search box.
		double bd = 9; // within 3 blocks of the sound or it isn't this one
		for (ScrapCrawlerEntity c : mc.level.getEntitiesOfClass(ScrapCrawlerEntity.class, new AABB(at, at).inflate(3)))
			if (c.distanceToSqr(at) < bd) {
				bd = c.distanceToSqr(at);
				best = c;
			}
		if (best != null)
			flare(mc, best);
	}

	/** A crawler started flaring: one burst of sparks, embers and smoke at the
	 *  furnace, and the flare time is recorded so the dynamic light in
	 *  {@link #submit} fades out on its own. */
	static void flare(Minecraft mc, ScrapCrawlerEntity c) {
		// The flare is keyed by entity id. A repeat flare from the same crawler restarts its
		// light.
		FLARES.put(c.getId(), mc.level.getGameTime());
		Vec3 p = furnace(c, 1f);
		PhotonFx.atPoint(PhotonFx.fx("tell/scrap_flare", TellFx::flareFx), p.x, p.y, p.z);
		flares++;
	}

	/** The furnace: 0.55 of the bounding height above the feet. */
	private static Vec3 furnace(Entity c, float partialTick) {
		return c.getPosition(partialTick).add(0, c.getBbHeight() * 0.55, 0);
	}

	/** The flare: a spark flash, embers that drift up slowly, and a small
	 *  grey smoke cloud. */
	private static FX flareFx() {
		var sparks = Fx.pure("sparks").world().duration(6, false).burst(0, 26).burst(3, 12)
				.life(8, 20).size(0.010, 0.022).sphere(0.25).speed(2, 5).gravity(0.3).collide(true)
				.color(Fx.argb(255, 0xFFFFFF)).glow(0xFF8A30, 3.5f).stretched(0.6f).alphaOverLife(1f, 1f, 0f).texture("spark").additive().lit().emitsLight(0.12f, 3, 0.8, 2.5, 0.03).max(48);
		var embers = Fx.pure("embers").world().duration(30, false).rate(0.6).life(30, 60).size(0.012, 0.024).sphere(0.3).speed(0.2, 0.7).drift(0, 0.5, 0).noise(0.05, 1f).color(Fx.argb(255, 0xFFFFFF)).glow(0xFF6A1A, 2.6f).alphaOverLife(0f, 1f, 1f, 0f).texture("mote").additive().lit().max(30);
		var smoke = Fx.pure("smoke").world().duration(10, false).burst(0, 4).burst(4, 3).life(40, 70).size(0.25, 0.4)
				.sizeOverLife(0.6f, 1.6f, 2.4f).sphere(0.25).speed(0.3, 0.8).drift(0, 0.35, 0).noise(0.04, 0.6f).rotation(0, 360).spin(20).color(Fx.argb(255, 0x2A2420)).alphaOverLife(0f, 0.35f, 0.2f, 0f).texture("smoke_2").alphaBlend().soft(0.40).dim().litByLights(1.4f).max(10);
		return Fx.build("tell/scrap_flare", smoke, sparks, embers);
	}

	/** Dynamic light for each flaring crawler that is still alive: it rises
	 *  over a few ticks, decays exponentially with a slight flicker and is
	 *  dropped after 50 ticks. */
	private static void submit(LightSink sink, float partialTick) {
		Minecraft mc = Minecraft.getInstance();
		if (!enabled || mc.level == null || FLARES.isEmpty())
			return;
		float now = mc.level.getGameTime() + partialTick;
		for (Map.Entry<Integer, Long> e : FLARES.entrySet()) {
			Entity c = mc.level.getEntity(e.getKey());
			if (c == null || !c.isAlive())
				continue;
			float age = now - e.getValue();
			if (age < 0 || age > 50)
				continue;
			// 3-tick rise, then an exponential tail.
			float k = Math.min(1f, age / 3f) * (float) Math.exp(-Math.max(0f, age - 3f) / 12f);
			// The flicker scales the light between 0.7 and 1.0. The entity id offsets the phase so
			// crawlers do not flicker in unison.
			k *= 0.85f + 0.15f * Mth.sin(age * 2.3f + c.getId());
			Vec3 p = furnace(c, partialTick);
			DynamicLight l = sink.next().at(p.x, p.y, p.z).range(7f).sourceRadius(0.2f).shadows(false).volumetric(1.5f);
			// These are 0xFF, 0x72 and 0x24 divided by 255.
			l.color(1f, 0.44705883f, 0.14117648f); // 0xFF7224
			l.intensity(5.5f * k);
		}
	}

	/**
	 * This is the highest shine seen since the last status report. test() reports it and then
	 * resets it to zero.
	 */
	private static float shineMax;

	/** How strongly a point on an entity is lit from the player's side: a
	 *  held flashlight's cone, or the block light at the player's eye when
	 *  close. Zero without line of sight. */
	public static float shine(Entity e, Vec3 at) {
		Minecraft mc = Minecraft.getInstance();
		Player me = mc.player;
		if (!enabled || me == null || mc.level == null || me.isSpectator())
			return 0;
		Vec3 eye = me.getEyePosition();
		Vec3 to = at.subtract(eye);
		double d = to.length();
		// Points closer than 0.5 or farther than 30 blocks get no shine at all.
		if (d < 0.5 || d > 30)
			return 0;
		// A flashlight in either hand lights along its beam.
		float k = 0;
		if (FlashlightManager.isBeam(me.getOffhandItem()) || FlashlightManager.isBeam(me.getMainHandItem())) {
			double cos = me.getViewVector(1).dot(to.scale(1.0 / d));
			// Two-stage cone: full 9°, then an S-curve soft edge to 27°.
			float cone = Mth.clamp((float) ((cos - Math.cos(Math.toRadians(27))) / (Math.cos(Math.toRadians(9)) - Math.cos(Math.toRadians(27)))), 0, 1);
			// Reach: out at 26, eased off past 16.
			float reach = Mth.clamp((float) (1 - (d - 16) / 10), 0, 1);
			k = cone * cone * (3 - 2 * cone) * reach;
		}
		// Block light at the eye gives a faint baseline when close.
		int light = mc.level.getBrightness(LightLayer.BLOCK, BlockPos.containing(eye));
		if (light > 6 && d < 20)
			k = Math.max(k, 0.22f * Math.min(1f, (light - 6) / 6f) * (float) (1 - d / 20));
		// The raycast is skipped when the result would be negligible anyway.
		if (k <= 0.01f)
			return 0;
		// Line of sight to the point: terrain in the way breaks it.
		if (mc.level.clip(new ClipContext(eye, at, ClipContext.Block.VISUAL, ClipContext.Fluid.NONE, me)).getType() != HitResult.Type.MISS)
			return 0;
		shineMax = Math.max(shineMax, k);
		return k;
	}

	private static int drops, landed, flares, exhales;

	// ---------------------------------------------------------------- test hooks

	public static String test(String what) {
		// Words are split on runs of spaces. An unknown or empty first word changes nothing and
		// just returns the status.
		String[] a = what.trim().split(" +");
		Minecraft mc = Minecraft.getInstance();
		switch (a[0]) {
			case "on", "off" -> enabled = a[0].equals("on");
			case "soundlog" -> soundLog = a.length < 2 || !a[1].equals("off");
			case "drip" -> {
				if (mc.level == null || mc.player == null)
					break;
				for (HangerEntity h : mc.level.getEntitiesOfClass(HangerEntity.class, mc.player.getBoundingBox().inflate(32)))
					if (h.mode() == 0) {
						drip(mc, h);
						// Only the first hanger in mode 0 is dripped.
						break;
					}
			}
			case "flare" -> {
				if (mc.level == null || mc.player == null)
					break;
				for (ScrapCrawlerEntity c : mc.level.getEntitiesOfClass(ScrapCrawlerEntity.class, mc.player.getBoundingBox().inflate(32))) {
					// Only the first crawler found is flared.
					flare(mc, c);
					break;
				}
			}
			case "goto" -> {
				if (mc.level == null || mc.player == null || a.length < 2)
					break;
				// "patch" targets the floor under a hanger's jaw, "hanger" the jaw
				// itself; any other name is an entity registry path, targeted at
				// 0.6 of its height (0.78 for skin_stealer).
				Vec3 target = null;
				BlockPos near = null; // block anchor for the stand-by
				if (a[1].equals("patch") || a[1].equals("hanger")) {
					for (HangerEntity h : mc.level.getEntitiesOfClass(HangerEntity.class, mc.player.getBoundingBox().inflate(48)))
						if (h.mode() == 0) {
							Vec3 j = jaw(h);
							var down = mc.level.clip(new ClipContext(j, j.add(0, -20, 0), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, CollisionContext.empty()));
							// The anchor is the block at the jaw probe's end point, even if the
							// probe hit nothing within 20 blocks.
							near = BlockPos.containing(down.getLocation());
							target = a[1].equals("hanger") ? j : down.getLocation();
							break;
						}
				} else {
					Entity best = null;
					double bd = Double.MAX_VALUE;
					for (Entity e : mc.level.entitiesForRendering()) {
						Identifier key = BuiltInRegistries.ENTITY_TYPE.getKey(e.getType());
						// Only entity types in this mod's namespace whose path matches the
						// argument are considered. The nearest one to the player wins.
						if (key.getNamespace().equals("insidethebackrooms") && key.getPath().equals(a[1]) && e.distanceToSqr(mc.player) < bd) {
							bd = e.distanceToSqr(mc.player);
							best = e;
						}
					}
					if (best != null)
						target = best.position().add(0, best.getBbHeight() * (a[1].equals("skin_stealer") ? 0.78 : 0.6), 0);
				}
				if (target == null) {
					InsidethebackroomsMod.LOGGER.warn("[tells] goto {}: none near", a[1]);
					break;
				}
				// A numeric 3rd arg gives the stand-by distances to try.
				if (a.length > 2) {
					double d = Double.parseDouble(a[2]);
					BlockPos below = near != null ? near : BlockPos.containing(target);
					// The stand-by distances are tried in the order d, d+0.5, d−0.5, d+1.5, d−1.5.
					FxGoto.standBy("tells " + a[1], below, target, new double[]{d, d + 0.5, d - 0.5, d + 1.5, d - 1.5});
				} else
					FxGoto.standBy("tells " + a[1], near != null ? near : BlockPos.containing(target), target);
			}
			case "place" -> { // <name> <dist> [nbt...]: summon the entity at dist along a clear heading, standing on the floor, facing you
				if (mc.level == null || mc.player == null || a.length < 3) break;
				double dist = Double.parseDouble(a[2]);
				String extra = a.length > 3 ? "," + String.join(",", Arrays.copyOfRange(a, 3, a.length)) : "";
				Vec3 eye = mc.player.getEyePosition();
				float yaw0 = mc.player.getYRot();
				// Headings fan out from the view direction in 22.5° steps,
				// alternating sides; the first clear one with standing room wins.
				int[] order = {0, -1, 1, -2, 2, -3, 3, -4, 4, -5, 5, -6, 6, -7, 7, -8};
				for (int k : order) {
					float yaw = yaw0 + k * 22.5f;
					Vec3 dir = new Vec3(-Mth.sin(yaw * Mth.DEG_TO_RAD), 0, Mth.cos(yaw * Mth.DEG_TO_RAD));
					Vec3 at = eye.add(dir.scale(dist));
					// A heading is skipped when any collider blocks the straight line from the eye
					// to the spot.
					if (mc.level.clip(new ClipContext(eye, at, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, mc.player)).getType() != HitResult.Type.MISS)
						continue; // wall between eye and the spot — next heading
					BlockPos feet = null;
					// The search scans down up to 4 blocks from the player's level. It needs three
					// passable blocks, a solid block beneath them, and no fluid at the feet.
					for (int dy = 0; dy <= 4 && feet == null; dy++) {
						BlockPos q = BlockPos.containing(at.x, mc.player.getY() - dy + 0.5, at.z);
						if (mc.level.getBlockState(q).getCollisionShape(mc.level, q).isEmpty()
								&& mc.level.getBlockState(q.above()).getCollisionShape(mc.level, q.above()).isEmpty()
								&& mc.level.getBlockState(q.above(2)).getCollisionShape(mc.level, q.above(2)).isEmpty()
								&& !mc.level.getBlockState(q.below()).getCollisionShape(mc.level, q.below()).isEmpty()
								&& mc.level.getFluidState(q).isEmpty())
							feet = q;
					}
					if (feet == null)
						continue; // no floor with room here — next heading
					double fx = feet.getX() + 0.5, fz = feet.getZ() + 0.5;
					// This is the yaw that points from the feet spot back toward the player's eye,
					// so the summoned entity faces you.
					float face = (float) Math.toDegrees(Math.atan2(-(eye.x - fx), eye.z - fz));
					// The player is turned toward the chosen heading with a pitch of 8 before the
					// summon.
					mc.player.connection.sendCommand(String.format(Locale.ROOT, "tp @s ~ ~ ~ %.1f 8", yaw));
					mc.player.connection.sendCommand(String.format(Locale.ROOT,
							"summon insidethebackrooms:%s %.2f %d %.2f {NoAI:1b,PersistenceRequired:1b,Rotation:[%.1ff,0f]%s}",
							a[1], fx, feet.getY(), fz, face, extra));
					InsidethebackroomsMod.LOGGER.info("[tells] place {} at {} {} {} (yaw {})", a[1], fx, feet.getY(), fz, yaw);
					break;
				}
			}
		}
		String s = "tells " + (enabled ? "on" : "off")
				+ ": drops " + drops + ", landed " + landed + ", flares " + flares + ", exhales " + exhales
				+ ", eye shine max " + Math.round(shineMax * 100) / 100.0 + ", soundlog " + soundLog;
		// Reading the status resets the shine maximum, so each report covers only the time since
		// the previous one.
		shineMax = 0;
		return s;
	}

}
