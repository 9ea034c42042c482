// Stand-in for Fabric API
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;
import java.util.function.Supplier;
import net.minecraft.resources.Identifier;

/**
 * A kind of value kept per entity (in the entity's own map). {@code initializer} makes the value
 * on first use, {@code persistenceCodec} (null: not saved) saves it, and {@code copyOnEntityDeath}
 * says whether a respawned player keeps it.
 */
public record AttachmentType<A>(Identifier identifier, Supplier<A> initializer, Codec<A> persistenceCodec,
        boolean copyOnEntityDeath) {
    public boolean isPersistent() {
        return persistenceCodec != null;
    }
}
