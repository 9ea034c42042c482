/*
 * Registers four items in the insidethebackrooms namespace. Two use their own item classes, and
 * two are plain Item instances whose behaviour comes only from properties and data components.
 * Each lambda receives the properties builder from registerItem and must return the item built
 * from it.
 */
package net.mcreator.insidethebackrooms.init;

import net.mcreator.insidethebackrooms.item.FlashlightBeamItem;
import net.mcreator.insidethebackrooms.item.ShoppingListItem;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredHolder;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredItem;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredRegister;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.equipment.Equippable;

/**
 * Additional mod items: flashlight beam, camcorder, shopping list and the hazmat suit.
 */
public class ItbExtraItems {
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("insidethebackrooms");

	public static final DeferredItem<FlashlightBeamItem> FLASHLIGHT_BEAM =
			REGISTRY.registerItem("flashlight_beam", FlashlightBeamItem::new);
	/**
	 * Camcorder has no class of its own; stacksTo(1) is its only change from a default item.
	 */
	public static final DeferredItem<Item> CAMCORDER =
			REGISTRY.registerItem("camcorder", p -> new Item(p.stacksTo(1)));
	public static final DeferredItem<ShoppingListItem> SHOPPING_LIST =
			REGISTRY.registerItem("shopping_list", ShoppingListItem::new);
	// Chest-slot wearable granting 3 armor
	public static final DeferredItem<Item> HAZMAT_SUIT =
			REGISTRY.registerItem("hazmat_suit", p -> new Item(p.stacksTo(1).component(
							DataComponents.EQUIPPABLE,
							Equippable.builder(
											EquipmentSlot.CHEST)
									.setEquipSound(DeferredHolder.create(
													Registries.SOUND_EVENT,
													Identifier.fromNamespaceAndPath(
															"insidethebackrooms", "furniture.cloth")))
									.build())
					.attributes(ItemAttributeModifiers.builder()
							.add(Attributes.ARMOR,
									new AttributeModifier(
											Identifier.fromNamespaceAndPath(
													"insidethebackrooms", "hazmat_suit"),
											3, AttributeModifier.Operation.ADD_VALUE),
									EquipmentSlotGroup.CHEST)
							.build())));
}
