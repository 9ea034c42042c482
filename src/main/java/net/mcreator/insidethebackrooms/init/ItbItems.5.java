package net.mcreator.insidethebackrooms.init;

import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredItem;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredRegister;
import net.minecraft.world.item.BlockItem;

// Block items for the factory, library and kitty blocks.
public class ItbItems {
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("insidethebackrooms");
	// === Factory blocks ===

	public static final DeferredItem<BlockItem> FACTORY_WALL_BRICK = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.FACTORY_WALL_BRICK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_WALL_BLOCK = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.FACTORY_WALL_BLOCK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_ROLLER_DOOR = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.FACTORY_ROLLER_DOOR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_CEILING = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.FACTORY_CEILING, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_CEILING_TRUSS = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.FACTORY_CEILING_TRUSS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_SKYLIGHT = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.FACTORY_SKYLIGHT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_GLOW = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.FACTORY_GLOW, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_LAMP = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.FACTORY_LAMP, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_FURNACE = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.FACTORY_FURNACE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_HOOKS = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.FACTORY_HOOKS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_INCINERATOR_BELT = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.FACTORY_INCINERATOR_BELT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_INCINERATOR_SIGN = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.FACTORY_INCINERATOR_SIGN, p -> p.useBlockDescriptionPrefix());

	// === Library blocks ===

	public static final DeferredItem<BlockItem> LIB_PARQUET = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.LIB_PARQUET, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LIB_PANEL = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.LIB_PANEL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LIB_CEILING = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.LIB_CEILING, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LIB_READING_TABLE = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.LIB_READING_TABLE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LIB_CANDELABRA = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.LIB_CANDELABRA, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LIB_CHANDELIER = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.LIB_CHANDELIER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LIB_CLOCK = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.LIB_CLOCK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LIB_COBWEB = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.LIB_COBWEB, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LIB_BOOK_PILE = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.LIB_BOOK_PILE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LIB_BOOKCASE_TALL = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.LIB_BOOKCASE_TALL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LIB_SHELF_A = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.LIB_SHELF_A, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LIB_SHELF_B = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.LIB_SHELF_B, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LIB_READING_DESK = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.LIB_READING_DESK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LIB_PANEL_LOW = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.LIB_PANEL_LOW, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LIB_PANEL_RAIL = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.LIB_PANEL_RAIL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LIB_PANEL_TOP = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.LIB_PANEL_TOP, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LIB_PIER_BASE = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.LIB_PIER_BASE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LIB_PIER = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.LIB_PIER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LIB_PIER_CAP = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.LIB_PIER_CAP, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LIB_COFFER = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.LIB_COFFER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LIB_COFFER_PLAIN = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.LIB_COFFER_PLAIN, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LIB_COFFER_BEAM_X = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.LIB_COFFER_BEAM_X, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LIB_COFFER_BEAM_Z = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.LIB_COFFER_BEAM_Z, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LIB_COFFER_CROSS = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.LIB_COFFER_CROSS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LIB_COFFER_SOOT = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.LIB_COFFER_SOOT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LIB_COFFER_STAIN = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.LIB_COFFER_STAIN, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LIB_COFFER_HOLE = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.LIB_COFFER_HOLE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LIB_COFFER_PLATE = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.LIB_COFFER_PLATE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LIB_MARBLE = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.LIB_MARBLE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LIB_PLASTER = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.LIB_PLASTER, p -> p.useBlockDescriptionPrefix());

	// === Kitty blocks ===

	public static final DeferredItem<BlockItem> KITTY_CARPET = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_CARPET, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_WALLPAPER = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_WALLPAPER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_WAINSCOT = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_WAINSCOT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_FLOOR = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_FLOOR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_CEILING = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_CEILING, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_SOFA = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_SOFA, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_CAT_TREE = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_CAT_TREE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_CAT_BED = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_CAT_BED, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_TOYS = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_TOYS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_PENDANT = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_PENDANT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_LAMP = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_LAMP, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_SASH = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_SASH, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_SASH_TOP = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_SASH_TOP, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_WINDOW = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_WINDOW, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_FAIRY_LIGHTS = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_FAIRY_LIGHTS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_PHOTO = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_PHOTO, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_RUG = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_RUG, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_TILES = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_TILES, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_BATH_WALL = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_BATH_WALL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_FRIDGE = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_FRIDGE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_STOVE = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_STOVE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_COUNTER = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_COUNTER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_COUNTER_SINK = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_COUNTER_SINK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_DINING_TABLE = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_DINING_TABLE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_DINING_CHAIR = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_DINING_CHAIR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_TOILET = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_TOILET, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_BATH_SINK = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_BATH_SINK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_CRIB = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_CRIB, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_TOYBOX = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_TOYBOX, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_ROCKING_CHAIR = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_ROCKING_CHAIR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_WARDROBE = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_WARDROBE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_CLOCK = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_CLOCK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_TV = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_TV, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_ROCKING_HORSE = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_ROCKING_HORSE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_CANDLE = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_CANDLE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_BED = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_BED, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_PORTRAIT = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_PORTRAIT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_DRAWING = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_DRAWING, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_DINING_TABLE_BIG = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_DINING_TABLE_BIG, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_BED_DOUBLE = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_BED_DOUBLE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_SOFA_BIG = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_SOFA_BIG, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_CHINA_CABINET = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_CHINA_CABINET, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_PIANO = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_PIANO, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_WALLPAPER_FADED = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_WALLPAPER_FADED, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_CEILING_SMOKE = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_CEILING_SMOKE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_CARPET_PATH = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_CARPET_PATH, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_CARPET_DOOR = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_CARPET_DOOR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_WALL_LOW = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_WALL_LOW, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_WALL_LOW_CHIP = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_WALL_LOW_CHIP, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_WALL_LOW_SCUFF = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_WALL_LOW_SCUFF, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_WALL_LOW_CRAYON = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_WALL_LOW_CRAYON, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_WALL_LOW_CORNER = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.KITTY_WALL_LOW_CORNER, p -> p.useBlockDescriptionPrefix());

}
