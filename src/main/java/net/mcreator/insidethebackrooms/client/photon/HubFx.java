package net.mcreator.insidethebackrooms.client.photon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.block.ItbFlickerLampBlock;
import net.mcreator.insidethebackrooms.client.UnknownPresence;
import net.mcreator.insidethebackrooms.init.InsidethebackroomsModBlocks;
import net.mcreator.insidethebackrooms.init.ItbBlocks;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.Vec3;

/**
 * Make The Hub read as one utility spine - and not one you are alone in.
 *
 * <ol>
 *   <li><b>A portion falls dark.</b> Not a whole row: a stretch, far down the hall, just where you
 *       were heading. The ones close to you hold - the warning arrives before the dark does.</li>
 *   <li><b>An occasional heavier thing.</b> Rare, hard, and far down the hall, ahead or behind.</li>
 *   <li><b>Somebody is walking.</b> Footsteps behind you, heavier than yours, only while you move.</li>
 * </ol>
 */
@EventBusSubscriber(value = Dist.CLIENT)
public final class HubFx {
	private HubFx() {
	}

	/** Every effect here, off. */
	public static boolean enabled = true;

	private static final Random RND = new Random();

	/* ---- 2. The portion that leaves. ------------------------------------------------------- */

	private static final int NEAR = 18;
	private static final int FAR = 64;
	private static final int ACROSS = 12;
	private static final int DOWN = 6;
	private static final int UP = 16;
	private static long nextWave;
	private static long waveStart = Long.MIN_VALUE;

	/* ---- 3. Contact at a distance. -------------------------------------------------------- */

	private static long nextSlam;

	/* ---- 4. And somebody is walking. ------------------------------------------------------ */
	/** End of the current follow, or MIN_VALUE when none is running. */
	private static long followUntil = Long.MIN_VALUE;
	private static long nextFollow;

	private static Vec3 waveFrom;
	private static Vec3 waveDir;
	private static final List<BlockPos> WAVE = new ArrayList<>();
	/** The real states of the lamps taken dark, by position. */
	private static final Map<BlockPos, BlockState> OUT = new HashMap<>();

	private static Vec3 lastPos;
	private static double stepAcc;

	private static ClientLevel in;

	private static double ahead(BlockPos p) {
		// Measured down the hall from the player, whichever way round it happens to sit.
		return (p.getX() + 0.5 - waveFrom.x) * waveDir.x + (p.getZ() + 0.5 - waveFrom.z) * waveDir.z;
	}

	/** Tick into the wave at which the lamp at p goes dark: farthest first, coming towards you. */
	private static float dieAt(BlockPos p) {
		// Lamps 64 blocks ahead go dark at tick 0, those 18 ahead at tick 46: the dark comes
		// toward the player.
		return (float) (FAR - ahead(p));
	}

	/** And when it comes back: nearest first, sweeping away down the hall. */
	private static float backAt(BlockPos p) {
		// Return runs 110 ticks in at 18 blocks ahead up to about 138 at 64, so the far lamps come
		// back last.
		return 110.0F + (float) (ahead(p) - NEAR) * 0.6F;
	}

	/** An unlit flicker lamp carrying over the real lamp's matching properties. */
	private static BlockState dark(BlockState real) {
		BlockState st = ItbBlocks.GARAGE_LIGHT_FLICKER.get().defaultBlockState()
				.setValue(ItbFlickerLampBlock.LIT, false);
		for (Property<?> p : real.getProperties()) st = copy(real, p, st);
		// LIT is set again after copying, since the real lamp may carry its own lit value under
		// the same name.
		return st.setValue(ItbFlickerLampBlock.LIT, false);
	}

	private static <T extends Comparable<T>> BlockState copy(BlockState from, Property<T> p, BlockState to) {
		// Matched by name and value string: the two blocks own different Property objects.
		Property<?> q = to.getBlock().getStateDefinition().getProperty(p.getName());
		// Properties the flicker block lacks, or values it can't parse, are left at the flicker
		// default.
		return q == null ? to : with(to, q, p.getName(from.getValue(p)));
	}

	private static <T extends Comparable<T>> BlockState with(BlockState st, Property<T> q, String value) {
		return q.getValue(value).map(v -> st.setValue(q, v)).orElse(st);
	}

	private static void restoreAll() {
		if (in != null) for (Map.Entry<BlockPos, BlockState> e : OUT.entrySet()) {
			// Restores only where our dark lamp still stands, so a block changed meanwhile is not
			// overwritten.
			if (in.isLoaded(e.getKey()) && in.getBlockState(e.getKey()).is(ItbBlocks.GARAGE_LIGHT_FLICKER.get())) {
				// Flag 18 sends to clients and skips neighbour updates.
				in.setBlock(e.getKey(), e.getValue(), 18);
			}
		}
		OUT.clear();
		WAVE.clear();
		waveStart = Long.MIN_VALUE;
	}

	/** Start one now. */
	public static void now(String what) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.level == null) return;
		long t = mc.level.getGameTime();
		switch (what) {
			case "wave" -> nextWave = t;
			case "slam" -> nextSlam = t;
			case "follow" -> nextFollow = t;
		}
	}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		if (!enabled || mc.level == null || mc.player == null
				|| BackroomsLevel.byDimension(mc.level.dimension()) != BackroomsLevel.THE_HUB) {
			// Restores only if this is still the level the lamps were taken in; otherwise the
			// saved states are dropped without writing.
			if (mc.level == in) restoreAll();
			OUT.clear();
			WAVE.clear();
			waveStart = Long.MIN_VALUE;
			followUntil = Long.MIN_VALUE;
			in = null;
			return;
		}
		if (mc.isPaused()) return;
		long now = mc.level.getGameTime();
		// On entering a level, or changing to another one, all timers restart and any old wave
		// state is discarded.
		if (in != mc.level) {
			in = mc.level;
			// Not soon: the hall should be ordinary for a while before it is ever not.
			nextWave = now + 20L * (90 + RND.nextInt(120));
			nextSlam = now + 20L * (60 + RND.nextInt(180));
			// Rarer: a shadow should cost you real time to believe.
			nextFollow = now + 20L * (240 + RND.nextInt(360));
			OUT.clear();
			WAVE.clear();
			waveStart = Long.MIN_VALUE;
			followUntil = Long.MIN_VALUE;
		}

		// The hall's axis, taken from where you are facing.
		Vec3 look = mc.player.getViewVector(1.0F);
		// Snaps the view to the nearer horizontal axis, so the wave and slam run along a grid
		// direction.
		Vec3 along = Math.abs(look.x) > Math.abs(look.z)
				? new Vec3(Math.signum(look.x), 0, 0) : new Vec3(0, 0, Math.signum(look.z));
		boolean him = !UnknownPresence.figures().isEmpty();

		/* ---- 2. A wave. ---------------------------------------------------------------- */
		if (waveStart == Long.MIN_VALUE && now >= nextWave) {
			// Rescheduled even when a figure is out, which skips that wave rather than delaying
			// it.
			nextWave = now + 20L * (180 + RND.nextInt(180));
			if (!him) startWave(mc, along, now);
		}
		if (waveStart != Long.MIN_VALUE) wave(mc, now);

		/* ---- 3. A slam. ------------------------------------------------------------------ */
		if (now >= nextSlam) {
			nextSlam = now + 20L * (240 + RND.nextInt(240));
			if (ItbSounds.has("scare.slam")) {
				// Far down the hall, ahead or behind - it should make you look.
				Vec3 at = mc.player.position().add(along.scale((RND.nextBoolean() ? 1 : -1) * (50 + RND.nextInt(20))));
				mc.level.playLocalSound(at.x, at.y + 1.0, at.z, ItbSounds.get("scare.slam"),
						SoundSource.AMBIENT, 4.0F, 0.8F + RND.nextFloat() * 0.2F, false);
			}
		}

		/* ---- 4. Footsteps that are not yours. -------------------------------------------- */
		// Never while a figure is out.
		Vec3 pos = mc.player.position();
		if (followUntil == Long.MIN_VALUE && now >= nextFollow && !him) {
			followUntil = now + 400L;
			lastPos = pos;
			stepAcc = 0.0;
		}
		if (followUntil != Long.MIN_VALUE) {
			// Their stride is larger than yours and behind you - so it only speaks for distance you
			// actually moved, and never for the room moving around you.
			double moved = lastPos == null ? 0.0 : Math.hypot(pos.x - lastPos.x, pos.z - lastPos.z);
			lastPos = pos;
			// Each tick counts at most 0.5 blocks, so a teleport or sudden shove does not set off
			// a burst of steps.
			stepAcc += Math.min(moved, 0.5);
			// One step per 0.8 blocks walked on the ground; leftover distance carries over.
			if (stepAcc >= 0.8 && mc.player.onGround()) {
				stepAcc -= 0.8;
				// Fifteen blocks behind you, wherever you face.
				Vec3 flat = new Vec3(look.x, 0, look.z).lengthSqr() < 1.0E-4 ? along : new Vec3(look.x, 0, look.z).normalize();
				Vec3 at = pos.subtract(flat.scale(15.0));
				if (ItbSounds.has("entity.prison_guard.step"))
					mc.level.playLocalSound(at.x, at.y, at.z, ItbSounds.get("entity.prison_guard.step"),
							SoundSource.HOSTILE, 1.5F, 0.92F + RND.nextFloat() * 0.08F, false);
			}
			// A follow ends after 400 ticks or as soon as a figure appears.
			if (now > followUntil || him) {
				followUntil = Long.MIN_VALUE;
				nextFollow = now + 20L * (480 + RND.nextInt(420));
			}
		}
	}

	private static void startWave(Minecraft mc, Vec3 along, long now) {
		waveFrom = mc.player.position();
		// Along the hall, the way you are facing.
		waveDir = along;
		WAVE.clear();
		OUT.clear();
		Block light = InsidethebackroomsModBlocks.GARAGE_LIGHT.get();
		BlockPos o = mc.player.blockPosition();
		Vec3 side = new Vec3(-along.z, 0, along.x);
		BlockPos.MutableBlockPos q = new BlockPos.MutableBlockPos();
		for (int d = NEAR; d <= FAR; d++) {
			for (int s = -ACROSS; s <= ACROSS; s++) {
				for (int y = -DOWN; y <= UP; y++) {
					// Scans 18..64 blocks ahead, 12 to each side and 6 down to 16 up from the
					// player.
					q.set(o.getX() + along.x * d + side.x * s, o.getY() + y, o.getZ() + along.z * d + side.z * s);
					if (mc.level.isLoaded(q) && mc.level.getBlockState(q).is(light)) WAVE.add(q.immutable());
				}
			}
		}
		// Fewer than 4 lamps: no wave starts and waveStart stays unset.
		if (WAVE.size() < 4) {
			// Too few lamps in range for a wave to show.
			WAVE.clear();
			return;
		}
		waveStart = now;
		if (ItbSounds.has("meg.blackout")) {
			Vec3 at = waveFrom.add(along.scale(60.0));
			mc.level.playLocalSound(at.x, at.y + 4.0, at.z, ItbSounds.get("meg.blackout"),
					SoundSource.BLOCKS, 4.5F, 0.85F, false);
		}
	}

	/**
	 * Advance the wave: take lamps dark and give them back on schedule.
	 */
	private static void wave(Minecraft mc, long now) {
		float a = now - waveStart;
		boolean left = false;
		for (BlockPos p : WAVE) {
			BlockState real = OUT.get(p);
			// A lamp goes dark only inside its own window, and only if it is still the real lamp
			// block.
			if (real == null && a >= dieAt(p) && a < backAt(p)) {
				BlockState st = mc.level.getBlockState(p);
				if (st.is(InsidethebackroomsModBlocks.GARAGE_LIGHT.get())) {
					OUT.put(p, st);
					mc.level.setBlock(p, dark(st), 18);
				}
			} else if (real != null && a >= backAt(p)) {
				// Removed from OUT even when the dark lamp has since been replaced, so that lamp
				// is not touched again.
				OUT.remove(p);
				// Only put the real lamp back if our dark one is still there.
				if (mc.level.getBlockState(p).is(ItbBlocks.GARAGE_LIGHT_FLICKER.get())) {
					mc.level.setBlock(p, real, 18);
					if (ItbSounds.has("subway.tube_strike") && RND.nextInt(3) > 0) {
						mc.level.playLocalSound(p.getX() + 0.5, p.getY() + 0.5, p.getZ() + 0.5,
								ItbSounds.get("subway.tube_strike"), SoundSource.BLOCKS, 1.3F,
								0.85F + RND.nextFloat() * 0.2F, false);
					}
				}
			}
			// The wave stays open until one tick past the latest return time, so no lamp is
			// skipped before it comes back.
			if (a < backAt(p) + 1) left = true;
		}
		// Every lamp is back: the wave is over.
		if (!left && OUT.isEmpty()) {
			WAVE.clear();
			waveStart = Long.MIN_VALUE;
		}
	}
}
