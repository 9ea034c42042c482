// Stand-in for the host: Minecraft client (ItemInHandRenderer)
package net.minecraft.client.renderer;

public class ItemInHandRenderer {}
