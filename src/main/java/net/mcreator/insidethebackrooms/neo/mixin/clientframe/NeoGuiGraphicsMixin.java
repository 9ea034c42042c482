/*
 * Implements the GUI graphics extension on GuiGraphicsExtractor by forwarding to its private
 * state. Element and picture-in-picture render states are added to the shadowed GuiRenderState,
 * and the top of the shadowed scissor stack is exposed for reading.
 */
package net.mcreator.insidethebackrooms.neo.mixin.clientframe;

import net.mcreator.insidethebackrooms.neo.neoforge.client.extensions.GuiGraphicsExtractorExtension;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.client.renderer.state.gui.GuiElementRenderState;
import net.minecraft.client.renderer.state.gui.GuiRenderState;
import net.minecraft.client.renderer.state.gui.pip.PictureInPictureRenderState;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(GuiGraphicsExtractor.class)
public abstract class NeoGuiGraphicsMixin implements GuiGraphicsExtractorExtension {
    /**
     * Shadow fields bind to the target's own private fields, so these are the same scissor stack
     * and render state the extractor itself uses.
     */
    @Shadow
    @Final
    private GuiGraphicsExtractor.ScissorStack scissorStack;

    @Shadow
    @Final
    private GuiRenderState guiRenderState;

    @Override
    public void submitGuiElementRenderState(GuiElementRenderState state) {
        this.guiRenderState.addGuiElement(state);
    }

    @Override
    public void submitPictureInPictureRenderState(PictureInPictureRenderState state) {
        this.guiRenderState.addPicturesInPictureState(state);
    }

    @Override
    public @Nullable ScreenRectangle peekScissorStack() {
        // May be null, as the annotation allows, so callers must handle that case.
        return this.scissorStack.peek();
    }
}
