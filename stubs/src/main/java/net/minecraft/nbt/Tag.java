// Stand-in for the host: Minecraft NBT tag
package net.minecraft.nbt;

import java.util.Optional;

public interface Tag {
    Tag copy();
    /** The plain Java value: Number, Boolean-less byte, String, Map or List. */
    Object toJava();
    default Optional<String> asString() { return Optional.empty(); }
    default Optional<Number> asNumber() { return Optional.empty(); }

    /** Wraps a plain Java value (Number, Boolean, String, Map, List, arrays) as a tag. */
    @SuppressWarnings("unchecked")
    static Tag of(Object v) {
        if (v instanceof Tag t) return t;
        if (v instanceof Boolean b) return new ByteTag((byte) (b ? 1 : 0));
        if (v instanceof Byte b) return new ByteTag(b);
        if (v instanceof Short s) return new ShortTag(s);
        if (v instanceof Integer i) return new IntTag(i);
        if (v instanceof Long l) return new LongTag(l);
        if (v instanceof Float f) return new FloatTag(f);
        if (v instanceof Double d) return new DoubleTag(d);
        if (v instanceof Number n) return new DoubleTag(n.doubleValue());
        if (v instanceof String s) return new StringTag(s);
        if (v instanceof int[] a) return new IntArrayTag(a);
        if (v instanceof long[] a) return new LongArrayTag(a);
        if (v instanceof java.util.Map<?, ?> m) {
            CompoundTag c = new CompoundTag();
            m.forEach((k, x) -> c.put(String.valueOf(k), of(x)));
            return c;
        }
        if (v instanceof java.util.List<?> l) {
            ListTag t = new ListTag();
            for (Object x : l) t.add(of(x));
            return t;
        }
        throw new IllegalArgumentException("Not an NBT value: " + v);
    }
}
