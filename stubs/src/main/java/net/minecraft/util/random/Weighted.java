// Stand-in for the host: Minecraft Weighted (value with a weight)
package net.minecraft.util.random;

public record Weighted<T>(T value, int weight) {}
