// Stand-in for the host: Minecraft SynchedEntityData (an entity's synced values, kept in memory)
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> NEXT_ID = new HashMap<>();
    private final Object owner;
    private final Object[] values;

    private SynchedEntityData(Object owner, Object[] values) { this.owner = owner; this.values = values; }

    /** Ids follow the class chain: a class's ids start after those of its superclasses. */
    public static synchronized <T> EntityDataAccessor<T> defineId(Class<?> owner, EntityDataSerializer<T> serializer) {
        int id = NEXT_ID.getOrDefault(owner, -1);
        if (id < 0) {
            id = 0;
            for (Class<?> c = owner.getSuperclass(); c != null; c = c.getSuperclass())
                if (NEXT_ID.containsKey(c)) { id = NEXT_ID.get(c); break; }
        }
        // No upper bound is checked here, whereas the game throws once an id would pass 254.
        NEXT_ID.put(owner, id + 1);
        return serializer.createAccessor(id);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> key) { return (T) values[key.id()]; }

    public <T> void set(EntityDataAccessor<T> key, T value) { set(key, value, false); }
    public <T> void set(EntityDataAccessor<T> key, T value, boolean force) {
        if (force || !java.util.Objects.equals(values[key.id()], value)) {
            values[key.id()] = value;
            if (owner instanceof SyncedDataHolder h) h.onSyncedDataUpdated(key);
        }
    }

    public static class Builder {
        private final Object owner;
        private final Map<Integer, Object> defined = new HashMap<>();
        public Builder(Object owner) { this.owner = owner; }
        public <T> Builder define(EntityDataAccessor<T> key, T value) {
            if (defined.putIfAbsent(key.id(), value) != null) throw new IllegalArgumentException("Duplicate id value for " + key.id());
            return this;
        }
        public SynchedEntityData build() {
            // Ids left undefined below the highest stay null here, whereas the game's builder
            // throws for any such gap.
            int n = defined.keySet().stream().mapToInt(Integer::intValue).max().orElse(-1) + 1;
            Object[] v = new Object[n];
            defined.forEach((k, x) -> v[k] = x);
            return new SynchedEntityData(owner, v);
        }
    }
}
