/*
 * Fills several vanilla creative tabs with the mod's blocks and items each time the game builds a
 * tab's contents. The single handler is called once per tab. It compares the tab's key against
 * five vanilla keys in an if-else chain, so one call adds to at most one tab, and any other tab
 * gets nothing. Block entries are turned into their items with asItem before being added, while
 * item entries are added as they are. A deferred register for creative tabs sits beside the
 * handler and holds nothing unless entries are registered to it.
 */
package net.mcreator.insidethebackrooms.init;

import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredRegister;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;

/**
 * The subscriber annotation lets the event bus find the static handler below when the mod loads.
 * Without it the tab-building event reaches no listener, and none of these entries appear.
 */
@EventBusSubscriber
public class InsidethebackroomsModTabs {
	/**
	 * Deferred register for creative-mode tabs in the insidethebackrooms namespace. Like any
	 * DeferredRegister, it creates its entries only after being attached to the mod event bus, so
	 * a tab added here stays unregistered until that happens.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "insidethebackrooms");

	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// Building-blocks tab: each entry fetches the registered block from its deferred holder
		// and adds the item form returned by asItem. The accept calls run top to bottom and are
		// appended after the tab's existing entries in that order, so inserting a line here places
		// the new block at that spot in the list.
		if (tabData.getTabKey() == CreativeModeTabs.BUILDING_BLOCKS) {
			tabData.accept(InsidethebackroomsModBlocks.BACKROOMS_WALL_BOTTOM.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.BACKROOMS_WALL.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.BACKROOMS_FLOOR.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.BACKROOMS_ROOF.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.BACKROOMS_ROOF_LAMP.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.POOLROOMS_WALL.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.POOLROOMS_HALF_BLOCK.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.POOLROOMS_HALF_BLOCK_UP_SIDE_DOWN.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.POOLROOMS_CURVED_PLANE.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.POOLROOMS_INVERTED_CURVED_PLANE.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.POOLROOMS_CURVED_PLANE_UPSIDE_DOWN.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.POOLROOMS_INVERTED_CURVED_PLANE_UPSIDE_DOWN.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.POOLROOMS_CURVED_PLANE_SIDEWAYS.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.POOLROOMS_INVERTED_CURVED_PLANE_SIDEWAYS.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.POOLROOMS_HALF_BLOCK_SIDEWAYS.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.POOLROOMS_RED_SLIDE_SIDE.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.POOLROOMS_RED_SLIDE_UP.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.POOLROOMS_RED_SLIDE_DOWN.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.POOLROOMS_RED_SLIDE.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.SLIPPERY_POOLROOMS_WALL.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.POOLROOMS_RED_SLIDE_BLOCK.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.WALL_STUFF.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.FLOOR_STUFF.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.POOLROOMS_CURVED_PLANE_STAIRS.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.POOLROOMS_RED_SLIDE_BLOCK_ROTATED.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.POOLROOMS_RED_SLIDE_ROTATED.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.GARAGE_FLOOR.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.GARAGE_WALL.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.GARAGE_WALL_BOTTOM.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.INVISIBLE_BLOCK.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.CAVE_ROCK_1.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.GARAGE_LIGHT.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.GARAGE_ROOF.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.CRATE.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.CUTSCENE.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.CUTSCENE_BACKGROUND.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.GRASS_BLOCK.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.GARAGE_LIGHT_OFF.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.ELEVATOR_BLOCK.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.DOOR_HUB_1.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.HUB_PORTAL_DOOR.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.HUB_TUNNEL_CURVE.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.GRASSROOMS_GRASS.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.WHITE_LIGHT.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.WHITE_BLOCK.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.ASPHALT.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.GRASSROOMS_BRICKS.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.HUB_DOOR_CLOSED.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.GRASSROOMS_BRICK_SLAB.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.GRASSROOMS_CONCRETE.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.LV_L_FUN_FLOOR.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.LV_L_FUN_WALL.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.LV_L_FUN_WALL_BOTTOM.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.LVL_FUN_LIGHTS.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.BACKROOMS_ROOF_LAMP_INACTIVE.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.RED_CARPET.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.NICE_BACKROOMS_WALL.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.DIRTY_BACKROOMS_WALL.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.CHAIR.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.LOWER_WALL.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.UPPER_WALL_LV_L_RUN.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.LVL_RUN_ROOF.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.LVL_RUN_FLOOR.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.LVL_RUN_LIGHT.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.GRASS_BLOCK_CORNER.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.GRASS_BLOCK_CORNER_PART_2.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.LV_L_RUN_OBJECT_4.get().asItem());
		} else if (tabData.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
			tabData.accept(InsidethebackroomsModItems.BACKROOMS_LEVEL_0.get());
			tabData.accept(InsidethebackroomsModItems.POOLROOMS.get());
			tabData.accept(InsidethebackroomsModItems.FLASHLIGHT.get());
			tabData.accept(InsidethebackroomsModItems.BACKROOMS_LEVEL_1.get());
			tabData.accept(InsidethebackroomsModItems.THE_HUB.get());
			tabData.accept(InsidethebackroomsModItems.THE_GRASSROOMS.get());
			tabData.accept(InsidethebackroomsModItems.THE_GRASSROOMS_TYPE_2.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.FOOD_AND_DRINKS) {
			tabData.accept(InsidethebackroomsModItems.ALMOND_WATER.get());
			tabData.accept(InsidethebackroomsModItems.CHOCOLATE_BAR.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.NATURAL_BLOCKS) {
			tabData.accept(InsidethebackroomsModBlocks.NO_CLIP_SAND.get().asItem());
			tabData.accept(InsidethebackroomsModBlocks.NO_CLIP_RED_SAND.get().asItem());
		} else if (tabData.getTabKey() == CreativeModeTabs.SPAWN_EGGS) {
			tabData.accept(InsidethebackroomsModItems.PARTYGOER_SPAWN_EGG.get());
		}
	}
}
