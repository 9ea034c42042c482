/*
 * Holds an ordered list of typed config values defined through a Builder, then reads and rewrites
 * a flat key = value file in the Fabric config directory. The Builder attaches the pending comment
 * to the next value it defines, and build hands a copy of the list to the spec, which links each
 * value back to itself. load must run before any value's get, since get throws until the spec has
 * a file path. save writes every value in definition order with its comment and range lines, so
 * after a load or save the file matches the values in memory.
 */
package net.mcreator.insidethebackrooms.neo.neoforge.common;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.fabricmc.loader.api.FabricLoader;

import org.apache.logging.log4j.LogManager;

/**
 * {@code net.neoforged.neoforge.common.ModConfigSpec} 的替身。
 * <p>
 * Builder 风格和 Neo 的一致；在 {@link #load} 这一步才真正把
 * {@code config/<fileName>} 读出来、喂进各 {@link ConfigValue}。
 */
public final class ModConfigSpec {

    /**
     * Definition order; reading, saving and the written file layout all follow it.
     */
    private final List<ConfigValue<?>> values;
    /**
     * Null until load runs; isLoaded and save both depend on it.
     */
    private Path file;

    private ModConfigSpec(final List<ConfigValue<?>> values) {
        this.values = values;
        // The back-reference lets each value's get check the load state and lets its save rewrite
        // the whole file.
        for (final ConfigValue<?> v : values) v.spec = this;
    }

    /**
     * 读 {@code config/<fileName>}：已存在则按 {@code key = value} 行取值，缺项留默认，
     * 读失败时记 WARN；最后无论如何都会把当前各项值回写回去。
     */
    public void load(final String fileName) {
        this.file = FabricLoader.getInstance().getConfigDir().resolve(fileName);
        final Map<String, String> read = new LinkedHashMap<>();
        try {
            if (Files.exists(file)) {
                for (final String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
                    final String l = line.trim();
                    // Bracketed section headers are ignored, matching push and pop having no
                    // effect, so all keys live in one flat namespace.
                    if (l.isEmpty() || l.startsWith("#") || l.startsWith("[")) continue;
                    final int eq = l.indexOf('=');
                    // eq > 0 rejects lines with no key, such as "= 5"; a repeated key keeps the
                    // last value read. Example: "speed = 3" gives key "speed" and value "3".
                    if (eq > 0) read.put(l.substring(0, eq).trim(), l.substring(eq + 1).trim());
                }
            }
        } catch (final Exception e) {
            // A read failure only logs and falls through, so values not yet parsed keep their
            // defaults and the file is still rewritten below.
            LogManager.getLogger().warn("[insidethebackrooms] config {} could not be read", file, e);
        }
        for (final ConfigValue<?> v : values) {
            final String s = read.get(v.name);
            // Only defined names are looked up, so unknown keys in the file are ignored and
            // disappear when the file is rewritten.
            if (s != null) v.parse(s);
        }
        // Rewriting adds missing entries and stores normalized values, for example a clamped
        // number is written back clamped.
        save();
    }

    /** 把当前内存值整个写回。 */
    public void save() {
        // Before load there is no path, so saving does nothing.
        if (file == null) return;
        final List<String> out = new ArrayList<>();
        for (final ConfigValue<?> v : values) {
            for (final String c : v.comment) out.add("# " + c);
            if (v.range != null) out.add("# Range: " + v.range);
            out.add(v.name + " = " + v.write());
            out.add("");
        }
        try {
            // Creates the config directory if it is missing; a write failure is only logged and
            // the values in memory stay unchanged.
            Files.createDirectories(file.getParent());
            Files.write(file, out, StandardCharsets.UTF_8);
        } catch (final Exception e) {
            LogManager.getLogger().warn("[insidethebackrooms] config {} could not be written", file, e);
        }
    }

    public boolean isLoaded() {
        return file != null;
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        /**
         * Pending comment for the next define call; add clears it after use so it is not repeated
         * on later values.
         */
        private String[] comment = new String[0];

        public Builder comment(final String... lines) {
            this.comment = lines;
            return this;
        }

        /** 无效果。文件回写全给到顶层，不分 section。 */
        public Builder push(final String path) {
            return this;
        }

        public Builder pop() {
            return this;
        }

        public BooleanValue define(final String name, final boolean def) {
            return add(new BooleanValue(name, def));
        }

        public IntValue defineInRange(final String name, final int def, final int min, final int max) {
            final IntValue v = add(new IntValue(name, def, min, max));
            // Written as a "# Range: 0 ~ 10" line above the entry when min is 0 and max is 10.
            v.range = min + " ~ " + max;
            return v;
        }

        public DoubleValue defineInRange(final String name, final double def, final double min, final double max) {
            final DoubleValue v = add(new DoubleValue(name, def, min, max));
            v.range = min + " ~ " + max;
            return v;
        }

        private <V extends ConfigValue<?>> V add(final V v) {
            v.comment = this.comment;
            this.comment = new String[0];
            this.values.add(v);
            return v;
        }

        public ModConfigSpec build() {
            // Copies the list so values defined on this builder after build do not reach the built
            // spec.
            return new ModConfigSpec(new ArrayList<>(values));
        }
    }

    /** 单项配置句柄。 */
    public abstract static class ConfigValue<T> implements Supplier<T> {
        final String name;
        final T def;
        T value;
        String[] comment = new String[0];
        String range;
        ModConfigSpec spec;

        ConfigValue(final String name, final T def) {
            this.name = name;
            this.def = def;
        }

        @Override
        public T get() {
            // Reading before load throws; after load an unset value falls back to the default.
            if (spec == null || !spec.isLoaded()) {
                throw new IllegalStateException("config not loaded yet: " + name);
            }
            return value == null ? def : value;
        }

        public T getDefault() {
            return def;
        }

        /**
         * Only changes memory, so save must be called to persist it; setting null makes get and
         * write fall back to the default.
         */
        public void set(final T v) {
            this.value = v;
        }

        public void save() {
            if (spec != null) spec.save();
        }

        abstract void parse(String s);

        String write() {
            return String.valueOf(value == null ? def : value);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(final String name, final boolean def) {
            super(name, def);
        }

        public boolean getAsBoolean() {
            return get();
        }

        @Override
        void parse(final String s) {
            // Text other than true or false in any case leaves the value unchanged, where
            // Boolean.parseBoolean alone would have turned it into false.
            if (s.equalsIgnoreCase("true") || s.equalsIgnoreCase("false")) value = Boolean.parseBoolean(s);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        private final int min, max;

        IntValue(final String name, final int def, final int min, final int max) {
            super(name, def);
            this.min = min;
            this.max = max;
        }

        public int getAsInt() {
            return get();
        }

        @Override
        void parse(final String s) {
            try {
                // Out-of-range numbers are clamped: with min 0 and max 10, "15" becomes 10 and
                // "-3" becomes 0; unparsable text keeps the previous value.
                value = Math.max(min, Math.min(max, Integer.parseInt(s)));
            } catch (final NumberFormatException ignored) {
            }
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        private final double min, max;

        DoubleValue(final String name, final double def, final double min, final double max) {
            super(name, def);
            this.min = min;
            this.max = max;
        }

        public double getAsDouble() {
            return get();
        }

        @Override
        void parse(final String s) {
            try {
                // Same clamping as the int case; "NaN" is no number and keeps the old value.
                final double d = Double.parseDouble(s);
                if (!Double.isNaN(d)) value = Math.max(min, Math.min(max, d));
            } catch (final NumberFormatException ignored) {
            }
        }
    }
}
