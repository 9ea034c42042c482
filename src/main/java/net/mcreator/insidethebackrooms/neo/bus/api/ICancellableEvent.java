package net.mcreator.insidethebackrooms.neo.bus.api;

/**
 * Marks an event as cancellable; the flag lives in {@link Event#canceled}, which only this package
 * can reach.
 */
public interface ICancellableEvent {
    /**
     * This casts to Event, so only Event subclasses may implement the interface. Others throw
     * ClassCastException.
     */
    default void setCanceled(boolean canceled) {
        ((Event) this).canceled = canceled;
    }

    default boolean isCanceled() {
        return ((Event) this).canceled;
    }
}
