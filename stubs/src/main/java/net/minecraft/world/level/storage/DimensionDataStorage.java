// Stand-in for the host: Minecraft DimensionDataStorage (saved data kept in memory by id)
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

/**
 * Saved data lives only in this map; Minecraft's also loads and saves files.
 */
public class DimensionDataStorage {
	private final Map<Identifier, SavedData> cache = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <T extends SavedData> T computeIfAbsent(SavedDataType<T> type) {
		return (T) cache.computeIfAbsent(type.id(), id -> type.constructor().get());
	}

	@SuppressWarnings("unchecked")
	public <T extends SavedData> T get(SavedDataType<T> type) { return (T) cache.get(type.id()); }

	public <T extends SavedData> void set(SavedDataType<T> type, T data) { cache.put(type.id(), data); }
}
