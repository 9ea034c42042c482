// Stand-in for the host: Minecraft menu provider
package net.minecraft.world;

import net.mcreator.insidethebackrooms.neo.neoforge.common.extensions.IMenuProviderExtension;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public interface MenuProvider extends IMenuProviderExtension {
	Component getDisplayName();

	AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player);
}
