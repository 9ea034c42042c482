// Stand-in for the host: Minecraft Biome
package net.minecraft.world.level.biome;

public class Biome {
}
