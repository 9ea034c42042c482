// Stand-in for the host: Minecraft camera packet (records the entity to view through)
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class ClientboundSetCameraPacket implements Packet<ClientGamePacketListener> {
    public final int cameraId;
    public ClientboundSetCameraPacket(Entity camera) { this.cameraId = camera.getId(); }
    @Override public String toString() { return "SetCamera[" + cameraId + "]"; }
}
