/*
 * Lists the game's endings, each pairing a lookup key with one BackroomsLevel, a kind string and
 * an Outcome. No level appears in more than one of the nine constants. The key feeds the
 * translation keys built by displayName and description and is also what byKey matches, so
 * renaming a key changes both. FAILED is a separate table, filled once when the class initializes.
 */
package net.mcreator.insidethebackrooms.backrooms.level;

import java.util.EnumMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;

public enum BackroomsEnding {
	/**
	 * Arguments are key, level, kind and outcome in constructor order; kind is a plain string, so
	 * a misspelled kind still compiles.
	 */
	UNTIL_THE_LAST_DAY("until_the_last_day", BackroomsLevel.KITTY,                "true", Outcome.OVERWORLD),
	PETRIFIED("petrified",                   BackroomsLevel.CENTRAL_CITY_HOSPITAL, "bad",  Outcome.DEATH),
	NO_WAY_OUT("no_way_out",                 BackroomsLevel.WHITEOUT,              "worst", Outcome.LEVEL_0),
	ETERNAL_DARKNESS("eternal_darkness",     BackroomsLevel.THE_VOID,              "bad",  Outcome.DEATH),
	ESCAPED_THE_BACKROOMS("escaped_the_backrooms", BackroomsLevel.MEG_REALITY_PORTAL, "best", Outcome.OVERWORLD),
	A_LONG_DAY("a_long_day",                 BackroomsLevel.BAYWALK,               "good", Outcome.OVERWORLD),
	QUESTION_MARKS("question_marks",     BackroomsLevel.GRASSROOMS,    "good", Outcome.OVERWORLD),
	JACKPOT("jackpot",                   BackroomsLevel.THE_ARCADE,    "good", Outcome.OVERWORLD),
	WENT_UP_IN_A_FLAME("went_up_in_a_flame", BackroomsLevel.HORROR_FACTORY, "bad", Outcome.DEATH);

	// Maps a failed level to the level associated with that failure
	public static final Map<BackroomsLevel, BackroomsLevel> FAILED = new EnumMap<>(BackroomsLevel.class);
	static {
		// Two failed levels, AI_CENTER and OFFICE_ROOMS, lead to the same value, THE_VOID, which
		// is also the level of ETERNAL_DARKNESS.
		FAILED.put(BackroomsLevel.AI_CENTER, BackroomsLevel.THE_VOID);
		FAILED.put(BackroomsLevel.OFFICE_ROOMS, BackroomsLevel.THE_VOID);
		FAILED.put(BackroomsLevel.LEVEL_RUN, BackroomsLevel.RUN_FOR_YOUR_LIFE);
	}

	public enum Outcome { OVERWORLD, DEATH, LEVEL_0 }

	public final String key;
	public final BackroomsLevel level;
	public final String kind;
	public final Outcome outcome;

	BackroomsEnding(String key, BackroomsLevel level, String kind, Outcome outcome) {
		this.key = key;
		this.level = level;
		this.kind = kind;
		this.outcome = outcome;
	}

	public Component displayName() {
		// For UNTIL_THE_LAST_DAY this yields ending.insidethebackrooms.until_the_last_day;
		// description appends .desc to the same string.
		return Component.translatable("ending.insidethebackrooms." + key);
	}

	public Component description() {
		return Component.translatable("ending.insidethebackrooms." + key + ".desc");
	}

	@Nullable
	public static BackroomsEnding byKey(String key) {
		// Scans values() in declaration order, so a lookup may walk all nine constants; a null or
		// unknown key matches none and returns null rather than throwing.
		for (BackroomsEnding e : values())
			if (e.key.equals(key))
				return e;
		return null;
	}
}
