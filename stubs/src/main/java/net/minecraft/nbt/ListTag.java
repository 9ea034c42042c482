// Stand-in for the host: Minecraft NBT list tag
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();

    @Override public Tag get(int i) { return list.get(i); }
    @Override public int size() { return list.size(); }
    @Override public Tag set(int i, Tag t) { return list.set(i, t); }
    @Override public void add(int i, Tag t) { list.add(i, t); }
    @Override public Tag remove(int i) { return list.remove(i); }

    /**
     * These getters check only the upper bound, so a negative index throws here, while the game's
     * list returns empty or the default.
     */
    public Optional<CompoundTag> getCompound(int i) { return i < size() && get(i) instanceof CompoundTag c ? Optional.of(c) : Optional.empty(); }
    public CompoundTag getCompoundOrEmpty(int i) { return getCompound(i).orElseGet(CompoundTag::new); }
    public Optional<String> getString(int i) { return i < size() ? get(i).asString() : Optional.empty(); }
    public String getStringOr(int i, String d) { return getString(i).orElse(d); }
    public int getIntOr(int i, int d) { return i < size() ? get(i).asNumber().map(Number::intValue).orElse(d) : d; }
    public double getDoubleOr(int i, double d) { return i < size() ? get(i).asNumber().map(Number::doubleValue).orElse(d) : d; }
    public float getFloatOr(int i, float d) { return i < size() ? get(i).asNumber().map(Number::floatValue).orElse(d) : d; }

    @Override public ListTag copy() {
        ListTag t = new ListTag();
        for (Tag x : list) t.add(x.copy());
        return t;
    }
    @Override public Object toJava() {
        List<Object> l = new ArrayList<>();
        for (Tag x : list) l.add(x.toJava());
        return l;
    }
}
