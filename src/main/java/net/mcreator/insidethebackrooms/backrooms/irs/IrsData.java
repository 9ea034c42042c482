/*
 * Holds route data loaded from JSON. Routes are ordered lists of level ids, each with an id, a
 * group and an optional ending. Alongside them sit from/to pair sets for shortcuts, transport and
 * forced moves, sets of terminal and transparent levels, display names, and exits that map a pair
 * to route ids. read turns a Reader into a JsonObject and parse builds every collection from it.
 * Each pair is stored as a single "from|to" string made by key, so pair lookups are plain set
 * membership tests. The constructor wraps the given collections in unmodifiable views without
 * copying them.
 */
package net.mcreator.insidethebackrooms.backrooms.irs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class IrsData {
    public final String start;
    public final List<Route> routes;
    public final Set<String> shortcuts;
    public final Set<String> transport;
    public final String hubReturn;
    public final Set<String> forced;
    public final Set<String> terminal;
    public final Set<String> transparent;
    public final Map<String, String> names;
    public final Map<String, Set<String>> exits;

    public record Route(String id, String group, List<String> path, String ending) {}

    public IrsData(String start, List<Route> routes, Set<String> shortcuts, Set<String> transport,
            String hubReturn, Set<String> forced, Set<String> terminal, Set<String> transparent,
            Map<String, String> names, Map<String, Set<String>> exits) {
        this.start = start;
        this.routes = Collections.unmodifiableList(routes);
        this.shortcuts = Collections.unmodifiableSet(shortcuts);
        this.transport = Collections.unmodifiableSet(transport);
        this.hubReturn = hubReturn;
        this.forced = Collections.unmodifiableSet(forced);
        this.terminal = Collections.unmodifiableSet(terminal);
        this.transparent = Collections.unmodifiableSet(transparent);
        this.names = Collections.unmodifiableMap(names);
        this.exits = Collections.unmodifiableMap(exits);
    }

    /**
     * Example: key("a", "b") gives "a|b"; pairs, exits, isTransport and isShortcut all build their
     * strings this way.
     */
    public static String key(String from, String to) {
        return from + "|" + to;
    }

    public boolean isTransport(String from, String to) {
        // A stored pair whose target is "*" acts as a wildcard: "a|*" makes every move out of
        // level a count as transport.
        return transport.contains(key(from, to)) || transport.contains(key(from, "*"));
    }

    public boolean isShortcut(String from, String to) {
        return shortcuts.contains(key(from, to));
    }

    public String name(String level) {
        // A level with no configured name is shown by its own id.
        return names.getOrDefault(level, level);
    }

    public static IrsData read(Reader reader) {
        // A root that is not a JSON object makes Gson's getAsJsonObject throw.
        return parse(JsonParser.parseReader(reader).getAsJsonObject());
    }

    public static IrsData parse(JsonObject o) {
        List<Route> routes = new ArrayList<>();
        // "routes" is required: if it is missing, getAsJsonArray returns null and the loop throws,
        // unlike the optional arrays handled by pairs and strings.
        for (JsonElement e : o.getAsJsonArray("routes")) {
            JsonObject r = e.getAsJsonObject();
            List<String> path = new ArrayList<>();
            for (JsonElement l : r.getAsJsonArray("path")) {
                path.add(l.getAsString());
            }
            // An absent "ending" and an explicit JSON null both give a null ending.
            String ending = r.has("ending") && !r.get("ending").isJsonNull() ? r.get("ending").getAsString() : null;
            routes.add(new Route(r.get("id").getAsString(), r.get("group").getAsString(), Collections.unmodifiableList(path), ending));
        }
        Set<String> shortcuts = pairs(o.getAsJsonArray("shortcuts"));
        Set<String> transport = pairs(o.getAsJsonArray("transport"));
        Set<String> forced = pairs(o.getAsJsonArray("forced"));
        Set<String> terminal = strings(o.getAsJsonArray("terminal"));
        Set<String> transparent = strings(o.getAsJsonArray("transparent"));
        Map<String, String> names = new LinkedHashMap<>();
        if (o.has("levels")) {
            // "levels" is optional, but each entry present must be an object with a "name" string.
            for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("levels").entrySet()) {
                names.put(e.getKey(), e.getValue().getAsJsonObject().get("name").getAsString());
            }
        }
        Map<String, Set<String>> exits = new HashMap<>();
        if (o.has("exits")) {
            for (JsonElement e : o.getAsJsonArray("exits")) {
                JsonObject x = e.getAsJsonObject();
                // Several exit entries with the same from and to merge their route ids into one
                // set under that pair key.
                exits.computeIfAbsent(key(x.get("from").getAsString(), x.get("to").getAsString()), k -> new HashSet<>()).add(x.get("route").getAsString());
            }
        }
        // "start" and "hub_return" are required strings; if either is missing, get returns null
        // and the call throws.
        return new IrsData(o.get("start").getAsString(), routes, shortcuts, transport, o.get("hub_return").getAsString(), forced, terminal, transparent, names, exits);
    }

    private static Set<String> pairs(JsonArray a) {
        Set<String> out = new HashSet<>();
        // A missing array gives an empty set, so these sections are optional.
        if (a != null) {
            for (JsonElement e : a) {
                JsonObject x = e.getAsJsonObject();
                out.add(key(x.get("from").getAsString(), x.get("to").getAsString()));
            }
        }
        return out;
    }

    private static Set<String> strings(JsonArray a) {
        Set<String> out = new HashSet<>();
        if (a != null) {
            for (JsonElement e : a) {
                out.add(e.getAsString());
            }
        }
        return out;
    }
}
