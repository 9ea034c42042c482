/*
 * Keeps the beam item in the offhand of every live, non-spectator server player whose Flashlight
 * variable is set, moving whatever was there to the inventory or dropping it. The other handlers
 * keep the beam from ever existing outside a player's hand, by stripping it from death drops and
 * cancelling any item entity that carries it.
 */
package net.mcreator.insidethebackrooms.backrooms;

import net.mcreator.insidethebackrooms.init.ItbExtraItems;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.EntityJoinLevelEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingDropsEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.PlayerTickEvent;
import net.mcreator.insidethebackrooms.network.InsidethebackroomsModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

@EventBusSubscriber
public class FlashlightManager {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		if (!(event.getEntity() instanceof ServerPlayer player))
			return;
		if (player.getData(InsidethebackroomsModVariables.PLAYER_VARIABLES).Flashlight && !player.isSpectator() && player.isAlive()) {
			ItemStack off = player.getItemInHand(InteractionHand.OFF_HAND);
			// Returning here stops the slot from being rewritten every tick once the beam is in
			// place.
			if (off.is(ItbExtraItems.FLASHLIGHT_BEAM.get()))
				return;
			// The offhand is overwritten first so the old stack can go back into the inventory; if
			// add fails because there is no room, it is dropped at the player.
			player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(ItbExtraItems.FLASHLIGHT_BEAM.get()));
			if (!off.isEmpty() && !player.getInventory().add(off))
				player.drop(off, false);
		}
	}

	public static boolean isBeam(ItemStack stack) {
		return stack.is(ItbExtraItems.FLASHLIGHT_BEAM.get());
	}

	@SubscribeEvent
	public static void onDrops(LivingDropsEvent event) {
		// Removes the beam from the loot when the holder dies.
		event.getDrops().removeIf(e -> isBeam(e.getItem()));
	}

	@SubscribeEvent
	public static void onItemJoin(EntityJoinLevelEvent event) {
		// Catches every other way a beam could become a dropped item, since cancelling stops the
		// entity from entering the level.
		if (event.getEntity() instanceof ItemEntity item && isBeam(item.getItem()))
			event.setCanceled(true);
	}

	@SubscribeEvent
	public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
		// Clears a soul campfire with an empty custom name from the offhand.
		Player player = event.getEntity();
		ItemStack off = player.getItemInHand(InteractionHand.OFF_HAND);
		if (off.is(Blocks.SOUL_CAMPFIRE.asItem()) && off.has(DataComponents.CUSTOM_NAME)
				&& off.getHoverName().getString().isEmpty())
			player.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);
	}
}
