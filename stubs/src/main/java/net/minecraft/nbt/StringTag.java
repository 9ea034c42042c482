// Stand-in for the host: Minecraft NBT string tag
package net.minecraft.nbt;

import java.util.Optional;

public record StringTag(String value) implements Tag {
    public static StringTag valueOf(String v) { return new StringTag(v); }
    @Override public StringTag copy() { return this; }
    @Override public Object toJava() { return value; }
    @Override public Optional<String> asString() { return Optional.of(value); }
    /**
     * Always uses double quotes, while the game's quoting switches to single quotes for text that
     * holds double quotes.
     */
    @Override public String toString() { return '"' + value.replace("\\", "\\\\").replace("\"", "\\\"") + '"'; }
}
