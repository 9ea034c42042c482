package net.mcreator.insidethebackrooms.neo.bus.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an event handler. Read at runtime by {@link EventBus} for {@link #receiveCanceled()}
 * (and by {@link EventBus#register} for {@link #priority()}).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SubscribeEvent {
    EventPriority priority() default EventPriority.NORMAL;

    /**
     * By default a handler is skipped once an earlier handler has cancelled the event.
     */
    boolean receiveCanceled() default false;
}
