/*
 * Mixes IBlockExtension into Block, so blocks, subclasses included, can be treated as that
 * extension.
 */
package net.mcreator.insidethebackrooms.neo.mixin.ext;

import net.mcreator.insidethebackrooms.neo.neoforge.common.extensions.IBlockExtension;
import net.minecraft.world.level.block.Block;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(Block.class)
public abstract class BlockMixin implements IBlockExtension {
}
