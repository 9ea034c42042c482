// Stand-in for the host: Minecraft WeightedList
package net.minecraft.util.random;

import java.util.List;
import net.minecraft.util.RandomSource;

public final class WeightedList<E> {
    private final List<Weighted<E>> items;
    private WeightedList(List<Weighted<E>> items) { this.items = List.copyOf(items); }
    public static <E> WeightedList<E> of(List<Weighted<E>> items) { return new WeightedList<>(items); }
    public List<Weighted<E>> unwrap() { return items; }
    public boolean isEmpty() { return items.isEmpty(); }
    public E getRandomOrThrow(RandomSource r) {
        int total = 0;
        for (Weighted<E> w : items) total += w.weight();
        // An empty list fails here with IllegalArgumentException from nextInt(0), not with the
        // IllegalStateException below.
        int roll = r.nextInt(total);
        for (Weighted<E> w : items) if ((roll -= w.weight()) < 0) return w.value();
        throw new IllegalStateException("empty weighted list");
    }
}
