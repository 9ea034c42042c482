// Stand-in for Fabric API
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;
import net.minecraft.resources.Identifier;

public final class AttachmentRegistry {
    /** Every attachment type by id, so saved values can be read back. */
    public static final Map<Identifier, AttachmentType<?>> TYPES = new LinkedHashMap<>();

    private AttachmentRegistry() {
    }

    public static <A> AttachmentType<A> create(Identifier id, Consumer<Builder<A>> setup) {
        Builder<A> b = new Builder<>();
        setup.accept(b);
        AttachmentType<A> type = new AttachmentType<>(id, b.initializer, b.codec, b.copyOnDeath);
        // A second type with the same id silently replaces the first here, whereas Fabric API
        // throws on a duplicate id.
        TYPES.put(id, type);
        return type;
    }

    public static final class Builder<A> {
        private Supplier<A> initializer;
        private Codec<A> codec;
        private boolean copyOnDeath;

        public Builder<A> initializer(Supplier<A> initializer) {
            this.initializer = initializer;
            return this;
        }

        public Builder<A> persistent(Codec<A> codec) {
            this.codec = codec;
            return this;
        }

        public Builder<A> copyOnDeath() {
            this.copyOnDeath = true;
            return this;
        }
    }
}
