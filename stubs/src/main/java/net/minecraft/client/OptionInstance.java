// Stand-in for the host: Minecraft client (OptionInstance)
package net.minecraft.client;

import java.util.function.Consumer;
import java.util.function.Function;
import net.minecraft.network.chat.Component;

public class OptionInstance<T> {
    public final String key;
    private T value;
    private final Consumer<T> onValueUpdate;

    public OptionInstance(String key, TooltipSupplier<T> tooltip, CaptionBasedToString<T> toString, ValueSet<T> values, T initial, Consumer<T> onValueUpdate) {
        this.key = key;
        this.value = initial;
        this.onValueUpdate = onValueUpdate;
    }

    static <T> OptionInstance<T> of(String key, T initial) {
        return new OptionInstance<>(key, v -> null, (c, v) -> c, null, initial, v -> {});
    }

    public T get() { return value; }

    /**
     * Nothing is checked against the value set, unlike the game, which rejects invalid values.
     */
    public void set(T v) {
        if (!java.util.Objects.equals(v, value)) {
            value = v;
            onValueUpdate.accept(v);
        }
    }

    public interface TooltipSupplier<T> { net.minecraft.client.gui.components.Tooltip apply(T value); }
    public interface CaptionBasedToString<T> { Component toString(Component caption, T value); }
    public interface ValueSet<T> {}

    public enum UnitDouble implements ValueSet<Double> { INSTANCE }
}
