// Stand-in for the host: Minecraft client (GuiRenderState)
package net.minecraft.client.renderer.state.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.state.gui.pip.PictureInPictureRenderState;

public class GuiRenderState {
    public final List<GuiElementRenderState> elements = new ArrayList<>();
    public final List<PictureInPictureRenderState> pictures = new ArrayList<>();
    public void addGuiElement(GuiElementRenderState state) { elements.add(state); }
    public void addPicturesInPictureState(PictureInPictureRenderState state) { pictures.add(state); }
}
