/*
 * Tracks where a walk stands on the data's routes as it moves between levels. A state's places are
 * packed (route, position) ints: start and startAt seed them, decide classifies a proposed move
 * into a Verdict, and enter applies the move to give the next state. Normal steps advance places
 * one position, shortcuts jump forward on the same route, and transport or hub returns re-anchor
 * on every occurrence of the destination. settle re-anchors when every place sits at a route end.
 * An empty place set sets fallback, and a terminal level with nothing left to step to sets ended;
 * after either, decide returns DEFER. replay rebuilds a state from a parsed save by feeding its
 * visits back through enter.
 */
package net.mcreator.insidethebackrooms.backrooms.irs;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public final class IrsEngine {
    private IrsEngine() {}

    /**
     * Only routes whose first level is the start are anchored, at position 0; a start level
     * appearing later in a route is ignored here. With no such route the state begins in fallback.
     */
    public static IrsState start(IrsData d) {
        Set<Integer> places = new TreeSet<>();
        for (int i = 0; i < d.routes.size(); i++) {
            List<String> p = d.routes.get(i).path();
            if (!p.isEmpty() && p.get(0).equals(d.start))
                places.add(IrsState.place(i, 0));
        }
        return new IrsState(List.of(new IrsState.Visit(d.start, IrsState.Way.STEP)), places, false, places.isEmpty());
    }

    public static IrsState startAt(IrsData d, String level, IrsState.Way way) {
        // Entering at the start level ignores the given way and anchors only route heads.
        if (level.equals(d.start)) return start(d);
        IrsState.Visit v = new IrsState.Visit(level, way);
        // A transparent level gets no places and no flags, so the state is unplaced and the next
        // enter seeds afresh at the following level.
        if (d.transparent.contains(level)) return new IrsState(List.of(v), Set.of(), false, false);
        Set<Integer> a = settle(d, anchor(d, level));
        // On a terminal level the state is ended at once if it has no anchor, or if no anchor has
        // a next level even after settle.
        if (d.terminal.contains(level))
            return new IrsState(List.of(v), a, a.isEmpty() || steps(d, a).isEmpty(), false);
        return new IrsState(List.of(v), a, false, a.isEmpty());
    }

    /**
     * True for a state that has neither places nor an end or fallback flag, such as one started on
     * a transparent level.
     */
    public static boolean unplaced(IrsState st) {
        return st.places.isEmpty() && !st.ended && !st.fallback;
    }

    /**
     * Every occurrence counts. Example: a level at index 2 of route 1 gives place(1, 2) = 65538.
     */
    public static Set<Integer> anchor(IrsData d, String level) {
        Set<Integer> out = new TreeSet<>();
        for (int i = 0; i < d.routes.size(); i++) {
            List<String> p = d.routes.get(i).path();
            for (int j = 0; j < p.size(); j++) if (p.get(j).equals(level)) out.add(IrsState.place(i, j));
        }
        return out;
    }

    public static Set<String> steps(IrsData d, Set<Integer> places) {
        // Places iterate in ascending order, so the result lists next levels by route then
        // position, without duplicates.
        Set<String> out = new LinkedHashSet<>();
        for (int pl : places) {
            List<String> p = d.routes.get(IrsState.route(pl)).path();
            int j = IrsState.pos(pl);
            if (j + 1 < p.size()) out.add(p.get(j + 1));
        }
        return out;
    }

    /**
     * A shortcut target counts if it appears anywhere later on some current route, not only next.
     * Example: here is A, route [A, B, C] and shortcut A|C give C.
     */
    public static Set<String> skips(IrsData d, Set<Integer> places, String here) {
        Set<String> out = new LinkedHashSet<>();
        for (String sc : d.shortcuts) {
            int bar = sc.indexOf('|');
            if (!sc.substring(0, bar).equals(here)) continue;
            String to = sc.substring(bar + 1);
            for (int pl : places) {
                List<String> p = d.routes.get(IrsState.route(pl)).path();
                if (p.subList(IrsState.pos(pl) + 1, p.size()).contains(to)) { out.add(to); break; }
            }
        }
        return out;
    }

    public static boolean atEnd(IrsData d, IrsState st) {
        // Also true when places is empty.
        return steps(d, st.places).isEmpty();
    }

    public enum Verdict {
        STEP(true), SHORTCUT(true), TRANSPORT(true), HUB_RETURN(true), CLOSED(false), DEFER(true);

        /**
         * CLOSED is the only closed verdict; DEFER counts as open.
         */
        public final boolean open;

        Verdict(boolean open) {
            this.open = open;
        }

        public IrsState.Way way() {
            return switch (this) {
                case SHORTCUT -> IrsState.Way.SHORTCUT;
                case TRANSPORT -> IrsState.Way.TRANSPORT;
                case HUB_RETURN -> IrsState.Way.HUB_RETURN;
                default -> IrsState.Way.STEP;
            };
        }
    }

    public static Verdict decide(IrsData d, IrsState st, String here, String to, String label) {
        // The engine declines to judge whenever it has no placed state, or when the caller's level
        // differs from the state's last visited level.
        if (st == null || st.ended || st.fallback || unplaced(st) || here == null || to == null || d.transparent.contains(here) || !here.equals(st.here()))
            return Verdict.DEFER;
        boolean step = steps(d, st.places).contains(to);
        // This check runs before the plain step check, so a "shortcut" label wins even when the
        // target is just the next level.
        if ("shortcut".equals(label) && (step || skips(d, st.places, here).contains(to))) return Verdict.SHORTCUT;
        if (step) return Verdict.STEP;
        // A "hub_return" label opens only when every route is exhausted; otherwise it is CLOSED
        // even if a transport pair would match, because this check comes first.
        if ("hub_return".equals(label)) return atEnd(d, st) ? Verdict.HUB_RETURN : Verdict.CLOSED;
        if (d.isTransport(here, to)) return Verdict.TRANSPORT;
        return Verdict.CLOSED;
    }

    /**
     * History length above which enter swaps in a fresh start if that yields the same places.
     */
    public static final int COMPACT_AT = 48;
    /**
     * History length above which enter swaps in a fresh start even if the places differ.
     */
    public static final int MAX_VISITS = 240;

    public static IrsState enter(IrsData d, IrsState st, String to, IrsState.Way way) {
        // Transparent destinations and ended states leave the state unchanged, so no visit is
        // recorded.
        if (d.transparent.contains(to) || st.ended) return st;
        IrsState.Visit v = new IrsState.Visit(to, way);
        // Once in fallback, visits are still recorded but places stay empty.
        if (st.fallback) return st.with(v, Set.of(), false, true);
        // An unplaced state is seeded at the destination, and its earlier visits are kept in front
        // of the new history.
        if (unplaced(st)) return keep(st, startAt(d, to, way));
        Set<Integer> anchored = anchor(d, to);
        // A terminal level that lies on no route ends the walk at once.
        if (d.terminal.contains(to) && anchored.isEmpty()) return st.with(v, Set.of(), true, false);
        Set<Integer> next = switch (way) {
            // These ways drop the previous places and take every occurrence of the destination.
            case TRANSPORT, HUB_RETURN -> anchored;
            case SHORTCUT -> forward(d, st.places, to);
            default -> {
                Set<Integer> stepped = advance(d, st.places, to);
                // A forced move that matches no next step falls back to anchoring. A plain step
                // with no match gives an empty set and so fallback.
                yield (stepped.isEmpty() && way == IrsState.Way.FORCED) ? anchored : stepped;
            }
        };
        next = settle(d, next);
        // Ended requires a terminal destination that still has places with no next step after
        // settle.
        boolean ended = d.terminal.contains(to) && !next.isEmpty() && steps(d, next).isEmpty();
        IrsState out = st.with(v, next, ended, next.isEmpty());
        if (out.fallback || out.ended) return out;

        // Drop the history once it grows long and a fresh start here would give the same places.
        IrsState fresh = startAt(d, to, way);
        boolean anew = fresh.places.equals(next) && !fresh.fallback && !fresh.ended;
        if (anew && out.visited.size() > COMPACT_AT) return fresh;
        // Past MAX_VISITS the fresh start replaces the history even when its places differ from
        // next. Example: with 241 visits, only the destination's own anchoring survives.
        if (out.visited.size() > MAX_VISITS && !fresh.fallback && !fresh.ended) return fresh;
        return out;
    }

    /**
     * Histories are joined in order, but places and flags come only from the seeded state.
     */
    private static IrsState keep(IrsState st, IrsState seeded) {
        List<IrsState.Visit> l = new ArrayList<>(st.visited);
        l.addAll(seeded.visited);
        return new IrsState(l, seeded.places, seeded.ended, seeded.fallback);
    }

    /**
     * Pass the state from before the move. Places are moved as in enter but without settle, and
     * the group of each route whose moved place lands on its last index is reported. Example:
     * route [A, B] in group g with a place at A, then a STEP to B, gives ["g"]. Transport and hub
     * returns report nothing.
     */
    public static List<String> finished(IrsData d, IrsState before, String to, IrsState.Way way) {
        if (before == null || before.ended || before.fallback || unplaced(before) || d.transparent.contains(to)) return List.of();
        Set<Integer> moved = switch (way) {
            case SHORTCUT -> forward(d, before.places, to);
            case STEP, FORCED -> advance(d, before.places, to);
            default -> Set.of();
        };
        Set<String> out = new LinkedHashSet<>();
        for (int pl : moved) {
            IrsData.Route r = d.routes.get(IrsState.route(pl));
            if (IrsState.pos(pl) == r.path().size() - 1) out.add(r.group());
        }
        return new ArrayList<>(out);
    }

    static Set<Integer> advance(IrsData d, Set<Integer> places, String to) {
        // Places whose next level is not the destination are dropped.
        Set<Integer> out = new TreeSet<>();
        for (int pl : places) {
            int i = IrsState.route(pl);
            int j = IrsState.pos(pl);
            List<String> p = d.routes.get(i).path();
            if (j + 1 < p.size() && p.get(j + 1).equals(to))
                out.add(IrsState.place(i, j + 1));
        }
        return out;
    }

    static Set<Integer> forward(IrsData d, Set<Integer> places, String to) {
        // Each route keeps only the first later occurrence of the destination; routes where it
        // does not appear later are dropped.
        Set<Integer> out = new TreeSet<>();
        for (int pl : places) {
            int i = IrsState.route(pl);
            int j = IrsState.pos(pl);
            List<String> p = d.routes.get(i).path();
            for (int k = j + 1; k < p.size(); k++) {
                if (p.get(k).equals(to)) {
                    out.add(IrsState.place(i, k));
                    break;
                }
            }
        }
        return out;
    }

    // At the end of every route on a non-terminal level, re-anchor on that level if it leads anywhere.
    static Set<Integer> settle(IrsData d, Set<Integer> places) {
        // Settling applies only when no place has a next level.
        if (places.isEmpty() || !steps(d, places).isEmpty()) return places;
        // All places must share one level; mixed or terminal levels are left as they are.
        String here = level(d, places);
        if (here == null || d.terminal.contains(here)) return places;
        Set<Integer> again = anchor(d, here);
        // If re-anchoring also leads nowhere, the original places are kept.
        return steps(d, again).isEmpty() ? places : again;
    }

    public static String level(IrsData d, Set<Integer> places) {
        // Returns null for an empty set or when places sit on different levels.
        String out = null;
        for (int pl : places) {
            String l = d.routes.get(IrsState.route(pl)).path().get(IrsState.pos(pl));
            if (out == null) out = l;
            else if (!out.equals(l)) return null;
        }
        return out;
    }

    public static List<String> candidates(IrsData d, IrsState st) {
        Set<String> out = new LinkedHashSet<>();
        // Distinct route ids in ascending place order.
        for (int pl : st.places) out.add(d.routes.get(IrsState.route(pl)).id());
        return new ArrayList<>(out);
    }

    public static List<String> groups(IrsData d, IrsState st) {
        Set<String> out = new LinkedHashSet<>();
        for (int pl : st.places) out.add(d.routes.get(IrsState.route(pl)).group());
        return new ArrayList<>(out);
    }

    public static IrsState replay(IrsData d, IrsState.Saved saved) {
        // A missing or empty save gives the normal start state.
        if (saved == null || saved.visited().isEmpty()) return start(d);
        IrsState.Visit first = saved.visited().get(0);
        // The first visit goes through startAt so its recorded way is honoured; later visits go
        // through enter, whose compaction may shorten the rebuilt history.
        IrsState st = startAt(d, first.level(), first.way());
        for (int i = 1; i < saved.visited().size(); i++) {
            IrsState.Visit v = saved.visited().get(i);
            st = enter(d, st, v.level(), v.way());
        }
        // Saved flags are set if replay did not reproduce them, but are never cleared.
        if (saved.ended() && !st.ended)
            st = new IrsState(st.visited, st.places, true, st.fallback);
        if (saved.fallback() && !st.fallback)
            st = new IrsState(st.visited, st.places, st.ended, true);
        return st;
    }
}
