// Stand-in for the host: Minecraft client (GuiElementRenderState)
package net.minecraft.client.renderer.state.gui;

public interface GuiElementRenderState {}
