/*
 * Connects every client payload handler in PayloadRegistrar.CLIENT_HANDLERS to Fabric's
 * ClientPlayNetworking. It then builds the client side of the mod and announces client setup on
 * the bus. Each receiver calls its handler with the shared CONTEXT, which looks up the current
 * Minecraft client on each call. After networking, it installs OBJ item models, constructs
 * ItbClientMod with NeoEntry's container, fires client registration, installs the frame and render
 * hooks, and finally fires FMLClientSetupEvent.
 */
package net.mcreator.insidethebackrooms.neo;

import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.mcreator.insidethebackrooms.client.ItbClientMod;
import net.mcreator.insidethebackrooms.neo.bus.api.EventBus;
import net.mcreator.insidethebackrooms.neo.client.hooks.ClientFrameHooks;
import net.mcreator.insidethebackrooms.neo.client.hooks.ClientRegistration;
import net.mcreator.insidethebackrooms.neo.client.hooks.ClientRenderHooks;
import net.mcreator.insidethebackrooms.neo.fabric.client.ObjItemModels;
import net.mcreator.insidethebackrooms.neo.fml.event.lifecycle.FMLClientSetupEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.network.handling.IPayloadContext;
import net.mcreator.insidethebackrooms.neo.neoforge.network.handling.IPayloadHandler;
import net.mcreator.insidethebackrooms.neo.neoforge.network.registration.PayloadRegistrar;
import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;

/**
 * Client entry. Wires the registered client payload handlers to Fabric networking, then hands
 * {@link ItbClientMod} the shared mod container and fires the client setup events on our
 * {@link EventBus}.
 */
public final class NeoClientEntry implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Each handler must accept the payload type it is keyed under, because the casts below are
        // unchecked and a mismatch would only surface when such a payload arrives.
        for (Map.Entry<CustomPacketPayload.Type<?>, IPayloadHandler<?>> e
                : PayloadRegistrar.CLIENT_HANDLERS.entrySet()) {
            @SuppressWarnings("unchecked")
            IPayloadHandler<CustomPacketPayload> h = (IPayloadHandler<CustomPacketPayload>) e.getValue();
            // Fabric's own receiver context is ignored, and every handler gets the same CONTEXT
            // object.
            ClientPlayNetworking.registerGlobalReceiver(
                    (CustomPacketPayload.Type<CustomPacketPayload>) e.getKey(),
                    (payload, context) -> h.handle(payload, CONTEXT));
        }
        ObjItemModels.install();
        new ItbClientMod(NeoEntry.CONTAINER);
        // Run the client registration handlers now that ItbClientMod's listeners are registered.
        ClientRegistration.fire();
        ClientFrameHooks.install();
        ClientRenderHooks.install();
        EventBus.fire(new FMLClientSetupEvent());
    }

    /**
     * Nothing is captured here, so player() is null until the client has joined a world.
     */
    private static final IPayloadContext CONTEXT = new IPayloadContext() {
        @Override
        public Player player() {
            return Minecraft.getInstance().player;
        }

        @Override
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            // Runs the work on the client thread, and the returned future completes once it has
            // run.
            return Minecraft.getInstance().submit(work);
        }

        @Override
        public PacketFlow flow() {
            // Always clientbound, since these handlers are only registered as client receivers.
            return PacketFlow.CLIENTBOUND;
        }

        @Override
        public Connection connection() {
            // The client may not have a packet listener yet (e.g. while joining); null then.
            return Minecraft.getInstance().getConnection() == null
                    ? null
                    : Minecraft.getInstance().getConnection().getConnection();
        }
    };
}
