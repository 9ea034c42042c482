// Stand-in for the host: Minecraft dyed item colour
package net.minecraft.world.item.component;

import net.minecraft.world.item.ItemStack;

public record DyedItemColor(int rgb) {
	/** No stack carries a dye colour in the stand-in, so this is always the fallback. */
	public static int getOrDefault(ItemStack stack, int fallback) {
		return fallback;
	}
}
