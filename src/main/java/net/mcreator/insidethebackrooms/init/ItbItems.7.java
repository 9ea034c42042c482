package net.mcreator.insidethebackrooms.init;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredItem;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredRegister;
import net.minecraft.world.item.BlockItem;

// Item registration. Each block-backed item is registered as a simple block item
// that takes its translation key from its block.
public class ItbItems {
    public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("insidethebackrooms");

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
}
