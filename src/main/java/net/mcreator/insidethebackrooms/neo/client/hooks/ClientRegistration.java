/*
 * Fires the client registration events in a fixed order and then installs the model-loading hook.
 */
package net.mcreator.insidethebackrooms.neo.client.hooks;

import net.mcreator.insidethebackrooms.neo.bus.api.EventBus;
import net.mcreator.insidethebackrooms.neo.client.clientreg.NeoModels;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.AddClientReloadListenersEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.EntityRenderersEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RegisterBlockStateModels;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RegisterKeyMappingsEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RegisterMenuScreensEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RegisterParticleProvidersEvent;

/** Fires NeoForge's client registration events in one go. */
public final class ClientRegistration {
    private ClientRegistration() {
    }

    /**
     * Each event is fired synchronously through EventBus in sequence, so listeners of one event
     * have all run before the next is fired.
     */
    public static void fire() {
        EventBus.fire(new RegisterKeyMappingsEvent());
        EventBus.fire(new RegisterMenuScreensEvent());
        EventBus.fire(new RegisterBlockStateModels());
        EventBus.fire(new AddClientReloadListenersEvent());
        EventBus.fire(new EntityRenderersEvent.RegisterLayerDefinitions());
        EventBus.fire(new EntityRenderersEvent.RegisterRenderers());
        EventBus.fire(new RegisterParticleProvidersEvent());

        // By the time the loading plugin is registered, RegisterBlockStateModels listeners have
        // already run, so any types registered through NeoModels.registerType are already
        // recorded.
        NeoModels.install(); // hook model loading after the registration events
    }
}
