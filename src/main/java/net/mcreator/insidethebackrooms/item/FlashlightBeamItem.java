/*
 * Places the FLASHLIGHT_LIGHT block's item form under three overrides. Placement passes, dropping
 * is refused, and each inventory tick checks the holder's slot and the Flashlight flag in the
 * PLAYER_VARIABLES data.
 */
package net.mcreator.insidethebackrooms.item;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.init.ItbBlocks;
import net.mcreator.insidethebackrooms.network.InsidethebackroomsModVariables;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;

// Flashlight beam item: cannot be placed or dropped, and is deleted as soon as it is
// outside the off-hand or the player's flashlight is off.
public class FlashlightBeamItem extends BlockItem {
	public FlashlightBeamItem(Item.Properties properties) {
		// The block is fetched with get() when the item is constructed, so ItbBlocks must already
		// be registered. Stack size is forced to 1 whatever the passed properties say.
		super(ItbBlocks.FLASHLIGHT_LIGHT.get(), properties.stacksTo(1));
	}

	@Override
	public InteractionResult useOn(UseOnContext context) {
		// Returning PASS skips BlockItem's placement, so the backing block cannot be placed from
		// this item.
		return InteractionResult.PASS;
	}

	@Override
	public boolean onDroppedByPlayer(ItemStack item, Player player) {
		// Returning false refuses the drop, so the stack stays in the inventory.
		return false;
	}

	@Override
	public void inventoryTick(ItemStack stack, ServerLevel level, Entity entity, @Nullable EquipmentSlot slot) {
		// Only players carry the Flashlight variable, so any other holder is left untouched.
		if (!(entity instanceof Player player))
			return;
		boolean on = player.getData(InsidethebackroomsModVariables.PLAYER_VARIABLES).Flashlight;
		// Zeroing the count empties the stack. For example, moving it to the main hand removes it
		// even with the flashlight on. A null slot (ordinary inventory) also fails the OFFHAND
		// test.
		if (slot != EquipmentSlot.OFFHAND || !on)
			stack.setCount(0);
	}
}
