// Stand-in for the host: Minecraft GsonHelper (JSON field readers over gson)
package net.minecraft.util;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

public final class GsonHelper {
    private GsonHelper() {}
    public static String getAsString(JsonObject o, String key) {
        if (!o.has(key)) throw new JsonParseException("Missing " + key + ", expected to find a string");
        // Unlike Minecraft, the value's type is not checked, so gson turns a number into text
        // here.
        return o.get(key).getAsString();
    }
    public static String getAsString(JsonObject o, String key, String fallback) { return o.has(key) ? o.get(key).getAsString() : fallback; }
    public static boolean getAsBoolean(JsonObject o, String key) {
        if (!o.has(key)) throw new JsonParseException("Missing " + key + ", expected to find a boolean");
        return o.get(key).getAsBoolean();
    }
    public static boolean getAsBoolean(JsonObject o, String key, boolean fallback) { return o.has(key) ? o.get(key).getAsBoolean() : fallback; }
    public static JsonObject getAsJsonObject(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonObject()) throw new JsonParseException("Missing " + key + ", expected to find a JsonObject");
        return o.getAsJsonObject(key);
    }
}
