package net.mcreator.insidethebackrooms.backrooms;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * The map's calls and broadcasts as data: who calls in which level and on which phone, which
 * levels get which broadcast, and where phones ring and screens sit.
 */
public final class CallTable {

	private CallTable() {
	}

	/** an incoming call - the level it belongs to and the phones it comes from. **/
	public record Call(String id, String level, String[] phones) {}

	/** a broadcast - the levels that get it, radio = played over radios instead of screens. **/
	public record Broadcast(String id, String[] levels, boolean radio) {}

	/** a phone: the ring sound and the offset it rings at. **/
	public record Phone(String ring, float x, float y, float z) {}

	/**
	 * callIn returns the first match, so each level should appear here at most once.
	 */
	public static final Call[] CALLS = {
		new Call("A1", "office_rooms", new String[]{"office_reception"}),
		new Call("A2", "central_city_hospital", new String[]{"hosp_nurse_station"}),
		new Call("A3", "sewers", new String[]{"meg_wall_phone"}),
		new Call("A4", "terror_hotel", new String[]{"hotel_house_phone"}),
		new Call("A5", "city_that_never_sleeps", new String[]{"home_phone"}),
		new Call("A6", "meg_hub_base", new String[]{"meg_wall_phone"}),
		new Call("A7", "meg_outpost", new String[]{"meg_wall_phone"}),
		new Call("A8", "kitty", new String[]{"home_phone"}),
	};

	/**
	 * broadcastIn returns the first broadcast listing a level, so a level in two broadcasts gets
	 * only the earlier one.
	 */
	public static final Broadcast[] BROADCASTS = {
		new Broadcast("B1", new String[]{"city_that_never_sleeps", "the_neighborhood"}, false),
		new Broadcast("B2", new String[]{"terror_hotel"}, false),
		new Broadcast("B3", new String[]{"kitty"}, false),
		new Broadcast("B4", new String[]{"meg_hub_base"}, true),
		new Broadcast("B5", new String[]{"devils_mall"}, false),
		new Broadcast("B6", new String[]{"ai_center", "office_rooms"}, false),
	};

	/** a screen: the model (or null), its feed slots, an optional feed rectangle, the offset and whether it is a radio. **/
	public record Screen(@Nullable String mesh, int[] slots, @Nullable float[] rect,
			float sx, float sy, float sz, boolean radio) {}

	/** level -> the screens that show its broadcast **/
	public static final Map<String, String[]> SETS = Map.ofEntries(
		Map.entry("city_that_never_sleeps", new String[]{"city_tv"}),
		Map.entry("the_neighborhood", new String[]{"city_tv"}),
		Map.entry("terror_hotel", new String[]{"hotel_tv"}),
		Map.entry("kitty", new String[]{"kitty_tv"}),
		Map.entry("meg_hub_base", new String[]{"meg_ws_radio", "meg_footlocker_radio"}),
		Map.entry("devils_mall", new String[]{"mall_p_tv"}),
		Map.entry("ai_center", new String[]{"ai_monitor_wall"}),
		Map.entry("office_rooms", new String[]{"office_desk_pc"}));

	/** the phones by name: ring sound and ring point **/
	public static final Map<String, Phone> PHONES = Map.ofEntries(
		Map.entry("office_reception", new Phone("call.ring_tone", 1.6F, 0.8F, 0.2F)),
		Map.entry("hosp_nurse_station", new Phone("call.ring_tone", 0.085F, 0.8F, 0.15F)),
		Map.entry("hotel_house_phone", new Phone("call.ring_bell", -0.05F, 0.88F, 0.28F)),
		Map.entry("meg_wall_phone", new Phone("call.ring_gong", 0.0F, 0.5F, 0.42F)),
		Map.entry("home_phone", new Phone("call.ring_bell", -0.05F, 0.62F, 0.0F)));

	/**
	 * Screens without a model and without a rect, like the radios, have no feed area; radio marks
	 * playback over them.
	 */
	public static final Map<String, Screen> SCREENS = Map.ofEntries(
		Map.entry("kitty_tv", new Screen("kitty_tv", new int[]{1}, null, 0.06F, 0.62F, -0.14F, false)),
		// no model of its own: the feed is painted onto the given rectangle
		Map.entry("city_tv", new Screen(null, new int[0], new float[]{0.065F, 0.81F, 0.40F, 0.29F, -0.1465F, 0.50F, 0.95F}, 0.065F, 0.78F, -0.14F, false)),
		Map.entry("hotel_tv", new Screen(null, new int[0], new float[]{-0.0625F, 0.8F, 0.3875F, 0.3875F, -0.2719F, 0.0F, 0.0F}, 0.25F, 0.68F, -0.25F, false)),
		Map.entry("mall_p_tv", new Screen("mall_p_tv", new int[]{1}, null, 0.5F, 1.02F, 0.36F, false)),
		Map.entry("ai_monitor_wall", new Screen("ai_monitor_wall", new int[]{1, 2}, null, 1.5F, 1.07F, 0.26F, false)),
		Map.entry("office_desk_pc", new Screen("office_desk_pc", new int[]{1}, null, 0.0F, 0.95F, -0.07F, false)),
		Map.entry("meg_ws_radio", new Screen(null, new int[0], null, 0.05F, 0.95F, 0.0F, true)),
		Map.entry("meg_footlocker_radio", new Screen(null, new int[0], null, 0.0F, 0.55F, 0.0F, true)));

	/** the call of a level, or null. **/
	@Nullable
	public static Call callIn(String level) {
		// Linear search over the small table; null when the level has no call.
		for (Call c : CALLS)
			if (c.level().equals(level))
				return c;
		return null;
	}

	/** the broadcast of a level, or null. **/
	@Nullable
	public static Broadcast broadcastIn(String level) {
		// Null when no broadcast lists the level.
		for (Broadcast b : BROADCASTS)
			for (String l : b.levels())
				if (l.equals(level))
					return b;
		return null;
	}

}
