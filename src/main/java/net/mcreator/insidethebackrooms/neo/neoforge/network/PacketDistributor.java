/*
 * Sends custom payloads from the server to one player, to every player in a level, or to every
 * player on the server through Fabric's ServerPlayNetworking. All three entry points go through
 * send, which checks canSend per player and per payload, so a client that cannot receive a payload
 * type just misses that payload. The all-players route gets the server from NeoHooks and sends
 * nothing when none is available.
 */
package net.mcreator.insidethebackrooms.neo.neoforge.network;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.mcreator.insidethebackrooms.neo.NeoHooks;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/**
 * {@code net.neoforged.neoforge.network.PacketDistributor} 的替身，等价于 {@code ServerPlayNetworking.send}。
 * 每个 payload 仅在目标玩家可接收时（{@code canSend}）才发送。
 */
public final class PacketDistributor {
    private PacketDistributor() {}

    /**
     * Fabric 侧 {@code ServerPlayNetworking.send(ServerPlayer, CustomPacketPayload)} 的
     * vararg 替身。
     */
    public static void sendToPlayer(final ServerPlayer player, final CustomPacketPayload payload,
                                    final CustomPacketPayload... more) {
        send(player, payload, more);
    }

    /** 给该维度内所有玩家发一份。 */
    public static void sendToPlayersInDimension(final ServerLevel level, final CustomPacketPayload payload,
                                                final CustomPacketPayload... more) {
        for (final ServerPlayer p : level.players()) send(p, payload, more);
    }

    /** 给整个服务器所有玩家发。 */
    public static void sendToAllPlayers(final CustomPacketPayload payload, final CustomPacketPayload... more) {
        final MinecraftServer server = NeoHooks.server();
        // Without a server there is no player list, so the call quietly sends nothing.
        if (server == null) return;
        for (final ServerPlayer p : server.getPlayerList().getPlayers()) send(p, payload, more);
    }

    private static void send(final ServerPlayer player, final CustomPacketPayload payload,
                             final CustomPacketPayload... more) {
        // Each payload is checked on its own, so one unsendable payload does not stop the others
        // from reaching this player.
        if (ServerPlayNetworking.canSend(player, payload.type())) ServerPlayNetworking.send(player, payload);
        for (final CustomPacketPayload m : more) {
            if (ServerPlayNetworking.canSend(player, m.type())) ServerPlayNetworking.send(player, m);
        }
    }
}
