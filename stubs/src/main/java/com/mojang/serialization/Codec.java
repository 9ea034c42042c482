// Stand-in for DataFixerUpper
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

/**
 * Turns values into the plain Java tree described in {@link DynamicOps} and back.
 * {@code read} throws IllegalArgumentException for data it cannot read.
 */
public interface Codec<A> {
    Object write(A value);

    A read(Object tree);

    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) {
        try {
            return DataResult.success(ops.fromJava(write(value)));
        } catch (RuntimeException e) {
            return DataResult.error(() -> String.valueOf(e.getMessage()));
        }
    }

    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
        try {
            return DataResult.success(read(ops.toJava(input)));
        } catch (RuntimeException e) {
            return DataResult.error(() -> String.valueOf(e.getMessage()));
        }
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        Codec<A> self = this;
        return new Codec<>() {
            public Object write(S value) {
                return self.write(from.apply(value));
            }

            public S read(Object tree) {
                return to.apply(self.read(tree));
            }
        };
    }

    default Codec<List<A>> listOf() {
        Codec<A> self = this;
        return new Codec<>() {
            public Object write(List<A> value) {
                List<Object> l = new ArrayList<>();
                for (A a : value)
                    l.add(self.write(a));
                return l;
            }

            public List<A> read(Object tree) {
                if (!(tree instanceof List<?> l))
                    throw new IllegalArgumentException("Not a list: " + tree);
                List<A> r = new ArrayList<>();
                for (Object o : l)
                    r.add(self.read(o));
                return r;
            }
        };
    }

    default MapCodec<A> fieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            public void write(A value, Map<String, Object> out) {
                out.put(name, self.write(value));
            }

            public A read(Map<String, Object> in) {
                if (!in.containsKey(name))
                    throw new IllegalArgumentException("No key " + name + " in " + in);
                return self.read(in.get(name));
            }
        };
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            public void write(Optional<A> value, Map<String, Object> out) {
                value.ifPresent(v -> out.put(name, self.write(v)));
            }

            public Optional<A> read(Map<String, Object> in) {
                return in.get(name) == null ? Optional.empty() : Optional.of(self.read(in.get(name)));
            }
        };
    }

    /** A field that may be left out: it then reads as {@code defaultValue}, and that value is not written. */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return optionalFieldOf(name).xmap(o -> o.orElse(defaultValue),
                a -> Objects.equals(a, defaultValue) ? Optional.empty() : Optional.of(a));
    }

    private static Number number(Object tree) {
        if (tree instanceof Number n)
            return n;
        if (tree instanceof Boolean b)
            return b ? 1 : 0;
        throw new IllegalArgumentException("Not a number: " + tree);
    }

    Codec<Boolean> BOOL = new Codec<>() {
        public Object write(Boolean value) {
            return value;
        }

        public Boolean read(Object tree) {
            return tree instanceof Boolean b ? b : number(tree).intValue() != 0;
        }
    };
    Codec<Integer> INT = new Codec<>() {
        public Object write(Integer value) {
            return value;
        }

        public Integer read(Object tree) {
            return number(tree).intValue();
        }
    };
    Codec<Long> LONG = new Codec<>() {
        public Object write(Long value) {
            return value;
        }

        public Long read(Object tree) {
            return number(tree).longValue();
        }
    };
    Codec<Float> FLOAT = new Codec<>() {
        public Object write(Float value) {
            return value;
        }

        public Float read(Object tree) {
            return number(tree).floatValue();
        }
    };
    Codec<String> STRING = new Codec<>() {
        public Object write(String value) {
            return value;
        }

        public String read(Object tree) {
            if (tree instanceof String s)
                return s;
            throw new IllegalArgumentException("Not a string: " + tree);
        }
    };

    /**
     * Only reading checks the range here: writing 300 through intRange(0, 255) succeeds and gives
     * 300. DataFixerUpper's intRange checks in both directions, so encoding 300 is an error there.
     */
    static Codec<Integer> intRange(int min, int max) {
        return INT.xmap(v -> {
            if (v < min || v > max)
                throw new IllegalArgumentException("Value " + v + " outside of range [" + min + ":" + max + "]");
            return v;
        }, v -> v);
    }

    /**
     * As with intRange, only read checks the range; DataFixerUpper's floatRange also fails when
     * asked to encode a value outside it.
     */
    static Codec<Float> floatRange(float min, float max) {
        return FLOAT.xmap(v -> {
            if (v < min || v > max)
                throw new IllegalArgumentException("Value " + v + " outside of range [" + min + ":" + max + "]");
            return v;
        }, v -> v);
    }

    /** A map whose keys are written as strings by {@code keyCodec}. */
    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
        return new Codec<>() {
            public Object write(Map<K, V> value) {
                Map<String, Object> m = new LinkedHashMap<>();
                for (Map.Entry<K, V> e : value.entrySet())
                    m.put(String.valueOf(keyCodec.write(e.getKey())), valueCodec.write(e.getValue()));
                return m;
            }

            public Map<K, V> read(Object tree) {
                Map<K, V> r = new LinkedHashMap<>();
                for (Map.Entry<String, Object> e : MapCodec.asMap(tree).entrySet())
                    r.put(keyCodec.read(e.getKey()), valueCodec.read(e.getValue()));
                return r;
            }
        };
    }
}
