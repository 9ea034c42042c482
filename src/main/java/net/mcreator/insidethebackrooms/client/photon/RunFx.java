/*
 * Runs the Run for your Life client effects. Every 40 ticks it rescans round the player, keeping
 * one block effect per fire or spill (reusing any still-running one), plus lists of sparking boxes
 * and nearby exits. Between rescans, each tick fires arcs on per-sparker schedules, bursts exits
 * the player first nears, and plays a periodic fire sound. The ItbParticlePropBlock flags are set
 * every tick so props skip their own particles while the matching effects run.
 */
package net.mcreator.insidethebackrooms.client.photon;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.block.ItbParticlePropBlock;
import net.mcreator.insidethebackrooms.block.LevelExitBlock;
import net.mcreator.insidethebackrooms.client.lite.BlockEffectExecutor;
import net.mcreator.insidethebackrooms.client.lite.DynamicLight;
import net.mcreator.insidethebackrooms.client.lite.FX;
import net.mcreator.insidethebackrooms.client.lite.PhotonLights;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Run for your Life: burning barrels and debris fires (with smoke), electric arcs at sparking
 * boxes, a burst of light at an exit when the player first comes near it, and vapour over spilled
 * drums. While on, the fire and spark props leave their own particles to this class.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class RunFx {
	public static boolean enabled = true;
	/**
	 * These are read every tick and at each rescan. Running fires or spills are stopped at the
	 * next rescan once their flag is off, while smoke only affects effects created after it
	 * changes.
	 */
	public static boolean fires = true, arcs = true, exits = true, spills = true, smoke = true;

	/**
	 * Fires take at most 8 slots and fires plus spills at most 14, so spills get whatever the
	 * fires leave.
	 */
	private static final int RADIUS = 28, RESCAN = 40, MAX_FIRES = 8, MAX_SPILLS = 6;
	/**
	 * Running effects by block, for fires and spills alike.
	 */
	private static final Map<BlockPos, BlockEffectExecutor> BURNING = new HashMap<>();
	private static final Map<BlockPos, Long> NEXT_ARC = new HashMap<>();
	/**
	 * Exits that have already burst. The set is cleared only when the level object changes, so
	 * each exit bursts once per visit.
	 */
	private static final Set<BlockPos> BURST = new HashSet<>();
	private static List<BlockPos> sparkers = List.of(), exitsNear = List.of();
	private static Level in;
	private static int tick;
	private static boolean here;

	private RunFx() {
	}

	public static void init() {
		ItbParticlePropBlock.photonRunFire = true;
		ItbParticlePropBlock.photonRunSparks = true;
	}

	private static boolean fire(BlockState s) {
		String id = FxGoto.id(s);
		return id.equals("rf_burning_barrel") || id.equals("rf2_fire_debris");
	}

	private static boolean spill(BlockState s) {
		String id = FxGoto.id(s);
		return id.equals("rf_toxic_drums") || id.equals("rf_fuel_cans");
	}

	private static boolean exit(BlockState s) {
		return s.getBlock() instanceof LevelExitBlock;
	}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.level != in) {
			stop();
			BURST.clear();
			in = mc.level;
			tick = 0;
		}
		here = enabled && mc.level != null && mc.player != null
				&& BackroomsLevel.byDimension(mc.level.dimension()) == BackroomsLevel.RUN_FOR_YOUR_LIFE;
		// Updated even outside the level, so the props draw their own particles whenever these
		// effects are off.
		ItbParticlePropBlock.photonRunFire = enabled && fires;
		ItbParticlePropBlock.photonRunSparks = enabled && arcs;
		if (!here) {
			if (!BURNING.isEmpty()) stop();
			return;
		}
		if (mc.isPaused()) return;
		long now = mc.level.getGameTime();
		// tick restarts at 0 on a new level, so the first unpaused tick there rescans at once.
		if (tick++ % RESCAN == 0) rescan(mc);
		if (arcs)
			for (BlockPos p : sparkers) {
				// A sparker seen for the first time waits 10 to 59 ticks based on its hash.
				// floorMod keeps a negative hash in range: -7 gives 43, so the first arc is 53
				// ticks ahead.
				Long due = NEXT_ARC.computeIfAbsent(p, k -> now + 10 + Math.floorMod(k.hashCode(), 50));
				if (now < due) continue;
				arc(mc, Vec3.atCenterOf(p).add(0, 0.3, 0));
				// After that, 20 to 79 ticks pass until the next arc.
				NEXT_ARC.put(p, now + 20 + mc.level.getRandom().nextInt(60));
			}
		// Within 6 blocks of an exit's centre it bursts, but only once, since BURST.add is false
		// for an exit already in the set.
		if (exits)
			for (BlockPos p : exitsNear)
				if (p.distToCenterSqr(mc.player.position()) < 6 * 6 && BURST.add(p)) burst(mc, p);
		// Every 80 game ticks, the first tracked position within 10 blocks (in map order) gets one
		// crackle, and the break keeps it to one sound.
		if (fires && now % 80 == 0 && ItbSounds.has("run.fire"))
			for (BlockPos p : BURNING.keySet())
				if (p.distToCenterSqr(mc.player.position()) < 10 * 10) {
					mc.level.playLocalSound(p.getX() + 0.5, p.getY() + 0.5, p.getZ() + 0.5, ItbSounds.get("run.fire"),
							SoundSource.BLOCKS, 0.6F, 0.9F + mc.level.getRandom().nextFloat() * 0.2F, false);
					break;
				}
	}

	private static void rescan(Minecraft mc) {
		// Valid effects are moved out of BURNING into keep first, so the stop() below ends only
		// those that fell out of range or past the caps.
		Map<BlockPos, BlockEffectExecutor> keep = new HashMap<>();
		if (fires)
			for (BlockPos p : FxGoto.scan(mc, RunFx::fire, RADIUS, 6, 8)) {
				// The scan is nearest first, so the cap keeps the eight nearest fires.
				if (keep.size() >= MAX_FIRES) break;
				BlockEffectExecutor e = BURNING.remove(p);
				// An effect is reused only while its runtime exists and is valid; otherwise a new
				// one starts at the block.
				keep.put(p, e != null && e.runtime != null && e.runtime.isValid() ? e : PhotonFx.atBlock(PhotonFx.fx(smoke ? "run/fire_smoke" : "run/fire", RunFx::fireFx), p, true, false));
			}
		if (spills)
			for (BlockPos p : FxGoto.scan(mc, RunFx::spill, RADIUS, 6, 8)) {
				// Spills fill up to the combined cap: with 3 fires, up to 11 spills.
				if (keep.size() >= MAX_FIRES + MAX_SPILLS) break;
				BlockEffectExecutor e = BURNING.remove(p);
				keep.put(p, e != null && e.runtime != null && e.runtime.isValid() ? e : PhotonFx.atBlock(PhotonFx.fx("run/spill", RunFx::spillFx), p, true, false));
			}
		stop();
		BURNING.putAll(keep);
		sparkers = arcs ? FxGoto.scan(mc, s -> FxGoto.id(s).equals("rf_sparking_box"), RADIUS, 6, 8) : List.of();
		// Schedules of sparkers no longer in range are dropped, so one that comes back gets a
		// fresh first delay.
		NEXT_ARC.keySet().retainAll(sparkers);
		exitsNear = exits ? FxGoto.scan(mc, RunFx::exit, 16, 4, 6) : List.of();
	}

	private static void stop() {
		for (BlockEffectExecutor e : BURNING.values())
			if (e != null && e.runtime != null) PhotonFx.stop(e.runtime, false);
		BURNING.clear();
	}

	/** An electric arc: a spark burst, a blue-white flash and its crack. */
	public static void arc(Minecraft mc, Vec3 at) {
		if (mc.level == null) return;
		PhotonFx.atPoint(PhotonFx.fx("run/arc", RunFx::arcFx), at.x, at.y, at.z);
		DynamicLight flash = new DynamicLight().at(at.x, at.y, at.z).range(6f).sourceRadius(0.05f);
		PhotonLights.flash(flash.color(0.62f, 0.8f, 1f).intensity(1.5f), 3);
		if (ItbSounds.has("run.arc"))
			mc.level.playLocalSound(at.x, at.y, at.z, ItbSounds.get("run.arc"), SoundSource.BLOCKS, 0.8F,
					0.9F + mc.level.getRandom().nextFloat() * 0.25F, false);
	}

	private static void burst(Minecraft mc, BlockPos p) {
		Vec3 c = Vec3.atCenterOf(p);
		PhotonFx.atPoint(PhotonFx.fx("run/exit_burst", RunFx::burstFx), c.x, c.y, c.z);
		// A wider flash than an arc's: range 12 against 6, and 10 against 3 in the last flash
		// argument.
		PhotonLights.flash(new DynamicLight().at(c.x, c.y, c.z).range(12f).color(1f, 0.95f, 0.85f).intensity(3f), 10);
		if (ItbSounds.has("run.exit_burst"))
			mc.level.playLocalSound(c.x, c.y, c.z, ItbSounds.get("run.exit_burst"), SoundSource.BLOCKS, 1.2F, 1F, false);
	}

	/** Test hook: a burst at the nearest exit within 16 blocks. */
	public static void exitNow() {
		// This ignores BURST, so it can burst the same exit again.
		Minecraft mc = Minecraft.getInstance();
		if (mc.level == null || mc.player == null) return;
		List<BlockPos> near = FxGoto.scan(mc, RunFx::exit, 16, 4, 6);
		if (near.isEmpty()) InsidethebackroomsMod.LOGGER.warn("[rfyl] exit: none within 16 blocks");
		else burst(mc, near.get(0));
	}

	/** Test hook: an arc two blocks in front of the player. */
	public static void arcNow() {
		Minecraft mc = Minecraft.getInstance();
		if (mc.player == null) return;
		arc(mc, mc.player.getEyePosition().add(mc.player.getLookAngle().scale(2.0)));
	}

	/** Test hook: something roars far off down the corridor and grit sifts from the ceiling. */
	public static void roarNow() {
		Minecraft mc = Minecraft.getInstance();
		if (mc.level == null || mc.player == null) return;
		// The look vector is flattened to horizontal, so the roar comes from 24 blocks behind the
		// player whatever the pitch.
		Vec3 back = mc.player.position().subtract(mc.player.getLookAngle().multiply(1, 0, 1).normalize().scale(24));
		if (ItbSounds.has("entity.chaser.roar"))
			mc.level.playLocalSound(back.x, back.y + 1, back.z, ItbSounds.get("entity.chaser.roar"), SoundSource.HOSTILE, 2.0F, 0.8F, false);
		LevelRunFx.ceilingDust(mc.player.position().add(0, 2.6, 0));
	}

	public static void goTo(String what, int nth) {
		// arc and sparks both select the sparking box.
		Predicate<BlockState> kind = switch (what) {
			case "beacon" -> FxGoto.of(FxGoto.blocks("run_beacon", "run_beacon_flicker", "run_beacon_dead"));
			case "fire" -> RunFx::fire;
			case "arc", "sparks" -> FxGoto.of(FxGoto.blocks("rf_sparking_box"));
			case "exit" -> RunFx::exit;
			case "spill" -> RunFx::spill;
			default -> null;
		};
		// Unknown names are only logged; known ones aim half a block above the block centre.
		if (kind == null) InsidethebackroomsMod.LOGGER.warn("[rfyl] goto {}: unknown", what);
		else FxGoto.goTo("rfyl " + what, kind, new Vec3(0, 0.5, 0), nth);
	}

	private static FX fireFx() {
		// The name follows smoke as in rescan; with smoke off, the third emitter is null.
		return Fx.build(smoke ? "run/fire_smoke" : "run/fire",
				Fx.emitter("flames").world().box(0.35, 0.05, 0.35).at(0, 0.4, 0).rate(3).life(8, 16).size(0.12, 0.22)
						.sizeOverLife(1f, 0.3f).drift(0, 0.6, 0).texture("flame").color(Fx.argb(0xFF, 0xFFB060))
						.alphaOverLife(1f, 0.8f, 0f).additive().lit().pure().max(40),
				Fx.emitter("embers").world().box(0.3, 0.05, 0.3).at(0, 0.5, 0).rate(0.4).life(20, 40).size(0.01, 0.02)
						.drift(0, 1.0, 0).noise(0.05, 1f).texture("ember").glow(0xFF8030, 2f).color(Fx.argb(0xFF, 0xFFA040))
						.alphaOverLife(1f, 1f, 0f).additive().lit().pure().max(20),
				smoke ? Fx.emitter("smoke").world().box(0.3, 0.05, 0.3).at(0, 0.9, 0).rate(0.5).life(60, 100).size(0.4, 0.7)
						.sizeOverLife(0.6f, 2f).drift(0, 0.5, 0).noise(0.03, 0.8f).texture("smoke_3").color(Fx.argb(0xFF, 0x1A1816))
						.alphaOverLife(0f, 0.25f, 0f).alphaBlend().soft(0.4).dim().pure().max(24) : null);
	}

	private static FX arcFx() {
		return Fx.build("run/arc",
				Fx.emitter("sparks").world().duration(2, false).burst(0, 14).life(6, 16).size(0.006, 0.012)
						.sphere(0.04).speed(1.0, 2.6).gravity(0.6).collide(false).texture("spark").glow(0xB8D8FF, 4f)
						.color(Fx.argb(0xFF, 0xFFFFFF)).alphaOverLife(1f, 1f, 0.4f, 0f).stretched(2.5f).additive().lit().pure().max(16));
	}

	private static FX burstFx() {
		return Fx.build("run/exit_burst",
				Fx.emitter("motes").world().duration(4, false).burst(0, 40).life(20, 40).size(0.02, 0.05)
						.sphere(0.6).speed(1.0, 3.0).texture("mote").glow(0xFFF2D8, 3f).color(Fx.argb(0xFF, 0xFFF6E8))
						.alphaOverLife(1f, 0.8f, 0f).additive().lit().pure().max(40));
	}

	private static FX spillFx() {
		return Fx.build("run/spill",
				Fx.emitter("vapour").world().box(0.8, 0.05, 0.8).at(0, -0.4, 0).rate(0.2).life(40, 80).size(0.3, 0.5)
						.sizeOverLife(0.6f, 1.6f).drift(0, 0.08, 0).texture("smoke_3").color(Fx.argb(0xFF, 0x6A7A40))
						.alphaOverLife(0f, 0.12f, 0f).alphaBlend().soft(0.4).dim().pure().max(12));
	}
}
