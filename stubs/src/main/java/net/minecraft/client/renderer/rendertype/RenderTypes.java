// Stand-in for the host: Minecraft client (RenderTypes)
package net.minecraft.client.renderer.rendertype;

import net.minecraft.resources.Identifier;

public class RenderTypes {
    /**
     * New instance per call; Minecraft caches one per texture.
     */
    public static RenderType entityCutout(Identifier tex) { return new RenderType("entity_cutout", tex); }
    public static RenderType entityCutoutNoCull(Identifier tex) { return new RenderType("entity_cutout_no_cull", tex); }
    public static RenderType entityTranslucent(Identifier tex) { return new RenderType("entity_translucent", tex); }
    public static RenderType eyes(Identifier tex) { return new RenderType("eyes", tex); }
}
