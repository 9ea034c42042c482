// Stand-in for the host: Minecraft container menu
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	private final MenuType<?> menuType;
	public final int containerId;
	public final List<Slot> slots = new ArrayList<>();

	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.containerId = containerId;
	}

	public MenuType<?> getType() {
		if (menuType == null)
			throw new UnsupportedOperationException("Unable to construct this menu by type");
		return menuType;
	}

	protected Slot addSlot(Slot slot) {
		slot.index = slots.size();
		slots.add(slot);
		return slot;
	}

	public Slot getSlot(int index) {
		return slots.get(index);
	}

	public abstract boolean stillValid(Player player);

	public abstract ItemStack quickMoveStack(Player player, int index);

	/**
	 * Empty in this stub, unlike Minecraft, which hands the carried stack back to the player.
	 */
	public void removed(Player player) {
	}

	/**
	 * Empty in this stub, unlike Minecraft, which syncs changed slots to listeners.
	 */
	public void broadcastChanges() {
	}

	/** Comparator signal of a container: 0 when empty, else 1..15 by fullness. */
	public static int getRedstoneSignalFromContainer(Container container) {
		if (container == null || container.isEmpty())
			return 0;
		float f = 0.0f;
		for (int i = 0; i < container.getContainerSize(); i++) {
			ItemStack s = container.getItem(i);
			if (!s.isEmpty())
				f += (float) s.getCount() / Math.min(container.getMaxStackSize(), s.getMaxStackSize());
		}
		f /= container.getContainerSize();
		return (int) Math.floor(f * 14.0f) + 1;
	}
}
