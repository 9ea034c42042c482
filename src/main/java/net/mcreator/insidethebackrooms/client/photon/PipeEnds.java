package net.mcreator.insidethebackrooms.client.photon;

import java.util.Locale;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.block.LevelExitBlock;
import net.mcreator.insidethebackrooms.client.UnknownPresence;
import net.mcreator.insidethebackrooms.client.lite.FX;
import net.mcreator.insidethebackrooms.client.lite.LightSink;
import net.mcreator.insidethebackrooms.client.lite.PhotonLights;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.Vec3;

/**
 * The two ends of the pipe tunnel.
 *
 * <p>The vent at the west end breathes: on the {@code pipes.vent_breath} cycle pale vapour eases
 * out of the grille, and a few motes are pulled back in shortly before each breath.
 *
 * <p>The door at the east end (see {@link net.mcreator.insidethebackrooms.block.LevelExitBlock})
 * carries a red seam of light that a dark dip sweeps across now and then. This effect also owns
 * the seam's light.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class PipeEnds {
	/** Turns these effects on or off. */
	public static boolean enabled = true;

	private static final double BREATH_R = 30;
	private static final double SEAM_R = 48;
	private static final int BREATH = 80; // ticks, = the breath loop
	/** Sections along the lit seam. */
	private static final int SEGS = 4;
	/** Length of the seam along the wall (world units). */
	private static final double LEAF = 0.8;
	/** Warning-light red. */
	private static final int SEAM_RGB = 0xFF2A16;
	private static boolean registered;

	private static ClientLevel in;
	private static int tick;
	private static BlockPos vent, door;
	private static Direction ventFacing = Direction.EAST, doorFacing = Direction.WEST;

	private static final CameraExecutor[] SEAM = new CameraExecutor[SEGS];
	private static CameraExecutor halo;

	/** Game time a forced pass started (see {@link #passNow}). */
	private static long passStart = Long.MIN_VALUE;

	private PipeEnds() {}

	/**
	 * Guarded so the light provider is added only once.
	 */
	static void init() {
		if (registered) return;
		registered = true;
		PhotonLights.addProvider(UnknownPresence.artificial(PipeEnds::submit));
	}

	private static boolean here(Minecraft mc) {
		return mc.level != null && mc.player != null
			   && BackroomsLevel.byDimension(mc.level.dimension()) == BackroomsLevel.PIPE_DREAMS;
	}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		var mc = Minecraft.getInstance();
		// A level change, including leaving to null, drops live effects, cached ends and the scan
		// counter. Stale positions and handles from the old level are never reused.
		if (mc.level != in) {
			stop();
			in = mc.level;
			vent = door = null;
			tick = 0;
		}
		// The seam is stopped on every tick while off or away. Breath effects are one-shot and
		// need no stop.
		if (!enabled || !PhotonFx.present() || !here(mc)) {
			stopSeam();
			return;
		}
		// Returning while paused keeps the tick counter and the effects frozen.
		if (mc.isPaused()) return;
		if (tick++ % 20 == 0) find(mc);
		var time = mc.level.getGameTime();
		breath(mc, time);
		seam(mc, time);
	}

	/* --------------------------------------------------------------- find */

	private static void find(Minecraft mc) {
		var c = mc.player.blockPosition();
		if (vent != null && Math.abs(vent.getX() - c.getX()) > 64) {
			vent = null;
		}
		if (door != null && Math.abs(door.getX() - c.getX()) > 64) {
			door = null;
		}
		// The scan runs only within 48 blocks of x = -1008 (vent end) or x = 1007 (door end).
		// Elsewhere, cached positions are kept until the player moves more than 64 away.
		if (Math.abs(c.getX() - -1008) > 48 && Math.abs(c.getX() - 1007) > 48) return;
		var m = new BlockPos.MutableBlockPos();
		// Scans 81 × 2 × 4 blocks at y 36..37, z 5..8. It runs once a second (every 20 ticks), so
		// the cost stays bounded.
		for (int x = c.getX() - 40; x <= c.getX() + 40; x++)
			for (int y = 36; y <= 37; y++)
				for (int z = 5; z <= 8; z++) {
					var st = mc.level.getBlockState(m.set(x, y, z));
					if (st.getBlock() instanceof LevelExitBlock e && st.getValue(LevelExitBlock.HALF) == DoubleBlockHalf.LOWER)
						if (x < 0) {
							vent = m.immutable();
							ventFacing = st.getValue(LevelExitBlock.FACING);
						} else if (e.style().tall) {
							door = m.immutable(); // only the tall exit counts as the door
							doorFacing = st.getValue(LevelExitBlock.FACING);
						}
				}
	}

	/* ------------------------------------------------------------- breath */

	private static void breath(Minecraft mc, long time) {
		if (vent == null || mc.player.distanceToSqr(Vec3.atCenterOf(vent)) > BREATH_R * BREATH_R) return;
		var n = ventFacing.getUnitVec3i();
		// In front of the grille, at the pipes.
		double fx = vent.getX() + 0.5 + n.getX() * 0.52;
		double fy = vent.getY() + 0.5;
		double fz = vent.getZ() + 0.5 + n.getZ() * 0.52;
		// floorMod keeps the phase in 0..79 even for negative game time. Phase 62 comes 18 ticks
		// before the exhale at phase 0.
		long p = Math.floorMod(time, (long) BREATH);
		// The fx name is keyed by the grille's yaw, since the effect is built turned that way.
		String turn = Integer.toString(Math.round((float) Math.toDegrees(Math.atan2(n.getX(), n.getZ()))));
		if (p == 62) { // a short pull of motes
			String name = "pd/vent_inhale_" + turn;
			PhotonFx.atPoint(PhotonFx.fx(name, () -> inhale(name, n.getX(), n.getZ())), fx, fy, fz);
		} else if (p == 0) { // the exhale, matched to the cycle
			String name = "pd/vent_breath_" + turn;
			PhotonFx.atPoint(PhotonFx.fx(name, () -> exhale(name, n.getX(), n.getZ())), fx, fy, fz);
			if (ItbSounds.has("pipes.vent_breath"))
				mc.level.playLocalSound(fx, fy, fz, ItbSounds.get("pipes.vent_breath"),
					SoundSource.AMBIENT, 0.9f, 0.94f + Math.floorMod(time / BREATH, 5) * 0.03f, false);
		}
	}

	private static FX exhale(String name, int nx, int nz) {
		double toYaw = Math.toDegrees(Math.atan2(nx, nz));
		return Fx.build(name,
			Fx.pure("roll").world().duration(BREATH - 52, false).rate(0.9)
				.cone(0.34, 20).turn(84, 0, toYaw).life(60, 100)
				.size(0.22, 0.36).sizeOverLife(0.6f, 2.6f).speed(1.1, 2.0)
				.drift(0, 0.10, 0).noise(0.05, 0.70f).rotation(0, 360).spin(8)
				.color(Fx.argb(0xFF, 0xE4E0D8)).alphaOverLife(0, 0.16f, 0.08f, 0)
				.texture("smoke_6").alphaBlend().soft(0.5).dim().litByLights(1.8f).max(36),
			Fx.pure("wisp").world().duration(16, false).rate(1.4)
				.cone(0.3, 14).turn(86, 0, toYaw).life(14, 26)
				.size(0.10, 0.18).sizeOverLife(0.8f, 3.0f).speed(2.4, 3.4).noise(0.06, 1.4f)
				.rotation(0, 360).spin(20).color(Fx.argb(0xFF, 0xEEEAE2))
				.alphaOverLife(0, 0.14f, 0.05f, 0)
				.texture("puff").alphaBlend().soft(0.4).dim().litByLights(2.0f).max(30));
	}

	private static FX inhale(String name, int nx, int nz) {
		return Fx.build(name, Fx.pure("motes").world().duration(16, false).rate(1.0)
			.at(nx * 0.8, 0, nz * 0.8).box(1.2, 1.0, 1.2)
			.life(18, 26).size(0.003, 0.006).pull(-1.6, 0.0).noise(0.01, 0.8f)
			.color(Fx.argb(0xFF, 0x0E0C0A))
			.alphaOverLife(0, 1, 1, 0).texture("mote").additive().dim().litByLights(2.2f).max(24));
	}

	/* --------------------------------------------------------------- seam */

	/**
	 * Brightness of the seam at position {@code s} (-0.5..0.5 along it): 1 while settled lit,
	 * lower where a passing dip currently is.
	 *
	 * <p>A pass is either forced by {@link #passNow} or picked from the game time: each 1100-tick
	 * slot hashes to an offset, whether a pass runs and which way it sweeps, so every player sees
	 * the same passes.
	 */
	private static float seamK(long time, float partialTick, double s) {
		float u = Float.NaN; // ticks into the current pass
		int dir = 1;
		float span = 30; // ticks the dip takes to cross the seam
		// A forced pass runs 40 ticks, longer than the 30-tick span, so the dip fully leaves the
		// seam before timing falls back to the hashed slots.
		if (passStart != Long.MIN_VALUE && time - passStart < 40)
			u = time - passStart + partialTick;
		else {
			// One possible pass per slot, at a hashed offset within it.
			long slot = Math.floorDiv(time, 1100L);
			// Knuth's multiplicative hash of the slot, shifted down so the tested bits 0x100 and
			// 0x200 come from well-mixed high bits. Only the game time feeds it, so all clients
			// pick the same offset, chance and direction.
			int h = (int) (slot * 2654435761L >>> 7);
			// The offset stays within 0..799 of the 1100-tick slot, so a 36-tick pass always ends
			// before the next slot starts. For example, slot 3 with h mod 800 = 250 starts at tick
			// 3550.
			long t0 = slot * 1100L + Math.floorMod(h, 800);
			if ((h & 0x100) != 0 && time >= t0 && time < t0 + 36) u = time - t0 + partialTick;
			dir = (h & 0x200) != 0 ? 1 : -1;
		}
		// A gaussian dip that sweeps across the seam.
		if (Float.isNaN(u)) return 1;
		// With u from 0 to span, the centre moves from -0.9 to 0.9 (or the reverse when dir is
		// -1). It starts and ends outside the -0.5..0.5 seam, so the dip eases in and out rather
		// than popping.
		double c = dir * (-0.9 + 1.8 * u / span); // the dip's centre, sweeping across the panel
		// At most 0.9 is taken away, so the seam never drops below 0.1. At s = c it is 0.1; 0.2
		// away it is about 0.67.
		return (float) (1 - 0.9 * Math.exp(-Math.pow((s - c) / 0.2, 2)));
	}

	/** A point on the seam, {@code s} from the door centreline (-0.5..0.5 across {@link #LEAF}). */
	private static Vec3 seamAt(double s) {
		var n = doorFacing.getUnitVec3i();
		// Just off the door's face, then along the wall by s.
		double fx = door.getX() + 0.5 + n.getX() * 0.11;
		double fz = door.getZ() + 0.5 + n.getZ() * 0.11;
		// The step (-nz, nx) is perpendicular to the facing, so s runs along the wall; y sits just
		// above the floor.
		return new Vec3(fx - n.getZ() * s * LEAF, door.getY() + 0.016,
			fz + n.getX() * s * LEAF);
	}

	private static void seam(Minecraft mc, long time) {
		if (door == null || mc.player.distanceToSqr(Vec3.atCenterOf(door)) > SEAM_R * SEAM_R) {
			stopSeam();
			return;
		}
		// The halo is recreated whenever the effect system has dropped it, not only on the first
		// pass.
		if (halo == null || !halo.valid()) {
			var c = seamAt(0);
			// +0.06: lifted a little above the seam pieces.
			halo = PhotonFx.atPoint(PhotonFx.fx("pd/seam_halo", PipeEnds::seamHalo), c.x, c.y + 0.06, c.z);
		}
		for (int i = 0; i < SEGS; i++) {
			// Section centres: with SEGS = 4, s is -0.375, -0.125, 0.125 and 0.375.
			double s = (i + 0.5) / SEGS - 0.5;
			// Whole-tick time is used here, so pieces switch on and off only once per tick. 0.45
			// is the threshold at which a section counts as dark enough to hide.
			boolean on = seamK(time, 0, s) > 0.45f;
			var e = SEAM[i];
			boolean run = e != null && e.valid();
			if (on && !run) {
				var p = seamAt(s);
				SEAM[i] = PhotonFx.atPoint(PhotonFx.fx("pd/seam", PipeEnds::seamPiece), p.x, p.y, p.z);
			} else if (!on && run) {
				e.stop(true);
				SEAM[i] = null;
			}
		}
	}

	/** One section of the lit seam. */
	private static FX seamPiece() {
		return Fx.build("pd/seam", Fx.pure("gap").still(1).card(0.05, LEAF * 0.375)
			.rotation(90, 90).texture("spark")
			.glow(SEAM_RGB, 2.4f).color(Fx.argb(0xEB, 0xFFFFFF))
			.additive().lit().cull(false).max(2));
	}

	/** A soft glow card under the whole seam. */
	private static FX seamHalo() {
		return Fx.build("pd/seam_halo", Fx.pure("glow").still(1).card(LEAF * 1.35, 0.16)
			.texture("glow_soft").glow(SEAM_RGB, 0.7f)
			.color(Fx.argb(0x3C, 0xFFFFFF)).additive().soft(0.25).lit().cull(false).max(2));
	}

	/** The seam's light: a small red spot at the lit part of the seam, without shadows. */
	private static void submit(LightSink sink, float partialTick) {
		var mc = Minecraft.getInstance();
		// This runs from the light provider, not the tick. It repeats the level, door and distance
		// checks on its own.
		if (!enabled || door == null || !here(mc)) return;
		if (mc.player.distanceToSqr(Vec3.atCenterOf(door)) > SEAM_R * SEAM_R) return;
		var time = mc.level.getGameTime();
		float t = (time + partialTick) / 20f;
		// A slow flicker with a faint fast one on top, so the light never sits steady.
		float envelope = 0.88f + 0.08f * Mth.sin(t * 1.7f) * Mth.sin(t * 0.53f + 1.1f)
						 + 0.04f * Mth.sin(t * 13.1f) * Mth.sin(t * 7.7f);
		// The light comes from the brightness-weighted centre of the seam.
		float sum = 0, peak = 0;
		for (int i = 0; i < SEGS; i++) {
			double s = (i + 0.5) / SEGS - 0.5;
			float kk = seamK(time, partialTick, s);
			sum += kk;
			peak += kk * s;
		}
		float k = sum / SEGS;
		// k is the mean brightness, so the light shuts off only when the whole seam is nearly
		// dark.
		if (k < 0.02f) return;
		// The brightness-weighted mean of s, clamped from dividing by zero. When one end dips, the
		// light shifts toward the lit end.
		var at = seamAt(peak / Math.max(sum, 0.001f));
		var n = doorFacing.getUnitVec3i();
		// Out from the door and down.
		var dir = new Vec3(n.getX(), -0.42, n.getZ()).normalize();
		var l = sink.next().at(at.x, at.y + 0.02, at.z)
			        .spot(68, 89).direction((float) dir.x, (float) dir.y, (float) dir.z)
			        .range(2.4f).sourceRadius(0.42f)
			        .shadows(false).volumetric(0.6f);
		l.color(1f, 0.17f, 0.09f);
		l.intensity(0.42f * k * envelope);
	}

	/* ----------------------------------------------------------- commands */

	/** Starts a seam pass now. */
	public static void passNow() {
		var mc = Minecraft.getInstance();
		if (mc.level != null) passStart = mc.level.getGameTime();
	}

	/** Teleports to an end, facing it: {@code west} is the vent, {@code !west} is the door. */
	public static String goTo(boolean west) {
		var mc = Minecraft.getInstance();
		if (mc.player == null) return "pipes: no player";
		double x = west ? -1001.5 : 1001.5;
		// Sends a server command. It stands the player 6.5 blocks short of each end, turned toward
		// it.
		mc.player.connection.sendCommand(String.format(Locale.ROOT, "tp @s %.2f %d %.2f %.1f %.1f",
			x, 36, 6.5,
			west ? 90.0 : -90.0, west ? 12.0 : 18.0));
		return "pipes: to the " + (west ? "vent" : "door") + " at x " + x;
	}

	public static String state() {
		return "ends: vent " + (vent == null ? "-" : vent.toShortString())
			   + ", door " + (door == null ? "-" : door.toShortString())
			   + ", seam " + (halo != null);
	}

	private static void stopSeam() {
		for (int i = 0; i < SEGS; i++) {
			if (SEAM[i] != null) SEAM[i].stop(true);
			SEAM[i] = null;
		}
		if (halo != null) halo.stop(true);
		halo = null;
	}

	static void stop() {
		stopSeam();
		// Clears any forced pass so it does not carry into another level.
		passStart = Long.MIN_VALUE;
	}
}
