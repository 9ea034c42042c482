// Stand-in for the host: Minecraft client (Screen)
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.input.CharacterEvent;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public abstract class Screen implements GuiEventListener, Renderable {
    protected final Component title;
    protected Minecraft minecraft;
    protected Font font;
    public int width, height;
    private final List<GuiEventListener> children = new ArrayList<>();
    protected final List<Renderable> renderables = new ArrayList<>();

    protected Screen(Component title) { this.title = title; }

    public Component getTitle() { return title; }

    /** Sets the client, the size and rebuilds the widgets. */
    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        clearWidgets();
        init();
    }

    public void resize(int width, int height) {
        this.width = width;
        this.height = height;
        rebuildWidgets();
    }

    protected void rebuildWidgets() { clearWidgets(); init(); }
    protected void init() {}
    public void added() {}
    public void removed() {}
    public void tick() {}
    public boolean isPauseScreen() { return true; }
    public boolean shouldCloseOnEsc() { return true; }
    public void onClose() { minecraft.gui.setScreen(null); }

    private GuiEventListener focused;

    public List<? extends GuiEventListener> children() { return children; }

    public void setFocused(GuiEventListener listener) {
        if (focused instanceof net.minecraft.client.gui.components.AbstractWidget w) w.setFocused(false);
        focused = listener;
        if (listener instanceof net.minecraft.client.gui.components.AbstractWidget w) w.setFocused(true);
    }

    protected <T extends GuiEventListener & Renderable> T addRenderableWidget(T widget) {
        renderables.add(widget);
        children.add(widget);
        return widget;
    }
    protected void clearWidgets() { children.clear(); renderables.clear(); }

    @Override
    public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float partial) {
        extractBackground(g, mouseX, mouseY, partial);
        for (Renderable r : renderables) r.extractRenderState(g, mouseX, mouseY, partial);
    }

    public void extractBackground(GuiGraphicsExtractor g, int mouseX, int mouseY, float partial) {}

    @Override
    public boolean keyPressed(KeyEvent event) {
        if (event.isEscape() && shouldCloseOnEsc()) {
            onClose();
            return true;
        }
        // Here every child is offered the key until one takes it; Minecraft sends it only to the
        // focused child, after its own Tab and arrow navigation.
        for (GuiEventListener c : children) if (c.keyPressed(event)) return true;
        return false;
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        // No hit test or focus change here, so the first child to accept wins; Minecraft picks the
        // child under the pointer and focuses it.
        for (GuiEventListener c : new ArrayList<>(children)) if (c.mouseClicked(event, doubleClick)) return true;
        return false;
    }

    @Override
    public boolean charTyped(CharacterEvent event) {
        for (GuiEventListener c : children) if (c.charTyped(event)) return true;
        return false;
    }
}
