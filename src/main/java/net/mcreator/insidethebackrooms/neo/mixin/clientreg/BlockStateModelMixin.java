/*
 * Mixes BlockStateModelExtension into BlockStateModel, so models can be cast to that extension as
 * the other mixins here do.
 */
package net.mcreator.insidethebackrooms.neo.mixin.clientreg;

import net.mcreator.insidethebackrooms.neo.neoforge.client.extensions.BlockStateModelExtension;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(BlockStateModel.class)
public interface BlockStateModelMixin extends BlockStateModelExtension {
}
