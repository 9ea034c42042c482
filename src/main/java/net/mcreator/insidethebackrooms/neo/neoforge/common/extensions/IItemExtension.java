/*
 * Provides a default drop hook for items thrown by a player, returning true for every item and
 * player unless overridden.
 */
package net.mcreator.insidethebackrooms.neo.neoforge.common.extensions;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * {@code net.neoforged.neoforge.common.extensions.IItemExtension} 的替身。
 * {@code onDroppedByPlayer} 默认放行。
 */
public interface IItemExtension {
    default boolean onDroppedByPlayer(final ItemStack item, final Player player) {
        return true;
    }
}
