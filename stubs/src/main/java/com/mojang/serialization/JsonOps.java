// Stand-in for DataFixerUpper
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** JSON as a data format (gson elements). */
public final class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    private JsonOps() {
    }

    @Override
    public Object toJava(JsonElement value) {
        if (value == null || value.isJsonNull())
            return null;
        if (value.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : value.getAsJsonObject().entrySet())
                m.put(e.getKey(), toJava(e.getValue()));
            return m;
        }
        if (value.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement e : value.getAsJsonArray())
                l.add(toJava(e));
            return l;
        }
        JsonPrimitive p = value.getAsJsonPrimitive();
        if (p.isBoolean())
            return p.getAsBoolean();
        if (p.isNumber()) {
            String s = p.getAsString();
            // Text "2.5" or "1e3" becomes a Double and "3" becomes a Long. DataFixerUpper's
            // JsonOps passes gson's own number object through unchanged.
            return s.contains(".") || s.contains("e") || s.contains("E") ? (Number) p.getAsDouble() : (Number) p.getAsLong();
        }
        return p.getAsString();
    }

    @Override
    public JsonElement fromJava(Object tree) {
        if (tree == null)
            return JsonNull.INSTANCE;
        if (tree instanceof Map<?, ?> m) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : m.entrySet())
                o.add(String.valueOf(e.getKey()), fromJava(e.getValue()));
            return o;
        }
        if (tree instanceof List<?> l) {
            JsonArray a = new JsonArray();
            for (Object e : l)
                a.add(fromJava(e));
            return a;
        }
        if (tree instanceof Boolean b)
            return new JsonPrimitive(b);
        if (tree instanceof Number n)
            return new JsonPrimitive(n);
        return new JsonPrimitive(String.valueOf(tree));
    }
}
