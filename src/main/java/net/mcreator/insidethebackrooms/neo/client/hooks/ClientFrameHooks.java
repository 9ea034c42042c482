package net.mcreator.insidethebackrooms.neo.client.hooks;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.mcreator.insidethebackrooms.neo.bus.api.EventBus;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;

/** Turns Fabric's per-tick client callbacks into the NeoForge tick events. */
public final class ClientFrameHooks {
    private ClientFrameHooks() {
    }

    public static void install() {
        // Ticks before the game finishes loading fire no events, so listeners never run against a
        // half-initialised client.
        ClientTickEvents.START_CLIENT_TICK.register((ClientTickEvents.StartTick) mc -> {
            if (mc.isGameLoadFinished()) EventBus.fire(new ClientTickEvent.Pre());
        });
        ClientTickEvents.END_CLIENT_TICK.register((ClientTickEvents.EndTick) mc -> {
            if (mc.isGameLoadFinished()) EventBus.fire(new ClientTickEvent.Post());
        });
    }
}
