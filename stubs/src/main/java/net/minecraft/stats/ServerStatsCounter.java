// Stand-in for the host: Minecraft ServerStatsCounter (a player's stats on the server)
package net.minecraft.stats;

public class ServerStatsCounter extends StatsCounter {}
