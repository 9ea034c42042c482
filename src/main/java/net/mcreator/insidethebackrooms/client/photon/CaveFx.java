/*
 * A client tick handler sets here when the player is in THE_CAVE. Every 40 unpaused ticks it
 * rescans for cave lamps within 20 blocks. It keeps mote effects on up to 8 of them, reuses
 * still-valid ones and stops the rest. onSound reads the here value from the last tick; for this
 * mod's loud sounds it spawns grit under the first solid block above the sound. test drives both
 * by hand and reports the state.
 */
package net.mcreator.insidethebackrooms.client.photon;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.client.lite.BlockEffectExecutor;
import net.mcreator.insidethebackrooms.client.lite.FX;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.sound.PlaySoundEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * The Cave: motes drift in the light of the nearest cave lamps, and loud sounds (roars, slams,
 * screams) shake grit from the rock above where they start.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class CaveFx {
	public static boolean enabled = true;

	private static final int RADIUS = 20, RESCAN = 40, MAX = 8;
	/**
	 * Holds one running mote effect per lamp position.
	 */
	private static final Map<BlockPos, BlockEffectExecutor> MOTES = new HashMap<>();
	private static Level in;
	private static int tick;
	/**
	 * Written on each tick and read by onSound, which has no other way to know whether the player
	 * is in the Cave.
	 */
	private static boolean here;

	private CaveFx() {
	}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.level != in) {
			// A level change stops every mote effect before any scan in the new level.
			stop();
			in = mc.level;
			tick = 0;
		}
		here = enabled && mc.level != null && mc.player != null
				&& BackroomsLevel.byDimension(mc.level.dimension()) == BackroomsLevel.THE_CAVE;
		if (!here) {
			if (!MOTES.isEmpty()) stop();
			return;
		}
		// Because of short-circuiting, tick does not advance while paused, so paused time does not
		// count toward the 40.
		if (mc.isPaused() || tick++ % RESCAN != 0) return;
		Map<BlockPos, BlockEffectExecutor> keep = new HashMap<>();
		for (BlockPos p : FxGoto.scan(mc, s -> FxGoto.id(s).equals("cave_lamp"), RADIUS, 6, 8)) {
			// The cap of 8 applies in scan order; lamps beyond it get no motes.
			if (keep.size() >= MAX) break;
			// Removing the lamp here leaves MOTES holding only lamps that were not kept, and those
			// are the ones the stop() below ends.
			BlockEffectExecutor e = MOTES.remove(p);
			// An effect is reused only while its runtime is valid; otherwise a new effect is
			// started at the lamp.
			keep.put(p, e != null && e.runtime != null && e.runtime.isValid() ? e : PhotonFx.atBlock(PhotonFx.fx("cave/lamp_motes", CaveFx::motes), p, true, false));
		}
		// Stops the effects left in MOTES, meaning lamps no longer found or past the cap, and then
		// clears the map.
		stop();
		// The kept lamps become the new set.
		MOTES.putAll(keep);
	}

	private static void stop() {
		for (BlockEffectExecutor e : MOTES.values())
			if (e != null && e.runtime != null) PhotonFx.stop(e.runtime, false);
		MOTES.clear();
	}

	/** Loud sounds shake grit down from the ceiling above them. */
	@SubscribeEvent
	public static void onSound(PlaySoundEvent event) {
		SoundInstance s = event.getSound();
		if (!here || s == null) return;
		Identifier id = s.getIdentifier();
		// Only sounds in this mod's namespace can shake grit.
		if (id == null || !id.getNamespace().equals("insidethebackrooms")) return;
		String p = id.getPath();
		// For example, any path containing "roar", or starting with "scare.", triggers grit.
		if (p.contains("roar") || p.contains("slam") || p.contains("scream") || p.startsWith("scare."))
			grit(new Vec3(s.getX(), s.getY(), s.getZ()));
	}

	/** Grit falling from the rock straight above the point (at most 12 blocks up). */
	private static void grit(Vec3 at) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.level == null) return;
		BlockPos.MutableBlockPos q = BlockPos.containing(at).mutable();
		// Climbs from the sound's block while it is air, for at most 12 steps. For example, a
		// sound at y 40 under rock at y 45 stops at 45 and grit starts at 44.95. If the start
		// block is solid, grit starts just under that block.
		for (int i = 0; i < 12 && mc.level.getBlockState(q).isAir(); i++) q.move(0, 1, 0);
		PhotonFx.atPoint(PhotonFx.fx("cave/grit", CaveFx::gritFx), at.x, q.getY() - 0.05, at.z);
	}

	/** Test hook: "grit" drops grit above the player, "goto [nth]" goes to a lamp; returns the state. */
	public static String test(String what, String arg) {
		Minecraft mc = Minecraft.getInstance();
		switch (what) {
			case "grit" -> {
				// Drops grit from the ceiling above a point one block above the player's feet.
				if (mc.player != null) grit(mc.player.position().add(0, 1, 0));
			}
			case "goto" -> FxGoto.goTo("cave lamp", FxGoto.of(FxGoto.blocks("cave_lamp")), Vec3.ZERO,
					arg.isEmpty() ? 0 : Integer.parseInt(arg));
			default -> {
			}
		}
		// Reports whether the effect is enabled, whether the player is in the Cave, and how many
		// lamps currently have motes.
		return "cave: " + (enabled ? "on" : "off") + ", here " + here + ", lamps with motes " + MOTES.size();
	}

	private static FX motes() {
		return Fx.build("cave/lamp_motes",
				Fx.emitter("motes").world().box(3.0, 2.0, 3.0).at(0, -1.5, 0).rate(0.3).life(80, 140)
						.size(0.01, 0.02).drift(0, -0.02, 0).noise(0.02, 0.5f).texture("mote")
						.color(Fx.argb(0xC0, 0xE8D8B0)).alphaOverLife(0f, 1f, 0f).additive().litByLights(2f).dim().pure().max(30));
	}

	private static FX gritFx() {
		return Fx.build("cave/grit",
				Fx.emitter("grit").world().duration(20, false).box(1.2, 0.02, 1.2).rate(2.0).life(20, 35)
						.size(0.006, 0.014).gravity(0.3).collide(true).texture("grain")
						.color(Fx.argb(0xFF, 0x8A8070)).alphaOverLife(1f, 1f, 0.8f, 0f).alphaBlend().litByLights(1.6f).dim().pure().max(40));
	}
}
