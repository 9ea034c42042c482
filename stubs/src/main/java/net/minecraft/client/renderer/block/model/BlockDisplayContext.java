// Stand-in for the host: Minecraft client (BlockDisplayContext)
package net.minecraft.client.renderer.block.model;

public final class BlockDisplayContext {
    private static final BlockDisplayContext DEFAULT = new BlockDisplayContext();
    private BlockDisplayContext() {}
    public static BlockDisplayContext create() { return DEFAULT; }
}
