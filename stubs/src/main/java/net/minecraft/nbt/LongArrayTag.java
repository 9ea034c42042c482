// Stand-in for the host: Minecraft NBT long array tag
package net.minecraft.nbt;

public record LongArrayTag(long[] value) implements Tag {
    @Override public LongArrayTag copy() { return new LongArrayTag(value.clone()); }
    @Override public Object toJava() { return value.clone(); }
    public long[] getAsLongArray() { return value; }
    @Override public boolean equals(Object o) { return o instanceof LongArrayTag t && java.util.Arrays.equals(t.value, value); }
    @Override public int hashCode() { return java.util.Arrays.hashCode(value); }
    /**
     * Prints the array as [1, 2], unlike the game's tag text, which begins with L; and puts an L
     * after each value.
     */
    @Override public String toString() { return java.util.Arrays.toString(value); }
}
