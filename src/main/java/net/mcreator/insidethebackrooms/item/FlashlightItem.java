package net.mcreator.insidethebackrooms.item;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.network.InsidethebackroomsModVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * The flashlight. Carrying it makes the flashlight known to its holder, so the toggle key works;
 * the light itself is the beam held in the off hand ({@code backrooms/FlashlightManager}).
 */
public class FlashlightItem extends Item {
	public FlashlightItem(Item.Properties properties) {
		// With a stack size of one, each flashlight ticks on its own.
		super(properties.stacksTo(1));
	}

	@Override
	public void inventoryTick(ItemStack stack, ServerLevel level, Entity entity, @Nullable EquipmentSlot slot) {
		// Only players carry these variables. Any other holder does nothing.
		if (!(entity instanceof Player player))
			return;
		InsidethebackroomsModVariables.PlayerVariables vars = player.getData(InsidethebackroomsModVariables.PLAYER_VARIABLES);
		// Only the first tick that carries it sets the flag and marks it for sync, so later ticks
		// send nothing.
		if (!vars.FlashlightDiscovered) {
			vars.FlashlightDiscovered = true;
			vars.markSyncDirty();
		}
	}
}
