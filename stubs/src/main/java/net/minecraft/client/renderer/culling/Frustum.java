// Stand-in for the host: Minecraft client (Frustum)
package net.minecraft.client.renderer.culling;

import net.minecraft.world.phys.AABB;

public class Frustum {
    /**
     * Always true here; Minecraft tests the box against the view frustum.
     */
    public boolean isVisible(AABB box) { return true; }
}
