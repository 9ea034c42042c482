package net.mcreator.insidethebackrooms.backrooms;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;

/**
 * Per-player state of the Backrooms: sanity, tasks and endings, minigame progress, chase and route
 * state, lore, protection, suit, watch, the Unknown and Kitty.
 *
 * <p>One object per player UUID, so it outlives the player entity through death. It is written
 * into the player's persistent data (copied on death, saved with the player) at most once per
 * game tick, on the next {@link #of} call, and on logout; it is read back from there after a relog
 * or restart.</p>
 */
public final class ItbPlayerData {
	private static final String TAG = "ItbPlayerData";
	/**
	 * One entry per online player. It is removed only by onLogout.
	 */
	private static final Map<UUID, ItbPlayerData> LIVE = new HashMap<>();

	public float sanity = 100f;
	public int sanityWarning;
	public final Set<String> tasksDone = new LinkedHashSet<>();
	public final Set<String> endingsDone = new LinkedHashSet<>();
	public boolean hubBaseTold;
	public String hubDoor = "";
	public int arcadeWins;
	public int bayStart = -1;
	public final Set<String> callsHeard = new LinkedHashSet<>();
	public final Set<String> tvsSeen = new LinkedHashSet<>();
	public String chaseOrigin = "";
	public String chaseWatch = "";
	public String lastEntry = "";
	public String route = "";
	public String irs = "";
	public final Set<String> loreFound = new LinkedHashSet<>();
	public final Set<String> lorePinned = new LinkedHashSet<>();
	public final List<String> loreSpots = new ArrayList<>();
	public final List<String> mallList = new ArrayList<>();
	public final Set<String> mallCart = new LinkedHashSet<>();
	public final List<String> factoryOrder = new ArrayList<>();
	public final Set<String> factoryMade = new LinkedHashSet<>();
	public final List<String> whiteoutOrder = new ArrayList<>();
	public final Set<String> whiteoutDown = new LinkedHashSet<>();
	public int whiteoutSlot = -1;
	public final Set<String> portalTerms = new LinkedHashSet<>();
	public final Set<String> used = new LinkedHashSet<>();
	public long protectedUntil;
	public boolean suitRule, suitTaken, suitKept;
	public String watchMode = "", watchTarget = "", watchReturn = "", watchHome = "";
	public long unknownClock, unknownNext = -1, unknownMet, unknownSaved, unknownSavedAt;
	public long kittySince = -1;
	public int kittyStage;
	/** Advancement paths recorded here when the server has no such advancement loaded. */
	public final Set<String> awarded = new LinkedHashSet<>();

	/** Game time of the last write into the persistent tag. */
	private long savedAt = Long.MIN_VALUE;

	private ItbPlayerData() {
	}

	public static ItbPlayerData of(ServerPlayer player) {
		// The persistent tag is read only when no live object exists, so once per login.
		ItbPlayerData d = LIVE.get(player.getUUID());
		if (d == null) {
			d = new ItbPlayerData();
			d.read(player.getPersistentData().getCompoundOrEmpty(TAG));
			LIVE.put(player.getUUID(), d);
		}
		long now = player.level().getGameTime();
		// Changes made since the last call are written back once per tick.
		if (now != d.savedAt) {
			d.savedAt = now;
			player.getPersistentData().put(TAG, d.write());
		}
		return d;
	}

	/** Writes the state back on logout, so changes since this tick's write are kept too, and lets go of it. */
	public static void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
		// Removing the entry makes the next login read the tag again rather than reuse this
		// object.
		ItbPlayerData d = LIVE.remove(event.getEntity().getUUID());
		if (d != null)
			event.getEntity().getPersistentData().put(TAG, d.write());
	}

	public boolean taskDone(String levelKey) {
		return tasksDone.contains(levelKey);
	}

	/**
	 * Every list and set is stored as one string. For example, ["a", "b"] becomes "a\nb".
	 */
	private CompoundTag write() {
		CompoundTag t = new CompoundTag();
		t.putFloat("sanity", sanity);
		t.putInt("sanityWarning", sanityWarning);
		t.putString("tasksDone", join(tasksDone));
		t.putString("endingsDone", join(endingsDone));
		t.putBoolean("hubBaseTold", hubBaseTold);
		t.putString("hubDoor", hubDoor);
		t.putInt("arcadeWins", arcadeWins);
		t.putInt("bayStart", bayStart);
		t.putString("callsHeard", join(callsHeard));
		t.putString("tvsSeen", join(tvsSeen));
		t.putString("chaseOrigin", chaseOrigin);
		t.putString("chaseWatch", chaseWatch);
		t.putString("lastEntry", lastEntry);
		t.putString("route", route);
		t.putString("irs", irs);
		t.putString("loreFound", join(loreFound));
		t.putString("lorePinned", join(lorePinned));
		t.putString("loreSpots", join(loreSpots));
		t.putString("mallList", join(mallList));
		t.putString("mallCart", join(mallCart));
		t.putString("factoryOrder", join(factoryOrder));
		t.putString("factoryMade", join(factoryMade));
		t.putString("whiteoutOrder", join(whiteoutOrder));
		t.putString("whiteoutDown", join(whiteoutDown));
		t.putInt("whiteoutSlot", whiteoutSlot);
		t.putString("portalTerms", join(portalTerms));
		t.putString("used", join(used));
		t.putLong("protectedUntil", protectedUntil);
		t.putBoolean("suitRule", suitRule);
		t.putBoolean("suitTaken", suitTaken);
		t.putBoolean("suitKept", suitKept);
		t.putString("watchMode", watchMode);
		t.putString("watchTarget", watchTarget);
		t.putString("watchReturn", watchReturn);
		t.putString("watchHome", watchHome);
		t.putLong("unknownClock", unknownClock);
		t.putLong("unknownNext", unknownNext);
		t.putLong("unknownMet", unknownMet);
		t.putLong("unknownSaved", unknownSaved);
		t.putLong("unknownSavedAt", unknownSavedAt);
		t.putLong("kittySince", kittySince);
		t.putInt("kittyStage", kittyStage);
		t.putString("awarded", join(awarded));
		return t;
	}

	private void read(CompoundTag t) {
		// Each fallback matches the field's initial value, so an absent tag gives a fresh player.
		sanity = t.getFloatOr("sanity", 100f);
		sanityWarning = t.getIntOr("sanityWarning", 0);
		split(t, "tasksDone", tasksDone);
		split(t, "endingsDone", endingsDone);
		hubBaseTold = t.getBooleanOr("hubBaseTold", false);
		hubDoor = t.getStringOr("hubDoor", "");
		arcadeWins = t.getIntOr("arcadeWins", 0);
		bayStart = t.getIntOr("bayStart", -1);
		split(t, "callsHeard", callsHeard);
		split(t, "tvsSeen", tvsSeen);
		chaseOrigin = t.getStringOr("chaseOrigin", "");
		chaseWatch = t.getStringOr("chaseWatch", "");
		lastEntry = t.getStringOr("lastEntry", "");
		route = t.getStringOr("route", "");
		irs = t.getStringOr("irs", "");
		split(t, "loreFound", loreFound);
		split(t, "lorePinned", lorePinned);
		split(t, "loreSpots", loreSpots);
		split(t, "mallList", mallList);
		split(t, "mallCart", mallCart);
		split(t, "factoryOrder", factoryOrder);
		split(t, "factoryMade", factoryMade);
		split(t, "whiteoutOrder", whiteoutOrder);
		split(t, "whiteoutDown", whiteoutDown);
		whiteoutSlot = t.getIntOr("whiteoutSlot", -1);
		split(t, "portalTerms", portalTerms);
		split(t, "used", used);
		protectedUntil = t.getLongOr("protectedUntil", 0L);
		suitRule = t.getBooleanOr("suitRule", false);
		suitTaken = t.getBooleanOr("suitTaken", false);
		suitKept = t.getBooleanOr("suitKept", false);
		watchMode = t.getStringOr("watchMode", "");
		watchTarget = t.getStringOr("watchTarget", "");
		watchReturn = t.getStringOr("watchReturn", "");
		watchHome = t.getStringOr("watchHome", "");
		unknownClock = t.getLongOr("unknownClock", 0L);
		unknownNext = t.getLongOr("unknownNext", -1L);
		unknownMet = t.getLongOr("unknownMet", 0L);
		unknownSaved = t.getLongOr("unknownSaved", 0L);
		unknownSavedAt = t.getLongOr("unknownSavedAt", 0L);
		kittySince = t.getLongOr("kittySince", -1L);
		kittyStage = t.getIntOr("kittyStage", 0);
		split(t, "awarded", awarded);
	}

	// Entries never hold a line break, so one is used as the separator.
	private static String join(Collection<String> c) {
		// An empty collection joins to "", which split reads back as empty. A single empty entry
		// reads back as empty too.
		return String.join("\n", c);
	}

	/**
	 * This adds to the collection as it stands. read runs only on a new object, so nothing is
	 * doubled.
	 */
	private static void split(CompoundTag t, String key, Collection<String> into) {
		String s = t.getStringOr(key, "");
		if (!s.isEmpty())
			into.addAll(List.of(s.split("\n")));
	}
}
