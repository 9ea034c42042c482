// Stand-in for the host: Minecraft NBT long tag
package net.minecraft.nbt;

import java.util.Optional;

public record LongTag(long value) implements Tag {
    public static LongTag valueOf(long v) { return new LongTag(v); }
    @Override public LongTag copy() { return this; }
    @Override public Object toJava() { return value; }
    @Override public Optional<Number> asNumber() { return Optional.of(value); }
    /**
     * Gives the bare number, such as 7, where the game's tag text adds an L suffix (7L).
     */
    @Override public String toString() { return String.valueOf(value); }
}
