// Stand-in for the host: Minecraft NBT int array tag
package net.minecraft.nbt;

public record IntArrayTag(int[] value) implements Tag {
    @Override public IntArrayTag copy() { return new IntArrayTag(value.clone()); }
    @Override public Object toJava() { return value.clone(); }
    public int[] getAsIntArray() { return value; }
    @Override public boolean equals(Object o) { return o instanceof IntArrayTag t && java.util.Arrays.equals(t.value, value); }
    @Override public int hashCode() { return java.util.Arrays.hashCode(value); }
    /**
     * Prints the array as [1, 2, 3], unlike the game's tag text, which begins with I; to mark an
     * int array.
     */
    @Override public String toString() { return java.util.Arrays.toString(value); }
}
