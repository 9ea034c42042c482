// Stand-in for Fabric API
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/** Client side of the in-process connection (see ServerPlayNetworking). */
public final class ClientPlayNetworking {
    public static final Map<CustomPacketPayload.Type<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    private ClientPlayNetworking() {
    }

    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type,
            PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type, handler) == null;
    }

    /** True when the server has a receiver for this type. */
    public static boolean canSend(CustomPacketPayload.Type<?> type) {
        return ServerPlayNetworking.RECEIVERS.containsKey(type);
    }

    /** Hands the payload to the server's receiver, as from the host's server-side client player. */
    public static void send(CustomPacketPayload payload) {
        // The server receiver runs at once, within this call. With no client player, null is
        // passed on, whereas Fabric throws when not in game.
        ServerPlayNetworking.receive(ServerPlayNetworking.clientPlayer == null ? null : ServerPlayNetworking.clientPlayer.get(), payload);
    }

    /** Called by ServerPlayNetworking.send: runs the client receiver for the payload's type. */
    @SuppressWarnings("unchecked")
    public static void receive(CustomPacketPayload payload) {
        PlayPayloadHandler<CustomPacketPayload> h = (PlayPayloadHandler<CustomPacketPayload>) RECEIVERS.get(payload.type());
        if (h == null)
            return;
        h.receive(payload, new Context() {
            public Minecraft client() {
                return Minecraft.getInstance();
            }

            public LocalPlayer player() {
                return Minecraft.getInstance().player;
            }
        });
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Context context);
    }

    public interface Context {
        Minecraft client();

        LocalPlayer player();
    }
}
