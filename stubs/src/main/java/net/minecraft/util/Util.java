// Stand-in for the host: Minecraft Util (clock)
package net.minecraft.util;

import java.util.function.LongSupplier;

public final class Util {
    public static LongSupplier timeSource = System::nanoTime;
    private Util() {}
    public static long getMillis() { return getNanos() / 1_000_000L; }
    public static long getNanos() { return timeSource.getAsLong(); }
    public static void setTimeSource(LongSupplier source) { timeSource = source; }
}
