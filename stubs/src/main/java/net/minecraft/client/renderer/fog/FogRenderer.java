// Stand-in for the host: Minecraft client (FogRenderer)
package net.minecraft.client.renderer.fog;

public class FogRenderer {}
