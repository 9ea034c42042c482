package net.mcreator.insidethebackrooms.procedures;

import net.minecraft.world.entity.player.Player;

/** The stomach readout of the HUD: food level out of 20. */
public class LiveFoodProcedure20Procedure {
	public static String execute(Player player) {
		// The food level is already an int from 0 to 20, so no rounding is needed.
		return String.valueOf(player.getFoodData().getFoodLevel());
	}
}
