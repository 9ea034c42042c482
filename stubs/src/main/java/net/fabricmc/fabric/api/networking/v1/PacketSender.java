// Stand-in for Fabric API
package net.fabricmc.fabric.api.networking.v1;

/** The other end of a connection (nothing is sent through it here). */
public interface PacketSender {
}
