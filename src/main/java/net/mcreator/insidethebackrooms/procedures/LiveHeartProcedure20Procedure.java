package net.mcreator.insidethebackrooms.procedures;

import net.minecraft.world.entity.player.Player;

/** The heart readout of the HUD: health, rounded up, out of 20. */
public class LiveHeartProcedure20Procedure {
	public static String execute(Player player) {
		// Health is rounded up, so 19.2 shows 20 and 0.5 shows 1. A living player never reads 0.
		return String.valueOf((int) Math.ceil(player.getHealth()));
	}
}
