// Stand-in for DataFixerUpper
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/** Reads and writes some keys of a map (a record's fields, one field, ...). */
public abstract class MapCodec<A> {
    public abstract void write(A value, Map<String, Object> out);

    public abstract A read(Map<String, Object> in);

    @SuppressWarnings("unchecked")
    static Map<String, Object> asMap(Object tree) {
        if (tree instanceof Map<?, ?> m)
            return (Map<String, Object>) m;
        throw new IllegalArgumentException("Not a map: " + tree);
    }

    /** This map codec as a codec of a whole map. */
    public Codec<A> codec() {
        MapCodec<A> self = this;
        return new Codec<>() {
            public Object write(A value) {
                Map<String, Object> m = new LinkedHashMap<>();
                self.write(value, m);
                return m;
            }

            public A read(Object tree) {
                return self.read(asMap(tree));
            }
        };
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }

    public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        MapCodec<A> self = this;
        return new MapCodec<>() {
            public void write(S value, Map<String, Object> out) {
                self.write(from.apply(value), out);
            }

            public S read(Map<String, Object> in) {
                return to.apply(self.read(in));
            }
        };
    }
}
