package net.mcreator.insidethebackrooms.block.entity;

import java.time.LocalTime;

import net.mcreator.insidethebackrooms.init.ItbBlockEntities;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Clock showing the local real time. Its only state is the minute last seen on the client, used to
 * play a chime when the minute changes.
 */
public class StationClockBlockEntity extends BlockEntity {
	/** Test hook: {h, m, s} to use instead of the real time while non-null. */
	public static double[] testTime;

	/** Minute seen on the last client tick, -1 until the first tick has run. */
	private int lastMinute = -1;

	public StationClockBlockEntity(BlockPos pos, BlockState state) {
		super(ItbBlockEntities.CLOCK.get(), pos, state);
	}

	/** The shown time as {hours, minutes, seconds}. */
	public static double[] now() {
		// While testTime is set, that array is returned as is, not copied.
		if (testTime != null)
			return testTime;
		LocalTime t = LocalTime.now();
		// Seconds include the fraction from nanoseconds so the hands move smoothly.
		return new double[] {t.getHour(), t.getMinute(), t.getSecond() + t.getNano() / 1e9};
	}

	/**
	 * Client tick: plays the clock sound when the minute changes.
	 */
	public void clientTick(Level level, BlockPos pos) {
		int minute = (int) now()[1];
		// Skips the first tick, when lastMinute is -1, so placing or loading the clock does not
		// chime.
		if (lastMinute >= 0 && minute != lastMinute && ItbSounds.has("subway.clock"))
			level.playLocalSound(pos.getX() + .5, pos.getY() + .5, pos.getZ() + .5, ItbSounds.get("subway.clock"), SoundSource.BLOCKS, .8f, .96f + level.getRandom().nextFloat() * .08f, false);
		lastMinute = minute;
	}

	/**
	 * Hand angles in degrees as {hour, minute, second}.
	 *
	 * <p>The seconds hand sweeps a full turn in 58.5 seconds and then waits at the top. The minute
	 * hand jumps to the new minute during the first 0.45 seconds of each minute, overshooting slightly
	 * before settling. The hour hand follows the minute hand.
	 */
	public static float[] angles(double[] time) {
		double second = time[2];
		// For example, second 29.25 gives 180 degrees; from 58.5 on it stays at 360.
		float s = (float) (Math.min(second / 58.5, 1.0) * 360.0);
		// -1 at the start of the minute, 0 once the minute hand has landed
		double t = Math.min(second / 0.45, 1.0) - 1.0;
		// At t = -1 the bracket is 0, leaving the previous minute; at t = 0 it is 1; in between
		// the cubic goes above 1 before landing.
		float minutes = (float) (time[1] - 1.0 + (1.0 + 2.6 * t * t * t + 1.6 * t * t));
		float m = minutes * 6f;
		// Hour is taken modulo 12 and moves 30 degrees per hour plus the fractional minutes, so
		// 3:30 gives 105 degrees.
		float h = (float) (time[0] % 12.0 + minutes / 60.0) * 30.0F;
		return new float[] {h, m, s};
	}
}
