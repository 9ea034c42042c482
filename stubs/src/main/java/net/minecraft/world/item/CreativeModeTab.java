// Stand-in for the host: Minecraft creative mode tab
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
	public enum Row {
		TOP, BOTTOM
	}

	public enum TabVisibility {
		PARENT_AND_SEARCH_TABS, PARENT_TAB_ONLY, SEARCH_TAB_ONLY
	}

	public record ItemDisplayParameters(boolean hasPermissions) {
	}

	@FunctionalInterface
	public interface DisplayItemsGenerator {
		void accept(ItemDisplayParameters parameters, Output output);
	}

	public interface Output {
		void accept(ItemStack stack, TabVisibility visibility);

		default void accept(ItemStack stack) {
			accept(stack, TabVisibility.PARENT_AND_SEARCH_TABS);
		}

		default void accept(ItemLike item) {
			accept(new ItemStack(item), TabVisibility.PARENT_AND_SEARCH_TABS);
		}

		default void acceptAll(java.util.Collection<ItemStack> stacks) {
			stacks.forEach(this::accept);
		}
	}

	private final Component displayName;
	private final Supplier<ItemStack> iconGenerator;
	private final DisplayItemsGenerator displayItemsGenerator;
	private List<ItemStack> displayItems = List.of();

	CreativeModeTab(Component displayName, Supplier<ItemStack> iconGenerator, DisplayItemsGenerator displayItemsGenerator) {
		this.displayName = displayName;
		this.iconGenerator = iconGenerator;
		this.displayItemsGenerator = displayItemsGenerator;
	}

	public static Builder builder(Row row, int column) {
		return new Builder(row, column);
	}

	public Component getDisplayName() {
		return displayName;
	}

	/**
	 * Runs the supplier on every call, unlike Minecraft, which builds the icon once and caches it.
	 */
	public ItemStack getIconItem() {
		return iconGenerator.get();
	}

	/** Runs the display-items generator into a fresh list, then Fabric's modify-output event of the tab's key. */
	public void buildContents(ItemDisplayParameters parameters) {
		List<ItemStack> out = new ArrayList<>();
		// Visibility is ignored and every stack lands in the display list, unlike Minecraft, which
		// sorts stacks into parent and search tabs by visibility and throws on duplicate stacks.
		Output output = (stack, visibility) -> out.add(stack);
		displayItemsGenerator.accept(parameters, output);
		if (BuiltInRegistries.CREATIVE_MODE_TAB.wrapAsHolder(this) instanceof Holder.Reference<CreativeModeTab> ref)
			CreativeModeTabEvents.modifyOutputEvent(ref.key()).invoker().modifyOutput(output);
		displayItems = out;
	}

	public List<ItemStack> getDisplayItems() {
		return displayItems;
	}

	public static class Builder {
		private Component displayName = Component.empty();
		private Supplier<ItemStack> iconGenerator = () -> ItemStack.EMPTY;
		private DisplayItemsGenerator displayItemsGenerator = (p, o) -> {
		};

		/**
		 * Row and column are dropped here, unlike Minecraft, which keeps them to place the tab.
		 */
		public Builder(Row row, int column) {
		}

		public Builder title(Component title) {
			displayName = title;
			return this;
		}

		public Builder icon(Supplier<ItemStack> icon) {
			iconGenerator = icon;
			return this;
		}

		public Builder displayItems(DisplayItemsGenerator generator) {
			displayItemsGenerator = generator;
			return this;
		}

		public CreativeModeTab build() {
			return new CreativeModeTab(displayName, iconGenerator, displayItemsGenerator);
		}
	}
}
