/*
 * Keeps the Whiteout item state sent through update and draws it as a panel in the top-right
 * corner, only in the Whiteout level and while the HUD is shown. Each listed item is marked as set
 * down (in DOWN), held (found in the player's inventory) or missing, and once done is set only the
 * title line remains. The state is cleared on logout.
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
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientPlayerNetworkEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderGuiEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

/**
 * The Whiteout's item list in the top corner: what is set down, what is carried and what is still missing.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class WhiteoutClient {
    /**
     * Item ids in display order; empty means nothing is drawn.
     */
    static final List<String> ORDER = new ArrayList<>();
    static final Set<String> DOWN = new HashSet<>();
    static boolean done;

    private WhiteoutClient() {
    }

    /**
     * Data is "ids|ids" with comma-separated item ids; "a,b|a" lists a and b with a set down, and
     * value 1 marks the task done.
     */
    public static void update(String data, int value) {
        // The -1 limit keeps empty trailing parts, so "a,b|" still gives two parts and an empty
        // second part leaves DOWN empty.
        String[] parts = data.split("\\|", -1);
        ORDER.clear();
        DOWN.clear();
        if (!parts[0].isEmpty())
            ORDER.addAll(Arrays.asList(parts[0].split(",")));
        if (parts.length > 1 && !parts[1].isEmpty())
            DOWN.addAll(Arrays.asList(parts[1].split(",")));
        done = value == 1;
    }

    private static net.minecraft.world.item.Item item(String id) {
        // Ids are looked up in this mod's namespace.
        return BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", id));
    }

    private static boolean carried(Minecraft mc, net.minecraft.world.item.Item item) {
        // Scans every slot of the player's inventory container and stops at the first match.
        for (int i = 0; i < mc.player.getInventory().getContainerSize(); i++) {
            ItemStack s = mc.player.getInventory().getItem(i);
            if (s.is(item))
                return true;
        }
        return false;
    }

    @SubscribeEvent
    public static void onLoggingOut(ClientPlayerNetworkEvent.LoggingOut event) {
        ORDER.clear();
        DOWN.clear();
        done = false;
    }

    @SubscribeEvent
    public static void onRender(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null || mc.player == null || mc.gui.hud.isHidden() || ORDER.isEmpty()
                || BackroomsLevel.byDimension(mc.level.dimension()) != BackroomsLevel.WHITEOUT)
            return;
        GuiGraphicsExtractor g = event.getGuiGraphics();
        List<Component> lines = new ArrayList<>();
        lines.add(done ? Component.translatable("gui.insidethebackrooms.whiteout_done")
                : Component.translatable("gui.insidethebackrooms.whiteout_title", DOWN.size(), ORDER.size()));
        if (!done) {
            for (String o : ORDER) {
                boolean down = DOWN.contains(o);
                // Carried but not yet set down: checked against the local inventory.
                boolean held = !down && carried(mc, item(o));
                MutableComponent line = Component.literal(down ? "● " : held ? "◐ " : "○ ")
                        .append(Component.translatable(item(o).getDescriptionId()));
                lines.add(line.withColor(down ? 0xFFB8B8B4 : held ? 0xFF4A4A48 : 0xFF6E6E6A));
            }
        }
        // The panel is as wide as the widest line and drawn 10 pixels from the right edge.
        int w = 0;
        for (Component c : lines)
            w = Math.max(w, mc.font.width(c));
        int x = g.guiWidth() - w - 10, y = 8;
        // Background covers all lines at 11 pixels each, with a few pixels of padding.
        g.fill(x - 5, y - 4, x + w + 5, y + lines.size() * 11 + 1, 0xB0F2F2F0);
        for (int i = 0; i < lines.size(); i++)
            g.text(mc.font, lines.get(i), x, y + i * 11, i == 0 ? 0xFF3A3A38 : 0xFF6E6E6A, false);
    }
}
