package net.mcreator.insidethebackrooms.neo.neoforge.client.extensions;

import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.client.renderer.state.gui.GuiElementRenderState;
import net.minecraft.client.renderer.state.gui.pip.PictureInPictureRenderState;

import org.jspecify.annotations.Nullable;

/** Extra methods for {@code GuiGraphicsExtractor}, implemented by {@code NeoGuiGraphicsMixin}. */
public interface GuiGraphicsExtractorExtension {
    /** Adds a GUI element to the frame's render state as it is. */
    void submitGuiElementRenderState(GuiElementRenderState state);

    /**
     * The picture-in-picture counterpart of submitGuiElementRenderState.
     */
    void submitPictureInPictureRenderState(PictureInPictureRenderState state);

    /** The innermost scissor rectangle, or null when none is pushed. */
    @Nullable
    ScreenRectangle peekScissorStack();
}
