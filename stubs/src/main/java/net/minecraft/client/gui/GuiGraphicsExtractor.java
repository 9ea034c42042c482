// Stand-in for the host: Minecraft client (GuiGraphicsExtractor)
package net.minecraft.client.gui;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.client.renderer.state.gui.GuiRenderState;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;
import org.joml.Matrix3x2fStack;

/** Collects nothing: every draw call is accepted and dropped. */
public class GuiGraphicsExtractor implements net.mcreator.insidethebackrooms.neo.neoforge.client.extensions.GuiGraphicsExtractorExtension {
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    private final ScissorStack scissorStack = new ScissorStack();
    private final GuiRenderState guiRenderState = new GuiRenderState();
    private final int width, height;

    public GuiGraphicsExtractor(int width, int height) { this.width = width; this.height = height; }

    @Override public void submitGuiElementRenderState(net.minecraft.client.renderer.state.gui.GuiElementRenderState state) { guiRenderState.addGuiElement(state); }
    @Override public void submitPictureInPictureRenderState(net.minecraft.client.renderer.state.gui.pip.PictureInPictureRenderState state) { guiRenderState.addPicturesInPictureState(state); }
    @Override public ScreenRectangle peekScissorStack() { return scissorStack.peek(); }

    public void entity(net.minecraft.client.renderer.entity.state.EntityRenderState state, float scale, org.joml.Vector3f translation, org.joml.Quaternionf rotation,
            org.joml.Quaternionf cameraOrientation, int x0, int y0, int x1, int y1) {}

    public Matrix3x2fStack pose() { return pose; }
    public int guiWidth() { return width; }
    public int guiHeight() { return height; }

    public void fill(int x0, int y0, int x1, int y1, int color) {}
    public void fill(RenderPipeline pipeline, int x0, int y0, int x1, int y1, int color) {}
    public void fillGradient(int x0, int y0, int x1, int y1, int top, int bottom) {}
    public void outline(int x, int y, int w, int h, int color) {}
    /**
     * The rectangle is pushed as given, while the game transforms it by the pose and intersects it
     * with the rectangle already on top.
     */
    public void enableScissor(int x0, int y0, int x1, int y1) { scissorStack.stack.push(new ScreenRectangle(x0, y0, x1 - x0, y1 - y0)); }
    /**
     * An empty stack is ignored here, while the game throws on underflow.
     */
    public void disableScissor() { if (!scissorStack.stack.isEmpty()) scissorStack.stack.pop(); }

    public void text(Font font, String text, int x, int y, int color) {}
    public void text(Font font, String text, int x, int y, int color, boolean shadow) {}
    public void text(Font font, Component text, int x, int y, int color) {}
    public void text(Font font, Component text, int x, int y, int color, boolean shadow) {}
    public void text(Font font, FormattedCharSequence text, int x, int y, int color) {}
    public void text(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {}
    public void centeredText(Font font, String text, int x, int y, int color) {}
    public void centeredText(Font font, Component text, int x, int y, int color) {}
    public void centeredText(Font font, FormattedCharSequence text, int x, int y, int color) {}
    public void textWithWordWrap(Font font, Component text, int x, int y, int width, int color) {}
    public void setTooltipForNextFrame(Font font, Component text, int x, int y) {}
    public void setTooltipForNextFrame(Component text, int x, int y) {}
    public void setTooltipForNextFrame(Font font, java.util.List<FormattedCharSequence> lines, int x, int y) {}

    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int w, int h, int texW, int texH) {}
    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int w, int h, int texW, int texH, int color) {}
    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int w, int h, int uw, int vh, int texW, int texH) {}
    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int w, int h, int uw, int vh, int texW, int texH, int color) {}

    public static class ScissorStack {
        final java.util.ArrayDeque<ScreenRectangle> stack = new java.util.ArrayDeque<>();
        public ScreenRectangle peek() { return stack.peek(); }
    }
}
