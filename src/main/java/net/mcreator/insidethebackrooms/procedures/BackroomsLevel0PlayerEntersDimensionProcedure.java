package net.mcreator.insidethebackrooms.procedures;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.backrooms.LevelTransitions;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/**
 * A player entered Level 0. Entries that did not come through {@link LevelTransitions#travel}
 * (the Level 0 portal, a vanilla teleport) still get the level's arrival: one tick later, unless
 * a travel has stamped the arrival by then.
 */
public class BackroomsLevel0PlayerEntersDimensionProcedure {
	public static void execute(Level world, Entity entity) {
		// Only a server player in a server level is handled. The client's copy of the event does
		// nothing.
		if (!(entity instanceof ServerPlayer player) || !(world instanceof ServerLevel))
			return;
		// The arrival waits one tick, so a travel in the same tick can stamp its own arrival first
		// and this one steps aside.
		InsidethebackroomsMod.queueServerWork(1, () -> {
			// Within that tick the player may have been removed or left Level 0. In either case no
			// arrival runs here.
			if (player.isRemoved() || !(player.level() instanceof ServerLevel level)
					|| BackroomsLevel.byDimension(level.dimension()) != BackroomsLevel.BACKROOMS
					|| LevelTransitions.justArrived(player, 2))
				return;
			// The arrival point is the block the player stands on after the tick.
			LevelTransitions.arrived(player, level, BackroomsLevel.BACKROOMS, player.blockPosition(), null);
		});
	}
}
