// Stand-in for the host: Minecraft NBT int tag
package net.minecraft.nbt;

import java.util.Optional;

public record IntTag(int value) implements Tag {
    public static IntTag valueOf(int v) { return new IntTag(v); }
    @Override public IntTag copy() { return this; }
    @Override public Object toJava() { return value; }
    @Override public Optional<Number> asNumber() { return Optional.of(value); }
    @Override public String toString() { return String.valueOf(value); }
}
