// Stand-in for Fabric API
package net.fabricmc.fabric.api.client.model.loading.v1;

import java.util.function.Supplier;

/** Names a model baked besides the block and item models. */
public final class ExtraModelKey<T> {
    private final Supplier<String> name;

    private ExtraModelKey(Supplier<String> name) {
        this.name = name;
    }

    public static <T> ExtraModelKey<T> create(Supplier<String> name) {
        return new ExtraModelKey<>(name);
    }

    @Override
    public String toString() {
        return name.get();
    }
}
