// Stand-in for the host: Minecraft vanilla items used by the host
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/**
 * Only AIR; the game's class holds every vanilla item.
 */
public class Items {
	public static final Item AIR = net.minecraft.core.Registry.register(net.minecraft.core.registries.BuiltInRegistries.ITEM,
			Identifier.withDefaultNamespace("air"),
			new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace("air")))));
}
