// Stand-in for the host: Minecraft item
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.insidethebackrooms.neo.neoforge.common.extensions.IItemExtension;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.Consumables;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike, IItemExtension {
	/** Block to its block item, filled by BlockItem. */
	public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
	private final Properties properties;
	private final int maxStackSize;
	private final String descriptionId;

	public Item(Properties properties) {
		this.properties = properties;
		this.maxStackSize = properties.maxStackSize;
		// An item with no id gets "item.unknown" here, unlike Minecraft, which throws when the
		// item id is not set.
		this.descriptionId = properties.descriptionId != null ? properties.descriptionId
				: properties.id == null ? "item.unknown"
						: "item." + properties.id.identifier().getNamespace() + "." + properties.id.identifier().getPath();
	}

	public static Item byBlock(Block block) {
		return BY_BLOCK.getOrDefault(block, Items.AIR);
	}

	@Override
	public Item asItem() {
		return this;
	}

	public ResourceKey<Item> getId() {
		return properties.id;
	}

	public int getMaxDamage() {
		return properties.maxDamage;
	}

	public int getDefaultMaxStackSize() {
		return maxStackSize;
	}

	public String getDescriptionId() {
		return descriptionId;
	}

	public Component getName() {
		return Component.translatable(descriptionId);
	}

	public Component getName(ItemStack stack) {
		return getName();
	}

	/** Default value of a data component given through the properties, or null. */
	@SuppressWarnings("unchecked")
	public <T> T defaultComponent(DataComponentType<? extends T> type) {
		return (T) properties.components.get(type);
	}

	public Map<DataComponentType<?>, Object> defaultComponents() {
		return properties.components;
	}

	public ItemAttributeModifiers getAttributeModifiers() {
		return properties.attributeModifiers;
	}

	public ItemStack getDefaultInstance() {
		return new ItemStack(this);
	}

	/** Food and drinks start being used; the rest does nothing. */
	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		if (properties.food == null || !(properties.food.canAlwaysEat() || player.getFoodData().needsFood() || player.isCreative()))
			return InteractionResult.PASS;
		player.startUsingItem(hand);
		return InteractionResult.CONSUME;
	}

	public int getUseDuration(ItemStack stack, LivingEntity entity) {
		return properties.consumable == null ? 0 : properties.consumable.consumeTicks();
	}

	public FoodProperties getFoodProperties() {
		return properties.food;
	}

	/** Eats the food, if any, and uses up one item. */
	public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
		if (properties.food != null) {
			if (entity instanceof Player p)
				p.getFoodData().eat(properties.food.nutrition(), properties.food.saturation() / Math.max(1, properties.food.nutrition()) / 2.0f);
			stack.consume(1, entity);
		}
		return stack;
	}

	public InteractionResult useOn(UseOnContext context) {
		return InteractionResult.PASS;
	}

	public void inventoryTick(ItemStack stack, ServerLevel level, Entity entity, EquipmentSlot slot) {
	}

	/**
	 * Always false here, unlike Minecraft, which shows the glint for enchanted stacks or a glint
	 * override.
	 */
	public boolean isFoil(ItemStack stack) {
		return false;
	}

	@Override
	public String toString() {
		return properties.id == null ? "item" : properties.id.identifier().toString();
	}

	public static class Properties {
		final Map<DataComponentType<?>, Object> components = new HashMap<>();
		int maxStackSize = 64;
		int maxDamage;
		ResourceKey<Item> id;
		String descriptionId;
		boolean blockPrefix;
		EntityType<?> spawnEgg;
		ItemAttributeModifiers attributeModifiers = ItemAttributeModifiers.EMPTY;
		FoodProperties food;
		Consumable consumable;

		public Properties stacksTo(int max) {
			maxStackSize = max;
			return this;
		}

		public Properties durability(int max) {
			maxStackSize = 1;
			maxDamage = max;
			return this;
		}

		/**
		 * Does nothing here, unlike Minecraft, which adds a damage resistance component against
		 * fire.
		 */
		public Properties fireResistant() {
			return this;
		}

		public Properties setId(ResourceKey<Item> id) {
			this.id = id;
			if (blockPrefix)
				useBlockDescriptionPrefix();
			return this;
		}

		public Properties useBlockDescriptionPrefix() {
			blockPrefix = true;
			if (id != null)
				descriptionId = "block." + id.identifier().getNamespace() + "." + id.identifier().getPath();
			return this;
		}

		public <T> Properties component(DataComponentType<T> type, T value) {
			components.put(type, value);
			return this;
		}

		public Properties attributes(ItemAttributeModifiers modifiers) {
			attributeModifiers = modifiers;
			return this;
		}

		public Properties food(FoodProperties food) {
			return food(food, Consumables.DEFAULT_FOOD);
		}

		public Properties food(FoodProperties food, Consumable consumable) {
			this.food = food;
			this.consumable = consumable;
			return this;
		}

		public Properties spawnEgg(EntityType<?> type) {
			spawnEgg = type;
			return this;
		}
	}
}
