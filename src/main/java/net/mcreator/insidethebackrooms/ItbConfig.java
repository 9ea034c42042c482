/*
 * Defines the common (gameplay) settings. Each static field registers one setting on a shared
 * builder, and SPEC is built from that builder once all of them exist. Static fields initialize
 * top to bottom, so the builder must come first and SPEC last, with every setting in between.
 */
package net.mcreator.insidethebackrooms;

import net.mcreator.insidethebackrooms.neo.neoforge.common.ModConfigSpec;

/** Tuning knobs (common config). */
public final class ItbConfig {

	private ItbConfig() {
	}

	/**
	 * One builder is shared by every setting below, so each define call adds its setting to this
	 * same spec in declaration order.
	 */
	private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

	public static final ModConfigSpec.BooleanValue RESPAWN_IN_BACKROOMS = BUILDER
			.comment("Players who die inside the Backrooms wake up in Level 0 again instead of at their overworld spawn.",
					"Only the good endings lead back out. (\"Failed\" levels of the mindmap always redirect.)")
			.define("respawnInBackrooms", true);

	public static final ModConfigSpec.BooleanValue OVERWORLD_NOCLIP = BUILDER
			.comment("Suffocating inside a wall in the overworld for a few seconds no-clips you into Level 0.")
			.define("overworldNoclip", true);

	public static final ModConfigSpec.IntValue NOCLIP_HITS = BUILDER
			.comment("Suffocation hits in a row needed to no-clip out of the overworld.")
			.defineInRange("noclipHits", 3, 1, 20);

	public static final ModConfigSpec.BooleanValue ENTITIES_HUNT = BUILDER
			.comment("Hostile Backrooms entities chase and attack players (false = they only stalk).")
			.define("entitiesHunt", true);

	/** Multiplayer: whoever dies watches the living players instead of respawning. Off by default. */
	public static final ModConfigSpec.BooleanValue DEATH_SPECTATE = BUILDER
			.comment("Multiplayer: who dies watches the living players instead of respawning - until the one they watch reaches",
					"the next level (they wake up beside them) or until everybody has fallen. Level Run and Run For Your Life always",
					"have their own spectating.")
			.define("deathSpectate", false);

	/**
	 * The value multiplies each level's own drain rate. For example, a level rate of 2 becomes 3.5
	 * at the default 1.75, and 0 gives no drain.
	 */
	public static final ModConfigSpec.DoubleValue SANITY_DRAIN = BUILDER
			.comment("How fast sanity drains in the Backrooms, as a factor of each level's own rate (0.6.31: 1.75; before 1.0).",
					"0 switches the drain off.")
			.defineInRange("sanityDrain", 1.75D, 0.0D, 10.0D);

	/**
	 * Behind Level 0 the hazmat suit is needed: whoever does not wear it loses sanity this many times as fast.
	 */
	public static final ModConfigSpec.DoubleValue SUIT_FACTOR = BUILDER
			.comment("0.6.114: behind Level 0 the hazmat suit is needed - how many times as fast sanity drains for whoever does not wear it.",
					"1 switches the rule off (no faster drain, the ways out of the Garages open without the suit).")
			.defineInRange("suitFactor", 10.0D, 1.0D, 50.0D);

	/**
	 * Built after every define call above, so it holds all of them. A setting declared below this
	 * line would not be part of SPEC.
	 */
	public static final ModConfigSpec SPEC = BUILDER.build();

}
