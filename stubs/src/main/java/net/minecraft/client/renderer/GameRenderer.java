// Stand-in for the host: Minecraft client (GameRenderer)
package net.minecraft.client.renderer;

import com.mojang.blaze3d.pipeline.RenderTarget;
import net.minecraft.client.Camera;
import net.minecraft.world.phys.Vec3;

public class GameRenderer {
    private final Camera mainCamera = new Camera();
    private final RenderTarget mainRenderTarget = new RenderTarget();

    public Camera mainCamera() { return mainCamera; }
    public RenderTarget mainRenderTarget() { return mainRenderTarget; }
    /**
     * A fixed point is returned whatever the input, not a projection through the camera.
     */
    public Vec3 projectPointToScreen(Vec3 point) { return new Vec3(0, 0, -1); }
}
