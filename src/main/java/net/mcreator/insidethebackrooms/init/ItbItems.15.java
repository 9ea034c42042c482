package net.mcreator.insidethebackrooms.init;

import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredItem;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredRegister;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;

public class ItbItems {
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("insidethebackrooms");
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
	public static final DeferredItem<Item> ADV_ICON = REGISTRY.registerSimpleItem("adv_icon", e -> e.stacksTo(1));
	public static final DeferredItem<Item> MEG_KEYCARD = REGISTRY.registerSimpleItem("meg_keycard", e -> e.stacksTo(1));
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
	public static final DeferredItem<Item> ARCADE_TICKET = REGISTRY.registerSimpleItem("arcade_ticket", e -> e.stacksTo(64));
	public static final DeferredItem<Item> PART_GEAR = REGISTRY.registerSimpleItem("part_gear", e -> e.stacksTo(16));
	public static final DeferredItem<Item> PART_SPRING = REGISTRY.registerSimpleItem("part_spring", e -> e.stacksTo(16));
	public static final DeferredItem<Item> PART_SHEET = REGISTRY.registerSimpleItem("part_sheet", e -> e.stacksTo(16));
	public static final DeferredItem<Item> PART_CIRCUIT = REGISTRY.registerSimpleItem("part_circuit", e -> e.stacksTo(16));
	public static final DeferredItem<Item> PART_FABRIC = REGISTRY.registerSimpleItem("part_fabric", e -> e.stacksTo(16));
	public static final DeferredItem<Item> PART_CLAY = REGISTRY.registerSimpleItem("part_clay", e -> e.stacksTo(16));
	public static final DeferredItem<Item> PART_PLASTIC = REGISTRY.registerSimpleItem("part_plastic", e -> e.stacksTo(16));
	public static final DeferredItem<Item> PART_WOOD = REGISTRY.registerSimpleItem("part_wood", e -> e.stacksTo(16));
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
	public static final DeferredItem<Item> VHS_TAPE = REGISTRY.registerSimpleItem("vhs_tape", e -> e.stacksTo(64));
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

}
