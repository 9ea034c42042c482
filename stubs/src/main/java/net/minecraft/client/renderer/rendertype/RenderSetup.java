// Stand-in for the host: Minecraft client (RenderSetup)
package net.minecraft.client.renderer.rendertype;

public class RenderSetup {
    public final String name;
    public RenderSetup(String name) { this.name = name; }
}
