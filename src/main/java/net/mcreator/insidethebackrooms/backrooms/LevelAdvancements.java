package net.mcreator.insidethebackrooms.backrooms;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

/**
 * The mod's own advancements ({@code insidethebackrooms:level/*}, {@code route/*},
 * {@code ending/*}, {@code lore/*}): read and granted by path.
 *
 * <p>A path the server has no advancement for is kept in {@link ItbPlayerData#awarded}, so the
 * locks that read it still work.</p>
 */
public final class LevelAdvancements {
	private LevelAdvancements() {
	}

	/**
	 * True once the advancement is done; for a path the server has no advancement for, the path's
	 * presence in the player data decides instead.
	 */
	public static boolean has(ServerPlayer player, String path) {
		AdvancementHolder holder = holder(player, path);
		if (holder == null)
			return ItbPlayerData.of(player).awarded.contains(path);
		return player.getAdvancements().getOrStartProgress(holder).isDone();
	}

	/** Grants every remaining criterion; granting a done advancement again does nothing. */
	public static void award(ServerPlayer player, String path) {
		AdvancementHolder holder = holder(player, path);
		if (holder == null) {
			// add returns false for a path already kept, so the debug line is written only the
			// first time.
			if (ItbPlayerData.of(player).awarded.add(path))
				InsidethebackroomsMod.LOGGER.debug("[advancements] {} has no advancement {}, kept in the player data",
						player.getGameProfile().name(), path);
			return;
		}
		// Awarding every remaining criterion completes the advancement whatever its requirements;
		// a done one has none left.
		for (String criterion : player.getAdvancements().getOrStartProgress(holder).getRemainingCriteria())
			player.getAdvancements().award(holder, criterion);
	}

	/**
	 * Always in the insidethebackrooms namespace; null when the server has no advancement at that
	 * path.
	 */
	private static AdvancementHolder holder(ServerPlayer player, String path) {
		return player.level().getServer().getAdvancements()
				.get(Identifier.fromNamespaceAndPath("insidethebackrooms", path));
	}
}
