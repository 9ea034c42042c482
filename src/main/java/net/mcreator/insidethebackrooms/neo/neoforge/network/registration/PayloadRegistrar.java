package net.mcreator.insidethebackrooms.neo.neoforge.network.registration;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.mcreator.insidethebackrooms.neo.neoforge.network.handling.IPayloadContext;
import net.mcreator.insidethebackrooms.neo.neoforge.network.handling.IPayloadHandler;
import net.minecraft.network.Connection;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;

/**
 * Registers play payloads with Fabric networking. Server handlers are wired at once; client
 * handlers wait in {@link #CLIENT_HANDLERS} until {@code NeoClientEntry} wires them.
 */
public class PayloadRegistrar {
    /** Client handlers by payload type, in registration order. */
    public static final Map<CustomPacketPayload.Type<?>, IPayloadHandler<?>> CLIENT_HANDLERS = new LinkedHashMap<>();

    private final String version;

    public PayloadRegistrar(String version) {
        this.version = version;
    }

    /** A payload sent from the server to the client. */
    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type,
            StreamCodec<RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        // Only the codec is registered here. The handler waits in CLIENT_HANDLERS and runs nothing
        // until the client side wires it.
        PayloadTypeRegistry.playS2C().register(type, codec);
        // Registering the same type again replaces the handler but keeps the type's first position
        // in the map.
        CLIENT_HANDLERS.put(type, handler);
        return this;
    }

    /** A payload sent from the client to the server; the handler gets the sending player. */
    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type,
            StreamCodec<RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        PayloadTypeRegistry.playC2S().register(type, codec);
        ServerPlayNetworking.registerGlobalReceiver(type, (payload, context) -> handler.handle(payload, new IPayloadContext() {
            @Override
            public Player player() {
                // The sending player, as taken from Fabric's context.
                return context.player();
            }

            @Override
            public CompletableFuture<Void> enqueueWork(Runnable work) {
                // Runs the work on the server thread.
                return context.server().submit(work);
            }

            @Override
            public PacketFlow flow() {
                // Fixed, since this context only ever wraps client-to-server payloads.
                return PacketFlow.SERVERBOUND;
            }

            @Override
            public Connection connection() {
                // Fabric's server context does not expose the connection.
                return null;
            }
        }));
        // Returns this so registrations can be chained.
        return this;
    }
}
