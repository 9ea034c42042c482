/*
 * Mixes IBlockEntityRendererExtension into BlockEntityRenderer with the same block-entity type
 * parameter, so each renderer gains the extension for its T.
 */
package net.mcreator.insidethebackrooms.neo.mixin.ext;

import net.mcreator.insidethebackrooms.neo.neoforge.client.extensions.IBlockEntityRendererExtension;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(BlockEntityRenderer.class)
public interface BlockEntityRendererMixin<T extends BlockEntity> extends IBlockEntityRendererExtension<T> {
}
