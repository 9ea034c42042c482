/*
 * Defines named routes through the levels, each with a key, a colour value and an optional goal
 * level, and answers whether a route links two BackroomsLevel values. Route membership is kept in
 * one static set of strings that join the route key, the source level key and the target level key
 * with '|'. leads does a single lookup in that set, while passes scans and splits every string.
 * byKey maps a stored key back to its constant. Edges are directed, so A to B says nothing about B
 * to A unless both strings are listed, as SHORTCUT does for city_that_never_sleeps and
 * the_neighborhood.
 */
package net.mcreator.insidethebackrooms.backrooms.level;

import java.util.EnumMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;

/**
 * Named route through the levels. Each edge of a route is stored as
 * "route|from|to" using the level keys.
 */
public enum LevelRoute {
	/**
	 * The first argument is the key used in the translation key, by byKey and as the route part of
	 * every edge string, so renaming it means renaming the matching edges too.
	 */
	MAIN_STORY("main_story", 0xE0E0E0),
	SECONDARY_STORY("secondary_story", 0xB070E0),
	GRASSROOMS("grassrooms", 0x8AE08A),
	ARCADE("arcade", 0xF080C0),
	ESCAPE("escape", 0xF0B050),
	HORROR_FACTORY("horror_factory", 0xA04A3A),
	HELL_RUN("hell_run", 0xC05050),
	MEG("meg", 0xFF7040),
	BAYWALK("baywalk", 0xF09080),
	FAILED("failed", 0xFF2020),
	SHORTCUT("shortcut", 0x3A70FF);

	public final String key;
	public final int color;

	LevelRoute(String key, int color) {
		this.key = key;
		this.color = color;
	}

	public Component displayName() {
		return Component.translatable("route.insidethebackrooms." + key);
	}

	/** Conventional ending level, or null for FAILED / SHORTCUT. */
	@Nullable
	public BackroomsLevel goal() {
		// FAILED and SHORTCUT have no entry in GOALS, so the EnumMap lookup returns null for them;
		// ESCAPE and MEG share the same goal level.
		return GOALS.get(this);
	}

	/** Whether this route has an edge from {@code from} to {@code to}. */
	public boolean leads(@Nullable BackroomsLevel from, @Nullable BackroomsLevel to) {
		// Builds the edge string and tests whether the set holds it: a from level keyed backrooms
		// and a to level keyed garages on MAIN_STORY give "main_story|backrooms|garages", which is
		// listed, while the reverse order is not.
		return from != null && to != null && EDGES.contains(key + "|" + from.key + "|" + to.key);
	}

	/** Whether any edge of this route starts or ends at the given level. */
	public boolean passes(@Nullable BackroomsLevel level) {
		if (level == null)
			return false;
		for (String e : EDGES) {
			// The pipe sits in a character class because a bare | in a regex means alternation;
			// keys must not contain '|' or the three parts no longer line up.
			String[] parts = e.split("[|]");
			// Only edges of this route count, and the level may be at either end, so for MEG a
			// level keyed subway matches through "meg|meg_outpost|subway".
			if (parts[0].equals(key) && (parts[1].equals(level.key) || parts[2].equals(level.key)))
				return true;
		}
		return false;
	}

	@Nullable
	public static LevelRoute byKey(String key) {
		for (LevelRoute r : values()) {
			if (r.key.equals(key))
				return r;
		}
		// A key that matches no constant, null included, returns null rather than throwing as
		// valueOf would.
		return null;
	}

	/**
	 * Declared after the constants, so its static initializer runs once all constants exist; a
	 * route without an entry has no goal.
	 */
	private static final Map<LevelRoute, BackroomsLevel> GOALS = new EnumMap<>(LevelRoute.class);

	static {
		GOALS.put(MAIN_STORY, BackroomsLevel.KITTY);
		GOALS.put(SECONDARY_STORY, BackroomsLevel.WHITEOUT);
		GOALS.put(GRASSROOMS, BackroomsLevel.GRASSROOMS);
		GOALS.put(ARCADE, BackroomsLevel.THE_ARCADE);
		GOALS.put(ESCAPE, BackroomsLevel.MEG_REALITY_PORTAL);
		GOALS.put(HORROR_FACTORY, BackroomsLevel.HORROR_FACTORY);
		GOALS.put(HELL_RUN, BackroomsLevel.CENTRAL_CITY_HOSPITAL);
		GOALS.put(BAYWALK, BackroomsLevel.BAYWALK);
		GOALS.put(MEG, BackroomsLevel.MEG_REALITY_PORTAL);
	}

	/**
	 * Set.of rejects duplicate elements, so listing the same edge twice makes class initialization
	 * fail; each string must be route|from|to, with keys spelled exactly as LevelRoute.key and
	 * BackroomsLevel.key.
	 */
	private static final Set<String> EDGES = Set.of(
			"arcade|a_lonely_picnic|the_arcade",
			"arcade|city_that_never_sleeps|devils_mall",
			"arcade|devils_mall|the_field",
			"arcade|poolrooms|sewers",
			"arcade|sewers|city_that_never_sleeps",
			"arcade|the_field|a_lonely_picnic",
			"baywalk|city_that_never_sleeps|baywalk",
			"baywalk|grassrooms|city_that_never_sleeps",
			"baywalk|office_rooms|grassrooms",
			"escape|city_that_never_sleeps|devils_mall",
			"escape|devils_mall|the_field",
			"escape|research_laboratory|meg_reality_portal",
			"escape|sewers|city_that_never_sleeps",
			"escape|the_field|research_laboratory",
			"grassrooms|ai_center|office_rooms",
			"grassrooms|city_that_never_sleeps|ai_center",
			"grassrooms|office_rooms|grassrooms",
			"grassrooms|poolrooms|sewers",
			"grassrooms|sewers|city_that_never_sleeps",
			"hell_run|horror_factory|central_city_hospital",
			"hell_run|level_run|run_for_your_life",
			"hell_run|pipe_dreams|tightrooms",
			"hell_run|poolrooms|pipe_dreams",
			"hell_run|run_for_your_life|horror_factory",
			"hell_run|tightrooms|level_run",
			"horror_factory|city_that_never_sleeps|devils_mall",
			"horror_factory|devils_mall|the_field",
			"horror_factory|sewers|city_that_never_sleeps",
			"horror_factory|the_field|horror_factory",
			"main_story|backrooms|dirty_backrooms",
			"main_story|backrooms|garages",
			"main_story|central_city_hospital|sewers",
			"main_story|dirty_backrooms|garages",
			"main_story|garages|the_hub",
			"main_story|horror_library|the_cave",
			"main_story|level_fun|office_rooms",
			"main_story|office_rooms|horror_library",
			"main_story|pipe_dreams|terror_hotel",
			"main_story|poolrooms|level_fun",
			"main_story|run_for_your_life|central_city_hospital",
			"main_story|sewers|kitty",
			"main_story|terror_hotel|poolrooms",
			"main_story|the_cave|run_for_your_life",
			"main_story|the_hub|pipe_dreams",
			"meg|meg_outpost|city_that_never_sleeps",
			"meg|meg_outpost|meg_reality_portal",
			"meg|meg_outpost|subway",
			"meg|meg_outpost|the_hub",
			"meg|meg_outpost|tightrooms",
			"meg|office_rooms|meg_outpost",
			"meg|the_hub|meg_outpost",
			"secondary_story|grassrooms|the_neighborhood",
			"secondary_story|infinite_staircase|nuclear_power_plant",
			"secondary_story|level_run|the_end",
			"secondary_story|nuclear_power_plant|whiteout",
			"secondary_story|office_rooms|grassrooms",
			"secondary_story|prison_complex|infinite_staircase",
			"secondary_story|sewers|subway",
			"secondary_story|subway|prison_complex",
			"secondary_story|the_end|sewers",
			"secondary_story|the_neighborhood|level_run",
			"shortcut|city_that_never_sleeps|the_neighborhood",
			"shortcut|poolrooms|pipe_dreams",
			"shortcut|sewers|pipe_dreams",
			"shortcut|subway|nuclear_power_plant",
			"shortcut|the_neighborhood|city_that_never_sleeps");
}
