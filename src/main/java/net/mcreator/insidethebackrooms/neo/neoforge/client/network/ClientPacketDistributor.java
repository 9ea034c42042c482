/*
 * Sends custom payloads from the client to the server through Fabric's ClientPlayNetworking,
 * skipping any payload whose type the connection cannot currently send.
 */
package net.mcreator.insidethebackrooms.neo.neoforge.client.network;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/**
 * {@code net.neoforged.neoforge.client.network.ClientPacketDistributor} —— 客户端版
 * {@link #sendToServer}，等价 {@code ClientPlayNetworking.send}。
 */
public final class ClientPacketDistributor {
    private ClientPacketDistributor() {}

    /** 向服务端发送。仅当 payload 在服务端注册时才发（{@code canSend}）。 */
    public static void sendToServer(final CustomPacketPayload payload, final CustomPacketPayload... more) {
        // The first payload and each extra one are checked separately, so an unsendable payload is
        // silently dropped without stopping the rest, and nothing reports which were skipped.
        if (ClientPlayNetworking.canSend(payload.type())) ClientPlayNetworking.send(payload);
        for (final CustomPacketPayload m : more) {
            if (ClientPlayNetworking.canSend(m.type())) ClientPlayNetworking.send(m);
        }
    }
}
