package net.mcreator.insidethebackrooms.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.Consumables;

/**
 * Almond water: drunk like a potion; finishing the drink restores sanity
 * ({@code backrooms/Sanity.onDrink}).
 */
public class AlmondWaterItem extends Item {
	public AlmondWaterItem(Item.Properties properties) {
		// alwaysEdible lets it be drunk at full hunger. DEFAULT_DRINK gives the drinking animation
		// and sound instead of eating.
		super(properties.stacksTo(16).food(new FoodProperties.Builder().nutrition(2).saturationModifier(0.3F).alwaysEdible().build(),
				Consumables.DEFAULT_DRINK));
	}
}
