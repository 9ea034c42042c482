/*
 * Mixes IItemExtension into Item, so items, subclasses included, can be treated as that extension.
 */
package net.mcreator.insidethebackrooms.neo.mixin.ext;

import net.mcreator.insidethebackrooms.neo.neoforge.common.extensions.IItemExtension;
import net.minecraft.world.item.Item;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(Item.class)
public abstract class ItemMixin implements IItemExtension {
}
