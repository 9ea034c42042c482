// Stand-in for the host: Minecraft client (IntegratedServer)
package net.minecraft.client.server;

public class IntegratedServer extends net.minecraft.server.MinecraftServer {
    public IntegratedServer(long seed) { super(seed); }
}
