// Stand-in for the host: Minecraft client (TextureSlots)
package net.minecraft.client.resources.model.sprite;

import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Map;

public class TextureSlots {
    public final Map<String, Material> resolved;

    public TextureSlots(Map<String, Material> resolved) { this.resolved = resolved; }


    /**
     * Each value is kept as a raw string, whereas Minecraft's parser tells '#' references apart
     * from texture ids.
     */
    public static Data parseTextureMap(JsonObject json) {
        Map<String, String> values = new HashMap<>();
        for (var e : json.entrySet()) values.put(e.getKey(), e.getValue().getAsString());
        return new Data(values);
    }

    public record Data(Map<String, String> values) {
        public static final Data EMPTY = new Data(Map.of());
    }
}
