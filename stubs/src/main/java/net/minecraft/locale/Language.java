// Stand-in for the host: Minecraft Language (en_us texts read from the assets on the class path)
package net.minecraft.locale;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Language {
    private static Language instance;
    private final Map<String, String> texts = new HashMap<>();

    /**
     * The game's default language reads only its own en_us file; this one adds a second
     * namespace's file, whose repeated keys win.
     */
    public static synchronized Language getInstance() {
        if (instance == null) {
            instance = new Language();
            for (String ns : new String[] {"minecraft", "insidethebackrooms"}) instance.load("/assets/" + ns + "/lang/en_us.json");
        }
        return instance;
    }

    private void load(String path) {
        try (InputStream in = Language.class.getResourceAsStream(path)) {
            if (in == null) return;
            JsonObject o = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            o.entrySet().forEach(e -> texts.put(e.getKey(), e.getValue().getAsString()));
        } catch (Exception e) {
            // a broken language file leaves the keys untranslated
        }
    }

    public String getOrDefault(String key, String fallback) { return texts.getOrDefault(key, fallback); }
    public String getOrDefault(String key) { return getOrDefault(key, key); }
    public boolean has(String key) { return texts.containsKey(key); }
}
