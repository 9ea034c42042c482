/*
 * Client-side ambient effects for the Sewers level, driven by the client tick. Each tick decides
 * whether the player is in the Sewers with effects on. Every 40 ticks a rescan finds nearby vents,
 * outflows, grates and big pipes, and keeps at most 12 particle effects running on them. The
 * position lists from that scan are shared with the light and fog providers that init registers
 * with PhotonLights, which draw grate beams and fog from them each frame. The tick also plays
 * water sounds every 100 game ticks and a pipe knock at random intervals. init must run once for
 * beams and fog to appear at all.
 */
package net.mcreator.insidethebackrooms.client.photon;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.block.ItbParticlePropBlock;
import net.mcreator.insidethebackrooms.client.lite.BlockEffectExecutor;
import net.mcreator.insidethebackrooms.client.lite.FX;
import net.mcreator.insidethebackrooms.client.lite.FogSink;
import net.mcreator.insidethebackrooms.client.lite.LightSink;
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
 * The Sewers: gas from the vents (the vent props leave their own gas to this class), water
 * falling from the outflows with its roar, light shafts through the street grates, the breath of
 * the big pipe mouths, the flow of the channel and now and then a knock in the pipes.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class SewerFx {
	/**
	 * Toggles read on every tick and frame, so changing them takes effect without calling init
	 * again; beamK scales both beam intensity and volumetric strength.
	 */
	public static boolean enabled = true;
	public static float beamK = 1f;
	public static boolean vents = true, ventFog = true, falls = true, fallFog = true, beams = true, maw = true;

	/**
	 * RADIUS is the first reach argument given to every FxGoto.scan in rescan, RESCAN is the
	 * rescan interval in client ticks, and MAX caps running effects across all three kinds
	 * together.
	 */
	private static final int RADIUS = 24, RESCAN = 40, MAX = 12;
	/**
	 * Block position to its running effect, rebuilt on each rescan and emptied by stop.
	 */
	private static final Map<BlockPos, BlockEffectExecutor> RUNNING = new HashMap<>();
	/**
	 * Results of the last rescan, read by the tick, the light and fog providers and knockNow; they
	 * are not cleared on leaving, but the providers return early while here is false.
	 */
	private static List<BlockPos> ventsNear = List.of(), fallsNear = List.of(), gratesNear = List.of(), pipesNear = List.of();
	private static Level in;
	/**
	 * Counts unpaused Sewer ticks; resetting it to 0 on a level change makes the first Sewer tick
	 * rescan at once.
	 */
	private static int tick;
	/**
	 * Game time of the next pipe knock; 0 means none is scheduled yet.
	 */
	private static long nextKnock;
	/**
	 * here is shared with the providers, which run outside the tick; registered keeps init from
	 * adding the providers twice.
	 */
	private static boolean here, registered;

	private SewerFx() {
	}

	public static void init() {
		if (registered) return;
		registered = true;
		ItbParticlePropBlock.photonGas = true;
		PhotonLights.addProvider(SewerFx::submit);
		PhotonLights.addFogProvider(SewerFx::fog);
	}

	/**
	 * Matches a block state when FxGoto.id gives exactly this id string.
	 */
	private static Predicate<BlockState> is(String id) {
		return s -> FxGoto.id(s).equals(id);
	}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		// A new level, or none, invalidates the old positions and effects, so everything stops and
		// the timers restart.
		if (mc.level != in) {
			stop();
			in = mc.level;
			tick = 0;
			nextKnock = 0;
		}
		here = enabled && mc.level != null && mc.player != null
				&& BackroomsLevel.byDimension(mc.level.dimension()) == BackroomsLevel.SEWERS;
		// Re-evaluated every tick, so turning off enabled or vents hands vent gas back to the
		// props.
		ItbParticlePropBlock.photonGas = enabled && vents;
		if (!here) {
			if (!RUNNING.isEmpty()) stop();
			return;
		}
		// While paused nothing is scanned or played; the scheduled knock time is kept.
		if (mc.isPaused()) return;
		long now = mc.level.getGameTime();
		if (tick++ % RESCAN == 0) rescan(mc);
		// Uses game time rather than tick, so the water sounds follow the world clock. The
		// waterfall plays only at the first listed outflow, and the channel bed gets its own short
		// scan each time, with reach 10.
		if (now % 100 == 0) {
			if (!fallsNear.isEmpty() && falls) sound(mc, fallsNear.get(0), "sewers.waterfall", 16, 1.0F);
			List<BlockPos> bed = FxGoto.scan(mc, is("sewer_channel_bed"), 10, 4, 2);
			if (!bed.isEmpty()) sound(mc, bed.get(0), "sewers.flow", 12, 0.6F);
		}
		// Schedules 600 to 1780 ticks ahead: if nextInt returns 15, the knock comes 20 × 45 = 900
		// ticks later.
		if (nextKnock == 0) nextKnock = now + 20L * (30 + mc.level.getRandom().nextInt(60));
		if (now >= nextKnock) {
			knockNow();
			nextKnock = now + 20L * (30 + mc.level.getRandom().nextInt(60));
		}
	}

	/**
	 * Order matters here: start takes reused effects out of RUNNING first, so the stop that
	 * follows ends only the effects whose positions were not found again, were over the cap, or
	 * whose kind is now switched off.
	 */
	private static void rescan(Minecraft mc) {
		ventsNear = FxGoto.scan(mc, is("sewer_gas_vent"), RADIUS, 6, 6);
		fallsNear = FxGoto.scan(mc, is("sewer_outflow"), RADIUS, 8, 8);
		gratesNear = FxGoto.scan(mc, is("sewer_grate"), RADIUS, 4, 16);
		pipesNear = FxGoto.scan(mc, is("sewer_big_pipe"), RADIUS, 6, 6);
		Map<BlockPos, BlockEffectExecutor> keep = new HashMap<>();
		if (vents) start(ventsNear, "sewer/vent_gas", SewerFx::gasFx, keep);
		if (falls) start(fallsNear, "sewer/fall", SewerFx::fallFx, keep);
		// Only the first four pipe mouths breathe. Vents are started first and falls second, so
		// with 10 vents and 5 falls the cap of 12 gives all 10 vents, 2 falls and no maws.
		if (maw) start(pipesNear.subList(0, Math.min(4, pipesNear.size())), "sewer/maw", SewerFx::mawFx, keep);
		stop();
		RUNNING.putAll(keep);
	}

	private static void start(List<BlockPos> at, String name, java.util.function.Supplier<FX> fx, Map<BlockPos, BlockEffectExecutor> keep) {
		for (BlockPos p : at) {
			if (keep.size() >= MAX) return;
			BlockEffectExecutor e = RUNNING.remove(p);
			// Reuses the effect already at this position if its runtime is still valid, and
			// otherwise starts a fresh one there.
			keep.put(p, e != null && e.runtime != null && e.runtime.isValid() ? e : PhotonFx.atBlock(PhotonFx.fx(name, fx), p, true, false));
		}
	}

	private static void stop() {
		for (BlockEffectExecutor e : RUNNING.values())
			if (e != null && e.runtime != null) PhotonFx.stop(e.runtime, false);
		RUNNING.clear();
	}

	private static void sound(Minecraft mc, BlockPos p, String snd, int reach, float vol) {
		// Compares squared distance to the block centre with reach squared (16 gives 256). The
		// sound is skipped if it is not registered; pitch varies between 0.95 and 1.05.
		if (!ItbSounds.has(snd) || p.distToCenterSqr(mc.player.position()) > reach * reach) return;
		mc.level.playLocalSound(p.getX() + 0.5, p.getY() + 0.5, p.getZ() + 0.5, ItbSounds.get(snd), SoundSource.AMBIENT, vol,
				0.95F + mc.level.getRandom().nextFloat() * 0.1F, false);
	}

	/** A knock somewhere in a big pipe 6 to 24 blocks away (or in the walls if there is none). */
	public static void knockNow() {
		Minecraft mc = Minecraft.getInstance();
		if (mc.level == null || mc.player == null || !ItbSounds.has("sewers.pipe_knock")) return;
		// 36 is 6 squared, which keeps pipes closer than 6 blocks out of the choice.
		List<BlockPos> far = pipesNear.stream().filter(p -> p.distToCenterSqr(mc.player.position()) > 36).toList();
		// With no such pipe, the knock comes from 2 blocks above the player, offset by -8 to 8 on
		// x and z.
		Vec3 at = !far.isEmpty() ? Vec3.atCenterOf(far.get(mc.level.getRandom().nextInt(far.size())))
				: mc.player.position().add(mc.level.getRandom().nextInt(17) - 8, 2, mc.level.getRandom().nextInt(17) - 8);
		mc.level.playLocalSound(at.x, at.y, at.z, ItbSounds.get("sewers.pipe_knock"), SoundSource.AMBIENT, 1.2F,
				0.85F + mc.level.getRandom().nextFloat() * 0.3F, false);
	}

	/**
	 * Maps a short name to its sewer block id and hands it to FxGoto.goTo with a half-block lift;
	 * an unknown name only logs a warning.
	 */
	public static void goTo(String what) {
		String id = switch (what) {
			case "lamp" -> "sewer_pendant";
			case "vent" -> "sewer_gas_vent";
			case "fall" -> "sewer_outflow";
			case "grate", "beam" -> "sewer_grate";
			case "maw", "pipe" -> "sewer_big_pipe";
			case "valve" -> "sewer_valve_station";
			default -> null;
		};
		if (id == null) InsidethebackroomsMod.LOGGER.warn("[sewers] goto {}: unknown", what);
		else FxGoto.goTo("sewers " + what, FxGoto.of(FxGoto.blocks(id)), new Vec3(0, 0.5, 0), 0);
	}

	/** Daylight shafts falling through the street grates. */
	private static void submit(LightSink sink, float pt) {
		// Each grate in the last scan gets one downward spot light per frame; the partial tick is
		// not used.
		if (!here || !beams) return;
		for (BlockPos p : gratesNear)
			sink.next().at(p.getX() + 0.5, p.getY(), p.getZ() + 0.5).spot(8, 22).direction(0, -1, 0)
					.color(0.85f, 0.9f, 1f).range(18f).intensity(0.8f * beamK).volumetric(6f * beamK);
	}

	/** Low fog round the vents and spray fog at the foot of each fall. */
	private static void fog(FogSink sink, float pt) {
		// The vent fog sits 0.8 above each vent, and the spray fog sits 2 blocks below each
		// outflow; each kind also needs its main toggle.
		if (!here) return;
		if (ventFog && vents)
			for (BlockPos p : ventsNear)
				sink.next().at(p.getX() + 0.5, p.getY() + 0.8, p.getZ() + 0.5).size(4f, 1.6f, 4f).density(0.4f)
						.absorption(0.5f).edgeFalloff(0.4f).noise(0.6f, 2f).color(0.55f, 0.6f, 0.4f);
		if (fallFog && falls)
			for (BlockPos p : fallsNear)
				sink.next().at(p.getX() + 0.5, p.getY() - 2, p.getZ() + 0.5).size(5f, 3f, 5f).density(0.35f)
						.absorption(0.3f).edgeFalloff(0.4f).noise(0.7f, 1.5f).color(0.7f, 0.75f, 0.72f);
	}

	/**
	 * Vent gas definition, started per vent by rescan under the same name.
	 */
	private static FX gasFx() {
		return Fx.build("sewer/vent_gas",
				Fx.emitter("gas").world().box(0.6, 0.05, 0.6).at(0, -0.3, 0).rate(0.6).life(40, 80).size(0.3, 0.6)
						.sizeOverLife(0.6f, 2f).drift(0, 0.25, 0).noise(0.03, 0.8f).texture("smoke_3").color(Fx.argb(0xFF, 0x8A9A5A))
						.alphaOverLife(0f, 0.18f, 0f).alphaBlend().soft(0.4).dim().pure().max(30));
	}

	/**
	 * Falling drops with gravity and collision, started per outflow.
	 */
	private static FX fallFx() {
		return Fx.build("sewer/fall",
				Fx.emitter("water").world().box(0.6, 0.05, 0.1).rate(8).life(14, 22).size(0.02, 0.04).speed(0.4, 0.8)
						.gravity(1.0).collide(true).texture("drop").color(Fx.argb(0xC0, 0x9AA890)).alphaOverLife(1f, 1f, 0f)
						.stretched(4f).alphaBlend().litByLights(2f).dim().pure().max(200));
	}

	/**
	 * Slow dark breath, started on up to four big pipes.
	 */
	private static FX mawFx() {
		return Fx.build("sewer/maw",
				Fx.emitter("breath").world().box(0.8, 0.8, 0.8).rate(0.15).life(60, 100).size(0.5, 0.8).sizeOverLife(0.8f, 1.8f)
						.drift(0, 0.05, 0).noise(0.02, 0.6f).texture("smoke_3").color(Fx.argb(0xFF, 0x202418))
						.alphaOverLife(0f, 0.1f, 0f).alphaBlend().soft(0.5).dim().pure().max(10));
	}
}
