// Stand-in for Mixin
package org.spongepowered.asm.mixin.injection.callback;

/** Handed to an injector; a cancellable one may cancel the rest of the target method. */
public class CallbackInfo {
    private final String name;
    private final boolean cancellable;
    private boolean cancelled;

    /** {@code name}: the target method's name. */
    public CallbackInfo(String name, boolean cancellable) {
        this.name = name;
        this.cancellable = cancellable;
    }

    public void cancel() {
        // Mixin throws CancellationException here, not IllegalStateException.
        if (!cancellable)
            throw new IllegalStateException(name + " is not cancellable");
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
