package net.mcreator.insidethebackrooms.client;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientPlayerNetworkEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.level.LevelEvent;
import net.mcreator.insidethebackrooms.world.terrain.CaveShape;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.level.biome.BiomeManager;

/**
 * The cave's seed, for CLIENT-SIDE use only.
 *
 * <p>The biome manager keeps a seed number in a private field. The client
 * reads that number with reflection and takes it as the cave's seed
 * ({@link CaveShape#SEED}). The field is looked up once; the number is read
 * again whenever the client gets a level.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class CaveSeed {
	/**
	 * Cached after the first lookup; stays null until a matching field is found.
	 */
	private static Field field;
	/**
	 * Once set, read() gives up for the rest of the session and CaveShape.SEED keeps whatever
	 * value it had.
	 */
	private static boolean failed;
	/**
	 * Only the first successful read is logged, so repeated level loads don't flood the log.
	 */
	private static boolean logged;

	private CaveSeed() {
	}

	private static void read(ClientLevel level) {
		if (level == null || failed)
			return;
		try {
			if (field == null) {
				// Takes the first non-static long field it meets; this relies on the biome manager
				// having exactly one such field, and the declared-field order decides otherwise.
				for (Field f : BiomeManager.class.getDeclaredFields()) {
					if (f.getType() == long.class && !Modifier.isStatic(f.getModifiers())) {
						f.setAccessible(true);
						field = f;
						break;
					}
				}
			}
			if (field == null) {
				failed = true;
				InsidethebackroomsMod.LOGGER.error("the cave's seed: no seed found in the biome manager");
				return;
			}
			// Read on every call, since each new level brings its own biome manager.
			long seed = field.getLong(level.getBiomeManager());
			if (!logged) {
				logged = true;
				// A SEED of 0 is taken to mean no seed was set before the client read one.
				InsidethebackroomsMod.LOGGER.info("the cave's seed is known to the client ({})",
						CaveShape.SEED == 0 ? "from the server it joined"
								: CaveShape.SEED == seed ? "the same the server works with" : "NOT the one the server works with");
			}
			// Written after the log line, so the message compares the old value with the one just
			// read.
			CaveShape.SEED = seed;
		} catch (ReflectiveOperationException | RuntimeException e) {
			// Any failure during reflection, inaccessible field included, disables further reads.
			failed = true;
			InsidethebackroomsMod.LOGGER.error("the cave's seed could not be read", e);
		}
	}

	@SubscribeEvent
	public static void onLevelLoad(LevelEvent.Load event) {
		// Level loads also fire on the server side; only client levels are read here.
		if (event.getLevel() instanceof ClientLevel level)
			read(level);
	}

	/**
	 * Every time a client enters a world, singleplayer included, the seed is
	 * read again from the current level.
	 */
	@SubscribeEvent
	public static void onLogin(ClientPlayerNetworkEvent.LoggingIn event) {
		// The current level can still be null at login; read() then does nothing.
		read(Minecraft.getInstance().level);
	}

	/**
	 * The same when the player is recreated for respawning or to change dimension.
	 */
	@SubscribeEvent
	public static void onRespawn(ClientPlayerNetworkEvent.Clone event) {
		read(Minecraft.getInstance().level);
	}
}
