// Stand-in for Mixin
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.*;

@Retention(RetentionPolicy.CLASS)
@Target({})
public @interface At {
    String value();
    String target() default "";
    int ordinal() default -1;
    int opcode() default -1;
    Shift shift() default Shift.NONE;

    // Mixin's Shift also has BY.
    enum Shift {
        NONE,
        BEFORE,
        AFTER
    }
}
