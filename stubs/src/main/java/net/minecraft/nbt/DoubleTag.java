// Stand-in for the host: Minecraft NBT double tag
package net.minecraft.nbt;

import java.util.Optional;

public record DoubleTag(double value) implements Tag {
    public static DoubleTag valueOf(double v) { return new DoubleTag(v); }
    @Override public DoubleTag copy() { return this; }
    @Override public Object toJava() { return value; }
    @Override public Optional<Number> asNumber() { return Optional.of(value); }
    /**
     * Gives the bare number, such as 1.5, where the game's tag text adds a d suffix (1.5d).
     */
    @Override public String toString() { return String.valueOf(value); }
}
