/*
 * Checks that mod state survives death, respawn and relog, and that world saved-data types
 * round-trip through their codecs. The player test works with its own "Keeper" profile, and its
 * finally block removes whichever Keeper object the list currently holds. reload() finds each
 * owner's TYPE by reflection, encodes the live instance to JSON, parses it back, re-encodes it to
 * confirm nothing was lost, and puts the parsed copy into overworld storage. After that, server
 * calls read only what survived the round trip.
 */
package net.mcreator.insidethebackrooms.saved;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonElement;
import com.mojang.authlib.GameProfile;
import com.mojang.serialization.JsonOps;

import net.mcreator.insidethebackrooms.Host;
import net.mcreator.insidethebackrooms.backrooms.City;
import net.mcreator.insidethebackrooms.backrooms.DarkPoolrooms;
import net.mcreator.insidethebackrooms.backrooms.ItbPlayerData;
import net.mcreator.insidethebackrooms.backrooms.LevelAdvancements;
import net.mcreator.insidethebackrooms.backrooms.LevelTransitions;
import net.mcreator.insidethebackrooms.backrooms.RunEvents;
import net.mcreator.insidethebackrooms.neo.bus.api.EventBus;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingDeathEvent;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

/** Player data, persistent tags and advancements through death and relog; the saved data. */
class SavedStateTest {
	@Test
	void playerDataTagsAndAdvancementsOutliveDeathAndRelog() {
		PlayerList list = Host.HOST.server.getPlayerList();
		// nameUUIDFromBytes gives the same UUID for the same bytes, so every placeNewPlayer call
		// with this profile reconnects the same identity.
		GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("Keeper".getBytes()), "Keeper");
		ServerPlayer k = list.placeNewPlayer(profile);
		try {
			assertFalse(LevelAdvancements.has(k, "level/kitty"));
			// The advancement has to be present in the server's loaded advancement set under the
			// mod namespace before it can be awarded.
			assertNotNull(Host.HOST.server.getAdvancements().get(Identifier.parse("insidethebackrooms:level/kitty")), "advancements from data");
			Host.run("/backrooms goto kitty Keeper");
			// After the goto the player is looked up again by name, so the following checks use
			// whatever object the list holds now.
			k = list.getPlayerByName("Keeper");
			assertTrue(LevelAdvancements.has(k, "level/kitty"), "arriving awards level/<key>");
			String entry = k.getPersistentData().getStringOr(LevelTransitions.ENTRY, "");
			assertFalse(entry.isEmpty());
			ItbPlayerData.of(k).tasksDone.add("t4_task");
			ItbPlayerData.of(k).sanity = 40;
			Host.run("tick 1");
			ItbPlayerData.of(k); // the next tick writes the change into the persistent tag
			// The tag stores tasksDone as one string, so the check is a substring search for the
			// added entry.
			assertTrue(k.getPersistentData().getCompoundOrEmpty("ItbPlayerData").getStringOr("tasksDone", "").contains("t4_task"));

			k.setHealth(0);
			// Health is set to 0 first and the death event is fired by hand so the mod's death
			// handlers run. respawn with false is the ordinary death respawn and returns a new
			// player object.
			EventBus.fire(new LivingDeathEvent(k, k.damageSources().generic()));
			k = list.respawn(k, false);
			// The entry marker recorded on arrival must come through the respawn unchanged.
			assertEquals(entry, k.getPersistentData().getStringOr(LevelTransitions.ENTRY, ""), "persistent data is copied on death");
			assertTrue(k.getPersistentData().getCompoundOrEmpty("ItbPlayerData").getStringOr("tasksDone", "").contains("t4_task"));
			assertTrue(ItbPlayerData.of(k).taskDone("t4_task"));
			// The sanity field is reset on the new life, while the finished tasks and the
			// advancement are kept.
			assertEquals(100f, ItbPlayerData.of(k).sanity, "a new life starts sane");
			assertTrue(LevelAdvancements.has(k, "level/kitty"));

			ItbPlayerData.of(k).tasksDone.add("t4_late"); // changed in the tick of the logout
			// Removing the player is the logout, and the late change is expected to be written
			// into the tag at that point.
			list.remove(k);
			assertTrue(k.getPersistentData().getCompoundOrEmpty("ItbPlayerData").getStringOr("tasksDone", "").contains("t4_late"), "logout writes the last changes");
			// This writes into the removed player's tag after logout. The relogged player is then
			// expected to read it back through ItbPlayerData.
			k.getPersistentData().getCompoundOrEmpty("ItbPlayerData").putString("endingsDone", "t4_saved");
			k = list.placeNewPlayer(profile);
			assertTrue(ItbPlayerData.of(k).taskDone("t4_task"), "relog");
			assertTrue(ItbPlayerData.of(k).endingsDone.contains("t4_saved"), "a relog reads the saved data back");
			assertTrue(LevelAdvancements.has(k, "level/kitty"));
		} finally {
			// The lookup by name removes the current Keeper object, whichever respawn or relog
			// produced it.
			list.remove(list.getPlayerByName("Keeper"));
		}
	}

	/** Saves the data as the server does at a stop, loads it back as at the next start. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	static SavedData reload(Class<?> owner) throws Exception {
		// TYPE is a private static field, so it is opened with setAccessible and read with a null
		// receiver.
		Field f = owner.getDeclaredField("TYPE");
		f.setAccessible(true);
		SavedDataType type = (SavedDataType) f.get(null);
		var storage = Host.HOST.server.overworld().getDataStorage();
		// computeIfAbsent returns the stored instance, creating one if none is stored yet, so
		// encoding works even if the data was never touched.
		JsonElement saved = (JsonElement) type.codec().encodeStart(JsonOps.INSTANCE, storage.computeIfAbsent(type)).getOrThrow();
		SavedData loaded = (SavedData) type.codec().parse(JsonOps.INSTANCE, saved).getOrThrow();
		// Encoding the parsed copy has to give identical JSON, so any field the codec drops or
		// changes fails here. The type id labels the failure.
		assertEquals(saved, type.codec().encodeStart(JsonOps.INSTANCE, loaded).getOrThrow(), type.id().toString());
		// Replacing the stored instance makes later API reads go through the reloaded copy instead
		// of the original.
		storage.set(type, loaded);
		return loaded;
	}

	@Test
	void savedDataSurvivesARestart() throws Exception {
		MinecraftServer server = Host.HOST.server;
		// 99 computers makes baseOpen true and 0 makes it false. Each state is pushed through a
		// reload.
		City.debugComputers(server, 99);
		reload(City.Data.class);
		assertTrue(City.baseOpen(server), "city computers kept");
		City.debugComputers(server, 0);
		reload(City.Data.class);
		assertFalse(City.baseOpen(server));

		DarkPoolrooms.debugSet(server, 5, 3);
		reload(DarkPoolrooms.Data.class);
		assertEquals(5, DarkPoolrooms.count(server));
		assertEquals(3, DarkPoolrooms.poolCount(server));
		// Resetting the counts to zero after the check leaves empty poolrooms data for other
		// tests.
		DarkPoolrooms.debugSet(server, 0, 0);

		Field f = RunEvents.Log.class.getDeclaredField("TYPE");
		f.setAccessible(true);
		RunEvents.Log log = server.overworld().getDataStorage().computeIfAbsent((SavedDataType<RunEvents.Log>) f.get(null));
		// add and take are not public, so they are looked up with their exact parameter types and
		// opened by reflection.
		Method add = RunEvents.Log.class.getDeclaredMethod("add", String.class, long.class, net.minecraft.world.level.block.state.BlockState.class);
		Method take = RunEvents.Log.class.getDeclaredMethod("take", String.class, long.class);
		add.setAccessible(true);
		take.setAccessible(true);
		add.invoke(log, "insidethebackrooms:t4", 12345L, Blocks.SMOOTH_STONE.defaultBlockState());
		SavedData loaded = reload(RunEvents.Log.class);
		// take on the reloaded log must return the block state added under the same key and time.
		assertEquals(Blocks.SMOOTH_STONE.defaultBlockState(), take.invoke(loaded, "insidethebackrooms:t4", 12345L), "run event log kept");
	}
}
