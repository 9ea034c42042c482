/*
 * Supplies the map image size and the station table that TrainMapScreen scales and hit-tests. Each
 * row pairs a level key with u and v as decimal strings, fractions of the image that the screen
 * parses and multiplies by the viewport width and height. MAP_W and MAP_H set the aspect ratio
 * used to fit the map on screen.
 */
package net.mcreator.insidethebackrooms.client.screens;

/** Node coordinates are FRACTIONS of the map image so they scale with the window. */
public final class TrainStations {
	/**
	 * These match the texture size passed to blit, so a 3:2 image keeps its proportions when
	 * scaled into the viewport.
	 */
	public static final int MAP_W = 1536;
	public static final int MAP_H = 1024;

	/** {level key, u, v} for each station on the map. */
	public static final String[][] STATIONS = { //
			{ "the_hub", "0.35590", "0.15625" }, //
			{ "prison_complex", "0.50130", "0.15625" }, //
			{ "nuclear_power_plant", "0.64670", "0.15625" }, //
			{ "whiteout", "0.79210", "0.15625" }, //

			{ "garages", "0.21050", "0.30664" }, //
			{ "backrooms", "0.35590", "0.30664" }, //
			{ "subway", "0.50130", "0.30664" }, //
			{ "kitty", "0.64670", "0.30664" }, //
			{ "meg_outpost", "0.93750", "0.30664" }, //

			{ "terror_hotel", "0.21050", "0.45703" }, //
			{ "poolrooms", "0.35590", "0.45703" }, //
			{ "sewers", "0.50130", "0.45703" }, //
			{ "central_city_hospital", "0.64670", "0.45703" }, //
			{ "the_void", "0.79210", "0.45703" }, //
			{ "the_arcade", "0.93750", "0.45703" }, //

			{ "pipe_dreams", "0.06510", "0.60742" }, //
			{ "ai_center", "0.21050", "0.60742" }, //
			{ "level_fun", "0.35590", "0.60742" }, //
			{ "office_rooms", "0.50130", "0.60742" }, //
			{ "the_end", "0.57400", "0.56531" }, //
			{ "run_for_your_life", "0.64670", "0.60742" }, //
			{ "a_lonely_picnic", "0.79210", "0.60742" }, //
			{ "meg_reality_portal", "0.93750", "0.60742" }, //

			{ "tightrooms", "0.06510", "0.75781" }, //
			{ "city_that_never_sleeps", "0.21050", "0.75781" }, //
			{ "grassrooms", "0.35590", "0.75781" }, //
			{ "horror_library", "0.50130", "0.75781" }, //
			{ "the_cave", "0.64670", "0.75781" }, //
			{ "the_field", "0.79210", "0.75781" }, //
			{ "research_laboratory", "0.93750", "0.75781" }, //

			{ "baywalk", "0.21050", "0.90820" }, //
			{ "the_neighborhood", "0.35590", "0.90820" }, //
			{ "level_run", "0.50130", "0.90820" }, //
			{ "devils_mall", "0.64670", "0.90820" }, //
			{ "horror_factory", "0.93750", "0.90820" }, //
	};

	/**
	 * Holds constants only and is never instantiated.
	 */
	private TrainStations() {
	}
}
