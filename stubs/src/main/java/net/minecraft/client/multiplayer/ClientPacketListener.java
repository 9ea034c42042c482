// Stand-in for the host: Minecraft client (ClientPacketListener)
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Predicate;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;

/** The client's side of the connection; commands, packets, respawn and drop requests go to the sinks the host sets. */
public class ClientPacketListener {
    public final Map<UUID, PlayerInfo> playerInfo = new HashMap<>();
    private final ClientAdvancements advancements = new ClientAdvancements();
    private final Connection connection;
    public Consumer<String> commandSink = c -> {};
    public Consumer<Packet<?>> packetSink = p -> {};
    /** Asks the server to respawn the player. */
    public Runnable respawnSink = () -> {};
    /** Asks the server to drop one item, or the whole stack, of the selected slot; true if it dropped. */
    public Predicate<Boolean> dropSink = fullStack -> false;

    public ClientPacketListener(Connection connection) { this.connection = connection; }

    public Connection getConnection() { return connection; }
    public PlayerInfo getPlayerInfo(UUID id) { return playerInfo.get(id); }
    public ClientAdvancements getAdvancements() { return advancements; }
    public void sendCommand(String command) { commandSink.accept(command); }
    /**
     * Packets go only to packetSink, never over the connection as in Minecraft.
     */
    public void send(Packet<?> packet) { packetSink.accept(packet); }
}
