// Stand-in for the host: Minecraft client (BakedQuad)
package net.minecraft.client.renderer.block.model;

public class BakedQuad {}
