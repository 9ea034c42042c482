// Stand-in for the host: Minecraft clock manager of a level
package net.minecraft.world.clock;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;

public class ClockManager {
	private final Map<Holder<WorldClock>, ClockNetworkState> states = new HashMap<>();
	private long gameTime;

	public void handleUpdates(long gameTime, Map<Holder<WorldClock>, ClockNetworkState> updates) {
		this.gameTime = gameTime;
		states.putAll(updates);
	}

	/** The clock's total ticks, or -1 when it was never set. */
	public long getTotalTicks(Holder<WorldClock> clock) {
		ClockNetworkState s = states.get(clock);
		return s == null ? -1 : s.totalTicks();
	}
}
