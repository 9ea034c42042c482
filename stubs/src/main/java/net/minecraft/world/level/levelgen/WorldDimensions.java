// Stand-in for the host: Minecraft WorldDimensions
package net.minecraft.world.level.levelgen;

public record WorldDimensions() {
}
