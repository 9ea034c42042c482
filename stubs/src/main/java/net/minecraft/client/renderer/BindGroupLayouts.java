// Stand-in for the host: Minecraft client (BindGroupLayouts)
package net.minecraft.client.renderer;

public class BindGroupLayouts {
    public static final Object SAMPLER1 = "sampler1";
}
