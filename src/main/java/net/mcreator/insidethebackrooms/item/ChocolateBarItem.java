/*
 * Plain food stacking to 16; 6 nutrition with modifier 0.6 gives 6 × 0.6 × 2 = 7.2 saturation.
 */
package net.mcreator.insidethebackrooms.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

/** A chocolate bar: food. */
public class ChocolateBarItem extends Item {
	public ChocolateBarItem(Item.Properties properties) {
		super(properties.stacksTo(16).food(new FoodProperties.Builder().nutrition(6).saturationModifier(0.6F).build()));
	}
}
