package net.mcreator.insidethebackrooms.neo.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;

/**
 * Marks a class whose static handlers listen on the bus. Nothing scans it: the handlers are added
 * by {@code NeoSubscribers}, client ones only on the client.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EventBusSubscriber {
    /** The sides the handlers are for; empty means both. */
    Dist[] value() default {};
}
