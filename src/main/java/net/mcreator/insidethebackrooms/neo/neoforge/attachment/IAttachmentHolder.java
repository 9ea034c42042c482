package net.mcreator.insidethebackrooms.neo.neoforge.attachment;

import java.util.function.Supplier;

import net.minecraft.world.entity.Entity;

/**
 * Data attached to an entity, kept in the Fabric attachment behind each {@link AttachmentType};
 * added to {@link Entity} by {@code NeoEntityMixin}.
 */
public interface IAttachmentHolder {
    /** The attached value, created from the type's default on first access. */
    default <T> T getData(AttachmentType<T> type) {
        // Because of the cast, these defaults only work on an Entity; on any other implementer the
        // cast fails.
        return ((Entity) this).getAttachedOrCreate(type.fabric());
    }

    /**
     * The supplier is resolved on each call, so it only has to be filled before the first access.
     */
    default <T> T getData(Supplier<AttachmentType<T>> type) {
        return getData(type.get());
    }
}
