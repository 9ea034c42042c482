// Stand-in for the host: Minecraft player inventory (36 main slots, then armour and off hand)
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.function.Predicate;

import net.minecraft.world.Container;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	public static final int INVENTORY_SIZE = 36;
	private static final EquipmentSlot[] EXTRA = { EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD,
			EquipmentSlot.OFFHAND };
	public final Player player;
	private final ItemStack[] items = new ItemStack[INVENTORY_SIZE];
	private int selected;

	public Inventory(Player player) {
		this.player = player;
		Arrays.fill(items, ItemStack.EMPTY);
	}

	public int getSelectedSlot() {
		return selected;
	}

	public void setSelectedSlot(int slot) {
		if (slot >= 0 && slot < 9)
			selected = slot;
	}

	public ItemStack getSelectedItem() {
		return items[selected];
	}

	public void setSelectedItem(ItemStack stack) {
		items[selected] = stack;
	}

	@Override
	public int getContainerSize() {
		return INVENTORY_SIZE + EXTRA.length;
	}

	@Override
	public boolean isEmpty() {
		for (int i = 0; i < getContainerSize(); i++)
			if (!getItem(i).isEmpty())
				return false;
		return true;
	}

	@Override
	public ItemStack getItem(int slot) {
		if (slot >= 0 && slot < INVENTORY_SIZE)
			return items[slot];
		if (slot >= INVENTORY_SIZE && slot < getContainerSize())
			return player.getItemBySlot(EXTRA[slot - INVENTORY_SIZE]);
		return ItemStack.EMPTY;
	}

	@Override
	public void setItem(int slot, ItemStack stack) {
		if (slot >= 0 && slot < INVENTORY_SIZE)
			items[slot] = stack;
		else if (slot >= INVENTORY_SIZE && slot < getContainerSize())
			player.setItemSlot(EXTRA[slot - INVENTORY_SIZE], stack);
	}

	@Override
	public ItemStack removeItem(int slot, int amount) {
		ItemStack s = getItem(slot);
		if (s.isEmpty())
			return ItemStack.EMPTY;
		ItemStack out = s.split(amount);
		if (s.isEmpty())
			setItem(slot, ItemStack.EMPTY);
		return out;
	}

	@Override
	public ItemStack removeItemNoUpdate(int slot) {
		ItemStack s = getItem(slot);
		setItem(slot, ItemStack.EMPTY);
		return s;
	}

	@Override
	public void clearContent() {
		for (int i = 0; i < getContainerSize(); i++)
			setItem(i, ItemStack.EMPTY);
	}

	/** Merges the stack into matching stacks, then free slots; what fits is taken from it. */
	public boolean add(ItemStack stack) {
		if (stack.isEmpty())
			return false;
		// Fills matching stacks in slot order; Minecraft's add first tries the selected hotbar
		// slot, then the off hand.
		for (int i = 0; i < INVENTORY_SIZE && !stack.isEmpty(); i++) {
			ItemStack s = items[i];
			if (!s.isEmpty() && ItemStack.isSameItemSameComponents(s, stack) && s.getCount() < s.getMaxStackSize()) {
				int n = Math.min(stack.getCount(), s.getMaxStackSize() - s.getCount());
				s.grow(n);
				stack.shrink(n);
			}
		}
		for (int i = 0; i < INVENTORY_SIZE && !stack.isEmpty(); i++)
			if (items[i].isEmpty()) {
				items[i] = stack.copyAndClear();
				return true;
			}
		return stack.isEmpty();
	}

	public boolean add(int slot, ItemStack stack) {
		if (slot < 0)
			return add(stack);
		if (!getItem(slot).isEmpty())
			return false;
		setItem(slot, stack.copyAndClear());
		return true;
	}

	public void placeItemBackInInventory(ItemStack stack) {
		if (!add(stack) && !stack.isEmpty())
			player.drop(stack, false);
	}

	public boolean contains(ItemStack stack) {
		for (int i = 0; i < getContainerSize(); i++) {
			ItemStack s = getItem(i);
			if (!s.isEmpty() && ItemStack.isSameItemSameComponents(s, stack))
				return true;
		}
		return false;
	}

	public boolean contains(Predicate<ItemStack> predicate) {
		for (int i = 0; i < getContainerSize(); i++)
			if (predicate.test(getItem(i)))
				return true;
		return false;
	}

	@Override
	public int countItem(Item item) {
		return Container.super.countItem(item);
	}

	public int findSlotMatchingItem(ItemStack stack) {
		for (int i = 0; i < INVENTORY_SIZE; i++)
			if (!items[i].isEmpty() && ItemStack.isSameItemSameComponents(items[i], stack))
				return i;
		return -1;
	}

	/**
	 * Removes up to {@code max} matching items (all of them when {@code max} is negative, none
	 * when 0) from this inventory and the crafting grid; returns how many matched.
	 */
	public int clearOrCountMatchingItems(Predicate<ItemStack> predicate, int max, Container craftSlots) {
		// Minecraft also clears or counts the stack held on the cursor in the player's open menu;
		// this stub skips it.
		int count = 0;
		count += clearOrCount(this, predicate, max, count);
		if (craftSlots != null)
			count += clearOrCount(craftSlots, predicate, max, count);
		return count;
	}

	private static int clearOrCount(Container c, Predicate<ItemStack> predicate, int max, int done) {
		int count = 0;
		for (int i = 0; i < c.getContainerSize(); i++) {
			ItemStack s = c.getItem(i);
			if (s.isEmpty() || !predicate.test(s))
				continue;
			if (max == 0) {
				count += s.getCount();
				continue;
			}
			int take = max < 0 ? s.getCount() : Math.min(s.getCount(), max - done - count);
			if (take <= 0)
				break;
			s.shrink(take);
			count += take;
			if (s.isEmpty())
				c.setItem(i, ItemStack.EMPTY);
		}
		return count;
	}

	@Override
	public boolean stillValid(Player player) {
		return true;
	}
}
