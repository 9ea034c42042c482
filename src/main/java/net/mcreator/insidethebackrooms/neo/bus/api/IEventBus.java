package net.mcreator.insidethebackrooms.neo.bus.api;

import java.util.function.Consumer;

/**
 * Minimal event-bus interface covering the subscription surface this mod uses.
 * {@link EventBus#INSTANCE} is its implementation.
 */
public interface IEventBus {
    <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener);

    <T extends Event> void addListener(EventPriority priority, Class<T> eventType, Consumer<T> listener);

    /** Subscribes the {@link SubscribeEvent @SubscribeEvent} methods of {@code target}. */
    void register(Object target);

    /** Fires the event and returns it. */
    <T extends Event> T post(T event);
}
