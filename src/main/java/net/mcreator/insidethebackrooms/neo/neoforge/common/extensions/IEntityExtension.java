package net.mcreator.insidethebackrooms.neo.neoforge.common.extensions;

import net.mcreator.insidethebackrooms.neo.NeoAttachments;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;

/**
 * {@code net.neoforged.neoforge.common.extensions.IEntityExtension} 的替身：
 * {@code getPersistentData()} 走 {@link net.mcreator.insidethebackrooms.neo.NeoAttachments}
 * 的 Attachment。
 */
public interface IEntityExtension {
    default CompoundTag getPersistentData() {
        // Assumes the implementor is an Entity; the cast fails on any other type.
        return NeoAttachments.persistentData((Entity) this);
    }
}
