// Stand-in for the host: Minecraft client (LevelRenderer)
package net.minecraft.client.renderer;

public class LevelRenderer {}
