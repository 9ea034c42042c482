package net.mcreator.insidethebackrooms.init;

import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredItem;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredRegister;
import net.minecraft.world.item.BlockItem;

public class ItbItems {
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("insidethebackrooms");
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

}
