/*
 * Defines every level with its fixed settings: dimension, spawn placement, fog, sky, sanity drain,
 * task and note flags, task item and count, and a list of scare names. The constructor turns the
 * dimension path into a dimension key under the insidethebackrooms namespace and splits the
 * comma-separated scares. A static block then indexes all constants by key and by dimension, so
 * byKey and byDimension are hash lookups that return null for anything unmatched. displayName and
 * tagline derive translation keys from the key, which is not always the same as the dimension
 * path.
 */
package net.mcreator.insidethebackrooms.backrooms.level;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public enum BackroomsLevel {
	/**
	 * Arguments follow the constructor order: key, dimension path, color, spawn mode, floorY,
	 * danger, fogStart, fogEnd, fogColor, sky, existedBefore, icon, sanityDrain, task, note,
	 * taskItem, taskCount and the comma-separated scares. Key and dimension path can differ, as
	 * here, where key backrooms goes with dimension path backrooms_level_0.
	 */
	BACKROOMS("backrooms", "backrooms_level_0", 0xE8D36A, SpawnMode.FLOOR,           36, 1, 20f, 90f, 0x2A2410, "none", true,
			"insidethebackrooms:backrooms_wall", 1.2f, false, false, "", 0,
			"steps_carpet,whisper,call_muffled,drywall,hum_surge,buzz,breath,crawl,stinger"),
	THE_HUB("the_hub", "the_hub", 0x3FE0B0, SpawnMode.FLOOR,                    36, 0, -1f, -1f, 0x000000, "none", true,
			"insidethebackrooms:hub_door_closed", 0f, false, false, "", 0, ""),
	DIRTY_BACKROOMS("dirty_backrooms", "dirty_backrooms", 0x9A8A3A, SpawnMode.DIRTY, 36, 2, 4f, 36f, 0x12100A, "none", false,
			"insidethebackrooms:dirty_backrooms_wall", 2.4f, false, false, "", 0,
			"wet_steps,tile_fall,smiler_giggle,squelch,ballast_die,drywall,crawl,stinger"),
	GARAGES("garages", "backrooms_level_1", 0xB8B8B0, SpawnMode.FLOOR,             36, 1, 12f, 70f, 0x1A1A18, "none", true,
			"insidethebackrooms:garage_wall_bottom", 1.4f, false, false, "", 0,
			"steps_behind,slam,bang,scrape,thud,scream,call,stinger"),
	PIPE_DREAMS("pipe_dreams", "pipe_dreams", 0xC88A4A, SpawnMode.CORRIDOR_MID,   36, 2, 8f, 48f, 0x14100C, "none", false,
			"minecraft:iron_bars", 2.4f, false, false, "", 0,
			"bang,scrape,crawl,growl,steps_behind,breath,stinger"),
	TERROR_HOTEL("terror_hotel", "terror_hotel", 0xC83A3A, SpawnMode.FLOOR,        36, 2, 10f, 60f, 0x140808, "none", false,
			"minecraft:red_bed", 2.4f, true, true,
			"insidethebackrooms:room_key", 5, "knock,slam,crying,steps_behind,whisper,laugh,bell,scream,call,stinger"),
	POOLROOMS("poolrooms", "poolrooms", 0x8AD8F0, SpawnMode.FLOOR,                   36, 0, -1.0f, -1.0f, 0x000000, "none", true,
			"insidethebackrooms:poolrooms_wall", 0.2f, true, true, "", 36,
			"splash,whisper,laugh,call"),
	DARK_POOLROOMS("dark_poolrooms", "dark_poolrooms", 0x4A86B0, SpawnMode.LADDER, 37, 2, 5f, 38f, 0x020509, "none", false,
			"insidethebackrooms:dark_pool_tile", 2.0f, false, false, "", 0,
			"splash,steps_behind,whisper,thud,scrape,breath"),
	LEVEL_FUN("level_fun", "level_fun", 0xF0A030, SpawnMode.FLOOR,                36, 3, 14f, 70f, 0x20140A, "none", false,
			"insidethebackrooms:lv_l_fun_wall", 3.2f, true, true,
			"insidethebackrooms:party_key", 3, "laugh,steps_behind,whisper,slam,bell,demon,stinger"),
	OFFICE_ROOMS("office_rooms", "office_rooms", 0xD0D0C0, SpawnMode.FLOOR,        36, 1, 16f, 80f, 0x1C1C18, "none", false,
			"minecraft:writable_book", 1.4f, true, true,
			"insidethebackrooms:office_keycard", 1, "buzz,steps_behind,slam,knock,whisper,glass,call,stinger"),
	HORROR_LIBRARY("horror_library", "horror_library", 0xB8905A, SpawnMode.FLOOR,   36, 2, 8f, 50f, 0x100A06, "none", false,
			"minecraft:bookshelf", 2.4f, true, true,
			"insidethebackrooms:overdue_book", 3, "whisper,steps_behind,thud,crying,slam,breath,demon,stinger"),
	THE_CAVE("the_cave", "the_caverns", 0x8A8070, SpawnMode.FLOOR,  74, 2, 6f, 40f, 0x060606, "none", false,
			"insidethebackrooms:cave_rock_1", 2.4f, false, false, "", 0,
			"growl,crawl,thud,breath,scream,call,stinger"),
	RUN_FOR_YOUR_LIFE("run_for_your_life", "run_for_your_life", 0xFF2020, SpawnMode.CORRIDOR_X, 36, 3, 10f, 64f, 0x200000, "none", false,
			"minecraft:red_concrete", 3.6f, false, false, "", 0,
			"growl,steps_behind,scream,demon,stinger"),
	CENTRAL_CITY_HOSPITAL("central_city_hospital", "central_city_hospital", 0x6AD0E8, SpawnMode.FLOOR, 36, 2, 12f, 64f, 0x0C1414, "none", false,
			"minecraft:white_bed", 2.4f, true, true,
			"insidethebackrooms:patient_file", 3, "crying,scream,steps_behind,slam,scrape,whisper,radio,stinger"),
	SEWERS("sewers", "sewers", 0x7A8A5A, SpawnMode.FLOOR, 36, 2, 8f, 44f, 0x0A0C06, "none", false,
			"minecraft:mossy_stone_bricks", 2.0f, true, true,
			"insidethebackrooms:valve_wheel", 2, "growl,splash,crawl,chains,scream,breath,bang,demon,stinger"),
	KITTY("kitty", "kitty", 0xFF8AC8, SpawnMode.FLOOR,                             36, 0, -1.0f, -1.0f, 0x000000, "none", false,
			"minecraft:pink_wool", 1.8f, true, true,
			"", 1, "laugh,crying,bell,knock,whisper,breath,steps_behind,stinger"),
	SUBWAY("subway", "subway", 0xE0C040, SpawnMode.FLOOR, 36, 1, 12f, 80f, 0x0C0C0A, "none", false,
			"minecraft:rail", 1.4f, true, true,
			"insidethebackrooms:subway_token", 3, "scream,bang,steps_behind,call,radio,scrape,stinger"),
	PRISON_COMPLEX("prison_complex", "prison_complex", 0xA0A0A0, SpawnMode.FLOOR, 36, 2, 10f, 60f, 0x0C0C0C, "none", false,
			"minecraft:iron_bars", 2.4f, false, true, "", 0,
			"chains,slam,bang,scream,steps_behind,crying,stinger"),
	INFINITE_STAIRCASE("infinite_staircase", "infinite_staircase", 0xA8B2BC, SpawnMode.STAIRCASE, 4, 1, 6f, 56f, 0x1E2226, "none", false,
			"minecraft:stone_brick_stairs", 1.4f, false, false, "", 0,
			"steps_behind,whisper,knock,thud,scream,stinger"),
	NUCLEAR_POWER_PLANT("nuclear_power_plant", "nuclear_power_plant", 0x8AFF4A, SpawnMode.FLOOR, 36, 3, 12f, 70f, 0x0A1206, "none", false,
			"minecraft:lime_concrete", 2.2f, true, true, "", 3,
			"siren,radio,bang,scrape,scream,steps_behind,growl,stinger"),
	WHITEOUT("whiteout", "whiteout", 0xF2F2EE, SpawnMode.FLOOR, 36, 1, 3f, 30f, 0xF6F6F6, "none", false,
			"insidethebackrooms:wo_floor", 1.4f, true, true, "", 1,
			"steps_behind,breath,whisper,knock,stinger"),
	MEG_OUTPOST("meg_outpost", "meg_outpost", 0xFF8A3A, SpawnMode.FLOOR, 36, 0, -1f, -1f, 0x000000, "none", false,
			"minecraft:orange_banner", 0.3f, false, false, "", 0,
			"radio,call"),
	THE_VOID("the_void", "the_void", 0x606070, SpawnMode.FLOOR, 46, 3, 3f, 26f, 0x000000, "none", false,
			"minecraft:black_concrete", 5.0f, false, false, "", 0,
			"whisper,demon,breath,call,stinger"),
	THE_ARCADE("the_arcade", "the_arcade", 0xFF3A8A, SpawnMode.FLOOR, 36, 1, -1f, -1f, 0x000000, "none", false,
			"minecraft:jukebox", 1.4f, true, true, "", 1,
			"laugh,glass,steps_behind,bell,stinger"),
	AI_CENTER("ai_center", "ai_center", 0x3AB8FF, SpawnMode.FLOOR, 36, 2, 12f, 70f, 0x040A10, "none", false,
			"minecraft:observer", 2.4f, true, true,
			"insidethebackrooms:data_drive", 3, "radio,bang,buzz,steps_behind,stinger"),
	THE_END("the_end", "the_end", 0xFFFFFF, SpawnMode.FLOOR, 36, 0, 20f, 120f, 0xE8E8E8, "none", false,
			"minecraft:white_concrete", 1.0f, true, true, "", 1, ""),
	/**
	 * The fog color is assembled with shifts; since shift binds tighter than |, the value is
	 * 0xC8E0F0, the same packing as the hex literals on the other constants.
	 */
	A_LONELY_PICNIC("a_lonely_picnic", "a_lonely_picnic", 0x8AD06A, SpawnMode.SURFACE, 36, 0, 40f, 200f, 0xC8 << 16 | 0xE0 << 8 | 0xF0, "overworld", false,
			"minecraft:cake", 0.8f, true, true, "", 1,
			"whisper,laugh,bell"),
	MEG_REALITY_PORTAL("meg_reality_portal", "meg_reality_portal", 0xF0E0C0, SpawnMode.FLOOR, 36, 1, -1f, -1f, 0x000000, "none", false,
			"minecraft:end_portal_frame", 0.4f, false, true, "", 1,
			"radio,whisper"),
	TIGHTROOMS("tightrooms", "tightrooms_tall", 0xC85050, SpawnMode.FLOOR,         36, 2, 4f, 30f, 0x0C0606, "none", false,
			"minecraft:mud_bricks", 2.0f, false, false, "", 0,
			"breath,crawl,whisper,scrape,demon,stinger"),
	CITY_THAT_NEVER_SLEEPS("city_that_never_sleeps", "the_night_suburb", 0xF0C860, SpawnMode.SURFACE, 66, 2, 2f, 52f, 0x141A24, "overworld", false,
			"minecraft:lantern", 2.4f, true, true, "", 0,
			"call,knock,slam,glass,steps_behind,crying,stinger"),
	MEG_BASE("meg_base",          "meg_base",       0xE0B418, SpawnMode.MEG_BASE,      49, 1, 6f,  40f,  0x0A0C0A, "none", false,
			"minecraft:iron_door", 1.4f, false, false, "", 0,
			"radio,buzz,steps_behind,bang,scrape,breath,stinger"),
	MEG_HUB_BASE("meg_hub_base",  "meg_hub_base",   0xE0B418, SpawnMode.MEG_HUB_BASE,  41, 0, 12f, 64f,  0x0A0B0A, "none", false,
			"minecraft:iron_door", 0.4f, false, false, "", 0,
			""),
	GRASSROOMS("grassrooms",      "the_grassrooms_type_2", 0x6AD06A, SpawnMode.FLOOR,    36, 0, -1f, -1f, 0x000000, "none", true,
			"insidethebackrooms:grassrooms_grass", 0.3f, false, false, "", 0,
			"whisper,steps_behind,call"),
	THE_FIELD("the_field",            "the_field",      0xD0C060, SpawnMode.SURFACE,      36, 2, 3f,  34f,  0x8A8A7E, "overworld", false,
			"minecraft:wheat", 1.2f, false, false, "", 0,
			"chainsaw,siren,scream,whisper,breath,call,stinger"),
	RESEARCH_LABORATORY("research_laboratory", "research_laboratory", 0xA0F0E0, SpawnMode.FLOOR, 36, 2, 14f, 70f, 0x0A1010, "none", false,
			"minecraft:brewing_stand", 2.4f, true, true,
			"insidethebackrooms:lab_keycard", 3, "glass,radio,growl,scream,slam,crawl,stinger"),
	BAYWALK("baywalk", "baywalk", 0xFFA070, SpawnMode.BOARDWALK, 71, 0, 60f, 240f, 0xF0A080, "overworld", false,
			"minecraft:oak_boat", 0.2f, false, false, "", 0,
			"splash,call,laugh"),
	THE_NEIGHBORHOOD("the_neighborhood", "the_neighborhood", 0xA8D878, SpawnMode.SURFACE, 70, 2, 48f, 420f,
			0xB8C5CE, "overworld", false,
			"minecraft:oak_door", 2.4f, false, false, "", 0,
			"knock,slam,call,scream,glass,steps_behind,crying,stinger"),
	LEVEL_RUN("level_run", "level_run", 0x4A8AFF, SpawnMode.CORRIDOR_X, 36, 3, 12f, 70f, 0x0A0C14, "none", false,
			"insidethebackrooms:upper_wall_lv_l_run", 3.6f, false, false, "", 0,
			"growl,steps_behind,scream,stinger"),
	DEVILS_MALL("devils_mall", "devils_mall", 0xFF5A3A, SpawnMode.FLOOR, 36, 2, 16f, 80f, 0x140A08, "none", false,
			"minecraft:gold_ingot", 2.4f, true, true,
			"", 1, "laugh,glass,slam,call,steps_behind,bell,demon,stinger"),
	HORROR_FACTORY("horror_factory", "horror_factory", 0xFF7A2A, SpawnMode.FLOOR, 36, 3, 10f, 60f, 0x180A04, "none", false,
			"minecraft:blast_furnace", 3.6f, true, true,
			"", 1, "bang,scrape,chains,scream,growl,siren,stinger");

	/**
	 * Filled by the static block for byKey; every key among the constants is distinct, so no entry
	 * overwrites another.
	 */
	private static final Map<String, BackroomsLevel> BY_KEY = new HashMap<>();
	/**
	 * Filled with the dimension key built in each constructor; the dimension paths are also
	 * distinct, so each dimension resolves to exactly one level.
	 */
	private static final Map<ResourceKey<Level>, BackroomsLevel> BY_DIMENSION = new HashMap<>();

	static {
		// Enum static initializers run after every constant has been constructed, so values()
		// already holds the full list when this loop indexes it.
		for (BackroomsLevel l : values()) {
			BY_KEY.put(l.key, l);
			// put overwrites on a repeated key, so a new constant reusing an existing key or
			// dimension path would hide the earlier constant from lookups.
			BY_DIMENSION.put(l.dimension, l);
		}
	}

	/**
	 * SURFACE is picked by four levels: A_LONELY_PICNIC, CITY_THAT_NEVER_SLEEPS, THE_FIELD and
	 * THE_NEIGHBORHOOD; most other levels use FLOOR.
	 */
	public enum SpawnMode {
		FLOOR,
		SURFACE,
		CORRIDOR_X,
		CAVE,
		BOARDWALK,
		CORRIDOR_MID,
		LADDER,
		MEG_BASE,
		MEG_HUB_BASE,
		STAIRCASE,
		DIRTY
	}

	public final String key;
	/**
	 * Always in the insidethebackrooms namespace; the path comes from the constructor's dim
	 * argument, not from key.
	 */
	public final ResourceKey<Level> dimension;
	public final int color;
	public final SpawnMode spawnMode;
	public final int floorY;
	public final int danger;
	/**
	 * fogStart and fogEnd are -1f on levels such as THE_HUB and POOLROOMS; hasCustomFog looks only
	 * at fogEnd.
	 */
	public final float fogStart;
	public final float fogEnd;
	public final int fogColor;
	/**
	 * Holds either none or overworld across the constants; the overworld levels are
	 * A_LONELY_PICNIC, CITY_THAT_NEVER_SLEEPS, THE_FIELD, BAYWALK and THE_NEIGHBORHOOD.
	 */
	public final String sky;
	public final boolean existedBefore;
	public final String icon;
	public final float sanityDrain;
	/**
	 * Read through hasTask and hasNote; the two flags vary independently, e.g. PRISON_COMPLEX has
	 * a note but no task.
	 */
	private final boolean task;
	private final boolean note;
	/**
	 * Either an item id string or empty; an empty taskItem still comes with a nonzero taskCount on
	 * some levels, e.g. KITTY with 1 and POOLROOMS with 36.
	 */
	public final String taskItem;
	public final int taskCount;
	/**
	 * Never null: the constructor stores an empty array when no scares are given.
	 */
	public final String[] scares;

	BackroomsLevel(String key, String dim, int color, SpawnMode spawnMode, int floorY, int danger,
			float fogStart, float fogEnd, int fogColor, String sky, boolean existedBefore, String icon,
			float sanityDrain, boolean task, boolean note, String taskItem, int taskCount, String scares) {
		this.key = key;
		// For GARAGES this builds insidethebackrooms:backrooms_level_1, which byDimension maps
		// back to GARAGES.
		this.dimension = ResourceKey.create(Registries.DIMENSION, Identifier.fromNamespaceAndPath("insidethebackrooms", dim));
		this.color = color;
		this.spawnMode = spawnMode;
		this.floorY = floorY;
		this.danger = danger;
		this.fogStart = fogStart;
		this.fogEnd = fogEnd;
		this.fogColor = fogColor;
		this.sky = sky;
		this.existedBefore = existedBefore;
		this.icon = icon;
		this.sanityDrain = sanityDrain;
		this.task = task;
		this.note = note;
		this.taskItem = taskItem;
		this.taskCount = taskCount;
		// The empty check matters because splitting an empty string yields one empty element
		// rather than none; BACKROOMS splits into nine names, THE_HUB into zero. split does not
		// trim, so names must not carry spaces around the commas.
		this.scares = scares.isEmpty() ? new String[0] : scares.split(",");
	}

	// true when the level has a task
	public boolean hasTask() {
		return this.task;
	}

	public boolean hasNote() {
		return this.note;
	}

	public boolean hasCustomFog() {
		// Only fogEnd is tested: -1f gives false, while BACKROOMS with 90f gives true; fogStart is
		// not consulted, so a positive fogEnd alone counts as custom fog.
		return this.fogEnd > 0;
	}

	public Component displayName() {
		// Built from key, not the dimension path: CITY_THAT_NEVER_SLEEPS uses
		// level.insidethebackrooms.city_that_never_sleeps even though its dimension path is
		// the_night_suburb.
		return Component.translatable("level.insidethebackrooms." + this.key);
	}

	public Component tagline() {
		// Same prefix as displayName with .tagline appended, so each level's tagline entry sits
		// next to its name under the same key.
		return Component.translatable("level.insidethebackrooms." + this.key + ".tagline");
	}

	@Nullable
	public static BackroomsLevel byKey(String key) {
		// Exact, case-sensitive match against the key field; a null key just misses in the HashMap
		// and returns null.
		return BY_KEY.get(key);
	}

	@Nullable
	public static BackroomsLevel byDimension(ResourceKey<Level> dimension) {
		// Matches on the ResourceKey built in the constructor; a dimension outside this namespace,
		// such as the vanilla overworld, returns null.
		return BY_DIMENSION.get(dimension);
	}
}
