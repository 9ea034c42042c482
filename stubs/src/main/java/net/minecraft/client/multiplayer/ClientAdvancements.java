// Stand-in for the host: Minecraft client (ClientAdvancements)
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.Identifier;

public class ClientAdvancements {
    public final Map<Identifier, AdvancementHolder> advancements = new HashMap<>();
    public AdvancementHolder selectedTab;

    /**
     * Ignores tellServer; Minecraft then also tells the server the tab.
     */
    public void setSelectedTab(AdvancementHolder tab, boolean tellServer) { selectedTab = tab; }
    public AdvancementHolder get(Identifier id) { return advancements.get(id); }
}
