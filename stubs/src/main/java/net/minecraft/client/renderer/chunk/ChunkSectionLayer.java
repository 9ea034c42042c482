// Stand-in for the host: Minecraft client (ChunkSectionLayer)
package net.minecraft.client.renderer.chunk;

public enum ChunkSectionLayer {
    SOLID, CUTOUT, TRANSLUCENT, TRIPWIRE;
    public boolean translucent() { return this == TRANSLUCENT || this == TRIPWIRE; }
}
