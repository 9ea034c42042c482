/*
 * Mixes IMenuProviderExtension into the MenuProvider interface, so MenuProvider instances can be
 * treated as that extension.
 */
package net.mcreator.insidethebackrooms.neo.mixin.ext;

import net.mcreator.insidethebackrooms.neo.neoforge.common.extensions.IMenuProviderExtension;
import net.minecraft.world.MenuProvider;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(MenuProvider.class)
public interface MenuProviderMixin extends IMenuProviderExtension {
}
