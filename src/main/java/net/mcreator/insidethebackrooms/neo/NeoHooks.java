/*
 * Keeps the running MinecraftServer available through server() and forwards Fabric's server
 * lifecycle, command and creative-tab callbacks onto the EventBus. It also fires the one-shot
 * setup events during common(), which NeoEntry calls after constructing the mod. The lifecycle
 * callbacks set the field on starting and clear it after the stopped event.
 */
package net.mcreator.insidethebackrooms.neo;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.mcreator.insidethebackrooms.neo.bus.api.EventBus;
import net.mcreator.insidethebackrooms.neo.fml.event.lifecycle.FMLCommonSetupEvent;
import net.mcreator.insidethebackrooms.neo.hooks.LivingHooks;
import net.mcreator.insidethebackrooms.neo.hooks.ServerHooks;
import net.mcreator.insidethebackrooms.neo.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.RegisterCommandsEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.EntityAttributeCreationEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.server.ServerStartedEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.server.ServerStoppedEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.server.ServerStoppingEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.RegisterEvent;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.CreativeModeTab;

/**
 * Common hooks: tracks the running server, fires the one-shot setup events on our
 * {@link EventBus} and forwards Fabric's command and creative-tab events onto it.
 */
public final class NeoHooks {
    private NeoHooks() {
    }

    /**
     * Null before SERVER_STARTING and again after the stopped event has been dispatched.
     */
    private static MinecraftServer server;

    /**
     * Returns null whenever no server is running, so callers must check.
     */
    public static MinecraftServer server() {
        return server;
    }

    public static void common() {
        // The field is set at STARTING, so it is already available to ServerStartedEvent
        // listeners.
        ServerLifecycleEvents.SERVER_STARTING
                .register(s -> server = s);
        ServerLifecycleEvents.SERVER_STARTED
                .register(s -> EventBus.fire(new ServerStartedEvent(s)));
        ServerLifecycleEvents.SERVER_STOPPING
                .register(s -> EventBus.fire(new ServerStoppingEvent(s)));
        // Listeners still see the server through server() while the stopped event runs.
        ServerLifecycleEvents.SERVER_STOPPED
                .register(s -> {
                    EventBus.fire(new ServerStoppedEvent(s));
                    server = null;
                });

        // One-shot setup events: registry wiring, FML common setup, payload handler registration,
        // entity-attribute creation, spawn placements, capability registration.
        EventBus.fire(new RegisterEvent());
        // These events fire synchronously, once, right here. Only listeners already on the bus,
        // such as those added while NeoEntry constructed the mod, will receive them.
        EventBus.fire(new FMLCommonSetupEvent());
        EventBus.fire(new RegisterPayloadHandlersEvent());
        EventBus.fire(new EntityAttributeCreationEvent());
        EventBus.fire(new RegisterSpawnPlacementsEvent());
        EventBus.fire(new RegisterCapabilitiesEvent());

        // Commands
        CommandRegistrationCallback.EVENT.register((d, ctx, sel) ->
                EventBus.fire(new RegisterCommandsEvent(d, ctx, sel)));

        // Creative-tab contents, per tab
        for (ResourceKey<CreativeModeTab> key : BuiltInRegistries.CREATIVE_MODE_TAB.registryKeySet()) {
            // A listener is only attached for tabs present in the registry at this moment. Each
            // event carries its tab key, so bus listeners can filter by tab.
            CreativeModeTabEvents.modifyOutputEvent(key).register(output ->
                    EventBus.fire(new BuildCreativeModeTabContentsEvent(key, output)));
        }

        // Installed after all the setup events have been fired.
        ServerHooks.install();
        LivingHooks.install();
    }
}
