package net.mcreator.insidethebackrooms.neo.fml.event.lifecycle;

import java.util.concurrent.CompletableFuture;

import net.mcreator.insidethebackrooms.neo.bus.api.Event;

/** Fired once at the end of {@code NeoClientEntry.onInitializeClient}, on the client main thread. */
public class FMLClientSetupEvent extends Event {
    /**
     * The event already fires on the main thread, so the work runs at once, in call order.
     */
    public CompletableFuture<Void> enqueueWork(Runnable work) {
        // An exception from work reaches the caller directly and never lands in the returned
        // future.
        work.run();
        return CompletableFuture.completedFuture(null);
    }
}
