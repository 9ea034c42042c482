// Stand-in for the host: Minecraft container item helpers (slot take/split, save/load of a stack list)
package net.minecraft.world;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class ContainerHelper {
	public static ItemStack removeItem(List<ItemStack> stacks, int slot, int count) {
		return slot >= 0 && slot < stacks.size() && !stacks.get(slot).isEmpty() && count > 0 ? stacks.get(slot).split(count) : ItemStack.EMPTY;
	}

	public static ItemStack takeItem(List<ItemStack> stacks, int slot) {
		return slot >= 0 && slot < stacks.size() ? stacks.set(slot, ItemStack.EMPTY) : ItemStack.EMPTY;
	}

	/** Saves the non-empty stacks under "Items", one child per slot number with id and count. */
	public static void saveAllItems(ValueOutput output, NonNullList<ItemStack> stacks) {
		// Minecraft writes a list of whole stacks, each tagged with a Slot byte, so any stack data
		// other than id and count is lost here.
		ValueOutput items = output.child("Items");
		for (int i = 0; i < stacks.size(); i++) {
			ItemStack s = stacks.get(i);
			if (s.isEmpty())
				continue;
			ValueOutput slot = items.child(Integer.toString(i));
			slot.putString("id", BuiltInRegistries.ITEM.getKey(s.getItem()).toString());
			slot.putInt("count", s.getCount());
		}
	}

	public static void loadAllItems(ValueInput input, NonNullList<ItemStack> stacks) {
		ValueInput items = input.childOrEmpty("Items");
		for (int i = 0; i < stacks.size(); i++) {
			final int slot = i;
			items.child(Integer.toString(i)).ifPresent(in -> {
				Identifier id = Identifier.tryParse(in.getStringOr("id", ""));
				Item item = id == null ? null : BuiltInRegistries.ITEM.getValue(id);
				if (item != null)
					stacks.set(slot, new ItemStack(item, in.getIntOr("count", 1)));
			});
		}
	}
}
