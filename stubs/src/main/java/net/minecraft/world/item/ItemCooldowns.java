// Stand-in for the host: Minecraft item cooldowns
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
	private final Map<Item, Integer> until = new HashMap<>();
	private int tick;

	public boolean isOnCooldown(ItemStack stack) {
		Integer t = until.get(stack.getItem());
		return t != null && t > tick;
	}

	/**
	 * Keyed by item here, unlike Minecraft, which keys cooldowns by the stack's cooldown group.
	 */
	public void addCooldown(ItemStack stack, int ticks) {
		until.put(stack.getItem(), tick + ticks);
	}

	public void removeCooldown(ItemStack stack) {
		until.remove(stack.getItem());
	}

	public void tick() {
		tick++;
	}
}
