/*
 * Functional interface called with the window id, the player inventory and the extra data buffer;
 * IMenuTypeExtension.create calls it to build each menu.
 */
package net.mcreator.insidethebackrooms.neo.neoforge.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * {@code net.neoforged.neoforge.network.IContainerFactory} ——
 * 菜单工厂回调：(窗口 id, 玩家背包, 附加数据) → 菜单。
 */
@FunctionalInterface
public interface IContainerFactory<T extends AbstractContainerMenu> {

    T create(int id, Inventory inv, RegistryFriendlyByteBuf data);
}
