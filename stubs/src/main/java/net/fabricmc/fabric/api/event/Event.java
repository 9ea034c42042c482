// Stand-in for Fabric API
package net.fabricmc.fabric.api.event;

import java.util.Arrays;
import java.util.function.Function;

/** Callbacks registered on one event; the invoker calls them all, in order of registration. */
public final class Event<T> {
    private final Function<T[], T> combiner;
    private T[] listeners;
    private T invoker;

    Event(T[] empty, Function<T[], T> combiner) {
        this.combiner = combiner;
        this.listeners = empty;
        this.invoker = combiner.apply(empty);
    }

    /**
     * Unsynchronized here, unlike Fabric API, which locks registration.
     */
    public void register(T listener) {
        listeners = Arrays.copyOf(listeners, listeners.length + 1);
        listeners[listeners.length - 1] = listener;
        invoker = combiner.apply(listeners);
    }

    public T invoker() {
        return invoker;
    }
}
