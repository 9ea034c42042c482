// Stand-in for Fabric API
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

/** HUD elements drawn before ({@code addFirst}) and after ({@code addLast}) the vanilla HUD. */
public final class HudElementRegistry {
    private static final List<HudElement> FIRST = new ArrayList<>();
    private static final List<HudElement> LAST = new ArrayList<>();

    private HudElementRegistry() {
    }

    /**
     * Ids are dropped here; Fabric API keys elements by them.
     */
    public static void addFirst(Identifier id, HudElement element) {
        FIRST.add(0, element);
    }

    public static void addLast(Identifier id, HudElement element) {
        LAST.add(element);
    }

    /** Called by the host client's HUD: {@code first} before the vanilla HUD, else after it. */
    public static void render(boolean first, GuiGraphicsExtractor graphics, DeltaTracker tickCounter) {
        for (HudElement e : first ? FIRST : LAST)
            e.render(graphics, tickCounter);
    }
}
