/*
 * Runs client-side ambience for one backrooms level on each client tick: while enabled and the
 * player is in that level, it times hammer sequences and steam bursts on randomized schedules,
 * plays queued blows, sags lamps near hostile entities and keeps buzz loops on the nearest lamps.
 * All state is static and carried between ticks, and reset clears it when the level changes or the
 * feature goes inactive. hammer queues knocks in time order and knocks plays them as they fall
 * due; each blow leaves a jolt that shake reads for lamp sway and a delayed landing sound. test is
 * a debug entry point that can force each effect or report the schedule.
 */
package net.mcreator.insidethebackrooms.client.photon;

import java.util.Locale;
import java.util.Random;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.client.UnknownPresence;
import net.mcreator.insidethebackrooms.client.lite.FX;
import net.mcreator.insidethebackrooms.entity.itb.ClumpEntity;
import net.mcreator.insidethebackrooms.entity.itb.DeathmothEntity;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec3;

/**
 * Client-side ambience for Pipe Dreams: hammer blows along the corridor, steam bursts
 * from leaks, lamp brownouts near threats and the buzz of the nearest lamps.
 */
@EventBusSubscriber(value = Dist.CLIENT)
public final class PipeEvents {
	private PipeEvents() {
	}

	/**
	 * Set by the debug command; when false the tick handler resets and does nothing else.
	 */
	public static boolean enabled = true;
	private static final Random RND = new Random();
	/**
	 * Gravity shared by every falling particle: flakes, grit, drips and spit.
	 */
	private static final double DROP_G = 0.61d;
	/**
	 * Length in ticks of the jet, billow and spit emitters; the burst drips run forty ticks
	 * longer.
	 */
	private static final int BURST = 52;

	/**
	 * Level the current state belongs to, or null while inactive; comparing it with mc.level
	 * detects a level change.
	 */
	private static ClientLevel in;
	private static long nextHammer;
	private static long nextBurst;
	/**
	 * A scheduled blow: game tick, block-centred x, strength from 0.72 to 1.0, and whether it ends
	 * the sequence.
	 */
	private record Knock(long at, double x, float k, boolean last) {
	}
	/**
	 * Kept sorted by tick because hammer appends with rising times, so knocks only needs to look
	 * at the front.
	 */
	private static final java.util.List<Knock> KNOCKS = new java.util.ArrayList<>();
	/**
	 * Each entry is {tick, x, strength}; shake reads them and knocks drops them after sixty ticks.
	 */
	private static final java.util.List<double[]> JOLTS = new java.util.ArrayList<>();
	/**
	 * Each entry is {due tick, x, volume} for the debris sound.
	 */
	private static final java.util.List<double[]> LANDING = new java.util.ArrayList<>();
	private static boolean browning;
	private static long nextSag;
	private static long lastSagSound;
	/**
	 * Window end for a debug-forced brownout at forcedAt; Long.MIN_VALUE means none is active.
	 */
	private static long forcedUntil = Long.MIN_VALUE;
	private static Vec3 forcedAt;
	/**
	 * Lamp position to its running buzz loop; at most the two nearest lamps are kept here.
	 */
	private static final java.util.Map<BlockPos, PipeLoop> BUZZ = new java.util.HashMap<>();
	/**
	 * Last lit state seen per buzzing lamp, so a switch from unlit to lit can be detected.
	 */
	private static final java.util.Map<BlockPos, Boolean> WAS_LIT = new java.util.HashMap<>();

	private static boolean here(Minecraft mc) {
		return mc.level != null && mc.player != null
				&& BackroomsLevel.byDimension(mc.level.dimension()) == BackroomsLevel.PIPE_DREAMS;
	}

	/**
	 * The corridor, not the whole of the level.
	 */
	private static boolean inCorridor(Minecraft mc) {
		Vec3 p = mc.player.position();
		// A band about the corridor: z from -5.5 to 18.5, y strictly between 33 and 43.
		return Math.abs(p.z - 6.5d) < 12.0d && p.y > 33.0d && p.y < 43.0d;
	}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		if (!enabled || !PhotonFx.present() || !here(mc)) {
			// Reset only when the handler had been active, so inactive ticks do no work.
			if (in != null)
				reset();
			in = null;
			return;
		}
		if (mc.isPaused())
			return;
		long now = mc.level.getGameTime();
		// First active tick in a level arms the timers: with 20 ticks a second, the first hammer
		// comes 1400 to 3580 ticks out, the first burst 900 to 2680.
		if (in != mc.level) {
			reset();
			in = mc.level;
			nextHammer = now + 20L * (70 + RND.nextInt(110));
			nextBurst = now + 20L * (45 + RND.nextInt(90));
		}
		// Never while somebody is out there.
		boolean him = !UnknownPresence.figures().isEmpty();

		// A new sequence waits until the last blow of the previous one has played; when blocked by
		// a figure or the player's position it retries in 600 ticks.
		if (now >= nextHammer && KNOCKS.isEmpty()) {
			if (him || !inCorridor(mc))
				nextHammer = now + 600L;
			else {
				// Next sequence 180 to 359 seconds later.
				nextHammer = now + 20L * (180 + RND.nextInt(180));
				hammer(mc, now, 0);
			}
		}
		if (now >= nextBurst) {
			// Short-circuiting means burst only runs with no figure and the player in the
			// corridor; a failed attempt retries in 200 ticks, a success waits 120 to 299 seconds.
			if (him || !inCorridor(mc) || !burst(mc, now, 16.0d))
				nextBurst = now + 200L;
			else
				nextBurst = now + 20L * (120 + RND.nextInt(180));
		}
		// Queued blows still play while a figure is present, so a sequence that has begun always
		// finishes.
		knocks(mc, now);
		if (!him)
			brownout(mc, now);
		buzz(mc, now);
	}

	/**
	 * Schedules are left alone here, since a level change re-arms them right after.
	 */
	private static void reset() {
		KNOCKS.clear();
		JOLTS.clear();
		LANDING.clear();
		browning = false;
		forcedUntil = Long.MIN_VALUE;
		PipeLoop.retire(BUZZ, null);
		WAS_LIT.clear();
	}

	// ——— the hammer ————————————————————————————————————————————————

	private static void hammer(Minecraft mc, long now, int side) {
		Vec3 p = mc.player.position();
		// 1 means blows to the east (+x), -1 to the west, 0 picks at random.
		int s = side != 0 ? side : (RND.nextBoolean() ? 1 : -1);
		// Stay inside the corridor.
		double west = -1007.0d, east = 1007.0d;
		// If the point fifteen blocks that way lies past ±1007 the side flips; from x = 1000
		// heading east, 1015 exceeds 1007, so the blows go west.
		if (p.x + s * 15 > east || p.x + s * 15 < west)
			s = -s;

		// Four to seven blows, so n - 1 below is never zero.
		int n = 4 + RND.nextInt(4);
		// Far end toward the player, each blow harder than the last.
		double far = 13.5d + RND.nextDouble(), near = 5.5d + RND.nextDouble();
		// The first blow is two ticks out; gaps start at 12 to 14 ticks and shrink by two per blow
		// with a floor of five, e.g. 12–14, 10–12, 8–10 for four blows.
		long t = now + 2;
		// A new sequence replaces any blows still queued, which matters for the debug command.
		KNOCKS.clear();
		for (int k = 0; k < n; k++) {
			// Linear step from far to near; with n = 4, far 14 and near 6, distances are 14,
			// 11.33, 8.67 and 6.
			double d = far + (near - far) * k / (n - 1);
			float hard = 0.72f + 0.28f * k / (n - 1);
			// Floor plus one half snaps each blow to a block centre.
			KNOCKS.add(new Knock(t, Math.floor(p.x + s * d) + 0.5d, hard, k == n - 1));
			// Tightening interval plus jitter.
			t += Math.max(5, 12 - k * 2 + RND.nextInt(3));
		}
	}

	private static void knocks(Minecraft mc, long now) {
		// Several blows can fire in one tick if their times have already passed.
		while (!KNOCKS.isEmpty() && KNOCKS.get(0).at() <= now) {
			Knock k = KNOCKS.remove(0);
			knock(mc, now, k);
		}
		// Dust and vibration age out here, and so does the fall.
		JOLTS.removeIf(j -> now - j[0] > 60.0d);
		// Walks backwards so removing an entry does not shift the ones still to visit.
		for (int i = LANDING.size() - 1; i >= 0; i--) {
			double[] l = LANDING.get(i);
			if (l[0] > now)
				continue;
			LANDING.remove(i);
			// The debris reaches the floor a moment after the blow.
			if (ItbSounds.has("pipes.debris"))
				mc.level.playLocalSound(l[1], 36.05d, 6.1d, ItbSounds.get("pipes.debris"), SoundSource.BLOCKS,
						(float) l[2], 0.9f + RND.nextFloat() * 0.2f, false);
		}
	}

	/**
	 * One blow.
	 */
	private static void knock(Minecraft mc, long now, Knock k) {
		// Every blow is at the same pipe height and z; only x differs.
		double hy = 39.98d, hz = 5.5d;
		if (ItbSounds.has("pipes.hammer"))
			mc.level.playLocalSound(k.x(), 39.5d, hz, ItbSounds.get("pipes.hammer"), SoundSource.BLOCKS,
					0.85f + 0.30f * k.k(), 0.9f + RND.nextFloat() * 0.14f, false);

		// The last blow gets the bigger shower.
		FX fx = k.last() ? PhotonFx.fx("pd/hammer_big", () -> shower("pd/hammer_big", true))
				: PhotonFx.fx("pd/hammer", () -> shower("pd/hammer", false));
		PhotonFx.atPoint(fx, k.x(), hy, hz);
		JOLTS.add(new double[] { now, k.x(), k.k() });
		// Debris lands 19 to 22 ticks after the blow, louder after the last one.
		LANDING.add(new double[] { now + 19 + RND.nextInt(4), k.x(), k.last() ? 0.8d : 0.45d });
	}

	// ——— the hammer, as emitters —————————————————————————————————

	/**
	 * What a hit puts in the air: flakes, grit, dust, fine motes and a few drips.
	 */
	private static FX shower(String name, boolean big) {
		// Two thirds of the flakes at tick 0 and the rest at tick 3: 14 and 8 for a big shower, 8
		// and 4 for a small one.
		int flakes = big ? 22 : 12;
		Fx.Emitter fl = Fx.pure("flakes").world().duration(8, false).rate(0.0d)
				.burst(0, flakes * 2 / 3).burst(3, flakes - flakes * 2 / 3)
				.at(0.0d, -0.20d, 0.52d).sphere(0.15d).life(80.0d, 140.0d).size(0.008d, 0.022d).speed(0.15d, 0.55d)
				.gravity(DROP_G).collide(false)
				.rotation(0.0d, 360.0d).color(Fx.argb(255, 0x6A3418), Fx.argb(255, 0x8E4E26))
				.alphaOverLife(1.00f, 1.00f, 1.00f, 1.00f, 0.0f)
				.texture("confetti").alphaBlend().dim().litByLights(2.0f).max(40);
		fl.cfg.physics.setFriction(Fx.c(0.86d));
		fl.cfg.physics.setBounceRate(Fx.c(0.12d));
		fl.cfg.physics.setCollidedFriction(Fx.c(0.15d));
		// Flakes tumble as they fall.
		fl.cfg.rotationOverLifetime.setEnable(true);
		fl.cfg.rotationOverLifetime.setRoll(
				Fx.curve(0.0f, 600.0f, 540.0f, 380.0f, 0.0f, 0.0f, 0.0f, 0.0f));
		Fx.Emitter grit = Fx.pure("grit").world().duration(10, false).rate(big ? 3.5d : 2.0d)
				.at(0.0d, -0.16d, 0.50d).box(0.5d, 0.05d, 0.26d).life(45.0d, 75.0d).size(0.003d, 0.007d)
				.gravity(DROP_G).collide(false).color(Fx.argb(255, 0x5A3A26))
				.alphaOverLife(1.00f, 1.00f, 1.00f, 0.0f)
				.texture("mote").alphaBlend().dim().litByLights(2.0f).max(40);
		grit.cfg.physics.setFriction(Fx.c(0.93d));
		grit.cfg.physics.setBounceRate(Fx.c(0.10d));
		grit.cfg.physics.setCollidedFriction(Fx.c(0.10d));

		// A few puffs of dust that sink slowly.
		Fx.Emitter dust = Fx.pure("dust").world().duration(4, false).rate(0.0d).burst(0, big ? 5 : 3)
				.at(0.0d, -0.06d, 0.0d).box(0.5d, 0.05d, 0.5d).life(90.0d, 160.0d)
				.size(0.18d, 0.36d).sizeOverLife(0.6f, 1.9f).color(Fx.argb(255, 0x100E0C))
				.alphaOverLife(0.0f, 0.50f, 0.25f, 0.0f)
				.drift(0.0d, -0.07d, 0.0d).noise(0.02d, 0.50f).rotation(0.0d, 360.0d).spin(6.0d)
				.texture("smoke_3").additive().soft(0.4d).dim().litByLights(1.6f).max(8);

		// Fine motes that linger in the air.
		Fx.Emitter fines = Fx.pure("fines").world().duration(30, false).rate(big ? 1.6d : 0.9d)
				.at(0.0d, -0.06d, 0.10d).box(0.7d, 0.05d, 0.7d).life(120.0d, 190.0d).size(0.002d, 0.004d)
				.gravity(0.04d).noise(0.012d, 0.70f)
				.color(Fx.argb(255, 0x0E0C0A)).alphaOverLife(0.0f, 1.00f, 1.00f, 0.0f)
				.texture("mote").additive().dim().litByLights(2.2f).max(60);
		fines.cfg.physics.setFriction(Fx.c(0.9d));

		// A few drips from below the pipe.
		Fx.Emitter drips = Fx.pure("drips").world().duration(6, false).rate(0.0d).burst(1, big ? 2 : 1).burst(4, 1)
				.at(0.0d, -0.9d, 0.05d).box(0.6d, 0.02d, 0.2d).life(30.0d, 40.0d)
				.card(0.012d, 0.04d).upright().color(Fx.argb(255, 0x1A1C18)).texture("drop")
				.additive().gravity(DROP_G).collide(true).dim().litByLights(2.5f).max(4);
		drips.cfg.physics.setFriction(Fx.c(0.955d));

		// All five emitters are combined into one effect under the given name.
		return Fx.build(name, fl, grit, dust, fines, drips);
	}

	/**
	 * How far a lamp sways from nearby hammer blows. Only blows within three blocks
	 * along x count, and each one dies out over fifty ticks.
	 */
	public static Vec3 shake(BlockPos lamp, float partialTick) {
		Minecraft mc = Minecraft.getInstance();
		if (JOLTS.isEmpty() || mc.level == null)
			return Vec3.ZERO;
		// Partial tick places the sway between game ticks for smooth motion.
		double t = mc.level.getGameTime() + partialTick;
		double dx = 0.0d, dz = 0.0d;
		for (double[] j : JOLTS) {
			double age = t - j[0];
			// Distance is along x only, from the lamp's block centre to the blow.
			double d = Math.abs(lamp.getX() + 0.5d - j[1]);
			// Blows still in the future or older than fifty ticks are skipped.
			if (age < 0.0d || age > 50.0d || d > 3.0d)
				continue;
			// Strength falls linearly to zero at three blocks and decays with an eleven-tick time
			// constant; a full-strength blow 1.5 blocks away at age 11 gives 0.035 × 0.5 × e^-1 ≈
			// 0.0064.
			double a = 0.035d * j[2] * (1.0d - d / 3.0d) * Math.exp(-age / 11.0d);
			// Slow rock: periods of fifteen and eleven ticks.
			dz += a * Math.sin(age * 2.0d * Math.PI / 15.0d);
			// Side-to-side sway is 30% of the fore-and-aft amplitude and starts one radian out of
			// phase.
			dx += a * 0.30d * Math.sin(age * 2.0d * Math.PI / 11.0d + 1.0d);
		}
		// Contributions from overlapping blows add up.
		return new Vec3(dx, 0.0d, dz);
	}

	// ——— the burst ———————————————————————————————————————————————

	private static boolean burst(Minecraft mc, long now, double max) {
		PipeFx.Leak l = PipeFx.nearest(mc.player.getEyePosition(), 2.5d, max);
		// No leak in range means no burst, and the caller retries sooner.
		if (l == null)
			return false;
		// The name encodes yaw and pitch in whole degrees, so each direction gets its own effect
		// name; a leak pointing along +z gives "pd/burst_0_0".
		String name = "pd/burst_"
				+ Math.round(Math.toDegrees(Math.atan2(l.dir().x, l.dir().z))) + "_"
				+ Math.round(Math.toDegrees(Math.asin(Mth.clamp(l.dir().y, -1.0d, 1.0d))));
		PhotonFx.atPoint(PhotonFx.fx(name, () -> burstFx(name, l.dir())), l.steam().x, l.steam().y, l.steam().z);
		// Fall back to the flange pop when there is no burst sound.
		String sound = ItbSounds.has("pipes.burst") ? "pipes.burst"
				: ItbSounds.has("rfev.flange_pop") ? "rfev.flange_pop" : null;
		if (sound != null)
			mc.level.playLocalSound(l.steam().x, l.steam().y, l.steam().z, ItbSounds.get(sound),
					SoundSource.BLOCKS, 1.0f, 0.95f + RND.nextFloat() * 0.10f, false);
		PipeFx.duck(l.pos(), 66);
		return true;
	}

	/**
	 * The blast: a leading cloud, the jet, a slow billow, spit and drips. Direction
	 * reaches the directed emitters through turn().
	 */
	private static FX burstFx(String name, Vec3 dir) {
		double yaw = Math.toDegrees(Math.atan2(dir.x, dir.z));
		// Tilt is measured from vertical: a horizontal leak gives 90, one pointing straight up
		// gives 0.
		double tilt = 90.0d - Math.toDegrees(Math.asin(Mth.clamp(dir.y, -1.0d, 1.0d)));
		// The leader: 28 puffs at once, emitting for three ticks.
		Fx.Emitter cloud = Fx.pure("cloud").world().duration(3, false).rate(0.0d).burst(0, 28)
				.sphere(0.12d).life(28.0d, 55.0d).size(0.28d, 0.5d).sizeOverLife(0.5f, 2.8f)
				.speed(1.5d, 4.0d).drift(0.0d, 0.18d, 0.0d).noise(0.08d, 1.0f)
				.rotation(0.0d, 360.0d).spin(20.0d)
				.color(Fx.argb(255, 0xE8E8E6)).alphaOverLife(0.0f, 0.30f, 0.12f, 0.0f)
				.texture("puff").alphaBlend().soft(0.4d).dim().litByLights(2.2f).max(32);

		// The jet itself, hot and fast.
		Fx.Emitter jet = Fx.pure("jet").world().duration(BURST, false).rate(9.0d).cone(0.04d, 6.0d)
				.turn(tilt, 0.0d, yaw).life(9.0d, 15.0d).size(0.10d, 0.16d).sizeOverLife(0.6f, 6.0f)
				.speed(7.0d, 11.0d).noise(0.12d, 2.0f).rotation(0.0d, 360.0d).spin(30.0d)
				.color(Fx.argb(255, 0xF2F2F2)).alphaOverLife(0.0f, 0.55f, 0.22f, 0.0f)
				.texture("puff").stretched(1.4f).alphaBlend().soft(0.3d).dim().litByLights(3.0f).collide(false).max(160);
		jet.cfg.physics.setBounceRate(Fx.c(0.05d));
		jet.cfg.physics.setCollidedFriction(Fx.c(0.9d));
		// Slow, long-lived steam that hangs after the jet.
		Fx.Emitter billow = Fx.pure("billow").world().duration(BURST, false).rate(0.45d).cone(0.2d, 28.0d)
				.turn(tilt, 0.0d, yaw).life(90.0d, 150.0d).size(0.45d, 0.80d).sizeOverLife(0.8f, 3.0f)
				.speed(1.0d, 2.2d).drift(0.0d, 0.16d, 0.0d).noise(0.06d, 0.8f).rotation(0.0d, 360.0d).spin(6.0d)
				.color(Fx.argb(255, 0xDADAD8)).alphaOverLife(0.0f, 0.13f, 0.07f, 0.0f)
				.texture("smoke_2").alphaBlend().soft(0.6d).dim().litByLights(1.8f).max(40);

		// Water spat out with the jet.
		Fx.Emitter spit = Fx.pure("spit").world().duration(BURST, false).rate(1.2d).cone(0.03d, 10.0d)
				.turn(tilt, 0.0d, yaw).life(8.0d, 14.0d).size(0.006d, 0.010d).speed(6.0d, 10.0d)
				.gravity(DROP_G).collide(true).color(Fx.argb(220, 0xD4DCE0))
				.texture("drop").stretched(3.0f).alphaBlend().dim().litByLights(2.4f).max(24);
		// Runs forty ticks past the jet, so drips keep falling after it stops.
		Fx.Emitter drips = Fx.pure("drips").world().duration(BURST + 40, false).rate(0.5d)
				.sphere(0.12d).life(14.0d, 24.0d).size(0.008d, 0.012d)
				.gravity(DROP_G).collide(true).texture("drop").color(Fx.argb(200, 0xD0D8DC))
				.stretched(2.0f).alphaBlend().dim().litByLights(2.4f).max(16);
		return Fx.build(name, cloud, jet, billow, spit, drips);
	}

	// ——— the brownout —————————————————————————————————————————————

	/**
	 * The lamps sag when something is near.
	 */
	private static void brownout(Minecraft mc, long now) {
		Entity near = null;
		// Squared distances, so 256 is sixteen blocks.
		double best = 16.0d * 16.0d;
		for (Entity e : mc.level.getEntities((Entity) null, mc.player.getBoundingBox().inflate(16.0d),
				x -> x instanceof ClumpEntity || x instanceof DeathmothEntity)) {
			if (!e.isAlive())
				continue;
			double d = e.distanceToSqr(mc.player);
			// The inflated box is a cube, so its corners reach past sixteen blocks; this trims it
			// to a sphere.
			if (d > 256.0d)
				continue;
			// Clumps count as twice as close.
			if (e instanceof ClumpEntity)
				d *= 0.25d;
			if (d < best) {
				best = d;
				near = e;
			}
		}
		// The sag is centred at 60% of the source's height; with no source, a forced point is used
		// only while its window lasts.
		Vec3 at = near != null ? near.position().add(0.0d, near.getBbHeight() * 0.6d, 0.0d)
				: now < forcedUntil ? forcedAt : null;
		if (at == null) {
			browning = false;
			return;
		}
		if (!browning) {
			// A new brownout sags at once instead of waiting out an old schedule.
			browning = true;
			nextSag = now;
		}
		if (now < nextSag)
			return;

		// Deathmoths sag a smaller radius; clumps and the forced point use 9.5.
		float r = near instanceof DeathmothEntity ? 6.5f : 9.5f;
		LampLights.sag(at, r);
		// Deathmoths pulse every 40 to 70 ticks, everything else every 24 to 43.
		nextSag = now + (near instanceof DeathmothEntity ? 40 + RND.nextInt(31) : 24 + RND.nextInt(20));
		// The sound comes from the nearest lit lamp in range, or from the source itself.
		if (now - lastSagSound > 70L && RND.nextInt(2) == 0 && ItbSounds.has("pipes.brownout")) {
			BlockPos lamp = null;
			// Only lamps within the sag radius can host the sound.
			double bd = r * r;
			for (BlockPos p : LampLights.litPositions()) {
				double d = p.distToCenterSqr(at);
				if (d < bd) {
					bd = d;
					lamp = p;
				}
			}
			Vec3 s = lamp != null ? Vec3.atCenterOf(lamp) : at;
			mc.level.playLocalSound(s.x, s.y, s.z, ItbSounds.get("pipes.brownout"), SoundSource.BLOCKS,
					0.70f, 0.90f + RND.nextFloat() * 0.15f, false);
			lastSagSound = now;
		}
	}

	// ——— ambience ———————————————————————————————————————————————

	private static void buzz(Minecraft mc, long now) {
		// Falls back to another lamp buzz, and no buzz is played when neither sound exists.
		String sound = ItbSounds.has("pipes.lamp_buzz") ? "pipes.lamp_buzz"
				: ItbSounds.has("hotel.lamp_buzz") ? "hotel.lamp_buzz" : null;
		if (sound == null)
			return;
		// Every half second, re-pick the two nearest lamps within ten blocks.
		if (now % 10L == 0L) {
			// Distance is taken from the player's feet.
			Vec3 eye = mc.player.position();
			java.util.List<BlockPos> near = new java.util.ArrayList<>();
			for (BlockPos p : PipeFx.twins())
				if (p.distToCenterSqr(eye) < 100.0d)
					near.add(p);
			near.sort((a, b) -> Double.compare(a.distToCenterSqr(eye), b.distToCenterSqr(eye)));
			java.util.Set<BlockPos> keep = new java.util.HashSet<>(near.subList(0, Math.min(2, near.size())));
			// Loops and lit memory for lamps that dropped out of the two nearest are discarded
			// together.
			PipeLoop.retire(BUZZ, keep);
			WAS_LIT.keySet().retainAll(keep);
			for (BlockPos p : keep)
				if (!BUZZ.containsKey(p)) {
					PipeLoop l = PipeLoop.start(sound, SoundSource.BLOCKS, p.getX() + 0.5d, p.getY() + 0.85d,
							p.getZ() + 0.5d, 0.95f + Math.floorMod(p.hashCode(), 11) / 100.0f);
					// A loop that fails to start is not stored, so the lamp is tried again at the
					// next pick.
					if (l != null)
						BUZZ.put(p, l);
				}
		}
		for (java.util.Map.Entry<BlockPos, PipeLoop> e : BUZZ.entrySet()) {
			BlockState st = mc.level.getBlockState(e.getKey());
			// A lamp counts as lit only if its block state is lit and PipeDark does not have it
			// out.
			boolean lit = st.hasProperty(BlockStateProperties.LIT)
					&& (boolean) st.getValue(BlockStateProperties.LIT) && !PipeDark.isOut(e.getKey());
			PipeLoop l = e.getValue();
			// Each tick sets the loop's rate and target volume; the loop object does the playing.
			l.rate = 1.0f;
			// Unlit lamps fall silent.
			l.want = lit ? 0.32f : 0.0f;
			// A lamp coming back on sometimes crackles.
			Boolean was = WAS_LIT.put(e.getKey(), lit);
			// The previous state is null the first time a lamp is tracked, so a newly picked lamp
			// never crackles.
			if (was != null && !was && lit && RND.nextInt(2) == 0 && ItbSounds.has("pipes.lamp_crackle"))
				mc.level.playLocalSound(e.getKey().getX() + 0.5d, e.getKey().getY() + 0.85d, e.getKey().getZ() + 0.5d,
						ItbSounds.get("pipes.lamp_crackle"), SoundSource.BLOCKS, 0.50f, 0.92f + RND.nextFloat() * 0.16f,
						false);
		}
	}

	/**
	 * Debug command: on, off, hammer [east|west], burst, dark, brownout, vent, seam,
	 * door, pass; anything else reports the state.
	 */
	public static String test(String args) {
		Minecraft mc = Minecraft.getInstance();
		// Splitting an empty string yields one empty word, which the next line treats as "state".
		String[] a = args.trim().split("\\s+");
		String what = a.length == 0 || a[0].isEmpty() ? "state" : a[0];
		// Everything after the first word, rejoined with single spaces, as in "hammer east".
		String rest = a.length > 1 ? String.join(" ", java.util.Arrays.copyOfRange(a, 1, a.length)) : "";
		if (mc.level == null || mc.player == null)
			return "pipes: no level";
		long now = mc.level.getGameTime();
		switch (what) {
			case "on", "off" -> {
				// On or off switches the other pipe systems too, and off also clears state here
				// and stops them.
				enabled = what.equals("on");
				PipeFx.enabled = enabled;
				PipeEnds.enabled = enabled;
				PipeDark.setEnabled(enabled);
				if (!enabled) {
					reset();
					PipeFx.stop();
					PipeEnds.stop();
				}
				return "pipes: " + what;
			}
			case "hammer" -> {
				// Forces a sequence at once, even outside the corridor or with a figure present,
				// and reports the x range from first to last blow.
				hammer(mc, now, rest.equals("east") ? 1 : rest.equals("west") ? -1 : 0);
				return "pipes: hammer, " + KNOCKS.size() + " bangs from x "
						+ String.format(Locale.ROOT, "%.1f", KNOCKS.get(0).x()) + " to "
						+ String.format(Locale.ROOT, "%.1f", KNOCKS.get(KNOCKS.size() - 1).x());
			}
			case "burst" -> {
				// The debug burst searches 24 blocks instead of the tick's 16.
				return burst(mc, now, 24.0d) ? "pipes: burst"
						: "pipes: burst - no leak within 24 blocks (" + PipeFx.leaks().size() + " leaks scanned)";
			}
			case "dark" -> {
				return PipeDark.test(rest);
			}
			case "brownout" -> {
				// Forced six blocks ahead of the player.
				Vec3 look = mc.player.getViewVector(1.0f);
				// Horizontal look direction; when looking almost straight up or down it falls back
				// to +x.
				Vec3 flat = new Vec3(look.x, 0, look.z).lengthSqr() < 1.0e-4d ? new Vec3(1, 0, 0)
						: new Vec3(look.x, 0, look.z).normalize();
				forcedAt = new Vec3(mc.player.getX() + flat.x * 6.0d, 38.5d, mc.player.getZ() + flat.z * 6.0d);
				// Lasts 220 ticks, eleven seconds, at a fixed height of 38.5.
				forcedUntil = now + 220;
				return "pipes: brownout round " + String.format(Locale.ROOT, "%.1f %.1f %.1f",
						forcedAt.x, forcedAt.y, forcedAt.z);
			}
			case "vent", "seam", "door" -> {
				// "vent" passes true; "seam" and "door" both pass false.
				return PipeEnds.goTo(what.equals("vent"));
			}
			case "pass" -> {
				PipeEnds.passNow();
				return "pipes: somebody passes behind the door";
			}
		}
		// Any word not matched above falls through to the state report.
		return state(mc, now);
	}

	private static String state(Minecraft mc, long now) {
		return String.format(Locale.ROOT,
				"pipes: on %b, leaks %d, twins %d, hammer in %ds, burst in %ds, browning %b, buzz %d | %s | %s",
				enabled, PipeFx.leaks().size(), PipeFx.twins().size(), (nextHammer - now) / 20,
				(nextBurst - now) / 20, browning, BUZZ.size(), PipeDark.test("state"), PipeEnds.state());
	}
}
