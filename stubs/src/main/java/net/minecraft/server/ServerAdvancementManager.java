// Stand-in for the host: Minecraft ServerAdvancementManager (advancements read from data/*/advancement)
package net.minecraft.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.Reader;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementRewards;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;

public class ServerAdvancementManager {
    private final Map<Identifier, AdvancementHolder> advancements = new LinkedHashMap<>();

    public void load(ResourceManager manager) {
        advancements.clear();
        manager.listResources("advancement", id -> id.getPath().endsWith(".json")).forEach((file, res) -> {
            String p = file.getPath();
            Identifier id = Identifier.fromNamespaceAndPath(file.getNamespace(), p.substring("advancement/".length(), p.length() - 5));
            try (Reader r = res.openAsReader()) {
                JsonObject o = JsonParser.parseReader(r).getAsJsonObject();
                Set<String> criteria = new LinkedHashSet<>();
                if (o.has("criteria")) criteria.addAll(o.getAsJsonObject("criteria").keySet());
                // Only criterion names and the experience reward are read; the game also reads the
                // parent, display, requirements and other rewards, which are ignored here.
                int xp = o.has("rewards") && o.getAsJsonObject("rewards").has("experience") ? o.getAsJsonObject("rewards").get("experience").getAsInt() : 0;
                advancements.put(id, new AdvancementHolder(id, new Advancement(criteria, new AdvancementRewards(xp))));
            } catch (Exception e) {
                MinecraftServer.LOGGER.warn("Skipping advancement {}: {}", id, e.toString());
            }
        });
    }

    public AdvancementHolder get(Identifier id) { return advancements.get(id); }
}
