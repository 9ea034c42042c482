/*
 * Declares the mod's items by adding each one to a single deferred item register. Most entries
 * wrap a block already declared in InsidethebackroomsModBlocks as a BlockItem and take that
 * block's registry path as their name. Items with their own classes, and the spawn egg, are
 * registered under names written out here with their own factories. Static fields initialise top
 * to bottom, and every one of them goes through register or one of the two block helpers into
 * REGISTRY.registerItem, so each field holds a DeferredItem holder rather than a finished Item.
 */
package net.mcreator.insidethebackrooms.init;

import java.util.function.Function;
import java.util.function.UnaryOperator;

import net.mcreator.insidethebackrooms.item.AlmondWaterItem;
import net.mcreator.insidethebackrooms.item.BackroomsLevel0Item;
import net.mcreator.insidethebackrooms.item.BackroomsLevel1Item;
import net.mcreator.insidethebackrooms.item.ChocolateBarItem;
import net.mcreator.insidethebackrooms.item.FlashlightItem;
import net.mcreator.insidethebackrooms.item.PoolroomsItem;
import net.mcreator.insidethebackrooms.item.TheGrassroomsItem;
import net.mcreator.insidethebackrooms.item.TheGrassroomsType2Item;
import net.mcreator.insidethebackrooms.item.TheHubItem;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredHolder;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredItem;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredRegister;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.block.Block;

/**
 * Holds only static state: the fields and the static initialiser that fills them. REGISTRY only
 * collects the entries, and nothing in this class attaches it to an event bus.
 */
public class InsidethebackroomsModItems {
	/**
	 * Must stay the first field. Every later field calls register or block, and both read
	 * REGISTRY; declared lower, it would still be null during those calls and class initialisation
	 * would throw.
	 */
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("insidethebackrooms");
	/**
	 * Each one-argument block(...) field names its item after the block holder's id path, so
	 * renaming a block renames its item as well. These fields also keep the default item
	 * properties unchanged.
	 */
	public static final DeferredItem<Item> BACKROOMS_WALL_BOTTOM = block(InsidethebackroomsModBlocks.BACKROOMS_WALL_BOTTOM);
	public static final DeferredItem<Item> BACKROOMS_WALL = block(InsidethebackroomsModBlocks.BACKROOMS_WALL);
	public static final DeferredItem<Item> BACKROOMS_FLOOR = block(InsidethebackroomsModBlocks.BACKROOMS_FLOOR);
	public static final DeferredItem<Item> BACKROOMS_ROOF = block(InsidethebackroomsModBlocks.BACKROOMS_ROOF);
	public static final DeferredItem<Item> BACKROOMS_ROOF_LAMP = block(InsidethebackroomsModBlocks.BACKROOMS_ROOF_LAMP);
	public static final DeferredItem<Item> POOLROOMS_WALL = block(InsidethebackroomsModBlocks.POOLROOMS_WALL);
	public static final DeferredItem<Item> POOLROOMS_HALF_BLOCK = block(InsidethebackroomsModBlocks.POOLROOMS_HALF_BLOCK);
	public static final DeferredItem<Item> POOLROOMS_HALF_BLOCK_UP_SIDE_DOWN = block(InsidethebackroomsModBlocks.POOLROOMS_HALF_BLOCK_UP_SIDE_DOWN);
	public static final DeferredItem<Item> POOLROOMS_CURVED_PLANE = block(InsidethebackroomsModBlocks.POOLROOMS_CURVED_PLANE);
	public static final DeferredItem<Item> POOLROOMS_INVERTED_CURVED_PLANE = block(InsidethebackroomsModBlocks.POOLROOMS_INVERTED_CURVED_PLANE);
	public static final DeferredItem<Item> POOLROOMS_CURVED_PLANE_UPSIDE_DOWN = block(InsidethebackroomsModBlocks.POOLROOMS_CURVED_PLANE_UPSIDE_DOWN);
	public static final DeferredItem<Item> POOLROOMS_INVERTED_CURVED_PLANE_UPSIDE_DOWN = block(InsidethebackroomsModBlocks.POOLROOMS_INVERTED_CURVED_PLANE_UPSIDE_DOWN);
	public static final DeferredItem<Item> POOLROOMS_CURVED_PLANE_SIDEWAYS = block(InsidethebackroomsModBlocks.POOLROOMS_CURVED_PLANE_SIDEWAYS);
	public static final DeferredItem<Item> POOLROOMS_INVERTED_CURVED_PLANE_SIDEWAYS = block(InsidethebackroomsModBlocks.POOLROOMS_INVERTED_CURVED_PLANE_SIDEWAYS);
	public static final DeferredItem<Item> POOLROOMS_HALF_BLOCK_SIDEWAYS = block(InsidethebackroomsModBlocks.POOLROOMS_HALF_BLOCK_SIDEWAYS);
	public static final DeferredItem<Item> POOLROOMS_RED_SLIDE_SIDE = block(InsidethebackroomsModBlocks.POOLROOMS_RED_SLIDE_SIDE);
	public static final DeferredItem<Item> POOLROOMS_RED_SLIDE_UP = block(InsidethebackroomsModBlocks.POOLROOMS_RED_SLIDE_UP);
	public static final DeferredItem<Item> POOLROOMS_RED_SLIDE_DOWN = block(InsidethebackroomsModBlocks.POOLROOMS_RED_SLIDE_DOWN);
	public static final DeferredItem<Item> POOLROOMS_RED_SLIDE = block(InsidethebackroomsModBlocks.POOLROOMS_RED_SLIDE);
	public static final DeferredItem<Item> SLIPPERY_POOLROOMS_WALL = block(InsidethebackroomsModBlocks.SLIPPERY_POOLROOMS_WALL);
	public static final DeferredItem<Item> POOLROOMS_RED_SLIDE_BLOCK = block(InsidethebackroomsModBlocks.POOLROOMS_RED_SLIDE_BLOCK);
	public static final DeferredItem<Item> WALL_STUFF = block(InsidethebackroomsModBlocks.WALL_STUFF);
	public static final DeferredItem<Item> FLOOR_STUFF = block(InsidethebackroomsModBlocks.FLOOR_STUFF);
	public static final DeferredItem<Item> POOLROOMS_CURVED_PLANE_STAIRS = block(InsidethebackroomsModBlocks.POOLROOMS_CURVED_PLANE_STAIRS);
	public static final DeferredItem<Item> POOLROOMS_RED_SLIDE_BLOCK_ROTATED = block(InsidethebackroomsModBlocks.POOLROOMS_RED_SLIDE_BLOCK_ROTATED);
	public static final DeferredItem<Item> POOLROOMS_RED_SLIDE_ROTATED = block(InsidethebackroomsModBlocks.POOLROOMS_RED_SLIDE_ROTATED);
	public static final DeferredItem<Item> NONE_BLOCK = block(InsidethebackroomsModBlocks.NONE_BLOCK);
	/**
	 * Named items pass a constructor reference that takes Item.Properties. register forwards it
	 * untouched, so any item-specific settings live in the item class, not here.
	 */
	public static final DeferredItem<Item> BACKROOMS_LEVEL_0 = register("backrooms_level_0", BackroomsLevel0Item::new);
	public static final DeferredItem<Item> POOLROOMS = register("poolrooms", PoolroomsItem::new);
	public static final DeferredItem<Item> GARAGE_FLOOR = block(InsidethebackroomsModBlocks.GARAGE_FLOOR);
	public static final DeferredItem<Item> GARAGE_WALL = block(InsidethebackroomsModBlocks.GARAGE_WALL);
	public static final DeferredItem<Item> GARAGE_WALL_BOTTOM = block(InsidethebackroomsModBlocks.GARAGE_WALL_BOTTOM);
	public static final DeferredItem<Item> FLASHLIGHT = register("flashlight", FlashlightItem::new);
	public static final DeferredItem<Item> ALMOND_WATER = register("almond_water", AlmondWaterItem::new);
	public static final DeferredItem<Item> CHOCOLATE_BAR = register("chocolate_bar", ChocolateBarItem::new);
	public static final DeferredItem<Item> INVISIBLE_BLOCK = block(InsidethebackroomsModBlocks.INVISIBLE_BLOCK);
	public static final DeferredItem<Item> CAVE_ROCK_1 = block(InsidethebackroomsModBlocks.CAVE_ROCK_1);
	public static final DeferredItem<Item> GARAGE_LIGHT = block(InsidethebackroomsModBlocks.GARAGE_LIGHT);
	public static final DeferredItem<Item> GARAGE_ROOF = block(InsidethebackroomsModBlocks.GARAGE_ROOF);
	public static final DeferredItem<Item> CRATE = block(InsidethebackroomsModBlocks.CRATE);
	public static final DeferredItem<Item> CUTSCENE = block(InsidethebackroomsModBlocks.CUTSCENE);
	public static final DeferredItem<Item> CUTSCENE_BACKGROUND = block(InsidethebackroomsModBlocks.CUTSCENE_BACKGROUND);
	public static final DeferredItem<Item> GRASS_BLOCK = block(InsidethebackroomsModBlocks.GRASS_BLOCK);
	public static final DeferredItem<Item> NO_CLIP_SAND = block(InsidethebackroomsModBlocks.NO_CLIP_SAND);
	public static final DeferredItem<Item> NO_CLIP_RED_SAND = block(InsidethebackroomsModBlocks.NO_CLIP_RED_SAND);
	public static final DeferredItem<Item> BACKROOMS_LEVEL_1 = register("backrooms_level_1", BackroomsLevel1Item::new);
	public static final DeferredItem<Item> GARAGE_LIGHT_OFF = block(InsidethebackroomsModBlocks.GARAGE_LIGHT_OFF);
	public static final DeferredItem<Item> ELEVATOR_BLOCK = block(InsidethebackroomsModBlocks.ELEVATOR_BLOCK);
	public static final DeferredItem<Item> DOOR_HUB_1 = block(InsidethebackroomsModBlocks.DOOR_HUB_1);
	public static final DeferredItem<Item> HUB_PORTAL_DOOR = block(InsidethebackroomsModBlocks.HUB_PORTAL_DOOR);
	public static final DeferredItem<Item> HUB_TUNNEL_CURVE = block(InsidethebackroomsModBlocks.HUB_TUNNEL_CURVE);
	public static final DeferredItem<Item> GRASSROOMS_GRASS = block(InsidethebackroomsModBlocks.GRASSROOMS_GRASS);
	/**
	 * Only these three block items (WHITE_LIGHT, WHITE_BLOCK and ASPHALT) pass a properties
	 * operator, p -> p.fireResistant(); every other block item gets the identity operator from the
	 * one-argument overload.
	 */
	public static final DeferredItem<Item> WHITE_LIGHT = block(InsidethebackroomsModBlocks.WHITE_LIGHT, p -> p.fireResistant());
	public static final DeferredItem<Item> WHITE_BLOCK = block(InsidethebackroomsModBlocks.WHITE_BLOCK, p -> p.fireResistant());
	public static final DeferredItem<Item> ASPHALT = block(InsidethebackroomsModBlocks.ASPHALT, p -> p.fireResistant());
	public static final DeferredItem<Item> GRASSROOMS_BRICKS = block(InsidethebackroomsModBlocks.GRASSROOMS_BRICKS);
	public static final DeferredItem<Item> THE_HUB = register("the_hub", TheHubItem::new);
	public static final DeferredItem<Item> HUB_DOOR_CLOSED = block(InsidethebackroomsModBlocks.HUB_DOOR_CLOSED);
	public static final DeferredItem<Item> GRASSROOMS_BRICK_SLAB = block(InsidethebackroomsModBlocks.GRASSROOMS_BRICK_SLAB);
	public static final DeferredItem<Item> THE_GRASSROOMS = register("the_grassrooms", TheGrassroomsItem::new);
	public static final DeferredItem<Item> GRASSROOMS_CONCRETE = block(InsidethebackroomsModBlocks.GRASSROOMS_CONCRETE);
	public static final DeferredItem<Item> THE_GRASSROOMS_TYPE_2 = register("the_grassrooms_type_2", TheGrassroomsType2Item::new);
	public static final DeferredItem<Item> LV_L_FUN_FLOOR = block(InsidethebackroomsModBlocks.LV_L_FUN_FLOOR);
	public static final DeferredItem<Item> LV_L_FUN_WALL = block(InsidethebackroomsModBlocks.LV_L_FUN_WALL);
	public static final DeferredItem<Item> LV_L_FUN_WALL_BOTTOM = block(InsidethebackroomsModBlocks.LV_L_FUN_WALL_BOTTOM);
	/**
	 * PARTYGOER.get() is called inside the factory, not while this field initialises, so the
	 * entity type is read only when the factory runs. The properties returned by spawnEgg(...)
	 * then go into a plain SpawnEggItem.
	 */
	public static final DeferredItem<Item> PARTYGOER_SPAWN_EGG = register("partygoer_spawn_egg", properties -> new SpawnEggItem(properties.spawnEgg(InsidethebackroomsModEntities.PARTYGOER.get())));
	public static final DeferredItem<Item> LVL_FUN_LIGHTS = block(InsidethebackroomsModBlocks.LVL_FUN_LIGHTS);
	public static final DeferredItem<Item> BACKROOMS_ROOF_LAMP_INACTIVE = block(InsidethebackroomsModBlocks.BACKROOMS_ROOF_LAMP_INACTIVE);
	public static final DeferredItem<Item> RED_CARPET = block(InsidethebackroomsModBlocks.RED_CARPET);
	public static final DeferredItem<Item> NICE_BACKROOMS_WALL = block(InsidethebackroomsModBlocks.NICE_BACKROOMS_WALL);
	public static final DeferredItem<Item> DIRTY_BACKROOMS_WALL = block(InsidethebackroomsModBlocks.DIRTY_BACKROOMS_WALL);
	public static final DeferredItem<Item> CHAIR = block(InsidethebackroomsModBlocks.CHAIR);
	public static final DeferredItem<Item> LOWER_WALL = block(InsidethebackroomsModBlocks.LOWER_WALL);
	public static final DeferredItem<Item> UPPER_WALL_LV_L_RUN = block(InsidethebackroomsModBlocks.UPPER_WALL_LV_L_RUN);
	public static final DeferredItem<Item> LVL_RUN_ROOF = block(InsidethebackroomsModBlocks.LVL_RUN_ROOF);
	public static final DeferredItem<Item> LVL_RUN_FLOOR = block(InsidethebackroomsModBlocks.LVL_RUN_FLOOR);
	public static final DeferredItem<Item> LVL_RUN_LIGHT = block(InsidethebackroomsModBlocks.LVL_RUN_LIGHT);
	public static final DeferredItem<Item> GRASS_BLOCK_CORNER = block(InsidethebackroomsModBlocks.GRASS_BLOCK_CORNER);
	public static final DeferredItem<Item> GRASS_BLOCK_CORNER_PART_2 = block(InsidethebackroomsModBlocks.GRASS_BLOCK_CORNER_PART_2);
	/**
	 * Field order fixes the order of the registerItem calls, because each field's initialiser
	 * makes its call as it runs.
	 */
	public static final DeferredItem<Item> LV_L_RUN_OBJECT_4 = block(InsidethebackroomsModBlocks.LV_L_RUN_OBJECT_4);

	private static <I extends Item> DeferredItem<I> register(String name, Function<Item.Properties, ? extends I> supplier) {
		return REGISTRY.registerItem(name, supplier);
	}

	/**
	 * Shortcut for block items with default settings: it passes the identity operator p -> p, so
	 * the overload below receives properties that nothing has changed.
	 */
	private static DeferredItem<Item> block(DeferredHolder<Block, Block> block) {
		return block(block, p -> p);
	}

	/**
	 * Builds the registration for a block item. The name is block.getId().getPath(), the factory
	 * makes a BlockItem from block.get() and the properties it receives, and the operator is
	 * passed to registerItem as the properties argument. For example, WHITE_LIGHT arrives here
	 * with p.fireResistant(), and BACKROOMS_WALL arrives with p -> p.
	 */
	private static DeferredItem<Item> block(DeferredHolder<Block, Block> block, UnaryOperator<Item.Properties> properties) {
		// block.get() sits inside the factory lambda, so the Block is looked up only when the
		// factory runs, not when the item field is initialised.
		return REGISTRY.registerItem(block.getId().getPath(), prop -> new BlockItem(block.get(), prop), properties);
	}
}
