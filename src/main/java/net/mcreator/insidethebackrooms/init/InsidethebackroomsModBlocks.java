/*
 * Declares every custom block of the mod as a static handle in one block register for the
 * namespace insidethebackrooms. Each field passes a registry path and a block constructor to the
 * private register helper. The helper forwards both to REGISTRY.registerBlock and returns the
 * resulting handle. The fields are filled in textual order while the class initializes, so the
 * register object has to exist before the first of them runs. The class never builds a block
 * instance itself: it only hands constructors on, and the public fields are the handles through
 * which each block is referenced.
 */
package net.mcreator.insidethebackrooms.init;

import java.util.function.Function;

import net.mcreator.insidethebackrooms.block.AsphaltBlock;
import net.mcreator.insidethebackrooms.block.BackroomsFloorBlock;
import net.mcreator.insidethebackrooms.block.BackroomsLevel0PortalBlock;
import net.mcreator.insidethebackrooms.block.BackroomsLevel1PortalBlock;
import net.mcreator.insidethebackrooms.block.BackroomsRoofBlock;
import net.mcreator.insidethebackrooms.block.BackroomsRoofLampBlock;
import net.mcreator.insidethebackrooms.block.BackroomsRoofLampInactiveBlock;
import net.mcreator.insidethebackrooms.block.BackroomsWallBlock;
import net.mcreator.insidethebackrooms.block.BackroomsWallBottomBlock;
import net.mcreator.insidethebackrooms.block.CaveRock1Block;
import net.mcreator.insidethebackrooms.block.ChairBlock;
import net.mcreator.insidethebackrooms.block.CrateBlock;
import net.mcreator.insidethebackrooms.block.CutsceneBackgroundBlock;
import net.mcreator.insidethebackrooms.block.CutsceneBlock;
import net.mcreator.insidethebackrooms.block.DirtyBackroomsWallBlock;
import net.mcreator.insidethebackrooms.block.DoorHub1Block;
import net.mcreator.insidethebackrooms.block.ElevatorBlockBlock;
import net.mcreator.insidethebackrooms.block.FloorStuffBlock;
import net.mcreator.insidethebackrooms.block.GarageFloorBlock;
import net.mcreator.insidethebackrooms.block.GarageLightBlock;
import net.mcreator.insidethebackrooms.block.GarageLightOffBlock;
import net.mcreator.insidethebackrooms.block.GarageRoofBlock;
import net.mcreator.insidethebackrooms.block.GarageWallBlock;
import net.mcreator.insidethebackrooms.block.GarageWallBottomBlock;
import net.mcreator.insidethebackrooms.block.GrassBlockBlock;
import net.mcreator.insidethebackrooms.block.GrassBlockCornerBlock;
import net.mcreator.insidethebackrooms.block.GrassBlockCornerPart2Block;
import net.mcreator.insidethebackrooms.block.GrassroomsBrickSlabBlock;
import net.mcreator.insidethebackrooms.block.GrassroomsBricksBlock;
import net.mcreator.insidethebackrooms.block.GrassroomsConcreteBlock;
import net.mcreator.insidethebackrooms.block.GrassroomsGrassBlock;
import net.mcreator.insidethebackrooms.block.HubDoorClosedBlock;
import net.mcreator.insidethebackrooms.block.HubDoorOpenedBlock;
import net.mcreator.insidethebackrooms.block.HubPortalDoorBlock;
import net.mcreator.insidethebackrooms.block.HubPortalDoorOpenedBlock;
import net.mcreator.insidethebackrooms.block.HubTunnelCurveBlock;
import net.mcreator.insidethebackrooms.block.InvisibleBlockBlock;
import net.mcreator.insidethebackrooms.block.LowerWallBlock;
import net.mcreator.insidethebackrooms.block.LvLFunFloorBlock;
import net.mcreator.insidethebackrooms.block.LvLFunWallBlock;
import net.mcreator.insidethebackrooms.block.LvLFunWallBottomBlock;
import net.mcreator.insidethebackrooms.block.LvLRunObject4Block;
import net.mcreator.insidethebackrooms.block.LvlFunLightsBlock;
import net.mcreator.insidethebackrooms.block.LvlRunFloorBlock;
import net.mcreator.insidethebackrooms.block.LvlRunLightBlock;
import net.mcreator.insidethebackrooms.block.LvlRunRoofBlock;
import net.mcreator.insidethebackrooms.block.NiceBackroomsWallBlock;
import net.mcreator.insidethebackrooms.block.NoClipRedSandBlock;
import net.mcreator.insidethebackrooms.block.NoClipSandBlock;
import net.mcreator.insidethebackrooms.block.NoneBlockBlock;
import net.mcreator.insidethebackrooms.block.PoolroomsCurvedPlaneBlock;
import net.mcreator.insidethebackrooms.block.PoolroomsCurvedPlaneSidewaysBlock;
import net.mcreator.insidethebackrooms.block.PoolroomsCurvedPlaneStairsBlock;
import net.mcreator.insidethebackrooms.block.PoolroomsCurvedPlaneUpsideDownBlock;
import net.mcreator.insidethebackrooms.block.PoolroomsHalfBlockBlock;
import net.mcreator.insidethebackrooms.block.PoolroomsHalfBlockSidewaysBlock;
import net.mcreator.insidethebackrooms.block.PoolroomsHalfBlockUpSideDownBlock;
import net.mcreator.insidethebackrooms.block.PoolroomsInvertedCurvedPlaneBlock;
import net.mcreator.insidethebackrooms.block.PoolroomsInvertedCurvedPlaneSidewaysBlock;
import net.mcreator.insidethebackrooms.block.PoolroomsInvertedCurvedPlaneUpsideDownBlock;
import net.mcreator.insidethebackrooms.block.PoolroomsPortalBlock;
import net.mcreator.insidethebackrooms.block.PoolroomsRedSlideBlock;
import net.mcreator.insidethebackrooms.block.PoolroomsRedSlideBlockBlock;
import net.mcreator.insidethebackrooms.block.PoolroomsRedSlideBlockRotatedBlock;
import net.mcreator.insidethebackrooms.block.PoolroomsRedSlideDownBlock;
import net.mcreator.insidethebackrooms.block.PoolroomsRedSlideRotatedBlock;
import net.mcreator.insidethebackrooms.block.PoolroomsRedSlideSideBlock;
import net.mcreator.insidethebackrooms.block.PoolroomsRedSlideUpBlock;
import net.mcreator.insidethebackrooms.block.PoolroomsWallBlock;
import net.mcreator.insidethebackrooms.block.RedCarpetBlock;
import net.mcreator.insidethebackrooms.block.SlipperyPoolroomsWallBlock;
import net.mcreator.insidethebackrooms.block.TheGrassroomsPortalBlock;
import net.mcreator.insidethebackrooms.block.TheGrassroomsType2PortalBlock;
import net.mcreator.insidethebackrooms.block.TheHubPortalBlock;
import net.mcreator.insidethebackrooms.block.UpperWallLvLRunBlock;
import net.mcreator.insidethebackrooms.block.WallStuffBlock;
import net.mcreator.insidethebackrooms.block.WhiteBlockBlock;
import net.mcreator.insidethebackrooms.block.WhiteLightBlock;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredBlock;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredRegister;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class InsidethebackroomsModBlocks {
	/**
	 * This must stay the first static field. Java runs static initializers top to bottom, and
	 * every field below calls register, which reads REGISTRY. Declared after them, it would still
	 * be null, and class loading would fail with an ExceptionInInitializerError wrapping a
	 * NullPointerException. The namespace given here is the first half of every block id in this
	 * class, so the block registered as crate is known as insidethebackrooms:crate.
	 */
	public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("insidethebackrooms");
	/**
	 * Each string is a registry path and must use lowercase letters, digits, underscores and the
	 * other identifier path characters, because Minecraft rejects uppercase in identifiers. The
	 * field name is only a Java name and can be renamed freely. Changing the string changes the
	 * block's id, so worlds and data or asset files that refer to the old id no longer match it.
	 */
	public static final DeferredBlock<Block> BACKROOMS_WALL_BOTTOM = register("backrooms_wall_bottom", BackroomsWallBottomBlock::new);
	/**
	 * Although register is generic, B is inferred from the declared field type, so every handle
	 * here is a DeferredBlock<Block>. Code that needs a specific subclass such as
	 * BackroomsWallBlock must cast what the handle yields.
	 */
	public static final DeferredBlock<Block> BACKROOMS_WALL = register("backrooms_wall", BackroomsWallBlock::new);
	/**
	 * Each constructor reference has to fit Function<BlockBehaviour.Properties, ? extends Block>,
	 * so every block class listed needs a constructor taking a single BlockBehaviour.Properties.
	 * The Properties object comes from registerBlock, and this file supplies no settings of its
	 * own, so nothing here decides hardness, light or any other block property.
	 */
	public static final DeferredBlock<Block> BACKROOMS_FLOOR = register("backrooms_floor", BackroomsFloorBlock::new);
	public static final DeferredBlock<Block> BACKROOMS_ROOF = register("backrooms_roof", BackroomsRoofBlock::new);
	public static final DeferredBlock<Block> BACKROOMS_ROOF_LAMP = register("backrooms_roof_lamp", BackroomsRoofLampBlock::new);
	/**
	 * The poolrooms shapes that follow are separate blocks rather than one block with an
	 * orientation property. Each variant, whether upside down, sideways, stairs or rotated, has
	 * its own id and class, so adding another orientation means adding another field and class.
	 */
	public static final DeferredBlock<Block> POOLROOMS_WALL = register("poolrooms_wall", PoolroomsWallBlock::new);
	public static final DeferredBlock<Block> POOLROOMS_HALF_BLOCK = register("poolrooms_half_block", PoolroomsHalfBlockBlock::new);
	public static final DeferredBlock<Block> POOLROOMS_HALF_BLOCK_UP_SIDE_DOWN = register("poolrooms_half_block_up_side_down", PoolroomsHalfBlockUpSideDownBlock::new);
	public static final DeferredBlock<Block> POOLROOMS_CURVED_PLANE = register("poolrooms_curved_plane", PoolroomsCurvedPlaneBlock::new);
	public static final DeferredBlock<Block> POOLROOMS_INVERTED_CURVED_PLANE = register("poolrooms_inverted_curved_plane", PoolroomsInvertedCurvedPlaneBlock::new);
	public static final DeferredBlock<Block> POOLROOMS_CURVED_PLANE_UPSIDE_DOWN = register("poolrooms_curved_plane_upside_down", PoolroomsCurvedPlaneUpsideDownBlock::new);
	public static final DeferredBlock<Block> POOLROOMS_INVERTED_CURVED_PLANE_UPSIDE_DOWN = register("poolrooms_inverted_curved_plane_upside_down", PoolroomsInvertedCurvedPlaneUpsideDownBlock::new);
	public static final DeferredBlock<Block> POOLROOMS_CURVED_PLANE_SIDEWAYS = register("poolrooms_curved_plane_sideways", PoolroomsCurvedPlaneSidewaysBlock::new);
	public static final DeferredBlock<Block> POOLROOMS_INVERTED_CURVED_PLANE_SIDEWAYS = register("poolrooms_inverted_curved_plane_sideways", PoolroomsInvertedCurvedPlaneSidewaysBlock::new);
	public static final DeferredBlock<Block> POOLROOMS_HALF_BLOCK_SIDEWAYS = register("poolrooms_half_block_sideways", PoolroomsHalfBlockSidewaysBlock::new);
	public static final DeferredBlock<Block> POOLROOMS_RED_SLIDE_SIDE = register("poolrooms_red_slide_side", PoolroomsRedSlideSideBlock::new);
	public static final DeferredBlock<Block> POOLROOMS_RED_SLIDE_UP = register("poolrooms_red_slide_up", PoolroomsRedSlideUpBlock::new);
	public static final DeferredBlock<Block> POOLROOMS_RED_SLIDE_DOWN = register("poolrooms_red_slide_down", PoolroomsRedSlideDownBlock::new);
	/**
	 * The class names repeat Block, which makes pairs easy to confuse. The path
	 * poolrooms_red_slide uses PoolroomsRedSlideBlock, while poolrooms_red_slide_block uses
	 * PoolroomsRedSlideBlockBlock. The same doubling appears in GrassBlockBlock,
	 * ElevatorBlockBlock, NoneBlockBlock, InvisibleBlockBlock and WhiteBlockBlock.
	 */
	public static final DeferredBlock<Block> POOLROOMS_RED_SLIDE = register("poolrooms_red_slide", PoolroomsRedSlideBlock::new);
	public static final DeferredBlock<Block> SLIPPERY_POOLROOMS_WALL = register("slippery_poolrooms_wall", SlipperyPoolroomsWallBlock::new);
	public static final DeferredBlock<Block> POOLROOMS_RED_SLIDE_BLOCK = register("poolrooms_red_slide_block", PoolroomsRedSlideBlockBlock::new);
	public static final DeferredBlock<Block> WALL_STUFF = register("wall_stuff", WallStuffBlock::new);
	public static final DeferredBlock<Block> FLOOR_STUFF = register("floor_stuff", FloorStuffBlock::new);
	public static final DeferredBlock<Block> POOLROOMS_CURVED_PLANE_STAIRS = register("poolrooms_curved_plane_stairs", PoolroomsCurvedPlaneStairsBlock::new);
	public static final DeferredBlock<Block> POOLROOMS_RED_SLIDE_BLOCK_ROTATED = register("poolrooms_red_slide_block_rotated", PoolroomsRedSlideBlockRotatedBlock::new);
	public static final DeferredBlock<Block> POOLROOMS_RED_SLIDE_ROTATED = register("poolrooms_red_slide_rotated", PoolroomsRedSlideRotatedBlock::new);
	public static final DeferredBlock<Block> NONE_BLOCK = register("none_block", NoneBlockBlock::new);
	public static final DeferredBlock<Block> BACKROOMS_LEVEL_0_PORTAL = register("backrooms_level_0_portal", BackroomsLevel0PortalBlock::new);
	public static final DeferredBlock<Block> POOLROOMS_PORTAL = register("poolrooms_portal", PoolroomsPortalBlock::new);
	public static final DeferredBlock<Block> GARAGE_FLOOR = register("garage_floor", GarageFloorBlock::new);
	public static final DeferredBlock<Block> GARAGE_WALL = register("garage_wall", GarageWallBlock::new);
	public static final DeferredBlock<Block> GARAGE_WALL_BOTTOM = register("garage_wall_bottom", GarageWallBottomBlock::new);
	public static final DeferredBlock<Block> INVISIBLE_BLOCK = register("invisible_block", InvisibleBlockBlock::new);
	public static final DeferredBlock<Block> CAVE_ROCK_1 = register("cave_rock_1", CaveRock1Block::new);
	public static final DeferredBlock<Block> GARAGE_LIGHT = register("garage_light", GarageLightBlock::new);
	public static final DeferredBlock<Block> GARAGE_ROOF = register("garage_roof", GarageRoofBlock::new);
	public static final DeferredBlock<Block> CRATE = register("crate", CrateBlock::new);
	public static final DeferredBlock<Block> CUTSCENE = register("cutscene", CutsceneBlock::new);
	public static final DeferredBlock<Block> CUTSCENE_BACKGROUND = register("cutscene_background", CutsceneBackgroundBlock::new);
	/**
	 * The path grass_block is the same path as the vanilla grass block, but the namespace keeps
	 * the two apart: this one is insidethebackrooms:grass_block and vanilla's is
	 * minecraft:grass_block.
	 */
	public static final DeferredBlock<Block> GRASS_BLOCK = register("grass_block", GrassBlockBlock::new);
	public static final DeferredBlock<Block> NO_CLIP_SAND = register("no_clip_sand", NoClipSandBlock::new);
	public static final DeferredBlock<Block> NO_CLIP_RED_SAND = register("no_clip_red_sand", NoClipRedSandBlock::new);
	public static final DeferredBlock<Block> BACKROOMS_LEVEL_1_PORTAL = register("backrooms_level_1_portal", BackroomsLevel1PortalBlock::new);
	/**
	 * GARAGE_LIGHT and GARAGE_LIGHT_OFF are two separate registry entries with their own ids and
	 * classes, not two states of a single block.
	 */
	public static final DeferredBlock<Block> GARAGE_LIGHT_OFF = register("garage_light_off", GarageLightOffBlock::new);
	public static final DeferredBlock<Block> ELEVATOR_BLOCK = register("elevator_block", ElevatorBlockBlock::new);
	public static final DeferredBlock<Block> DOOR_HUB_1 = register("door_hub_1", DoorHub1Block::new);
	public static final DeferredBlock<Block> HUB_PORTAL_DOOR = register("hub_portal_door", HubPortalDoorBlock::new);
	public static final DeferredBlock<Block> HUB_PORTAL_DOOR_OPENED = register("hub_portal_door_opened", HubPortalDoorOpenedBlock::new);
	public static final DeferredBlock<Block> HUB_TUNNEL_CURVE = register("hub_tunnel_curve", HubTunnelCurveBlock::new);
	public static final DeferredBlock<Block> GRASSROOMS_GRASS = register("grassrooms_grass", GrassroomsGrassBlock::new);
	public static final DeferredBlock<Block> WHITE_LIGHT = register("white_light", WhiteLightBlock::new);
	public static final DeferredBlock<Block> WHITE_BLOCK = register("white_block", WhiteBlockBlock::new);
	public static final DeferredBlock<Block> ASPHALT = register("asphalt", AsphaltBlock::new);
	public static final DeferredBlock<Block> GRASSROOMS_BRICKS = register("grassrooms_bricks", GrassroomsBricksBlock::new);
	public static final DeferredBlock<Block> THE_HUB_PORTAL = register("the_hub_portal", TheHubPortalBlock::new);
	/**
	 * Like HUB_PORTAL_DOOR and HUB_PORTAL_DOOR_OPENED above, the closed and opened hub doors are
	 * distinct blocks, each with its own id.
	 */
	public static final DeferredBlock<Block> HUB_DOOR_CLOSED = register("hub_door_closed", HubDoorClosedBlock::new);
	public static final DeferredBlock<Block> HUB_DOOR_OPENED = register("hub_door_opened", HubDoorOpenedBlock::new);
	public static final DeferredBlock<Block> GRASSROOMS_BRICK_SLAB = register("grassrooms_brick_slab", GrassroomsBrickSlabBlock::new);
	public static final DeferredBlock<Block> THE_GRASSROOMS_PORTAL = register("the_grassrooms_portal", TheGrassroomsPortalBlock::new);
	public static final DeferredBlock<Block> GRASSROOMS_CONCRETE = register("grassrooms_concrete", GrassroomsConcreteBlock::new);
	public static final DeferredBlock<Block> THE_GRASSROOMS_TYPE_2_PORTAL = register("the_grassrooms_type_2_portal", TheGrassroomsType2PortalBlock::new);
	/**
	 * Paths are matched exactly as written, and the spellings here differ. lv_l_fun_floor,
	 * lv_l_fun_wall and upper_wall_lv_l_run use lv_l, while lvl_fun_lights, lvl_run_roof and
	 * lvl_run_floor use lvl. Any lookup by path must use the exact spelling registered.
	 */
	public static final DeferredBlock<Block> LV_L_FUN_FLOOR = register("lv_l_fun_floor", LvLFunFloorBlock::new);
	public static final DeferredBlock<Block> LV_L_FUN_WALL = register("lv_l_fun_wall", LvLFunWallBlock::new);
	public static final DeferredBlock<Block> LV_L_FUN_WALL_BOTTOM = register("lv_l_fun_wall_bottom", LvLFunWallBottomBlock::new);
	public static final DeferredBlock<Block> LVL_FUN_LIGHTS = register("lvl_fun_lights", LvlFunLightsBlock::new);
	/**
	 * This is a separate entry from BACKROOMS_ROOF_LAMP, with its own id and class, rather than a
	 * state of the lit lamp.
	 */
	public static final DeferredBlock<Block> BACKROOMS_ROOF_LAMP_INACTIVE = register("backrooms_roof_lamp_inactive", BackroomsRoofLampInactiveBlock::new);
	public static final DeferredBlock<Block> RED_CARPET = register("red_carpet", RedCarpetBlock::new);
	public static final DeferredBlock<Block> NICE_BACKROOMS_WALL = register("nice_backrooms_wall", NiceBackroomsWallBlock::new);
	public static final DeferredBlock<Block> DIRTY_BACKROOMS_WALL = register("dirty_backrooms_wall", DirtyBackroomsWallBlock::new);
	public static final DeferredBlock<Block> CHAIR = register("chair", ChairBlock::new);
	public static final DeferredBlock<Block> LOWER_WALL = register("lower_wall", LowerWallBlock::new);
	public static final DeferredBlock<Block> UPPER_WALL_LV_L_RUN = register("upper_wall_lv_l_run", UpperWallLvLRunBlock::new);
	public static final DeferredBlock<Block> LVL_RUN_ROOF = register("lvl_run_roof", LvlRunRoofBlock::new);
	public static final DeferredBlock<Block> LVL_RUN_FLOOR = register("lvl_run_floor", LvlRunFloorBlock::new);
	public static final DeferredBlock<Block> LVL_RUN_LIGHT = register("lvl_run_light", LvlRunLightBlock::new);
	public static final DeferredBlock<Block> GRASS_BLOCK_CORNER = register("grass_block_corner", GrassBlockCornerBlock::new);
	public static final DeferredBlock<Block> GRASS_BLOCK_CORNER_PART_2 = register("grass_block_corner_part_2", GrassBlockCornerPart2Block::new);
	/**
	 * A new block is added with another field of this form. The only ordering rule the code
	 * imposes is that such fields come after REGISTRY.
	 */
	public static final DeferredBlock<Block> LV_L_RUN_OBJECT_4 = register("lv_l_run_object_4", LvLRunObject4Block::new);

	/**
	 * Fixes REGISTRY as the target for every block and lets B be inferred from the caller's field
	 * type. It adds no checks of its own, so an invalid or repeated name is left entirely to
	 * registerBlock.
	 */
	private static <B extends Block> DeferredBlock<B> register(String name, Function<BlockBehaviour.Properties, ? extends B> supplier) {
		return REGISTRY.registerBlock(name, supplier);
	}
}
