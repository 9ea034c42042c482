// Stand-in for the host: Minecraft NBT byte tag
package net.minecraft.nbt;

import java.util.Optional;

public record ByteTag(byte value) implements Tag {
    public static ByteTag valueOf(byte v) { return new ByteTag(v); }
    @Override public ByteTag copy() { return this; }
    @Override public Object toJava() { return value; }
    @Override public Optional<Number> asNumber() { return Optional.of(value); }
    /**
     * Omits the b suffix that the game's SNBT text adds.
     */
    @Override public String toString() { return String.valueOf(value); }
}
