// Stand-in for Mixin
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.*;

/** Named by MixinExtras' injector annotations; the mod sets no values of it. */
@Retention(RetentionPolicy.CLASS)
@Target({})
public @interface Constant {
}
