/*
 * Immutable snapshot of a walk over route data: the visited levels with how each was reached, the
 * current places, and ended and fallback flags. Each place packs a route index and a position into
 * one int through place, route and pos. with returns a new state with one more visit and new
 * places and flags. serialize writes a versioned text form, and parse reads it back into a Saved
 * record holding only visits and flags, so places must be recomputed by IrsEngine.replay.
 */
package net.mcreator.insidethebackrooms.backrooms.irs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public final class IrsState {
    public enum Way {
        /**
         * Each code is the single character written after a level in the serialized form.
         */
        STEP('s'), SHORTCUT('k'), TRANSPORT('t'), HUB_RETURN('h'), FORCED('f');

        public final char code;

        Way(char code) {
            this.code = code;
        }

        /**
         * An unknown code reads back as STEP.
         */
        static Way of(char c) {
            for (Way w : values())
                if (w.code == c)
                    return w;
            return STEP;
        }
    }

    public record Visit(String level, Way way) {}

    public final List<Visit> visited;
    public final Set<Integer> places;
    public final boolean ended;
    public final boolean fallback;

    public IrsState(List<Visit> visited, Set<Integer> places, boolean ended, boolean fallback) {
        this.visited = Collections.unmodifiableList(new ArrayList<>(visited));
        // Both collections are copied before wrapping. A TreeSet keeps places sorted, so iteration
        // runs by route then position.
        this.places = Collections.unmodifiableSet(new TreeSet<>(places));
        this.ended = ended;
        this.fallback = fallback;
    }

    // Route index in the high 16 bits, position on the route in the low 16 bits.
    public static int place(int route, int pos) {
        // Example: place(3, 5) = 3 * 65536 + 5 = 196613; route gives 3 and pos gives 5.
        return (route << 16) | pos;
    }

    public static int route(int place) {
        return place >>> 16;
    }

    public static int pos(int place) {
        return place & 0xFFFF;
    }

    public String here() {
        // Null when there are no visits.
        return visited.isEmpty() ? null : visited.get(visited.size() - 1).level();
    }

    public IrsState with(Visit v, Set<Integer> places, boolean ended, boolean fallback) {
        List<Visit> l = new ArrayList<>(visited);
        l.add(v);
        return new IrsState(l, places, ended, fallback);
    }

    // Format: "2|level:way,level:way,...|" followed by 'e' or '-' and 'f' or '-'.
    public String serialize() {
        // Example: visits a by STEP and b by SHORTCUT with ended set give "2|a:s,b:k|e-".
        StringBuilder b = new StringBuilder("2|");
        for (int i = 0; i < visited.size(); i++) {
            if (i > 0) b.append(',');
            b.append(visited.get(i).level()).append(':').append(visited.get(i).way().code);
        }
        b.append('|').append(ended ? 'e' : '-').append(fallback ? 'f' : '-');
        return b.toString();
    }

    public record Saved(List<Visit> visited, boolean ended, boolean fallback) {}

    public static Saved parse(String s) {
        // Returns null for null, empty or unversioned input.
        if (s == null || s.isEmpty() || !s.startsWith("2|")) return null;
        // The -1 limit keeps empty fields, so "2||--" splits into three parts and yields no
        // visits.
        String[] a = s.split("\\|", -1);
        if (a.length < 3) return null;
        List<Visit> visits = new ArrayList<>();
        if (!a[1].isEmpty())
            for (String v : a[1].split(",")) {
                // The last colon splits level from code, so a colon inside a level survives. An
                // entry with no level or no code rejects the whole string.
                int c = v.lastIndexOf(':');
                if (c <= 0 || c == v.length() - 1) return null;
                visits.add(new Visit(v.substring(0, c), Way.of(v.charAt(c + 1))));
            }
        // A flag counts if its letter appears anywhere in the third field.
        return new Saved(visits, a[2].indexOf('e') >= 0, a[2].indexOf('f') >= 0);
    }

    @Override
    public String toString() {
        return serialize() + " places=" + places;
    }
}
