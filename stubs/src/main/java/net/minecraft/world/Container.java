// Stand-in for the host: Minecraft container
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface Container extends Iterable<ItemStack> {
	int getContainerSize();

	boolean isEmpty();

	ItemStack getItem(int slot);

	ItemStack removeItem(int slot, int amount);

	ItemStack removeItemNoUpdate(int slot);

	void setItem(int slot, ItemStack stack);

	default void setChanged() {
	}

	/**
	 * Defaults to true here, while in Minecraft each container must implement this check itself.
	 */
	default boolean stillValid(Player player) {
		return true;
	}

	void clearContent();

	default int getMaxStackSize() {
		return 99;
	}

	default boolean canPlaceItem(int slot, ItemStack stack) {
		return true;
	}

	@Override
	default java.util.Iterator<ItemStack> iterator() {
		java.util.List<ItemStack> all = new java.util.ArrayList<>();
		for (int i = 0; i < getContainerSize(); i++)
			all.add(getItem(i));
		return all.iterator();
	}

	default int countItem(net.minecraft.world.item.Item item) {
		int n = 0;
		for (int i = 0; i < getContainerSize(); i++)
			if (getItem(i).is(item))
				n += getItem(i).getCount();
		return n;
	}
}
