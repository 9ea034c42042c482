package net.mcreator.insidethebackrooms.neo;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;

/**
 * Fabric attachment holding a per-entity {@link CompoundTag}, saved with the entity and copied
 * on death.
 */
public final class NeoAttachments {
    /**
     * The identifier is the key under which the tag is saved, so renaming it leaves tags already
     * saved under the old key unread.
     */
    public static final AttachmentType<CompoundTag> PERSISTENT = AttachmentRegistry.create(
            Identifier.fromNamespaceAndPath("insidethebackrooms", "neo_persistent"),
            b -> {
                b.initializer(CompoundTag::new);
                b.persistent(CompoundTag.CODEC);
                // Without this a respawned player would start with an empty tag.
                b.copyOnDeath();
            });

    private NeoAttachments() {
    }

    /** Returns the entity's persistent tag, creating it if absent. */
    public static CompoundTag persistentData(Entity entity) {
        // Never returns null; the first call attaches an empty tag from the initializer.
        return entity.getAttachedOrCreate(PERSISTENT);
    }
}
