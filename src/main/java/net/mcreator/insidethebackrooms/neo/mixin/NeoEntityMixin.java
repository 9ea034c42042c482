package net.mcreator.insidethebackrooms.neo.mixin;

import net.mcreator.insidethebackrooms.neo.neoforge.attachment.IAttachmentHolder;
import net.mcreator.insidethebackrooms.neo.neoforge.common.extensions.IEntityExtension;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Adds the attachment holder and entity extension interfaces to {@link Entity}.
 */
@Mixin(Entity.class)
public abstract class NeoEntityMixin implements IAttachmentHolder, IEntityExtension {}
