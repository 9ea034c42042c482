package net.mcreator.insidethebackrooms.init;

import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredItem;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredRegister;
import net.minecraft.world.item.BlockItem;

// Registers block items for the arcade, cave, end and suburb blocks.
public class ItbItems {
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("insidethebackrooms");
	public static final DeferredItem<BlockItem> ARCADE_WALL = REGISTRY.registerSimpleBlockItem(ItbBlocks.ARCADE_WALL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> ARCADE_CEILING = REGISTRY.registerSimpleBlockItem(ItbBlocks.ARCADE_CEILING, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> ARCADE_NEON_PINK = REGISTRY.registerSimpleBlockItem(ItbBlocks.ARCADE_NEON_PINK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> ARCADE_NEON_CYAN = REGISTRY.registerSimpleBlockItem(ItbBlocks.ARCADE_NEON_CYAN, p -> p.useBlockDescriptionPrefix());

	public static final DeferredItem<BlockItem> ARCADE_CABINET_SPACE = REGISTRY.registerSimpleBlockItem(ItbBlocks.ARCADE_CABINET_SPACE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> ARCADE_CABINET_SIMON = REGISTRY.registerSimpleBlockItem(ItbBlocks.ARCADE_CABINET_SIMON, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> ARCADE_CABINET_TIMING = REGISTRY.registerSimpleBlockItem(ItbBlocks.ARCADE_CABINET_TIMING, p -> p.useBlockDescriptionPrefix());

	public static final DeferredItem<BlockItem> ARCADE_CABINET_WHACK = REGISTRY.registerSimpleBlockItem(ItbBlocks.ARCADE_CABINET_WHACK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> ARCADE_CABINET_OVER = REGISTRY.registerSimpleBlockItem(ItbBlocks.ARCADE_CABINET_OVER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> ARCADE_CABINET_SNAKE = REGISTRY.registerSimpleBlockItem(ItbBlocks.ARCADE_CABINET_SNAKE, p -> p.useBlockDescriptionPrefix());

	public static final DeferredItem<BlockItem> ARCADE_CABINET_PONG = REGISTRY.registerSimpleBlockItem(ItbBlocks.ARCADE_CABINET_PONG, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> ARCADE_CABINET_BREAKOUT = REGISTRY.registerSimpleBlockItem(ItbBlocks.ARCADE_CABINET_BREAKOUT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> ARCADE_CABINET_FLAP = REGISTRY.registerSimpleBlockItem(ItbBlocks.ARCADE_CABINET_FLAP, p -> p.useBlockDescriptionPrefix());

	public static final DeferredItem<BlockItem> ARCADE_CABINET_INVADERS = REGISTRY.registerSimpleBlockItem(ItbBlocks.ARCADE_CABINET_INVADERS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> ARCADE_CABINET_MEMORY = REGISTRY.registerSimpleBlockItem(ItbBlocks.ARCADE_CABINET_MEMORY, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> ARCADE_CABINET_DODGE = REGISTRY.registerSimpleBlockItem(ItbBlocks.ARCADE_CABINET_DODGE, p -> p.useBlockDescriptionPrefix());

	public static final DeferredItem<BlockItem> ARCADE_CABINET_CROSSING = REGISTRY.registerSimpleBlockItem(ItbBlocks.ARCADE_CABINET_CROSSING, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> ARCADE_CABINET_BEAT = REGISTRY.registerSimpleBlockItem(ItbBlocks.ARCADE_CABINET_BEAT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> ARCADE_CABINET_TARGET = REGISTRY.registerSimpleBlockItem(ItbBlocks.ARCADE_CABINET_TARGET, p -> p.useBlockDescriptionPrefix());

	public static final DeferredItem<BlockItem> ARCADE_CABINET_MAZE = REGISTRY.registerSimpleBlockItem(ItbBlocks.ARCADE_CABINET_MAZE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> ARCADE_CABINET_MATH = REGISTRY.registerSimpleBlockItem(ItbBlocks.ARCADE_CABINET_MATH, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> ARCADE_CABINET_TYPING = REGISTRY.registerSimpleBlockItem(ItbBlocks.ARCADE_CABINET_TYPING, p -> p.useBlockDescriptionPrefix());

	public static final DeferredItem<BlockItem> ARCADE_CABINET_STACKER = REGISTRY.registerSimpleBlockItem(ItbBlocks.ARCADE_CABINET_STACKER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> ARCADE_CABINET_LIGHTS = REGISTRY.registerSimpleBlockItem(ItbBlocks.ARCADE_CABINET_LIGHTS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> ARCADE_CABINET_MINES = REGISTRY.registerSimpleBlockItem(ItbBlocks.ARCADE_CABINET_MINES, p -> p.useBlockDescriptionPrefix());

	public static final DeferredItem<BlockItem> ARCADE_CABINET_CATCH = REGISTRY.registerSimpleBlockItem(ItbBlocks.ARCADE_CABINET_CATCH, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> ARCADE_CABINET_HIGHWAY = REGISTRY.registerSimpleBlockItem(ItbBlocks.ARCADE_CABINET_HIGHWAY, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> ARCADE_CABINET_CODE = REGISTRY.registerSimpleBlockItem(ItbBlocks.ARCADE_CABINET_CODE, p -> p.useBlockDescriptionPrefix());

	public static final DeferredItem<BlockItem> ARCADE_CABINET_SHELLS = REGISTRY.registerSimpleBlockItem(ItbBlocks.ARCADE_CABINET_SHELLS, p -> p.useBlockDescriptionPrefix());

	public static final DeferredItem<BlockItem> ARCADE_SLOT_RED = REGISTRY.registerSimpleBlockItem(ItbBlocks.ARCADE_SLOT_RED, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> ARCADE_SLOT_BLUE = REGISTRY.registerSimpleBlockItem(ItbBlocks.ARCADE_SLOT_BLUE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> ARCADE_SLOT_GOLD = REGISTRY.registerSimpleBlockItem(ItbBlocks.ARCADE_SLOT_GOLD, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> ARCADE_TICKET_MACHINE = REGISTRY.registerSimpleBlockItem(ItbBlocks.ARCADE_TICKET_MACHINE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> ARCADE_BIG_SLOT = REGISTRY.registerSimpleBlockItem(ItbBlocks.ARCADE_BIG_SLOT, p -> p.useBlockDescriptionPrefix());

	public static final DeferredItem<BlockItem> ARCADE_STOOL = REGISTRY.registerSimpleBlockItem(ItbBlocks.ARCADE_STOOL, p -> p.useBlockDescriptionPrefix());

	public static final DeferredItem<BlockItem> ARCADE_STAGE = REGISTRY.registerSimpleBlockItem(ItbBlocks.ARCADE_STAGE, p -> p.useBlockDescriptionPrefix());

	public static final DeferredItem<BlockItem> ARCADE_CLAW = REGISTRY.registerSimpleBlockItem(ItbBlocks.ARCADE_CLAW, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> ARCADE_AIR_HOCKEY = REGISTRY.registerSimpleBlockItem(ItbBlocks.ARCADE_AIR_HOCKEY, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> ARCADE_SIGN = REGISTRY.registerSimpleBlockItem(ItbBlocks.ARCADE_SIGN, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> ARCADE_PRIZE_COUNTER = REGISTRY.registerSimpleBlockItem(ItbBlocks.ARCADE_PRIZE_COUNTER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> ARCADE_RACING = REGISTRY.registerSimpleBlockItem(ItbBlocks.ARCADE_RACING, p -> p.useBlockDescriptionPrefix());

	public static final DeferredItem<BlockItem> CAVE_STONE = REGISTRY.registerSimpleBlockItem(ItbBlocks.CAVE_STONE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CAVE_SKIN = REGISTRY.registerSimpleBlockItem(ItbBlocks.CAVE_SKIN, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CAVE_BACKPACK = REGISTRY.registerSimpleBlockItem(ItbBlocks.CAVE_BACKPACK, p -> p.useBlockDescriptionPrefix());

	public static final DeferredItem<BlockItem> END_CARPET = REGISTRY.registerSimpleBlockItem(ItbBlocks.END_CARPET, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> END_PARQUET = REGISTRY.registerSimpleBlockItem(ItbBlocks.END_PARQUET, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> END_WALL = REGISTRY.registerSimpleBlockItem(ItbBlocks.END_WALL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> END_PANEL = REGISTRY.registerSimpleBlockItem(ItbBlocks.END_PANEL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> END_CEILING = REGISTRY.registerSimpleBlockItem(ItbBlocks.END_CEILING, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PICKUP_VHS_TAPE = REGISTRY.registerSimpleBlockItem(ItbBlocks.PICKUP_VHS_TAPE, p -> p.useBlockDescriptionPrefix());

	public static final DeferredItem<BlockItem> END_SHELF = REGISTRY.registerSimpleBlockItem(ItbBlocks.END_SHELF, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> END_SHELF_DOUBLE = REGISTRY.registerSimpleBlockItem(ItbBlocks.END_SHELF_DOUBLE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> END_TABLE = REGISTRY.registerSimpleBlockItem(ItbBlocks.END_TABLE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> END_CHAIR = REGISTRY.registerSimpleBlockItem(ItbBlocks.END_CHAIR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> END_CATALOG = REGISTRY.registerSimpleBlockItem(ItbBlocks.END_CATALOG, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> END_DESK = REGISTRY.registerSimpleBlockItem(ItbBlocks.END_DESK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> END_CART = REGISTRY.registerSimpleBlockItem(ItbBlocks.END_CART, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> END_PENDANT = REGISTRY.registerSimpleBlockItem(ItbBlocks.END_PENDANT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> END_PENDANT_DEAD = REGISTRY.registerSimpleBlockItem(ItbBlocks.END_PENDANT_DEAD, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> END_LADDER = REGISTRY.registerSimpleBlockItem(ItbBlocks.END_LADDER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> END_GLOBE = REGISTRY.registerSimpleBlockItem(ItbBlocks.END_GLOBE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> END_SIGN_QUIET = REGISTRY.registerSimpleBlockItem(ItbBlocks.END_SIGN_QUIET, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> END_PLAQUE = REGISTRY.registerSimpleBlockItem(ItbBlocks.END_PLAQUE, p -> p.useBlockDescriptionPrefix());

	public static final DeferredItem<BlockItem> SUBURB_SIDING_WHITE = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBURB_SIDING_WHITE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBURB_WINDOW_WHITE_DARK = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBURB_WINDOW_WHITE_DARK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBURB_WINDOW_WHITE_LIT = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBURB_WINDOW_WHITE_LIT, p -> p.useBlockDescriptionPrefix());

	public static final DeferredItem<BlockItem> SUBURB_SIDING_BLUE = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBURB_SIDING_BLUE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBURB_WINDOW_BLUE_DARK = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBURB_WINDOW_BLUE_DARK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBURB_WINDOW_BLUE_LIT = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBURB_WINDOW_BLUE_LIT, p -> p.useBlockDescriptionPrefix());

	public static final DeferredItem<BlockItem> SUBURB_SIDING_YELLOW = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBURB_SIDING_YELLOW, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBURB_WINDOW_YELLOW_DARK = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBURB_WINDOW_YELLOW_DARK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBURB_WINDOW_YELLOW_LIT = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBURB_WINDOW_YELLOW_LIT, p -> p.useBlockDescriptionPrefix());

	public static final DeferredItem<BlockItem> SUBURB_SIDING_GREY = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBURB_SIDING_GREY, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBURB_WINDOW_GREY_DARK = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBURB_WINDOW_GREY_DARK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBURB_WINDOW_GREY_LIT = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBURB_WINDOW_GREY_LIT, p -> p.useBlockDescriptionPrefix());

	public static final DeferredItem<BlockItem> SUBURB_WINDOW_WHITE_WATCHER = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBURB_WINDOW_WHITE_WATCHER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBURB_GARAGE_DOOR = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBURB_GARAGE_DOOR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBURB_DRIVEWAY = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBURB_DRIVEWAY, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBURB_TRIM = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBURB_TRIM, p -> p.useBlockDescriptionPrefix());

	public static final DeferredItem<BlockItem> SUBURB_ROOF_WHITE = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBURB_ROOF_WHITE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBURB_ROOF_BLUE = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBURB_ROOF_BLUE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBURB_ROOF_YELLOW = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBURB_ROOF_YELLOW, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBURB_ROOF_GREY = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBURB_ROOF_GREY, p -> p.useBlockDescriptionPrefix());

	public static final DeferredItem<BlockItem> SUBURB_DOOR_LOWER = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBURB_DOOR_LOWER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBURB_DOOR_UPPER = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBURB_DOOR_UPPER, p -> p.useBlockDescriptionPrefix());

	public static final DeferredItem<BlockItem> SUBURB_PORCH_LIGHT = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBURB_PORCH_LIGHT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBURB_PORCH_LIGHT_OFF = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBURB_PORCH_LIGHT_OFF, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBURB_MAILBOX = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBURB_MAILBOX, p -> p.useBlockDescriptionPrefix());

	public static final DeferredItem<BlockItem> SUBURB_PICKET_FENCE = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBURB_PICKET_FENCE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBURB_GARBAGE_CAN = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBURB_GARBAGE_CAN, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> NB_HOUSE_DOOR = REGISTRY.registerSimpleBlockItem(ItbBlocks.NB_HOUSE_DOOR, p -> p.useBlockDescriptionPrefix());

}
