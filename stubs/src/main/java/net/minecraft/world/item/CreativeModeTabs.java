// Stand-in for the host: Minecraft vanilla creative mode tabs
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class CreativeModeTabs {
	public static final ResourceKey<CreativeModeTab> BUILDING_BLOCKS = key("building_blocks");
	public static final ResourceKey<CreativeModeTab> NATURAL_BLOCKS = key("natural_blocks");
	public static final ResourceKey<CreativeModeTab> TOOLS_AND_UTILITIES = key("tools_and_utilities");
	public static final ResourceKey<CreativeModeTab> COMBAT = key("combat");
	public static final ResourceKey<CreativeModeTab> FOOD_AND_DRINKS = key("food_and_drinks");
	public static final ResourceKey<CreativeModeTab> SPAWN_EGGS = key("spawn_eggs");
	private static final ResourceKey<CreativeModeTab>[] ALL = new ResourceKey[] { BUILDING_BLOCKS, NATURAL_BLOCKS, TOOLS_AND_UTILITIES,
			COMBAT, FOOD_AND_DRINKS, SPAWN_EGGS };

	private static ResourceKey<CreativeModeTab> key(String name) {
		return ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace(name));
	}

	/** Registers the vanilla tabs (empty ones) under these keys. */
	public static CreativeModeTab bootstrap(Registry<CreativeModeTab> registry) {
		// Only six of Minecraft's tabs are registered, with no icon or items.
		CreativeModeTab first = null;
		for (ResourceKey<CreativeModeTab> k : ALL) {
			CreativeModeTab tab = CreativeModeTab.builder(CreativeModeTab.Row.TOP, 0)
					.title(Component.translatable("itemGroup." + k.identifier().getPath())).build();
			Registry.register(registry, k, tab);
			if (first == null)
				first = tab;
		}
		return first;
	}
}
