package net.mcreator.insidethebackrooms.procedures;

import net.mcreator.insidethebackrooms.init.InsidethebackroomsModItems;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent;
import net.mcreator.insidethebackrooms.network.InsidethebackroomsModVariables;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Death loses the flashlight: after a respawn the light is off, and it counts as discovered only
 * if the flashlight is still in the inventory (kept inventory).
 */
@EventBusSubscriber
public class LooseFlashlightProcedure {
	@SubscribeEvent
	public static void onPlayerRespawned(PlayerEvent.PlayerRespawnEvent event) {
		Player player = event.getEntity();
		// Player variables are changed only on the server and reach the client through the sync.
		if (player.level().isClientSide())
			return;
		InsidethebackroomsModVariables.PlayerVariables vars = player.getData(InsidethebackroomsModVariables.PLAYER_VARIABLES);
		// The light is always off after a respawn, whatever it was at death.
		vars.Flashlight = false;
		// Discovery survives only if a flashlight is still carried, as with kept inventory.
		// Otherwise it must be found again.
		vars.FlashlightDiscovered = player.getInventory().contains(new ItemStack(InsidethebackroomsModItems.FLASHLIGHT.get()));
		// Without the dirty mark the client keeps showing the old values.
		vars.markSyncDirty();
	}
}
