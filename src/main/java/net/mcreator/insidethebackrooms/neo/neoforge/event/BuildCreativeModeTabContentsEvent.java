package net.mcreator.insidethebackrooms.neo.neoforge.event;

import net.mcreator.insidethebackrooms.neo.bus.api.Event;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/** Fired per creative tab while its contents are built; accepted items go into that tab. */
public class BuildCreativeModeTabContentsEvent extends Event {
	private final ResourceKey<CreativeModeTab> tabKey;
	private final CreativeModeTab.Output output;

	public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey, CreativeModeTab.Output output) {
		this.tabKey = tabKey;
		this.output = output;
	}

	/** The same key constant the host holds, so callers may compare it with {@code ==}. */
	public ResourceKey<CreativeModeTab> getTabKey() {
		return tabKey;
	}

	/**
	 * Passes straight to the tab's output. Nothing is filtered or deduplicated here.
	 */
	public void accept(ItemLike item) {
		output.accept(item);
	}

	public void accept(ItemStack stack) {
		output.accept(stack);
	}
}
