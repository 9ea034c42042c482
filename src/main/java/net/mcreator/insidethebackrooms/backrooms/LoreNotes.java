/*
 * Holds a fixed catalogue of 138 lore notes. Each note has a level name, a key flag, a chapter
 * from 0 to 6, and a rectangle, rotation and pin value on a board. A small table of three-int
 * entries for the five meg_hub_base notes sits alongside it. When the class is first initialized,
 * the static block walks ALL once in order to fill an id index and a per-level index and to count
 * key notes into KEYS. The two get overloads and ofLevel then answer lookups from those indexes
 * and from ALL itself, with no further work per call.
 */
package net.mcreator.insidethebackrooms.backrooms;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Lore notes: every collectible note with its level, key flag, chapter and
 * placement on the board.
 */
public final class LoreNotes {
	/**
	 * Private and empty so the class cannot be instantiated; every field and lookup here is
	 * static.
	 */
	private LoreNotes() {
	}

	/** Size of the board in board units. */
	public static final float BOARD_W = 3400f;
	/**
	 * Every note in ALL lies inside BOARD_W by BOARD_H: x runs from about 177.6 to 3217.7 and y
	 * from 343.0 to 2011.6. Widths run from 51.9 to 140.0, heights from 34.9 to 170.7, and rot
	 * values from -5.9 to 6.0.
	 */
	public static final float BOARD_H = 2200f;
	/** Texture size of the board. */
	public static final int BOARD_TW = 2048;
	/**
	 * Texture and board share one aspect ratio. 2048 / 3400 is about 0.6024, and 2200 times that
	 * factor is about 1325.2, which rounds to BOARD_TH. So a single scale factor maps both board
	 * axes onto texture pixels.
	 */
	public static final int BOARD_TH = 1325;
	/** Number of chapters. */
	public static final int CHAPTERS = 7;

	/** One note and its placement on the board. */
	public record Note(
			int index,	// position in ALL
			String id,
			String level,
			boolean key,
			int chapter,
			float x, float y, float w, float h,	// position + size on the board
			float rot,
			int pin
	) {
	}

	/**
	 * Each note's index equals its position, 0 to 137, which get(int) relies on. Chapters never
	 * decrease along the list: 0 for 0 to 14, 1 for 15 to 28, 2 for 29 to 82, 3 for 83 to 101, 4
	 * for 102 to 120, 5 for 121 to 135, and 6 for 136 and 137. The notes fill six rows of 23 by y,
	 * alternating left-to-right and right-to-left. Every key note has pin 0 and every other note 1
	 * to 4. Each id is its level plus an underscore and a number.
	 */
	public static final List<Note> ALL = List.of(
			new Note(0, "backrooms_1", "backrooms", true, 0, 187.7f, 374.6f, 130.6f, 170.7f, 0.2f, 0),
			new Note(1, "garages_1", "garages", true, 0, 336.7f, 396.9f, 132.0f, 170.7f, 0.8f, 0),
			new Note(2, "dirty_backrooms_1", "dirty_backrooms", false, 0, 461.2f, 351.0f, 111.2f, 139.0f, 1.0f, 4),
			new Note(3, "garages_3", "garages", false, 0, 606.7f, 416.0f, 85.6f, 139.0f, -3.0f, 4),
			new Note(4, "dirty_backrooms_2", "dirty_backrooms", false, 0, 745.1f, 366.4f, 114.0f, 122.8f, 4.4f, 2),
			new Note(5, "backrooms_2", "backrooms", false, 0, 868.9f, 419.0f, 90.0f, 139.0f, -4.6f, 3),
			new Note(6, "dirty_backrooms_3", "dirty_backrooms", false, 0, 1011.7f, 375.4f, 109.2f, 139.0f, 0.2f, 4),
			new Note(7, "backrooms_3", "backrooms", false, 0, 1145.1f, 402.0f, 114.0f, 79.8f, -0.2f, 1),
			new Note(8, "the_hub_1", "the_hub", true, 0, 1291.8f, 357.0f, 132.0f, 170.7f, 4.8f, 0),
			new Note(9, "the_hub_2", "the_hub", false, 0, 1422.8f, 394.8f, 114.0f, 91.2f, 4.7f, 3),
			new Note(10, "the_hub_3", "the_hub", false, 0, 1574.5f, 356.9f, 92.7f, 139.0f, 4.0f, 1),
			new Note(11, "garages_2", "garages", false, 0, 1692.9f, 403.6f, 60.0f, 139.0f, 3.4f, 2),
			new Note(12, "meg_outpost_2", "meg_outpost", false, 0, 1846.4f, 343.8f, 114.0f, 114.0f, 1.2f, 2),
			new Note(13, "meg_outpost_3", "meg_outpost", false, 0, 1975.7f, 403.2f, 107.5f, 139.0f, 2.9f, 4),
			new Note(14, "pipe_dreams_2", "pipe_dreams", false, 0, 2105.0f, 343.0f, 114.0f, 41.6f, 4.5f, 1),
			new Note(15, "meg_base_1", "meg_base", true, 1, 2251.6f, 420.4f, 132.0f, 170.7f, -5.6f, 0),
			new Note(16, "meg_base_3", "meg_base", false, 1, 2384.0f, 354.0f, 114.0f, 114.0f, 4.4f, 2),
			new Note(17, "meg_hub_base_1", "meg_hub_base", true, 1, 2518.2f, 403.8f, 129.9f, 170.7f, 3.0f, 0),
			new Note(18, "meg_hub_base_5", "meg_hub_base", false, 1, 2656.1f, 358.1f, 109.2f, 139.0f, -1.8f, 3),
			new Note(19, "meg_base_2", "meg_base", false, 1, 2796.9f, 417.4f, 114.0f, 114.0f, -2.8f, 4),
			new Note(20, "pipe_dreams_1", "pipe_dreams", true, 1, 2938.3f, 376.2f, 110.5f, 170.7f, 2.6f, 0),
			new Note(21, "pipe_dreams_3", "pipe_dreams", false, 1, 3083.4f, 388.1f, 106.3f, 139.0f, 2.2f, 3),
			new Note(22, "poolrooms_1", "poolrooms", true, 1, 3209.7f, 353.7f, 140.0f, 145.8f, -5.2f, 0),
			new Note(23, "poolrooms_3", "poolrooms", false, 1, 3200.3f, 658.8f, 114.0f, 68.4f, 3.5f, 1),
			new Note(24, "the_cave_1", "the_cave", true, 1, 3083.2f, 722.3f, 130.6f, 170.7f, -3.7f, 0),
			new Note(25, "the_cave_3", "the_cave", false, 1, 2922.7f, 680.1f, 89.4f, 139.0f, -5.8f, 3),
			new Note(26, "subway_1", "subway", true, 1, 2800.0f, 710.3f, 80.9f, 170.7f, -2.3f, 0),
			new Note(27, "subway_3", "subway", false, 1, 2658.3f, 692.9f, 114.0f, 98.8f, -3.7f, 1),
			new Note(28, "meg_hub_base_4", "meg_hub_base", false, 1, 2510.9f, 735.4f, 114.0f, 114.0f, -2.0f, 1),
			new Note(29, "terror_hotel_1", "terror_hotel", true, 2, 2396.7f, 660.3f, 132.0f, 170.7f, -1.7f, 0),
			new Note(30, "backrooms_4", "backrooms", false, 2, 2255.6f, 723.7f, 114.0f, 131.5f, -3.2f, 4),
			new Note(31, "terror_hotel_2", "terror_hotel", false, 2, 2107.6f, 680.5f, 62.6f, 139.0f, 5.5f, 2),
			new Note(32, "garages_4", "garages", false, 2, 1984.9f, 718.0f, 114.0f, 89.6f, -5.0f, 1),
			new Note(33, "terror_hotel_3", "terror_hotel", false, 2, 1837.6f, 665.4f, 114.0f, 73.3f, -0.1f, 4),
			new Note(34, "office_rooms_1", "office_rooms", true, 2, 1701.3f, 721.1f, 132.0f, 170.7f, -2.7f, 0),
			new Note(35, "office_rooms_3", "office_rooms", false, 2, 1553.2f, 668.2f, 114.0f, 106.4f, 3.0f, 4),
			new Note(36, "office_rooms_2", "office_rooms", false, 2, 1433.8f, 705.6f, 114.0f, 114.0f, 2.9f, 2),
			new Note(37, "horror_library_1", "horror_library", true, 2, 1292.4f, 661.8f, 140.0f, 93.3f, 3.1f, 0),
			new Note(38, "horror_library_3", "horror_library", false, 2, 1139.0f, 706.8f, 51.9f, 139.0f, -2.4f, 1),
			new Note(39, "horror_library_2", "horror_library", false, 2, 1007.0f, 658.0f, 89.4f, 139.0f, -2.5f, 3),
			new Note(40, "level_fun_1", "level_fun", true, 2, 875.6f, 709.5f, 134.8f, 170.7f, 0.8f, 0),
			new Note(41, "level_fun_3", "level_fun", false, 2, 743.9f, 678.1f, 114.0f, 87.7f, -3.2f, 1),
			new Note(42, "level_fun_2", "level_fun", false, 2, 601.5f, 704.5f, 99.3f, 139.0f, 1.7f, 3),
			new Note(43, "city_that_never_sleeps_1", "city_that_never_sleeps", true, 2, 453.2f, 677.4f, 132.0f, 170.7f, 1.5f, 0),
			new Note(44, "city_that_never_sleeps_3", "city_that_never_sleeps", false, 2, 328.2f, 734.0f, 70.4f, 139.0f, 3.6f, 2),
			new Note(45, "city_that_never_sleeps_2", "city_that_never_sleeps", false, 2, 177.6f, 673.4f, 114.0f, 76.5f, 0.0f, 4),
			new Note(46, "the_neighborhood_1", "the_neighborhood", true, 2, 190.0f, 1002.1f, 132.0f, 170.7f, -1.4f, 0),
			new Note(47, "the_neighborhood_3", "the_neighborhood", false, 2, 338.9f, 1051.3f, 114.0f, 122.1f, 3.4f, 4),
			new Note(48, "the_neighborhood_2", "the_neighborhood", false, 2, 468.4f, 987.5f, 114.0f, 138.4f, 4.7f, 2),
			new Note(49, "the_field_1", "the_field", true, 2, 593.6f, 1047.5f, 132.0f, 170.7f, -0.0f, 0),
			new Note(50, "the_field_3", "the_field", false, 2, 735.1f, 1013.6f, 96.2f, 139.0f, -1.6f, 3),
			new Note(51, "the_field_2", "the_field", false, 2, 883.0f, 1057.9f, 114.0f, 122.1f, 5.4f, 1),
			new Note(52, "nuclear_power_plant_2", "nuclear_power_plant", false, 2, 1023.8f, 977.4f, 107.5f, 139.0f, -0.8f, 1),
			new Note(53, "nuclear_power_plant_3", "nuclear_power_plant", false, 2, 1153.1f, 1027.2f, 114.0f, 79.8f, -1.8f, 3),
			new Note(54, "horror_factory_2", "horror_factory", false, 2, 1277.8f, 1008.0f, 69.5f, 139.0f, 3.5f, 2),
			new Note(55, "horror_factory_3", "horror_factory", false, 2, 1430.9f, 1028.6f, 107.5f, 139.0f, 5.8f, 4),
			new Note(56, "prison_complex_2", "prison_complex", false, 2, 1568.0f, 979.1f, 102.0f, 139.0f, -1.8f, 1),
			new Note(57, "prison_complex_3", "prison_complex", false, 2, 1697.9f, 1048.0f, 114.0f, 89.6f, 6.0f, 3),
			new Note(58, "infinite_staircase_1", "infinite_staircase", false, 2, 1851.1f, 1006.7f, 104.3f, 139.0f, -2.5f, 3),
			new Note(59, "infinite_staircase_2", "infinite_staircase", false, 2, 1985.0f, 1041.6f, 114.0f, 118.8f, 1.7f, 1),
			new Note(60, "infinite_staircase_3", "infinite_staircase", false, 2, 2116.2f, 1012.5f, 114.0f, 133.0f, -3.4f, 3),
			new Note(61, "the_cave_2", "the_cave", false, 2, 2251.7f, 1052.4f, 114.0f, 87.7f, 0.9f, 1),
			new Note(62, "level_run_2", "level_run", false, 2, 2376.3f, 1012.2f, 114.0f, 79.8f, 5.6f, 1),
			new Note(63, "level_run_3", "level_run", false, 2, 2533.3f, 1052.9f, 114.0f, 114.0f, 0.4f, 3),
			new Note(64, "run_for_your_life_3", "run_for_your_life", false, 2, 2661.5f, 991.8f, 114.0f, 75.4f, -0.5f, 4),
			new Note(65, "dark_poolrooms_2", "dark_poolrooms", false, 2, 2795.4f, 1042.1f, 114.0f, 133.0f, -4.8f, 1),
			new Note(66, "dark_poolrooms_3", "dark_poolrooms", false, 2, 2930.9f, 979.6f, 114.0f, 114.0f, -3.0f, 3),
			new Note(67, "kitty_2", "kitty", false, 2, 3077.6f, 1041.4f, 114.0f, 77.4f, -4.1f, 4),
			new Note(68, "kitty_3", "kitty", false, 2, 3207.0f, 1003.1f, 114.0f, 78.9f, 0.3f, 2),
			new Note(69, "a_lonely_picnic_2", "a_lonely_picnic", false, 2, 3207.5f, 1302.9f, 114.0f, 114.0f, 4.1f, 4),
			new Note(70, "a_lonely_picnic_3", "a_lonely_picnic", false, 2, 3079.1f, 1341.6f, 114.0f, 76.0f, 2.3f, 2),
			new Note(71, "tightrooms_2", "tightrooms", false, 2, 2935.1f, 1292.9f, 114.0f, 91.2f, 5.1f, 4),
			new Note(72, "tightrooms_4", "tightrooms", false, 2, 2799.2f, 1370.2f, 114.0f, 114.0f, 5.4f, 3),
			new Note(73, "tightrooms_3", "tightrooms", false, 2, 2658.7f, 1322.8f, 62.2f, 139.0f, 3.9f, 2),
			new Note(74, "tightrooms_5", "tightrooms", false, 2, 2529.9f, 1342.6f, 73.4f, 139.0f, -4.7f, 1),
			new Note(75, "poolrooms_2", "poolrooms", false, 2, 2396.9f, 1301.6f, 114.0f, 77.1f, 1.6f, 3),
			new Note(76, "the_end_2", "the_end", false, 2, 2255.0f, 1338.2f, 114.0f, 76.0f, -4.8f, 4),
			new Note(77, "the_end_3", "the_end", false, 2, 2116.4f, 1319.5f, 114.0f, 114.0f, 4.8f, 2),
			new Note(78, "devils_mall_2", "devils_mall", false, 2, 1986.8f, 1357.3f, 92.7f, 139.0f, -0.4f, 1),
			new Note(79, "devils_mall_3", "devils_mall", false, 2, 1839.3f, 1304.1f, 114.0f, 114.0f, 2.1f, 3),
			new Note(80, "subway_2", "subway", false, 2, 1687.5f, 1365.1f, 114.0f, 79.8f, 3.0f, 3),
			new Note(81, "central_city_hospital_3", "central_city_hospital", false, 2, 1565.6f, 1296.8f, 114.0f, 73.3f, -5.6f, 4),
			new Note(82, "research_laboratory_3", "research_laboratory", false, 2, 1426.2f, 1360.7f, 107.5f, 139.0f, 1.8f, 1),
			new Note(83, "central_city_hospital_1", "central_city_hospital", true, 3, 1298.9f, 1329.3f, 132.0f, 170.7f, 0.7f, 0),
			new Note(84, "meg_base_4", "meg_base", false, 3, 1164.8f, 1361.5f, 114.0f, 98.8f, -0.7f, 3),
			new Note(85, "central_city_hospital_2", "central_city_hospital", false, 3, 1020.5f, 1315.6f, 114.0f, 34.9f, 2.2f, 2),
			new Note(86, "subway_4", "subway", true, 3, 873.1f, 1358.0f, 130.6f, 170.7f, -3.5f, 0),
			new Note(87, "dark_poolrooms_1", "dark_poolrooms", true, 3, 727.5f, 1306.1f, 110.5f, 170.7f, 3.0f, 0),
			new Note(88, "poolrooms_4", "poolrooms", false, 3, 608.2f, 1360.0f, 109.2f, 139.0f, 4.4f, 4),
			new Note(89, "whiteout_2", "whiteout", false, 3, 475.5f, 1327.9f, 114.0f, 114.0f, 1.2f, 4),
			new Note(90, "meg_outpost_1", "meg_outpost", true, 3, 319.6f, 1359.8f, 132.0f, 170.7f, 1.6f, 0),
			new Note(91, "meg_outpost_4", "meg_outpost", false, 3, 196.3f, 1327.3f, 114.0f, 121.6f, 0.6f, 1),
			new Note(92, "research_laboratory_2", "research_laboratory", false, 3, 195.8f, 1610.9f, 114.0f, 79.8f, -4.2f, 3),
			new Note(93, "research_laboratory_4", "research_laboratory", false, 3, 338.8f, 1683.5f, 73.6f, 139.0f, 3.9f, 4),
			new Note(94, "sewers_2", "sewers", false, 3, 469.7f, 1649.0f, 114.0f, 114.0f, -3.8f, 2),
			new Note(95, "sewers_3", "sewers", false, 3, 596.2f, 1654.3f, 114.0f, 76.0f, -2.8f, 4),
			new Note(96, "run_for_your_life_1", "run_for_your_life", true, 3, 725.4f, 1648.1f, 140.0f, 150.0f, 1.1f, 0),
			new Note(97, "office_rooms_4", "office_rooms", true, 3, 879.4f, 1691.3f, 140.0f, 170.0f, -0.4f, 0),
			new Note(98, "run_for_your_life_2", "run_for_your_life", false, 3, 1022.0f, 1632.7f, 114.0f, 68.4f, -5.2f, 2),
			new Note(99, "the_neighborhood_4", "the_neighborhood", false, 3, 1154.1f, 1685.3f, 78.6f, 139.0f, 1.2f, 1),
			new Note(100, "level_run_1", "level_run", true, 3, 1285.7f, 1646.8f, 140.0f, 161.5f, 2.6f, 0),
			new Note(101, "whiteout_3", "whiteout", false, 3, 1422.6f, 1673.1f, 114.0f, 114.0f, 0.3f, 2),
			new Note(102, "sewers_1", "sewers", true, 4, 1564.1f, 1635.9f, 140.0f, 140.0f, 4.5f, 0),
			new Note(103, "nuclear_power_plant_1", "nuclear_power_plant", true, 4, 1707.9f, 1672.9f, 140.0f, 134.6f, -4.5f, 0),
			new Note(104, "the_hub_4", "the_hub", false, 4, 1831.0f, 1628.4f, 114.0f, 77.4f, -1.8f, 4),
			new Note(105, "research_laboratory_1", "research_laboratory", true, 4, 1961.6f, 1677.8f, 140.0f, 149.3f, 0.2f, 0),
			new Note(106, "terror_hotel_4", "terror_hotel", false, 4, 2119.5f, 1639.6f, 114.0f, 122.8f, -3.3f, 1),
			new Note(107, "horror_factory_1", "horror_factory", true, 4, 2260.0f, 1681.0f, 132.0f, 170.7f, -0.7f, 0),
			new Note(108, "central_city_hospital_4", "central_city_hospital", false, 4, 2374.6f, 1634.7f, 102.0f, 139.0f, 0.0f, 1),
			new Note(109, "devils_mall_1", "devils_mall", true, 4, 2535.9f, 1689.9f, 70.0f, 170.7f, -5.8f, 0),
			new Note(110, "ai_center_1", "ai_center", true, 4, 2673.6f, 1649.5f, 140.0f, 116.7f, 0.4f, 0),
			new Note(111, "ai_center_3", "ai_center", false, 4, 2784.6f, 1692.6f, 114.0f, 109.6f, -5.3f, 1),
			new Note(112, "ai_center_2", "ai_center", false, 4, 2940.6f, 1646.3f, 114.0f, 87.7f, -1.9f, 3),
			new Note(113, "whiteout_1", "whiteout", true, 4, 3063.0f, 1680.9f, 140.0f, 93.3f, 4.9f, 0),
			new Note(114, "tightrooms_1", "tightrooms", true, 4, 3217.7f, 1621.0f, 102.4f, 170.7f, -4.6f, 0),
			new Note(115, "grassrooms_1", "grassrooms", true, 4, 3198.9f, 1936.6f, 113.8f, 170.7f, 3.5f, 0),
			new Note(116, "grassrooms_3", "grassrooms", false, 4, 3059.2f, 2011.6f, 114.0f, 123.5f, 0.9f, 1),
			new Note(117, "baywalk_1", "baywalk", true, 4, 2927.6f, 1950.5f, 140.0f, 94.7f, -3.0f, 0),
			new Note(118, "baywalk_3", "baywalk", false, 4, 2794.3f, 2001.5f, 114.0f, 114.0f, 3.5f, 3),
			new Note(119, "a_lonely_picnic_1", "a_lonely_picnic", true, 4, 2655.3f, 1965.0f, 140.0f, 93.3f, -2.0f, 0),
			new Note(120, "kitty_1", "kitty", true, 4, 2515.4f, 1983.1f, 134.8f, 170.7f, 2.0f, 0),
			new Note(121, "prison_complex_1", "prison_complex", true, 5, 2377.5f, 1928.3f, 125.2f, 170.7f, 1.3f, 0),
			new Note(122, "the_arcade_1", "the_arcade", true, 5, 2240.2f, 1972.1f, 73.7f, 170.7f, -2.9f, 0),
			new Note(123, "the_arcade_3", "the_arcade", false, 5, 2121.3f, 1957.5f, 114.0f, 78.9f, -5.2f, 3),
			new Note(124, "the_arcade_2", "the_arcade", false, 5, 1966.3f, 1981.5f, 114.0f, 134.7f, -1.9f, 1),
			new Note(125, "level_run_4", "level_run", false, 5, 1837.2f, 1935.8f, 99.3f, 139.0f, 1.7f, 2),
			new Note(126, "meg_reality_portal_1", "meg_reality_portal", true, 5, 1713.2f, 1995.9f, 140.0f, 149.3f, -2.6f, 0),
			new Note(127, "meg_reality_portal_3", "meg_reality_portal", false, 5, 1556.9f, 1944.2f, 114.0f, 105.2f, -3.0f, 1),
			new Note(128, "meg_reality_portal_2", "meg_reality_portal", false, 5, 1428.2f, 1988.6f, 114.0f, 79.8f, 1.1f, 3),
			new Note(129, "baywalk_2", "baywalk", false, 5, 1282.7f, 1949.5f, 64.9f, 139.0f, 0.1f, 1),
			new Note(130, "grassrooms_2", "grassrooms", false, 5, 1163.6f, 1995.6f, 114.0f, 96.5f, -2.8f, 3),
			new Note(131, "the_end_1", "the_end", true, 5, 1020.7f, 1936.0f, 140.0f, 93.3f, -1.7f, 0),
			new Note(132, "the_end_4", "the_end", false, 5, 886.8f, 1976.7f, 114.0f, 133.0f, 1.4f, 3),
			new Note(133, "the_void_2", "the_void", false, 5, 748.3f, 1938.2f, 114.0f, 85.5f, 4.2f, 4),
			new Note(134, "the_void_3", "the_void", false, 5, 602.4f, 2008.8f, 114.0f, 89.6f, 4.0f, 2),
			new Note(135, "the_void_1", "the_void", true, 5, 452.3f, 1943.7f, 130.6f, 170.7f, -5.9f, 0),
			new Note(136, "meg_hub_base_2", "meg_hub_base", true, 6, 320.8f, 1998.4f, 140.0f, 145.8f, 1.0f, 0),
			new Note(137, "meg_hub_base_3", "meg_hub_base", true, 6, 180.5f, 1952.6f, 129.9f, 170.7f, 0.1f, 0)
	);

	/** Fixed three-value entries for specific notes, keyed by note id. */
	public static final Map<String, int[]> FIXED = Map.ofEntries(
			Map.entry("meg_hub_base_1", new int[]{13, 1, 17}),
			Map.entry("meg_hub_base_2", new int[]{6, 1, 5}),
			Map.entry("meg_hub_base_3", new int[]{22, 1, 17}),
			Map.entry("meg_hub_base_4", new int[]{5, 1, 18}),
			Map.entry("meg_hub_base_5", new int[]{11, 1, 20})
	);

	/**
	 * Id to note, filled once by the static block. A repeated id would replace the earlier note
	 * here while both stayed in ALL and BY_LEVEL.
	 */
	private static final Map<String, Note> BY_ID = new LinkedHashMap<>();
	/**
	 * Level name to its notes in ALL order. The map's own iteration order is the order of each
	 * level's first appearance, e.g. backrooms, garages, dirty_backrooms, the_hub, and so on.
	 */
	private static final Map<String, List<Note>> BY_LEVEL = new LinkedHashMap<>();
	/**
	 * Number of notes whose key flag is set, as a blank final assigned once by the static block.
	 * Counting the list as shown gives 42, split over chapters 0 to 6 as 3, 6, 7, 7, 12, 5 and 2.
	 */
	public static final int KEYS;

	static {
		// Counted in a local first because a blank final static can be assigned only once, so it
		// cannot be incremented in place.
		int keys = 0;
		// Static initializers run in textual order, so ALL, BY_ID and BY_LEVEL are already built
		// when this loop runs. The block must stay below their declarations.
		for (Note n : ALL) {
			// Keying by id lets get(String) use a single hash lookup instead of scanning all 138
			// notes.
			BY_ID.put(n.id(), n);
			// computeIfAbsent creates a level's list on its first note, so later notes of that
			// level append in ALL order. For meg_hub_base this yields indices 17, 18, 28, 136 and
			// 137, i.e. ids ending _1, _5, _4, _2 and _3, not sorted by number.
			BY_LEVEL.computeIfAbsent(n.level(), k -> new ArrayList<>()).add(n);
			// Each key note adds exactly one, however many notes share its level.
			if (n.key())
				keys++;
		}
		// Static initialization completes before other classes can read KEYS, so they always see
		// the final count.
		KEYS = keys;
	}

	/** Note by id, or null. */
	@Nullable
	public static Note get(String id) {
		// Exact, case-sensitive match on the whole id string. An unknown id, or null, returns null
		// because the map holds no such key.
		return BY_ID.get(id);
	}

	/** Note by position in {@link #ALL}, or null when out of range. */
	@Nullable
	public static Note get(int index) {
		// Bounds are checked first since List.get would throw IndexOutOfBoundsException for a bad
		// index. With 138 notes, get(137) returns meg_hub_base_3, while get(138) or get(-1)
		// returns null.
		return index >= 0 && index < ALL.size() ? ALL.get(index) : null;
	}

	/** All notes of one level, in the order of {@link #ALL} (empty for an unknown level). */
	public static List<Note> ofLevel(String level) {
		// An unknown level, including null, gets the immutable List.of(); a known one gets the
		// list built in the static block. For example, ofLevel("the_void") gives indices 133, 134
		// and 135, whose ids end _2, _3 and _1 in that order.
		return BY_LEVEL.getOrDefault(level, List.of());
	}
}
