// Stand-in for the host: Minecraft client (LevelRenderState)
package net.minecraft.client.renderer.state.level;

public class LevelRenderState {
    public final CameraRenderState cameraRenderState = new CameraRenderState();
    public BlockOutlineRenderState blockOutlineRenderState;
    public long gameTime;
}
