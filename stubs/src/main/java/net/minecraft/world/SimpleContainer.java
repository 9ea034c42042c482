// Stand-in for the host: Minecraft simple container
package net.minecraft.world;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
	private final ItemStack[] items;

	public SimpleContainer(int size) {
		items = new ItemStack[size];
		Arrays.fill(items, ItemStack.EMPTY);
	}

	@Override
	public int getContainerSize() {
		return items.length;
	}

	@Override
	public boolean isEmpty() {
		return Arrays.stream(items).allMatch(ItemStack::isEmpty);
	}

	@Override
	public ItemStack getItem(int slot) {
		return slot >= 0 && slot < items.length ? items[slot] : ItemStack.EMPTY;
	}

	@Override
	public ItemStack removeItem(int slot, int amount) {
		ItemStack s = getItem(slot);
		return s.isEmpty() ? ItemStack.EMPTY : s.split(amount);
	}

	@Override
	public ItemStack removeItemNoUpdate(int slot) {
		ItemStack s = getItem(slot);
		items[slot] = ItemStack.EMPTY;
		return s;
	}

	@Override
	public void setItem(int slot, ItemStack stack) {
		// Stores the stack as given, whereas Minecraft's version also trims it to the stack size
		// limit and calls setChanged.
		items[slot] = stack;
	}

	@Override
	public void clearContent() {
		Arrays.fill(items, ItemStack.EMPTY);
	}
}
