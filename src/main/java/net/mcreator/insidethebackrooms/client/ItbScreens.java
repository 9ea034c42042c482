/*
 * Routes a screen name, with a position and a string argument, to the matching client screen
 * opener. An unknown name only logs a warning.
 */
package net.mcreator.insidethebackrooms.client;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.client.screens.PortalTerminalScreen;
import net.mcreator.insidethebackrooms.client.screens.TrainMapScreen;
import net.minecraft.core.BlockPos;

/** Opens a client screen by its name. */
public final class ItbScreens {
	private ItbScreens() {
	}

	public static void open(String screen, BlockPos pos, String arg) {
		switch (screen) {
			case "portal_terminal" -> PortalTerminalScreen.open(pos, arg);
			case "train" -> TrainMapScreen.open(pos, arg);
			// The note opener takes the argument before the position, unlike the other openers.
			case "lore_note" -> LoreClient.openNote(arg, pos);
			case "lore_board" -> LoreClient.openBoard(pos, arg);
			default -> InsidethebackroomsMod.LOGGER.warn("Unknown screen {}", screen);
		}
	}
}
