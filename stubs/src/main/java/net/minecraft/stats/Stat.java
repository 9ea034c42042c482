// Stand-in for the host: Minecraft Stat (one counted thing of a stat type)
package net.minecraft.stats;

public record Stat<T>(StatType<T> type, T value) {}
