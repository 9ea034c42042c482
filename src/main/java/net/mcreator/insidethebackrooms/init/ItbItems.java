package net.mcreator.insidethebackrooms.init;

import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredHolder;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredItem;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredRegister;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

// Holds the item registry and creative tab register, and registers block items for the block entries.
public class ItbItems {
	/**
	 * Every registration below uses this register by its simple name. A static field cannot be
	 * read by simple name in an initializer above its own declaration, so this line has to stay
	 * above all the entries. The entries are only queued here and become live when the register is
	 * attached to the game's item registry.
	 */
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("insidethebackrooms");
	/**
	 * This is a separate register for creative tabs under the same namespace, so the tab declared
	 * at the bottom of this class gets the id insidethebackrooms:insanity_backrooms. It has to be
	 * attached as well, or the tab never appears even though the items exist.
	 */
	public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "insidethebackrooms");
	/**
	 * Every block item in this class follows this pattern: the item takes the registered block's
	 * holder, and useBlockDescriptionPrefix makes the item use the block's translation key instead
	 * of an item key. One lang entry per block therefore names both the placed block and the item
	 * in the inventory. A block added to ItbBlocks gets no item until a line like this is added,
	 * and it still stays out of the creative tab until it is also accepted in the list at the
	 * bottom.
	 */
	public static final DeferredItem<BlockItem> EXIT_DOOR_WOOD = REGISTRY.registerSimpleBlockItem(ItbBlocks.EXIT_DOOR_WOOD, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> EXIT_DOOR_METAL = REGISTRY.registerSimpleBlockItem(ItbBlocks.EXIT_DOOR_METAL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> EXIT_DOOR_WHITE = REGISTRY.registerSimpleBlockItem(ItbBlocks.EXIT_DOOR_WHITE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> EXIT_DOOR_HOTEL = REGISTRY.registerSimpleBlockItem(ItbBlocks.EXIT_DOOR_HOTEL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> EXIT_ELEVATOR = REGISTRY.registerSimpleBlockItem(ItbBlocks.EXIT_ELEVATOR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> EXIT_HUB = REGISTRY.registerSimpleBlockItem(ItbBlocks.EXIT_HUB, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> EXIT_VENT = REGISTRY.registerSimpleBlockItem(ItbBlocks.EXIT_VENT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> EXIT_HATCH = REGISTRY.registerSimpleBlockItem(ItbBlocks.EXIT_HATCH, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> EXIT_MANHOLE = REGISTRY.registerSimpleBlockItem(ItbBlocks.EXIT_MANHOLE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> EXIT_NOCLIP = REGISTRY.registerSimpleBlockItem(ItbBlocks.EXIT_NOCLIP, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> EXIT_RIFT = REGISTRY.registerSimpleBlockItem(ItbBlocks.EXIT_RIFT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> ENDING_STATUE = REGISTRY.registerSimpleBlockItem(ItbBlocks.ENDING_STATUE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> ENDING_VOID_EDGE = REGISTRY.registerSimpleBlockItem(ItbBlocks.ENDING_VOID_EDGE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> ENDING_PORTAL = REGISTRY.registerSimpleBlockItem(ItbBlocks.ENDING_PORTAL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> ENDING_BENCH = REGISTRY.registerSimpleBlockItem(ItbBlocks.ENDING_BENCH, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> ENDING_FURNACE = REGISTRY.registerSimpleBlockItem(ItbBlocks.ENDING_FURNACE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> ENDING_LONE_DOOR = REGISTRY.registerSimpleBlockItem(ItbBlocks.ENDING_LONE_DOOR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> AI_FLOOR = REGISTRY.registerSimpleBlockItem(ItbBlocks.AI_FLOOR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> AI_WALL = REGISTRY.registerSimpleBlockItem(ItbBlocks.AI_WALL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> AI_CEILING = REGISTRY.registerSimpleBlockItem(ItbBlocks.AI_CEILING, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> AI_LIGHT = REGISTRY.registerSimpleBlockItem(ItbBlocks.AI_LIGHT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> STATION_TERMINAL = REGISTRY.registerSimpleBlockItem(ItbBlocks.STATION_TERMINAL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> AI_RACK = REGISTRY.registerSimpleBlockItem(ItbBlocks.AI_RACK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> AI_CABLE_TRAY = REGISTRY.registerSimpleBlockItem(ItbBlocks.AI_CABLE_TRAY, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> AI_CORE = REGISTRY.registerSimpleBlockItem(ItbBlocks.AI_CORE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> AI_MONITOR_WALL = REGISTRY.registerSimpleBlockItem(ItbBlocks.AI_MONITOR_WALL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> AI_MAINFRAME = REGISTRY.registerSimpleBlockItem(ItbBlocks.AI_MAINFRAME, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> BAY_PAVILION = REGISTRY.registerSimpleBlockItem(ItbBlocks.BAY_PAVILION, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> BAY_DECK = REGISTRY.registerSimpleBlockItem(ItbBlocks.BAY_DECK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> BAY_JOISTS = REGISTRY.registerSimpleBlockItem(ItbBlocks.BAY_JOISTS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> BAY_SAND = REGISTRY.registerSimpleBlockItem(ItbBlocks.BAY_SAND, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> BAY_POST = REGISTRY.registerSimpleBlockItem(ItbBlocks.BAY_POST, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> BAY_RAILING = REGISTRY.registerSimpleBlockItem(ItbBlocks.BAY_RAILING, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> BAY_LAMP = REGISTRY.registerSimpleBlockItem(ItbBlocks.BAY_LAMP, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> BAY_LAMP_DEAD = REGISTRY.registerSimpleBlockItem(ItbBlocks.BAY_LAMP_DEAD, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> BAY_LAMP_BROKEN = REGISTRY.registerSimpleBlockItem(ItbBlocks.BAY_LAMP_BROKEN, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> BAY_KIOSK = REGISTRY.registerSimpleBlockItem(ItbBlocks.BAY_KIOSK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> BAY_KIOSK_SNACKS = REGISTRY.registerSimpleBlockItem(ItbBlocks.BAY_KIOSK_SNACKS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> BAY_KIOSK_LEMONADE = REGISTRY.registerSimpleBlockItem(ItbBlocks.BAY_KIOSK_LEMONADE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> BAY_COOLER = REGISTRY.registerSimpleBlockItem(ItbBlocks.BAY_COOLER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> BAY_LOUNGER = REGISTRY.registerSimpleBlockItem(ItbBlocks.BAY_LOUNGER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> BAY_UMBRELLA = REGISTRY.registerSimpleBlockItem(ItbBlocks.BAY_UMBRELLA, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> BAY_TELESCOPE = REGISTRY.registerSimpleBlockItem(ItbBlocks.BAY_TELESCOPE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> BAY_PHONE_BOOTH = REGISTRY.registerSimpleBlockItem(ItbBlocks.BAY_PHONE_BOOTH, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> BAY_FORTUNE = REGISTRY.registerSimpleBlockItem(ItbBlocks.BAY_FORTUNE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> BAY_SUITCASES = REGISTRY.registerSimpleBlockItem(ItbBlocks.BAY_SUITCASES, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> BAY_SAWHORSE = REGISTRY.registerSimpleBlockItem(ItbBlocks.BAY_SAWHORSE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> BAY_ROOF = REGISTRY.registerSimpleBlockItem(ItbBlocks.BAY_ROOF, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> BAY_TOWEL = REGISTRY.registerSimpleBlockItem(ItbBlocks.BAY_TOWEL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOSP_CRASH_CART = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOSP_CRASH_CART, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOSP_MEDICINE_CABINET = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOSP_MEDICINE_CABINET, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOSP_XRAY_VIEWER = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOSP_XRAY_VIEWER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOSP_EXAM_TABLE = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOSP_EXAM_TABLE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOSP_SCALE = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOSP_SCALE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOSP_OXYGEN = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOSP_OXYGEN, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOSP_SCRUB_SINK = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOSP_SCRUB_SINK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOSP_SHARPS = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOSP_SHARPS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOSP_SCREEN = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOSP_SCREEN, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOSP_LINEN_CART = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOSP_LINEN_CART, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOSP_INCUBATOR = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOSP_INCUBATOR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOSP_VENTILATOR = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOSP_VENTILATOR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOSP_BEDSIDE = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOSP_BEDSIDE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOSP_BIO_BINS = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOSP_BIO_BINS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOSP_EYE_CHART = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOSP_EYE_CHART, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOSP_WALKER = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOSP_WALKER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOSP_MICROSCOPE = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOSP_MICROSCOPE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOSP_BLOOD_FRIDGE = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOSP_BLOOD_FRIDGE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOSP_GURNEY = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOSP_GURNEY, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOSP_C_ARM = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOSP_C_ARM, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOSP_MRI = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOSP_MRI, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOSP_MORGUE = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOSP_MORGUE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOSP_AUTOPSY = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOSP_AUTOPSY, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOSP_NURSE_STATION = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOSP_NURSE_STATION, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOSP_CURTAIN_RAIL = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOSP_CURTAIN_RAIL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOSP_FLOOR = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOSP_FLOOR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOSP_WALL = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOSP_WALL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOSP_WALL_UPPER = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOSP_WALL_UPPER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOSP_WALL_TILES = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOSP_WALL_TILES, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOSP_CEILING = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOSP_CEILING, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOSP_LIGHT = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOSP_LIGHT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOSP_BED = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOSP_BED, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOSP_IV = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOSP_IV, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOSP_CURTAIN = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOSP_CURTAIN, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOSP_CURTAIN_ROD = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOSP_CURTAIN_ROD, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOSP_MONITOR = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOSP_MONITOR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOSP_WHEELCHAIR = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOSP_WHEELCHAIR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOSP_CHAIRS = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOSP_CHAIRS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOSP_SIGN = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOSP_SIGN, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOSP_OR_LAMP = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOSP_OR_LAMP, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOSP_OR_TABLE = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOSP_OR_TABLE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOSP_ISOLATION_DOOR = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOSP_ISOLATION_DOOR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOSP_ISOLATION_SIGN = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOSP_ISOLATION_SIGN, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_ASPHALT = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_ASPHALT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_ROAD_LINE_X = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_ROAD_LINE_X, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_CROSSWALK_X = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_CROSSWALK_X, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_ROAD_LINE_Z = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_ROAD_LINE_Z, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_CROSSWALK_Z = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_CROSSWALK_Z, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_PARKING_LINE = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_PARKING_LINE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_SIDEWALK = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_SIDEWALK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_STREET_LAMP = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_STREET_LAMP, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_STREET_LAMP_OFF = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_STREET_LAMP_OFF, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_TRAFFIC_LIGHT = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_TRAFFIC_LIGHT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_HYDRANT = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_HYDRANT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_BIN = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_BIN, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_TRASH_BAGS = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_TRASH_BAGS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CAR_RED_FRONT = REGISTRY.registerSimpleBlockItem(ItbBlocks.CAR_RED_FRONT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CAR_RED_REAR = REGISTRY.registerSimpleBlockItem(ItbBlocks.CAR_RED_REAR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CAR_BLUE_FRONT = REGISTRY.registerSimpleBlockItem(ItbBlocks.CAR_BLUE_FRONT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CAR_BLUE_REAR = REGISTRY.registerSimpleBlockItem(ItbBlocks.CAR_BLUE_REAR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CAR_WHITE_FRONT = REGISTRY.registerSimpleBlockItem(ItbBlocks.CAR_WHITE_FRONT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CAR_WHITE_REAR = REGISTRY.registerSimpleBlockItem(ItbBlocks.CAR_WHITE_REAR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CAR_BLACK_FRONT = REGISTRY.registerSimpleBlockItem(ItbBlocks.CAR_BLACK_FRONT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CAR_BLACK_REAR = REGISTRY.registerSimpleBlockItem(ItbBlocks.CAR_BLACK_REAR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CAR_GREEN_FRONT = REGISTRY.registerSimpleBlockItem(ItbBlocks.CAR_GREEN_FRONT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CAR_GREEN_REAR = REGISTRY.registerSimpleBlockItem(ItbBlocks.CAR_GREEN_REAR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MEG_WS_TERMINAL = REGISTRY.registerSimpleBlockItem(ItbBlocks.MEG_WS_TERMINAL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MEG_WS_RADIO = REGISTRY.registerSimpleBlockItem(ItbBlocks.MEG_WS_RADIO, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MEG_WS_MAP = REGISTRY.registerSimpleBlockItem(ItbBlocks.MEG_WS_MAP, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MEG_WS_LAB = REGISTRY.registerSimpleBlockItem(ItbBlocks.MEG_WS_LAB, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MEG_WS_ENGINEERING = REGISTRY.registerSimpleBlockItem(ItbBlocks.MEG_WS_ENGINEERING, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MEG_WS_MEDICAL = REGISTRY.registerSimpleBlockItem(ItbBlocks.MEG_WS_MEDICAL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MEG_WS_ARMORY = REGISTRY.registerSimpleBlockItem(ItbBlocks.MEG_WS_ARMORY, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MEG_WS_KITCHEN = REGISTRY.registerSimpleBlockItem(ItbBlocks.MEG_WS_KITCHEN, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MEG_MONITOR_WALL = REGISTRY.registerSimpleBlockItem(ItbBlocks.MEG_MONITOR_WALL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MEG_SERVER = REGISTRY.registerSimpleBlockItem(ItbBlocks.MEG_SERVER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MEG_GENERATOR = REGISTRY.registerSimpleBlockItem(ItbBlocks.MEG_GENERATOR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MEG_RIFLE_RACK = REGISTRY.registerSimpleBlockItem(ItbBlocks.MEG_RIFLE_RACK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MEG_GEAR_LOCKER = REGISTRY.registerSimpleBlockItem(ItbBlocks.MEG_GEAR_LOCKER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MEG_SUPPLY_SHELF = REGISTRY.registerSimpleBlockItem(ItbBlocks.MEG_SUPPLY_SHELF, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MEG_MESS_TABLE = REGISTRY.registerSimpleBlockItem(ItbBlocks.MEG_MESS_TABLE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MEG_WHITEBOARD = REGISTRY.registerSimpleBlockItem(ItbBlocks.MEG_WHITEBOARD, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MEG_FILING = REGISTRY.registerSimpleBlockItem(ItbBlocks.MEG_FILING, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MEG_ANTENNA = REGISTRY.registerSimpleBlockItem(ItbBlocks.MEG_ANTENNA, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MEG_BUNK_DOUBLE = REGISTRY.registerSimpleBlockItem(ItbBlocks.MEG_BUNK_DOUBLE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MEG_FOOTLOCKER = REGISTRY.registerSimpleBlockItem(ItbBlocks.MEG_FOOTLOCKER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MEG_COT = REGISTRY.registerSimpleBlockItem(ItbBlocks.MEG_COT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MEG_IV_STAND = REGISTRY.registerSimpleBlockItem(ItbBlocks.MEG_IV_STAND, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MEG_SIGN_COMMAND = REGISTRY.registerSimpleBlockItem(ItbBlocks.MEG_SIGN_COMMAND, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MEG_SIGN_COMMS = REGISTRY.registerSimpleBlockItem(ItbBlocks.MEG_SIGN_COMMS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MEG_SIGN_MAPPING = REGISTRY.registerSimpleBlockItem(ItbBlocks.MEG_SIGN_MAPPING, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MEG_SIGN_RESEARCH = REGISTRY.registerSimpleBlockItem(ItbBlocks.MEG_SIGN_RESEARCH, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MEG_SIGN_MEDICAL = REGISTRY.registerSimpleBlockItem(ItbBlocks.MEG_SIGN_MEDICAL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MEG_SIGN_ARMORY = REGISTRY.registerSimpleBlockItem(ItbBlocks.MEG_SIGN_ARMORY, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MEG_SIGN_MESS = REGISTRY.registerSimpleBlockItem(ItbBlocks.MEG_SIGN_MESS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MEG_SIGN_BARRACKS = REGISTRY.registerSimpleBlockItem(ItbBlocks.MEG_SIGN_BARRACKS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MEG_SIGN_ENGINEERING = REGISTRY.registerSimpleBlockItem(ItbBlocks.MEG_SIGN_ENGINEERING, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MEG_SIGN_LOGISTICS = REGISTRY.registerSimpleBlockItem(ItbBlocks.MEG_SIGN_LOGISTICS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MEG_SIGN_ELEVATORS = REGISTRY.registerSimpleBlockItem(ItbBlocks.MEG_SIGN_ELEVATORS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_CONCRETE = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_CONCRETE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_BRICK = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_BRICK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_ROOF = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_ROOF, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_SPANDREL = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_SPANDREL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_GLASS_DARK = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_GLASS_DARK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_GLASS_LIT = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_GLASS_LIT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_LOBBY = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_LOBBY, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_SHOP_LIT = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_SHOP_LIT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_SHUTTER = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_SHUTTER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_APT_WINDOW_DARK = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_APT_WINDOW_DARK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_APT_WINDOW_LIT = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_APT_WINDOW_LIT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_NEON_DINER_L = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_NEON_DINER_L, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_NEON_DINER_R = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_NEON_DINER_R, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_NEON_OPEN_L = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_NEON_OPEN_L, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_NEON_OPEN_R = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_NEON_OPEN_R, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_NEON_HOTEL_L = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_NEON_HOTEL_L, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_NEON_HOTEL_R = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_NEON_HOTEL_R, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_NEON_PHARMACY_L = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_NEON_PHARMACY_L, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_NEON_PHARMACY_R = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_NEON_PHARMACY_R, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_NEON_LIQUOR_L = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_NEON_LIQUOR_L, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_NEON_LIQUOR_R = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_NEON_LIQUOR_R, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_NEON_LAUNDRY_L = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_NEON_LAUNDRY_L, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_NEON_LAUNDRY_R = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_NEON_LAUNDRY_R, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_AWNING = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_AWNING, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_AVIATION_LIGHT = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_AVIATION_LIGHT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_AC_UNIT = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_AC_UNIT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_WATER_TANK = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_WATER_TANK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_KERBSTONE = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_KERBSTONE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_PAVEMENT = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_PAVEMENT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_LAWN = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_LAWN, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_SOIL = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_SOIL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_PORCH_BOARDS = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_PORCH_BOARDS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MEGBASE_CONCRETE = REGISTRY.registerSimpleBlockItem(ItbBlocks.MEGBASE_CONCRETE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MEGBASE_FLOOR = REGISTRY.registerSimpleBlockItem(ItbBlocks.MEGBASE_FLOOR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MEG_ARROW_L = REGISTRY.registerSimpleBlockItem(ItbBlocks.MEG_ARROW_L, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MEG_ARROW_L_ARCHIVE = REGISTRY.registerSimpleBlockItem(ItbBlocks.MEG_ARROW_L_ARCHIVE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MEG_ARROW_R = REGISTRY.registerSimpleBlockItem(ItbBlocks.MEG_ARROW_R, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MEG_ARROW_R_ARCHIVE = REGISTRY.registerSimpleBlockItem(ItbBlocks.MEG_ARROW_R_ARCHIVE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_CHAINLINK = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_CHAINLINK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MEG_GATE = REGISTRY.registerSimpleBlockItem(ItbBlocks.MEG_GATE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_COMPUTER = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_COMPUTER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_MAP_SCREEN = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_MAP_SCREEN, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_TERMINAL = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_TERMINAL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MEG_BASE_DOOR = REGISTRY.registerSimpleBlockItem(ItbBlocks.MEG_BASE_DOOR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MEG_BASE_EXIT = REGISTRY.registerSimpleBlockItem(ItbBlocks.MEG_BASE_EXIT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PICKUP_MEG_KEYCARD = REGISTRY.registerSimpleBlockItem(ItbBlocks.PICKUP_MEG_KEYCARD, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_SIDING_WHITE = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_SIDING_WHITE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_WALL_WHITE = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_WALL_WHITE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_SIDING_BLUE = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_SIDING_BLUE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_WALL_BLUE = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_WALL_BLUE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_SIDING_YELLOW = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_SIDING_YELLOW, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_WALL_YELLOW = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_WALL_YELLOW, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_SIDING_GREY = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_SIDING_GREY, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_WALL_GREY = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_WALL_GREY, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_TRIM = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_TRIM, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_PORCH_FLOOR = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_PORCH_FLOOR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_PORCH_DECK = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_PORCH_DECK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_FOUNDATION = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_FOUNDATION, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_CORNER_WHITE = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_CORNER_WHITE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_CORNER_BLUE = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_CORNER_BLUE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_CORNER_YELLOW = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_CORNER_YELLOW, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_CORNER_GREY = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_CORNER_GREY, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_DOOR_OXBLOOD = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_DOOR_OXBLOOD, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_DOOR_GREEN = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_DOOR_GREEN, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_DOOR_NAVY = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_DOOR_NAVY, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_DOOR_CREAM = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_DOOR_CREAM, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_DOOR_PAINT = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_DOOR_PAINT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_WALL_BASE_WHITE = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_WALL_BASE_WHITE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_CORNER_BASE_WHITE = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_CORNER_BASE_WHITE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_CORNER_BASE_N_WHITE = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_CORNER_BASE_N_WHITE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_CORNER_BASE_W_WHITE = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_CORNER_BASE_W_WHITE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_WALL_BASE_BLUE = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_WALL_BASE_BLUE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_CORNER_BASE_BLUE = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_CORNER_BASE_BLUE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_CORNER_BASE_N_BLUE = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_CORNER_BASE_N_BLUE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_CORNER_BASE_W_BLUE = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_CORNER_BASE_W_BLUE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_WALL_BASE_YELLOW = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_WALL_BASE_YELLOW, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_CORNER_BASE_YELLOW = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_CORNER_BASE_YELLOW, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_CORNER_BASE_N_YELLOW = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_CORNER_BASE_N_YELLOW, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_CORNER_BASE_W_YELLOW = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_CORNER_BASE_W_YELLOW, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_WALL_BASE_GREY = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_WALL_BASE_GREY, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_CORNER_BASE_GREY = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_CORNER_BASE_GREY, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_CORNER_BASE_N_GREY = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_CORNER_BASE_N_GREY, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_CORNER_BASE_W_GREY = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_CORNER_BASE_W_GREY, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_FLOOR_OAK = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_FLOOR_OAK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_FLOOR_TILE = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_FLOOR_TILE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_CEILING = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_CEILING, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_WALL_LOW_WHITE = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_WALL_LOW_WHITE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_WALL_TOP_WHITE = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_WALL_TOP_WHITE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_WALL_LOW_BLUE = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_WALL_LOW_BLUE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_WALL_TOP_BLUE = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_WALL_TOP_BLUE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_WALL_LOW_YELLOW = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_WALL_LOW_YELLOW, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_WALL_TOP_YELLOW = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_WALL_TOP_YELLOW, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_WALL_LOW_GREY = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_WALL_LOW_GREY, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_WALL_TOP_GREY = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_WALL_TOP_GREY, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> CITY_DOOR_INT = REGISTRY.registerSimpleBlockItem(ItbBlocks.CITY_DOOR_INT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> DARK_POOL_TILE = REGISTRY.registerSimpleBlockItem(ItbBlocks.DARK_POOL_TILE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> DARK_POOL_ROUND = REGISTRY.registerSimpleBlockItem(ItbBlocks.DARK_POOL_ROUND, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> DARK_POOL_HOLLOW = REGISTRY.registerSimpleBlockItem(ItbBlocks.DARK_POOL_HOLLOW, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> DARK_POOL_ARCH = REGISTRY.registerSimpleBlockItem(ItbBlocks.DARK_POOL_ARCH, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> DARK_POOL_COVE = REGISTRY.registerSimpleBlockItem(ItbBlocks.DARK_POOL_COVE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> DARK_POOL_CURB = REGISTRY.registerSimpleBlockItem(ItbBlocks.DARK_POOL_CURB, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> DARK_POOL_BEAM = REGISTRY.registerSimpleBlockItem(ItbBlocks.DARK_POOL_BEAM, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> DARK_POOL_SLOPE = REGISTRY.registerSimpleBlockItem(ItbBlocks.DARK_POOL_SLOPE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> DARK_POOL_SLOPE_FLOOR = REGISTRY.registerSimpleBlockItem(ItbBlocks.DARK_POOL_SLOPE_FLOOR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> DARK_POOL_SLOPE_CEILING = REGISTRY.registerSimpleBlockItem(ItbBlocks.DARK_POOL_SLOPE_CEILING, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> DARK_POOL_TANK = REGISTRY.registerSimpleBlockItem(ItbBlocks.DARK_POOL_TANK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> DARK_POOL_LAMP = REGISTRY.registerSimpleBlockItem(ItbBlocks.DARK_POOL_LAMP, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> DARK_POOL_FLASHLIGHT_HOLDER = REGISTRY.registerSimpleBlockItem(ItbBlocks.DARK_POOL_FLASHLIGHT_HOLDER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> DARK_POOL_VALVE = REGISTRY.registerSimpleBlockItem(ItbBlocks.DARK_POOL_VALVE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> DARK_POOL_PIPE = REGISTRY.registerSimpleBlockItem(ItbBlocks.DARK_POOL_PIPE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> DARK_POOL_LADDER = REGISTRY.registerSimpleBlockItem(ItbBlocks.DARK_POOL_LADDER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> POOL_SHAFT_RAIL = REGISTRY.registerSimpleBlockItem(ItbBlocks.POOL_SHAFT_RAIL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> POOL_SHAFT_RAIL_CORNER = REGISTRY.registerSimpleBlockItem(ItbBlocks.POOL_SHAFT_RAIL_CORNER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> POOL_LADDER_TOP = REGISTRY.registerSimpleBlockItem(ItbBlocks.POOL_LADDER_TOP, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBWAY_PLATFORM = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBWAY_PLATFORM, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBWAY_EDGE = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBWAY_EDGE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBWAY_WALL = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBWAY_WALL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBWAY_WALL_UPPER = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBWAY_WALL_UPPER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBWAY_CEILING = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBWAY_CEILING, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBWAY_BALLAST = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBWAY_BALLAST, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBWAY_TUNNEL_WALL = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBWAY_TUNNEL_WALL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBWAY_LEDGE = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBWAY_LEDGE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBWAY_BULKHEAD = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBWAY_BULKHEAD, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBWAY_CABLES = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBWAY_CABLES, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBWAY_BENCH = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBWAY_BENCH, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBWAY_SIGN = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBWAY_SIGN, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBWAY_TICKET = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBWAY_TICKET, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBWAY_LIGHT = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBWAY_LIGHT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBWAY_LIGHT_DEAD = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBWAY_LIGHT_DEAD, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBWAY_TRACK = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBWAY_TRACK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBWAY_TRACK_B = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBWAY_TRACK_B, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBWAY_CAR = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBWAY_CAR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBWAY_CAR_1 = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBWAY_CAR_1, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBWAY_CAR_2 = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBWAY_CAR_2, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBWAY_CAR_3 = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBWAY_CAR_3, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBWAY_CLOCK = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBWAY_CLOCK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBWAY_KIOSK = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBWAY_KIOSK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBWAY_SIGNAL = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBWAY_SIGNAL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBWAY_MAP = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBWAY_MAP, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBWAY_SIGN_0 = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBWAY_SIGN_0, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBWAY_SIGN_1 = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBWAY_SIGN_1, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBWAY_SIGN_2 = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBWAY_SIGN_2, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBWAY_SIGN_3 = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBWAY_SIGN_3, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBWAY_GRAFFITI = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBWAY_GRAFFITI, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBWAY_NETMAP_BOARD = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBWAY_NETMAP_BOARD, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBWAY_GATE = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBWAY_GATE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBWAY_DEPARTURES = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBWAY_DEPARTURES, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBWAY_POSTER_WATER = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBWAY_POSTER_WATER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBWAY_POSTER_MEG = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBWAY_POSTER_MEG, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBWAY_POSTER_MISSING = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBWAY_POSTER_MISSING, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBWAY_EXIT_CLOSED = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBWAY_EXIT_CLOSED, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBWAY_NO_ENTRY = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBWAY_NO_ENTRY, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_SOFA = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_SOFA, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_ARMCHAIR = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_ARMCHAIR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_BOOKSHELF = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_BOOKSHELF, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_WARDROBE = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_WARDROBE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_BED = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_BED, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_DINING = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_DINING, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_DESK = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_DESK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_LAMP = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_LAMP, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_RUGS = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_RUGS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_MATTRESS = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_MATTRESS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_NIGHTSTAND = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_NIGHTSTAND, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_TVBENCH = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_TVBENCH, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_FLATPACK = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_FLATPACK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_FRIDGE = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_FRIDGE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_STOVE = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_STOVE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_APPLIANCES = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_APPLIANCES, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_POTS = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_POTS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_KNIVES = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_KNIVES, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_BLENDER = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_BLENDER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_COFFEE = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_COFFEE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_DISHES = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_DISHES, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_TV = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_TV, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_LAPTOP = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_LAPTOP, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_PHONE = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_PHONE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_CONSOLE = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_CONSOLE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_SPEAKERS = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_SPEAKERS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_HEADPHONES = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_HEADPHONES, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_CAMERA = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_CAMERA, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_VACUUM = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_VACUUM, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_RADIO = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_RADIO, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_DETERGENT = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_DETERGENT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_TOWELS = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_TOWELS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_MOP = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_MOP, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_POTS_PLANTS = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_POTS_PLANTS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_CANDLES = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_CANDLES, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_CLEANER = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_CLEANER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_TOILET = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_TOILET, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_BEDDING = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_BEDDING, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_CANS = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_CANS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_CEREAL = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_CEREAL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_BREAD = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_BREAD, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_FRUIT = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_FRUIT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_BATS = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_BATS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_AXES = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_AXES, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_CROSSBOW = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_CROSSBOW, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_RIFLE = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_RIFLE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_KNIFE = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_KNIFE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_TENT = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_TENT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_RODS = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_RODS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_TEDDY = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_TEDDY, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_GAMES = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_GAMES, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_P_BIKE = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_P_BIKE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_REGISTER = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_REGISTER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_BASKETS = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_BASKETS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_CART_CORRAL = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_CART_CORRAL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_HOT_DOGS = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_HOT_DOGS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_SNACKS = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_SNACKS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_DRINKS = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_DRINKS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_SIGN_FURNITURE = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_SIGN_FURNITURE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_SIGN_KITCHEN = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_SIGN_KITCHEN, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_SIGN_ELECTRONICS = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_SIGN_ELECTRONICS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_SIGN_HOUSEHOLD = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_SIGN_HOUSEHOLD, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_SIGN_MARKET = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_SIGN_MARKET, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_SIGN_OUTDOOR = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_SIGN_OUTDOOR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_SIGN_TOYS = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_SIGN_TOYS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_SIGN_CHECKOUT = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_SIGN_CHECKOUT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_FLOOR = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_FLOOR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_WALL = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_WALL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_CEILING = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_CEILING, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_RED_LIGHT = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_RED_LIGHT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_LIGHT = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_LIGHT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_SHOP_CLOTHES = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_SHOP_CLOTHES, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_SHOP_TOYS = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_SHOP_TOYS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_SHOP_CLOSED = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_SHOP_CLOSED, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_MANNEQUIN = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_MANNEQUIN, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_FOUNTAIN = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_FOUNTAIN, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_BENCH = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_BENCH, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_PLANTER = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_PLANTER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> DIRTY_CARPET = REGISTRY.registerSimpleBlockItem(ItbBlocks.DIRTY_CARPET, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> DIRTY_WALL_BOTTOM = REGISTRY.registerSimpleBlockItem(ItbBlocks.DIRTY_WALL_BOTTOM, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> DIRTY_WALL = REGISTRY.registerSimpleBlockItem(ItbBlocks.DIRTY_WALL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> DIRTY_ROOF = REGISTRY.registerSimpleBlockItem(ItbBlocks.DIRTY_ROOF, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> DIRTY_ROOF_DRIP = REGISTRY.registerSimpleBlockItem(ItbBlocks.DIRTY_ROOF_DRIP, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> DIRTY_ROOF_HOLE = REGISTRY.registerSimpleBlockItem(ItbBlocks.DIRTY_ROOF_HOLE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> DIRTY_ROOF_LAMP = REGISTRY.registerSimpleBlockItem(ItbBlocks.DIRTY_ROOF_LAMP, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> DIRTY_ROOF_LAMP_FLICKER = REGISTRY.registerSimpleBlockItem(ItbBlocks.DIRTY_ROOF_LAMP_FLICKER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> DIRTY_ROOF_LAMP_DEAD = REGISTRY.registerSimpleBlockItem(ItbBlocks.DIRTY_ROOF_LAMP_DEAD, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> EXIT_SOFT_CARPET = REGISTRY.registerSimpleBlockItem(ItbBlocks.EXIT_SOFT_CARPET, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PICKUP_PARTY_KEY = REGISTRY.registerSimpleBlockItem(ItbBlocks.PICKUP_PARTY_KEY, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PICKUP_ROOM_KEY = REGISTRY.registerSimpleBlockItem(ItbBlocks.PICKUP_ROOM_KEY, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PICKUP_CONTROL_KEY = REGISTRY.registerSimpleBlockItem(ItbBlocks.PICKUP_CONTROL_KEY, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PICKUP_OFFICE_KEYCARD = REGISTRY.registerSimpleBlockItem(ItbBlocks.PICKUP_OFFICE_KEYCARD, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PICKUP_OVERDUE_BOOK = REGISTRY.registerSimpleBlockItem(ItbBlocks.PICKUP_OVERDUE_BOOK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PICKUP_PATIENT_FILE = REGISTRY.registerSimpleBlockItem(ItbBlocks.PICKUP_PATIENT_FILE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PICKUP_LAB_KEYCARD = REGISTRY.registerSimpleBlockItem(ItbBlocks.PICKUP_LAB_KEYCARD, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PICKUP_SUBWAY_TOKEN = REGISTRY.registerSimpleBlockItem(ItbBlocks.PICKUP_SUBWAY_TOKEN, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PICKUP_DATA_DRIVE = REGISTRY.registerSimpleBlockItem(ItbBlocks.PICKUP_DATA_DRIVE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PICKUP_VALVE_WHEEL = REGISTRY.registerSimpleBlockItem(ItbBlocks.PICKUP_VALVE_WHEEL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PICKUP_TEDDY_BEAR = REGISTRY.registerSimpleBlockItem(ItbBlocks.PICKUP_TEDDY_BEAR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> TASK_NOTE = REGISTRY.registerSimpleBlockItem(ItbBlocks.TASK_NOTE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> ELEVATOR_CABIN_WALL = REGISTRY.registerSimpleBlockItem(ItbBlocks.ELEVATOR_CABIN_WALL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> ELEVATOR_CABIN_FLOOR = REGISTRY.registerSimpleBlockItem(ItbBlocks.ELEVATOR_CABIN_FLOOR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> ELEVATOR_CABIN_CEILING = REGISTRY.registerSimpleBlockItem(ItbBlocks.ELEVATOR_CABIN_CEILING, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> ELEVATOR_CABIN_DOOR = REGISTRY.registerSimpleBlockItem(ItbBlocks.ELEVATOR_CABIN_DOOR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> ELEVATOR_CABIN_PANEL = REGISTRY.registerSimpleBlockItem(ItbBlocks.ELEVATOR_CABIN_PANEL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> EXIT_HUB_RETURN = REGISTRY.registerSimpleBlockItem(ItbBlocks.EXIT_HUB_RETURN, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> EXIT_PORTAL = REGISTRY.registerSimpleBlockItem(ItbBlocks.EXIT_PORTAL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> EXIT_ELEVATOR_RIDE = REGISTRY.registerSimpleBlockItem(ItbBlocks.EXIT_ELEVATOR_RIDE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_M_PRESS = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_M_PRESS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_M_WELDER = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_M_WELDER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_M_KILN = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_M_KILN, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_M_SEWING = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_M_SEWING, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_M_SOLDER = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_M_SOLDER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_M_INJECTION = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_M_INJECTION, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_M_PAINT = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_M_PAINT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_M_SAW = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_M_SAW, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_M_DRILL = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_M_DRILL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_M_LASER = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_M_LASER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_M_ASSEMBLY = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_M_ASSEMBLY, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_M_LATHE = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_M_LATHE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_M_SCANNER = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_M_SCANNER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_M_PACKER = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_M_PACKER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_M_CHOCOLATE = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_M_CHOCOLATE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_M_BOILER = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_M_BOILER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_M_SMELTER = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_M_SMELTER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_M_SHREDDER = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_M_SHREDDER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_BIN_GEAR = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_BIN_GEAR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_BIN_SPRING = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_BIN_SPRING, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_BIN_SHEET = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_BIN_SHEET, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_BIN_CIRCUIT = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_BIN_CIRCUIT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_BIN_FABRIC = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_BIN_FABRIC, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_BIN_CLAY = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_BIN_CLAY, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_BIN_PLASTIC = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_BIN_PLASTIC, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_BIN_WOOD = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_BIN_WOOD, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_CONVEYOR = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_CONVEYOR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_RACK = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_RACK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_PALLET = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_PALLET, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_DRUMS = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_DRUMS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_GAS = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_GAS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_WORKBENCH = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_WORKBENCH, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_LOCKERS = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_LOCKERS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_TIMECLOCK = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_TIMECLOCK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_PANEL = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_PANEL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_CABINET = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_CABINET, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_FORKLIFT = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_FORKLIFT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_HOIST = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_HOIST, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_PIPES = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_PIPES, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_FAN = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_FAN, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_BARRIER = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_BARRIER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_SCRAP = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_SCRAP, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_SACKS = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_SACKS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_SPOOL = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_SPOOL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_TROLLEY = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_TROLLEY, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_COLUMN = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_COLUMN, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_DOLL_HEADS = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_DOLL_HEADS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_BREAK_TABLE = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_BREAK_TABLE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> GRATE_VOID = REGISTRY.registerSimpleBlockItem(ItbBlocks.GRATE_VOID, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_FLOOR = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_FLOOR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_FLOOR_PLATE = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_FLOOR_PLATE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_FLOOR_GRATE = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_FLOOR_GRATE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_FLOOR_HAZARD = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_FLOOR_HAZARD, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_FLOOR_TILES = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_FLOOR_TILES, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_WALL = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_WALL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_WALL_LOWER = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_WALL_LOWER, p -> p.useBlockDescriptionPrefix());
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
	// Blocks: Kitty Walls / Doors /
	public static final DeferredItem<BlockItem> KITTY_WALL_LOW_BATH = REGISTRY.registerSimpleBlockItem(ItbBlocks.KITTY_WALL_LOW_BATH, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_WALL_TOP = REGISTRY.registerSimpleBlockItem(ItbBlocks.KITTY_WALL_TOP, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_WALL_TOP_SEAM = REGISTRY.registerSimpleBlockItem(ItbBlocks.KITTY_WALL_TOP_SEAM, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_WALL_TOP_STAIN = REGISTRY.registerSimpleBlockItem(ItbBlocks.KITTY_WALL_TOP_STAIN, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_WALL_TOP_FADED = REGISTRY.registerSimpleBlockItem(ItbBlocks.KITTY_WALL_TOP_FADED, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_WALL_TOP_CORNER = REGISTRY.registerSimpleBlockItem(ItbBlocks.KITTY_WALL_TOP_CORNER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_DOOR_CASING = REGISTRY.registerSimpleBlockItem(ItbBlocks.KITTY_DOOR_CASING, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> KITTY_DOOR_CASING_R = REGISTRY.registerSimpleBlockItem(ItbBlocks.KITTY_DOOR_CASING_R, p -> p.useBlockDescriptionPrefix());
	// Blocks: Lab Infrastructure / Cryo /
	public static final DeferredItem<BlockItem> LAB_PADDED_WALL = REGISTRY.registerSimpleBlockItem(ItbBlocks.LAB_PADDED_WALL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LAB_CRYO = REGISTRY.registerSimpleBlockItem(ItbBlocks.LAB_CRYO, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LAB_SUITS = REGISTRY.registerSimpleBlockItem(ItbBlocks.LAB_SUITS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LAB_SHOWER = REGISTRY.registerSimpleBlockItem(ItbBlocks.LAB_SHOWER, p -> p.useBlockDescriptionPrefix());
	// Blocks: Lab Restraint / Cages /
	public static final DeferredItem<BlockItem> LAB_RESTRAINT_BED = REGISTRY.registerSimpleBlockItem(ItbBlocks.LAB_RESTRAINT_BED, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LAB_RESTRAINT_CHAIR = REGISTRY.registerSimpleBlockItem(ItbBlocks.LAB_RESTRAINT_CHAIR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LAB_WHEELCHAIR = REGISTRY.registerSimpleBlockItem(ItbBlocks.LAB_WHEELCHAIR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LAB_CAGES = REGISTRY.registerSimpleBlockItem(ItbBlocks.LAB_CAGES, p -> p.useBlockDescriptionPrefix());
	// Blocks: Lab Equipment / Centrifuge /
	public static final DeferredItem<BlockItem> LAB_CENTRIFUGE = REGISTRY.registerSimpleBlockItem(ItbBlocks.LAB_CENTRIFUGE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LAB_AUTOCLAVE = REGISTRY.registerSimpleBlockItem(ItbBlocks.LAB_AUTOCLAVE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LAB_FREEZER = REGISTRY.registerSimpleBlockItem(ItbBlocks.LAB_FREEZER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LAB_JAR_SHELF = REGISTRY.registerSimpleBlockItem(ItbBlocks.LAB_JAR_SHELF, p -> p.useBlockDescriptionPrefix());
	// Blocks: Lab Surgical / Eeg /
	public static final DeferredItem<BlockItem> LAB_DISSECTION = REGISTRY.registerSimpleBlockItem(ItbBlocks.LAB_DISSECTION, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LAB_SURGICAL_LAMP = REGISTRY.registerSimpleBlockItem(ItbBlocks.LAB_SURGICAL_LAMP, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LAB_EEG = REGISTRY.registerSimpleBlockItem(ItbBlocks.LAB_EEG, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LAB_JACKETS = REGISTRY.registerSimpleBlockItem(ItbBlocks.LAB_JACKETS, p -> p.useBlockDescriptionPrefix());
	// Blocks: Lab Misc / Observation /
	public static final DeferredItem<BlockItem> LAB_DECON = REGISTRY.registerSimpleBlockItem(ItbBlocks.LAB_DECON, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LAB_ARCHIVE = REGISTRY.registerSimpleBlockItem(ItbBlocks.LAB_ARCHIVE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LAB_BIOBIN = REGISTRY.registerSimpleBlockItem(ItbBlocks.LAB_BIOBIN, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LAB_OBSERVATION = REGISTRY.registerSimpleBlockItem(ItbBlocks.LAB_OBSERVATION, p -> p.useBlockDescriptionPrefix());
	// Blocks: Fun Walls / Roof /
	public static final DeferredItem<BlockItem> FUN_WALL = REGISTRY.registerSimpleBlockItem(ItbBlocks.FUN_WALL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FUN_WALL_BOTTOM = REGISTRY.registerSimpleBlockItem(ItbBlocks.FUN_WALL_BOTTOM, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FUN_ROOF = REGISTRY.registerSimpleBlockItem(ItbBlocks.FUN_ROOF, p -> p.useBlockDescriptionPrefix());
	// Blocks: Fun Balloons /
	public static final DeferredItem<BlockItem> FUN_BALLOONS = REGISTRY.registerSimpleBlockItem(ItbBlocks.FUN_BALLOONS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FUN_BALLOON_RED = REGISTRY.registerSimpleBlockItem(ItbBlocks.FUN_BALLOON_RED, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FUN_BALLOON_YELLOW = REGISTRY.registerSimpleBlockItem(ItbBlocks.FUN_BALLOON_YELLOW, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FUN_BALLOON_BLUE = REGISTRY.registerSimpleBlockItem(ItbBlocks.FUN_BALLOON_BLUE, p -> p.useBlockDescriptionPrefix());
	// Blocks: Fun Streamer / Banner / Confetti /
	public static final DeferredItem<BlockItem> FUN_STREAMER = REGISTRY.registerSimpleBlockItem(ItbBlocks.FUN_STREAMER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FUN_BANNER = REGISTRY.registerSimpleBlockItem(ItbBlocks.FUN_BANNER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FUN_CONFETTI = REGISTRY.registerSimpleBlockItem(ItbBlocks.FUN_CONFETTI, p -> p.useBlockDescriptionPrefix());
	// Blocks: Fun Furniture / Gifts / Cakes /
	public static final DeferredItem<BlockItem> FUN_PARTY_TABLE = REGISTRY.registerSimpleBlockItem(ItbBlocks.FUN_PARTY_TABLE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FUN_GIFTS = REGISTRY.registerSimpleBlockItem(ItbBlocks.FUN_GIFTS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FUN_CAKE_TABLE = REGISTRY.registerSimpleBlockItem(ItbBlocks.FUN_CAKE_TABLE, p -> p.useBlockDescriptionPrefix());
	// Blocks: Fun Arch / Pile /
	public static final DeferredItem<BlockItem> FUN_BALLOON_ARCH = REGISTRY.registerSimpleBlockItem(ItbBlocks.FUN_BALLOON_ARCH, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FUN_GIFT_PILE = REGISTRY.registerSimpleBlockItem(ItbBlocks.FUN_GIFT_PILE, p -> p.useBlockDescriptionPrefix());
	// Blocks: L0 Chairs / Office /
	public static final DeferredItem<BlockItem> L0_CHAIR = REGISTRY.registerSimpleBlockItem(ItbBlocks.L0_CHAIR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> L0_CHAIR_SUNK = REGISTRY.registerSimpleBlockItem(ItbBlocks.L0_CHAIR_SUNK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> L0_CHAIR_SUNK_SIDE = REGISTRY.registerSimpleBlockItem(ItbBlocks.L0_CHAIR_SUNK_SIDE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> L0_OFFICE_CHAIR_SUNK = REGISTRY.registerSimpleBlockItem(ItbBlocks.L0_OFFICE_CHAIR_SUNK, p -> p.useBlockDescriptionPrefix());
	// Blocks: L0 Sunk / Props /
	public static final DeferredItem<BlockItem> L0_TABLE_SUNK = REGISTRY.registerSimpleBlockItem(ItbBlocks.L0_TABLE_SUNK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> L0_CABINET_SUNK = REGISTRY.registerSimpleBlockItem(ItbBlocks.L0_CABINET_SUNK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> L0_BOX = REGISTRY.registerSimpleBlockItem(ItbBlocks.L0_BOX, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> L0_BOX_SUNK = REGISTRY.registerSimpleBlockItem(ItbBlocks.L0_BOX_SUNK, p -> p.useBlockDescriptionPrefix());
	// Blocks: L0 Wet / Fixtures /
	public static final DeferredItem<BlockItem> L0_WET_FLOOR = REGISTRY.registerSimpleBlockItem(ItbBlocks.L0_WET_FLOOR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> L0_CRT = REGISTRY.registerSimpleBlockItem(ItbBlocks.L0_CRT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> L0_BUCKET = REGISTRY.registerSimpleBlockItem(ItbBlocks.L0_BUCKET, p -> p.useBlockDescriptionPrefix());
	// Blocks: L0 Big / Furniture / Props /
	public static final DeferredItem<BlockItem> L0_BIG_CHAIR_HEAP = REGISTRY.registerSimpleBlockItem(ItbBlocks.L0_BIG_CHAIR_HEAP, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> L0_BIG_CHAIR_TOWER = REGISTRY.registerSimpleBlockItem(ItbBlocks.L0_BIG_CHAIR_TOWER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> L0_BIG_DESK_SUNK = REGISTRY.registerSimpleBlockItem(ItbBlocks.L0_BIG_DESK_SUNK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> L0_BIG_VENDING_SUNK = REGISTRY.registerSimpleBlockItem(ItbBlocks.L0_BIG_VENDING_SUNK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> L0_BIG_BOX_HEAP = REGISTRY.registerSimpleBlockItem(ItbBlocks.L0_BIG_BOX_HEAP, p -> p.useBlockDescriptionPrefix());
	// Blocks: Nuclear / Foundation /
	public static final DeferredItem<BlockItem> NPP_FLOOR = REGISTRY.registerSimpleBlockItem(ItbBlocks.NPP_FLOOR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> NPP_WALL = REGISTRY.registerSimpleBlockItem(ItbBlocks.NPP_WALL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> NPP_HAZARD = REGISTRY.registerSimpleBlockItem(ItbBlocks.NPP_HAZARD, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> NPP_WALL_PAINT = REGISTRY.registerSimpleBlockItem(ItbBlocks.NPP_WALL_PAINT, p -> p.useBlockDescriptionPrefix());
	// Blocks: Nuclear / Ceiling Light /
	public static final DeferredItem<BlockItem> NPP_CEILING = REGISTRY.registerSimpleBlockItem(ItbBlocks.NPP_CEILING, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> NPP_LIGHT = REGISTRY.registerSimpleBlockItem(ItbBlocks.NPP_LIGHT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> NPP_POOL_LIGHT = REGISTRY.registerSimpleBlockItem(ItbBlocks.NPP_POOL_LIGHT, p -> p.useBlockDescriptionPrefix());
	// Blocks: Nuclear / Console / Signs /
	public static final DeferredItem<BlockItem> NPP_CONSOLE = REGISTRY.registerSimpleBlockItem(ItbBlocks.NPP_CONSOLE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> NPP_REACTOR_CONSOLE = REGISTRY.registerSimpleBlockItem(ItbBlocks.NPP_REACTOR_CONSOLE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> NPP_RADIATION = REGISTRY.registerSimpleBlockItem(ItbBlocks.NPP_RADIATION, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> NPP_WARNING = REGISTRY.registerSimpleBlockItem(ItbBlocks.NPP_WARNING, p -> p.useBlockDescriptionPrefix());
	// Blocks: Nuclear / Equipment /
	public static final DeferredItem<BlockItem> NPP_BARREL = REGISTRY.registerSimpleBlockItem(ItbBlocks.NPP_BARREL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> NPP_TURBINE = REGISTRY.registerSimpleBlockItem(ItbBlocks.NPP_TURBINE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> NPP_CABINET = REGISTRY.registerSimpleBlockItem(ItbBlocks.NPP_CABINET, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> NPP_LOCKER = REGISTRY.registerSimpleBlockItem(ItbBlocks.NPP_LOCKER, p -> p.useBlockDescriptionPrefix());
	// Blocks: Nuclear / Hazmat / Fuel /
	public static final DeferredItem<BlockItem> NPP_HAZMAT = REGISTRY.registerSimpleBlockItem(ItbBlocks.NPP_HAZMAT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> NPP_DECON = REGISTRY.registerSimpleBlockItem(ItbBlocks.NPP_DECON, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> NPP_FUEL_RODS = REGISTRY.registerSimpleBlockItem(ItbBlocks.NPP_FUEL_RODS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> NPP_FUEL_ROD_FALLEN = REGISTRY.registerSimpleBlockItem(ItbBlocks.NPP_FUEL_ROD_FALLEN, p -> p.useBlockDescriptionPrefix());
	// Blocks: Nuclear / Desks / Turbine /
	public static final DeferredItem<BlockItem> NPP_DESK = REGISTRY.registerSimpleBlockItem(ItbBlocks.NPP_DESK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> NPP_CONTROL_DESK = REGISTRY.registerSimpleBlockItem(ItbBlocks.NPP_CONTROL_DESK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> NPP_TURBINE_BIG = REGISTRY.registerSimpleBlockItem(ItbBlocks.NPP_TURBINE_BIG, p -> p.useBlockDescriptionPrefix());
	// Blocks: Office / Floor / Walls /
	public static final DeferredItem<BlockItem> OFFICE_CARPET = REGISTRY.registerSimpleBlockItem(ItbBlocks.OFFICE_CARPET, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> OFFICE_WALL = REGISTRY.registerSimpleBlockItem(ItbBlocks.OFFICE_WALL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> OFFICE_WALL_BASE = REGISTRY.registerSimpleBlockItem(ItbBlocks.OFFICE_WALL_BASE, p -> p.useBlockDescriptionPrefix());
	// Blocks: Office / Ceiling /
	public static final DeferredItem<BlockItem> OFFICE_CEILING = REGISTRY.registerSimpleBlockItem(ItbBlocks.OFFICE_CEILING, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> OFFICE_CEILING_LIGHT = REGISTRY.registerSimpleBlockItem(ItbBlocks.OFFICE_CEILING_LIGHT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> OFFICE_COLUMN = REGISTRY.registerSimpleBlockItem(ItbBlocks.OFFICE_COLUMN, p -> p.useBlockDescriptionPrefix());
	// Blocks: Office / Furniture /
	public static final DeferredItem<BlockItem> OFFICE_DESK = REGISTRY.registerSimpleBlockItem(ItbBlocks.OFFICE_DESK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> OFFICE_DESK_PC = REGISTRY.registerSimpleBlockItem(ItbBlocks.OFFICE_DESK_PC, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> OFFICE_CHAIR = REGISTRY.registerSimpleBlockItem(ItbBlocks.OFFICE_CHAIR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> OFFICE_PARTITION = REGISTRY.registerSimpleBlockItem(ItbBlocks.OFFICE_PARTITION, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> OFFICE_FILING_CABINET = REGISTRY.registerSimpleBlockItem(ItbBlocks.OFFICE_FILING_CABINET, p -> p.useBlockDescriptionPrefix());
	// Blocks: Office / Props /
	public static final DeferredItem<BlockItem> OFFICE_WATER_COOLER = REGISTRY.registerSimpleBlockItem(ItbBlocks.OFFICE_WATER_COOLER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> OFFICE_PLANT = REGISTRY.registerSimpleBlockItem(ItbBlocks.OFFICE_PLANT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> OFFICE_COPIER = REGISTRY.registerSimpleBlockItem(ItbBlocks.OFFICE_COPIER, p -> p.useBlockDescriptionPrefix());
    public static final DeferredItem<BlockItem> OFFICE_VENDING = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.OFFICE_VENDING, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> OFFICE_DRINKS = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.OFFICE_DRINKS, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> OFFICE_WHITEBOARD = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.OFFICE_WHITEBOARD, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> OFFICE_TRASH_BIN = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.OFFICE_TRASH_BIN, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> OFFICE_PAPERS = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.OFFICE_PAPERS, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> OFFICE_DOOR = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.OFFICE_DOOR, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> OFFICE_COAT_RACK = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.OFFICE_COAT_RACK, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> OFFICE_BULLETIN = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.OFFICE_BULLETIN, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> OFFICE_CLOCK = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.OFFICE_CLOCK, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> OFFICE_FAX = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.OFFICE_FAX, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> OFFICE_MAIL_CART = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.OFFICE_MAIL_CART, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> OFFICE_SERVER = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.OFFICE_SERVER, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> OFFICE_ARMCHAIR = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.OFFICE_ARMCHAIR, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> OFFICE_FILE_BOXES = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.OFFICE_FILE_BOXES, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> OFFICE_EXTINGUISHER = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.OFFICE_EXTINGUISHER, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> OFFICE_PROJECTOR_SCREEN = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.OFFICE_PROJECTOR_SCREEN, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> OFFICE_KITCHENETTE = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.OFFICE_KITCHENETTE, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> OFFICE_RECEPTION = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.OFFICE_RECEPTION, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> HUBBASE_DOOR = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.HUBBASE_DOOR, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> HUBBASE_EXIT = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.HUBBASE_EXIT, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> HUBBASE_SIGN = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.HUBBASE_SIGN, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> HUBBASE_BOARD = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.HUBBASE_BOARD, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> HUBBASE_COMPUTER = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.HUBBASE_COMPUTER, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> HUBBASE_COMPUTER_ON_1 = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.HUBBASE_COMPUTER_ON_1, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> HUBBASE_COMPUTER_ON_2 = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.HUBBASE_COMPUTER_ON_2, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> HUBBASE_COMPUTER_ON_3 = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.HUBBASE_COMPUTER_ON_3, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> HUBBASE_COMPUTER_ON_4 = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.HUBBASE_COMPUTER_ON_4, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> HUBBASE_WALL = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.HUBBASE_WALL, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> HUBBASE_WALL_LOWER = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.HUBBASE_WALL_LOWER, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> HUBBASE_CEILING = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.HUBBASE_CEILING, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> HUBBASE_SUITS = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.HUBBASE_SUITS, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> HUBBASE_FRIDGE = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.HUBBASE_FRIDGE, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> HUBBASE_CARDTABLE = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.HUBBASE_CARDTABLE, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> HUBBASE_CANISTERS = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.HUBBASE_CANISTERS, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> HUBBASE_CLOCK = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.HUBBASE_CLOCK, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> HUBBASE_EXTINGUISHER = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.HUBBASE_EXTINGUISHER, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> HUBBASE_WALLLAMP = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.HUBBASE_WALLLAMP, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> HUBBASE_CRATE = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.HUBBASE_CRATE, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> HUBBASE_PIPES = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.HUBBASE_PIPES, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> HUBBASE_CALENDAR = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.HUBBASE_CALENDAR, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> HUBBASE_ROSTER = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.HUBBASE_ROSTER, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> HUBBASE_PHOTOS = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.HUBBASE_PHOTOS, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> HUBBASE_TALLY = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.HUBBASE_TALLY, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> MEG_FLOOR = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.MEG_FLOOR, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> MEG_WALL = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.MEG_WALL, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> MEG_CEILING = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.MEG_CEILING, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> MEG_CONTAINER = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.MEG_CONTAINER, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> MEG_WALL_PANEL = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.MEG_WALL_PANEL, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> MEG_WALL_LOWER = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.MEG_WALL_LOWER, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> MEG_WALL_CONCRETE = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.MEG_WALL_CONCRETE, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> MEG_FLOOR_TILES = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.MEG_FLOOR_TILES, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> MEG_FLOOR_RUBBER = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.MEG_FLOOR_RUBBER, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> MEG_FLOOR_EPOXY = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.MEG_FLOOR_EPOXY, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> MEG_CEILING_PANEL = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.MEG_CEILING_PANEL, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> MEG_BANNER = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.MEG_BANNER, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> MEG_TENT = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.MEG_TENT, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> MEG_RADIO = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.MEG_RADIO, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> MEG_FLOODLIGHT = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.MEG_FLOODLIGHT, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> MEG_BUNK = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.MEG_BUNK, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> MEG_TABLE = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.MEG_TABLE, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> MEG_CONTAINER_BLUE = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.MEG_CONTAINER_BLUE, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> MEG_CONTAINER_OLIVE = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.MEG_CONTAINER_OLIVE, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> MEG_CONTAINER_BLUE_TOP = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.MEG_CONTAINER_BLUE_TOP, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> MEG_CONTAINER_OLIVE_TOP = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.MEG_CONTAINER_OLIVE_TOP, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> MEG_COLUMN = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.MEG_COLUMN, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> MEG_TRUSS = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.MEG_TRUSS, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> MEG_HIGHBAY = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.MEG_HIGHBAY, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> NPP_WALL_NUMBER = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.NPP_WALL_NUMBER, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> NPP_WALL_JOINT = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.NPP_WALL_JOINT, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> NPP_FLOOR_GRATING = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.NPP_FLOOR_GRATING, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> NPP_FLOOR_GRATING_BARS = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.NPP_FLOOR_GRATING_BARS, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> NPP_POOL_LINER = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.NPP_POOL_LINER, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> NPP_POOL_LINER_WATERLINE = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.NPP_POOL_LINER_WATERLINE, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> NPP_POOL_RIM = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.NPP_POOL_RIM, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> NPP_FLOOR_LINE = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.NPP_FLOOR_LINE, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> NPP_FLOOR_LINE_Z = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.NPP_FLOOR_LINE_Z, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> NPP_FLOOR_LINE_SW = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.NPP_FLOOR_LINE_SW, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> NPP_FLOOR_LINE_NW = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.NPP_FLOOR_LINE_NW, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> NPP_FLOOR_LINE_NE = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.NPP_FLOOR_LINE_NE, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> NPP_FLOOR_LINE_SE = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.NPP_FLOOR_LINE_SE, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> RF_TOXIC_DRUMS = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.RF_TOXIC_DRUMS, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> RF_GAS_BOTTLES = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.RF_GAS_BOTTLES, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> RF_FUEL_CANS = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.RF_FUEL_CANS, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> RF_CINDER = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.RF_CINDER, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> RF_VALVE = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.RF_VALVE, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> RF_FAN = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.RF_FAN, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> RF_WHEELBARROW = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.RF_WHEELBARROW, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> RF_JACKHAMMER = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.RF_JACKHAMMER, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> RF_BATTERIES = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.RF_BATTERIES, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> RF_FUSEBOX = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.RF_FUSEBOX, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> RF_CHAINS = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.RF_CHAINS, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> RF_TRASH_BAGS = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.RF_TRASH_BAGS, p -> p.useBlockDescriptionPrefix());

    public static final DeferredItem<BlockItem> RF_BODY_BAG = REGISTRY.registerSimpleBlockItem(
            ItbBlocks.RF_BODY_BAG, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF_MANNEQUIN_PARTS = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF_MANNEQUIN_PARTS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF_SPARKING_BOX = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF_SPARKING_BOX, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF_CHAIRS = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF_CHAIRS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF_CRATE = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF_CRATE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF_CABLE_COIL = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF_CABLE_COIL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF_BUCKET = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF_BUCKET, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF_MEAT_HOOKS = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF_MEAT_HOOKS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF_HANGING_CHAINS = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF_HANGING_CHAINS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF_HANGING_LAMP = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF_HANGING_LAMP, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF_GENERATOR = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF_GENERATOR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF_PRESS = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF_PRESS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF_MIXER = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF_MIXER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF_PALLET_JACK = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF_PALLET_JACK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF_DUCT = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF_DUCT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF_PIPES = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF_PIPES, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF_CAGE = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF_CAGE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF_FENCE = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF_FENCE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF_GIRDER = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF_GIRDER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF_STAIRS = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF_STAIRS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF_TRANSFORMER = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF_TRANSFORMER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF_GURNEY = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF_GURNEY, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF_WORKBENCH = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF_WORKBENCH, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF_SHELVING = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF_SHELVING, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF_BOILER = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF_BOILER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF_MINECART = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF_MINECART, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF_WELDING = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF_WELDING, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF_COMPRESSOR = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF_COMPRESSOR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF_CONTAINER = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF_CONTAINER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF_PLATES = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF_PLATES, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF_DOOR_FALLEN = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF_DOOR_FALLEN, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF_VENT_UNIT = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF_VENT_UNIT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF_CRANE_LOAD = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF_CRANE_LOAD, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF_SACKS = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF_SACKS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF_FURNACE = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF_FURNACE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF_BURNING_BARREL = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF_BURNING_BARREL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF_LADDER = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF_LADDER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF_SCRAP = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF_SCRAP, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_BED_RAISED = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_BED_RAISED, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_BED_TIPPED = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_BED_TIPPED, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_BEDS_STACKED = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_BEDS_STACKED, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_GURNEY_CRASH = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_GURNEY_CRASH, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_WHEELCHAIRS = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_WHEELCHAIRS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_RESTRAINT_BED = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_RESTRAINT_BED, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_MORGUE_TROLLEY = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_MORGUE_TROLLEY, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_AMBULANCE_STRETCHER = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_AMBULANCE_STRETCHER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_CRASH_CART = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_CRASH_CART, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_MONITOR_TOWER = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_MONITOR_TOWER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_C_ARM = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_C_ARM, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_MRI = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_MRI, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_DIALYSIS = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_DIALYSIS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_ULTRASOUND = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_ULTRASOUND, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_AUTOCLAVE = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_AUTOCLAVE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_ECG_CART = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_ECG_CART, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_INCUBATOR = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_INCUBATOR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_SCRUB_SINK = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_SCRUB_SINK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_LEAD_APRONS = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_LEAD_APRONS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_GLASS_CABINET = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_GLASS_CABINET, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_MED_CART = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_MED_CART, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_FILE_SHELF = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_FILE_SHELF, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_PHARMACY_SHELF = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_PHARMACY_SHELF, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_LOCKERS = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_LOCKERS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_MORGUE_CABINET = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_MORGUE_CABINET, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_BLOOD_FRIDGE = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_BLOOD_FRIDGE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_SHELF_TOPPLED = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_SHELF_TOPPLED, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_SUPPLY_BOXES = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_SUPPLY_BOXES, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_OR_TABLE = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_OR_TABLE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_OR_LAMPS = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_OR_LAMPS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_PRIVACY_SCREEN = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_PRIVACY_SCREEN, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_CURTAIN_FRAME = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_CURTAIN_FRAME, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_LINEN_CARTS = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_LINEN_CARTS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_OXYGEN_RACK = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_OXYGEN_RACK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_WASTE_BINS = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_WASTE_BINS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_WASTE_CONTAINER = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_WASTE_CONTAINER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_CHAIR_PILE = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_CHAIR_PILE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_RECEPTION = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_RECEPTION, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_EXAM_CHAIR = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_EXAM_CHAIR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_PADDED_PANELS = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_PADDED_PANELS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_SCAFFOLD = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_SCAFFOLD, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_CEILING_DEBRIS = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_CEILING_DEBRIS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_IV_POLES = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_IV_POLES, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_LIGHTBOX = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_LIGHTBOX, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_WOW_CARTS = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_WOW_CARTS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_FALLEN_DOORS = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_FALLEN_DOORS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_SKELETON = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_SKELETON, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_PATIENT_LIFT = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_PATIENT_LIFT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_SIGN_BARRIER = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_SIGN_BARRIER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_DRESSING_TROLLEYS = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_DRESSING_TROLLEYS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_VENDING = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_VENDING, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_VENTILATORS = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_VENTILATORS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_BEDSIDE = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_BEDSIDE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_XRAY_TABLE = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_XRAY_TABLE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LRH_BODY_BAGS = REGISTRY.registerSimpleBlockItem(ItbBlocks.LRH_BODY_BAGS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FIELD_GRASS = REGISTRY.registerSimpleBlockItem(ItbBlocks.FIELD_GRASS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MEADOW_GRASS = REGISTRY.registerSimpleBlockItem(ItbBlocks.MEADOW_GRASS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FIELD_LEAVES = REGISTRY.registerSimpleBlockItem(ItbBlocks.FIELD_LEAVES, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FIELD_DIRT = REGISTRY.registerSimpleBlockItem(ItbBlocks.FIELD_DIRT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FIELD_TALL_GRASS = REGISTRY.registerSimpleBlockItem(ItbBlocks.FIELD_TALL_GRASS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MEADOW_TALL_GRASS = REGISTRY.registerSimpleBlockItem(ItbBlocks.MEADOW_TALL_GRASS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MEADOW_POPPY = REGISTRY.registerSimpleBlockItem(ItbBlocks.MEADOW_POPPY, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MEADOW_DAISY = REGISTRY.registerSimpleBlockItem(ItbBlocks.MEADOW_DAISY, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MEADOW_CORNFLOWER = REGISTRY.registerSimpleBlockItem(ItbBlocks.MEADOW_CORNFLOWER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MEADOW_BUTTERCUP = REGISTRY.registerSimpleBlockItem(ItbBlocks.MEADOW_BUTTERCUP, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FIELD_POLE = REGISTRY.registerSimpleBlockItem(ItbBlocks.FIELD_POLE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FIELD_POLE_BASE = REGISTRY.registerSimpleBlockItem(ItbBlocks.FIELD_POLE_BASE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FIELD_POLE_TOP = REGISTRY.registerSimpleBlockItem(ItbBlocks.FIELD_POLE_TOP, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FIELD_FENCE = REGISTRY.registerSimpleBlockItem(ItbBlocks.FIELD_FENCE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FIELD_FENCE_POST = REGISTRY.registerSimpleBlockItem(ItbBlocks.FIELD_FENCE_POST, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FIELD_SCARECROW = REGISTRY.registerSimpleBlockItem(ItbBlocks.FIELD_SCARECROW, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PICNIC_SETTING = REGISTRY.registerSimpleBlockItem(ItbBlocks.PICNIC_SETTING, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PIPES_WALL = REGISTRY.registerSimpleBlockItem(ItbBlocks.PIPES_WALL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PIPES_FLOOR = REGISTRY.registerSimpleBlockItem(ItbBlocks.PIPES_FLOOR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PIPES_CEILING = REGISTRY.registerSimpleBlockItem(ItbBlocks.PIPES_CEILING, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PIPES_GRATE = REGISTRY.registerSimpleBlockItem(ItbBlocks.PIPES_GRATE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PIPES_BUNDLE = REGISTRY.registerSimpleBlockItem(ItbBlocks.PIPES_BUNDLE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PIPES_BUNDLE_LOW = REGISTRY.registerSimpleBlockItem(ItbBlocks.PIPES_BUNDLE_LOW, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PIPES_RISER = REGISTRY.registerSimpleBlockItem(ItbBlocks.PIPES_RISER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PIPES_VALVE = REGISTRY.registerSimpleBlockItem(ItbBlocks.PIPES_VALVE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PIPES_WORKLIGHT = REGISTRY.registerSimpleBlockItem(ItbBlocks.PIPES_WORKLIGHT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PIPES_SIGN = REGISTRY.registerSimpleBlockItem(ItbBlocks.PIPES_SIGN, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PIPES_BOILER = REGISTRY.registerSimpleBlockItem(ItbBlocks.PIPES_BOILER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PD_WALL_LOWER = REGISTRY.registerSimpleBlockItem(ItbBlocks.PD_WALL_LOWER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PD_WALL = REGISTRY.registerSimpleBlockItem(ItbBlocks.PD_WALL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PD_WALL_UPPER = REGISTRY.registerSimpleBlockItem(ItbBlocks.PD_WALL_UPPER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PD_WALL_PLASTER = REGISTRY.registerSimpleBlockItem(ItbBlocks.PD_WALL_PLASTER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PD_PLASTER = REGISTRY.registerSimpleBlockItem(ItbBlocks.PD_PLASTER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PD_CEILING = REGISTRY.registerSimpleBlockItem(ItbBlocks.PD_CEILING, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PD_FLOOR_0 = REGISTRY.registerSimpleBlockItem(ItbBlocks.PD_FLOOR_0, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PD_FLOOR_1 = REGISTRY.registerSimpleBlockItem(ItbBlocks.PD_FLOOR_1, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PD_FLOOR_2 = REGISTRY.registerSimpleBlockItem(ItbBlocks.PD_FLOOR_2, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PD_FLOOR_3 = REGISTRY.registerSimpleBlockItem(ItbBlocks.PD_FLOOR_3, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PD_PIPE = REGISTRY.registerSimpleBlockItem(ItbBlocks.PD_PIPE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PD_PIPE_HUNG = REGISTRY.registerSimpleBlockItem(ItbBlocks.PD_PIPE_HUNG, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PD_WALL_PIPE = REGISTRY.registerSimpleBlockItem(ItbBlocks.PD_WALL_PIPE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PD_CHAMFER = REGISTRY.registerSimpleBlockItem(ItbBlocks.PD_CHAMFER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FUN_BALL_PIT = REGISTRY.registerSimpleBlockItem(ItbBlocks.FUN_BALL_PIT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FUN_BALL_PIT_RIM = REGISTRY.registerSimpleBlockItem(ItbBlocks.FUN_BALL_PIT_RIM, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LAB_FLOOR = REGISTRY.registerSimpleBlockItem(ItbBlocks.LAB_FLOOR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LAB_WALL = REGISTRY.registerSimpleBlockItem(ItbBlocks.LAB_WALL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LAB_CEILING = REGISTRY.registerSimpleBlockItem(ItbBlocks.LAB_CEILING, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LAB_LIGHT = REGISTRY.registerSimpleBlockItem(ItbBlocks.LAB_LIGHT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LAB_BENCH = REGISTRY.registerSimpleBlockItem(ItbBlocks.LAB_BENCH, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LAB_TANK = REGISTRY.registerSimpleBlockItem(ItbBlocks.LAB_TANK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LAB_BIOHAZARD = REGISTRY.registerSimpleBlockItem(ItbBlocks.LAB_BIOHAZARD, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LAB_FUME_HOOD = REGISTRY.registerSimpleBlockItem(ItbBlocks.LAB_FUME_HOOD, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PORTAL_WALL_LOWER = REGISTRY.registerSimpleBlockItem(ItbBlocks.PORTAL_WALL_LOWER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PORTAL_LEAD_WALL = REGISTRY.registerSimpleBlockItem(ItbBlocks.PORTAL_LEAD_WALL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MEG_PORTAL = REGISTRY.registerSimpleBlockItem(ItbBlocks.MEG_PORTAL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PORTAL_TERM_COOLANT = REGISTRY.registerSimpleBlockItem(ItbBlocks.PORTAL_TERM_COOLANT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PORTAL_TERM_CAPACITOR = REGISTRY.registerSimpleBlockItem(ItbBlocks.PORTAL_TERM_CAPACITOR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PORTAL_TERM_FIELD = REGISTRY.registerSimpleBlockItem(ItbBlocks.PORTAL_TERM_FIELD, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PORTAL_TERM_VACUUM = REGISTRY.registerSimpleBlockItem(ItbBlocks.PORTAL_TERM_VACUUM, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PORTAL_TERM_BEAM = REGISTRY.registerSimpleBlockItem(ItbBlocks.PORTAL_TERM_BEAM, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PORTAL_TERM_ANCHOR = REGISTRY.registerSimpleBlockItem(ItbBlocks.PORTAL_TERM_ANCHOR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PORTAL_TERM_SHIELD = REGISTRY.registerSimpleBlockItem(ItbBlocks.PORTAL_TERM_SHIELD, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PORTAL_TERM_POWER = REGISTRY.registerSimpleBlockItem(ItbBlocks.PORTAL_TERM_POWER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PORTAL_CAPACITORS = REGISTRY.registerSimpleBlockItem(ItbBlocks.PORTAL_CAPACITORS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PORTAL_MAGNET = REGISTRY.registerSimpleBlockItem(ItbBlocks.PORTAL_MAGNET, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PORTAL_TESLA = REGISTRY.registerSimpleBlockItem(ItbBlocks.PORTAL_TESLA, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PORTAL_TRANSFORMER = REGISTRY.registerSimpleBlockItem(ItbBlocks.PORTAL_TRANSFORMER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PORTAL_PUMP = REGISTRY.registerSimpleBlockItem(ItbBlocks.PORTAL_PUMP, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PORTAL_MANIFOLD = REGISTRY.registerSimpleBlockItem(ItbBlocks.PORTAL_MANIFOLD, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PORTAL_CABLES = REGISTRY.registerSimpleBlockItem(ItbBlocks.PORTAL_CABLES, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PORTAL_CABLE_DROP = REGISTRY.registerSimpleBlockItem(ItbBlocks.PORTAL_CABLE_DROP, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PORTAL_SCOPE_CART = REGISTRY.registerSimpleBlockItem(ItbBlocks.PORTAL_SCOPE_CART, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PORTAL_VACUUM = REGISTRY.registerSimpleBlockItem(ItbBlocks.PORTAL_VACUUM, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PORTAL_BEAMLINE = REGISTRY.registerSimpleBlockItem(ItbBlocks.PORTAL_BEAMLINE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PORTAL_EMITTER = REGISTRY.registerSimpleBlockItem(ItbBlocks.PORTAL_EMITTER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PORTAL_BEACON = REGISTRY.registerSimpleBlockItem(ItbBlocks.PORTAL_BEACON, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PORTAL_SCAFFOLD = REGISTRY.registerSimpleBlockItem(ItbBlocks.PORTAL_SCAFFOLD, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PORTAL_CRATE = REGISTRY.registerSimpleBlockItem(ItbBlocks.PORTAL_CRATE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PORTAL_CONTROL = REGISTRY.registerSimpleBlockItem(ItbBlocks.PORTAL_CONTROL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MEG_SIGN_HUB = REGISTRY.registerSimpleBlockItem(ItbBlocks.MEG_SIGN_HUB, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> VOID_TILE = REGISTRY.registerSimpleBlockItem(ItbBlocks.VOID_TILE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> VOID_EDGE_LIGHT = REGISTRY.registerSimpleBlockItem(ItbBlocks.VOID_EDGE_LIGHT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LAB_FLOOR_WORN = REGISTRY.registerSimpleBlockItem(ItbBlocks.LAB_FLOOR_WORN, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PORTAL_FLOOR_EPOXY = REGISTRY.registerSimpleBlockItem(ItbBlocks.PORTAL_FLOOR_EPOXY, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PORTAL_FLOOR_VINYL = REGISTRY.registerSimpleBlockItem(ItbBlocks.PORTAL_FLOOR_VINYL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PRISON_FLOOR = REGISTRY.registerSimpleBlockItem(ItbBlocks.PRISON_FLOOR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PRISON_CELL_FLOOR = REGISTRY.registerSimpleBlockItem(ItbBlocks.PRISON_CELL_FLOOR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PRISON_CELL_DRAIN = REGISTRY.registerSimpleBlockItem(ItbBlocks.PRISON_CELL_DRAIN, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PRISON_WALL = REGISTRY.registerSimpleBlockItem(ItbBlocks.PRISON_WALL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PRISON_WALL_UPPER = REGISTRY.registerSimpleBlockItem(ItbBlocks.PRISON_WALL_UPPER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PRISON_CEILING = REGISTRY.registerSimpleBlockItem(ItbBlocks.PRISON_CEILING, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PRISON_BARS = REGISTRY.registerSimpleBlockItem(ItbBlocks.PRISON_BARS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PRISON_LIGHT = REGISTRY.registerSimpleBlockItem(ItbBlocks.PRISON_LIGHT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PRISON_BUNK = REGISTRY.registerSimpleBlockItem(ItbBlocks.PRISON_BUNK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PRISON_TOILET = REGISTRY.registerSimpleBlockItem(ItbBlocks.PRISON_TOILET, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PRISON_SIGN = REGISTRY.registerSimpleBlockItem(ItbBlocks.PRISON_SIGN, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PRISON_TABLE = REGISTRY.registerSimpleBlockItem(ItbBlocks.PRISON_TABLE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PRISON_BUNK_BIG = REGISTRY.registerSimpleBlockItem(ItbBlocks.PRISON_BUNK_BIG, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PRISON_MESS_TABLE = REGISTRY.registerSimpleBlockItem(ItbBlocks.PRISON_MESS_TABLE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PRISON_GUARD_DESK = REGISTRY.registerSimpleBlockItem(ItbBlocks.PRISON_GUARD_DESK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUPPLY_BOTTLE = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUPPLY_BOTTLE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUPPLY_BAR = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUPPLY_BAR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUPPLY_BAG = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUPPLY_BAG, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RUN_WALL = REGISTRY.registerSimpleBlockItem(ItbBlocks.RUN_WALL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RUN_WALL_LOWER = REGISTRY.registerSimpleBlockItem(ItbBlocks.RUN_WALL_LOWER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RUN_FLOOR = REGISTRY.registerSimpleBlockItem(ItbBlocks.RUN_FLOOR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RUN_CEILING = REGISTRY.registerSimpleBlockItem(ItbBlocks.RUN_CEILING, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RUN_BEACON = REGISTRY.registerSimpleBlockItem(ItbBlocks.RUN_BEACON, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RUN_GRAFFITI_RUN_L = REGISTRY.registerSimpleBlockItem(ItbBlocks.RUN_GRAFFITI_RUN_L, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RUN_GRAFFITI_RUN_R = REGISTRY.registerSimpleBlockItem(ItbBlocks.RUN_GRAFFITI_RUN_R, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RUN_GRAFFITI_RFYL_L = REGISTRY.registerSimpleBlockItem(ItbBlocks.RUN_GRAFFITI_RFYL_L, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RUN_GRAFFITI_RFYL_R = REGISTRY.registerSimpleBlockItem(ItbBlocks.RUN_GRAFFITI_RFYL_R, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RUN_GRAFFITI_DONTSTOP_L = REGISTRY.registerSimpleBlockItem(ItbBlocks.RUN_GRAFFITI_DONTSTOP_L, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RUN_GRAFFITI_DONTSTOP_R = REGISTRY.registerSimpleBlockItem(ItbBlocks.RUN_GRAFFITI_DONTSTOP_R, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RUN_GRAFFITI_BEHIND_L = REGISTRY.registerSimpleBlockItem(ItbBlocks.RUN_GRAFFITI_BEHIND_L, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RUN_GRAFFITI_BEHIND_R = REGISTRY.registerSimpleBlockItem(ItbBlocks.RUN_GRAFFITI_BEHIND_R, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RUN_GRAFFITI_NOEXIT_L = REGISTRY.registerSimpleBlockItem(ItbBlocks.RUN_GRAFFITI_NOEXIT_L, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RUN_GRAFFITI_NOEXIT_R = REGISTRY.registerSimpleBlockItem(ItbBlocks.RUN_GRAFFITI_NOEXIT_R, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RUN_BARRIER = REGISTRY.registerSimpleBlockItem(ItbBlocks.RUN_BARRIER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RUN_FALLEN_SHELF = REGISTRY.registerSimpleBlockItem(ItbBlocks.RUN_FALLEN_SHELF, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RUN_ARROW_SIGN = REGISTRY.registerSimpleBlockItem(ItbBlocks.RUN_ARROW_SIGN, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RUN_ARROW_SIGN_MIRRORED = REGISTRY.registerSimpleBlockItem(ItbBlocks.RUN_ARROW_SIGN_MIRRORED, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RUN_FLOOR_ARROW = REGISTRY.registerSimpleBlockItem(ItbBlocks.RUN_FLOOR_ARROW, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_MEAL_TROLLEY = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_MEAL_TROLLEY, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_GERI_CHAIR = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_GERI_CHAIR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_MATTRESS_STACK = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_MATTRESS_STACK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_BASSINETS = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_BASSINETS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_BATH_HOIST = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_BATH_HOIST, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_BED_CRATES = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_BED_CRATES, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_LAUNDRY_HEAP = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_LAUNDRY_HEAP, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_QUEUE_POSTS = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_QUEUE_POSTS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_CHECKIN_KIOSK = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_CHECKIN_KIOSK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_CURTAIN_SAG = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_CURTAIN_SAG, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_TV_ARM = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_TV_ARM, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_TRACK_HOIST = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_TRACK_HOIST, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_EV_HOIST_FIXED = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_EV_HOIST_FIXED, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_EV_HOIST_TAPE = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_EV_HOIST_TAPE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_EV_HOIST_SLING = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_EV_HOIST_SLING, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_EV_HOIST_LOWERED = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_EV_HOIST_LOWERED, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_BED_MOVER = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_BED_MOVER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_OVERBED_TABLE = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_OVERBED_TABLE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_COMMODE = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_COMMODE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_ROLLATORS = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_ROLLATORS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_VISITOR_CHAIR = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_VISITOR_CHAIR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_SUPPLY_TOTES = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_SUPPLY_TOTES, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_CALL_PANEL = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_CALL_PANEL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_CORNER_GUARD = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_CORNER_GUARD, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_ANAESTHESIA_MACHINE = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_ANAESTHESIA_MACHINE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_HEART_LUNG = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_HEART_LUNG, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_BACK_TABLE = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_BACK_TABLE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_CEILING_PENDANT = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_CEILING_PENDANT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_RADIANT_WARMER = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_RADIANT_WARMER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_SURGICAL_TOWER = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_SURGICAL_TOWER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_HYPERBARIC = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_HYPERBARIC, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_WARMING_CABINET = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_WARMING_CABINET, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_WARMING_CABINET_FALLEN = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_WARMING_CABINET_FALLEN, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_ISO_ANTEROOM = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_ISO_ANTEROOM, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_GAS_PIPES_SAG = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_GAS_PIPES_SAG, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_BED_TRAPEZE = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_BED_TRAPEZE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_MAYO_STAND = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_MAYO_STAND, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_SUCTION_UNIT = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_SUCTION_UNIT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_SMOKE_EVACUATOR = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_SMOKE_EVACUATOR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_PUMP_DOCK = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_PUMP_DOCK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_SURGEON_STOOL = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_SURGEON_STOOL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_BAIR_HUGGER = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_BAIR_HUGGER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_AED_CABINET = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_AED_CABINET, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_GAS_ALARM_PANEL = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_GAS_ALARM_PANEL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_CT_GANTRY = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_CT_GANTRY, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_CEILING_XRAY = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_CEILING_XRAY, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_MOBILE_XRAY = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_MOBILE_XRAY, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_INSTRUMENT_WASHER = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_INSTRUMENT_WASHER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_BSC_CABINET = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_BSC_CABINET, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_DISPENSING_CABINET = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_DISPENSING_CABINET, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_HELIUM_DEWAR = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_HELIUM_DEWAR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_SUSPENDED_SHIELD = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_SUSPENDED_SHIELD, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_GAMMA_CAMERA = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_GAMMA_CAMERA, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_LAB_BENCH = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_LAB_BENCH, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_MRI_COIL_CART = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_MRI_COIL_CART, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_PARALLEL_BARS = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_PARALLEL_BARS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_CENTRIFUGE = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_CENTRIFUGE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_HOT_WASTE_SAFE = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_HOT_WASTE_SAFE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_SLIT_LAMP = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_SLIT_LAMP, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_RO_UNIT = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_RO_UNIT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_SPECIMEN_BOXES = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_SPECIMEN_BOXES, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_PNEUMATIC_STATION = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_PNEUMATIC_STATION, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_EYEWASH = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_EYEWASH, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_AIR_PURIFIER = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_AIR_PURIFIER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_JANITOR_CART = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_JANITOR_CART, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_FLOOR_SCRUBBER = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_FLOOR_SCRUBBER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_DUST_BARRIER = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_DUST_BARRIER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_VINYL_ROLLS = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_VINYL_ROLLS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_FLATBED_TROLLEY = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_FLATBED_TROLLEY, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_BEDBOARD_STACK = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_BEDBOARD_STACK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_DECON_SHOWER = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_DECON_SHOWER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_SMOKE_CURTAIN = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_SMOKE_CURTAIN, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_STEP_LADDER = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_STEP_LADDER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_TROFFER_DANGLING = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_TROFFER_DANGLING, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_ELECTRIC_TUG = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_ELECTRIC_TUG, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_FIRE_DOORS = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_FIRE_DOORS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_FIRE_HOSE_REEL = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_FIRE_HOSE_REEL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_EXTINGUISHER_STAND = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_EXTINGUISHER_STAND, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_WET_FLOOR_SIGN = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_WET_FLOOR_SIGN, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_SACK_HOLDER = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_SACK_HOLDER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_LINEN_CHUTE = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_LINEN_CHUTE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_CALL_POINT = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_CALL_POINT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_EMERGENCY_LUMINAIRE = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_EMERGENCY_LUMINAIRE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_EVAC_CHAIR = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_EVAC_CHAIR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_TREADMILL_REHAB = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_TREADMILL_REHAB, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_PHYSIO_PLINTH = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_PHYSIO_PLINTH, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_REHAB_STAIRS = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_REHAB_STAIRS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_PEDIATRIC_COT = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_PEDIATRIC_COT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_PLASTER_TROLLEY = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_PLASTER_TROLLEY, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_ICE_DISPENSER = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_ICE_DISPENSER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_UV_ROBOT = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_UV_ROBOT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_SIGN_DROOPING = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_SIGN_DROOPING, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_VENT_FLEX = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_VENT_FLEX, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_IV_CEILING_TRACK = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_IV_CEILING_TRACK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_GLAZING_LEANING = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_GLAZING_LEANING, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_BEDHEAD_UNIT = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_BEDHEAD_UNIT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_WHEELCHAIR_SCALE = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_WHEELCHAIR_SCALE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_WATER_COOLER = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_WATER_COOLER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_AGV_TUG = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_AGV_TUG, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_SPRINKLER = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_SPRINKLER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_HANDRUB_STATION = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_HANDRUB_STATION, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_DIAGNOSTIC_SET = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_DIAGNOSTIC_SET, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_O2_CONCENTRATOR = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_O2_CONCENTRATOR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_PAINT_TINS = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_PAINT_TINS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_EV_STORE_DOOR = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_EV_STORE_DOOR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_EV_STORE_DOOR_FRAME = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_EV_STORE_DOOR_FRAME, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_EV_STORE_DOOR_LEAF = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_EV_STORE_DOOR_LEAF, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LR2_EV_STORE_DOOR_OPEN = REGISTRY.registerSimpleBlockItem(ItbBlocks.LR2_EV_STORE_DOOR_OPEN, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RUN_WALL_TOP = REGISTRY.registerSimpleBlockItem(ItbBlocks.RUN_WALL_TOP, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RUN_BEACON_DEAD = REGISTRY.registerSimpleBlockItem(ItbBlocks.RUN_BEACON_DEAD, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF_CABLE_TRAY = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF_CABLE_TRAY, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF_CABLE_TRAY_SUPPORT = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF_CABLE_TRAY_SUPPORT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF_CABLE_TRAY_FEED = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF_CABLE_TRAY_FEED, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF_SERVICE_PIPES = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF_SERVICE_PIPES, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF_SERVICE_PIPES_SUPPORT = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF_SERVICE_PIPES_SUPPORT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF_ARROW_SIGN = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF_ARROW_SIGN, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF_ARROW_SIGN_MIRRORED = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF_ARROW_SIGN_MIRRORED, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF_FLOOR_ARROW = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF_FLOOR_ARROW, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF_FALSE_DOOR = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF_FALSE_DOOR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF_FALSE_DOOR_TOP = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF_FALSE_DOOR_TOP, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF_BLOOD_TRAIL = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF_BLOOD_TRAIL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF_BLOOD_POOL = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF_BLOOD_POOL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF_CLAW_MARKS = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF_CLAW_MARKS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_FIRE_PUMP_SKID = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_FIRE_PUMP_SKID, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_HEAT_EXCHANGER = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_HEAT_EXCHANGER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_EXPANSION_VESSELS = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_EXPANSION_VESSELS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_AIR_RECEIVER = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_AIR_RECEIVER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_STEAM_HEADER = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_STEAM_HEADER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_PIPE_STANDS = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_PIPE_STANDS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_SUMP_GUARD = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_SUMP_GUARD, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_BACKFLOW_UNIT = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_BACKFLOW_UNIT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_CONDENSATE_TANK = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_CONDENSATE_TANK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_INSULATION_BALES = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_INSULATION_BALES, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_VALVE_BODIES_PILE = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_VALVE_BODIES_PILE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_BUTTERFLY_VALVE = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_BUTTERFLY_VALVE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_DOSING_SKID = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_DOSING_SKID, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_BURNER_PALLET = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_BURNER_PALLET, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_STEAM_PIPE_CROSSING = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_STEAM_PIPE_CROSSING, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_WATER_TANK_SECTIONAL = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_WATER_TANK_SECTIONAL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_MOTOR_TEARDOWN = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_MOTOR_TEARDOWN, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_SUMP_PUMP = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_SUMP_PUMP, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_PRESSURE_RELIEF = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_PRESSURE_RELIEF, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_STEAM_TRAP = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_STEAM_TRAP, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_PIPE_BREAK = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_PIPE_BREAK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_FITTINGS_BIN = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_FITTINGS_BIN, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_VALVE_ACTUATOR = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_VALVE_ACTUATOR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_PUMP_SMALL = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_PUMP_SMALL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_HOSE_REEL_CART = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_HOSE_REEL_CART, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_SWITCHGEAR = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_SWITCHGEAR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_CABLE_DRUM = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_CABLE_DRUM, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_LIGHT_TOWER = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_LIGHT_TOWER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_PULLING_WINCH = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_PULLING_WINCH, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_CABLE_HEAP = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_CABLE_HEAP, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_TRAY_FALLEN = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_TRAY_FALLEN, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_CABLE_LOOP_LOW = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_CABLE_LOOP_LOW, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_JOINTING_TENT = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_JOINTING_TENT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_HV_BARRIER = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_HV_BARRIER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_CAPACITOR_BANK = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_CAPACITOR_BANK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_RESISTOR_BANK = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_RESISTOR_BANK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_BURNT_PANEL = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_BURNT_PANEL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_TRAY_STOCK = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_TRAY_STOCK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_CABLE_LADDER_DROP = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_CABLE_LADDER_DROP, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_TEMP_POWER_SKID = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_TEMP_POWER_SKID, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_INSULATOR_RACK = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_INSULATOR_RACK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_CELL_RACK = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_CELL_RACK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_SITE_DB = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_SITE_DB, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_CABLE_JOINT = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_CABLE_JOINT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_INSULATOR_CRATE = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_INSULATOR_CRATE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_EMERGENCY_LIGHT = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_EMERGENCY_LIGHT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_METER_BOX = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_METER_BOX, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_BATTERY_CHARGER = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_BATTERY_CHARGER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_DRUM_JACKS = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_DRUM_JACKS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_CONDUIT_BUNDLE = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_CONDUIT_BUNDLE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_COLLAPSED_SLAB = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_COLLAPSED_SLAB, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_RUBBLE_HEAP = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_RUBBLE_HEAP, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_PROP_ROW = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_PROP_ROW, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_CRIBBING_TOWER = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_CRIBBING_TOWER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_SHORING_BEAM = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_SHORING_BEAM, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_FALLEN_BEAM = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_FALLEN_BEAM, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_TUNNEL_SEGMENT = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_TUNNEL_SEGMENT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_JERSEY_BARRIER = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_JERSEY_BARRIER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_REBAR_CAGE = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_REBAR_CAGE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_REBAR_TRESTLES = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_REBAR_TRESTLES, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_FORMWORK_STACK = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_FORMWORK_STACK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_MINI_EXCAVATOR = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_MINI_EXCAVATOR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_WALL_BREACH = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_WALL_BREACH, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_HANGING_MESH = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_HANGING_MESH, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_DEBRIS_CHUTE = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_DEBRIS_CHUTE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_CORE_DRILL_RIG = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_CORE_DRILL_RIG, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_TARP_HEAP = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_TARP_HEAP, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_WALL_SPALL = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_WALL_SPALL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_CONCRETE_BUCKET = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_CONCRETE_BUCKET, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_DISC_CUTTERS = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_DISC_CUTTERS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_CABLE_TILE_STACK = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_CABLE_TILE_STACK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_BULK_BAG = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_BULK_BAG, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_SHORING_JACK = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_SHORING_JACK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_HARD_HATS = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_HARD_HATS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_SURVEY_TRIPOD = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_SURVEY_TRIPOD, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_LATHE = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_LATHE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_PILLAR_DRILL = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_PILLAR_DRILL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_ENGINE_HOIST = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_ENGINE_HOIST, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_BURNT_BUGGY = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_BURNT_BUGGY, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_BATTERY_LOCO = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_BATTERY_LOCO, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_DUMPER = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_DUMPER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_FORKLIFT = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_FORKLIFT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_SCISSOR_LIFT = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_SCISSOR_LIFT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_SCRAP_SKIP = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_SCRAP_SKIP, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_CRUSHED_DRUMS = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_CRUSHED_DRUMS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_STILLAGE_SCRAP = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_STILLAGE_SCRAP, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_TYRE_STACK = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_TYRE_STACK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_ROLL_CAGE = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_ROLL_CAGE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_TOOL_WALL = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_TOOL_WALL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_LIFT_TABLE = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_LIFT_TABLE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_DIRT_BIKE = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_DIRT_BIKE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_PIPE_THREADER = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_PIPE_THREADER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_ENGINE_STAND = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_ENGINE_STAND, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_GEARBOX = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_GEARBOX, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_MOTOR_SKID = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_MOTOR_SKID, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_TOOL_CHEST = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_TOOL_CHEST, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_BENCH_GRINDER = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_BENCH_GRINDER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_TROLLEY_JACK = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_TROLLEY_JACK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_PARTS_WASHER = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_PARTS_WASHER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_GENERATOR_SMALL = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_GENERATOR_SMALL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_FIRE_DEBRIS = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_FIRE_DEBRIS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_CHARRED_PALLETS = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_CHARRED_PALLETS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_GAS_CAGE = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_GAS_CAGE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_DRUM_RACK = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_DRUM_RACK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_IBC_TOTE = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_IBC_TOTE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_CHEM_SHOWER = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_CHEM_SHOWER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_SUPPRESSION_BANK = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_SUPPRESSION_BANK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_STOPLOGS = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_STOPLOGS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_SANDBAG_WALL = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_SANDBAG_WALL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_STRETCHER_CABINET = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_STRETCHER_CABINET, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_FUEL_BOWSER = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_FUEL_BOWSER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_PPE_LOCKER = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_PPE_LOCKER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_FOAM_TROLLEY = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_FOAM_TROLLEY, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_ACID_CARBOYS = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_ACID_CARBOYS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_WASTE_OIL_TANK = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_WASTE_OIL_TANK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_LPG_BULLET = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_LPG_BULLET, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_EXTINGUISHER_TROLLEY = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_EXTINGUISHER_TROLLEY, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_FIRE_POINT = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_FIRE_POINT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_LANDING_VALVE = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_LANDING_VALVE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_GAS_DETECTOR = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_GAS_DETECTOR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_SPILL_KIT = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_SPILL_KIT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_SCBA_BOARD = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_SCBA_BOARD, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_TRUCK_TYRES = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_TRUCK_TYRES, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_GAS_MASK_CRATE = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_GAS_MASK_CRATE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_SOS_PHONE = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_SOS_PHONE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_DUCT_CROSSING = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_DUCT_CROSSING, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_JET_FAN = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_JET_FAN, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_GANTRY_CRANE = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_GANTRY_CRANE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_EV_GANTRY_FRAME = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_EV_GANTRY_FRAME, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_EV_GANTRY_LOAD = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_EV_GANTRY_LOAD, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_EV_GANTRY_DROPPED = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_EV_GANTRY_DROPPED, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_ROLLER_SHUTTER = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_ROLLER_SHUTTER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_EV_SHUTTER_OPEN = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_EV_SHUTTER_OPEN, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_EV_SHUTTER_FRAME = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_EV_SHUTTER_FRAME, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_EV_SHUTTER_CURTAIN = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_EV_SHUTTER_CURTAIN, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_VENT_DOOR = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_VENT_DOOR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_MASONRY_BULKHEAD = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_MASONRY_BULKHEAD, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_HANGING_CAGE = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_HANGING_CAGE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_HOIST_MONORAIL = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_HOIST_MONORAIL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_VENT_DUCT_SAG = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_VENT_DUCT_SAG, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_FESTOON_LIGHTS = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_FESTOON_LIGHTS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_BRATTICE_CURTAIN = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_BRATTICE_CURTAIN, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_PIPE_STEPOVER = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_PIPE_STEPOVER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_PIPE_DROP_VALVE = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_PIPE_DROP_VALVE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_CHAIN_BARRIER = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_CHAIN_BARRIER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_DAMPER_FAN_DROP = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_DAMPER_FAN_DROP, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_DEBRIS_NET = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_DEBRIS_NET, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_LAMP_CAGE = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_LAMP_CAGE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_CEILING_HOOK = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_CEILING_HOOK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_WALL_EXTRACT_FAN = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_WALL_EXTRACT_FAN, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_BEACON_TRIPOD = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_BEACON_TRIPOD, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_FLOODLIGHT_TRIPOD = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_FLOODLIGHT_TRIPOD, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_TRAFFIC_CONES = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_TRAFFIC_CONES, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_PRESSURE_WASHER = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_PRESSURE_WASHER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_WIRE_ROPE_DRUM = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_WIRE_ROPE_DRUM, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RF2_SLING_RACK = REGISTRY.registerSimpleBlockItem(ItbBlocks.RF2_SLING_RACK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SEWER_ARCH = REGISTRY.registerSimpleBlockItem(ItbBlocks.SEWER_ARCH, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SEWER_COVE = REGISTRY.registerSimpleBlockItem(ItbBlocks.SEWER_COVE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SEWER_ROUND = REGISTRY.registerSimpleBlockItem(ItbBlocks.SEWER_ROUND, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SEWER_BRICK = REGISTRY.registerSimpleBlockItem(ItbBlocks.SEWER_BRICK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SEWER_BRICK_WET = REGISTRY.registerSimpleBlockItem(ItbBlocks.SEWER_BRICK_WET, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SEWER_WALKWAY = REGISTRY.registerSimpleBlockItem(ItbBlocks.SEWER_WALKWAY, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SEWER_CHANNEL_BED = REGISTRY.registerSimpleBlockItem(ItbBlocks.SEWER_CHANNEL_BED, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SEWER_GRATE = REGISTRY.registerSimpleBlockItem(ItbBlocks.SEWER_GRATE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SEWER_SLUDGE = REGISTRY.registerSimpleBlockItem(ItbBlocks.SEWER_SLUDGE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SEWER_OUTFLOW = REGISTRY.registerSimpleBlockItem(ItbBlocks.SEWER_OUTFLOW, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SEWER_VALVE_STATION = REGISTRY.registerSimpleBlockItem(ItbBlocks.SEWER_VALVE_STATION, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SEWER_BIG_PIPE = REGISTRY.registerSimpleBlockItem(ItbBlocks.SEWER_BIG_PIPE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SEWER_BULKHEAD = REGISTRY.registerSimpleBlockItem(ItbBlocks.SEWER_BULKHEAD, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SEWER_BULKHEAD_DEAD = REGISTRY.registerSimpleBlockItem(ItbBlocks.SEWER_BULKHEAD_DEAD, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SEWER_PENDANT = REGISTRY.registerSimpleBlockItem(ItbBlocks.SEWER_PENDANT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SEWER_RUBBLE = REGISTRY.registerSimpleBlockItem(ItbBlocks.SEWER_RUBBLE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SEWER_RUBBLE_HEAP_A = REGISTRY.registerSimpleBlockItem(ItbBlocks.SEWER_RUBBLE_HEAP_A, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SEWER_RUBBLE_HEAP_B = REGISTRY.registerSimpleBlockItem(ItbBlocks.SEWER_RUBBLE_HEAP_B, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SEWER_RUBBLE_HEAP_C = REGISTRY.registerSimpleBlockItem(ItbBlocks.SEWER_RUBBLE_HEAP_C, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SEWER_GAS_VENT = REGISTRY.registerSimpleBlockItem(ItbBlocks.SEWER_GAS_VENT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SEWER_FLESH = REGISTRY.registerSimpleBlockItem(ItbBlocks.SEWER_FLESH, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SEWER_FLESH_FLOOR = REGISTRY.registerSimpleBlockItem(ItbBlocks.SEWER_FLESH_FLOOR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SEWER_BONES = REGISTRY.registerSimpleBlockItem(ItbBlocks.SEWER_BONES, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SMOOTH_GRASS = REGISTRY.registerSimpleBlockItem(ItbBlocks.SMOOTH_GRASS, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SMOOTH_LAWN = REGISTRY.registerSimpleBlockItem(ItbBlocks.SMOOTH_LAWN, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SMOOTH_ASPHALT = REGISTRY.registerSimpleBlockItem(ItbBlocks.SMOOTH_ASPHALT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SMOOTH_CONCRETE = REGISTRY.registerSimpleBlockItem(ItbBlocks.SMOOTH_CONCRETE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SMOOTH_DIRT = REGISTRY.registerSimpleBlockItem(ItbBlocks.SMOOTH_DIRT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SMOOTH_SOIL = REGISTRY.registerSimpleBlockItem(ItbBlocks.SMOOTH_SOIL, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOTEL_CARPET = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOTEL_CARPET, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOTEL_WALLPAPER = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOTEL_WALLPAPER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOTEL_WAINSCOT = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOTEL_WAINSCOT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOTEL_CEILING = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOTEL_CEILING, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOTEL_MOLDING = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOTEL_MOLDING, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOTEL_CEILING_LAMP = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOTEL_CEILING_LAMP, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOTEL_SCONCE = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOTEL_SCONCE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOTEL_DOOR_LOWER = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOTEL_DOOR_LOWER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOTEL_DOOR_UPPER = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOTEL_DOOR_UPPER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOTEL_BED = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOTEL_BED, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOTEL_NIGHTSTAND = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOTEL_NIGHTSTAND, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOTEL_TV = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOTEL_TV, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOTEL_ARMCHAIR = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOTEL_ARMCHAIR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOTEL_PAINTING = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOTEL_PAINTING, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOTEL_RECEPTION = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOTEL_RECEPTION, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOTEL_PLANT = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOTEL_PLANT, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOTEL_ROOM_DOOR = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOTEL_ROOM_DOOR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOTEL_WARDROBE = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOTEL_WARDROBE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOTEL_DESK = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOTEL_DESK, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOTEL_CART = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOTEL_CART, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOTEL_WINDOW = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOTEL_WINDOW, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOTEL_CURTAIN = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOTEL_CURTAIN, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOTEL_STAIN = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOTEL_STAIN, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOTEL_MIRROR = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOTEL_MIRROR, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOTEL_BED_DOUBLE = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOTEL_BED_DOUBLE, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOTEL_RECEPTION_BIG = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOTEL_RECEPTION_BIG, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOTEL_KEY_CABINET = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOTEL_KEY_CABINET, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOTEL_CHANDELIER = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOTEL_CHANDELIER, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOTEL_LUGGAGE_CART = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOTEL_LUGGAGE_CART, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOTEL_CHESTERFIELD = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOTEL_CHESTERFIELD, p -> p.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> ARCADE_CARPET = REGISTRY.registerSimpleBlockItem(ItbBlocks.ARCADE_CARPET, p -> p.useBlockDescriptionPrefix());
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
	/**
	 * From here down the property operator's parameter is named e instead of p. It is the same
	 * useBlockDescriptionPrefix call, and only the name differs.
	 */
	public static final DeferredItem<BlockItem> NB_PICKET_FENCE = REGISTRY.registerSimpleBlockItem(ItbBlocks.NB_PICKET_FENCE,
			e -> e.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> NB_FLOOR_WOOD = REGISTRY.registerSimpleBlockItem(ItbBlocks.NB_FLOOR_WOOD,
			e -> e.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> NB_WALL_YELLOW = REGISTRY.registerSimpleBlockItem(ItbBlocks.NB_WALL_YELLOW,
			e -> e.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> NB_WALL_WHITE = REGISTRY.registerSimpleBlockItem(ItbBlocks.NB_WALL_WHITE,
			e -> e.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> NB_WALL_BLUE = REGISTRY.registerSimpleBlockItem(ItbBlocks.NB_WALL_BLUE,
			e -> e.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> NB_WALL_GREY = REGISTRY.registerSimpleBlockItem(ItbBlocks.NB_WALL_GREY,
			e -> e.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> NB_WALLPAPER = REGISTRY.registerSimpleBlockItem(ItbBlocks.NB_WALLPAPER,
			e -> e.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> NB_CEILING = REGISTRY.registerSimpleBlockItem(ItbBlocks.NB_CEILING, e -> e.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> NB_CLOSET = REGISTRY.registerSimpleBlockItem(ItbBlocks.NB_CLOSET, e -> e.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> NB_BED = REGISTRY.registerSimpleBlockItem(ItbBlocks.NB_BED, e -> e.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> NB_STAIR = REGISTRY.registerSimpleBlockItem(ItbBlocks.NB_STAIR, e -> e.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> NB_WATER_TOWER = REGISTRY.registerSimpleBlockItem(ItbBlocks.NB_WATER_TOWER,
			e -> e.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> NB_ROPE = REGISTRY.registerSimpleBlockItem(ItbBlocks.NB_ROPE, e -> e.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> TIGHT_WALL = REGISTRY.registerSimpleBlockItem(ItbBlocks.TIGHT_WALL, e -> e.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> TIGHT_WALL_UPPER = REGISTRY.registerSimpleBlockItem(ItbBlocks.TIGHT_WALL_UPPER,
			e -> e.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> TIGHT_WALL_HIGH = REGISTRY.registerSimpleBlockItem(ItbBlocks.TIGHT_WALL_HIGH,
			e -> e.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> TIGHT_WALL_TOP = REGISTRY.registerSimpleBlockItem(ItbBlocks.TIGHT_WALL_TOP, e -> e.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> TIGHT_FLOOR = REGISTRY.registerSimpleBlockItem(ItbBlocks.TIGHT_FLOOR, e -> e.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> TIGHT_CEILING = REGISTRY.registerSimpleBlockItem(ItbBlocks.TIGHT_CEILING, e -> e.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> TIGHT_BULB = REGISTRY.registerSimpleBlockItem(ItbBlocks.TIGHT_BULB, e -> e.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> TIGHT_BULB_DEAD = REGISTRY.registerSimpleBlockItem(ItbBlocks.TIGHT_BULB_DEAD,
			e -> e.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> TIGHT_FLEX = REGISTRY.registerSimpleBlockItem(ItbBlocks.TIGHT_FLEX, e -> e.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> TIGHT_STASH = REGISTRY.registerSimpleBlockItem(ItbBlocks.TIGHT_STASH, e -> e.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> WO_FLOOR = REGISTRY.registerSimpleBlockItem(ItbBlocks.WO_FLOOR, e -> e.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> WO_CEILING = REGISTRY.registerSimpleBlockItem(ItbBlocks.WO_CEILING, e -> e.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> WO_TILE_FLOOR = REGISTRY.registerSimpleBlockItem(ItbBlocks.WO_TILE_FLOOR, e -> e.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> WO_CARPET_FLOOR = REGISTRY.registerSimpleBlockItem(ItbBlocks.WO_CARPET_FLOOR,
			e -> e.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> WO_SEAMLESS = REGISTRY.registerSimpleBlockItem(ItbBlocks.WO_SEAMLESS, e -> e.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> WO_SEAMLESS_FLOOR = REGISTRY.registerSimpleBlockItem(ItbBlocks.WO_SEAMLESS_FLOOR,
			e -> e.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> WO_SEAMLESS_CEILING = REGISTRY.registerSimpleBlockItem(ItbBlocks.WO_SEAMLESS_CEILING,
			e -> e.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> WO_DOOR = REGISTRY.registerSimpleBlockItem(ItbBlocks.WO_DOOR, e -> e.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> OFFICE_CEILING_LIGHT_FLICKER = REGISTRY.registerSimpleBlockItem(
			ItbBlocks.OFFICE_CEILING_LIGHT_FLICKER, e -> e.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOSP_LIGHT_FLICKER = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOSP_LIGHT_FLICKER,
			e -> e.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LAB_LIGHT_FLICKER = REGISTRY.registerSimpleBlockItem(ItbBlocks.LAB_LIGHT_FLICKER,
			e -> e.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> NPP_LIGHT_FLICKER = REGISTRY.registerSimpleBlockItem(ItbBlocks.NPP_LIGHT_FLICKER,
			e -> e.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> PRISON_LIGHT_FLICKER = REGISTRY.registerSimpleBlockItem(ItbBlocks.PRISON_LIGHT_FLICKER,
			e -> e.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBWAY_LIGHT_FLICKER = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBWAY_LIGHT_FLICKER,
			e -> e.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_LIGHT_FLICKER = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_LIGHT_FLICKER,
			e -> e.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> MALL_RED_LIGHT_FLICKER = REGISTRY.registerSimpleBlockItem(ItbBlocks.MALL_RED_LIGHT_FLICKER,
			e -> e.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> FACTORY_LAMP_FLICKER = REGISTRY.registerSimpleBlockItem(ItbBlocks.FACTORY_LAMP_FLICKER,
			e -> e.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> AI_LIGHT_FLICKER = REGISTRY.registerSimpleBlockItem(ItbBlocks.AI_LIGHT_FLICKER,
			e -> e.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> HOTEL_CEILING_LAMP_FLICKER = REGISTRY.registerSimpleBlockItem(ItbBlocks.HOTEL_CEILING_LAMP_FLICKER,
			e -> e.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> ARCADE_NEON_PINK_FLICKER = REGISTRY.registerSimpleBlockItem(ItbBlocks.ARCADE_NEON_PINK_FLICKER,
			e -> e.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> ARCADE_NEON_CYAN_FLICKER = REGISTRY.registerSimpleBlockItem(ItbBlocks.ARCADE_NEON_CYAN_FLICKER,
			e -> e.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SEWER_BULKHEAD_FLICKER = REGISTRY.registerSimpleBlockItem(ItbBlocks.SEWER_BULKHEAD_FLICKER,
			e -> e.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> BAY_LAMP_FLICKER = REGISTRY.registerSimpleBlockItem(ItbBlocks.BAY_LAMP_FLICKER,
			e -> e.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> BACKROOMS_ROOF_LAMP_FLICKER = REGISTRY.registerSimpleBlockItem(ItbBlocks.BACKROOMS_ROOF_LAMP_FLICKER,
			e -> e.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> GARAGE_LIGHT_FLICKER = REGISTRY.registerSimpleBlockItem(ItbBlocks.GARAGE_LIGHT_FLICKER,
			e -> e.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LVL_FUN_LIGHTS_FLICKER = REGISTRY.registerSimpleBlockItem(ItbBlocks.LVL_FUN_LIGHTS_FLICKER,
			e -> e.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> LVL_RUN_LIGHT_FLICKER = REGISTRY.registerSimpleBlockItem(ItbBlocks.LVL_RUN_LIGHT_FLICKER,
			e -> e.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> RUN_BEACON_FLICKER = REGISTRY.registerSimpleBlockItem(ItbBlocks.RUN_BEACON_FLICKER,
			e -> e.useBlockDescriptionPrefix());
	public static final DeferredItem<BlockItem> SUBWAY_BULKHEAD_FLICKER = REGISTRY.registerSimpleBlockItem(ItbBlocks.SUBWAY_BULKHEAD_FLICKER,
			e -> e.useBlockDescriptionPrefix());
	/**
	 * The items from here down are not block items. Each gets a literal registry path, and that
	 * path must be lowercase, unique within this register, and match the item's model and lang
	 * entries. ADV_ICON is the only item in this group that the explicit tab list below does not
	 * accept, so it appears in the creative tab only if one of the two bulk sources at the ends of
	 * that list supplies it.
	 */
	public static final DeferredItem<Item> ADV_ICON = REGISTRY.registerSimpleItem("adv_icon", e -> e.stacksTo(1));
	/**
	 * stacksTo(1) makes the item non-stackable, so every copy takes its own inventory slot.
	 */
	public static final DeferredItem<Item> MEG_KEYCARD = REGISTRY.registerSimpleItem("meg_keycard", e -> e.stacksTo(1));
	/**
	 * The keys and the other quest-style items below stack up to 16. Picking up a 17th starts a
	 * second stack in a new slot.
	 */
	public static final DeferredItem<Item> PARTY_KEY = REGISTRY.registerSimpleItem("party_key", e -> e.stacksTo(16));
	public static final DeferredItem<Item> ROOM_KEY = REGISTRY.registerSimpleItem("room_key", e -> e.stacksTo(16));
	public static final DeferredItem<Item> CONTROL_KEY = REGISTRY.registerSimpleItem("control_key", e -> e.stacksTo(16));
	public static final DeferredItem<Item> OFFICE_KEYCARD = REGISTRY.registerSimpleItem("office_keycard", e -> e.stacksTo(16));
	public static final DeferredItem<Item> OVERDUE_BOOK = REGISTRY.registerSimpleItem("overdue_book", e -> e.stacksTo(16));
	public static final DeferredItem<Item> PATIENT_FILE = REGISTRY.registerSimpleItem("patient_file", e -> e.stacksTo(16));
	public static final DeferredItem<Item> LAB_KEYCARD = REGISTRY.registerSimpleItem("lab_keycard", e -> e.stacksTo(16));
	public static final DeferredItem<Item> SUBWAY_TOKEN = REGISTRY.registerSimpleItem("subway_token", e -> e.stacksTo(16));
	public static final DeferredItem<Item> DATA_DRIVE = REGISTRY.registerSimpleItem("data_drive", e -> e.stacksTo(16));
	public static final DeferredItem<Item> VALVE_WHEEL = REGISTRY.registerSimpleItem("valve_wheel", e -> e.stacksTo(16));
	public static final DeferredItem<Item> TEDDY_BEAR = REGISTRY.registerSimpleItem("teddy_bear", e -> e.stacksTo(1));
	/**
	 * 64 is also the default stack size for Item.Properties, so this call only states the default
	 * explicitly.
	 */
	public static final DeferredItem<Item> ARCADE_TICKET = REGISTRY.registerSimpleItem("arcade_ticket", e -> e.stacksTo(64));
	/**
	 * The eight part items stack to 16 each, the same cap as the keys above.
	 */
	public static final DeferredItem<Item> PART_GEAR = REGISTRY.registerSimpleItem("part_gear", e -> e.stacksTo(16));
	public static final DeferredItem<Item> PART_SPRING = REGISTRY.registerSimpleItem("part_spring", e -> e.stacksTo(16));
	public static final DeferredItem<Item> PART_SHEET = REGISTRY.registerSimpleItem("part_sheet", e -> e.stacksTo(16));
	public static final DeferredItem<Item> PART_CIRCUIT = REGISTRY.registerSimpleItem("part_circuit", e -> e.stacksTo(16));
	public static final DeferredItem<Item> PART_FABRIC = REGISTRY.registerSimpleItem("part_fabric", e -> e.stacksTo(16));
	public static final DeferredItem<Item> PART_CLAY = REGISTRY.registerSimpleItem("part_clay", e -> e.stacksTo(16));
	public static final DeferredItem<Item> PART_PLASTIC = REGISTRY.registerSimpleItem("part_plastic", e -> e.stacksTo(16));
	public static final DeferredItem<Item> PART_WOOD = REGISTRY.registerSimpleItem("part_wood", e -> e.stacksTo(16));
	/**
	 * Every product item is capped at one per slot, unlike the parts above, which stack to 16.
	 */
	public static final DeferredItem<Item> PRODUCT_TOY_ROBOT = REGISTRY.registerSimpleItem("product_toy_robot", e -> e.stacksTo(1));
	public static final DeferredItem<Item> PRODUCT_ALARM_CLOCK = REGISTRY.registerSimpleItem("product_alarm_clock", e -> e.stacksTo(1));
	public static final DeferredItem<Item> PRODUCT_ROBOT_DOG = REGISTRY.registerSimpleItem("product_robot_dog", e -> e.stacksTo(1));
	public static final DeferredItem<Item> PRODUCT_DOLL = REGISTRY.registerSimpleItem("product_doll", e -> e.stacksTo(1));
	public static final DeferredItem<Item> PRODUCT_PLUSH_BEAR = REGISTRY.registerSimpleItem("product_plush_bear", e -> e.stacksTo(1));
	public static final DeferredItem<Item> PRODUCT_RADIO = REGISTRY.registerSimpleItem("product_radio", e -> e.stacksTo(1));
	public static final DeferredItem<Item> PRODUCT_TOY_CAR = REGISTRY.registerSimpleItem("product_toy_car", e -> e.stacksTo(1));
	public static final DeferredItem<Item> PRODUCT_JACK_BOX = REGISTRY.registerSimpleItem("product_jack_box", e -> e.stacksTo(1));
	public static final DeferredItem<Item> PRODUCT_ROCKING_HORSE = REGISTRY.registerSimpleItem("product_rocking_horse", e -> e.stacksTo(1));
	public static final DeferredItem<Item> PRODUCT_DESK_LAMP = REGISTRY.registerSimpleItem("product_desk_lamp", e -> e.stacksTo(1));
	public static final DeferredItem<Item> PRODUCT_MARIONETTE = REGISTRY.registerSimpleItem("product_marionette", e -> e.stacksTo(1));
	public static final DeferredItem<Item> PRODUCT_MUSIC_BOX = REGISTRY.registerSimpleItem("product_music_box", e -> e.stacksTo(1));
	/**
	 * Like the arcade ticket, this item stacks to the default of 64.
	 */
	public static final DeferredItem<Item> VHS_TAPE = REGISTRY.registerSimpleItem("vhs_tape", e -> e.stacksTo(64));
	/**
	 * Every wo_obj item is capped at one per slot.
	 */
	public static final DeferredItem<Item> WO_OBJ_TEDDY = REGISTRY.registerSimpleItem("wo_obj_teddy", e -> e.stacksTo(1));
	public static final DeferredItem<Item> WO_OBJ_PHONE = REGISTRY.registerSimpleItem("wo_obj_phone", e -> e.stacksTo(1));
	public static final DeferredItem<Item> WO_OBJ_CLOCK = REGISTRY.registerSimpleItem("wo_obj_clock", e -> e.stacksTo(1));
	public static final DeferredItem<Item> WO_OBJ_VASE = REGISTRY.registerSimpleItem("wo_obj_vase", e -> e.stacksTo(1));
	public static final DeferredItem<Item> WO_OBJ_DOLL = REGISTRY.registerSimpleItem("wo_obj_doll", e -> e.stacksTo(1));
	public static final DeferredItem<Item> WO_OBJ_MUG = REGISTRY.registerSimpleItem("wo_obj_mug", e -> e.stacksTo(1));
	public static final DeferredItem<Item> WO_OBJ_BOOK = REGISTRY.registerSimpleItem("wo_obj_book", e -> e.stacksTo(1));
	public static final DeferredItem<Item> WO_OBJ_SHOE = REGISTRY.registerSimpleItem("wo_obj_shoe", e -> e.stacksTo(1));
	public static final DeferredItem<Item> WO_OBJ_CANDLE = REGISTRY.registerSimpleItem("wo_obj_candle", e -> e.stacksTo(1));
	public static final DeferredItem<Item> WO_OBJ_CAMERA = REGISTRY.registerSimpleItem("wo_obj_camera", e -> e.stacksTo(1));
	public static final DeferredItem<Item> WO_OBJ_RADIO = REGISTRY.registerSimpleItem("wo_obj_radio", e -> e.stacksTo(1));
	public static final DeferredItem<Item> WO_OBJ_GLOBE = REGISTRY.registerSimpleItem("wo_obj_globe", e -> e.stacksTo(1));
	public static final DeferredItem<Item> WO_OBJ_MUSICBOX = REGISTRY.registerSimpleItem("wo_obj_musicbox", e -> e.stacksTo(1));
	public static final DeferredItem<Item> WO_OBJ_CAT = REGISTRY.registerSimpleItem("wo_obj_cat", e -> e.stacksTo(1));
	public static final DeferredItem<Item> WO_OBJ_SNOWGLOBE = REGISTRY.registerSimpleItem("wo_obj_snowglobe", e -> e.stacksTo(1));
	public static final DeferredItem<Item> WO_OBJ_MIRROR = REGISTRY.registerSimpleItem("wo_obj_mirror", e -> e.stacksTo(1));
	public static final DeferredItem<Item> WO_OBJ_SAILBOAT = REGISTRY.registerSimpleItem("wo_obj_sailboat", e -> e.stacksTo(1));
	public static final DeferredItem<Item> WO_OBJ_TEAPOT = REGISTRY.registerSimpleItem("wo_obj_teapot", e -> e.stacksTo(1));
	public static final DeferredItem<Item> WO_OBJ_BELL = REGISTRY.registerSimpleItem("wo_obj_bell", e -> e.stacksTo(1));
	public static final DeferredItem<Item> WO_OBJ_TYPEWRITER = REGISTRY.registerSimpleItem("wo_obj_typewriter", e -> e.stacksTo(1));

	// Creative Tabs
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> TAB = TABS.register("insanity_backrooms",
			() -> FabricCreativeModeTab.builder().title(Component.translatable("itemGroup.insidethebackrooms.insanity_backrooms")).icon(() -> new ItemStack(ItbItems.EXIT_DOOR_WOOD.get())).displayItems((parameters, tabData) -> {
				// The displayItems lambda runs only when the tab builds its contents, not while
				// this class initialises, so every .get() in it reads a holder after registration
				// has finished. The tab title uses the translation key passed to title, so the
				// lang file needs that key or the raw key is shown. The icon supplier is also
				// lazy, but it ties the tab icon to EXIT_DOOR_WOOD, and that field has to stay
				// registered for this to compile. Items are shown in the order they are accepted.
				// This first call adds every entry of another class's register ahead of everything
				// in this file.
				InsidethebackroomsModItems.REGISTRY.getEntries().forEach(e -> tabData.accept(e.get()));
				// From here the list follows the registration order of the fields above, one
				// accept per item. The vanilla display builder rejects the same stack being
				// accepted twice in one tab. So nothing accepted here may also come from the
				// register read on the line above or from ItbEntities.ITEMS at the end, and no
				// field may be listed twice.
				tabData.accept(EXIT_DOOR_WOOD.get());
				tabData.accept(EXIT_DOOR_METAL.get());
				tabData.accept(EXIT_DOOR_WHITE.get());
				tabData.accept(EXIT_DOOR_HOTEL.get());
				tabData.accept(EXIT_ELEVATOR.get());
				tabData.accept(EXIT_HUB.get());
				tabData.accept(EXIT_VENT.get());
				tabData.accept(EXIT_HATCH.get());
				tabData.accept(EXIT_MANHOLE.get());
				tabData.accept(EXIT_NOCLIP.get());
				tabData.accept(EXIT_RIFT.get());
				tabData.accept(ENDING_STATUE.get());
				tabData.accept(ENDING_VOID_EDGE.get());
				tabData.accept(ENDING_PORTAL.get());
				tabData.accept(ENDING_BENCH.get());
				tabData.accept(ENDING_FURNACE.get());
				tabData.accept(ENDING_LONE_DOOR.get());
				tabData.accept(AI_FLOOR.get());
				tabData.accept(AI_WALL.get());
				tabData.accept(AI_CEILING.get());
				tabData.accept(AI_LIGHT.get());
				tabData.accept(STATION_TERMINAL.get());
				tabData.accept(AI_RACK.get());
				tabData.accept(AI_CABLE_TRAY.get());
				tabData.accept(AI_CORE.get());
				tabData.accept(AI_MONITOR_WALL.get());
				tabData.accept(AI_MAINFRAME.get());
				tabData.accept(BAY_PAVILION.get());
				tabData.accept(BAY_DECK.get());
				tabData.accept(BAY_JOISTS.get());
				tabData.accept(BAY_SAND.get());
				tabData.accept(BAY_POST.get());
				tabData.accept(BAY_RAILING.get());
				tabData.accept(BAY_LAMP.get());
				tabData.accept(BAY_LAMP_DEAD.get());
				tabData.accept(BAY_LAMP_BROKEN.get());
				tabData.accept(BAY_KIOSK.get());
				tabData.accept(BAY_KIOSK_SNACKS.get());
				tabData.accept(BAY_KIOSK_LEMONADE.get());
				tabData.accept(BAY_COOLER.get());
				tabData.accept(BAY_LOUNGER.get());
				tabData.accept(BAY_UMBRELLA.get());
				tabData.accept(BAY_TELESCOPE.get());
				tabData.accept(BAY_PHONE_BOOTH.get());
				tabData.accept(BAY_FORTUNE.get());
				tabData.accept(BAY_SUITCASES.get());
				tabData.accept(BAY_SAWHORSE.get());
				tabData.accept(BAY_ROOF.get());
				tabData.accept(BAY_TOWEL.get());
				tabData.accept(HOSP_CRASH_CART.get());
				tabData.accept(HOSP_MEDICINE_CABINET.get());
				tabData.accept(HOSP_XRAY_VIEWER.get());
				tabData.accept(HOSP_EXAM_TABLE.get());
				tabData.accept(HOSP_SCALE.get());
				tabData.accept(HOSP_OXYGEN.get());
				tabData.accept(HOSP_SCRUB_SINK.get());
				tabData.accept(HOSP_SHARPS.get());
				tabData.accept(HOSP_SCREEN.get());
				tabData.accept(HOSP_LINEN_CART.get());
				tabData.accept(HOSP_INCUBATOR.get());
				tabData.accept(HOSP_VENTILATOR.get());
				tabData.accept(HOSP_BEDSIDE.get());
				tabData.accept(HOSP_BIO_BINS.get());
				tabData.accept(HOSP_EYE_CHART.get());
				tabData.accept(HOSP_WALKER.get());
				tabData.accept(HOSP_MICROSCOPE.get());
				tabData.accept(HOSP_BLOOD_FRIDGE.get());
				tabData.accept(HOSP_GURNEY.get());
				tabData.accept(HOSP_C_ARM.get());
				tabData.accept(HOSP_MRI.get());
				tabData.accept(HOSP_MORGUE.get());
				tabData.accept(HOSP_AUTOPSY.get());
				tabData.accept(HOSP_NURSE_STATION.get());
				tabData.accept(HOSP_CURTAIN_RAIL.get());
				tabData.accept(HOSP_FLOOR.get());
				tabData.accept(HOSP_WALL.get());
				tabData.accept(HOSP_WALL_UPPER.get());
				tabData.accept(HOSP_WALL_TILES.get());
				tabData.accept(HOSP_CEILING.get());
				tabData.accept(HOSP_LIGHT.get());
				tabData.accept(HOSP_BED.get());
				tabData.accept(HOSP_IV.get());
				tabData.accept(HOSP_CURTAIN.get());
				tabData.accept(HOSP_CURTAIN_ROD.get());
				tabData.accept(HOSP_MONITOR.get());
				tabData.accept(HOSP_WHEELCHAIR.get());
				tabData.accept(HOSP_CHAIRS.get());
				tabData.accept(HOSP_SIGN.get());
				tabData.accept(HOSP_OR_LAMP.get());
				tabData.accept(HOSP_OR_TABLE.get());
				tabData.accept(HOSP_ISOLATION_DOOR.get());
				tabData.accept(HOSP_ISOLATION_SIGN.get());
				tabData.accept(CITY_ASPHALT.get());
				tabData.accept(CITY_ROAD_LINE_X.get());
				tabData.accept(CITY_CROSSWALK_X.get());
				tabData.accept(CITY_ROAD_LINE_Z.get());
				tabData.accept(CITY_CROSSWALK_Z.get());
				tabData.accept(CITY_PARKING_LINE.get());
				tabData.accept(CITY_SIDEWALK.get());
				tabData.accept(CITY_STREET_LAMP.get());
				tabData.accept(CITY_STREET_LAMP_OFF.get());
				tabData.accept(CITY_TRAFFIC_LIGHT.get());
				tabData.accept(CITY_HYDRANT.get());
				tabData.accept(CITY_BIN.get());
				tabData.accept(CITY_TRASH_BAGS.get());
				tabData.accept(CAR_RED_FRONT.get());
				tabData.accept(CAR_RED_REAR.get());
				tabData.accept(CAR_BLUE_FRONT.get());
				tabData.accept(CAR_BLUE_REAR.get());
				tabData.accept(CAR_WHITE_FRONT.get());
				tabData.accept(CAR_WHITE_REAR.get());
				tabData.accept(CAR_BLACK_FRONT.get());
				tabData.accept(CAR_BLACK_REAR.get());
				tabData.accept(CAR_GREEN_FRONT.get());
				tabData.accept(CAR_GREEN_REAR.get());
				tabData.accept(MEG_WS_TERMINAL.get());
				tabData.accept(MEG_WS_RADIO.get());
				tabData.accept(MEG_WS_MAP.get());
				tabData.accept(MEG_WS_LAB.get());
				tabData.accept(MEG_WS_ENGINEERING.get());
				tabData.accept(MEG_WS_MEDICAL.get());
				tabData.accept(MEG_WS_ARMORY.get());
				tabData.accept(MEG_WS_KITCHEN.get());
				tabData.accept(MEG_MONITOR_WALL.get());
				tabData.accept(MEG_SERVER.get());
				tabData.accept(MEG_GENERATOR.get());
				tabData.accept(MEG_RIFLE_RACK.get());
				tabData.accept(MEG_GEAR_LOCKER.get());
				tabData.accept(MEG_SUPPLY_SHELF.get());
				tabData.accept(MEG_MESS_TABLE.get());
				tabData.accept(MEG_WHITEBOARD.get());
				tabData.accept(MEG_FILING.get());
				tabData.accept(MEG_ANTENNA.get());
				tabData.accept(MEG_BUNK_DOUBLE.get());
				tabData.accept(MEG_FOOTLOCKER.get());
				tabData.accept(MEG_COT.get());
				tabData.accept(MEG_IV_STAND.get());
				tabData.accept(MEG_SIGN_COMMAND.get());
				tabData.accept(MEG_SIGN_COMMS.get());
				tabData.accept(MEG_SIGN_MAPPING.get());
				tabData.accept(MEG_SIGN_RESEARCH.get());
				tabData.accept(MEG_SIGN_MEDICAL.get());
				tabData.accept(MEG_SIGN_ARMORY.get());
				tabData.accept(MEG_SIGN_MESS.get());
				tabData.accept(MEG_SIGN_BARRACKS.get());
				tabData.accept(MEG_SIGN_ENGINEERING.get());
				tabData.accept(MEG_SIGN_LOGISTICS.get());
				tabData.accept(MEG_SIGN_ELEVATORS.get());
				tabData.accept(CITY_CONCRETE.get());
				tabData.accept(CITY_BRICK.get());
				tabData.accept(CITY_ROOF.get());
				tabData.accept(CITY_SPANDREL.get());
				tabData.accept(CITY_GLASS_DARK.get());
				tabData.accept(CITY_GLASS_LIT.get());
				tabData.accept(CITY_LOBBY.get());
				tabData.accept(CITY_SHOP_LIT.get());
				tabData.accept(CITY_SHUTTER.get());
				tabData.accept(CITY_APT_WINDOW_DARK.get());
				tabData.accept(CITY_APT_WINDOW_LIT.get());
				tabData.accept(CITY_NEON_DINER_L.get());
				tabData.accept(CITY_NEON_DINER_R.get());
				tabData.accept(CITY_NEON_OPEN_L.get());
				tabData.accept(CITY_NEON_OPEN_R.get());
				tabData.accept(CITY_NEON_HOTEL_L.get());
				tabData.accept(CITY_NEON_HOTEL_R.get());
				tabData.accept(CITY_NEON_PHARMACY_L.get());
				tabData.accept(CITY_NEON_PHARMACY_R.get());
				tabData.accept(CITY_NEON_LIQUOR_L.get());
				tabData.accept(CITY_NEON_LIQUOR_R.get());
				tabData.accept(CITY_NEON_LAUNDRY_L.get());
				tabData.accept(CITY_NEON_LAUNDRY_R.get());
				tabData.accept(CITY_AWNING.get());
				tabData.accept(CITY_AVIATION_LIGHT.get());
				tabData.accept(CITY_AC_UNIT.get());
				tabData.accept(CITY_WATER_TANK.get());
				tabData.accept(CITY_KERBSTONE.get());
				tabData.accept(CITY_PAVEMENT.get());
				tabData.accept(CITY_LAWN.get());
				tabData.accept(CITY_SOIL.get());
				tabData.accept(CITY_PORCH_BOARDS.get());
				tabData.accept(MEGBASE_CONCRETE.get());
				tabData.accept(MEGBASE_FLOOR.get());
				tabData.accept(MEG_ARROW_L.get());
				tabData.accept(MEG_ARROW_L_ARCHIVE.get());
				tabData.accept(MEG_ARROW_R.get());
				tabData.accept(MEG_ARROW_R_ARCHIVE.get());
				tabData.accept(CITY_CHAINLINK.get());
				tabData.accept(MEG_GATE.get());
				tabData.accept(CITY_COMPUTER.get());
				tabData.accept(CITY_MAP_SCREEN.get());
				tabData.accept(CITY_TERMINAL.get());
				tabData.accept(MEG_BASE_DOOR.get());
				tabData.accept(MEG_BASE_EXIT.get());
				tabData.accept(PICKUP_MEG_KEYCARD.get());
				tabData.accept(CITY_SIDING_WHITE.get());
				tabData.accept(CITY_WALL_WHITE.get());
				tabData.accept(CITY_SIDING_BLUE.get());
				tabData.accept(CITY_WALL_BLUE.get());
				tabData.accept(CITY_SIDING_YELLOW.get());
				tabData.accept(CITY_WALL_YELLOW.get());
				tabData.accept(CITY_SIDING_GREY.get());
				tabData.accept(CITY_WALL_GREY.get());
				tabData.accept(CITY_TRIM.get());
				tabData.accept(CITY_PORCH_FLOOR.get());
				tabData.accept(CITY_PORCH_DECK.get());
				tabData.accept(CITY_FOUNDATION.get());
				tabData.accept(CITY_CORNER_WHITE.get());
				tabData.accept(CITY_CORNER_BLUE.get());
				tabData.accept(CITY_CORNER_YELLOW.get());
				tabData.accept(CITY_CORNER_GREY.get());
				tabData.accept(CITY_DOOR_OXBLOOD.get());
				tabData.accept(CITY_DOOR_GREEN.get());
				tabData.accept(CITY_DOOR_NAVY.get());
				tabData.accept(CITY_DOOR_CREAM.get());
				tabData.accept(CITY_DOOR_PAINT.get());
				tabData.accept(CITY_WALL_BASE_WHITE.get());
				tabData.accept(CITY_CORNER_BASE_WHITE.get());
				tabData.accept(CITY_CORNER_BASE_N_WHITE.get());
				tabData.accept(CITY_CORNER_BASE_W_WHITE.get());
				tabData.accept(CITY_WALL_BASE_BLUE.get());
				tabData.accept(CITY_CORNER_BASE_BLUE.get());
				tabData.accept(CITY_CORNER_BASE_N_BLUE.get());
				tabData.accept(CITY_CORNER_BASE_W_BLUE.get());
				tabData.accept(CITY_WALL_BASE_YELLOW.get());
				tabData.accept(CITY_CORNER_BASE_YELLOW.get());
				tabData.accept(CITY_CORNER_BASE_N_YELLOW.get());
				tabData.accept(CITY_CORNER_BASE_W_YELLOW.get());
				tabData.accept(CITY_WALL_BASE_GREY.get());
				tabData.accept(CITY_CORNER_BASE_GREY.get());
				tabData.accept(CITY_CORNER_BASE_N_GREY.get());
				tabData.accept(CITY_CORNER_BASE_W_GREY.get());
				tabData.accept(CITY_FLOOR_OAK.get());
				tabData.accept(CITY_FLOOR_TILE.get());
				tabData.accept(CITY_CEILING.get());
				tabData.accept(CITY_WALL_LOW_WHITE.get());
				tabData.accept(CITY_WALL_TOP_WHITE.get());
				tabData.accept(CITY_WALL_LOW_BLUE.get());
				tabData.accept(CITY_WALL_TOP_BLUE.get());
				tabData.accept(CITY_WALL_LOW_YELLOW.get());
				tabData.accept(CITY_WALL_TOP_YELLOW.get());
				tabData.accept(CITY_WALL_LOW_GREY.get());
				tabData.accept(CITY_WALL_TOP_GREY.get());
				tabData.accept(CITY_DOOR_INT.get());
				tabData.accept(DARK_POOL_TILE.get());
				tabData.accept(DARK_POOL_ROUND.get());
				tabData.accept(DARK_POOL_HOLLOW.get());
				tabData.accept(DARK_POOL_ARCH.get());
				tabData.accept(DARK_POOL_COVE.get());
				tabData.accept(DARK_POOL_CURB.get());
				tabData.accept(DARK_POOL_BEAM.get());
				tabData.accept(DARK_POOL_SLOPE.get());
				tabData.accept(DARK_POOL_SLOPE_FLOOR.get());
				tabData.accept(DARK_POOL_SLOPE_CEILING.get());
				tabData.accept(DARK_POOL_TANK.get());
				tabData.accept(DARK_POOL_LAMP.get());
				tabData.accept(DARK_POOL_FLASHLIGHT_HOLDER.get());
				tabData.accept(DARK_POOL_VALVE.get());
				tabData.accept(DARK_POOL_PIPE.get());
				tabData.accept(DARK_POOL_LADDER.get());
				tabData.accept(POOL_SHAFT_RAIL.get());
				tabData.accept(POOL_SHAFT_RAIL_CORNER.get());
				tabData.accept(POOL_LADDER_TOP.get());
				tabData.accept(SUBWAY_PLATFORM.get());
				tabData.accept(SUBWAY_EDGE.get());
				tabData.accept(SUBWAY_WALL.get());
				tabData.accept(SUBWAY_WALL_UPPER.get());
				tabData.accept(SUBWAY_CEILING.get());
				tabData.accept(SUBWAY_BALLAST.get());
				tabData.accept(SUBWAY_TUNNEL_WALL.get());
				tabData.accept(SUBWAY_LEDGE.get());
				tabData.accept(SUBWAY_BULKHEAD.get());
				tabData.accept(SUBWAY_CABLES.get());
				tabData.accept(SUBWAY_BENCH.get());
				tabData.accept(SUBWAY_SIGN.get());
				tabData.accept(SUBWAY_TICKET.get());
				tabData.accept(SUBWAY_LIGHT.get());
				tabData.accept(SUBWAY_LIGHT_DEAD.get());
				tabData.accept(SUBWAY_TRACK.get());
				tabData.accept(SUBWAY_TRACK_B.get());
				tabData.accept(SUBWAY_CAR.get());
				tabData.accept(SUBWAY_CAR_1.get());
				tabData.accept(SUBWAY_CAR_2.get());
				tabData.accept(SUBWAY_CAR_3.get());
				tabData.accept(SUBWAY_CLOCK.get());
				tabData.accept(SUBWAY_KIOSK.get());
				tabData.accept(SUBWAY_SIGNAL.get());
				tabData.accept(SUBWAY_MAP.get());
				tabData.accept(SUBWAY_SIGN_0.get());
				tabData.accept(SUBWAY_SIGN_1.get());
				tabData.accept(SUBWAY_SIGN_2.get());
				tabData.accept(SUBWAY_SIGN_3.get());
				tabData.accept(SUBWAY_GRAFFITI.get());
				tabData.accept(SUBWAY_NETMAP_BOARD.get());
				tabData.accept(SUBWAY_GATE.get());
				tabData.accept(SUBWAY_DEPARTURES.get());
				tabData.accept(SUBWAY_POSTER_WATER.get());
				tabData.accept(SUBWAY_POSTER_MEG.get());
				tabData.accept(SUBWAY_POSTER_MISSING.get());
				tabData.accept(SUBWAY_EXIT_CLOSED.get());
				tabData.accept(SUBWAY_NO_ENTRY.get());
				tabData.accept(MALL_P_SOFA.get());
				tabData.accept(MALL_P_ARMCHAIR.get());
				tabData.accept(MALL_P_BOOKSHELF.get());
				tabData.accept(MALL_P_WARDROBE.get());
				tabData.accept(MALL_P_BED.get());
				tabData.accept(MALL_P_DINING.get());
				tabData.accept(MALL_P_DESK.get());
				tabData.accept(MALL_P_LAMP.get());
				tabData.accept(MALL_P_RUGS.get());
				tabData.accept(MALL_P_MATTRESS.get());
				tabData.accept(MALL_P_NIGHTSTAND.get());
				tabData.accept(MALL_P_TVBENCH.get());
				tabData.accept(MALL_P_FLATPACK.get());
				tabData.accept(MALL_P_FRIDGE.get());
				tabData.accept(MALL_P_STOVE.get());
				tabData.accept(MALL_P_APPLIANCES.get());
				tabData.accept(MALL_P_POTS.get());
				tabData.accept(MALL_P_KNIVES.get());
				tabData.accept(MALL_P_BLENDER.get());
				tabData.accept(MALL_P_COFFEE.get());
				tabData.accept(MALL_P_DISHES.get());
				tabData.accept(MALL_P_TV.get());
				tabData.accept(MALL_P_LAPTOP.get());
				tabData.accept(MALL_P_PHONE.get());
				tabData.accept(MALL_P_CONSOLE.get());
				tabData.accept(MALL_P_SPEAKERS.get());
				tabData.accept(MALL_P_HEADPHONES.get());
				tabData.accept(MALL_P_CAMERA.get());
				tabData.accept(MALL_P_VACUUM.get());
				tabData.accept(MALL_P_RADIO.get());
				tabData.accept(MALL_P_DETERGENT.get());
				tabData.accept(MALL_P_TOWELS.get());
				tabData.accept(MALL_P_MOP.get());
				tabData.accept(MALL_P_POTS_PLANTS.get());
				tabData.accept(MALL_P_CANDLES.get());
				tabData.accept(MALL_P_CLEANER.get());
				tabData.accept(MALL_P_TOILET.get());
				tabData.accept(MALL_P_BEDDING.get());
				tabData.accept(MALL_P_CANS.get());
				tabData.accept(MALL_P_CEREAL.get());
				tabData.accept(MALL_P_BREAD.get());
				tabData.accept(MALL_P_FRUIT.get());
				tabData.accept(MALL_P_BATS.get());
				tabData.accept(MALL_P_AXES.get());
				tabData.accept(MALL_P_CROSSBOW.get());
				tabData.accept(MALL_P_RIFLE.get());
				tabData.accept(MALL_P_KNIFE.get());
				tabData.accept(MALL_P_TENT.get());
				tabData.accept(MALL_P_RODS.get());
				tabData.accept(MALL_P_TEDDY.get());
				tabData.accept(MALL_P_GAMES.get());
				tabData.accept(MALL_P_BIKE.get());
				tabData.accept(MALL_REGISTER.get());
				tabData.accept(MALL_BASKETS.get());
				tabData.accept(MALL_CART_CORRAL.get());
				tabData.accept(MALL_HOT_DOGS.get());
				tabData.accept(MALL_SNACKS.get());
				tabData.accept(MALL_DRINKS.get());
				tabData.accept(MALL_SIGN_FURNITURE.get());
				tabData.accept(MALL_SIGN_KITCHEN.get());
				tabData.accept(MALL_SIGN_ELECTRONICS.get());
				tabData.accept(MALL_SIGN_HOUSEHOLD.get());
				tabData.accept(MALL_SIGN_MARKET.get());
				tabData.accept(MALL_SIGN_OUTDOOR.get());
				tabData.accept(MALL_SIGN_TOYS.get());
				tabData.accept(MALL_SIGN_CHECKOUT.get());
				tabData.accept(MALL_FLOOR.get());
				tabData.accept(MALL_WALL.get());
				tabData.accept(MALL_CEILING.get());
				tabData.accept(MALL_RED_LIGHT.get());
				tabData.accept(MALL_LIGHT.get());
				tabData.accept(MALL_SHOP_CLOTHES.get());
				tabData.accept(MALL_SHOP_TOYS.get());
				tabData.accept(MALL_SHOP_CLOSED.get());
				tabData.accept(MALL_MANNEQUIN.get());
				tabData.accept(MALL_FOUNTAIN.get());
				tabData.accept(MALL_BENCH.get());
				tabData.accept(MALL_PLANTER.get());
				tabData.accept(DIRTY_CARPET.get());
				tabData.accept(DIRTY_WALL_BOTTOM.get());
				tabData.accept(DIRTY_WALL.get());
				tabData.accept(DIRTY_ROOF.get());
				tabData.accept(DIRTY_ROOF_DRIP.get());
				tabData.accept(DIRTY_ROOF_HOLE.get());
				tabData.accept(DIRTY_ROOF_LAMP.get());
				// This flicker lamp sits next to its plain and dead variants because that is where
				// it is registered. The other flicker lamps are registered later and are accepted
				// as a group near the end.
				tabData.accept(DIRTY_ROOF_LAMP_FLICKER.get());
				tabData.accept(DIRTY_ROOF_LAMP_DEAD.get());
				tabData.accept(EXIT_SOFT_CARPET.get());
				tabData.accept(PICKUP_PARTY_KEY.get());
				tabData.accept(PICKUP_ROOM_KEY.get());
				tabData.accept(PICKUP_CONTROL_KEY.get());
				tabData.accept(PICKUP_OFFICE_KEYCARD.get());
				tabData.accept(PICKUP_OVERDUE_BOOK.get());
				tabData.accept(PICKUP_PATIENT_FILE.get());
				tabData.accept(PICKUP_LAB_KEYCARD.get());
				tabData.accept(PICKUP_SUBWAY_TOKEN.get());
				tabData.accept(PICKUP_DATA_DRIVE.get());
				tabData.accept(PICKUP_VALVE_WHEEL.get());
				tabData.accept(PICKUP_TEDDY_BEAR.get());
				tabData.accept(TASK_NOTE.get());
				tabData.accept(ELEVATOR_CABIN_WALL.get());
				tabData.accept(ELEVATOR_CABIN_FLOOR.get());
				tabData.accept(ELEVATOR_CABIN_CEILING.get());
				tabData.accept(ELEVATOR_CABIN_DOOR.get());
				tabData.accept(ELEVATOR_CABIN_PANEL.get());
				tabData.accept(EXIT_HUB_RETURN.get());
				tabData.accept(EXIT_PORTAL.get());
				tabData.accept(EXIT_ELEVATOR_RIDE.get());
				tabData.accept(FACTORY_M_PRESS.get());
				tabData.accept(FACTORY_M_WELDER.get());
				tabData.accept(FACTORY_M_KILN.get());
				tabData.accept(FACTORY_M_SEWING.get());
				tabData.accept(FACTORY_M_SOLDER.get());
				tabData.accept(FACTORY_M_INJECTION.get());
				tabData.accept(FACTORY_M_PAINT.get());
				tabData.accept(FACTORY_M_SAW.get());
				tabData.accept(FACTORY_M_DRILL.get());
				tabData.accept(FACTORY_M_LASER.get());
				tabData.accept(FACTORY_M_ASSEMBLY.get());
				tabData.accept(FACTORY_M_LATHE.get());
				tabData.accept(FACTORY_M_SCANNER.get());
				tabData.accept(FACTORY_M_PACKER.get());
				tabData.accept(FACTORY_M_CHOCOLATE.get());
				tabData.accept(FACTORY_M_BOILER.get());
				tabData.accept(FACTORY_M_SMELTER.get());
				tabData.accept(FACTORY_M_SHREDDER.get());
				tabData.accept(FACTORY_BIN_GEAR.get());
				tabData.accept(FACTORY_BIN_SPRING.get());
				tabData.accept(FACTORY_BIN_SHEET.get());
				tabData.accept(FACTORY_BIN_CIRCUIT.get());
				tabData.accept(FACTORY_BIN_FABRIC.get());
				tabData.accept(FACTORY_BIN_CLAY.get());
				tabData.accept(FACTORY_BIN_PLASTIC.get());
				tabData.accept(FACTORY_BIN_WOOD.get());
				tabData.accept(FACTORY_CONVEYOR.get());
				tabData.accept(FACTORY_RACK.get());
				tabData.accept(FACTORY_PALLET.get());
				tabData.accept(FACTORY_DRUMS.get());
				tabData.accept(FACTORY_GAS.get());
				tabData.accept(FACTORY_WORKBENCH.get());
				tabData.accept(FACTORY_LOCKERS.get());
				tabData.accept(FACTORY_TIMECLOCK.get());
				tabData.accept(FACTORY_PANEL.get());
				tabData.accept(FACTORY_CABINET.get());
				tabData.accept(FACTORY_FORKLIFT.get());
				tabData.accept(FACTORY_HOIST.get());
				tabData.accept(FACTORY_PIPES.get());
				tabData.accept(FACTORY_FAN.get());
				tabData.accept(FACTORY_BARRIER.get());
				tabData.accept(FACTORY_SCRAP.get());
				tabData.accept(FACTORY_SACKS.get());
				tabData.accept(FACTORY_SPOOL.get());
				tabData.accept(FACTORY_TROLLEY.get());
				tabData.accept(FACTORY_COLUMN.get());
				tabData.accept(FACTORY_DOLL_HEADS.get());
				tabData.accept(FACTORY_BREAK_TABLE.get());
				tabData.accept(GRATE_VOID.get());
				tabData.accept(FACTORY_FLOOR.get());
				tabData.accept(FACTORY_FLOOR_PLATE.get());
				tabData.accept(FACTORY_FLOOR_GRATE.get());
				tabData.accept(FACTORY_FLOOR_HAZARD.get());
				tabData.accept(FACTORY_FLOOR_TILES.get());
				tabData.accept(FACTORY_WALL.get());
				tabData.accept(FACTORY_WALL_LOWER.get());
				tabData.accept(FACTORY_WALL_BRICK.get());
				tabData.accept(FACTORY_WALL_BLOCK.get());
				tabData.accept(FACTORY_ROLLER_DOOR.get());
				tabData.accept(FACTORY_CEILING.get());
				tabData.accept(FACTORY_CEILING_TRUSS.get());
				tabData.accept(FACTORY_SKYLIGHT.get());
				tabData.accept(FACTORY_GLOW.get());
				tabData.accept(FACTORY_LAMP.get());
				tabData.accept(FACTORY_FURNACE.get());
				tabData.accept(FACTORY_HOOKS.get());
				tabData.accept(FACTORY_INCINERATOR_BELT.get());
				tabData.accept(FACTORY_INCINERATOR_SIGN.get());
				tabData.accept(LIB_PARQUET.get());
				tabData.accept(LIB_PANEL.get());
				tabData.accept(LIB_CEILING.get());
				tabData.accept(LIB_READING_TABLE.get());
				tabData.accept(LIB_CANDELABRA.get());
				tabData.accept(LIB_CHANDELIER.get());
				tabData.accept(LIB_CLOCK.get());
				tabData.accept(LIB_COBWEB.get());
				tabData.accept(LIB_BOOK_PILE.get());
				tabData.accept(LIB_BOOKCASE_TALL.get());
				tabData.accept(LIB_SHELF_A.get());
				tabData.accept(LIB_SHELF_B.get());
				tabData.accept(LIB_READING_DESK.get());
				tabData.accept(LIB_PANEL_LOW.get());
				tabData.accept(LIB_PANEL_RAIL.get());
				tabData.accept(LIB_PANEL_TOP.get());
				tabData.accept(LIB_PIER_BASE.get());
				tabData.accept(LIB_PIER.get());
				tabData.accept(LIB_PIER_CAP.get());
				tabData.accept(LIB_COFFER.get());
				tabData.accept(LIB_COFFER_PLAIN.get());
				tabData.accept(LIB_COFFER_BEAM_X.get());
				tabData.accept(LIB_COFFER_BEAM_Z.get());
				tabData.accept(LIB_COFFER_CROSS.get());
				tabData.accept(LIB_COFFER_SOOT.get());
				tabData.accept(LIB_COFFER_STAIN.get());
				tabData.accept(LIB_COFFER_HOLE.get());
				tabData.accept(LIB_COFFER_PLATE.get());
				tabData.accept(LIB_MARBLE.get());
				tabData.accept(LIB_PLASTER.get());
				tabData.accept(KITTY_CARPET.get());
				tabData.accept(KITTY_WALLPAPER.get());
				tabData.accept(KITTY_WAINSCOT.get());
				tabData.accept(KITTY_FLOOR.get());
				tabData.accept(KITTY_CEILING.get());
				tabData.accept(KITTY_SOFA.get());
				tabData.accept(KITTY_CAT_TREE.get());
				tabData.accept(KITTY_CAT_BED.get());
				tabData.accept(KITTY_TOYS.get());
				tabData.accept(KITTY_PENDANT.get());
				tabData.accept(KITTY_LAMP.get());
				tabData.accept(KITTY_SASH.get());
				tabData.accept(KITTY_SASH_TOP.get());
				tabData.accept(KITTY_WINDOW.get());
				tabData.accept(KITTY_FAIRY_LIGHTS.get());
				tabData.accept(KITTY_PHOTO.get());
				tabData.accept(KITTY_RUG.get());
				tabData.accept(KITTY_TILES.get());
				tabData.accept(KITTY_BATH_WALL.get());
				tabData.accept(KITTY_FRIDGE.get());
				tabData.accept(KITTY_STOVE.get());
				tabData.accept(KITTY_COUNTER.get());
				tabData.accept(KITTY_COUNTER_SINK.get());
				tabData.accept(KITTY_DINING_TABLE.get());
				tabData.accept(KITTY_DINING_CHAIR.get());
				tabData.accept(KITTY_TOILET.get());
				tabData.accept(KITTY_BATH_SINK.get());
				tabData.accept(KITTY_CRIB.get());
				tabData.accept(KITTY_TOYBOX.get());
				tabData.accept(KITTY_ROCKING_CHAIR.get());
				tabData.accept(KITTY_WARDROBE.get());
				tabData.accept(KITTY_CLOCK.get());
				tabData.accept(KITTY_TV.get());
				tabData.accept(KITTY_ROCKING_HORSE.get());
				tabData.accept(KITTY_CANDLE.get());
				tabData.accept(KITTY_BED.get());
				tabData.accept(KITTY_PORTRAIT.get());
				tabData.accept(KITTY_DRAWING.get());
				tabData.accept(KITTY_DINING_TABLE_BIG.get());
				tabData.accept(KITTY_BED_DOUBLE.get());
				tabData.accept(KITTY_SOFA_BIG.get());
				tabData.accept(KITTY_CHINA_CABINET.get());
				tabData.accept(KITTY_PIANO.get());
				tabData.accept(KITTY_WALLPAPER_FADED.get());
				tabData.accept(KITTY_CEILING_SMOKE.get());
				tabData.accept(KITTY_CARPET_PATH.get());
				tabData.accept(KITTY_CARPET_DOOR.get());
				tabData.accept(KITTY_WALL_LOW.get());
				tabData.accept(KITTY_WALL_LOW_CHIP.get());
				tabData.accept(KITTY_WALL_LOW_SCUFF.get());
				tabData.accept(KITTY_WALL_LOW_CRAYON.get());
				tabData.accept(KITTY_WALL_LOW_CORNER.get());
				tabData.accept(KITTY_WALL_LOW_BATH.get());
				tabData.accept(KITTY_WALL_TOP.get());
				tabData.accept(KITTY_WALL_TOP_SEAM.get());
				tabData.accept(KITTY_WALL_TOP_STAIN.get());
				tabData.accept(KITTY_WALL_TOP_FADED.get());
				tabData.accept(KITTY_WALL_TOP_CORNER.get());
				tabData.accept(KITTY_DOOR_CASING.get());
				tabData.accept(KITTY_DOOR_CASING_R.get());
				tabData.accept(LAB_PADDED_WALL.get());
				tabData.accept(LAB_CRYO.get());
				tabData.accept(LAB_SUITS.get());
				tabData.accept(LAB_SHOWER.get());
				tabData.accept(LAB_RESTRAINT_BED.get());
				tabData.accept(LAB_RESTRAINT_CHAIR.get());
				tabData.accept(LAB_WHEELCHAIR.get());
				tabData.accept(LAB_CAGES.get());
				tabData.accept(LAB_CENTRIFUGE.get());
				tabData.accept(LAB_AUTOCLAVE.get());
				tabData.accept(LAB_FREEZER.get());
				tabData.accept(LAB_JAR_SHELF.get());
				tabData.accept(LAB_DISSECTION.get());
				tabData.accept(LAB_SURGICAL_LAMP.get());
				tabData.accept(LAB_EEG.get());
				tabData.accept(LAB_JACKETS.get());
				tabData.accept(LAB_DECON.get());
				tabData.accept(LAB_ARCHIVE.get());
				tabData.accept(LAB_BIOBIN.get());
				tabData.accept(LAB_OBSERVATION.get());
				tabData.accept(FUN_WALL.get());
				tabData.accept(FUN_WALL_BOTTOM.get());
				tabData.accept(FUN_ROOF.get());
				tabData.accept(FUN_BALLOONS.get());
				tabData.accept(FUN_BALLOON_RED.get());
				tabData.accept(FUN_BALLOON_YELLOW.get());
				tabData.accept(FUN_BALLOON_BLUE.get());
				tabData.accept(FUN_STREAMER.get());
				tabData.accept(FUN_BANNER.get());
				tabData.accept(FUN_CONFETTI.get());
				tabData.accept(FUN_PARTY_TABLE.get());
				tabData.accept(FUN_GIFTS.get());
				tabData.accept(FUN_CAKE_TABLE.get());
				tabData.accept(FUN_BALLOON_ARCH.get());
				tabData.accept(FUN_GIFT_PILE.get());
				tabData.accept(L0_CHAIR.get());
				tabData.accept(L0_CHAIR_SUNK.get());
				tabData.accept(L0_CHAIR_SUNK_SIDE.get());
				tabData.accept(L0_OFFICE_CHAIR_SUNK.get());
				tabData.accept(L0_TABLE_SUNK.get());
				tabData.accept(L0_CABINET_SUNK.get());
				tabData.accept(L0_BOX.get());
				tabData.accept(L0_BOX_SUNK.get());
				tabData.accept(L0_WET_FLOOR.get());
				tabData.accept(L0_CRT.get());
				tabData.accept(L0_BUCKET.get());
				tabData.accept(L0_BIG_CHAIR_HEAP.get());
				tabData.accept(L0_BIG_CHAIR_TOWER.get());
				tabData.accept(L0_BIG_DESK_SUNK.get());
				tabData.accept(L0_BIG_VENDING_SUNK.get());
				tabData.accept(L0_BIG_BOX_HEAP.get());
				tabData.accept(NPP_FLOOR.get());
				tabData.accept(NPP_WALL.get());
				tabData.accept(NPP_HAZARD.get());
				tabData.accept(NPP_WALL_PAINT.get());
				tabData.accept(NPP_CEILING.get());
				tabData.accept(NPP_LIGHT.get());
				tabData.accept(NPP_POOL_LIGHT.get());
				tabData.accept(NPP_CONSOLE.get());
				tabData.accept(NPP_REACTOR_CONSOLE.get());
				tabData.accept(NPP_RADIATION.get());
				tabData.accept(NPP_WARNING.get());
				tabData.accept(NPP_BARREL.get());
				tabData.accept(NPP_TURBINE.get());
				tabData.accept(NPP_CABINET.get());
				tabData.accept(NPP_LOCKER.get());
				tabData.accept(NPP_HAZMAT.get());
				tabData.accept(NPP_DECON.get());
				tabData.accept(NPP_FUEL_RODS.get());
				tabData.accept(NPP_FUEL_ROD_FALLEN.get());
				tabData.accept(NPP_DESK.get());
				tabData.accept(NPP_CONTROL_DESK.get());
				tabData.accept(NPP_TURBINE_BIG.get());
				tabData.accept(OFFICE_CARPET.get());
				tabData.accept(OFFICE_WALL.get());
				tabData.accept(OFFICE_WALL_BASE.get());
				tabData.accept(OFFICE_CEILING.get());
				tabData.accept(OFFICE_CEILING_LIGHT.get());
				tabData.accept(OFFICE_COLUMN.get());
				tabData.accept(OFFICE_DESK.get());
				tabData.accept(OFFICE_DESK_PC.get());
				tabData.accept(OFFICE_CHAIR.get());
				tabData.accept(OFFICE_PARTITION.get());
				tabData.accept(OFFICE_FILING_CABINET.get());
				tabData.accept(OFFICE_WATER_COOLER.get());
				tabData.accept(OFFICE_PLANT.get());
				tabData.accept(OFFICE_COPIER.get());
				tabData.accept(OFFICE_VENDING.get());
				tabData.accept(OFFICE_DRINKS.get());
				tabData.accept(OFFICE_WHITEBOARD.get());
				tabData.accept(OFFICE_TRASH_BIN.get());
				tabData.accept(OFFICE_PAPERS.get());
				tabData.accept(OFFICE_DOOR.get());
				tabData.accept(OFFICE_COAT_RACK.get());
				tabData.accept(OFFICE_BULLETIN.get());
				tabData.accept(OFFICE_CLOCK.get());
				tabData.accept(OFFICE_FAX.get());
				tabData.accept(OFFICE_MAIL_CART.get());
				tabData.accept(OFFICE_SERVER.get());
				tabData.accept(OFFICE_ARMCHAIR.get());
				tabData.accept(OFFICE_FILE_BOXES.get());
				tabData.accept(OFFICE_EXTINGUISHER.get());
				tabData.accept(OFFICE_PROJECTOR_SCREEN.get());
				tabData.accept(OFFICE_KITCHENETTE.get());
				tabData.accept(OFFICE_RECEPTION.get());
				tabData.accept(HUBBASE_DOOR.get());
				tabData.accept(HUBBASE_EXIT.get());
				tabData.accept(HUBBASE_SIGN.get());
				tabData.accept(HUBBASE_BOARD.get());
				tabData.accept(HUBBASE_COMPUTER.get());
				tabData.accept(HUBBASE_COMPUTER_ON_1.get());
				tabData.accept(HUBBASE_COMPUTER_ON_2.get());
				tabData.accept(HUBBASE_COMPUTER_ON_3.get());
				tabData.accept(HUBBASE_COMPUTER_ON_4.get());
				tabData.accept(HUBBASE_WALL.get());
				tabData.accept(HUBBASE_WALL_LOWER.get());
				tabData.accept(HUBBASE_CEILING.get());
				tabData.accept(HUBBASE_SUITS.get());
				tabData.accept(HUBBASE_FRIDGE.get());
				tabData.accept(HUBBASE_CARDTABLE.get());
				tabData.accept(HUBBASE_CANISTERS.get());
				tabData.accept(HUBBASE_CLOCK.get());
				tabData.accept(HUBBASE_EXTINGUISHER.get());
				tabData.accept(HUBBASE_WALLLAMP.get());
				tabData.accept(HUBBASE_CRATE.get());
				tabData.accept(HUBBASE_PIPES.get());
				tabData.accept(HUBBASE_CALENDAR.get());
				tabData.accept(HUBBASE_ROSTER.get());
				tabData.accept(HUBBASE_PHOTOS.get());
				tabData.accept(HUBBASE_TALLY.get());
				tabData.accept(MEG_FLOOR.get());
				tabData.accept(MEG_WALL.get());
				tabData.accept(MEG_CEILING.get());
				tabData.accept(MEG_CONTAINER.get());
				tabData.accept(MEG_WALL_PANEL.get());
				tabData.accept(MEG_WALL_LOWER.get());
				tabData.accept(MEG_WALL_CONCRETE.get());
				tabData.accept(MEG_FLOOR_TILES.get());
				tabData.accept(MEG_FLOOR_RUBBER.get());
				tabData.accept(MEG_FLOOR_EPOXY.get());
				tabData.accept(MEG_CEILING_PANEL.get());
				tabData.accept(MEG_BANNER.get());
				tabData.accept(MEG_TENT.get());
				tabData.accept(MEG_RADIO.get());
				tabData.accept(MEG_FLOODLIGHT.get());
				tabData.accept(MEG_BUNK.get());
				tabData.accept(MEG_TABLE.get());
				tabData.accept(MEG_CONTAINER_BLUE.get());
				tabData.accept(MEG_CONTAINER_OLIVE.get());
				tabData.accept(MEG_CONTAINER_BLUE_TOP.get());
				tabData.accept(MEG_CONTAINER_OLIVE_TOP.get());
				tabData.accept(MEG_COLUMN.get());
				tabData.accept(MEG_TRUSS.get());
				tabData.accept(MEG_HIGHBAY.get());
				tabData.accept(NPP_WALL_NUMBER.get());
				tabData.accept(NPP_WALL_JOINT.get());
				tabData.accept(NPP_FLOOR_GRATING.get());
				tabData.accept(NPP_FLOOR_GRATING_BARS.get());
				tabData.accept(NPP_POOL_LINER.get());
				tabData.accept(NPP_POOL_LINER_WATERLINE.get());
				tabData.accept(NPP_POOL_RIM.get());
				tabData.accept(NPP_FLOOR_LINE.get());
				tabData.accept(NPP_FLOOR_LINE_Z.get());
				tabData.accept(NPP_FLOOR_LINE_SW.get());
				tabData.accept(NPP_FLOOR_LINE_NW.get());
				tabData.accept(NPP_FLOOR_LINE_NE.get());
				tabData.accept(NPP_FLOOR_LINE_SE.get());
				tabData.accept(RF_TOXIC_DRUMS.get());
				tabData.accept(RF_GAS_BOTTLES.get());
				tabData.accept(RF_FUEL_CANS.get());
				tabData.accept(RF_CINDER.get());
				tabData.accept(RF_VALVE.get());
				tabData.accept(RF_FAN.get());
				tabData.accept(RF_WHEELBARROW.get());
				tabData.accept(RF_JACKHAMMER.get());
				tabData.accept(RF_BATTERIES.get());
				tabData.accept(RF_FUSEBOX.get());
				tabData.accept(RF_CHAINS.get());
				tabData.accept(RF_TRASH_BAGS.get());
				tabData.accept(RF_BODY_BAG.get());
				tabData.accept(RF_MANNEQUIN_PARTS.get());
				tabData.accept(RF_SPARKING_BOX.get());
				tabData.accept(RF_CHAIRS.get());
				tabData.accept(RF_CRATE.get());
				tabData.accept(RF_CABLE_COIL.get());
				tabData.accept(RF_BUCKET.get());
				tabData.accept(RF_MEAT_HOOKS.get());
				tabData.accept(RF_HANGING_CHAINS.get());
				tabData.accept(RF_HANGING_LAMP.get());
				tabData.accept(RF_GENERATOR.get());
				tabData.accept(RF_PRESS.get());
				tabData.accept(RF_MIXER.get());
				tabData.accept(RF_PALLET_JACK.get());
				tabData.accept(RF_DUCT.get());
				tabData.accept(RF_PIPES.get());
				tabData.accept(RF_CAGE.get());
				tabData.accept(RF_FENCE.get());
				tabData.accept(RF_GIRDER.get());
				tabData.accept(RF_STAIRS.get());
				tabData.accept(RF_TRANSFORMER.get());
				tabData.accept(RF_GURNEY.get());
				tabData.accept(RF_WORKBENCH.get());
				tabData.accept(RF_SHELVING.get());
				tabData.accept(RF_BOILER.get());
				tabData.accept(RF_MINECART.get());
				tabData.accept(RF_WELDING.get());
				tabData.accept(RF_COMPRESSOR.get());
				tabData.accept(RF_CONTAINER.get());
				tabData.accept(RF_PLATES.get());
				tabData.accept(RF_DOOR_FALLEN.get());
				tabData.accept(RF_VENT_UNIT.get());
				tabData.accept(RF_CRANE_LOAD.get());
				tabData.accept(RF_SACKS.get());
				tabData.accept(RF_FURNACE.get());
				tabData.accept(RF_BURNING_BARREL.get());
				tabData.accept(RF_LADDER.get());
				tabData.accept(RF_SCRAP.get());
				tabData.accept(LRH_BED_RAISED.get());
				tabData.accept(LRH_BED_TIPPED.get());
				tabData.accept(LRH_BEDS_STACKED.get());
				tabData.accept(LRH_GURNEY_CRASH.get());
				tabData.accept(LRH_WHEELCHAIRS.get());
				tabData.accept(LRH_RESTRAINT_BED.get());
				tabData.accept(LRH_MORGUE_TROLLEY.get());
				tabData.accept(LRH_AMBULANCE_STRETCHER.get());
				tabData.accept(LRH_CRASH_CART.get());
				tabData.accept(LRH_MONITOR_TOWER.get());
				tabData.accept(LRH_C_ARM.get());
				tabData.accept(LRH_MRI.get());
				tabData.accept(LRH_DIALYSIS.get());
				tabData.accept(LRH_ULTRASOUND.get());
				tabData.accept(LRH_AUTOCLAVE.get());
				tabData.accept(LRH_ECG_CART.get());
				tabData.accept(LRH_INCUBATOR.get());
				tabData.accept(LRH_SCRUB_SINK.get());
				tabData.accept(LRH_LEAD_APRONS.get());
				tabData.accept(LRH_GLASS_CABINET.get());
				tabData.accept(LRH_MED_CART.get());
				tabData.accept(LRH_FILE_SHELF.get());
				tabData.accept(LRH_PHARMACY_SHELF.get());
				tabData.accept(LRH_LOCKERS.get());
				tabData.accept(LRH_MORGUE_CABINET.get());
				tabData.accept(LRH_BLOOD_FRIDGE.get());
				tabData.accept(LRH_SHELF_TOPPLED.get());
				tabData.accept(LRH_SUPPLY_BOXES.get());
				tabData.accept(LRH_OR_TABLE.get());
				tabData.accept(LRH_OR_LAMPS.get());
				tabData.accept(LRH_PRIVACY_SCREEN.get());
				tabData.accept(LRH_CURTAIN_FRAME.get());
				tabData.accept(LRH_LINEN_CARTS.get());
				tabData.accept(LRH_OXYGEN_RACK.get());
				tabData.accept(LRH_WASTE_BINS.get());
				tabData.accept(LRH_WASTE_CONTAINER.get());
				tabData.accept(LRH_CHAIR_PILE.get());
				tabData.accept(LRH_RECEPTION.get());
				tabData.accept(LRH_EXAM_CHAIR.get());
				tabData.accept(LRH_PADDED_PANELS.get());
				tabData.accept(LRH_SCAFFOLD.get());
				tabData.accept(LRH_CEILING_DEBRIS.get());
				tabData.accept(LRH_IV_POLES.get());
				tabData.accept(LRH_LIGHTBOX.get());
				tabData.accept(LRH_WOW_CARTS.get());
				tabData.accept(LRH_FALLEN_DOORS.get());
				tabData.accept(LRH_SKELETON.get());
				tabData.accept(LRH_PATIENT_LIFT.get());
				tabData.accept(LRH_SIGN_BARRIER.get());
				tabData.accept(LRH_DRESSING_TROLLEYS.get());
				tabData.accept(LRH_VENDING.get());
				tabData.accept(LRH_VENTILATORS.get());
				tabData.accept(LRH_BEDSIDE.get());
				tabData.accept(LRH_XRAY_TABLE.get());
				tabData.accept(LRH_BODY_BAGS.get());
				tabData.accept(FIELD_GRASS.get());
				tabData.accept(MEADOW_GRASS.get());
				tabData.accept(FIELD_LEAVES.get());
				tabData.accept(FIELD_DIRT.get());
				tabData.accept(FIELD_TALL_GRASS.get());
				tabData.accept(MEADOW_TALL_GRASS.get());
				tabData.accept(MEADOW_POPPY.get());
				tabData.accept(MEADOW_DAISY.get());
				tabData.accept(MEADOW_CORNFLOWER.get());
				tabData.accept(MEADOW_BUTTERCUP.get());
				tabData.accept(FIELD_POLE.get());
				tabData.accept(FIELD_POLE_BASE.get());
				tabData.accept(FIELD_POLE_TOP.get());
				tabData.accept(FIELD_FENCE.get());
				tabData.accept(FIELD_FENCE_POST.get());
				tabData.accept(FIELD_SCARECROW.get());
				tabData.accept(PICNIC_SETTING.get());
				tabData.accept(PIPES_WALL.get());
				tabData.accept(PIPES_FLOOR.get());
				tabData.accept(PIPES_CEILING.get());
				tabData.accept(PIPES_GRATE.get());
				tabData.accept(PIPES_BUNDLE.get());
				tabData.accept(PIPES_BUNDLE_LOW.get());
				tabData.accept(PIPES_RISER.get());
				tabData.accept(PIPES_VALVE.get());
				tabData.accept(PIPES_WORKLIGHT.get());
				tabData.accept(PIPES_SIGN.get());
				tabData.accept(PIPES_BOILER.get());
				tabData.accept(PD_WALL_LOWER.get());
				tabData.accept(PD_WALL.get());
				tabData.accept(PD_WALL_UPPER.get());
				tabData.accept(PD_WALL_PLASTER.get());
				tabData.accept(PD_PLASTER.get());
				tabData.accept(PD_CEILING.get());
				tabData.accept(PD_FLOOR_0.get());
				tabData.accept(PD_FLOOR_1.get());
				tabData.accept(PD_FLOOR_2.get());
				tabData.accept(PD_FLOOR_3.get());
				tabData.accept(PD_PIPE.get());
				tabData.accept(PD_PIPE_HUNG.get());
				tabData.accept(PD_WALL_PIPE.get());
				tabData.accept(PD_CHAMFER.get());
				tabData.accept(FUN_BALL_PIT.get());
				tabData.accept(FUN_BALL_PIT_RIM.get());
				tabData.accept(LAB_FLOOR.get());
				tabData.accept(LAB_WALL.get());
				tabData.accept(LAB_CEILING.get());
				tabData.accept(LAB_LIGHT.get());
				tabData.accept(LAB_BENCH.get());
				tabData.accept(LAB_TANK.get());
				tabData.accept(LAB_BIOHAZARD.get());
				tabData.accept(LAB_FUME_HOOD.get());
				tabData.accept(PORTAL_WALL_LOWER.get());
				tabData.accept(PORTAL_LEAD_WALL.get());
				tabData.accept(MEG_PORTAL.get());
				tabData.accept(PORTAL_TERM_COOLANT.get());
				tabData.accept(PORTAL_TERM_CAPACITOR.get());
				tabData.accept(PORTAL_TERM_FIELD.get());
				tabData.accept(PORTAL_TERM_VACUUM.get());
				tabData.accept(PORTAL_TERM_BEAM.get());
				tabData.accept(PORTAL_TERM_ANCHOR.get());
				tabData.accept(PORTAL_TERM_SHIELD.get());
				tabData.accept(PORTAL_TERM_POWER.get());
				tabData.accept(PORTAL_CAPACITORS.get());
				tabData.accept(PORTAL_MAGNET.get());
				tabData.accept(PORTAL_TESLA.get());
				tabData.accept(PORTAL_TRANSFORMER.get());
				tabData.accept(PORTAL_PUMP.get());
				tabData.accept(PORTAL_MANIFOLD.get());
				tabData.accept(PORTAL_CABLES.get());
				tabData.accept(PORTAL_CABLE_DROP.get());
				tabData.accept(PORTAL_SCOPE_CART.get());
				tabData.accept(PORTAL_VACUUM.get());
				tabData.accept(PORTAL_BEAMLINE.get());
				tabData.accept(PORTAL_EMITTER.get());
				tabData.accept(PORTAL_BEACON.get());
				tabData.accept(PORTAL_SCAFFOLD.get());
				tabData.accept(PORTAL_CRATE.get());
				tabData.accept(PORTAL_CONTROL.get());
				tabData.accept(MEG_SIGN_HUB.get());
				tabData.accept(VOID_TILE.get());
				tabData.accept(VOID_EDGE_LIGHT.get());
				tabData.accept(LAB_FLOOR_WORN.get());
				tabData.accept(PORTAL_FLOOR_EPOXY.get());
				tabData.accept(PORTAL_FLOOR_VINYL.get());
				tabData.accept(PRISON_FLOOR.get());
				tabData.accept(PRISON_CELL_FLOOR.get());
				tabData.accept(PRISON_CELL_DRAIN.get());
				tabData.accept(PRISON_WALL.get());
				tabData.accept(PRISON_WALL_UPPER.get());
				tabData.accept(PRISON_CEILING.get());
				tabData.accept(PRISON_BARS.get());
				tabData.accept(PRISON_LIGHT.get());
				tabData.accept(PRISON_BUNK.get());
				tabData.accept(PRISON_TOILET.get());
				tabData.accept(PRISON_SIGN.get());
				tabData.accept(PRISON_TABLE.get());
				tabData.accept(PRISON_BUNK_BIG.get());
				tabData.accept(PRISON_MESS_TABLE.get());
				tabData.accept(PRISON_GUARD_DESK.get());
				tabData.accept(SUPPLY_BOTTLE.get());
				tabData.accept(SUPPLY_BAR.get());
				tabData.accept(SUPPLY_BAG.get());
				tabData.accept(RUN_WALL.get());
				tabData.accept(RUN_WALL_LOWER.get());
				tabData.accept(RUN_FLOOR.get());
				tabData.accept(RUN_CEILING.get());
				tabData.accept(RUN_BEACON.get());
				tabData.accept(RUN_GRAFFITI_RUN_L.get());
				tabData.accept(RUN_GRAFFITI_RUN_R.get());
				tabData.accept(RUN_GRAFFITI_RFYL_L.get());
				tabData.accept(RUN_GRAFFITI_RFYL_R.get());
				tabData.accept(RUN_GRAFFITI_DONTSTOP_L.get());
				tabData.accept(RUN_GRAFFITI_DONTSTOP_R.get());
				tabData.accept(RUN_GRAFFITI_BEHIND_L.get());
				tabData.accept(RUN_GRAFFITI_BEHIND_R.get());
				tabData.accept(RUN_GRAFFITI_NOEXIT_L.get());
				tabData.accept(RUN_GRAFFITI_NOEXIT_R.get());
				tabData.accept(RUN_BARRIER.get());
				tabData.accept(RUN_FALLEN_SHELF.get());
				tabData.accept(RUN_ARROW_SIGN.get());
				tabData.accept(RUN_ARROW_SIGN_MIRRORED.get());
				tabData.accept(RUN_FLOOR_ARROW.get());
				tabData.accept(LR2_MEAL_TROLLEY.get());
				tabData.accept(LR2_GERI_CHAIR.get());
				tabData.accept(LR2_MATTRESS_STACK.get());
				tabData.accept(LR2_BASSINETS.get());
				tabData.accept(LR2_BATH_HOIST.get());
				tabData.accept(LR2_BED_CRATES.get());
				tabData.accept(LR2_LAUNDRY_HEAP.get());
				tabData.accept(LR2_QUEUE_POSTS.get());
				tabData.accept(LR2_CHECKIN_KIOSK.get());
				tabData.accept(LR2_CURTAIN_SAG.get());
				tabData.accept(LR2_TV_ARM.get());
				tabData.accept(LR2_TRACK_HOIST.get());
				tabData.accept(LR2_EV_HOIST_FIXED.get());
				tabData.accept(LR2_EV_HOIST_TAPE.get());
				tabData.accept(LR2_EV_HOIST_SLING.get());
				tabData.accept(LR2_EV_HOIST_LOWERED.get());
				tabData.accept(LR2_BED_MOVER.get());
				tabData.accept(LR2_OVERBED_TABLE.get());
				tabData.accept(LR2_COMMODE.get());
				tabData.accept(LR2_ROLLATORS.get());
				tabData.accept(LR2_VISITOR_CHAIR.get());
				tabData.accept(LR2_SUPPLY_TOTES.get());
				tabData.accept(LR2_CALL_PANEL.get());
				tabData.accept(LR2_CORNER_GUARD.get());
				tabData.accept(LR2_ANAESTHESIA_MACHINE.get());
				tabData.accept(LR2_HEART_LUNG.get());
				tabData.accept(LR2_BACK_TABLE.get());
				tabData.accept(LR2_CEILING_PENDANT.get());
				tabData.accept(LR2_RADIANT_WARMER.get());
				tabData.accept(LR2_SURGICAL_TOWER.get());
				tabData.accept(LR2_HYPERBARIC.get());
				tabData.accept(LR2_WARMING_CABINET.get());
				tabData.accept(LR2_WARMING_CABINET_FALLEN.get());
				tabData.accept(LR2_ISO_ANTEROOM.get());
				tabData.accept(LR2_GAS_PIPES_SAG.get());
				tabData.accept(LR2_BED_TRAPEZE.get());
				tabData.accept(LR2_MAYO_STAND.get());
				tabData.accept(LR2_SUCTION_UNIT.get());
				tabData.accept(LR2_SMOKE_EVACUATOR.get());
				tabData.accept(LR2_PUMP_DOCK.get());
				tabData.accept(LR2_SURGEON_STOOL.get());
				tabData.accept(LR2_BAIR_HUGGER.get());
				tabData.accept(LR2_AED_CABINET.get());
				tabData.accept(LR2_GAS_ALARM_PANEL.get());
				tabData.accept(LR2_CT_GANTRY.get());
				tabData.accept(LR2_CEILING_XRAY.get());
				tabData.accept(LR2_MOBILE_XRAY.get());
				tabData.accept(LR2_INSTRUMENT_WASHER.get());
				tabData.accept(LR2_BSC_CABINET.get());
				tabData.accept(LR2_DISPENSING_CABINET.get());
				tabData.accept(LR2_HELIUM_DEWAR.get());
				tabData.accept(LR2_SUSPENDED_SHIELD.get());
				tabData.accept(LR2_GAMMA_CAMERA.get());
				tabData.accept(LR2_LAB_BENCH.get());
				tabData.accept(LR2_MRI_COIL_CART.get());
				tabData.accept(LR2_PARALLEL_BARS.get());
				tabData.accept(LR2_CENTRIFUGE.get());
				tabData.accept(LR2_HOT_WASTE_SAFE.get());
				tabData.accept(LR2_SLIT_LAMP.get());
				tabData.accept(LR2_RO_UNIT.get());
				tabData.accept(LR2_SPECIMEN_BOXES.get());
				tabData.accept(LR2_PNEUMATIC_STATION.get());
				tabData.accept(LR2_EYEWASH.get());
				tabData.accept(LR2_AIR_PURIFIER.get());
				tabData.accept(LR2_JANITOR_CART.get());
				tabData.accept(LR2_FLOOR_SCRUBBER.get());
				tabData.accept(LR2_DUST_BARRIER.get());
				tabData.accept(LR2_VINYL_ROLLS.get());
				tabData.accept(LR2_FLATBED_TROLLEY.get());
				tabData.accept(LR2_BEDBOARD_STACK.get());
				tabData.accept(LR2_DECON_SHOWER.get());
				tabData.accept(LR2_SMOKE_CURTAIN.get());
				tabData.accept(LR2_STEP_LADDER.get());
				tabData.accept(LR2_TROFFER_DANGLING.get());
				tabData.accept(LR2_ELECTRIC_TUG.get());
				tabData.accept(LR2_FIRE_DOORS.get());
				tabData.accept(LR2_FIRE_HOSE_REEL.get());
				tabData.accept(LR2_EXTINGUISHER_STAND.get());
				tabData.accept(LR2_WET_FLOOR_SIGN.get());
				tabData.accept(LR2_SACK_HOLDER.get());
				tabData.accept(LR2_LINEN_CHUTE.get());
				tabData.accept(LR2_CALL_POINT.get());
				tabData.accept(LR2_EMERGENCY_LUMINAIRE.get());
				tabData.accept(LR2_EVAC_CHAIR.get());
				tabData.accept(LR2_TREADMILL_REHAB.get());
				tabData.accept(LR2_PHYSIO_PLINTH.get());
				tabData.accept(LR2_REHAB_STAIRS.get());
				tabData.accept(LR2_PEDIATRIC_COT.get());
				tabData.accept(LR2_PLASTER_TROLLEY.get());
				tabData.accept(LR2_ICE_DISPENSER.get());
				tabData.accept(LR2_UV_ROBOT.get());
				tabData.accept(LR2_SIGN_DROOPING.get());
				tabData.accept(LR2_VENT_FLEX.get());
				tabData.accept(LR2_IV_CEILING_TRACK.get());
				tabData.accept(LR2_GLAZING_LEANING.get());
				tabData.accept(LR2_BEDHEAD_UNIT.get());
				tabData.accept(LR2_WHEELCHAIR_SCALE.get());
				tabData.accept(LR2_WATER_COOLER.get());
				tabData.accept(LR2_AGV_TUG.get());
				tabData.accept(LR2_SPRINKLER.get());
				tabData.accept(LR2_HANDRUB_STATION.get());
				tabData.accept(LR2_DIAGNOSTIC_SET.get());
				tabData.accept(LR2_O2_CONCENTRATOR.get());
				tabData.accept(LR2_PAINT_TINS.get());
				tabData.accept(LR2_EV_STORE_DOOR.get());
				tabData.accept(LR2_EV_STORE_DOOR_FRAME.get());
				tabData.accept(LR2_EV_STORE_DOOR_LEAF.get());
				tabData.accept(LR2_EV_STORE_DOOR_OPEN.get());
				tabData.accept(RUN_WALL_TOP.get());
				tabData.accept(RUN_BEACON_DEAD.get());
				tabData.accept(RF_CABLE_TRAY.get());
				tabData.accept(RF_CABLE_TRAY_SUPPORT.get());
				tabData.accept(RF_CABLE_TRAY_FEED.get());
				tabData.accept(RF_SERVICE_PIPES.get());
				tabData.accept(RF_SERVICE_PIPES_SUPPORT.get());
				tabData.accept(RF_ARROW_SIGN.get());
				tabData.accept(RF_ARROW_SIGN_MIRRORED.get());
				tabData.accept(RF_FLOOR_ARROW.get());
				tabData.accept(RF_FALSE_DOOR.get());
				tabData.accept(RF_FALSE_DOOR_TOP.get());
				tabData.accept(RF_BLOOD_TRAIL.get());
				tabData.accept(RF_BLOOD_POOL.get());
				tabData.accept(RF_CLAW_MARKS.get());
				tabData.accept(RF2_FIRE_PUMP_SKID.get());
				tabData.accept(RF2_HEAT_EXCHANGER.get());
				tabData.accept(RF2_EXPANSION_VESSELS.get());
				tabData.accept(RF2_AIR_RECEIVER.get());
				tabData.accept(RF2_STEAM_HEADER.get());
				tabData.accept(RF2_PIPE_STANDS.get());
				tabData.accept(RF2_SUMP_GUARD.get());
				tabData.accept(RF2_BACKFLOW_UNIT.get());
				tabData.accept(RF2_CONDENSATE_TANK.get());
				tabData.accept(RF2_INSULATION_BALES.get());
				tabData.accept(RF2_VALVE_BODIES_PILE.get());
				tabData.accept(RF2_BUTTERFLY_VALVE.get());
				tabData.accept(RF2_DOSING_SKID.get());
				tabData.accept(RF2_BURNER_PALLET.get());
				tabData.accept(RF2_STEAM_PIPE_CROSSING.get());
				tabData.accept(RF2_WATER_TANK_SECTIONAL.get());
				tabData.accept(RF2_MOTOR_TEARDOWN.get());
				tabData.accept(RF2_SUMP_PUMP.get());
				tabData.accept(RF2_PRESSURE_RELIEF.get());
				tabData.accept(RF2_STEAM_TRAP.get());
				tabData.accept(RF2_PIPE_BREAK.get());
				tabData.accept(RF2_FITTINGS_BIN.get());
				tabData.accept(RF2_VALVE_ACTUATOR.get());
				tabData.accept(RF2_PUMP_SMALL.get());
				tabData.accept(RF2_HOSE_REEL_CART.get());
				tabData.accept(RF2_SWITCHGEAR.get());
				tabData.accept(RF2_CABLE_DRUM.get());
				tabData.accept(RF2_LIGHT_TOWER.get());
				tabData.accept(RF2_PULLING_WINCH.get());
				tabData.accept(RF2_CABLE_HEAP.get());
				tabData.accept(RF2_TRAY_FALLEN.get());
				tabData.accept(RF2_CABLE_LOOP_LOW.get());
				tabData.accept(RF2_JOINTING_TENT.get());
				tabData.accept(RF2_HV_BARRIER.get());
				tabData.accept(RF2_CAPACITOR_BANK.get());
				tabData.accept(RF2_RESISTOR_BANK.get());
				tabData.accept(RF2_BURNT_PANEL.get());
				tabData.accept(RF2_TRAY_STOCK.get());
				tabData.accept(RF2_CABLE_LADDER_DROP.get());
				tabData.accept(RF2_TEMP_POWER_SKID.get());
				tabData.accept(RF2_INSULATOR_RACK.get());
				tabData.accept(RF2_CELL_RACK.get());
				tabData.accept(RF2_SITE_DB.get());
				tabData.accept(RF2_CABLE_JOINT.get());
				tabData.accept(RF2_INSULATOR_CRATE.get());
				tabData.accept(RF2_EMERGENCY_LIGHT.get());
				tabData.accept(RF2_METER_BOX.get());
				tabData.accept(RF2_BATTERY_CHARGER.get());
				tabData.accept(RF2_DRUM_JACKS.get());
				tabData.accept(RF2_CONDUIT_BUNDLE.get());
				tabData.accept(RF2_COLLAPSED_SLAB.get());
				tabData.accept(RF2_RUBBLE_HEAP.get());
				tabData.accept(RF2_PROP_ROW.get());
				tabData.accept(RF2_CRIBBING_TOWER.get());
				tabData.accept(RF2_SHORING_BEAM.get());
				tabData.accept(RF2_FALLEN_BEAM.get());
				tabData.accept(RF2_TUNNEL_SEGMENT.get());
				tabData.accept(RF2_JERSEY_BARRIER.get());
				tabData.accept(RF2_REBAR_CAGE.get());
				tabData.accept(RF2_REBAR_TRESTLES.get());
				tabData.accept(RF2_FORMWORK_STACK.get());
				tabData.accept(RF2_MINI_EXCAVATOR.get());
				tabData.accept(RF2_WALL_BREACH.get());
				tabData.accept(RF2_HANGING_MESH.get());
				tabData.accept(RF2_DEBRIS_CHUTE.get());
				tabData.accept(RF2_CORE_DRILL_RIG.get());
				tabData.accept(RF2_TARP_HEAP.get());
				tabData.accept(RF2_WALL_SPALL.get());
				tabData.accept(RF2_CONCRETE_BUCKET.get());
				tabData.accept(RF2_DISC_CUTTERS.get());
				tabData.accept(RF2_CABLE_TILE_STACK.get());
				tabData.accept(RF2_BULK_BAG.get());
				tabData.accept(RF2_SHORING_JACK.get());
				tabData.accept(RF2_HARD_HATS.get());
				tabData.accept(RF2_SURVEY_TRIPOD.get());
				tabData.accept(RF2_LATHE.get());
				tabData.accept(RF2_PILLAR_DRILL.get());
				tabData.accept(RF2_ENGINE_HOIST.get());
				tabData.accept(RF2_BURNT_BUGGY.get());
				tabData.accept(RF2_BATTERY_LOCO.get());
				tabData.accept(RF2_DUMPER.get());
				tabData.accept(RF2_FORKLIFT.get());
				tabData.accept(RF2_SCISSOR_LIFT.get());
				tabData.accept(RF2_SCRAP_SKIP.get());
				tabData.accept(RF2_CRUSHED_DRUMS.get());
				tabData.accept(RF2_STILLAGE_SCRAP.get());
				tabData.accept(RF2_TYRE_STACK.get());
				tabData.accept(RF2_ROLL_CAGE.get());
				tabData.accept(RF2_TOOL_WALL.get());
				tabData.accept(RF2_LIFT_TABLE.get());
				tabData.accept(RF2_DIRT_BIKE.get());
				tabData.accept(RF2_PIPE_THREADER.get());
				tabData.accept(RF2_ENGINE_STAND.get());
				tabData.accept(RF2_GEARBOX.get());
				tabData.accept(RF2_MOTOR_SKID.get());
				tabData.accept(RF2_TOOL_CHEST.get());
				tabData.accept(RF2_BENCH_GRINDER.get());
				tabData.accept(RF2_TROLLEY_JACK.get());
				tabData.accept(RF2_PARTS_WASHER.get());
				tabData.accept(RF2_GENERATOR_SMALL.get());
				tabData.accept(RF2_FIRE_DEBRIS.get());
				tabData.accept(RF2_CHARRED_PALLETS.get());
				tabData.accept(RF2_GAS_CAGE.get());
				tabData.accept(RF2_DRUM_RACK.get());
				tabData.accept(RF2_IBC_TOTE.get());
				tabData.accept(RF2_CHEM_SHOWER.get());
				tabData.accept(RF2_SUPPRESSION_BANK.get());
				tabData.accept(RF2_STOPLOGS.get());
				tabData.accept(RF2_SANDBAG_WALL.get());
				tabData.accept(RF2_STRETCHER_CABINET.get());
				tabData.accept(RF2_FUEL_BOWSER.get());
				tabData.accept(RF2_PPE_LOCKER.get());
				tabData.accept(RF2_FOAM_TROLLEY.get());
				tabData.accept(RF2_ACID_CARBOYS.get());
				tabData.accept(RF2_WASTE_OIL_TANK.get());
				tabData.accept(RF2_LPG_BULLET.get());
				tabData.accept(RF2_EXTINGUISHER_TROLLEY.get());
				tabData.accept(RF2_FIRE_POINT.get());
				tabData.accept(RF2_LANDING_VALVE.get());
				tabData.accept(RF2_GAS_DETECTOR.get());
				tabData.accept(RF2_SPILL_KIT.get());
				tabData.accept(RF2_SCBA_BOARD.get());
				tabData.accept(RF2_TRUCK_TYRES.get());
				tabData.accept(RF2_GAS_MASK_CRATE.get());
				tabData.accept(RF2_SOS_PHONE.get());
				tabData.accept(RF2_DUCT_CROSSING.get());
				tabData.accept(RF2_JET_FAN.get());
				tabData.accept(RF2_GANTRY_CRANE.get());
				tabData.accept(RF2_EV_GANTRY_FRAME.get());
				tabData.accept(RF2_EV_GANTRY_LOAD.get());
				tabData.accept(RF2_EV_GANTRY_DROPPED.get());
				tabData.accept(RF2_ROLLER_SHUTTER.get());
				tabData.accept(RF2_EV_SHUTTER_OPEN.get());
				tabData.accept(RF2_EV_SHUTTER_FRAME.get());
				tabData.accept(RF2_EV_SHUTTER_CURTAIN.get());
				tabData.accept(RF2_VENT_DOOR.get());
				tabData.accept(RF2_MASONRY_BULKHEAD.get());
				tabData.accept(RF2_HANGING_CAGE.get());
				tabData.accept(RF2_HOIST_MONORAIL.get());
				tabData.accept(RF2_VENT_DUCT_SAG.get());
				tabData.accept(RF2_FESTOON_LIGHTS.get());
				tabData.accept(RF2_BRATTICE_CURTAIN.get());
				tabData.accept(RF2_PIPE_STEPOVER.get());
				tabData.accept(RF2_PIPE_DROP_VALVE.get());
				tabData.accept(RF2_CHAIN_BARRIER.get());
				tabData.accept(RF2_DAMPER_FAN_DROP.get());
				tabData.accept(RF2_DEBRIS_NET.get());
				tabData.accept(RF2_LAMP_CAGE.get());
				tabData.accept(RF2_CEILING_HOOK.get());
				tabData.accept(RF2_WALL_EXTRACT_FAN.get());
				tabData.accept(RF2_BEACON_TRIPOD.get());
				tabData.accept(RF2_FLOODLIGHT_TRIPOD.get());
				tabData.accept(RF2_TRAFFIC_CONES.get());
				tabData.accept(RF2_PRESSURE_WASHER.get());
				tabData.accept(RF2_WIRE_ROPE_DRUM.get());
				tabData.accept(RF2_SLING_RACK.get());
				tabData.accept(SEWER_ARCH.get());
				tabData.accept(SEWER_COVE.get());
				tabData.accept(SEWER_ROUND.get());
				tabData.accept(SEWER_BRICK.get());
				tabData.accept(SEWER_BRICK_WET.get());
				tabData.accept(SEWER_WALKWAY.get());
				tabData.accept(SEWER_CHANNEL_BED.get());
				tabData.accept(SEWER_GRATE.get());
				tabData.accept(SEWER_SLUDGE.get());
				tabData.accept(SEWER_OUTFLOW.get());
				tabData.accept(SEWER_VALVE_STATION.get());
				tabData.accept(SEWER_BIG_PIPE.get());
				tabData.accept(SEWER_BULKHEAD.get());
				tabData.accept(SEWER_BULKHEAD_DEAD.get());
				tabData.accept(SEWER_PENDANT.get());
				tabData.accept(SEWER_RUBBLE.get());
				tabData.accept(SEWER_RUBBLE_HEAP_A.get());
				tabData.accept(SEWER_RUBBLE_HEAP_B.get());
				tabData.accept(SEWER_RUBBLE_HEAP_C.get());
				tabData.accept(SEWER_GAS_VENT.get());
				tabData.accept(SEWER_FLESH.get());
				tabData.accept(SEWER_FLESH_FLOOR.get());
				tabData.accept(SEWER_BONES.get());
				tabData.accept(SMOOTH_GRASS.get());
				tabData.accept(SMOOTH_LAWN.get());
				tabData.accept(SMOOTH_ASPHALT.get());
				tabData.accept(SMOOTH_CONCRETE.get());
				tabData.accept(SMOOTH_DIRT.get());
				tabData.accept(SMOOTH_SOIL.get());
				tabData.accept(HOTEL_CARPET.get());
				tabData.accept(HOTEL_WALLPAPER.get());
				tabData.accept(HOTEL_WAINSCOT.get());
				tabData.accept(HOTEL_CEILING.get());
				tabData.accept(HOTEL_MOLDING.get());
				tabData.accept(HOTEL_CEILING_LAMP.get());
				tabData.accept(HOTEL_SCONCE.get());
				tabData.accept(HOTEL_DOOR_LOWER.get());
				tabData.accept(HOTEL_DOOR_UPPER.get());
				tabData.accept(HOTEL_BED.get());
				tabData.accept(HOTEL_NIGHTSTAND.get());
				tabData.accept(HOTEL_TV.get());
				tabData.accept(HOTEL_ARMCHAIR.get());
				tabData.accept(HOTEL_PAINTING.get());
				tabData.accept(HOTEL_RECEPTION.get());
				tabData.accept(HOTEL_PLANT.get());
				tabData.accept(HOTEL_ROOM_DOOR.get());
				tabData.accept(HOTEL_WARDROBE.get());
				tabData.accept(HOTEL_DESK.get());
				tabData.accept(HOTEL_CART.get());
				tabData.accept(HOTEL_WINDOW.get());
				tabData.accept(HOTEL_CURTAIN.get());
				tabData.accept(HOTEL_STAIN.get());
				tabData.accept(HOTEL_MIRROR.get());
				tabData.accept(HOTEL_BED_DOUBLE.get());
				tabData.accept(HOTEL_RECEPTION_BIG.get());
				tabData.accept(HOTEL_KEY_CABINET.get());
				tabData.accept(HOTEL_CHANDELIER.get());
				tabData.accept(HOTEL_LUGGAGE_CART.get());
				tabData.accept(HOTEL_CHESTERFIELD.get());
				tabData.accept(ARCADE_CARPET.get());
				tabData.accept(ARCADE_WALL.get());
				tabData.accept(ARCADE_CEILING.get());
				tabData.accept(ARCADE_NEON_PINK.get());
				tabData.accept(ARCADE_NEON_CYAN.get());
				tabData.accept(ARCADE_CABINET_SPACE.get());
				tabData.accept(ARCADE_CABINET_SIMON.get());
				tabData.accept(ARCADE_CABINET_TIMING.get());
				tabData.accept(ARCADE_CABINET_WHACK.get());
				tabData.accept(ARCADE_CABINET_OVER.get());
				tabData.accept(ARCADE_CABINET_SNAKE.get());
				tabData.accept(ARCADE_CABINET_PONG.get());
				tabData.accept(ARCADE_CABINET_BREAKOUT.get());
				tabData.accept(ARCADE_CABINET_FLAP.get());
				tabData.accept(ARCADE_CABINET_INVADERS.get());
				tabData.accept(ARCADE_CABINET_MEMORY.get());
				tabData.accept(ARCADE_CABINET_DODGE.get());
				tabData.accept(ARCADE_CABINET_CROSSING.get());
				tabData.accept(ARCADE_CABINET_BEAT.get());
				tabData.accept(ARCADE_CABINET_TARGET.get());
				tabData.accept(ARCADE_CABINET_MAZE.get());
				tabData.accept(ARCADE_CABINET_MATH.get());
				tabData.accept(ARCADE_CABINET_TYPING.get());
				tabData.accept(ARCADE_CABINET_STACKER.get());
				tabData.accept(ARCADE_CABINET_LIGHTS.get());
				tabData.accept(ARCADE_CABINET_MINES.get());
				tabData.accept(ARCADE_CABINET_CATCH.get());
				tabData.accept(ARCADE_CABINET_HIGHWAY.get());
				tabData.accept(ARCADE_CABINET_CODE.get());
				tabData.accept(ARCADE_CABINET_SHELLS.get());
				tabData.accept(ARCADE_SLOT_RED.get());
				tabData.accept(ARCADE_SLOT_BLUE.get());
				tabData.accept(ARCADE_SLOT_GOLD.get());
				tabData.accept(ARCADE_TICKET_MACHINE.get());
				tabData.accept(ARCADE_BIG_SLOT.get());
				tabData.accept(ARCADE_STOOL.get());
				tabData.accept(ARCADE_STAGE.get());
				tabData.accept(ARCADE_CLAW.get());
				tabData.accept(ARCADE_AIR_HOCKEY.get());
				tabData.accept(ARCADE_SIGN.get());
				tabData.accept(ARCADE_PRIZE_COUNTER.get());
				tabData.accept(ARCADE_RACING.get());
				tabData.accept(CAVE_STONE.get());
				tabData.accept(CAVE_SKIN.get());
				tabData.accept(CAVE_BACKPACK.get());
				tabData.accept(END_CARPET.get());
				tabData.accept(END_PARQUET.get());
				tabData.accept(END_WALL.get());
				tabData.accept(END_PANEL.get());
				tabData.accept(END_CEILING.get());
				tabData.accept(PICKUP_VHS_TAPE.get());
				tabData.accept(END_SHELF.get());
				tabData.accept(END_SHELF_DOUBLE.get());
				tabData.accept(END_TABLE.get());
				tabData.accept(END_CHAIR.get());
				tabData.accept(END_CATALOG.get());
				tabData.accept(END_DESK.get());
				tabData.accept(END_CART.get());
				tabData.accept(END_PENDANT.get());
				tabData.accept(END_PENDANT_DEAD.get());
				tabData.accept(END_LADDER.get());
				tabData.accept(END_GLOBE.get());
				tabData.accept(END_SIGN_QUIET.get());
				tabData.accept(END_PLAQUE.get());
				tabData.accept(SUBURB_SIDING_WHITE.get());
				tabData.accept(SUBURB_WINDOW_WHITE_DARK.get());
				tabData.accept(SUBURB_WINDOW_WHITE_LIT.get());
				tabData.accept(SUBURB_SIDING_BLUE.get());
				tabData.accept(SUBURB_WINDOW_BLUE_DARK.get());
				tabData.accept(SUBURB_WINDOW_BLUE_LIT.get());
				tabData.accept(SUBURB_SIDING_YELLOW.get());
				tabData.accept(SUBURB_WINDOW_YELLOW_DARK.get());
				tabData.accept(SUBURB_WINDOW_YELLOW_LIT.get());
				tabData.accept(SUBURB_SIDING_GREY.get());
				tabData.accept(SUBURB_WINDOW_GREY_DARK.get());
				tabData.accept(SUBURB_WINDOW_GREY_LIT.get());
				tabData.accept(SUBURB_WINDOW_WHITE_WATCHER.get());
				tabData.accept(SUBURB_GARAGE_DOOR.get());
				tabData.accept(SUBURB_DRIVEWAY.get());
				tabData.accept(SUBURB_TRIM.get());
				tabData.accept(SUBURB_ROOF_WHITE.get());
				tabData.accept(SUBURB_ROOF_BLUE.get());
				tabData.accept(SUBURB_ROOF_YELLOW.get());
				tabData.accept(SUBURB_ROOF_GREY.get());
				tabData.accept(SUBURB_DOOR_LOWER.get());
				tabData.accept(SUBURB_DOOR_UPPER.get());
				tabData.accept(SUBURB_PORCH_LIGHT.get());
				tabData.accept(SUBURB_PORCH_LIGHT_OFF.get());
				tabData.accept(SUBURB_MAILBOX.get());
				tabData.accept(SUBURB_PICKET_FENCE.get());
				tabData.accept(SUBURB_GARBAGE_CAN.get());
				tabData.accept(NB_HOUSE_DOOR.get());
				tabData.accept(NB_PICKET_FENCE.get());
				tabData.accept(NB_FLOOR_WOOD.get());
				tabData.accept(NB_WALL_YELLOW.get());
				tabData.accept(NB_WALL_WHITE.get());
				tabData.accept(NB_WALL_BLUE.get());
				tabData.accept(NB_WALL_GREY.get());
				tabData.accept(NB_WALLPAPER.get());
				tabData.accept(NB_CEILING.get());
				tabData.accept(NB_CLOSET.get());
				tabData.accept(NB_BED.get());
				tabData.accept(NB_STAIR.get());
				tabData.accept(NB_WATER_TOWER.get());
				tabData.accept(NB_ROPE.get());
				tabData.accept(TIGHT_WALL.get());
				tabData.accept(TIGHT_WALL_UPPER.get());
				tabData.accept(TIGHT_WALL_HIGH.get());
				tabData.accept(TIGHT_WALL_TOP.get());
				tabData.accept(TIGHT_FLOOR.get());
				tabData.accept(TIGHT_CEILING.get());
				tabData.accept(TIGHT_BULB.get());
				tabData.accept(TIGHT_BULB_DEAD.get());
				tabData.accept(TIGHT_FLEX.get());
				tabData.accept(TIGHT_STASH.get());
				tabData.accept(WO_FLOOR.get());
				tabData.accept(WO_CEILING.get());
				tabData.accept(WO_TILE_FLOOR.get());
				tabData.accept(WO_CARPET_FLOOR.get());
				tabData.accept(WO_SEAMLESS.get());
				tabData.accept(WO_SEAMLESS_FLOOR.get());
				tabData.accept(WO_SEAMLESS_CEILING.get());
				tabData.accept(WO_DOOR.get());
				// These flicker variants are accepted together because they are registered
				// together near the end of the block items. Moving a line here only changes the
				// slot order in the tab.
				tabData.accept(OFFICE_CEILING_LIGHT_FLICKER.get());
				tabData.accept(HOSP_LIGHT_FLICKER.get());
				tabData.accept(LAB_LIGHT_FLICKER.get());
				tabData.accept(NPP_LIGHT_FLICKER.get());
				tabData.accept(PRISON_LIGHT_FLICKER.get());
				tabData.accept(SUBWAY_LIGHT_FLICKER.get());
				tabData.accept(MALL_LIGHT_FLICKER.get());
				tabData.accept(MALL_RED_LIGHT_FLICKER.get());
				tabData.accept(FACTORY_LAMP_FLICKER.get());
				tabData.accept(AI_LIGHT_FLICKER.get());
				tabData.accept(HOTEL_CEILING_LAMP_FLICKER.get());
				tabData.accept(ARCADE_NEON_PINK_FLICKER.get());
				tabData.accept(ARCADE_NEON_CYAN_FLICKER.get());
				tabData.accept(SEWER_BULKHEAD_FLICKER.get());
				tabData.accept(BAY_LAMP_FLICKER.get());
				tabData.accept(BACKROOMS_ROOF_LAMP_FLICKER.get());
				tabData.accept(GARAGE_LIGHT_FLICKER.get());
				tabData.accept(LVL_FUN_LIGHTS_FLICKER.get());
				tabData.accept(LVL_RUN_LIGHT_FLICKER.get());
				tabData.accept(RUN_BEACON_FLICKER.get());
				tabData.accept(SUBWAY_BULKHEAD_FLICKER.get());
				// The plain items start here, after all block items. ADV_ICON, registered just
				// before MEG_KEYCARD, is the one plain item not accepted in this list.
				tabData.accept(MEG_KEYCARD.get());
				tabData.accept(PARTY_KEY.get());
				tabData.accept(ROOM_KEY.get());
				tabData.accept(CONTROL_KEY.get());
				tabData.accept(OFFICE_KEYCARD.get());
				tabData.accept(OVERDUE_BOOK.get());
				tabData.accept(PATIENT_FILE.get());
				tabData.accept(LAB_KEYCARD.get());
				tabData.accept(SUBWAY_TOKEN.get());
				tabData.accept(DATA_DRIVE.get());
				tabData.accept(VALVE_WHEEL.get());
				tabData.accept(TEDDY_BEAR.get());
				tabData.accept(ARCADE_TICKET.get());
				tabData.accept(PART_GEAR.get());
				tabData.accept(PART_SPRING.get());
				tabData.accept(PART_SHEET.get());
				tabData.accept(PART_CIRCUIT.get());
				tabData.accept(PART_FABRIC.get());
				tabData.accept(PART_CLAY.get());
				tabData.accept(PART_PLASTIC.get());
				tabData.accept(PART_WOOD.get());
				tabData.accept(PRODUCT_TOY_ROBOT.get());
				tabData.accept(PRODUCT_ALARM_CLOCK.get());
				tabData.accept(PRODUCT_ROBOT_DOG.get());
				tabData.accept(PRODUCT_DOLL.get());
				tabData.accept(PRODUCT_PLUSH_BEAR.get());
				tabData.accept(PRODUCT_RADIO.get());
				tabData.accept(PRODUCT_TOY_CAR.get());
				tabData.accept(PRODUCT_JACK_BOX.get());
				tabData.accept(PRODUCT_ROCKING_HORSE.get());
				tabData.accept(PRODUCT_DESK_LAMP.get());
				tabData.accept(PRODUCT_MARIONETTE.get());
				tabData.accept(PRODUCT_MUSIC_BOX.get());
				tabData.accept(VHS_TAPE.get());
				tabData.accept(WO_OBJ_TEDDY.get());
				tabData.accept(WO_OBJ_PHONE.get());
				tabData.accept(WO_OBJ_CLOCK.get());
				tabData.accept(WO_OBJ_VASE.get());
				tabData.accept(WO_OBJ_DOLL.get());
				tabData.accept(WO_OBJ_MUG.get());
				tabData.accept(WO_OBJ_BOOK.get());
				tabData.accept(WO_OBJ_SHOE.get());
				tabData.accept(WO_OBJ_CANDLE.get());
				tabData.accept(WO_OBJ_CAMERA.get());
				tabData.accept(WO_OBJ_RADIO.get());
				tabData.accept(WO_OBJ_GLOBE.get());
				tabData.accept(WO_OBJ_MUSICBOX.get());
				tabData.accept(WO_OBJ_CAT.get());
				tabData.accept(WO_OBJ_SNOWGLOBE.get());
				tabData.accept(WO_OBJ_MIRROR.get());
				tabData.accept(WO_OBJ_SAILBOAT.get());
				tabData.accept(WO_OBJ_TEAPOT.get());
				tabData.accept(WO_OBJ_BELL.get());
				tabData.accept(WO_OBJ_TYPEWRITER.get());
				// Entries of ItbEntities.ITEMS are added last, so they appear after everything
				// listed in this class. Any item in that register that is also accepted above
				// would be a duplicate in this tab.
				ItbEntities.ITEMS.getEntries().forEach(e -> tabData.accept(e.get()));
			}).build());
}
