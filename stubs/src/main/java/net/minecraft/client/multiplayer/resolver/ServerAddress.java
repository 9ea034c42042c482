// Stand-in for the host: Minecraft client (ServerAddress)
package net.minecraft.client.multiplayer.resolver;

public record ServerAddress(String host, int port) {
    public static ServerAddress parseString(String s) {
        int i = s.lastIndexOf(':');
        if (i > 0) {
            try { return new ServerAddress(s.substring(0, i), Integer.parseInt(s.substring(i + 1))); } catch (NumberFormatException ignored) {}
        }
        // Bad ports keep the string whole, unlike Minecraft.
        return new ServerAddress(s, 25565);
    }
}
