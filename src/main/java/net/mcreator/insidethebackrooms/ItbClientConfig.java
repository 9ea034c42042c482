package net.mcreator.insidethebackrooms;

import net.mcreator.insidethebackrooms.neo.neoforge.common.ModConfigSpec;

/**
 * Client-only (render/sound) settings. The ItbConfig (common) holds everything gameplay-relevant.
 */
public class ItbClientConfig {

	/**
	 * Every value must be defined on this builder before SPEC is built below; a define after
	 * build() would not be part of the spec.
	 */
	private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

	/**
	 * Own volume for every Backrooms sound and music track - independent of Minecraft's music slider.
	 */
	public static final ModConfigSpec.DoubleValue BACKROOMS_SOUNDS = BUILDER
			.comment("Volume of all Backrooms sounds and music (0 = off). Independent of Minecraft's music slider. Highly recommended: 1.0")
			.defineInRange("backroomsSounds", 1.0D, 0.0D, 1.0D);

	/**
	 * With a shader pack: also render the sun shadow map in the levels without skylight. Off by default.
	 */
	public static final ModConfigSpec.BooleanValue INDOOR_SUN_SHADOWS = BUILDER
			.comment("With a shader pack: draw the sun's shadow map in the levels without skylight too (the rooms under a ceiling, where the sun never shines). It changes nothing you can see there and halves the frame rate. Recommended: false")
			.define("indoorSunShadows", false);

	/**
	 * With a shader pack: draw the Backrooms levels' textures smoothly from close by (linear filtering)
	 * instead of as square pixels.
	 */
	public static final ModConfigSpec.BooleanValue SMOOTH_TEXTURES = BUILDER
			.comment("With a shader pack: draw the textures of the Backrooms levels smoothly from close by (linear filtering) instead of as square pixels. Level 0 and all other dimensions stay as they are. Costs no performance and no memory. Recommended: true")
			.define("smoothTextures", true);

	/**
	 * Built last so the spec holds all three values defined above.
	 */
	public static final ModConfigSpec SPEC = BUILDER.build();

	/** The volume - safe default 1.0 when the config system is not loaded yet **/
	public static double backroomsSounds() {
		// Reading the value before the config is loaded throws IllegalStateException, so callers
		// that run early get the default instead of a crash.
		try {
			return BACKROOMS_SOUNDS.get();
		} catch (IllegalStateException notLoadedYet) {
			// Matches the define default, so the sound is the same before and after loading with
			// an untouched config.
			return 1.0D;
		}
	}

	/** Smooth textures from close by in the Backrooms levels (default true) **/
	public static boolean smoothTextures() {
		try {
			return SMOOTH_TEXTURES.get();
		} catch (IllegalStateException notLoadedYet) {
			return true;
		}
	}

	/** Renders the sun shadow map in skyless levels too (default false) **/
	public static boolean indoorSunShadows() {
		try {
			return INDOOR_SUN_SHADOWS.get();
		} catch (IllegalStateException notLoadedYet) {
			return false;
		}
	}

}
