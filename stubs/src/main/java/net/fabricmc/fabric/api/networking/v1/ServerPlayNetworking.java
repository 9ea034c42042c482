// Stand-in for Fabric API
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Supplier;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/**
 * Server side of the in-process connection: payloads sent to the player go straight to the
 * client's receivers; payloads from the client reach the receivers registered here.
 */
public final class ServerPlayNetworking {
    public static final Map<CustomPacketPayload.Type<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();
    /** Set by the host: the server-side player of the in-process client (null: every player). */
    public static Supplier<ServerPlayer> clientPlayer;
    /** Set by the host to see each payload sent to a player (null: none). */
    public static BiConsumer<ServerPlayer, CustomPacketPayload> sendHook;

    private ServerPlayNetworking() {
    }

    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type,
            PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type, handler) == null;
    }

    /** True when the client has a receiver for this type. */
    public static boolean canSend(ServerPlayer player, CustomPacketPayload.Type<?> type) {
        // Ignores the player here; Fabric API checks what that player's client declared it can
        // receive.
        return ClientPlayNetworking.RECEIVERS.containsKey(type);
    }

    /** Hands the payload to the client's receiver, when the player is the in-process client's. */
    public static void send(ServerPlayer player, CustomPacketPayload payload) {
        if (sendHook != null)
            sendHook.accept(player, payload);
        if (clientPlayer == null || clientPlayer.get() == player)
            ClientPlayNetworking.receive(payload);
    }

    /** Called by ClientPlayNetworking.send: runs the server receiver for the payload's type. */
    @SuppressWarnings("unchecked")
    public static void receive(ServerPlayer player, CustomPacketPayload payload) {
        PlayPayloadHandler<CustomPacketPayload> h = (PlayPayloadHandler<CustomPacketPayload>) RECEIVERS.get(payload.type());
        if (h == null || player == null)
            return;
        h.receive(payload, new Context() {
            public ServerPlayer player() {
                return player;
            }

            public MinecraftServer server() {
                return player.level().getServer();
            }
        });
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Context context);
    }

    public interface Context {
        ServerPlayer player();

        MinecraftServer server();
    }
}
