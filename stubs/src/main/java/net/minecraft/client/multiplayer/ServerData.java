// Stand-in for the host: Minecraft client (ServerData)
package net.minecraft.client.multiplayer;

public class ServerData {
    public String name, ip;
    public final Type type;
    public ServerData(String name, String ip, Type type) { this.name = name; this.ip = ip; this.type = type; }
    public enum Type { LAN, REALM, OTHER }
}
