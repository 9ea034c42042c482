// Stand-in for the host: Minecraft client (CameraRenderState)
package net.minecraft.client.renderer.state.level;

import net.minecraft.world.phys.Vec3;

public class CameraRenderState {
    public Vec3 pos = Vec3.ZERO;
    public boolean initialized;
    public org.joml.Quaternionf orientation = new org.joml.Quaternionf();
}
