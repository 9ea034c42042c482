package net.mcreator.insidethebackrooms.neo.bus.api;

/**
 * Base class for bus events. The {@link #canceled} flag is honoured by the bus when
 * dispatching.
 */
public abstract class Event {
    /**
     * Package-private, so only code in this package can set or clear it.
     */
    boolean canceled;
}
