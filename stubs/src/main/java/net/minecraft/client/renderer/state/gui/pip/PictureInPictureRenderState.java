// Stand-in for the host: Minecraft client (PictureInPictureRenderState)
package net.minecraft.client.renderer.state.gui.pip;

public interface PictureInPictureRenderState {}
