// Stand-in for the host: Minecraft NBT short tag
package net.minecraft.nbt;

import java.util.Optional;

public record ShortTag(short value) implements Tag {
    public static ShortTag valueOf(short v) { return new ShortTag(v); }
    @Override public ShortTag copy() { return this; }
    @Override public Object toJava() { return value; }
    @Override public Optional<Number> asNumber() { return Optional.of(value); }
    /**
     * Gives the bare number, such as 7, where the game's tag text adds an s suffix (7s).
     */
    @Override public String toString() { return String.valueOf(value); }
}
