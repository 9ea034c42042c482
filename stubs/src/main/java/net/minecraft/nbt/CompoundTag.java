// Stand-in for the host: Minecraft NBT compound tag (keeps its values in memory)
package net.minecraft.nbt;

import com.mojang.serialization.Codec;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/**
 * Has no byte encoding here, unlike the game's compound tag, which writes itself to and reads
 * itself from NBT streams.
 */
public class CompoundTag implements Tag {
    public static final Codec<CompoundTag> CODEC = new Codec<>() {
        @Override public Object write(CompoundTag value) { return value.toJava(); }
        @Override public CompoundTag read(Object tree) {
            if (Tag.of(tree) instanceof CompoundTag c) return c;
            throw new IllegalArgumentException("Not a compound: " + tree);
        }
    };
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public CompoundTag() {}

    public Tag put(String key, Tag value) { return tags.put(key, value); }
    public void putString(String key, String v) { tags.put(key, new StringTag(v)); }
    public void putInt(String key, int v) { tags.put(key, new IntTag(v)); }
    public void putLong(String key, long v) { tags.put(key, new LongTag(v)); }
    public void putFloat(String key, float v) { tags.put(key, new FloatTag(v)); }
    public void putDouble(String key, double v) { tags.put(key, new DoubleTag(v)); }
    public void putShort(String key, short v) { tags.put(key, new ShortTag(v)); }
    public void putByte(String key, byte v) { tags.put(key, new ByteTag(v)); }
    public void putBoolean(String key, boolean v) { tags.put(key, new ByteTag((byte) (v ? 1 : 0))); }
    public void putIntArray(String key, int[] v) { tags.put(key, new IntArrayTag(v)); }
    public void putLongArray(String key, long[] v) { tags.put(key, new LongArrayTag(v)); }

    public Tag get(String key) { return tags.get(key); }
    public boolean contains(String key) { return tags.containsKey(key); }
    public Tag remove(String key) { return tags.remove(key); }
    public Set<String> keySet() { return tags.keySet(); }
    public Set<Map.Entry<String, Tag>> entrySet() { return tags.entrySet(); }
    public int size() { return tags.size(); }
    public boolean isEmpty() { return tags.isEmpty(); }

    private Optional<Number> num(String key) { Tag t = tags.get(key); return t == null ? Optional.empty() : t.asNumber(); }
    public Optional<Integer> getInt(String key) { return num(key).map(Number::intValue); }
    public Optional<Long> getLong(String key) { return num(key).map(Number::longValue); }
    public Optional<Float> getFloat(String key) { return num(key).map(Number::floatValue); }
    public Optional<Double> getDouble(String key) { return num(key).map(Number::doubleValue); }
    public Optional<Byte> getByte(String key) { return num(key).map(Number::byteValue); }
    public Optional<Short> getShort(String key) { return num(key).map(Number::shortValue); }
    public Optional<Boolean> getBoolean(String key) { return num(key).map(n -> n.byteValue() != 0); }
    public Optional<String> getString(String key) { Tag t = tags.get(key); return t == null ? Optional.empty() : t.asString(); }
    public Optional<CompoundTag> getCompound(String key) { return tags.get(key) instanceof CompoundTag c ? Optional.of(c) : Optional.empty(); }
    public Optional<ListTag> getList(String key) { return tags.get(key) instanceof ListTag l ? Optional.of(l) : Optional.empty(); }
    public Optional<int[]> getIntArray(String key) { return tags.get(key) instanceof IntArrayTag a ? Optional.of(a.value()) : Optional.empty(); }
    public Optional<long[]> getLongArray(String key) { return tags.get(key) instanceof LongArrayTag a ? Optional.of(a.value()) : Optional.empty(); }

    public int getIntOr(String key, int d) { return getInt(key).orElse(d); }
    public long getLongOr(String key, long d) { return getLong(key).orElse(d); }
    public float getFloatOr(String key, float d) { return getFloat(key).orElse(d); }
    public double getDoubleOr(String key, double d) { return getDouble(key).orElse(d); }
    public byte getByteOr(String key, byte d) { return getByte(key).orElse(d); }
    public short getShortOr(String key, short d) { return getShort(key).orElse(d); }
    public boolean getBooleanOr(String key, boolean d) { return getBoolean(key).orElse(d); }
    public String getStringOr(String key, String d) { return getString(key).orElse(d); }
    public CompoundTag getCompoundOrEmpty(String key) { return getCompound(key).orElseGet(CompoundTag::new); }
    public ListTag getListOrEmpty(String key) { return getList(key).orElseGet(ListTag::new); }

    public CompoundTag merge(CompoundTag other) {
        other.tags.forEach((k, v) -> {
            if (v instanceof CompoundTag c && tags.get(k) instanceof CompoundTag mine) mine.merge(c);
            else tags.put(k, v.copy());
        });
        return this;
    }
    @Override public CompoundTag copy() {
        CompoundTag t = new CompoundTag();
        tags.forEach((k, v) -> t.tags.put(k, v.copy()));
        return t;
    }
    @Override public Object toJava() {
        Map<String, Object> m = new LinkedHashMap<>();
        tags.forEach((k, v) -> m.put(k, v.toJava()));
        return m;
    }
    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
    @Override public int hashCode() { return tags.hashCode(); }
    /**
     * Keys are never quoted here, whatever characters they hold, and values print without type
     * suffixes, whereas the game's SNBT quotes keys that need it.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder("{");
        tags.forEach((k, v) -> b.append(b.length() > 1 ? "," : "").append(k).append(':').append(v));
        return b.append('}').toString();
    }
}
