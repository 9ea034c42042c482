package net.mcreator.insidethebackrooms.entity.itb;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/**
 * Gait state derived from an entity's horizontal movement and body yaw, one sample per tick:
 *
 *  <ul>
 *    <li>{@link #phase} — stride cycle position, wrapped at 64</li>
 *    <li>{@link #pace}  — smoothed speed</li>
 *    <li>{@link #surge} — smoothed acceleration, signed</li>
 *    <li>{@link #turn}  — smoothed yaw rate, signed</li>
 *  </ul>
 *
 * Values are updated once a tick and read interpolated at {@code partialTick}.
 */
public final class Stride {

	/** Distance covered by one stride cycle at a given pace, in blocks. */
	public interface Travel { float metres(float blocksPerSecond); }

	/** Stride cycle position; one unit is one full cycle, wrapped at 64 */
	public float phase;
	/** Gait, blocks/second */
	public float pace;
	/** Acceleration, blocks/second² — + when speeding up, − when slowing down */
	public float surge;
	/** Yaw rate, rad/second */
	public float turn;

	private float phaseO, paceO, surgeO, turnO;
	private double x = Double.NaN, z;
	private float yaw;
	/** {phase, pace, surge, turn}, interpolated — reused, so reading it allocates nothing */
	private final float[] out = new float[4];

	/** Report where the entity stands now (yaw is body yaw, degrees). Call once per tick. Returns the
	 *  beat index (0..beats-1) crossed this tick, or -1 if none was crossed. */
	public int tick(Entity e, Travel travel, int beats) {
		double nx = e.getX(), nz = e.getZ();
		float nyaw = e instanceof LivingEntity le ? le.yBodyRot : e.getYRot();
		phaseO = phase; paceO = pace; surgeO = surge; turnO = turn;
		if (Double.isNaN(x)) { x = nx; z = nz; yaw = nyaw; return -1; } // first report: nowhere to have come from

		// a jump of more than 3 blocks in one tick (e.g. a teleport) is not a stride
		float d = (float) Math.sqrt((nx - x) * (nx - x) + (nz - z) * (nz - z));
		if (d > 3f) d = 0f;

		// Exponentially smoothed per-second rates.
		float wasPace = pace;
		pace += (d * 20f - pace) * 0.4f;
		// Uses the pace change this tick, times 20 ticks per second, as the raw acceleration.
		surge += ((pace - wasPace) * 20f - surge) * 0.3f;
		// Yaw delta is wrapped to -180..180 so turning across the ±180 seam is not read as a
		// near-full spin.
		turn += (Mth.wrapDegrees(nyaw - yaw) * Mth.DEG_TO_RAD * 20f - turn) * 0.35f;
		x = nx; z = nz; yaw = nyaw;

		// Beat crossings are counted as changes in floor(phase * beats); e.g. with 4 beats, phase
		// 0.24 to 0.26 moves from beat 0 to 1.
		int before = Mth.floor(phase * beats);
		// Divisor floored at 0.3 blocks so a tiny or zero stride length at low pace cannot make
		// phase jump wildly.
		phase += d / Math.max(0.3f, travel.metres(pace));
		int after = Mth.floor(phase * beats);
		// Both current and previous are shifted together so interpolation across the wrap stays
		// continuous; 64 is a whole number of cycles, so beat indices are unchanged.
		if (phase >= 64f) { phase -= 64f; phaseO -= 64f; } // wrap to keep the value small
		return after != before ? Math.floorMod(after, beats) : -1;
	}

	/** The four values at one frame's partial tick. NOT safe to retain across a {@link #tick} —
	 *  it is the same array every call. */
	public float[] at(float pt) {
		out[0] = Mth.lerp(pt, phaseO, phase);
		out[1] = Mth.lerp(pt, paceO, pace);
		out[2] = Mth.lerp(pt, surgeO, surge);
		out[3] = Mth.lerp(pt, turnO, turn);
		return out;
	}
}
