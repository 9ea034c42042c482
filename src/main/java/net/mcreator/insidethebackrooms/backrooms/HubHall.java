package net.mcreator.insidethebackrooms.backrooms;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

/**
 * The central hub's arrival point.
 */
public final class HubHall {
	private HubHall() {
	}

	/** The walkable floor Y of the hub. */
	public static final int FLOOR_Y = 36;

	public static BlockPos arrival(ServerLevel hub) {
		// Load the hub chunk before scanning it for a standable spot.
		hub.getChunk(0, 0);
		BlockPos spot = SafeSpot.find(hub, 8, FLOOR_Y, 7, 3, 2);
		// Falls back to that fixed point on the floor when no safe spot is found.
		return spot != null ? spot : new BlockPos(8, FLOOR_Y, 7);
	}
}
