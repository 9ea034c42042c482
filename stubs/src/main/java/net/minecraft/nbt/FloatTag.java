// Stand-in for the host: Minecraft NBT float tag
package net.minecraft.nbt;

import java.util.Optional;

public record FloatTag(float value) implements Tag {
    public static FloatTag valueOf(float v) { return new FloatTag(v); }
    @Override public FloatTag copy() { return this; }
    @Override public Object toJava() { return value; }
    @Override public Optional<Number> asNumber() { return Optional.of(value); }
    /**
     * Gives the bare number, such as 1.5, where the game's tag text adds an f suffix (1.5f).
     */
    @Override public String toString() { return String.valueOf(value); }
}
