// Stand-in for the host: Minecraft ServerGamePacketListenerImpl (a player's connection, in process)
package net.minecraft.server.network;

import java.util.function.Consumer;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    /** Set by the host to see each vanilla packet sent to a player. */
    public static Consumer<Packet<?>> sendHook;
    public final ServerPlayer player;
    public final Connection connection = new Connection(PacketFlow.SERVERBOUND);
    private final MinecraftServer server;

    public ServerGamePacketListenerImpl(MinecraftServer server, ServerPlayer player) {
        this.server = server;
        this.player = player;
        player.connection = this;
    }

    public ServerPlayer getPlayer() { return player; }
    public MinecraftServer getServer() { return server; }
    public Connection getConnection() { return connection; }

    public void send(Packet<?> packet) {
        connection.send(packet);
        if (sendHook != null) sendHook.accept(packet);
    }

    /**
     * Only moves the player here, whereas Minecraft also sends the client a position packet that
     * it must confirm.
     */
    public void teleport(double x, double y, double z, float yRot, float xRot) {
        player.snapTo(x, y, z, yRot, xRot);
    }

    /**
     * The reason is ignored here.
     */
    public void disconnect(net.minecraft.network.chat.Component reason) {
        connection.disconnect();
        server.getPlayerList().remove(player);
    }
}
