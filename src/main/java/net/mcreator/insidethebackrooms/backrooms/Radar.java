package net.mcreator.insidethebackrooms.backrooms;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.PlayerTickEvent;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;

/**
 * The radar on the HUD ({@code client/RadarHud}): points at the current quest target, sent as
 * {@code radar:dim|x|z|key}, or {@code radar:} to clear. Targets: the door on the top landing of
 * the Infinite Staircase ({@code stair_top}) and, in Kitty's house until its task is done, the
 * nearest teddy bear ({@code teddy}).
 */
@EventBusSubscriber
public final class Radar {
	/** The last cue sent per player, so only changes go out. */
	private static final Map<UUID, String> SENT = new HashMap<>();

	private Radar() {
	}

	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		// Once a second, on ticks where tickCount % 20 is 3.
		if (!(event.getEntity() instanceof ServerPlayer player) || player.tickCount % 20 != 3)
			return;
		String cue = target(player);
		// A new player has no entry, so the first check always sends, even an empty clear.
		if (!cue.equals(SENT.get(player.getUUID()))) {
			SENT.put(player.getUUID(), cue);
			ItbNetwork.cue(player, "radar:" + cue, 0);
		}
	}

	private static String target(ServerPlayer player) {
		BackroomsLevel level = BackroomsLevel.byDimension(player.level().dimension());
		String dim = player.level().dimension().identifier().toString();
		if (level == BackroomsLevel.INFINITE_STAIRCASE) {
			double[] door = Staircase.topDoor();
			// door[0] is x and door[1] z, as the cue format wants.
			return dim + "|" + door[0] + "|" + door[1] + "|stair_top";
		}
		if (level == BackroomsLevel.KITTY && !ItbPlayerData.of(player).taskDone(level.key)) {
			BlockPos teddy = KittyHouse.nearestTeddy(player.level(), player.blockPosition(), 8);
			// No teddy found falls through to the empty cue.
			if (teddy != null)
				return dim + "|" + (teddy.getX() + 0.5) + "|" + (teddy.getZ() + 0.5) + "|teddy";
		}
		// An empty target sends "radar:", which clears the HUD.
		return "";
	}

	@SubscribeEvent
	public static void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
		// Forgetting the player makes the next login send the target afresh.
		SENT.remove(event.getEntity().getUUID());
	}
}
