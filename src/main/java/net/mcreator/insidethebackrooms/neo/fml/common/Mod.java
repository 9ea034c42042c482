package net.mcreator.insidethebackrooms.neo.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;

/**
 * Marks a mod class. Nothing scans it: {@code NeoEntry} and {@code NeoClientEntry} construct the
 * mod classes themselves.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
    /** The mod id. */
    String value();

    /** The sides the class is for; empty means both. */
    Dist[] dist() default {};
}
