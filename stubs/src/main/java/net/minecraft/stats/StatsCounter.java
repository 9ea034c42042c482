// Stand-in for the host: Minecraft StatsCounter (stat values in memory)
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

public class StatsCounter {
    private final Map<Stat<?>, Integer> values = new HashMap<>();
    public int getValue(Stat<?> stat) { return values.getOrDefault(stat, 0); }
    public void setValue(Stat<?> stat, int value) { values.put(stat, value); }
    /**
     * Sums can wrap past Integer.MAX_VALUE here; Minecraft caps them there.
     */
    public void increment(Stat<?> stat, int by) { values.merge(stat, by, Integer::sum); }
}
