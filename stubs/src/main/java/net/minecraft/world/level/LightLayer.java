// Stand-in for the host: Minecraft LightLayer
package net.minecraft.world.level;

public enum LightLayer { SKY, BLOCK }
