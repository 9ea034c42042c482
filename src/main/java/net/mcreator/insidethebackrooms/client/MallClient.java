/*
 * Decodes a packed shopping list and cart into shared static state, shows a progress counter on
 * the HUD, and opens a paper screen listing the items. update replaces LIST, CART and paid.
 * onRender and ListScreen only read them, so each frame shows whatever the last update set. The
 * counter is drawn only in the Devil's Mall dimension, while the list is non-empty and not yet
 * paid.
 */
package net.mcreator.insidethebackrooms.client;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderGuiEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/** Client state and screen for the Devil's Mall shopping list:
 *  the list screen and the item counter shown in the corner while in
 *  the Devil's Mall and not yet paid. */
@EventBusSubscriber(Dist.CLIENT)
public final class MallClient {
    private MallClient() {}

    /**
     * LIST keeps its order because position decides where each entry is drawn; CART is only
     * checked by membership and size.
     */
    static final List<String> LIST = new ArrayList<>();
    static final Set<String> CART = new HashSet<>();
    static boolean paid;

    private static final Identifier PAPER = Identifier.fromNamespaceAndPath(
            "insidethebackrooms", "textures/gui/shopping_list.png");

    /**
     * The data is "list|cart", with ids separated by commas, and a value of 1 means paid. For
     * example, "a,b|a" with 0 gives LIST [a, b], CART {a} and not paid. The limit of -1 keeps a
     * trailing empty cart part, and empty parts are skipped because splitting "" on commas would
     * add one empty id.
     */
    public static void update(String data, int value) {
        String[] parts = data.split("\\|", -1);
        LIST.clear();
        CART.clear();
        if (!parts[0].isEmpty()) LIST.addAll(Arrays.asList(parts[0].split(",")));
        if (parts.length > 1 && !parts[1].isEmpty()) CART.addAll(Arrays.asList(parts[1].split(",")));
        paid = value == 1;
    }

    public static void openList() {
        Minecraft.getInstance().gui.setScreen(new ListScreen());
    }

    @SubscribeEvent
    public static void onRender(RenderGuiEvent.Post event) {
        var mc = Minecraft.getInstance();
        if (mc.level == null || mc.gui.hud.isHidden() || LIST.isEmpty() || paid) return;
        if (BackroomsLevel.byDimension(mc.level.dimension()) != BackroomsLevel.DEVILS_MALL) return;
        GuiGraphicsExtractor g = event.getGuiGraphics();
        Component c = Component.translatable("gui.insidethebackrooms.mall_counter",
                CART.size(), LIST.size());
        int w = mc.font.width(c);
        // The counter is right-aligned 10 px from the screen edge, and its dark box pads the text
        // by 5 px.
        int x = g.guiWidth() - w - 10, y = 8;
        g.fill(x - 5, y - 4, x + w + 5, y + 12, 0x90000000);
        // The text turns green once the cart has at least as many ids as the list. The check
        // compares counts only.
        g.text(mc.font, c, x, y,
                CART.size() >= LIST.size() ? 0xFF70E070 : 0xFFF0E0A0, false);
    }

    /** The paper list in two columns of ten; items in the cart are ticked
     *  and struck through; any click closes it. */
    static class ListScreen extends Screen {
        ListScreen() {
            super(Component.translatable("item.insidethebackrooms.shopping_list"));
        }

        public boolean isPauseScreen() {
            return false;
        }

        public void extractBackground(GuiGraphicsExtractor g, int mouseX, int mouseY, float partial) {
            g.fillGradient(0, 0, width, height, 0xB0000000, 0xD8000000);
        }

        @Override
        public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float partial) {
            super.extractRenderState(g, mouseX, mouseY, partial);
            // The paper is 90% of the smaller screen side tall and 0.9 of that wide. On a 400x300
            // GUI, ph = 270, pw = 243, px = 78 and py = 15.
            int ph = Math.round(Math.min(height * 0.9f, width * 0.9f));
            int pw = Math.round(ph * 0.9f);
            int px = (width - pw) / 2, py = (height - ph) / 2;
            g.blit(RenderPipelines.GUI_TEXTURED, PAPER, px, py, 0f, 0f, pw, ph, 900, 1000, 900, 1000);
            // The content is laid out in a 300-unit-tall space scaled to the paper. cw is the
            // paper width in those units, for example 243 / 0.9 = 270.
            float s = ph / 300f;
            g.pose().pushMatrix();
            g.pose().translate(px, py);
            g.pose().scale(s, s);
            int cw = Math.round(pw / s);
            Component title = Component.translatable("gui.insidethebackrooms.mall_list_title");
            g.text(font, title, cw / 2 - font.width(title) / 2, 18, 0xFF1A2A6A, false);
            for (int i = 0; i < LIST.size(); i++) {
                String id = LIST.get(i);
                // Entries fill ten rows per column. Index 12 gives column 1, row 2, so y = 46 + 2
                // * 23 = 92.
                int col = i / 10, row = i % 10;
                int x = 22 + col * (cw / 2 - 4);
                int y = 46 + row * 23;
                String txt = Component.translatable("block.insidethebackrooms." + id).getString();
                // Names wider than half the content width minus 30 are cut and end with an
                // ellipsis.
                int room = cw / 2 - 30;
                if (font.width(txt) > room)
                    txt = font.plainSubstrByWidth(txt, room - font.width("…")) + "…";
                boolean got = CART.contains(id);
                g.text(font, "\u2610", x - 12, y, 0xFF2A3A7A, false);
                if (got) g.text(font, "\u2713", x - 12, y - 1, 0xFF1A7A2A, false);
                g.text(font, txt, x, y, got ? 0xFF7A8090 : 0xFF1A2A6A, false);
                if (got) g.fill(x - 1, y + 3, x + font.width(txt) + 1, y + 4, 0xFF3A3A5A);
            }
            // Progress line: items in the cart out of the whole list.
            Component count = Component.translatable("gui.insidethebackrooms.mall_counter",
                    CART.size(), LIST.size());
            g.text(font, count, cw / 2 - font.width(count) / 2, 282, 0xFF6A2A1A, false);
            g.pose().popMatrix();
        }

        @Override
        public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
            // A click with any button closes the screen, and returning true consumes the click.
            onClose();
            return true;
        }
    }
}
