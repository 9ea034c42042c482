// Stand-in for the host: Minecraft Connection (in-process: keeps what was sent)
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.PacketFlow;

public class Connection {
    private final PacketFlow receiving;
    public final List<Packet<?>> sent = new ArrayList<>();
    private boolean connected = true;

    public Connection(PacketFlow receiving) { this.receiving = receiving; }

    public PacketFlow getReceiving() { return receiving; }
    /**
     * Packets are only kept in sent, never encoded or delivered, and after disconnect they are
     * silently dropped.
     */
    public void send(Packet<?> packet) { if (connected) sent.add(packet); }
    public void disconnect() { connected = false; }
}
